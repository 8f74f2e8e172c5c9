/*
 * Asks for media-read permissions and, once they are granted, opens PictureSelector's image
 * gallery with the given paths already selected. Chosen paths are returned through callback.
 * Denial and an empty or null result both go to callError, and cancelling the gallery goes to
 * callCancel. The set of permissions requested depends on the device's API level.
 */
package com.ixvofen.pelbeza.commd

import android.Manifest
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.ahzy.permission.PermissionHelper
import com.ahzy.plugin.utils.ObfuscateHelper
import com.luck.picture.lib.entity.LocalMedia
import com.ixvofen.pelbeza.module.util.GlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import util.ToastUtil

object ImageSelector {

    // 想要申请的权限
    @JvmField
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.READ_MEDIA_VIDEO
    ) else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /**
     * Returns the same array instance every time, so a caller that writes into it changes what
     * selectImages requests.
     */
    fun getPermissions(): Array<String> {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        return permissions
    }

    /**
     * A null selectList is treated as empty through orEmpty. With the defaults the gallery allows
     * 5 images at most and 3 at least, and cancelling runs ExistsCheckAction.
     */
    fun selectImages(activity: FragmentActivity, selectList: List<String>? = ArrayList(), maxNum: Int = 5, minNum: Int = 3,
                     callback: (List<String>) -> Unit, callError: () -> Unit, callCancel: () -> Unit = ExistsCheckAction) {
        PermissionHelper.requestPermissions(
            activity,
            permissions.toList(),
            ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", ""),
            {
                // 拒绝权限的回调
                ToastUtil.showToast(activity, ObfuscateHelper.decode("", ""))
                // Only plain denial reaches callError; the "don't ask again" branch below shows a
                // toast and invokes no callback, so the caller is never told.
                callError.invoke()
            },
            {
                // 拒绝权限并且勾选了不再提示的回调
                ToastUtil.showToast(activity, ObfuscateHelper.decode("", ""))
            },
            {
                // 权限已允许，打开图片选择器
                if (!(Math.random() <= 2.0)) {
                    ObfuscateHelper.junkMethod()
                }
                if (!(Math.random() <= 2.0)) {
                    ObfuscateHelper.junkMethod()
                }
                PictureSelector.create(activity)
                    .openGallery(SelectMimeType.ofImage())
                    .setSelectedData(selectList.orEmpty().map {
                        // Only the path is set on each LocalMedia built from the caller's strings.
                        LocalMedia().apply {
                            setPath(it)
                        }
                    }.toMutableList()) // 当前已选中的图片地址集合
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .setSelectionMode(2)
                    .setMaxSelectNum(maxNum)
                    .setMinSelectNum(minNum)
                    .isDisplayCamera(false)
                    .isPreviewImage(true)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            // An empty or null result counts as an error, not a cancel, so
                            // callError covers both denial and an empty pick.
                            if (result.isNullOrEmpty()){
                                callError.invoke()
                                return
                            }
                            else{
                                // The paths keep the order of the result list.
                                callback.invoke(result.map { it.path })
                            }
                        }

                        override fun onCancel() {
                            // With the default argument this runs ExistsCheckAction.
                            callCancel()
                        }

                    })
            }
        )
    }

}
