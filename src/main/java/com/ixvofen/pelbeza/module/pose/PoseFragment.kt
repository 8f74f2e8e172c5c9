/*
 * Shows a grid of pose guide images, filtered by a row of category tabs. Tapping an image opens
 * Take1Fragment in image mode with that drawable as the pose guide. onViewCreated builds one tab
 * per category and then calls selectCategory, which restyles the tabs and gives PoseAdapter a
 * fresh list of drawable ids to rebind the grid. The ids are looked up by name at run time through
 * resources.getIdentifier, so only drawables whose composed names exist appear. The adapter must
 * exist before the first selectCategory call, because that call writes to it.
 */
package com.ixvofen.pelbeza.module.pose

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.module.main.MainActivity
import com.ixvofen.pelbeza.module.take1.Take1Fragment
import com.ixvofen.pelbeza.module.main.MainDataVm

class PoseFragment : Fragment() {
    private lateinit var adapter: PoseAdapter
    /**
     * Each pair holds a key used to look up drawables and a tab label. The first entry is the
     * combined view, and its key is left out of categoryNames.
     */
    private val categories = listOf(
        "all" to "", "" to "", "" to "",
        "" to "", "" to "", "" to "",
        "" to "", "" to ""
    )
    /**
     * These are the keys of every category except the first. When the combined view is chosen, the
     * grid merges all of these categories in list order.
     */
    private val categoryNames: List<String> = categories.drop(1).map { it.first }
    /**
     * Tabs are filled in the same order as categories, so a tab's position here matches the index
     * given to selectCategory.
     */
    private val tabs = mutableListOf<TabItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_pose, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val window = requireActivity().window
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            )
        view.findViewById<View>(R.id.pose_back).setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Each grid tap passes the tapped drawable id on as the pose guide.
        adapter = PoseAdapter { resId -> Take1Fragment.launch(requireActivity(), MainDataVm.TYPE_IMAGE, poseGuide = resId) }
        view.findViewById<RecyclerView>(R.id.pose_list).apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = this@PoseFragment.adapter
            clipToPadding = false
        }

        val tabRow = view.findViewById<LinearLayout>(R.id.pose_tabs)
        // Each tab's click handler captures its own key and position, so the highlight and the
        // content stay in step.
        categories.forEachIndexed { index, category ->
            createTab(category.second).also { tab ->
                tab.root.setOnClickListener { selectCategory(category.first, index) }
                tabRow.addView(tab.root)
                tabs.add(tab)
            }
        }
        // Tab 0 is highlighted at startup. Which drawables load depends on whether this key
        // matches the one that getPoseResIds treats as all categories.
        selectCategory(ObfuscateHelper.decode("", ""), 0)
    }

    private fun createTab(name: String): TabItem {
        val root = FrameLayout(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp(34))
            setPadding(dp(10), 0, dp(10), 0)
            minimumWidth = dp(52)
            foregroundGravity = Gravity.CENTER
        }
        val label = TextView(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
            gravity = Gravity.CENTER
            textSize = 14f
            text = name
        }
        val indicator = View(requireContext()).apply {
            layoutParams = FrameLayout.LayoutParams(dp(10), dp(3), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            setBackgroundResource(R.drawable.pose_tab_indicator)
            visibility = View.INVISIBLE
        }
        root.addView(label)
        root.addView(indicator)
        return TabItem(root, label, indicator)
    }

    /**
     * This runs on every tab click. It restyles every tab, so no earlier selection needs to be
     * remembered, and then replaces the adapter's list.
     */
    private fun selectCategory(category: String, selectedIndex: Int) {
        tabs.forEachIndexed { index, tab ->
            val selected = index == selectedIndex
            tab.label.setTextColor(if (selected) Color.BLACK else Color.rgb(146, 146, 152))
            tab.label.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
            // The selected label grows from 14 to 18 sp, which can widen its tab because the tab
            // width is WRAP_CONTENT.
            tab.label.textSize = if (selected) 18f else 14f
            tab.indicator.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        }
        adapter.imageIds = getPoseResIds(category)
    }

    private fun getPoseResIds(category: String): List<Int> {
        // When the key matches the combined value, every category in categoryNames is searched.
        // Otherwise only the given category is searched.
        val categoryList = if (category == ObfuscateHelper.decode("", "")) categoryNames else listOf(category)
        // For each prefix, suffixes 1 to 8 are tried, and only names that resolve are kept, since
        // getIdentifier returns 0 for unknown names. For example, a category that has drawables
        // for indices 1 to 5 adds 5 ids.
        return categoryList.flatMap { prefix ->
            (1..8).mapNotNull { index ->
                resources.getIdentifier(
                    resources.getResourceTypeName(R.drawable.pose_tab_indicator) + "/" + ObfuscateHelper.decode("", "") + prefix + "" + index,
                    ObfuscateHelper.decode("", ""),
                    requireContext().packageName
                ).takeIf { it != 0 }
            }
        }
    }

    /**
     * Converts dp to pixels and truncates the result. For example, 34 dp at density 2.75 is 93.5,
     * which becomes 93.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    private data class TabItem(val root: View, val label: TextView, val indicator: View)

    private class PoseAdapter(private val onClick: (Int) -> Unit) : RecyclerView.Adapter<PoseAdapter.PoseHolder>() {
        // Every assignment redraws the whole grid, because lists from different categories share
        // no positions.
        var imageIds: List<Int> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoseHolder =
            PoseHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_pose, parent, false))

        override fun onBindViewHolder(holder: PoseHolder, position: Int) {
            val resId = imageIds[position]
            holder.image.setImageResource(resId)
            // The click handler captures the id from this binding, so a recycled holder reports
            // the image it shows now.
            holder.itemView.setOnClickListener { onClick(resId) }
        }

        override fun getItemCount(): Int = imageIds.size

        class PoseHolder(view: View) : RecyclerView.ViewHolder(view) {
            val image: ImageView = view.findViewById(R.id.pose_item_image)
        }
    }

    companion object {
        /**
         * Puts a new PoseFragment into MainActivity's content through replaceContent.
         */
        fun showIn(activity: MainActivity) {
            activity.replaceContent(PoseFragment())
        }
    }
}
