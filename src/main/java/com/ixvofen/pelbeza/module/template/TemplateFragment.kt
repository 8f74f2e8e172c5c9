/*
 * Shows templates by category. A row of chip buttons, one per catalog tag, picks the category, and
 * a container below lists a card for each template in that category. Each card's cover opens the
 * template, and its star toggles a favorite. One field holds the selected category, and the chip
 * listener, the grid builder and the choose button all read it. Switching category restyles every
 * chip, rebuilds the cards and then requests an interstitial ad. Opening a template passes a
 * first-use check before the item goes to the template-use page.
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
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.commd.AdDisplayHelper
import com.ixvofen.pelbeza.commd.showInterstitialAd
import com.ixvofen.pelbeza.module.main.MainActivity

class TemplateFragment : Fragment() {

    companion object {
        const val ARG_CATEGORY = ""

        /**
         * Puts the category into the fragment's arguments before showing it. A MainActivity swaps
         * the fragment in itself. A Fragment caller replaces the window's content container. Any
         * other argument type matches no branch, so the fragment is built but never shown.
         */
        fun showCategory(any: Any, category: String = ObfuscateHelper.decode("", "")) {
            val f = TemplateFragment().apply {
                arguments = Bundle().apply { putString(ObfuscateHelper.decode("", ""), category) }
            }
            // Adding to the back stack lets Back return to the caller. commitAllowingStateLoss
            // lets the commit run even after state is saved, though the change may then be lost on
            // restore.
            when (any) {
                is MainActivity -> any.replaceContent(f)
                is Fragment -> any.parentFragmentManager.beginTransaction()
                    .replace(android.R.id.content, f)
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Holds the current selection. It stays empty until onViewCreated fills it, so the chips, grid
     * and choose button all depend on that step running first.
     */
    private var category: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_template, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // an empty or missing argument falls back to the default category
        category = (arguments?.getString(ObfuscateHelper.decode("", "")) ?: "").ifEmpty { ObfuscateHelper.decode("", "") }

        // This is the chip container, not a text view. The chip listener walks its children to
        // restyle them.
        val categoryText = view.findViewById<LinearLayout>(R.id.template_categories)
        val hint = view.findViewById<TextView>(R.id.template_hint)
        val grid = view.findViewById<LinearLayout>(R.id.template_grid)
        hint.text = category + ObfuscateHelper.decode("", "")

        // build tag chips
        for (tag in TemplateCatalog.tags) {
            val chip = Button(requireContext()).apply {
                text = tag
                isAllCaps = false
                // The selected chip gets white text on a pink background, and the others get dark
                // gray text on white.
                setTextColor(if (tag == category) Color.WHITE else Color.DKGRAY)
                val bg = GradientDrawable().apply {
                    cornerRadius = 28f
                    setColor(if (tag == category) Color.rgb(245, 95, 175) else Color.WHITE)
                }
                background = bg
                setOnClickListener {
                    // Tapping the already selected chip returns here, so there is no rebuild and
                    // no ad.
                    if (tag == category) return@setOnClickListener
                    category = tag
                    hint.text = category + ObfuscateHelper.decode("", "")
                    // update chip styles
                    for (i in 0 until categoryText.childCount) {
                        // Children that are not Buttons are skipped. A chip counts as selected
                        // when its text equals the category.
                        val btn = categoryText.getChildAt(i) as? Button ?: continue
                        val sel = btn.text.toString() == category
                        btn.setTextColor(if (sel) Color.WHITE else Color.DKGRAY)
                        (btn.background as? GradientDrawable)?.setColor(if (sel) Color.rgb(245, 95, 175) else Color.WHITE)
                    }
                    populateGrid(grid)
                    // An ad is requested only after a real switch, and only once the new cards are
                    // in place.
                    requireActivity().showInterstitialAd(ObfuscateHelper.decode("", ""))
                }
            }
            categoryText.addView(chip)
        }

        // Fills the cards for the starting category once all the chips exist.
        populateGrid(grid)

        view.findViewById<View>(R.id.template_choose).setOnClickListener {
            // pick the first item from current category
            val item = TemplateCatalog.templates.firstOrNull { it.category == category }
            // If the current category has no template, the tap does nothing.
            if (item != null) openTemplate(item)
        }
    }

    private fun populateGrid(grid: LinearLayout) {
        // Clears the old cards first, so repeated calls after a chip switch or a star toggle don't
        // stack duplicates.
        grid.removeAllViews()
        // Keeps the catalog's order. A category with no templates leaves the container empty.
        val list = TemplateCatalog.templates.filter { it.category == category }
        for (t in list) {
            val card = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
            }
            val frame = FrameLayout(requireContext())
            val cover = ImageView(requireContext()).apply {
                setImageResource(t.cover)
                scaleType = ImageView.ScaleType.CENTER_CROP
                contentDescription = t.name
                setOnClickListener { openTemplate(t) }
            }
            frame.addView(cover, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

            val star = ImageView(requireContext()).apply {
                setImageResource(
                    if (FavoriteStore.isFavorite(requireContext(), t.name)) android.R.drawable.btn_star_big_on
                    else android.R.drawable.btn_star_big_off
                )
                setBackgroundColor(0x99FFFFFF.toInt())
                // Sizes are dp values times the display density. For example, 6 dp at density 2.0
                // gives 12 px of padding.
                setPadding((6 * resources.displayMetrics.density).toInt(), (6 * resources.displayMetrics.density).toInt(), (6 * resources.displayMetrics.density).toInt(), (6 * resources.displayMetrics.density).toInt())
                contentDescription = if (FavoriteStore.isFavorite(requireContext(), t.name)) ObfuscateHelper.decode("", "") + t.name else "" + t.name
                setOnClickListener {
                    // toggleFavorite returns the new state, which picks the toast text. The cards
                    // are then rebuilt so the star image shows the stored value.
                    val on = FavoriteStore.toggleFavorite(requireContext(), t.name)
                    showToast(ObfuscateHelper.decode(if (on) "" else "", ""))
                    populateGrid(grid)
                }
            }
            val lp = FrameLayout.LayoutParams(
                (36 * frame.resources.displayMetrics.density).toInt(),
                (36 * frame.resources.displayMetrics.density).toInt(),
                Gravity.END or Gravity.TOP
            )
            lp.topMargin = (8 * frame.resources.displayMetrics.density).toInt()
            lp.marginEnd = (8 * frame.resources.displayMetrics.density).toInt()
            frame.addView(star, lp)

            // Each cover is 180 by 240 dp. At density 3.0 that is 540 by 720 px.
            val w = (180 * resources.displayMetrics.density).toInt()
            val h = (240 * resources.displayMetrics.density).toInt()
            val itemLp = LinearLayout.LayoutParams(w, h)
            itemLp.marginEnd = (12 * resources.displayMetrics.density).toInt()
            card.addView(frame, itemLp)

            val label = TextView(requireContext()).apply {
                text = t.name
                setTextColor(Color.DKGRAY)
                textSize = 14f
                setPadding(0, 6, 0, 0)
            }
            card.addView(label)
            grid.addView(card)
        }
    }

    private fun openTemplate(item: TemplateInfo) {
        // The block runs only through the first-use check. The host activity must be a
        // MainActivity, or the cast throws.
        AdDisplayHelper.launchFirstUseChecked(requireActivity()) {
            TemplateUseFragment.open(requireActivity() as MainActivity, item, false)
        }
    }

    private fun showToast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }
}
