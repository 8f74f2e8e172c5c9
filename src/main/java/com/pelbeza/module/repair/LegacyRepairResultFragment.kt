/*
 * Shows a chosen image next to its repaired version, with the repaired bitmap laid over the
 * original and cut to a width set by a seek bar. The companion's launch puts the image path into
 * the fragment's arguments and passes the fragment to MainActivity.replaceContent. onViewCreated
 * reads the path back, loads the original with Glide and calls ImageRepairClient.repairImageAsync
 * in the fragment's lifecycle scope. The seek bar stays disabled until a bitmap arrives and is
 * then moved to 100. If the repair fails, the loading view is hidden and a toast is shown.
 */
package com.pelbeza.module.repair

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.module.main.MainActivity
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch
import util.ToastUtil

class LegacyRepairResultFragment : Fragment() {

    private lateinit var resultContainer: FrameLayout
    private lateinit var resultImage: ImageView
    private lateinit var seekBar: SeekBar
    private lateinit var loadingView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_legacy_repair_result, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the layout draw under a transparent status bar, and the suppression covers the
        // deprecated flags.
        @Suppress("DEPRECATION")
        requireActivity().window.apply {
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }

        // A missing argument gives an empty path instead of throwing, and both Glide and the
        // repair call receive that path as it is.
        val imagePath = requireArguments().getString(ObfuscateHelper.decode("", "")) ?: ""

        val originalImage = view.findViewById<ImageView>(R.id.repair_original_image)
        resultImage = view.findViewById(R.id.repair_result_image)
        resultContainer = view.findViewById(R.id.repair_result_container)
        seekBar = view.findViewById(R.id.repair_quality_seekbar)
        loadingView = view.findViewById(R.id.repair_loading)

        view.findViewById<View>(R.id.repair_result_back).setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        Glide.with(this).load(imagePath).into(originalImage)

        // Kept disabled until the repaired bitmap is shown, so dragging cannot resize a container
        // that has nothing in it yet.
        seekBar.isEnabled = false
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Runs for user drags and also for the progress set in code after a successful
                // repair.
                updateResultWidth(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        lifecycleScope.launch {
            val result = runCatching {
                ImageRepairClient.repairImageAsync(requireContext(), imagePath)
            }

            // The isAdded checks skip view updates when the fragment is no longer attached by the
            // time the repair finishes.
            result.onSuccess { bitmap ->
                if (isAdded) {
                    resultImage.setImageBitmap(bitmap)
                    resultImage.visibility = View.VISIBLE
                    loadingView.visibility = View.GONE
                    seekBar.isEnabled = true
                    // Posted so it runs after layout, when the parent width read in
                    // updateResultWidth is no longer zero. It shows the whole result when the
                    // bar's max is 100.
                    seekBar.post { seekBar.progress = 100 }
                }
            }.onFailure { error ->
                ObfuscateHelper.decode("", "")
                ObfuscateHelper.decode("", "")
                        .plus(imagePath)

                if (isAdded) {
                    loadingView.visibility = View.GONE
                    ToastUtil.showToast(this@LegacyRepairResultFragment, ObfuscateHelper.decode("", ""))
                }
            }
        }
    }

    // Shows the repaired image over the original up to the seek bar's position.
    private fun updateResultWidth(progress: Int) {
        // Returns without changes if the parent is not a View. For example, a 1080 px parent at
        // progress 40 of max 100 gives a container 432 px wide.
        val parentWidth = (resultContainer.parent as? View)?.width ?: return
        val containerParams = resultContainer.layoutParams
        containerParams.width = parentWidth * progress / seekBar.max
        resultContainer.layoutParams = containerParams

        val imgParams = resultImage.layoutParams
        // The image keeps the full parent width, so narrowing the container cuts it off instead of
        // squeezing it, which keeps it lined up with the original beneath.
        imgParams.width = parentWidth
        resultImage.layoutParams = imgParams
    }

    companion object {
        const val TAG = ""

        /**
         * Only the image path travels through the arguments, so a recreated fragment can read it
         * again.
         */
        fun launch(activity: MainActivity, imagePath: String) {
            activity.replaceContent(LegacyRepairResultFragment().apply {
                arguments = Bundle().apply {
                    putString(ObfuscateHelper.decode("", ""), imagePath)
                }
            })
        }
    }
}
