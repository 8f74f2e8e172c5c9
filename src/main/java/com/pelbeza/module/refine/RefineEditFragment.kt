/*
 * Runs a photo-editing screen: the photo loads into a GPU-filtered image view, a sticker layer
 * sits on top, and four bottom panels (templates, stickers, filters, beauty) are switched by a
 * main tab row. Every panel picks a filter by assigning a new one to the image view's single
 * filter property, so the most recent pick from any panel is what shows. Sticker categories and
 * stickers load from the repository in coroutines tied to the view lifecycle, and other screens
 * can send stickers in through a fragment result. Export swaps the live image for a captured
 * bitmap, then saves the sticker view's output to a file and opens the result screen. The photo
 * path argument must be set, normally through open, before the view is created.
 */
package com.pelbeza.module.refine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.commd.AdDisplayHelper
import com.ixvofen.pelbeza.commd.ImageSelector
import com.ixvofen.pelbeza.databinding.FragmentRefineEditBinding
import com.ixvofen.pelbeza.module.base.FileUtil
import com.ixvofen.pelbeza.module.main.MainActivity
import com.ixvofen.pelbeza.module.template.TemplateInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.LeftBottomIconEvent
import com.xiaopo.flying.sticker.LeftTopIconEvent
import com.xiaopo.flying.sticker.RightTopIconEvent
import com.xiaopo.flying.sticker.Sticker
import com.xiaopo.flying.sticker.StickerIcon
import com.xiaopo.flying.sticker.StickerView
import com.xiaopo.flying.sticker.ZoomIconEvent
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import kotlinx.coroutines.launch
import util.ToastUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RefineEditFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var _binding: FragmentRefineEditBinding? = null
    /**
     * Throws from requireNotNull when read outside the view's lifetime, for example from a
     * callback that arrives after onDestroyView.
     */
    internal val binding: FragmentRefineEditBinding
        get() = requireNotNull(_binding) { ObfuscateHelper.decode("", "") }
    /**
     * A missing argument becomes an empty string through orEmpty, and onViewCreated treats a blank
     * path by leaving the screen.
     */
    private val photoPath by lazy { requireArguments().getString(ObfuscateHelper.decode("", "")).orEmpty() }
    /**
     * The key is the decoded key with the digit 1 appended, the same expression open uses when it
     * stores the value. A null value means no template is preselected.
     */
    private val templateInfo by lazy { requireArguments().getParcelable<TemplateInfo>(ObfuscateHelper.decode("", "") + 1) }
    private val repository by lazy { StickerRepository() }

    /**
     * The adapters are created together with the fragment, but they only build cells after
     * attachment, because the cell builders call dpToPx, which reads resources.
     */
    private val templateAdapter = TemplateAdapter(::onTemplateSelected)
    private val filterAdapter = FilterAdapter(::onFilterSelected)
    private val stickerTypeAdapter = StickerTypeAdapter(::onStickerTypeSelected)
    private val stickerAdapter = StickerAdapter(::onStickerSelected)

    /**
     * Selects the beauty option: 0 is the plain option and 1 to 4 pick a filter in
     * applyBeautyFilter. It also indexes beautyValues.
     */
    internal var beautyIndex = 0
    /**
     * Indexes stickerCategories, where position 0 is the placeholder entry and real categories
     * start at 1.
     */
    private var stickerTypeIndex = 0
    private var stickerCategories = listOf<CategoryRecord>()

    /**
     * Each pair is a tab key and its six templates. The list order must match the three tabs built
     * in setupTemplateTabs, because onTabSelect indexes this list by tab position.
     */
    private val templateCategories = listOf(
        "hot" to listOf(createTemplate("hot", 1, "", ""), createTemplate("hot", 2, "", ""), createTemplate("hot", 3, "", ""), createTemplate("hot", 4, "", ""), createTemplate("hot", 5, "", ""), createTemplate("hot", 6, "", "")),
        "" to listOf(createTemplate("", 1, "", ""), createTemplate("", 2, "", ""), createTemplate("", 3, "", ""), createTemplate("", 4, "", ""), createTemplate("", 5, "", ""), createTemplate("", 6, "", "")),
        "" to listOf(createTemplate("", 1, "", ""), createTemplate("", 2, "", ""), createTemplate("", 3, "", ""), createTemplate("", 4, "", ""), createTemplate("", 5, "", ""), createTemplate("", 6, "", ""))
    )

    /**
     * Shown in this order in the filter list. Each entry holds a preview drawable, a title that
     * drives selection highlighting, and a filter id for RefineFilters.
     */
    private val filterItems = listOf(
        PreviewFilter(R.drawable.refine_filter_original, "", ""),
        PreviewFilter(R.drawable.refine_filter_fresh, "", ""),
        PreviewFilter(R.drawable.refine_filter_bright, "", ""),
        PreviewFilter(R.drawable.refine_filter_clear, "", ""),
        PreviewFilter(R.drawable.refine_filter_retro, "", "")
    )

    /**
     * Holds one strength per beauty option, indexed by beautyIndex. The seek bar only writes slots
     * 1 to 4, so slot 0 stays 0.
     */
    internal val beautyValues = FloatArray(5)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentRefineEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropped before super so nothing holds the old view hierarchy after it is destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a photo there is nothing to edit: the fragment pops itself and returns before
        // any view setup or listener registration.
        if (photoPath.isBlank()) {
            parentFragmentManager.popBackStack()
            return
        }
        // Runs first so the photo is loaded into the image view before any panel assigns a filter
        // to it, including the preselected template in setupTemplateTabs.
        setupStickerView()
        setupMainTabs()
        setupTemplateTabs()
        setupFilterList()
        setupBeautyOptions()
        setupStickerPanel()

        // Bound to viewLifecycleOwner, so the listener is removed with the view and results are
        // delivered only while the view is started. An id of 0 is turned into null, which
        // applyStickerRequest treats as no category to select.
        parentFragmentManager.setFragmentResultListener(ObfuscateHelper.decode("", ""), viewLifecycleOwner) { _, bundle ->
            applyStickerRequest(
                stickerId = bundle.getLong(ObfuscateHelper.decode("", ""), 0L).takeIf { it != 0L },
                stickerPath = bundle.getString(ObfuscateHelper.decode("", ""))
            )
        }

        binding.refineBack.setOnClickListener { parentFragmentManager.popBackStack() }
        binding.refineNext.setOnClickListener { exportImage() }
    }

    private fun setupMainTabs() {
        // Four tabs whose positions 0 to 3 map directly to the panels in showPanel.
        val tabs = arrayListOf<CustomTabEntity>(
            TabItem(""), TabItem(""), TabItem(""), TabItem("")
        )
        binding.refineMainTabs.setTabData(tabs)
        // Set before the listener is attached, so it does not call showPanel. The panels' first
        // visibility comes from the layout.
        binding.refineMainTabs.currentTab = 0
        binding.refineMainTabs.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                showPanel(position)
            }
            override fun onTabReselect(position: Int) {}
        })
    }

    private fun showPanel(index: Int) {
        // Exactly one panel is visible for an index from 0 to 3. Any other index hides all four.
        binding.refineTemplatePanel.visibility = if (index == 0) View.VISIBLE else View.GONE
        binding.refineStickerPanel.visibility = if (index == 1) View.VISIBLE else View.GONE
        binding.refineFilterList.visibility = if (index == 2) View.VISIBLE else View.GONE
        binding.refineBeautyPanel.visibility = if (index == 3) View.VISIBLE else View.GONE
    }

    private fun setupTemplateTabs() {
        // Uses the list's layout manager from the layout, since none is set here.
        binding.refineTemplateList.adapter = templateAdapter

        binding.refineTemplateTabs.setTabData(arrayListOf<CustomTabEntity>(
            TabItem(
                ObfuscateHelper.decode("", ""),
                R.drawable.refine_tab_hot_selected,
                R.drawable.refine_tab_hot_unselected
            ),
            TabItem(
                ObfuscateHelper.decode("", ""),
                R.drawable.refine_tab_selfie_selected,
                R.drawable.refine_tab_selfie_unselected
            ),
            TabItem(
                ObfuscateHelper.decode("", ""),
                R.drawable.refine_tab_couple_selected,
                R.drawable.refine_tab_couple_unselected
            )
        ))

        binding.refineTemplateTabs.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Replaces the whole list with the tab's category and scrolls back to the start,
                // so a position left over from the previous tab does not carry over.
                templateAdapter.setItems(templateCategories[position].second)
                binding.refineTemplateList.scrollToPosition(0)
            }
            override fun onTabReselect(position: Int) {}
        })

        // Finds the category holding a template whose name matches the passed template. For
        // example, a name found only in the second category gives index 1. No template, or no
        // match, where indexOfFirst returns -1, gives 0.
        val initialCategoryIndex = templateInfo?.let { info ->
            templateCategories.indexOfFirst { category ->
                category.second.any { item -> item.name == info.name }
            }.takeIf { it >= 0 } ?: 0
        } ?: 0
        val initialTemplates = templateCategories[initialCategoryIndex].second
        templateAdapter.setItems(initialTemplates)
        binding.refineTemplateTabs.setCurrentTab(initialCategoryIndex)

        // The preselected template goes straight to applyTemplate and bypasses the
        // AdDisplayHelper.runOnce gate that user taps pass through in requestTemplate.
        templateInfo?.let { info ->
            val initialTemplate = initialTemplates.firstOrNull { it.name == info.name }
            initialTemplate?.let {
                applyTemplate(it)
                val scrollPosition = initialTemplates.indexOf(it)
                binding.refineTemplateList.scrollToPosition(scrollPosition)
            }
        }
    }

    /**
     * The second constructor argument is the cover asset path: the category and index are joined
     * between two decoded pieces. The template adapter later prefixes it with another decoded
     * piece when loading the cover.
     */
    private fun createTemplate(category: String, index: Int, name: String, filter: String): FilterItem =
        FilterItem(
            category,
            ObfuscateHelper.decode("", "") + category + "" + index + ObfuscateHelper.decode("", ""),
            name,
            filter
        )

    private fun setupBeautyOptions() {
        // Each triple is label, selector drawable and option index. The index must equal the
        // triple's position, because updateBeautySelection compares child positions with the
        // selected index.
        val items = listOf(
            Triple(ObfuscateHelper.decode("", ""), R.drawable.refine_beauty_none_selector, 0),
            Triple("", R.drawable.refine_beauty_white_selector, 1),
            Triple("", R.drawable.refine_beauty_thin_selector, 2),
            Triple("", R.drawable.refine_beauty_stereo_selector, 3),
            Triple("", R.drawable.refine_beauty_eye_selector, 4)
        )
        // Builds each option as a vertical cell with an icon and a label. Only option 0 starts
        // selected.
        val views = items.map { (title, iconRes, index) ->
            LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                layoutParams = LinearLayout.LayoutParams(69.dpToPx(), 80.dpToPx())
                val icon = ImageView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(45.dpToPx(), 45.dpToPx())
                    setImageResource(iconRes)
                    isSelected = index == 0
                }
                val label = TextView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 35.dpToPx())
                    gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                    setTextColor(ContextCompat.getColorStateList(context, R.color.refine_text_selector_color))
                    textSize = 14f
                    text = title
                    isSelected = index == 0
                }
                // Read back by updateBeautySelection to toggle the selected state
                tag = Pair(icon, label)
                addView(icon)
                addView(label)
                setOnClickListener {
                    // The updater is built here for this option's index. Option 0 runs it at once,
                    // and the other options pass it as the callback of showInterstitialAd, so
                    // their selection happens only when that helper calls it.
                    val selectBeauty = BeautyOptionUpdater(this@RefineEditFragment, index)
                    if (index == 0) {
                        selectBeauty()
                    } else {
                        AdDisplayHelper.showInterstitialAd(requireActivity(), ObfuscateHelper.decode("", ""), selectBeauty)
                    }
                }
            }
        }
        views.forEach { binding.refineBeautyOptions.addView(it) }
        binding.refineBeautySeek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Ignores changes made in code and changes while the plain option is active. For
                // example, a drag to progress 40 with option 3 active stores 0.4 in slot 3 and
                // rebuilds the filter.
                if (fromUser && beautyIndex in 1..4) {
                    beautyValues[beautyIndex] = progress / 100f
                    applyBeautyFilter()
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    /**
     * Clears the selected state of every child except the one at the selected position. Every
     * child must be a cell from setupBeautyOptions, because the unchecked cast of the tag throws
     * for any other child.
     */
    internal fun updateBeautySelection(container: LinearLayout, selected: Int) {
        for (i in 0 until container.childCount) {
            val (icon, label) = container.getChildAt(i).tag as Pair<ImageView, TextView>
            icon.isSelected = i == selected
            label.isSelected = i == selected
        }
    }

    /**
     * Builds a new filter from the active option's stored strength, which replaces any template or
     * filter preset. Option 0 applies the preset for an empty id through RefineFilters instead.
     */
    internal fun applyBeautyFilter() {
        if (beautyIndex == 0) {
            binding.refineImage.filter = RefineFilters.buildPreset(requireContext(), "")
            return
        }
        // Worked through with value 0.4: option 1 gives brightness 0.14, option 2 a radius 0.55
        // bulge with scale -0.14, option 3 contrast 1.24 (0.4 × 0.6 + 1), and option 4 a radius
        // 0.35 bulge with scale 0.18. Options 2 and 4 bulge in opposite directions because their
        // scales have opposite signs.
        val value = beautyValues[beautyIndex]
        binding.refineImage.filter = when (beautyIndex) {
            1 -> GPUImageBrightnessFilter(value * 0.35f)
            2 -> GPUImageBulgeDistortionFilter().apply {
                setRadius(0.55f)
                setScale(-value * 0.35f)
            }
            3 -> GPUImageContrastFilter(value * 0.6f + 1f)
            4 -> GPUImageBulgeDistortionFilter().apply {
                setRadius(0.35f)
                setScale(value * 0.45f)
            }
            else -> RefineFilters.buildPreset(requireContext(), "")
        }
    }

    private fun setupStickerView() {
        // Loads the photo file into the GPU view, and CENTER_INSIDE fits the whole photo inside
        // the view without cropping.
        binding.refineImage.setImage(File(photoPath))
        binding.refineImage.setScaleType(GPUImage.ScaleType.CENTER_INSIDE)
        // Each corner icon is created with its own position number and an event that handles
        // touches on that corner. The bottom-right corner scales the sticker through
        // ZoomIconEvent.
        val iconTopLeft = createStickerIcon(R.drawable.sticker_icon_left_top, 0).also { it.setIconEvent(LeftTopIconEvent()) }
        val iconTopRight = createStickerIcon(R.drawable.sticker_icon_right_top, 1).also { it.setIconEvent(RightTopIconEvent()) }
        val iconBottomLeft = createStickerIcon(R.drawable.sticker_icon_left_bottom, 2).also { it.setIconEvent(LeftBottomIconEvent()) }
        val iconBottomRight = createStickerIcon(R.drawable.sticker_icon_right_bottom, 3).also { it.setIconEvent(ZoomIconEvent()) }
        binding.refineStickerView.setIcons(listOf(iconTopLeft, iconBottomLeft, iconBottomRight, iconTopRight))
        binding.refineStickerView.setBackgroundColor(Color.WHITE)
        // Stickers stay editable, and the constrained mode is switched on for the sticker view.
        binding.refineStickerView.setLocked(false)
        binding.refineStickerView.setConstrained(true)
        // Touching or clicking a sticker shows the sticker menu, and deselecting or deleting one
        // hides it. The other callbacks do nothing.
        binding.refineStickerView.setOnStickerOperationListener(object : StickerView.OnStickerOperationListener {
            override fun onStickerAdded(sticker: Sticker) {}
            override fun onStickerClicked(sticker: Sticker) { setStickerMenuVisible(true) }
            override fun onStickerCopied(sticker: Sticker) {}
            override fun onStickerDeselected() { setStickerMenuVisible(false) }
            override fun onStickerDoubleTapped(sticker: Sticker) {}
            override fun onStickerDragFinished(sticker: Sticker) {}
            override fun onStickerTouchedDown(sticker: Sticker) { setStickerMenuVisible(true) }
            override fun onStickerZoomFinished(sticker: Sticker) {}
            override fun onStickerDeleted(sticker: Sticker) { setStickerMenuVisible(false) }
            override fun onStickerFlipped(sticker: Sticker) {}
        })
    }

    private fun setStickerMenuVisible(visible: Boolean) {
        binding.refineStickerMenu.visibility = if (visible) View.VISIBLE else View.GONE
        // Hiding the menu also hides the layer panel, so the layer controls never stay open
        // without a sticker menu.
        if (!visible) binding.refineStickerLayerPanel.visibility = View.GONE
    }

    private fun createStickerIcon(resId: Int, position: Int): StickerIcon =
        StickerIcon(ContextCompat.getDrawable(requireContext(), resId), position)

    private fun setupStickerPanel() {
        // Categories scroll horizontally in one row, and stickers show in a four-column grid.
        binding.refineStickerTypes.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.refineStickerTypes.adapter = stickerTypeAdapter
        binding.refineStickers.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.refineStickers.adapter = stickerAdapter
        binding.refineStickerCollapse.setOnClickListener { toggleStickerPanel(it) }
        binding.refineStickerShopAction.setOnClickListener { openStickerShop(it) }

        binding.refineStickerLayer.setOnClickListener { toggleLayerPanel(it) }
        binding.refineStickerMirror.setOnClickListener { mirrorSticker(it) }
        binding.refineStickerCopy.setOnClickListener { duplicateSticker(it) }
        binding.refineStickerDelete.setOnClickListener { removeSticker(it) }
        binding.refineLayerTop.setOnClickListener { bringStickerToTop(it) }
        binding.refineLayerBottom.setOnClickListener { sendStickerToBottom(it) }
        binding.refineLayerUp.setOnClickListener { moveStickerUp(it) }
        binding.refineLayerDown.setOnClickListener { moveStickerDown(it) }

        // Runs after both adapters are attached, so the loaded categories and stickers have lists
        // to fill.
        loadStickerCategories()
    }

    internal fun onStickerTypeSelected(index: Int, item: CategoryRecord) {
        // The index is stored before the request starts, and loadStickersOfType compares against
        // it when the reply arrives.
        stickerTypeIndex = index
        stickerTypeAdapter.setSelectedPosition(index)
        // A category with a null id is the placeholder at position 0. Choosing it hides the
        // sticker grid instead of loading stickers.
        if (item.id == null) {
            binding.refineStickers.visibility = View.GONE
        } else {
            binding.refineStickers.visibility = View.VISIBLE
            loadStickersOfType(item.id!!)
        }
    }

    private fun loadStickersOfType(typeId: Long) {
        // Launched in the view's lifecycle scope, so the request is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching { repository.stickers(typeId) }
                .onSuccess { list ->
                    // a reply for a category no longer selected is dropped
                    if (stickerCategories.getOrNull(stickerTypeIndex)?.id == typeId) stickerAdapter.setItems(listOf(ResourceRecord()) + list)
                }
                .onFailure {
                    // Failure only shows a toast and leaves the grid as it was.
                    ToastUtil.showToast(this@RefineEditFragment, ObfuscateHelper.decode("", ""))
                }
        }
    }

    /**
     * With the default 0, or an id that is not found, the first real category is selected. For
     * example, loaded categories with ids 7 and 9 and a preferred id of 9 give match index 1, so
     * the selection is position 2.
     */
    private fun loadStickerCategories(preferredId: Long = 0L) {
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching { repository.categories(preferredId) }
                .onSuccess { local ->
                    stickerCategories = listOf(CategoryRecord()) + local
                    val matchIndex = local.indexOfFirst { it.id == preferredId }
                    // The first entry is the local placeholder, so real categories start at 1
                    stickerTypeIndex = if (matchIndex >= 0) matchIndex + 1 else 1
                    stickerTypeAdapter.setItems(stickerCategories, stickerTypeIndex)
                    // When the loaded list is empty, position 1 does not exist, so getOrNull
                    // yields null and no stickers load, even though the type adapter was given
                    // position 1.
                    stickerCategories.getOrNull(stickerTypeIndex)?.id?.let { loadStickersOfType(it) }
                }
                .onFailure {
                    // On failure the category row is cleared with no selection, and the grid keeps
                    // only the default record.
                    stickerTypeAdapter.setItems(emptyList(), -1)
                    stickerAdapter.setItems(listOf(ResourceRecord()))
                }
        }
    }

    internal fun onStickerSelected(item: ResourceRecord) {
        val url = item.url
        // A null or blank url marks the import cell. It opens the image selector, and the first
        // returned path is copied into the cache through FileUtil before becoming a sticker. The
        // two empty lambdas ignore the selector's other callbacks.
        if (url.isNullOrBlank()) {
            ImageSelector.selectImages(
                requireActivity(),
                null,
                1,
                1,
                { paths: List<String> ->
                    val localPath = FileUtil.copyToCache(requireActivity(), paths.first())
                    addStickerFromPathOrUrl(localPath)
                },
                {},
                {}
            )
        } else {
            addStickerFromPathOrUrl(url)
        }
    }

    private fun addStickerFromPathOrUrl(path: String) {
        // The case-insensitive prefix test chooses between an asynchronous Glide download and a
        // direct file decode.
        if (path.startsWith(ObfuscateHelper.decode("", ""), ignoreCase = true)) {
            // Glide.with(this) ties the request to this fragment's lifecycle. The sticker is added
            // only when the bitmap is ready, so the add happens after this method has returned.
            Glide.with(this).asBitmap().load(path).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val sticker = DrawableSticker(BitmapDrawable(resources, resource))
                    sticker.keepSourcePath(path)
                    binding.refineStickerView.addSticker(sticker)
                }
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        } else {
            // Decodes on the calling thread. A file that cannot be decoded yields null, which
            // shows a toast and adds nothing.
            val bmp = BitmapFactory.decodeFile(path) ?: run { ToastUtil.showToast(this, ObfuscateHelper.decode("", "")); return }
            val sticker = DrawableSticker(BitmapDrawable(resources, bmp))
            sticker.keepSourcePath(path)
            binding.refineStickerView.addSticker(sticker)
        }
    }

    private fun applyStickerRequest(stickerId: Long?, stickerPath: String?) {
        // An id reloads the categories and prefers the one with that id, and a non-blank path adds
        // a sticker. A single result can do both.
        stickerId?.let { loadStickerCategories(it) }
        if (!stickerPath.isNullOrBlank()) addStickerFromPathOrUrl(stickerPath)
    }

    private fun setupFilterList() {
        binding.refineFilterList.adapter = filterAdapter
        filterAdapter.setItems(filterItems)
    }

    internal fun onFilterSelected(item: PreviewFilter) = applyFilterItem(item)

    /**
     * A blank filter id is applied at once. Any other id is applied only inside the
     * AdDisplayHelper.runOnceSafely callback, so neither the highlight nor the filter changes
     * until that helper calls it.
     */
    private fun applyFilterItem(item: PreviewFilter) {
        if (item.filterId.isBlank()) {
            // Selection is keyed by title, so every entry with the same title is highlighted
            // together.
            filterAdapter.setSelectedName(item.title)
            binding.refineImage.filter = RefineFilters.buildPreset(requireContext(), item.filterId)
            return
        }
        AdDisplayHelper.runOnceSafely(requireActivity()) {
            filterAdapter.setSelectedName(item.title)
            binding.refineImage.filter = RefineFilters.buildPreset(requireContext(), item.filterId)
        }
    }

    internal fun onTemplateSelected(item: FilterItem) = requestTemplate(item)

    private fun requestTemplate(item: FilterItem) {
        // User taps are gated by AdDisplayHelper.runOnce, and the template is applied only when
        // its callback runs.
        AdDisplayHelper.runOnce(requireActivity()) { applyTemplate(item) }
    }

    private fun applyTemplate(item: FilterItem) {
        // Selection is keyed by template name, so templates sharing a name are highlighted
        // together.
        templateAdapter.setSelectedId(item.name)
        binding.refineImage.filter = RefineFilters.buildPreset(requireContext(), item.filterId)
    }

    private fun exportImage() {
        // Captures the filtered photo as a bitmap. A null capture or a recycled bitmap stops the
        // export with a toast, and the views are left unchanged.
        val rendered = binding.refineImage.capture() ?: run {
            ToastUtil.showToast(this, ObfuscateHelper.decode("", "")); return
        }
        if (rendered.isRecycled) {
            ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
            return
        }
        // The static bitmap takes the live GPU view's place while the sticker view saves.
        binding.refineExportImage.setImageBitmap(rendered)
        binding.refineExportImage.visibility = View.VISIBLE
        binding.refineImage.visibility = View.GONE
        // Posting moves the save to a later pass of the main thread's message queue, after the
        // view swap has been applied instead of inside the click handler.
        binding.refineExportImage.post { saveExportedImage() }
    }

    private fun saveExportedImage() {
        // The return value of mkdirs is ignored. An existing directory is simply reused.
        val exportDir = File(requireContext().filesDir, ObfuscateHelper.decode("", "")).apply { mkdirs() }
        // The name joins the formatted date, the current time in milliseconds and a decoded
        // suffix, so two exports in the same formatted second still get different names.
        val outputFile = File(
            exportDir,
            SimpleDateFormat(ObfuscateHelper.decode("", ""), Locale.US).format(Date()) + System.currentTimeMillis() + ObfuscateHelper.decode("", "")
        )
        runCatching {
            // Runs on the main thread. Any exception it throws is caught and goes to onFailure.
            binding.refineStickerView.save(outputFile, requireActivity())
        }.onSuccess { saved ->
            hideExportPreview()
            // The preview is hidden in every outcome. The result screen opens only when the
            // returned file exists on disk.
            if (saved.exists()) {
                RefineResultActivity.start(requireContext(), saved.absolutePath)
            } else {
                ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
            }
        }.onFailure {
            hideExportPreview()
            ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
        }
    }

    private fun hideExportPreview() {
        // Clearing the drawable releases the view's reference to the captured bitmap.
        binding.refineExportImage.setImageDrawable(null)
        binding.refineExportImage.visibility = View.GONE
        binding.refineImage.visibility = View.VISIBLE
    }

    private fun toggleStickerPanel(view: View) {
        // Shows or hides the sticker grid without changing the selected category.
        binding.refineStickers.visibility = if (binding.refineStickers.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    private fun openStickerShop(view: View) {
        // The cast requires the host activity to be MainActivity.
        RefineStickerCenterFragment.open(requireActivity() as MainActivity)
    }

    private fun toggleLayerPanel(view: View) {
        binding.refineStickerLayerPanel.visibility =
            if (binding.refineStickerLayerPanel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    private fun mirrorSticker(view: View) {
        // This and the following menu handlers act on the sticker view's current sticker. Their
        // view parameter is not used.
        binding.refineStickerView.flipCurrentSticker()
    }

    private fun duplicateSticker(view: View) {
        binding.refineStickerView.copyCurrentSticker()
    }

    private fun removeSticker(view: View) {
        binding.refineStickerView.removeCurrentSticker()
    }

    private fun bringStickerToTop(view: View) {
        binding.refineStickerView.moveCurrentStickerToTop()
    }

    private fun sendStickerToBottom(view: View) {
        binding.refineStickerView.moveCurrentStickerToBottom()
    }

    private fun moveStickerUp(view: View) {
        binding.refineStickerView.moveCurrentStickerUp()
    }

    private fun moveStickerDown(view: View) {
        binding.refineStickerView.moveCurrentStickerDown()
    }

    /**
     * Rounds to the nearest pixel: with density 2.75, 45 dp gives 123.75 + 0.5 = 124.25, which
     * truncates to 124. It reads resources, so it needs the fragment to be attached.
     */
    private fun Int.dpToPx(): Int = (this * resources.displayMetrics.density + 0.5f).toInt()

    private fun createCoverImage(context: Context, width: Int, height: Int): ImageView =
        ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(width, height)
            scaleType = ImageView.ScaleType.CENTER_CROP
            // clipToOutline uses the outline of this rounded background, so the cropped image is
            // drawn with 10 dp rounded corners. The transparent fill adds no visible color.
            background = GradientDrawable().apply {
                setCornerRadius(10.dpToPx().toFloat())
                setColor(Color.TRANSPARENT)
            }
            clipToOutline = true
        }

    private fun createTemplateCell(parent: ViewGroup): LinearLayout =
        LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = RecyclerView.LayoutParams(58.dpToPx(), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(10.dpToPx(), 0, 10.dpToPx(), 0)
            }
            addView(createCoverImage(context, 58.dpToPx(), 78.dpToPx()))
            addView(TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 35.dpToPx())
                gravity = Gravity.BOTTOM
                textSize = 14f
            })
        }

    private fun createFilterCell(parent: ViewGroup): LinearLayout =
        LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            layoutParams = RecyclerView.LayoutParams(60.dpToPx(), ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                setMargins(10.dpToPx(), 0, 10.dpToPx(), 0)
            }
            addView(createCoverImage(context, 60.dpToPx(), 60.dpToPx()))
            addView(TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 32.dpToPx())
                gravity = Gravity.CENTER
                textSize = 14f
            })
        }

    private fun createStickerTypeCell(parent: ViewGroup): LinearLayout =
        LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            layoutParams = RecyclerView.LayoutParams(52.dpToPx(), 53.dpToPx()).apply {
                setMargins(6.dpToPx(), 0, 6.dpToPx(), 0)
            }
            // Child 0 is the category icon and child 1 is a thin underline that starts invisible.
            // StickerTypeAdapter shows the underline only on the selected position.
            addView(ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(52.dpToPx(), 52.dpToPx())
                setPadding(6.dpToPx(), 6.dpToPx(), 6.dpToPx(), 6.dpToPx())
                scaleType = ImageView.ScaleType.FIT_CENTER
            })
            addView(View(context).apply {
                layoutParams = LinearLayout.LayoutParams(22.dpToPx(), 1.dpToPx())
                setBackgroundColor(Color.WHITE)
                visibility = View.INVISIBLE
            })
        }

    private fun createStickerCellView(parent: ViewGroup): FrameLayout =
        FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 88.dpToPx())
            addView(FrameLayout(context).apply {
                layoutParams = FrameLayout.LayoutParams(78.dpToPx(), 78.dpToPx(), Gravity.CENTER)
                background = GradientDrawable().apply {
                    setCornerRadius(18.dpToPx().toFloat())
                    setColor(Color.rgb(39, 39, 39))
                }
                addView(ImageView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(52.dpToPx(), 52.dpToPx(), Gravity.CENTER)
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                })
                addView(ImageView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(22.dpToPx(), 22.dpToPx(), Gravity.TOP or Gravity.END).apply {
                        topMargin = 5.dpToPx()
                        marginEnd = 8.dpToPx()
                    }
                    setImageResource(R.drawable.refine_sticker_vip)
                    visibility = View.GONE
                })
            })
        }

    /**
     * Each holder finds its views by child position, so the matching create method must keep the
     * same child order.
     */
    class TemplateViewHolder(root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val icon: ImageView = root.getChildAt(0) as ImageView
        val label: TextView = root.getChildAt(1) as TextView
    }
    class FilterViewHolder(root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val icon: ImageView = root.getChildAt(0) as ImageView
        val label: TextView = root.getChildAt(1) as TextView
    }
    class StickerTypeViewHolder(root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val icon: ImageView = root.getChildAt(0) as ImageView
        val indicator: View = root.getChildAt(1)
    }
    class StickerViewHolder(root: FrameLayout) : RecyclerView.ViewHolder(root) {
        /**
         * Goes through the inner rounded box first, because the image and badge are its children,
         * not the outer frame's.
         */
        val container: FrameLayout = root.getChildAt(0) as FrameLayout
        val icon: ImageView = container.getChildAt(0) as ImageView
        val vipBadge: ImageView = container.getChildAt(1) as ImageView
    }

    // ========== Adapters ==========
    inner class TemplateAdapter(
        private val click: (FilterItem) -> Unit
    ) : RecyclerView.Adapter<TemplateViewHolder>() {
        /**
         * Every setter calls notifyDataSetChanged, so any change redraws all rows, and
         * onBindViewHolder attaches a fresh click listener each time.
         */
        private var items: List<FilterItem> = emptyList()
        var selectedId: String = ""
            private set

        fun setItems(data: List<FilterItem>) { items = data; notifyDataSetChanged() }
        fun setSelectedId(id: String) { selectedId = id; notifyDataSetChanged() }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder =
            TemplateViewHolder(createTemplateCell(parent))

        override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
            val item = items[position]
            // The cover is loaded through Glide from a decoded prefix followed by the template's
            // cover asset path.
            Glide.with(holder.icon)
                .load(ObfuscateHelper.decode("", "") + item.coverAsset)
                .into(holder.icon)
            holder.label.text = item.name
            // The row whose name equals selectedId is drawn in pink, and all others in dark grey.
            holder.label.setTextColor(
                if (item.name == selectedId) Color.rgb(255, 131, 177)
                else Color.rgb(51, 51, 51)
            )
            holder.itemView.setOnClickListener { click(item) }
        }
        override fun getItemCount() = items.size
    }

    inner class FilterAdapter(
        private val click: (PreviewFilter) -> Unit
    ) : RecyclerView.Adapter<FilterViewHolder>() {
        /**
         * Same pattern as TemplateAdapter, but the preview is a local drawable and the highlight
         * is matched by title.
         */
        private var items: List<PreviewFilter> = emptyList()
        var selectedName: String = ""
            private set

        fun setItems(data: List<PreviewFilter>) { items = data; notifyDataSetChanged() }
        fun setSelectedName(name: String) { selectedName = name; notifyDataSetChanged() }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder =
            FilterViewHolder(createFilterCell(parent))

        override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
            val item = items[position]
            holder.icon.setImageResource(item.previewRes)
            holder.label.text = item.title
            holder.label.setTextColor(
                if (item.title == selectedName) Color.rgb(255, 131, 177)
                else Color.rgb(51, 51, 51)
            )
            holder.itemView.setOnClickListener { click(item) }
        }
        override fun getItemCount() = items.size
    }

    inner class StickerTypeAdapter(
        private val click: (Int, CategoryRecord) -> Unit
    ) : RecyclerView.Adapter<StickerTypeViewHolder>() {
        /**
         * selectedPosition starts at -1, which matches no row, so no indicator shows until a
         * selection is set.
         */
        private var items: List<CategoryRecord> = emptyList()
        var selectedPosition: Int = -1
            private set

        /**
         * Setting the selection redraws the list, which also shows the new items.
         */
        fun setItems(data: List<CategoryRecord>, selected: Int) {
            items = data
            setSelectedPosition(selected)
        }

        fun setSelectedPosition(pos: Int) { selectedPosition = pos; notifyDataSetChanged() }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerTypeViewHolder =
            StickerTypeViewHolder(createStickerTypeCell(parent))

        override fun onBindViewHolder(holder: StickerTypeViewHolder, position: Int) {
            val item = items[position]
            // The placeholder category, with a null id, gets a local icon. Real categories load
            // their cover url, or their icon when there is no cover, with a default image while
            // loading.
            if (item.id == null) {
                holder.icon.setImageResource(R.drawable.refine_sticker_mine)
            } else {
                Glide.with(holder.icon)
                    .load(item.coverInfo?.url ?: item.icon)
                    .placeholder(R.drawable.refine_sticker_default)
                    .into(holder.icon)
            }
            holder.indicator.visibility = if (position == selectedPosition) View.VISIBLE else View.INVISIBLE
            holder.itemView.setOnClickListener { click(position, item) }
        }
        override fun getItemCount() = items.size
    }

    inner class StickerAdapter(
        private val click: (ResourceRecord) -> Unit
    ) : RecyclerView.Adapter<StickerViewHolder>() {
        /**
         * A record with a null or blank url is drawn as the import cell, and onStickerSelected
         * treats it the same way.
         */
        private var items: List<ResourceRecord> = emptyList()

        fun setItems(data: List<ResourceRecord>) { items = data; notifyDataSetChanged() }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder =
            StickerViewHolder(createStickerCellView(parent))

        override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
            val item = items[position]
            if (item.url.isNullOrBlank()) {
                holder.icon.setImageResource(R.drawable.refine_sticker_import)
            } else {
                Glide.with(holder.icon)
                    .load(item.url)
                    .placeholder(R.drawable.refine_sticker_default)
                    .into(holder.icon)
            }
            // The badge is hidden on every bind, so no sticker shows it.
            holder.vipBadge.visibility = View.GONE
            holder.itemView.setOnClickListener { click(item) }
        }
        override fun getItemCount() = items.size
    }

    companion object {
        const val KEY_ONE = ""
        const val KEY_TWO = ""

        /**
         * Stores the photo path under the key photoPath reads, and the template under the decoded
         * key with 1 appended, matching the templateInfo lookup. A null template leaves no
         * template preselected.
         */
        fun open(
            activity: MainActivity,
            photoPath: String,
            templateInfo: TemplateInfo? = null
        ) {
            val fragment = RefineEditFragment().apply {
                arguments = Bundle().apply {
                    putString(ObfuscateHelper.decode("", ""), photoPath)
                    putParcelable(ObfuscateHelper.decode("", "") + 1, templateInfo)
                }
            }
            // The host activity's replaceContent is what shows the fragment.
            activity.replaceContent(fragment)
        }
    }
}
