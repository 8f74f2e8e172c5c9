/*
 * Plays a video passed in by URL and title, and lets the user save it to the gallery. The start
 * function packs both values into the fragment arguments and swaps the fragment into MainActivity;
 * the getters read them back each time. Playback runs through a shared VideoPlayerManager
 * instance, so the pause, resume and destroy overrides forward lifecycle events to it. Saving
 * downloads to a cache file on the IO dispatcher, copies it into the gallery, deletes the
 * temporary file, records a history entry and leaves the screen on success.
 */
package com.ixvofen.pelbeza.module.waterclean

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.data.bean.TakeResultBean
import com.ixvofen.pelbeza.data.bean.TakeResultStore
import com.ixvofen.pelbeza.databinding.FragmentAnalysisVideoBinding
import com.ixvofen.pelbeza.module.base.FileUtil
import com.ixvofen.pelbeza.module.main.MainActivity

import com.video.player.lib.manager.VideoPlayerManager

import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

import util.ToastUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.ixvofen.pelbeza.module.main.MainDataVm

class AnalysisVideoFragment : Fragment(R.layout.fragment_analysis_video) {
    private var binding: FragmentAnalysisVideoBinding? = null
    /**
     * requireArguments throws if the fragment was built without arguments; a missing key gives an
     * empty string.
     */
    private val videoUrl: String get() = requireArguments().getString(ObfuscateHelper.decode("", "")).orEmpty()
    /**
     * The title key is the URL key with 1 appended, so the two entries never collide.
     */
    private val videoTitle: String get() = requireArguments().getString(ObfuscateHelper.decode("", "") + 1).orEmpty()

    companion object {
        fun start(activity: MainActivity, url: String, title: String) {
            val fragment = AnalysisVideoFragment()
            val args = Bundle()
            args.putString(ObfuscateHelper.decode("", ""), url)
            args.putString(ObfuscateHelper.decode("", "") + 1, title)
            fragment.arguments = args
            activity.replaceContent(fragment)
        }

        const val ARG_URL = ""
        const val ARG_TITLE = ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Colours the status bar and clears any immersive UI flags while this screen shows.
        requireActivity().window.statusBarColor = Color.rgb(151, 120, 255)
        requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        val binding = FragmentAnalysisVideoBinding.bind(view)
        this.binding = binding

        binding.analysisBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Looping and unmuting are set on the shared manager, so they also affect later users of
        // it.
        VideoPlayerManager.instance().setRepeatMode(VideoPlayerManager.REPEAT_LOOP)
        binding.analysisVideo.setGlobaEnable(true)
        binding.analysisVideo.setUp(
            videoUrl,
            videoTitle
        )
        binding.analysisVideo.startPlay()
        VideoPlayerManager.instance().setMute(false)
        binding.analysisSave.setOnClickListener {
            saveVideo(binding)
        }
    }

    private fun saveVideo(binding: FragmentAnalysisVideoBinding) {
        // Disabled until the save finishes, so taps cannot start parallel downloads.
        binding.analysisSave.isEnabled = false
        lifecycleScope.launch {
            // Download errors become null, but cancellation is rethrown so a destroyed lifecycle
            // stops the coroutine rather than showing a failure toast.
            val localFile = runCatching {
                downloadVideo()
            }.onFailure { if (it is kotlinx.coroutines.CancellationException) throw it }.getOrNull()
            // Path stays null if the download failed.
            val path = localFile?.let {
                FileUtil.saveVideoToGallery(requireActivity(), it)
            }
            // the gallery holds its own copy now
            localFile?.delete()
            // A blank path from the gallery save counts as failure, same as null.
            if (!path.isNullOrBlank()) {
                TakeResultStore.addToHis(TakeResultBean(MainDataVm.TYPE_VIDEO, MainDataVm.CODE_589, path))
                ToastUtil.showToast(this@AnalysisVideoFragment, ObfuscateHelper.decode("", ""))
                requireActivity().onBackPressedDispatcher.onBackPressed()
            } else {
                ToastUtil.showToast(this@AnalysisVideoFragment, ObfuscateHelper.decode("", ""))
            }
            // Only re-enable the button while the view still exists
            if (this@AnalysisVideoFragment.binding != null) {
                binding.analysisSave.isEnabled = true
            }
        }
    }

    /**
     * Each download gets a millisecond-stamped name in a cache subfolder, so repeated saves do not
     * overwrite each other.
     */
    private suspend fun downloadVideo(): File = withContext(Dispatchers.IO) {
        val tempDir = File(requireContext().cacheDir, ObfuscateHelper.decode("", ""))
        tempDir.mkdirs()
        val tempFile = File(tempDir, "${System.currentTimeMillis()}${ObfuscateHelper.decode("", "")}")
        // The cast happens outside the try block, so a non-HTTP URL fails before any file is
        // written and reaches the caller's runCatching.
        val connection = (URL(videoUrl).openConnection() as HttpURLConnection).apply {
            connectTimeout = 15000
            readTimeout = 30000
        }
        try {
            connection.inputStream.use { input ->
                FileOutputStream(tempFile).use { output ->
                    input.copyTo(output)
                }
            }
        } catch (e: Exception) {
            // Removes a partial file before rethrowing, so no truncated video is left behind.
            tempFile.delete()
            throw e
        } finally {
            connection.disconnect()
        }
        tempFile
    }

    override fun onDestroyView() {
        // Releases the shared player before the binding is dropped.
        VideoPlayerManager.instance().onDestroy()
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        VideoPlayerManager.instance().onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        VideoPlayerManager.instance().onResume()
    }
}
