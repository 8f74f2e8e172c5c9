/*
 * Screen reached through showRepairPage, where selecting an image requires a login check first.
 * After login, one image is picked, copied to the cache, and its path is handed to
 * LegacyRepairResultFragment. The back button defers to the activity's back dispatcher.
 */
package com.pelbeza.module.repair

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ahzy.common.module.wechatlogin.AhzyLoginActivity
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.commd.AdDisplayHelper
import com.ixvofen.pelbeza.commd.ImageSelector
import com.ixvofen.pelbeza.module.base.FileUtil
import com.ixvofen.pelbeza.module.main.MainActivity
import java.io.File
import util.ToastUtil

class LegacyRepairFragment : Fragment() {

    companion object {
        /**
         * The fragment is swapped in only from inside the reward-unlock callback, so it appears
         * only when that helper invokes the callback.
         */
        fun showRepairPage(activity: MainActivity) {
            AdDisplayHelper.showRewardUnlock(activity, ObfuscateHelper.decode("", "")) {
                activity.replaceContent(LegacyRepairFragment(), false)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_legacy_repair, container, false)

    /**
     * Listeners are attached here because the inflated views exist only from this point.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.repair_back).setOnClickListener { onBackClick() }
        view.findViewById<View>(R.id.repair_select).setOnClickListener { onSelectClick(it) }
    }

    /**
     * 先经登录校验，通过后再选择图片
     */
    fun onSelectClick(view: View) {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        AhzyLoginActivity.checkLogin(
            this,
            ObfuscateHelper.decode("", ""),
            onCancel = {}
        ) {
            if (System.nanoTime() == 0L) {
                ObfuscateHelper.junkMethod()
            }
            pickImageAfterLogin()
        }
    }

    /**
     * Any exception from first() on an empty list or from copyToCache is caught by runCatching and
     * ends in a toast. The MainActivity cast sits outside that guard, so it throws if the host is
     * a different activity. Picker errors and cancellation are ignored.
     */
    private fun pickImageAfterLogin() {
        val activity = requireActivity()
        ImageSelector.selectImages(activity, null, 1, 1,
            callback = { uriList ->
                val path = runCatching { FileUtil.copyToCache(requireActivity(), uriList.first()) }.getOrNull()
                if (path != null) {
                    LegacyRepairResultFragment.launch(requireActivity() as MainActivity, path)
                } else {
                    ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
                }
            },
            callError = {},
            callCancel = {})
    }

    /**
     * Going through the dispatcher lets any registered back callbacks run before the default
     * handling.
     */
    private fun onBackClick() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
