/*
 * Shows a screen from which the user picks media and sends a selection with no videos on to the
 * clip editor. The choose button calls pickLiveMedia, which asks for ImageSelector's permissions
 * and, once they are granted, starts MediaPickActivity with request code 1001. onActivityResult
 * then checks that code and the picker's result code, and either opens VideoClipsActivity with the
 * picked list or shows a toast. showIn attaches the fragment in a different way depending on what
 * kind of host it is given.
 */
package com.ixvofen.pelbeza.module.live

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ahzy.permission.PermissionHelper
import com.ahzy.plugin.utils.ObfuscateHelper
import com.huawei.hms.ui.SafeIntent
import com.huawei.hms.videoeditor.ui.common.bean.MediaData
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.commd.ImageSelector
import com.ixvofen.pelbeza.module.main.MainActivity
import java.io.File

class LivePhotoFragment : Fragment() {

    companion object {
        /**
         * `when` takes the first matching branch, so a MainActivity host goes through
         * replaceContent (its own container, back stack and interstitial) instead of the generic
         * FragmentActivity branch; a host of any other type is ignored and the fragment is never
         * shown.
         */
        fun showIn(host: Any) {
            val fragment = LivePhotoFragment()
            when (host) {
                is MainActivity -> host.replaceContent(fragment)
                is FragmentActivity -> {
                    // Replaces the window's root content and adds a back-stack entry so Back pops
                    // it; commitAllowingStateLoss still commits after state has been saved, but
                    // the change can be lost on restore.
                    host.supportFragmentManager.beginTransaction()
                        .replace(android.R.id.content, fragment)
                        .addToBackStack(null)
                        .commitAllowingStateLoss()
                }

                is Fragment -> {
                    // parentFragmentManager is the manager holding the host fragment, so the new
                    // fragment joins that same back stack.
                    host.parentFragmentManager.beginTransaction()
                        .replace(android.R.id.content, fragment)
                        .addToBackStack(null)
                        .commitAllowingStateLoss()
                }
            }
        }
    }

    fun pickLiveMedia() {
        val permissions = ImageSelector.getPermissions().toList()
        PermissionHelper.requestPermissions(
            this,
            permissions,
            ObfuscateHelper.decode("", "",),
            ObfuscateHelper.decode("", "",),
            onDenied = {
                if (File("").exists()) {
                    ObfuscateHelper.junkMethod()
                }
                showToast(ObfuscateHelper.decode("", ""))
            },
            onDeniedForever = {
                if (System.nanoTime() == 0L) {
                    ObfuscateHelper.junkMethod()
                }
            },
            onGranted = {
                val intent = Intent(requireContext(), MediaPickActivity::class.java).apply {
                    putParcelableArrayListExtra(ObfuscateHelper.decode("", ""), arrayListOf())
                    putExtra(ObfuscateHelper.decode("", "") + 1, 1002)
                    putExtra(ObfuscateHelper.decode("", "") + 2, 1)
                }
                startActivityForResult(intent, 1001)
            },
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        super.onActivityResult(requestCode, resultCode, data)
        // Anything other than request 1001 with data and the picker's RESULT_CODE, for example a
        // cancel, returns silently with no toast.
        if (requestCode != 1001 || data == null || resultCode != MediaPickActivity.RESULT_CODE) {
            return
        }

        // A missing list also returns without a toast, while an empty list falls through to the
        // toast at the end.
        val selectedMediaList = SafeIntent(data).getParcelableArrayListExtra<MediaData>(ObfuscateHelper.decode("", "")) ?: return
        var hasVideo = false
        if (selectedMediaList.isNotEmpty()) {
            for (media in selectedMediaList) {
                // The loop stops at the first video; for example, with [image, video, image] it
                // sets hasVideo on the second item.
                if (media.isVideo()) {
                    hasVideo = true
                    break
                }
            }
            // Only a selection without videos is passed on to the editor
            if (!hasVideo) {
                // The editor receives the whole picked list unchanged.
                val intent = Intent(requireContext(), VideoClipsActivity::class.java).apply {
                    putParcelableArrayListExtra(
                        ObfuscateHelper.decode("", ""),
                        selectedMediaList,
                    )
                    putExtra(ObfuscateHelper.decode("", "") + 1, 1)
                    putExtra(ObfuscateHelper.decode("", "") + 2, true)
                }
                startActivity(intent)
                // The return skips the toast below.
                return
            }
        }

        // Reached when the list is empty or contains at least one video.
        showToast(ObfuscateHelper.decode("", ""))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_live_photo, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.live_back).setOnClickListener {
            // Goes through the activity's back dispatcher, so any registered back callbacks get
            // the event first.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        view.findViewById<View>(R.id.live_choose).setOnClickListener {
            pickLiveMedia()
        }
    }

    fun showToast(message: String) {
        // requireContext throws if the fragment is not attached, so call this only while it is
        // attached.
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
