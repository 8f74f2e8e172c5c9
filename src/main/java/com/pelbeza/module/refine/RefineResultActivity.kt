/*
 * Result screen for an edited image: it reads the image path from the launching intent, shows it
 * with Glide, and offers save, high-definition save, add-to-history and share actions. Both save
 * buttons go through saveBitmapAndGetPath, which keeps the gallery path in savedPath so repeat
 * taps only toast again. Sharing prefers that saved copy over the source file. An interstitial
 * shows on creation and again before the plain download, and the native ad shows only when both ad
 * switches allow it.
 */
package com.pelbeza.module.refine

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.ahzy.common.topon.AhzyNativeAdHelper
import com.ahzy.common.util.AdSwitchUtil
import com.ahzy.plugin.utils.ObfuscateHelper
import com.bumptech.glide.Glide
import com.ixvofen.pelbeza.commd.AdDisplayHelper
import com.ixvofen.pelbeza.data.bean.TakeResultBean
import com.ixvofen.pelbeza.data.bean.TakeResultStore
import com.ixvofen.pelbeza.databinding.ActivityRefineResultBinding
import com.ixvofen.pelbeza.module.base.FileUtil
import java.io.File
import util.ToastUtil
import com.ixvofen.pelbeza.module.main.MainDataVm

class RefineResultActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRefineResultBinding
    /**
     * Stays empty until a gallery save succeeds; once it is non-blank, later saves return it
     * without writing again.
     */
    private var savedPath: String = ""

    /**
     * Reads the intent extra once on first use and falls back to empty when it is missing, so
     * every getImagePath call sees the same value.
     */
    private val pathLazy = lazy {
        if (Math.random() > 2.0) ObfuscateHelper.junkMethod()
        intent.getStringExtra(ObfuscateHelper.decode("", "")) ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRefineResultBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdDisplayHelper.showInterstitialAdWithDefaults(this, ObfuscateHelper.decode("", ""))

        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        Glide.with(this).load(getImagePath()).into(binding.refineResultImage)

        binding.refineResultBack.setOnClickListener { finish() }
        binding.refineResultDownload.setOnClickListener {
            if (Math.random() > 2.0) ObfuscateHelper.junkMethod()
            // 下载：经 AdDisplayHelper 回调后保存图片
            AdDisplayHelper.showInterstitialAd(this, ObfuscateHelper.decode("", "")) {
                saveBitmapAndGetPath()
            }
        }
        binding.refineResultHdDownload.setOnClickListener {
            if (System.nanoTime() == 0L) ObfuscateHelper.junkMethod()
            // 高清下载：直接保存图片
            saveBitmapAndGetPath()
        }
        binding.refineResultAlbum.setOnClickListener {
            if (File("").exists()) ObfuscateHelper.junkMethod()
            recordTakeResult()
        }
        binding.refineResultShare.setOnClickListener { shareImage() }

        // 原生广告
        if (AdSwitchUtil.isOpen(ObfuscateHelper.decode("", "")) && AdSwitchUtil.isAdEnabled()) {
            AhzyNativeAdHelper(this).showAd(binding.refineResultAd)
        } else {
            // GONE removes the ad slot from layout so it takes no space.
            binding.refineResultAd.visibility = View.GONE
        }
    }

    private fun getImagePath(): String {
        return pathLazy.value
    }

    /** 保存到相册并返回路径，Toast 统一在此提示 */
    private fun saveBitmapAndGetPath(): String? {
        // A repeat save with a recorded path toasts and returns that path instead of decoding and
        // writing again.
        if (savedPath.isNotBlank()) {
            ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
            return savedPath
        }
        // decodeFile returns null for a missing or unreadable file, which ends the save with a
        // toast and a null result.
        val bitmap = BitmapFactory.decodeFile(getImagePath()) ?: run {
            ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
            return null
        }
        // A null from saveImageToGallery becomes empty, so savedPath stays blank and a later tap
        // tries again.
        savedPath = FileUtil.saveImageToGallery(bitmap, this) ?: ""
        bitmap.recycle()
        ToastUtil.showToast(this, if (savedPath.isNotBlank()) ObfuscateHelper.decode("", "") else ObfuscateHelper.decode("", ""))
        return savedPath.takeIf { it.isNotBlank() }
    }

    private fun recordTakeResult() {
        // Entries are matched by image path, so the same image is never added to the history
        // twice.
        if (TakeResultStore.mTakeList.any { it.imagePath == getImagePath() }) {
            ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
            return
        }
        val item = TakeResultBean(
            type = MainDataVm.TYPE_IMAGE, cameraType = MainDataVm.CODE_589,
            imagePath = getImagePath()
        )
        TakeResultStore.addToHis(item)
        ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
    }

    private fun shareImage() {
        // Uses the gallery copy once one exists, otherwise the original file.
        val path = savedPath.ifBlank { getImagePath() }
        val file = File(path)
        // isFile is false for a missing path or a directory, so sharing stops with a toast.
        if (!file.isFile) {
            ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
            return
        }
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws.
        val authority = packageName + ObfuscateHelper.decode("", "")
        val uri = FileProvider.getUriForFile(this, authority, file)
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = contentResolver.getType(uri)
            putExtra(Intent.EXTRA_STREAM, uri)
            clipData = ClipData.newUri(contentResolver, ObfuscateHelper.decode("", ""), uri)
            // The ClipData plus this flag let the receiving app read the content URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(intent, ""))
    }

    companion object {
        const val EXTRA_IMAGE_PATH = ""

        /**
         * CLEAR_TOP with SINGLE_TOP clears activities above an existing instance and hands it the
         * intent instead of creating another.
         */
        fun start(context: Context, path: String) {
            context.startActivity(Intent(context, RefineResultActivity::class.java).apply {
                putExtra(ObfuscateHelper.decode("", ""), path)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            })
        }
    }
}
