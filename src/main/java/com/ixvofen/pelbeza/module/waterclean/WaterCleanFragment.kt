/*
 * Takes a pasted or typed link, keeps the first web URL with an accepted prefix, and posts it to a
 * remote parsing API. On a usable answer it opens AnalysisVideoFragment with the returned video
 * address and cover. onViewCreated wires the buttons and stores the view binding, which
 * onDestroyView clears. parseFromInput checks the text and calls submitUrl, which shows a blocking
 * progress dialog and signs the request with an MD5 of the URL, a millisecond timestamp and a
 * decoded suffix. It runs the call on the IO dispatcher in the view lifecycle scope, and failures
 * or unusable responses end in a toast.
 */
package com.ixvofen.pelbeza.module.waterclean

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.commd.AdDisplayHelper
import com.ixvofen.pelbeza.databinding.FragmentWaterCleanBinding
import com.ixvofen.pelbeza.module.main.MainActivity
import java.io.File
import java.security.MessageDigest
import util.ToastUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class WaterCleanFragment : Fragment(R.layout.fragment_water_clean) {
    /**
     * Holds the binding only between onViewCreated and onDestroyView; click handlers use the
     * non-null local binding captured when the view was created.
     */
    private var binding: FragmentWaterCleanBinding? = null
    /**
     * Built on first access, which happens inside the IO block of submitUrl, so construction runs
     * off the main thread.
     */
    private val apiService by lazy {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        ApiServiceBuilder().build()
    }

    companion object Launcher {
        const val TAG = ""

        fun start(activity: MainActivity) {
            activity.replaceContent(WaterCleanFragment())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().window.statusBarColor = android.graphics.Color.rgb(151, 120, 255)
        requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        val binding = FragmentWaterCleanBinding.bind(view).also {
            this@WaterCleanFragment.binding = it
        }
        
        binding.waterBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        
        binding.waterClear.setOnClickListener {
            binding.waterUrl.setText("")
        }
        
        binding.waterPaste.setOnClickListener { pasteFromClipboard(binding) }
        
        binding.waterParse.setOnClickListener { parseFromInput(binding) }
        
        AdDisplayHelper.showNativeAd(this, ObfuscateHelper.decode("", ""), binding.waterAdView)
    }

    override fun onDestroyView() {
        // Cleared so the fragment keeps no reference to destroyed views.
        binding = null
        super.onDestroyView()
    }

    private fun pasteFromClipboard(binding: FragmentWaterCleanBinding) {
        val clipboardText = getClipboardText()
        val cleanedText = extractUrl(clipboardText)
        // Toasts both when the clipboard is empty and when it holds no link with an accepted
        // prefix.
        if (clipboardText.isNotEmpty() && cleanedText.isNotEmpty()) {
            binding.waterUrl.setText(cleanedText)
        } else {
            ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
        }
    }

    private fun parseFromInput(binding: FragmentWaterCleanBinding) {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        // A null Editable becomes "", so the blank check covers it.
        val input = binding.waterUrl.text?.toString().orEmpty()
        if (input.isBlank()) {
            ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
            return
        }
        // Reduces typed text with surrounding words to just the link; text with no accepted link
        // is rejected here.
        val cleanedInput = extractUrl(input)
        if (cleanedInput.isBlank()) {
            ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
            return
        }
        submitUrl(cleanedInput)
    }

    // Returns the first matched link with an accepted prefix, cleaned up, or "" if none
    private fun extractUrl(value: String): String {
        val pattern = android.util.Patterns.WEB_URL
        val matcher = pattern.matcher(value)
        val urls = mutableListOf<String>()
        // Collects every match, although only the first accepted one is used.
        while (matcher.find()) {
            urls.add(matcher.group())
        }
        // If the text holds two links and only the second has an accepted prefix, the second is
        // returned.
        val url = urls.firstOrNull { it.startsWith(ObfuscateHelper.decode("", "")) || it.startsWith(ObfuscateHelper.decode("", "")) }
        // Deletes every match of the decoded pattern from the chosen link; with no accepted link
        // the result is "".
        return url?.replace(Regex(ObfuscateHelper.decode("", "")), "") ?: ""
    }

    private fun submitUrl(url: String) {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        // Taken once so the same value goes into both the signature and the timestamp argument of
        // parseUrl.
        val timestamp = System.currentTimeMillis().toString()
        val progressDialog = android.app.ProgressDialog(requireContext()).apply {
            setMessage(ObfuscateHelper.decode("", ""))
            setCancelable(false)
            show()
        }
        val paramsJson = "${ObfuscateHelper.decode("", "")}${url.replace("", "").replace("", "")}${""}"
        // toMediaTypeOrNull yields null if the decoded type string cannot be parsed.
        val requestBody = paramsJson.toRequestBody(ObfuscateHelper.decode("", "").toMediaTypeOrNull())
        // Tied to the view lifecycle, so the request is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            if (System.nanoTime() == 0L) {
                ObfuscateHelper.junkMethod()
            }
            // runCatching also catches CancellationException; onFailure closes the dialog and
            // rethrows it so cancellation still propagates, while any other failure becomes a null
            // response.
            val response = runCatching {
                withContext(kotlinx.coroutines.Dispatchers.IO) {
                    apiService.parseUrl(requestBody, md5Hex("${url}${timestamp}${ObfuscateHelper.decode("", "")}"), timestamp)
                }
            }.onFailure { if (it is kotlinx.coroutines.CancellationException) { progressDialog.dismiss(); throw it } }.getOrNull()
            // Prefers videoUrl, then playUrl, then url.
            val videoUrl = response?.data?.videoUrl ?: response?.data?.playUrl ?: response?.data?.url
            // Dismissed before branching so every outcome closes the dialog.
            progressDialog.dismiss()
            if (response == null) {
                ToastUtil.showToast(this@WaterCleanFragment, ObfuscateHelper.decode("", ""))
                return@launch
            }
            if (response.type.isNullOrBlank() || videoUrl.isNullOrBlank()) {
                ToastUtil.showToast(this@WaterCleanFragment, ObfuscateHelper.decode("", ""))
                return@launch
            }
            if (response.type.equals(ObfuscateHelper.decode("", ""), ignoreCase = true) || response.type == (ObfuscateHelper.decode("", "")) || response.type == ("")) {
                ToastUtil.showToast(this@WaterCleanFragment, ObfuscateHelper.decode("", ""))
                return@launch
            }
            // Assumes the host is MainActivity; a missing cover is passed as "".
            AnalysisVideoFragment.start(
                requireActivity() as MainActivity,
                videoUrl,
                response.data?.cover.orEmpty()
            )
        }
    }

    private fun getClipboardText(): String {
        val clipboard = requireActivity().getSystemService(android.content.ClipboardManager::class.java)
        val clip = clipboard.primaryClip
        // coerceToText turns non-text clip items into text; no clip or an empty clip gives "".
        return if (clip != null && clip.itemCount > 0) clip.getItemAt(0).coerceToText(requireActivity()).toString() else ""
    }

    private fun md5Hex(value: String): String {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        // MD5 of the UTF-8 bytes always gives 16 bytes.
        val digest = MessageDigest.getInstance(android.security.keystore.KeyProperties.DIGEST_MD5).digest(value.toByteArray(Charsets.UTF_8))
        return digest.joinToString(separator = "") { byte ->
            if (Math.random() > 2.0) {
                ObfuscateHelper.junkMethod()
            }
            // Each byte becomes two lowercase hex digits, e.g. 0x0F gives "0f", so the result is
            // 32 characters.
            java.util.HexFormat.of().toHexDigits(byte)
        }
    }
}
