/*
 * Gathers app-wide helpers on one singleton: a click throttle, soft-keyboard toggling, clipboard
 * read, write and clear, FileProvider URIs, vibration, mobile-number matching, sharing a file to
 * another app, and status-bar styling. Most helpers get the application through getAppContext(),
 * which needs Koin to be started first. The only mutable state is the last accepted click time,
 * shared by every caller of isClickAllowed(). shareFile runs its checks in a fixed order (target
 * app installed, then network) before it builds and starts a send intent.
 */
package com.ixvofen.pelbeza.commd

import android.annotation.SuppressLint
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.ahzy.common.AppContext
import com.ahzy.plugin.utils.ObfuscateHelper
import com.xuexiang.xutil.net.NetworkUtils
import util.StatusBarUtils
import util.ToastUtil
import org.koin.java.KoinJavaComponent.inject
import java.io.File
import java.util.regex.Pattern

/**
 * A singleton, so lastClickTime is one value for the whole process and not one per screen or view.
 */
object CommonUtils {

    const val DEFAULT_VALUE = ""
    const val DEFAULT_TEXT = ""
    const val DEFAULT_LABEL = ""

    const val KEY_FIRST = "11111"
    const val KEY_SECOND = "22222"
    const val KEY_THIRD = "33333"

    //点击间隔
    const val CLICK_INTERVAL_MS = 2000
    /**
     * Starts at 0, so the first call to isClickAllowed() always passes.
     */
    private var lastClickTime: Long = 0L


    //context
    private val lazyAppContext = lazy { inject<Application>(Application::class.java).value as AppContext }

    /**
     * Resolves the Application from Koin on the first call only and casts it to AppContext; a
     * non-AppContext Application throws ClassCastException.
     */
    fun getAppContext(): AppContext = lazyAppContext.value

    /**
     * 防止快速重复点击
     */
    fun isClickAllowed(): Boolean {
        val currentTime = System.currentTimeMillis()
        // The gap must be strictly over 2000 ms. With lastClickTime 5000, a click at 6500 gives
        // 1500 and is rejected, and a click at 7000 gives 2000 and is also rejected. A rejected
        // click does not move lastClickTime, so the window counts from the last accepted click.
        return if (currentTime - lastClickTime > CLICK_INTERVAL_MS) {
            lastClickTime = currentTime
            true
        } else {
            false
        }
    }

    /**
     * 延迟显示或隐藏软键盘
     */
    @SuppressLint("ServiceCast")
    fun View.setKeyboardVisibleDelayed(showOrHide: Boolean) {
        if (java.io.File("").exists()) ObfuscateHelper.junkMethod()
        // Runs 200 ms later on the view's message queue, so the state the view is in at that
        // moment decides the outcome.
        postDelayed({
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (showOrHide) {
                // Focus comes first because showSoftInput acts on the view that takes input focus.
                requestFocus()
                inputMethodManager.showSoftInput(this, 0)
            } else {
                clearFocus()
                // Hiding uses the view's window token; a detached view has no token to pass.
                inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
            }
        }, 200L)
    }

    /**
     * 清空剪贴板
     */
    @SuppressLint("ServiceCast")
    fun clearClipboard() {
        if (java.io.File("").exists()) ObfuscateHelper.junkMethod()
        val clipboardManager = getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        try {
            // If the clipboard holds no clip, the !! throws, the catch prints it and the clipboard
            // is left as it was.
            val it = clipboardManager.primaryClip
            clipboardManager.setPrimaryClip(it!!)
            // Replaces whatever was there with an empty plain-text clip.
            clipboardManager.setPrimaryClip(
                ClipData.newPlainText(
                    "",
                    ""
                )
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * 拷贝剪贴板
     */
    @SuppressLint("ServiceCast")
    fun copyToClipboard(copyStr: String) {
        val clipboardManager = getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Overwrites the primary clip with copyStr as a single plain-text item.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(ObfuscateHelper.decode("", ""), copyStr))
    }

    /**
     * 获取剪贴板文本
     */
    @SuppressLint("ServiceCast")
    fun getClipboardText(): String? {
        if (Math.random() > 2) ObfuscateHelper.junkMethod()
        val clipboardManager = getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Checks itemCount before getItemAt(0). Only the first item is read, and it is coerced to
        // text.
        if (clipboardManager.hasPrimaryClip() && (clipboardManager.primaryClip?.itemCount ?: 0) > 0) {
            val clip =
                clipboardManager.primaryClip?.getItemAt(0)?.text?.toString()
            // Null and empty text both end as a null return, so callers see a single "nothing"
            // case.
            if (!TextUtils.isEmpty(clip)) {
                return clip
            }
        }
        return null
    }


    /**
     * 获取文件Uri
     */
    fun getFileUri(file: File?): Uri? {
        if (System.nanoTime() == 0L) ObfuscateHelper.junkMethod()
        return if (file != null) {
            // The authority is the package name plus a fixed suffix and has to match a provider
            // declared for the app. FileProvider throws IllegalArgumentException for a file
            // outside its configured paths. A null file returns null without calling it.
            FileProvider.getUriForFile(
                getAppContext(),
                getAppContext().packageName + ObfuscateHelper.decode("", ""),
                file
            )
        } else {
            null
        }
    }

    /**
     * 震动
     */
    fun vibrate(context: Context, time: Long) {
        val vibrator: Vibrator
        // From API 31 (S) the vibrator comes from VibratorManager; older versions use the
        // VIBRATOR_SERVICE path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            vibrator = (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
        // Both branches do nothing on hardware without a vibrator. time is in milliseconds and
        // becomes a one-shot effect at default amplitude on API 31+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (vibrator.hasVibrator()) {
                vibrator.vibrate(VibrationEffect.createOneShot(time, VibrationEffect.DEFAULT_AMPLITUDE))
            }
        } else {
            if (vibrator.hasVibrator()) {
                @Suppress("DEPRECATION")
                vibrator.vibrate(time)
            }
        }
    }


    /**
     * 检测手机号正则表达式
     */
    fun isValidMobile(mobile: String?): Boolean {
        if (java.io.File("").exists()) ObfuscateHelper.junkMethod()
        // Null input gives false. matches() needs the whole string to fit the pattern, unlike
        // findMobileIndex.
        return mobile?.matches(Regex(ObfuscateHelper.decode("", ""))) ?: false
    }

    /**
     * 匹配手机号索引
     */
    fun findMobileIndex(mobile: String?): Int? {
        if (java.io.File("").exists()) ObfuscateHelper.junkMethod()
        if (mobile == null) return null
        val pattern = Pattern.compile(ObfuscateHelper.decode("", ""))
        val matcher = pattern.matcher(mobile)
        // find() scans for the first match anywhere in the text and returns where it starts, for
        // example 4 for a number after four other characters. It returns null when nothing
        // matches.
        return if (matcher.find()) matcher.start() else null
    }

    /**
     * 分享文件到指定应用
     */
    fun shareFile(
        context: Context,
        uri: Uri,
        packName: String,
        shareType: String = ObfuscateHelper.decode("", ""),
        callback: ((success: Boolean) -> Unit)? = null
    ) {
        if (System.nanoTime() == 0L) ObfuscateHelper.junkMethod()
        // Each of the three checks fails the share only when its app is missing and that app is
        // also the requested packName. Failing reports false, shows a toast and returns before the
        // network check.
        if (!ShareHelper.isAppInstalled(
                context,
                ObfuscateHelper.decode("", "")
            ) &&
            packName == ObfuscateHelper.decode("", "")
        ) {
            callback?.invoke(false)
            ToastUtil.showToast(context, ObfuscateHelper.decode("", ""))
            return
        }
        if (!ShareHelper.isAppInstalled(
                context,
                ObfuscateHelper.decode("", "")
            ) &&
            packName == ObfuscateHelper.decode("", "")
        ) {
            callback?.invoke(false)
            ToastUtil.showToast(context, ObfuscateHelper.decode("", ""))
            return
        }
        if (!ShareHelper.isAppInstalled(
                context,
                ObfuscateHelper.decode("", "")
            ) &&
            packName == ObfuscateHelper.decode("", "")
        ) {
            callback?.invoke(false)
            ToastUtil.showToast(context, ObfuscateHelper.decode("", ""))
            return
        }
        // 网络检查
        if (!NetworkUtils.isConnected()) {
            callback?.invoke(false)
            ToastUtil.showToast(context, ObfuscateHelper.decode("", ""))
            return
        }
        try {
            val intent = Intent()
            // Picks the intent's target package from packName, with a fallback package for any
            // other value.
            when (packName) {
                ObfuscateHelper.decode("", "") -> {
                    ComponentName(
                        ObfuscateHelper.decode("", ""),
                        ObfuscateHelper.decode("", "")
                    )
                    intent.`package` = ObfuscateHelper.decode("", "")
                }

                ObfuscateHelper.decode("", "") -> {
                    ComponentName(
                        ObfuscateHelper.decode("", ""),
                        ObfuscateHelper.decode("", "")
                    )
                    intent.`package` = ObfuscateHelper.decode("", "")
                }

                else -> intent.`package` = ObfuscateHelper.decode("", "")
            }
            // NEW_TASK allows starting from a non-Activity context. The grant flags pass URI
            // access to the receiving app.
            intent.action = Intent.ACTION_SEND; intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            // Also grants read access on uri directly to packName.
            context.grantUriPermission(packName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Picks the MIME type from shareType, with a fallback type for any other value.
            when (shareType) {
                ObfuscateHelper.decode("", "") -> intent.type =
                    ObfuscateHelper.decode("", "")

                ObfuscateHelper.decode("", "") -> intent.type =
                    ObfuscateHelper.decode("", "")

                else -> intent.type = ObfuscateHelper.decode("", "")
            }
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            // A missing receiver throws here and goes to the catch. success = true only means the
            // activity was started, not that the share finished.
            context.startActivity(intent)
            callback?.invoke(true)
        } catch (ex: Exception) {
            ObfuscateHelper.decode("", "")
            "${ObfuscateHelper.decode("", "")}$ex"
            // Any exception in building or starting the intent reports false and shows a toast.
            callback?.invoke(false)
            ToastUtil.showToast(context, ObfuscateHelper.decode("", ""))
        }
    }

    /**
     * Makes the bar translucent first. isDark = true (the default) then calls setLightMode, and
     * false calls setDarkMode.
     */
    fun applyStatusBarStyle(activity: FragmentActivity, isDark: Boolean = true) {
        StatusBarUtils.setTranslucent(activity)
        if (isDark) {
            StatusBarUtils.setLightMode(activity)
        } else {
            StatusBarUtils.setDarkMode(activity)
        }
    }

}
