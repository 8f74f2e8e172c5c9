/*
 * Drives the template pages through MainActivity with AppDriver: the category page, the
 * single-template page and the favourites page. Each step clicks a view found by id or by child
 * index, then idles the main looper so navigation and rebinding finish. It then reads
 * FavoriteStore or the fragment now in the content area. The child indices follow the card layout.
 * A card's child 0 is a group whose child 0 opens the template and whose child 1 stars it. The
 * card's child 1 is the name label.
 */
package com.ixvofen.pelbeza.module.template

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.module.AppDriver
import com.ixvofen.pelbeza.module.main.MainActivity
import com.pelbeza.module.refine.RefineEditFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import android.app.ActivityManager
import android.content.pm.ConfigurationInfo
import android.graphics.Color
import org.robolectric.Shadows.shadowOf

/** Templates by category, one template (favourite, apply), favourites page. */
@RunWith(RobolectricTestRunner::class)
class TemplatePagesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The templates of tags[1] in catalog order. The grid is expected to show them in that same
     * order.
     */
    private val selfies = TemplateCatalog.templates.filter { it.category == TemplateCatalog.tags[1] }

    /**
     * Casts every direct child of the LinearLayout with the given id to ViewGroup. A child that is
     * not a ViewGroup makes the cast throw and fails the test.
     */
    private fun cards(main: MainActivity, id: Int) = main.findViewById<LinearLayout>(id).let { grid -> (0 until grid.childCount).map { grid.getChildAt(it) as ViewGroup } }

    @Test
    fun categoryPageStarsATemplateAndOpensIt() {
        val (main, _) = AppDriver.startMain()
        TemplateFragment.showCategory(main, TemplateCatalog.tags[1])
        AppDriver.idle()
        var cards = cards(main, R.id.template_grid)
        // tags[1] has four cards, and the next assertion also requires their labels to be in
        // catalog order.
        assertEquals(4, cards.size)
        assertEquals(selfies.map { it.name }, cards.map { (it.getChildAt(1) as TextView).text.toString() })

        // the star of the second card keeps that template, and only it, as a favourite
        ((cards[1].getChildAt(0) as ViewGroup).getChildAt(1)).performClick()
        // Idled so the click's write to FavoriteStore has run before the set is read. The set must
        // hold that name alone.
        AppDriver.idle()
        assertEquals(setOf(selfies[1].name), FavoriteStore.getFavorites(app))

        // another tag shows its own four templates
        val chips = main.findViewById<LinearLayout>(R.id.template_categories)
        (chips.getChildAt(2) as Button).performClick()
        AppDriver.idle()
        cards = cards(main, R.id.template_grid)
        assertEquals(TemplateCatalog.templates.filter { it.category == TemplateCatalog.tags[2] }.map { it.name },
            cards.map { (it.getChildAt(1) as TextView).text.toString() })

        ((cards[3].getChildAt(0) as ViewGroup).getChildAt(0)).performClick()
        AppDriver.idle()
        val use = AppDriver.content(main) as TemplateUseFragment
        assertEquals(TemplateCatalog.templates.filter { it.category == TemplateCatalog.tags[2] }[3].title,
            use.requireView().findViewById<TextView>(R.id.template_use_name).text.toString())
    }

    @Test
    fun templatePageTogglesTheFavouriteAndAppliesTheTemplateToAPhoto() {
        val (main, _) = AppDriver.startMain()
        // One cyan photo named face goes into the gallery, so the picker opened by apply has
        // exactly one item, at index 0.
        AppDriver.addPhoto(AppDriver.solid(Color.CYAN), "face")
        // the editor's preview is a GL view
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        val template = selfies[2]
        TemplateUseFragment.open(main, template, false)
        AppDriver.idle()
        // The collect button toggles: the first click adds the title, and the second removes it
        // again, which leaves the favourites empty.
        main.findViewById<View>(R.id.template_use_collect).performClick()
        assertTrue(FavoriteStore.isFavorite(app, template.title))
        main.findViewById<View>(R.id.template_use_collect).performClick()
        assertTrue(FavoriteStore.getFavorites(app).isEmpty())

        // Apply opens the photo picker; picking item 0 opens RefineEditFragment with this template
        // among its arguments.
        main.findViewById<View>(R.id.template_use_apply).performClick()
        AppDriver.pick(main, 0)
        val editor = AppDriver.content(main) as RefineEditFragment
        assertEquals(template, editor.requireArguments().get(com.ahzy.plugin.utils.ObfuscateHelper.decode("", "") + 1))
    }

    @Test
    fun favouritesPageListsByCategoryUnstarsAndOpens() {
        val (main, _) = AppDriver.startMain()
        val hot = TemplateCatalog.templates.first { it.category == TemplateCatalog.tags[0] }
        // Each title is new, so each toggle adds it. Before the page opens there are three
        // favourites across two tags: one in tags[0] and two in tags[1].
        FavoriteStore.toggleFavorite(app, hot.title)
        FavoriteStore.toggleFavorite(app, selfies[0].title)
        FavoriteStore.toggleFavorite(app, selfies[3].title)
        TemplateCollectionFragment.show(main)
        AppDriver.idle()
        val empty = main.findViewById<View>(R.id.collection_empty)
        // Gathers the title labels of the cards in every row of the grid. Row children that are
        // not LinearLayouts are skipped by filterIsInstance.
        fun shown() = cards(main, R.id.collection_grid).flatMap { row -> (0 until row.childCount).map { row.getChildAt(it) } }
            .filterIsInstance<LinearLayout>().map { ((it.getChildAt(1)) as TextView).text.toString() }
        // The page starts on its first category, so only the tags[0] favourite is listed.
        assertEquals(listOf(hot.title), shown())

        (main.findViewById<LinearLayout>(R.id.collection_categories).getChildAt(1) as Button).performClick()
        assertEquals(listOf(selfies[0].title, selfies[3].title), shown())
        // unstar the first: the page keeps the other
        val first = cards(main, R.id.collection_grid)[0].getChildAt(0) as ViewGroup
        ((first.getChildAt(0) as ViewGroup).getChildAt(1)).performClick()
        assertEquals(listOf(selfies[3].title), shown())
        // One favourite is left, so the empty view stays hidden.
        assertEquals(View.GONE, empty.visibility)

        // A click on the remaining card itself, not its star, opens that template's page.
        cards(main, R.id.collection_grid)[0].getChildAt(0).performClick()
        AppDriver.idle()
        assertEquals(selfies[3].title, main.findViewById<TextView>(R.id.template_use_name).text.toString())
    }
}
