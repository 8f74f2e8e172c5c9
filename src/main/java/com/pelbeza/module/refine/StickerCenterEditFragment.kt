/*
 * Shows a photo with movable stickers on top of it and saves the combined image. The fragment
 * reads a photo path, an optional preferred category id and an optional starting sticker source
 * from its arguments. It draws the photo behind a StickerView and fills a horizontal category
 * strip and a four-column sticker grid from the repository. Picking a category loads its stickers.
 * Picking a sticker, or a local image for an entry without a URL, turns it into a bitmap and adds
 * it to the StickerView, whose menu and layer buttons act on the current sticker. Save renders the
 * StickerView to a file and copies that image to the gallery.
 */
package com.pelbeza.module.refine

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

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ahzy.plugin.utils.ObfuscateHelper
import com.bumptech.glide.Glide
import com.xiaopo.flying.sticker.DrawableSticker
import com.xiaopo.flying.sticker.LeftBottomIconEvent
import com.xiaopo.flying.sticker.LeftTopIconEvent
import com.xiaopo.flying.sticker.RightTopIconEvent
import com.xiaopo.flying.sticker.Sticker
import com.xiaopo.flying.sticker.StickerIcon
import com.xiaopo.flying.sticker.StickerIconEvent
import com.xiaopo.flying.sticker.StickerView
import com.xiaopo.flying.sticker.ZoomIconEvent
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.commd.ImageSelector
import com.ixvofen.pelbeza.databinding.FragmentStickerCenterEditBinding
import com.ixvofen.pelbeza.module.base.FileUtil
import com.ixvofen.pelbeza.module.main.MainActivity


import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.launch


import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import util.ToastUtil

class StickerCenterEditFragment : Fragment() {
    /**
     * Backing field for binding; it is set in onCreateView and cleared in onDestroyView, so view
     * access is valid only between those two calls.
     */
    private var _binding: FragmentStickerCenterEditBinding? = null
    private val repository by lazy { ApiServiceBuilder().build() }
    /**
     * Argument keys must match those written in launch: the path uses the decoded base key, the
     * type id uses that key with "1" appended and the sticker source uses it with "2" appended. A
     * missing path becomes an empty string, which onViewCreated treats as a reason to leave.
     */
    private val photoPath by lazy { requireArguments().getString(ObfuscateHelper.decode("", "")) ?: "" }
    /**
     * Becomes 0 when launch was given a null typeId. That 0 is still passed to categories as the
     * preferred id, and if no category matches it, the first real category gets selected.
     */
    private val typeId by lazy { requireArguments().getLong(ObfuscateHelper.decode("", "") + 1, 0L) }
    private val stickerUrl by lazy { requireArguments().getString(ObfuscateHelper.decode("", "") + 2) }
    private val typeAdapter = TypeAdapter { position, item -> selectType(position, item) }
    private val stickerAdapter = StickerAdapter { item -> selectSticker(item) }
    /**
     * Type id of the most recent loadStickers call; sticker replies for any other id are
     * discarded.
     */
    private var stickersTypeId: Long? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentStickerCenterEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a photo there is nothing to decorate, so the screen pops itself before any setup
        // or network work.
        if (photoPath.isBlank()) {
            parentFragmentManager.popBackStack()
            return
        }
        // A transparent status bar plus the layout flags let the background photo extend under the
        // status bar.
        requireActivity().window.statusBarColor = Color.TRANSPARENT
        requireActivity().window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)

        Glide.with(this).load(File(photoPath)).into(binding.stickerEditBackground)

        // Views, adapters and listeners are set up before any loading starts, so results arriving
        // later and the initial sticker below find a configured screen.
        setupStickerView()
        setupRecyclerViews()
        bindClickListeners()
        loadStickerTypes(typeId)
        // A non-blank starting source is added as the first sticker; a blank or missing one is
        // skipped.
        stickerUrl?.takeIf { it.isNotBlank() }?.let { loadStickerSource(it) }
    }

    private fun setupStickerView() {
        val leftTopIcon = createIconButton(R.drawable.sticker_icon_left_top, 0, LeftTopIconEvent())
        val rightTopIcon = createIconButton(R.drawable.sticker_icon_right_top, 1, RightTopIconEvent())
        val leftBottomIcon = createIconButton(R.drawable.sticker_icon_left_bottom, 2, LeftBottomIconEvent())
        val rightBottomIcon = createIconButton(R.drawable.sticker_icon_right_bottom, 3, ZoomIconEvent())
        // Each icon keeps the position index given in createIconButton, so the order of this list
        // differs from the index order without changing which corner each event belongs to.
        val icons = listOf(leftTopIcon, leftBottomIcon, rightBottomIcon, rightTopIcon)
        binding.stickerEditView.setIcons(icons)
        binding.stickerEditView.setLocked(false)
        binding.stickerEditView.setConstrained(true)
        // Touching or clicking a sticker shows the edit menu, and deselecting or deleting one
        // hides it; the other callbacks do nothing.
        binding.stickerEditView.setOnStickerOperationListener(object : StickerView.OnStickerOperationListener {
            override fun onStickerAdded(sticker: Sticker) = Unit
            override fun onStickerClicked(sticker: Sticker) = showMenu(true)
            override fun onStickerCopied(sticker: Sticker) = Unit
            override fun onStickerDeselected() = showMenu(false)
            override fun onStickerDoubleTapped(sticker: Sticker) = Unit
            override fun onStickerDragFinished(sticker: Sticker) = Unit
            override fun onStickerTouchedDown(sticker: Sticker) = showMenu(true)
            override fun onStickerZoomFinished(sticker: Sticker) = Unit
            override fun onStickerDeleted(sticker: Sticker) = showMenu(false)
            override fun onStickerFlipped(sticker: Sticker) = Unit
        })
    }

    private fun createIconButton(drawable: Int, position: Int, event: StickerIconEvent): StickerIcon {
        return StickerIcon(ContextCompat.getDrawable(requireContext(), drawable), position).apply {
            setIconEvent(event)
        }
    }

    private fun setupRecyclerViews() {
        binding.stickerEditTypes.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.stickerEditTypes.adapter = typeAdapter
        binding.stickerEditItems.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.stickerEditItems.adapter = stickerAdapter
    }

    private fun bindClickListeners() {
        binding.stickerEditBack.setOnClickListener { onBackClicked() }
        binding.stickerEditSave.setOnClickListener { onSaveClicked() }
        binding.stickerEditCollapse.setOnClickListener { onCollapseClicked() }
        binding.stickerEditAdd.setOnClickListener { onAddClicked() }
        binding.stickerEditLayer.setOnClickListener { onLayerPanelClicked() }
        binding.stickerEditMirror.setOnClickListener { binding.stickerEditView.flipCurrentSticker() }
        binding.stickerEditCopy.setOnClickListener { binding.stickerEditView.copyCurrentSticker() }
        binding.stickerEditDelete.setOnClickListener { binding.stickerEditView.removeCurrentSticker() }
        binding.stickerEditLayerTop.setOnClickListener { binding.stickerEditView.moveCurrentStickerToTop() }
        binding.stickerEditLayerBottom.setOnClickListener { binding.stickerEditView.moveCurrentStickerToBottom() }
        binding.stickerEditLayerUp.setOnClickListener { binding.stickerEditView.moveCurrentStickerUp() }
        binding.stickerEditLayerDown.setOnClickListener { binding.stickerEditView.moveCurrentStickerDown() }
    }

    private fun onBackClicked() {
        parentFragmentManager.popBackStack()
    }

    private fun onSaveClicked() {
        saveComposite()
    }

    private fun onCollapseClicked() {
        // The arrow is rotated 180 degrees while the grid is hidden and 0 degrees while it is
        // shown, the same rule selectType and onAddClicked follow.
        val visible = binding.stickerEditItems.isVisible
        binding.stickerEditItems.isVisible = !visible
        binding.stickerEditCollapse.rotation = if (visible) 180f else 0f
    }

    private fun onAddClicked() {
        binding.stickerEditItems.isVisible = true
        binding.stickerEditCollapse.rotation = 0f
    }

    private fun onLayerPanelClicked() {
        binding.stickerEditLayerPanel.isVisible = !binding.stickerEditLayerPanel.isVisible
    }

    /**
     * A fresh RefineStickerType is placed in front of the fetched categories, so every adapter
     * position is one more than the matching index in types.
     */
    private fun loadStickerTypes(preferredId: Long) {
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching { repository.categories(preferredId) }
                .onSuccess { types ->
                    val combined = listOf(RefineStickerType()) + types
                    // Example: fetched ids [5, 9, 12] and preferredId 9 give indexOfFirst 1, so
                    // selectedIndex is 2, which is id 9 in combined. If there is no match,
                    // selectedIndex is 1, the first fetched category.
                    val selectedIndex = types.indexOfFirst { it.idValue == preferredId }.let { if (it >= 0) it + 1 else 1 }
                    typeAdapter.updateTypes(combined, selectedIndex)
                    // With an empty reply, getOrNull(0) is null, so no stickers load;
                    // selectedIndex 1 then matches no cell, so no check mark is drawn.
                    types.getOrNull(selectedIndex - 1)?.idValue?.let { loadStickers(it) }
                }
                .onFailure {
                    // On failure only the leading entry remains, selected, and the grid keeps a
                    // single RefineSticker, so its picker entry is still reachable.
                    typeAdapter.updateTypes(listOf(RefineStickerType()), selectedIndex = 0)
                    stickerAdapter.updateStickers(listOf(RefineSticker()))
                    ToastUtil.showToast(this@StickerCenterEditFragment, ObfuscateHelper.decode("", ""))
                }
        }
    }

    private fun loadStickers(typeId: Long) {
        // This is recorded before the request starts, so an earlier, slower reply that finishes
        // after a later selection fails the check in onSuccess.
        stickersTypeId = typeId
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching { repository.stickers(typeId) }
                .onSuccess { stickers ->
                    // a reply for a type no longer selected is dropped
                    if (typeId == stickersTypeId) stickerAdapter.updateStickers(listOf(RefineSticker()) + stickers)
                }
                .onFailure {
                    ToastUtil.showToast(this@StickerCenterEditFragment, ObfuscateHelper.decode("", ""))
                }
        }
    }

    private fun selectType(position: Int, item: RefineStickerType) {
        typeAdapter.setSelectedPosition(position)
        // A category with a null id loads nothing; it just collapses the grid.
        if (item.idValue == null) {
            binding.stickerEditItems.visibility = View.GONE
            binding.stickerEditCollapse.rotation = 180f
            return
        }
        binding.stickerEditItems.visibility = View.VISIBLE
        binding.stickerEditCollapse.rotation = 0f
        loadStickers(item.idValue!!)
    }

    private fun selectSticker(item: RefineSticker) {
        val source = item.urlValue
        // Entries with no URL are the ones drawn with the import icon in StickerAdapter.
        if (source.isNullOrBlank()) {
            // An empty entry opens the picker for a single image of the user's own
            ImageSelector.run {
                selectImages(requireActivity(),
                    maxNum = 1,
                    minNum = 1,
                    callback = { selection ->
                        val localPath = FileUtil.copyToCache(requireActivity(), selection.first())
                        loadStickerSource(localPath)
                    },
                    callCancel = {},
                    callError = {}
                )
            }
            return
        }
        loadStickerSource(source)
    }

    private fun loadStickerSource(source: String) {
        // A source that starts with either decoded prefix, ignoring case, is fetched through
        // Glide; anything else is treated as a file path.
        if (source.startsWith(ObfuscateHelper.decode("", ""), true) ||
            source.startsWith(ObfuscateHelper.decode("", ""), true)
        ) {
            // Glide.with(this) ties the request to this fragment's lifecycle. onLoadCleared does
            // nothing because the bitmap has already been handed to the sticker.
            Glide.with(this)
                .asBitmap()
                .load(source)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        addSticker(resource, source)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) = Unit
                })
            return
        }
        // decodeFile returns null for a missing or undecodable file, which leads to a toast and no
        // sticker.
        val bitmap = BitmapFactory.decodeFile(source)
        if (bitmap == null) {
            ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
            return
        }
        addSticker(bitmap, source)
    }

    private fun addSticker(bitmap: Bitmap, sourcePath: String) {
        val sticker = DrawableSticker(BitmapDrawable(resources, bitmap))
        // The source string is stored on the sticker along with its drawable.
        sticker.keepSourcePath(sourcePath)
        binding.stickerEditView.addSticker(sticker)
    }

    private fun saveComposite() {
        // The name joins a formatted date, the current epoch milliseconds and a decoded suffix,
        // inside a subfolder of filesDir; the result of mkdirs is not checked.
        val dir = File(requireContext().filesDir, ObfuscateHelper.decode("", "")).apply { mkdirs() }
        val file = File(
            dir,
            SimpleDateFormat(ObfuscateHelper.decode("", ""), Locale.US).format(Date()) + System.currentTimeMillis() + ObfuscateHelper.decode("", "")
        )
        // Only exceptions thrown by save reach onFailure. The file it returns is decoded again so
        // that FileUtil can copy it to the gallery.
        runCatching { binding.stickerEditView.save(file, requireActivity()) }
            .onSuccess {
                val bitmap = BitmapFactory.decodeFile(it.absolutePath)
                val savedUri = bitmap?.let { bitmap ->
                    with(FileUtil) { bitmap.saveImageToGallery(requireContext()) }
                }
                // A null Uri, from either a failed decode or a failed gallery copy, picks the
                // second message.
                if (savedUri != null) {
                    ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
                } else {
                    ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
                }
                // The decoded copy is needed only for the gallery export, so it is recycled right
                // after.
                bitmap?.recycle()
            }
            .onFailure {
                ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
            }
    }

    private fun showMenu(show: Boolean) {
        binding.stickerEditMenu.isVisible = show
        // Hiding the menu also closes the layer panel, so that panel never stays open without the
        // menu.
        if (!show) {
            binding.stickerEditLayerPanel.isVisible = false
        }
    }

    /**
     * Throws, with a decoded message, when used outside the view's lifetime, such as from a late
     * asynchronous callback.
     */
    private val binding get() = requireNotNull(_binding) { ObfuscateHelper.decode("", "") }

    /**
     * Inner so that binding a cell can use the fragment's helpers; click handling is passed back
     * to the fragment through onClick.
     */
    inner class TypeAdapter(
        private val onClick: (Int, RefineStickerType) -> Unit
    ) : RecyclerView.Adapter<TypeViewHolder>() {
        private var types = emptyList<RefineStickerType>()
        /**
         * -1 means no cell shows the check mark until updateTypes or setSelectedPosition sets a
         * position.
         */
        private var selectedPosition = -1

        val currentPosition: Int
            get() = selectedPosition

        /**
         * Replaces the whole list and rebinds every cell, because only the selection marker and
         * contents change.
         */
        fun updateTypes(newTypes: List<RefineStickerType>, selectedIndex: Int) {
            types = newTypes
            selectedPosition = selectedIndex
            notifyDataSetChanged()
        }

        fun setSelectedPosition(position: Int) {
            selectedPosition = position
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder {
            return TypeViewHolder(buildTypeCell(parent))
        }

        override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
            val item = types[position]
            // Entries with a null id show the fixed local icon instead of a remote image.
            if (item.idValue == null) {
                holder.iconView.setImageResource(R.drawable.refine_sticker_mine)
            } else {
                Glide.with(holder.iconView)
                    .load(item.coverInfoValue?.urlValue ?: item.iconValue)
                    .placeholder(R.drawable.refine_sticker_default)
                    .into(holder.iconView)
            }
            holder.checkView.visibility = if (position == selectedPosition) View.VISIBLE else View.INVISIBLE
            // The position captured here stays correct because every change to the list or the
            // selection rebinds all cells.
            holder.itemView.setOnClickListener { onClick(position, item) }
        }

        override fun getItemCount(): Int = types.size
    }

    inner class StickerAdapter(
        private val onClick: (RefineSticker) -> Unit
    ) : RecyclerView.Adapter<StickerViewHolder>() {
        private var stickers = emptyList<RefineSticker>()

        fun updateStickers(newStickers: List<RefineSticker>) {
            stickers = newStickers
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
            return StickerViewHolder(buildStickerCell(parent))
        }

        override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
            val item = stickers[position]
            if (item.urlValue.isNullOrBlank()) {
                holder.thumbView.setImageResource(R.drawable.refine_sticker_import)
            } else {
                Glide.with(holder.thumbView)
                    .load(item.urlValue)
                    .placeholder(R.drawable.refine_sticker_default)
                    .into(holder.thumbView)
            }
            // The badge is built into every cell but is always hidden here.
            holder.vipBadge.isVisible = false
            holder.itemView.setOnClickListener { onClick(item) }
        }

        override fun getItemCount(): Int = stickers.size
    }

    /**
     * The child indexes depend on the order used in buildTypeCell: the icon first, then the
     * underline. Reordering the addView calls there breaks these casts.
     */
    class TypeViewHolder(root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val iconView: ImageView = root.getChildAt(0) as ImageView
        val checkView: View = root.getChildAt(1)
    }

    class StickerViewHolder(root: FrameLayout) : RecyclerView.ViewHolder(root) {
        /**
         * The outer cell holds one rounded frame whose first child is the thumbnail and whose
         * second child is the badge, matching buildStickerCell.
         */
        private val frameView: FrameLayout = root.getChildAt(0) as FrameLayout
        val thumbView: ImageView = frameView.getChildAt(0) as ImageView
        val vipBadge: ImageView = frameView.getChildAt(1) as ImageView
    }

    private fun buildTypeCell(parent: ViewGroup): LinearLayout {
        val context = parent.context
        return LinearLayout(context).apply {
            // The cell is 53dp tall so that it fits the 52dp icon and the 1dp underline below it.
            layoutParams = RecyclerView.LayoutParams(dpToPx(52), dpToPx(53)).apply {
                setMargins(dpToPx(6), 0, dpToPx(6), 0)
            }
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER

            addView(ImageView(context).apply {
                layoutParams = LinearLayout.LayoutParams(dpToPx(52), dpToPx(52))
                setPadding(dpToPx(6), dpToPx(6), dpToPx(6), dpToPx(6))
                scaleType = ImageView.ScaleType.FIT_CENTER
            })
            // The underline is the check view: it is made visible only for the selected position.
            addView(View(context).apply {
                layoutParams = LinearLayout.LayoutParams(dpToPx(22), dpToPx(1))
                setBackgroundColor(Color.WHITE)
                visibility = View.INVISIBLE
            })
        }
    }

    private fun buildStickerCell(parent: ViewGroup): FrameLayout {
        val context = parent.context
        return FrameLayout(context).apply {
            // The 88dp cell height leaves a 5dp gap above and below the centred 78dp rounded
            // frame.
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, dpToPx(88))
            addView(FrameLayout(context).apply {
                layoutParams = FrameLayout.LayoutParams(dpToPx(78), dpToPx(78), Gravity.CENTER)
                background = GradientDrawable().apply {
                    cornerRadius = dpToPx(18).toFloat()
                    setColor(Color.rgb(39, 39, 39))
                }
                addView(ImageView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(dpToPx(52), dpToPx(52), Gravity.CENTER)
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                })
                addView(ImageView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(dpToPx(22), dpToPx(22), Gravity.END or Gravity.TOP).apply {
                        topMargin = dpToPx(5)
                        marginEnd = dpToPx(8)
                    }
                    setImageResource(R.drawable.refine_sticker_vip)
                    isVisible = false
                })
            })
        }
    }

    private fun dpToPx(value: Int): Int {
        // Adding 0.5 rounds to the nearest pixel; for example, 6dp at density 2.625 is 15.75, plus
        // 0.5 is 16.25, which becomes 16.
        return (value * resources.displayMetrics.density + 0.5f).toInt()
    }

    companion object {
        const val ARG_PHOTO_PATH = ""
        const val ARG_TYPE_ID = ""
        const val ARG_STICKER_URL = ""

        /**
         * A null typeId or stickerUrl is simply left out of the bundle, so the lazy readers fall
         * back to 0 and null; the keys here must stay in step with those readers.
         */
        fun launch(activity: MainActivity, photoPath: String, typeId: Long?, stickerUrl: String?) {
            activity.replaceContent(
                StickerCenterEditFragment().apply {
                    arguments = Bundle().apply {
                        putString(ObfuscateHelper.decode("", ""), photoPath)
                        if (typeId != null) {
                            putLong(ObfuscateHelper.decode("", "") + 1, typeId)
                        }
                        stickerUrl?.let { putString(ObfuscateHelper.decode("", "") + 2, it) }
                    }
                }
            )
        }
    }
}
