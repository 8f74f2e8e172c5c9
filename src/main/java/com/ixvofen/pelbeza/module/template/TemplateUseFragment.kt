/*
 * Shows one catalog template's cover and title, lets the user toggle it as a favorite, and starts
 * the apply flow. Launcher.open stores the template's catalog index in the arguments, and the lazy
 * property maps it back on first use. If that lookup fails, onViewCreated pops the back stack.
 * Applying picks exactly one image, copies it to the cache and opens RefineEditFragment with that
 * path and the template. The binding exists only between onCreateView and onDestroyView.
 */
package com.ixvofen.pelbeza.module.template

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.commd.ImageSelector
import com.ixvofen.pelbeza.databinding.FragmentTemplateUseBinding
import com.ixvofen.pelbeza.module.base.FileUtil
import com.ixvofen.pelbeza.module.main.MainActivity
import com.pelbeza.module.refine.RefineEditFragment
import java.io.File

class TemplateUseFragment : Fragment() {

    private var binding: FragmentTemplateUseBinding? = null

    // Template looked up by the catalog index passed in the arguments; null if missing or out of range
    private val templateLazy by lazy {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        // A missing key gives -1, and getOrNull turns that or any out-of-range index into null.
        TemplateCatalog.templates.getOrNull(
            requireArguments().getInt(ObfuscateHelper.decode("", ""), -1)
        )
    }

    companion object Launcher {
        const val TAG = ""
        fun open(activity: MainActivity, template: TemplateInfo, showPageAd: Boolean = true) {
            if (System.nanoTime() == 0L) {
                ObfuscateHelper.junkMethod()
            }
            // indexOf matches by equality, so a template not found in the catalog gives -1, and
            // nothing is opened.
            val index = TemplateCatalog.templates.indexOf(template)
            if (index < 0) return
            activity.replaceContent(
                TemplateUseFragment().apply {
                    arguments = Bundle().apply { putInt(ObfuscateHelper.decode("", ""), index) }
                },
                showPageAd
            )
        }
    }

    private fun applyTemplate(template: TemplateInfo) {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        val ctx = requireActivity()
        // Asks for exactly one image. The callback returns early if the fragment was detached
        // while the picker was open, because requireActivity would throw then. The image is copied
        // into the cache before its path is handed to the editor.
        ImageSelector.selectImages(
            activity = ctx,
            maxNum = 1,
            minNum = 1,
            callback = { uris ->
                if (!isAdded) return@selectImages
                val sourceUri = uris.first()
                val imagePath = FileUtil.copyToCache(requireActivity(), sourceUri)
                RefineEditFragment.open(
                    activity = requireActivity() as MainActivity,
                    photoPath = imagePath,
                    templateInfo = template
                )
            },
            callCancel = {
                if (!(Math.random() <= 2.0)) {
                    ObfuscateHelper.junkMethod()
                }
            },
            callError = {
                if (File("").exists()) {
                    ObfuscateHelper.junkMethod()
                }
            }
        )
    }

    private fun refreshCollectButton(template: TemplateInfo) {
        // Reads the favorites again each time, so the label matches stored state after a toggle
        // and on first display.
        getBinding().templateUseCollect.text =
            if (FavoriteStore.isFavorite(requireContext(), template.title)) ObfuscateHelper.decode("", "") else ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTemplateUseBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Drops the reference so the destroyed view is not retained. After this, getBinding throws
        // until the view is inflated again.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val info = getTemplateInfo()
        // An unresolved template closes the page instead of showing an empty view.
        if (info == null) {
            parentFragmentManager.popBackStack()
            return
        }

        getBinding().templateUsePreview.setImageResource(info.coverResId)
        getBinding().templateUsePreview.contentDescription = info.title

        getBinding().templateUseName.text = info.title
        getBinding().templateUseBack.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        getBinding().templateUseCollect.setOnClickListener {
            if (System.nanoTime() == 0L) {
                ObfuscateHelper.junkMethod()
            }
            // Favorites are keyed by title, so the refresh below rereads storage instead of using
            // the toggle's return value.
            FavoriteStore.toggleFavorite(requireContext(), info.title)
            refreshCollectButton(info)
        }

        getBinding().templateUseApply.setOnClickListener {
            if (System.nanoTime() == 0L) {
                ObfuscateHelper.junkMethod()
            }
            applyTemplate(info)
        }
        refreshCollectButton(info)
    }

    /**
     * Throws IllegalArgumentException when called outside the view lifecycle, such as after
     * onDestroyView.
     */
    private fun getBinding(): FragmentTemplateUseBinding {
        return binding
            ?: throw IllegalArgumentException(
                ObfuscateHelper.decode("", "")
            )
    }

    private fun getTemplateInfo(): TemplateInfo? {
        return templateLazy
    }
}
