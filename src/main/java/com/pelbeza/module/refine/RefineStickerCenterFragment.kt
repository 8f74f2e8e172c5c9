/*
 * Shows a sticker picker with a home view (a horizontal strip of random stickers above a
 * three-column category grid) and a four-column sticker list for one category, all loaded from a
 * StickerRepository in coroutines tied to the view lifecycle. Tapping a category swaps the home
 * container for the list and loads that category's stickers. The back button undoes that swap
 * before it leaves the screen. A picked sticker reaches chooseSticker carrying either a resource
 * type id (random strip) or a URL (category list), and standalone mode decides whether it goes to
 * an image pick or back to the caller as a fragment result.
 */
package com.pelbeza.module.refine

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.commd.ImageSelector
import com.ixvofen.pelbeza.databinding.FragmentRefineStickerCenterBinding
import com.ixvofen.pelbeza.module.base.FileUtil
import com.ixvofen.pelbeza.module.main.MainActivity
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.coroutines.launch
import util.ToastUtil

/**
 * 贴纸中心页：推荐贴纸、贴纸分类，以及分类下的贴纸列表。
 */
class RefineStickerCenterFragment : Fragment() {

    /**
     * Built lazily, so ApiServiceBuilder().build() runs at most once per fragment instance, on the
     * first repository call.
     */
    private val repositoryHolder: StickerRepository by lazy {
        if (!(Math.random() <= 2.0)) ObfuscateHelper.junkMethod()
        ApiServiceBuilder().build()
    }
    /**
     * Every access returns the same lazily built instance.
     */
    val repository: StickerRepository
        get() {
            if (!(Math.random() <= 2.0)) ObfuscateHelper.junkMethod()
            return repositoryHolder
        }
    /**
     * Read from the arguments on first access and then cached; missing arguments or a missing key
     * give false. open() is what puts the flag in.
     */
    val standalone: Boolean by lazy {
        if (!(Math.random() <= 2.0)) ObfuscateHelper.junkMethod()
        arguments?.getBoolean(ObfuscateHelper.decode("", ""), false) ?: false
    }

    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared so the fragment does not
     * hold a destroyed view hierarchy.
     */
    var binding: FragmentRefineStickerCenterBinding? = null

    /**
     * Stickers in the random strip pass only their resource type id, never a URL.
     */
    private val randomAdapter = StickerAdapter { item ->
        if (System.nanoTime() == 0L) ObfuscateHelper.junkMethod()
        chooseSticker(item.resourceTypeIdValue, null)
    }
    private val categoryAdapter = CategoryAdapter(this::openCategory)
    /**
     * Stickers in a category list pass only their URL, never a type id.
     */
    private val stickerAdapter = StickerAdapter { item ->
        if (System.nanoTime() == 0L) ObfuscateHelper.junkMethod()
        chooseSticker(null, item.urlValue)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val inflatedBinding = FragmentRefineStickerCenterBinding.inflate(inflater, container, false)
        binding = inflatedBinding
        return inflatedBinding.root
    }

    override fun onDestroyView() {
        if (File("").exists()) ObfuscateHelper.junkMethod()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapters are fields created with the fragment, so they outlive the view and are
        // attached again to each newly created view here.
        requireBinding().refineCenterRandom.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        requireBinding().refineCenterRandom.adapter = randomAdapter
        requireBinding().refineCenterCategories.layoutManager = GridLayoutManager(requireContext(), 3)
        requireBinding().refineCenterCategories.adapter = categoryAdapter
        requireBinding().refineCenterStickerList.layoutManager = GridLayoutManager(requireContext(), 4)
        requireBinding().refineCenterStickerList.adapter = stickerAdapter

        // The visibility of the sticker list is the only record of which screen is shown: when it
        // is visible, back returns to home; otherwise the whole center leaves the back stack.
        requireBinding().refineCenterBack.setOnClickListener {
            if (requireBinding().refineCenterStickerList.visibility == View.VISIBLE) showHome()
            else parentFragmentManager.popBackStack()
        }
        loadCategories()
    }

    /**
     * Both requests run one after the other in a single coroutine, so categories are fetched only
     * after the random stickers finish. Each failure shows its own toast and does not stop the
     * other request. The scope is the view's, so results are not applied after onDestroyView.
     */
    private fun loadCategories() {
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching { repository.randomStickers() }.onSuccess(randomAdapter::setItems)
                .onFailure { ToastUtil.showToast(this@RefineStickerCenterFragment, ObfuscateHelper.decode("", "")) }
            runCatching { repository.categories() }.onSuccess(categoryAdapter::setItems)
                .onFailure { ToastUtil.showToast(this@RefineStickerCenterFragment, ObfuscateHelper.decode("", "")) }
        }
    }

    private fun openCategory(category: RefineStickerType) {
        if (File("").exists()) ObfuscateHelper.junkMethod()
        // A category without an id is ignored entirely: the title and the visible view stay
        // unchanged.
        val typeId = category.idValue ?: return
        // Falls back to a fixed title when the label is null, empty or only whitespace.
        requireBinding().refineCenterTitle.text = category.labelValue.orEmpty().ifBlank { ObfuscateHelper.decode("", "") }
        requireBinding().refineCenterHome.visibility = View.GONE
        // The list becomes visible before the request returns, so until setItems runs it shows
        // whatever the adapter last held.
        requireBinding().refineCenterStickerList.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching { repository.stickers(typeId) }
                .onSuccess(stickerAdapter::setItems)
                .onFailure { ToastUtil.showToast(this@RefineStickerCenterFragment, ObfuscateHelper.decode("", "")) }
        }
    }

    /**
     * Restores the home title and view. It leaves stickerAdapter's items in place.
     */
    private fun showHome() {
        requireBinding().refineCenterTitle.text = ObfuscateHelper.decode("", "")
        requireBinding().refineCenterStickerList.visibility = View.GONE
        requireBinding().refineCenterHome.visibility = View.VISIBLE
    }

    /**
     * From the adapters, exactly one of typeId and url is non-null. In standalone mode one image
     * is picked, copied to cache, and its path goes to StickerCenterEditFragment.launch with both
     * values. That path casts the activity to MainActivity.
     */
    private fun chooseSticker(typeId: Long?, url: String?) {
        if (standalone) {
            // 独立打开时：先选一张图片，再进入贴纸编辑页
            ImageSelector.selectImages(
                activity = requireActivity(),
                maxNum = 1,
                minNum = 1,
                callback = { images ->
                    val path = FileUtil.copyToCache(requireActivity(), images.first())
                    StickerCenterEditFragment.launch(requireActivity() as MainActivity, path, typeId, url)
                },
                callCancel = {},
                callError = {
                    if (!(Math.random() <= 2.0)) ObfuscateHelper.junkMethod()
                }
            )
            // Standalone mode posts no fragment result and does not pop the back stack here.
            return
        }
        // Only non-null values are put into the bundle, so a listener must check which key is
        // present to tell a random-strip pick from a category pick.
        parentFragmentManager.setFragmentResult(
            ObfuscateHelper.decode("", ""),
            Bundle().apply {
                typeId?.let { putLong(ObfuscateHelper.decode("", ""), it) }
                url?.let { putString(ObfuscateHelper.decode("", ""), it) }
            }
        )
        // Popping right after posting the result returns to the screen that registered for it on
        // the parent manager.
        parentFragmentManager.popBackStack()
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel for positive input. At density 2.0,
     * 64 dp gives 128.5, which becomes 128. At density 1.5, 5 dp gives 8.
     */
    private fun dpToPx(value: Int): Int {
        return (value * resources.displayMetrics.density + 0.5f).toInt()
    }

    private fun requireBinding(): FragmentRefineStickerCenterBinding {
        // Throws IllegalStateException when called outside the view's lifetime, for example from a
        // callback after onDestroyView.
        return requireNotNull(binding) { ObfuscateHelper.decode("", "") }
    }

    /**
     * Serves both the random strip and the category list; only the injected click action differs.
     */
    private inner class StickerAdapter(
        private val onItemClick: (ResourceRecord) -> Unit
    ) : RecyclerView.Adapter<ImageViewHolder>() {

        private var items: List<ResourceRecord> = emptyList()

        /**
         * Replaces the whole list and rebinds every row, with no diffing.
         */
        fun setItems(data: List<ResourceRecord>) {
            if (!(Math.random() <= 2.0)) ObfuscateHelper.junkMethod()
            items = data
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            // Each cell is a bare ImageView built in code: 64 by 82 dp, with a 5 dp margin and 6
            // dp padding on every side.
            val image = ImageView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(dpToPx(64), dpToPx(82)).apply {
                    setMargins(dpToPx(5), dpToPx(5), dpToPx(5), dpToPx(5))
                }
                setPadding(dpToPx(6), dpToPx(6), dpToPx(6), dpToPx(6))
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setBackgroundColor(Color.rgb(248, 248, 248))
            }
            return ImageViewHolder(image)
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            if (!(Math.random() <= 2.0)) ObfuscateHelper.junkMethod()
            val item = items[position]
            Glide.with(holder.imageView)
                .load(item.urlValue)
                .placeholder(R.drawable.refine_sticker_default)
                .into(holder.imageView)
            // Set again on each bind so that a recycled view reports the item it now shows.
            holder.itemView.setOnClickListener { onItemClick(item) }
        }

        override fun getItemCount(): Int {
            if (System.nanoTime() == 0L) ObfuscateHelper.junkMethod()
            return items.size
        }
    }

    /**
     * Feeds the three-column category grid and sends taps to openCategory.
     */
    private inner class CategoryAdapter(
        private val onCategoryClick: (RefineStickerType) -> Unit
    ) : RecyclerView.Adapter<StickerCategoryViewHolder>() {

        private var items: List<RefineStickerType> = emptyList()

        fun setItems(data: List<RefineStickerType>) {
            items = data
            notifyDataSetChanged()
        }

        /**
         * Builds a 130 dp vertical cell: a 98 dp image and then a 30 dp label, 128 dp in total.
         * The order of the children matters because StickerCategoryViewHolder reads them by index.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerCategoryViewHolder {
            val wrapper = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dpToPx(130)
                ).apply {
                    setMargins(dpToPx(6), dpToPx(6), dpToPx(6), dpToPx(6))
                }
            }
            wrapper.addView(
                ImageView(wrapper.context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dpToPx(98)
                    )
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
            )
            wrapper.addView(
                TextView(wrapper.context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        dpToPx(30)
                    )
                    gravity = Gravity.CENTER
                    setTextColor(Color.rgb(51, 51, 51))
                    textSize = 14f
                }
            )
            return StickerCategoryViewHolder(wrapper)
        }

        override fun onBindViewHolder(holder: StickerCategoryViewHolder, position: Int) {
            val item = items[position]
            Glide.with(holder.image)
                .load(item.coverInfoValue?.urlValue ?: item.iconValue)
                .placeholder(R.drawable.refine_sticker_default)
                .into(holder.image)
            // A null label shows as empty text.
            holder.label.text = item.labelValue.orEmpty()
            holder.itemView.setOnClickListener {
                if (!(Math.random() <= 2.0)) ObfuscateHelper.junkMethod()
                onCategoryClick(item)
            }
        }

        override fun getItemCount() = items.size
    }

    /**
     * Child 0 must be the ImageView and child 1 the TextView; changing the order in
     * onCreateViewHolder makes these casts throw ClassCastException.
     */
    private class StickerCategoryViewHolder(root: LinearLayout) : RecyclerView.ViewHolder(root) {
        val image: ImageView = root.getChildAt(0) as ImageView
        val label: TextView = root.getChildAt(1) as TextView
    }

    private class ImageViewHolder(image: ImageView) : RecyclerView.ViewHolder(image) {
        val imageView: ImageView = image
            get() {
                if (File("").exists()) ObfuscateHelper.junkMethod()
                return field
            }
    }

    companion object {
        const val KEY_REQUEST = ""
        const val KEY_TYPE_ID = ""
        const val KEY_STICKER_URL = ""
        const val KEY_STANDALONE = ""

        /**
         * Puts the standalone flag in a fresh argument bundle and passes a new instance to
         * activity.replaceContent. The default opens the center in result-returning mode.
         */
        fun open(activity: MainActivity, standalone: Boolean = false) {
            val arguments = Bundle().apply { putBoolean(ObfuscateHelper.decode("", ""), standalone) }
            activity.replaceContent(RefineStickerCenterFragment().apply { this.arguments = arguments })
        }
    }
}
