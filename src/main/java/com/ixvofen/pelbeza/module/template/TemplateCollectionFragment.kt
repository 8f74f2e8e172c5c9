/*
 * Shows the user's favorited templates for one selected category, as a row of category chips above
 * a two-column grid of cards. onViewCreated stores the root view and calls refresh, which rebuilds
 * both the chips and the grid from TemplateCatalog and FavoriteStore every time; onResume repeats
 * this whenever a view exists, and onDestroyView clears the stored view so refresh then does
 * nothing. Tapping a chip changes the selected category and refreshes, and tapping a card's star
 * toggles its favorite and refreshes. Tapping a card passes through
 * AdDisplayHelper.launchFirstUseChecked before opening TemplateUseFragment.
 */
package com.ixvofen.pelbeza.module.template

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.commd.AdDisplayHelper
import com.ixvofen.pelbeza.module.main.MainActivity
import java.io.File

class TemplateCollectionFragment : Fragment() {

    /**
     * Starts at the first catalog tag, so an empty tags list makes first() throw when the fragment
     * is constructed; the value lives only in this field and is not written to saved state.
     */
    private var category = TemplateCatalog.tags.first()
    /**
     * Set only between onViewCreated and onDestroyView; refresh uses it as the sign that a view
     * can be rebound.
     */
    private var rootView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        return inflater.inflate(
            R.layout.fragment_template_collection,
            container,
            false
        )
    }

    override fun onDestroyView() {
        // Clearing this before super means any later refresh, from onResume or a pending click,
        // returns early instead of touching a destroyed view.
        rootView = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding on resume picks up favorite changes made while this fragment was not in
        // front.
        if (rootView != null) {
            refresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        rootView = view

        view.findViewById<View>(R.id.action_collection_back).setOnClickListener {
            requireActivity().onBackPressed()
        }

        refresh()
    }

    fun refresh() {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        val root = rootView ?: return
        // Chips are rebound as well as the grid because the highlight depends on the current
        // category.
        bindCategories(root)
        bindCollection(root)
    }

    fun bindCategories(root: View) {
        val categories = root.findViewById<LinearLayout>(R.id.collection_categories)
        // Without removing the old chips, each refresh would append a second full set.
        categories.removeAllViews()

        TemplateCatalog.tags.forEach { tag ->
            val item = Button(requireContext()).apply {
                text = tag
                isAllCaps = false
                textSize = 13f
                minWidth = 0
                minHeight = 0
                gravity = Gravity.CENTER
                setPadding(dp(10), 0, dp(10), 0)
                setTextColor(if (tag == category) Color.WHITE else Color.DKGRAY)
                background = GradientDrawable().apply {
                    cornerRadius = dp(18).toFloat()
                    setColor(if (tag == category) Color.rgb(245, 95, 175) else Color.WHITE)
                }
                setOnClickListener {
                    // Updating the field before refresh makes both the highlight and the filtered
                    // grid follow the tapped tag.
                    category = tag
                    refresh()
                }
            }

            categories.addView(
                item,
                LinearLayout.LayoutParams(dp(96), dp(38)).apply {
                    marginEnd = dp(10)
                }
            )
        }
    }

    fun bindCollection(root: View) {
        val grid = root.findViewById<LinearLayout>(R.id.collection_grid)
        val empty = root.findViewById<TextView>(R.id.collection_empty)

        val favorites = FavoriteStore.getFavorites(requireContext())
        // A template is shown only if it is in the selected category and its title is in the
        // favorites set, so templates sharing a title share one favorite state.
        val templates = TemplateCatalog.templates.filter {
            it.categoryName == category && favorites.contains(it.title)
        }

        grid.removeAllViews()
        empty.visibility = if (templates.isEmpty()) View.VISIBLE else View.GONE

        // Pairs templates into rows; five matches give rows of sizes 2, 2 and 1.
        templates.chunked(2).forEach { rowItems ->
            val row = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.TOP
            }

            rowItems.forEachIndexed { index, item ->
                val itemView = createItemView(item)
                val params = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    1f
                ).apply {
                    // Only the second card in a row gets a start margin, so the gap sits between
                    // cards and not at the row's edge.
                    if (index > 0) marginStart = dp(12)
                }
                row.addView(itemView, params)
            }

            // A lone last card is paired with a weighted Space of equal weight and margin, so it
            // keeps half the row width instead of stretching across it.
            if (rowItems.size == 1) {
                val placeholder = Space(requireContext())
                val params = LinearLayout.LayoutParams(0, 1, 1f).apply {
                    marginStart = dp(12)
                }
                row.addView(placeholder, params)
            }

            grid.addView(
                row,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    bottomMargin = dp(14)
                }
            )
        }
    }

    fun createItemView(item: TemplateInfo): View {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        val root = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            isClickable = true
            isFocusable = true
            setOnClickListener {
                AdDisplayHelper.launchFirstUseChecked(
                    requireActivity()
                ) {
                    TemplateUseFragment.open(
                        requireActivity() as MainActivity,
                        item,
                        false
                    )
                }
            }
        }

        val preview = FrameLayout(requireContext())

        preview.addView(
            ImageView(requireContext()).apply {
                setImageResource(item.coverResId)
                scaleType = ImageView.ScaleType.CENTER_CROP
                contentDescription = item.title
            },
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        )

        val favorite = ImageView(requireContext()).apply {
            // Every card built here is already a favorite, so the star is always drawn in its on
            // state.
            setImageResource(android.R.drawable.btn_star_big_on)
            setBackgroundColor(0x99FFFFFF.toInt())
            setPadding(dp(6), dp(6), dp(6), dp(6))
            contentDescription = ObfuscateHelper.decode("", "") + item.title
            setOnClickListener {
                // Because the grid lists only favorites, toggling here and refreshing removes the
                // card at once when it is unstarred.
                FavoriteStore.toggleFavorite(requireContext(), item.title)
                refresh()
            }
        }

        preview.addView(
            favorite,
            FrameLayout.LayoutParams(dp(36), dp(36), Gravity.TOP or Gravity.END).apply {
                topMargin = dp(8)
                marginEnd = dp(8)
            }
        )

        root.addView(
            preview,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dp(210)
            )
        )

        root.addView(
            TextView(requireContext()).apply {
                text = item.title
                setTextColor(Color.rgb(45, 41, 45))
                textSize = 14f
                setPadding(0, dp(7), 0, 0)
            }
        )

        return root
    }

    fun dp(value: Int): Int {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        // Truncates toward zero: 10 at density 2.75 gives 27.5, which becomes 27. Reading
        // resources needs the fragment to be attached.
        return (value * resources.displayMetrics.density).toInt()
    }

    companion object {
        /**
         * A MainActivity host swaps in the new fragment directly; a Fragment host uses its
         * activity only if that activity is a MainActivity, and requireActivity throws if that
         * fragment is detached. Any other host is ignored and the new fragment is dropped.
         */
        fun show(host: Any) {
            val fragment = TemplateCollectionFragment()

            when (host) {
                is MainActivity -> {
                    host.replaceContent(fragment)
                }
                is Fragment -> {
                    (host.requireActivity() as? MainActivity)?.replaceContent(fragment)
                }
            }
        }
    }
}
