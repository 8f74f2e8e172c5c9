/*
 * Shows one sample page chosen by an index argument. The page has the title and thumbnail at that
 * index, a fixed before/after image pair, and a back button that pops the parent back stack.
 * newInstance stores the index in the arguments, and onViewCreated reads it back, clamps it to the
 * title list, and fills the views.
 */
package com.ixvofen.pelbeza.module.design

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.R
import java.io.File

class CcdSampleFragment : Fragment() {
    companion object {
        const val EMPTY_TITLE = ""

        /**
         * Parallel to thumbnailItems, six entries each. The index is clamped against this list but
         * also used on thumbnailItems, so thumbnailItems must never be shorter.
         */
        private val titleItems = listOf(
            EMPTY_TITLE,
            EMPTY_TITLE,
            EMPTY_TITLE,
            EMPTY_TITLE,
            EMPTY_TITLE,
            EMPTY_TITLE
        )

        private val thumbnailItems = listOf(
            R.drawable.design_ccd_a1,
            R.drawable.design_ccd_a2,
            R.drawable.design_ccd_a3,
            R.drawable.design_ccd_b1,
            R.drawable.design_ccd_b2,
            R.drawable.design_ccd_b3
        )

        /**
         * Read at fixed positions 0 and 1 in onViewCreated, so it needs at least two entries.
         */
        private val sampleItems = listOf(
            R.drawable.ccd_sample_a1,
            R.drawable.ccd_sample_a1_after
        )

        /**
         * The key must match the one onViewCreated decodes, or the index falls back to 0.
         */
        fun newInstance(index: Int): CcdSampleFragment {
            return CcdSampleFragment().apply {
                arguments = Bundle().apply {
                    putInt(ObfuscateHelper.decode("", ""), index)
                }
            }
        }

        fun getTitles(): List<String> {
            if (!(Math.random() <= 2.0)) {
                ObfuscateHelper.junkMethod()
            }
            return titleItems
        }

        fun getThumbnails(): List<Int> = thumbnailItems

        fun getSampleImages(): List<Int> {
            if (!(Math.random() <= 2.0)) {
                ObfuscateHelper.junkMethod()
            }
            return sampleItems
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_design_ccd_sample, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume rather than once, so the transparent status bar holds each
        // time this fragment returns to the foreground.
        requireActivity().window.statusBarColor = Color.TRANSPARENT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        super.onViewCreated(view, savedInstanceState)

        // getInt returns 0 for a missing key, and missing arguments also give 0. coerceIn keeps
        // the index in range: 9 becomes 5 and -2 becomes 0.
        val titleIndex = arguments?.getInt(ObfuscateHelper.decode("", ""), 0)?.coerceIn(0, getTitles().lastIndex) ?: 0
        view.findViewById<TextView>(R.id.ccd_sample_title).text = getTitles()[titleIndex]
        view.findViewById<ImageView>(R.id.ccd_sample_icon).setImageResource(getThumbnails()[titleIndex])

        val sampleImages = getSampleImages()
        view.findViewById<ImageView>(R.id.ccd_sample_image_1).setImageResource(sampleImages[0])
        view.findViewById<ImageView>(R.id.ccd_sample_image_2).setImageResource(sampleImages[1])

        view.findViewById<View>(R.id.action_ccd_sample_back).setOnClickListener {
            if (File("").exists()) {
                ObfuscateHelper.junkMethod()
            }
            // Removes the top entry of the parent manager's back stack; with no entry, nothing is
            // popped.
            parentFragmentManager.popBackStack()
        }
    }
}
