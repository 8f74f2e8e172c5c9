/*
 * Checks the pet album flow both on screen and in AlbumCardStore: creating an album with a gallery
 * photo, editing it, opening its detail, and deleting it after confirmation. Each UI step taps
 * through a MainActivity built by the test, then reads either the page index or what
 * AlbumCardStore.loadAlbums returns, so the store is what proves a save or a delete happened. The
 * last test works on the store alone, showing that removing an album clears the link on the cards
 * that pointed to it and keeps the others.
 */
package com.ixvofen.pelbeza.module.design

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.module.design.Design.app
import com.ixvofen.pelbeza.module.design.Design.idle
import com.ixvofen.pelbeza.module.design.Design.page
import com.ixvofen.pelbeza.module.design.Design.tap
import com.ixvofen.pelbeza.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Pet albums: list, create, edit, detail, delete. */
@RunWith(RobolectricTestRunner::class)
class PetAlbumsTest {
    /**
     * Row view of the first album in the list; the !! throws when no row is laid out at position
     * 0.
     */
    private fun albumItem(main: MainActivity): View =
        main.findViewById<RecyclerView>(R.id.pet_album_list).findViewHolderForAdapterPosition(0)!!.itemView

    /**
     * The add and edit pages share these two inputs, so the same helper fills both.
     */
    private fun fill(main: MainActivity, title: String, details: String) {
        main.findViewById<EditText>(R.id.album_name_input).setText(title)
        main.findViewById<EditText>(R.id.album_description_input).setText(details)
    }

    @Test
    fun albumIsCreatedEditedViewedAndDeleted() {
        Design.grant()
        Design.galleryWithImage()
        val main = Design.startMain()
        tap(main, R.id.nav_pet)
        tap(main, R.id.action_pet_album)
        // No album is stored yet in a fresh test, so the list shows its empty state.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.album_empty_state).visibility)

        tap(main, R.id.action_album_add)
        fill(main, "Walks", "Park days")
        // Add-photo opens the gallery; after the pick the first photo slot is visible and the
        // typed name has survived the round trip through the picker.
        tap(main, R.id.action_album_form_add_photo)
        Design.pickFirst(main)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.album_form_photo_1).visibility)
        assertEquals("Walks", main.findViewById<EditText>(R.id.album_name_input).text.toString())
        tap(main, R.id.action_album_form_save)
        // Saving returns to the album list page.
        assertEquals(DesignPageFragment.PAGE_PET_ALBUM, page(main))
        assertEquals("Walks", albumItem(main).findViewById<TextView>(R.id.pet_album_name).text.toString())

        // The edit icon opens the form filled from the stored album, which the description check
        // shows.
        albumItem(main).findViewById<View>(R.id.pet_album_edit).performClick(); idle()
        assertEquals(DesignPageFragment.PAGE_ALBUM_EDIT, page(main))
        assertEquals("Park days", main.findViewById<EditText>(R.id.album_description_input).text.toString())
        main.findViewById<EditText>(R.id.album_name_input).setText("Beach")
        tap(main, R.id.action_album_form_save)
        // single() shows that editing replaced the album instead of adding a second one; its one
        // photo is kept.
        val album = AlbumCardStore.loadAlbums(app).single()
        assertEquals("Beach", album.title)
        assertEquals(1, album.photoPaths.size)

        // A tap on the row itself, not on its icons, opens the detail page.
        albumItem(main).performClick(); idle()
        assertEquals(DesignPageFragment.PAGE_ALBUM_DETAIL, page(main))
        assertEquals("Beach", main.findViewById<TextView>(R.id.album_detail_title).text.toString())
        assertEquals(1, main.findViewById<RecyclerView>(R.id.album_detail_photos).adapter!!.itemCount)
        tap(main, R.id.action_album_detail_back)

        // Delete asks for confirmation first, and only the positive button removes the album.
        albumItem(main).findViewById<View>(R.id.pet_album_delete).performClick(); idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
        assertTrue(AlbumCardStore.loadAlbums(app).isEmpty())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.album_empty_state).visibility)
    }

    @Test
    fun albumWithoutTitleIsNotSaved() {
        val main = Design.startMain()
        // The add page is opened directly, with no pick and no permissions needed.
        main.switchPage(DesignPageFragment.PAGE_ALBUM_ADD, false); idle()
        fill(main, "", "Park days")
        tap(main, R.id.action_album_form_save)
        // A blank title keeps the user on the add page and stores nothing.
        assertEquals(DesignPageFragment.PAGE_ALBUM_ADD, page(main))
        assertTrue(AlbumCardStore.loadAlbums(app).isEmpty())
    }

    @Test
    fun deletingAnAlbumUnlinksItsPetCards() {
        val photo = Design.galleryWithImage()
        AlbumCardStore.addAlbum(app, PhotoAlbum(7L, "Walks", "Park", mutableListOf(photo)))
        AlbumCardStore.addAlbum(app, PhotoAlbum(8L, "Home", "Sofa", mutableListOf(photo)))
        // The store starts with exactly one card, which single() relies on.
        val cards = AlbumCardStore.loadCards(app)
        cards.single().apply { albumId = 7L; albumName = "Walks" }
        AlbumCardStore.updateCard(app, cards.single())
        // Writing a card with id 2 leaves two cards in the store, as the final assertion expects,
        // one linked to each album.
        AlbumCardStore.updateCard(app, PetPhotoRecord(2L, albumIdValue = 8L, albumNameValue = "Home"))

        // Removing album 7 resets its card to id 0 and an empty name, while the card on album 8
        // keeps its link and the cards keep their order.
        AlbumCardStore.removeAlbum(app, 7L)
        assertEquals(listOf(8L), AlbumCardStore.loadAlbums(app).map { it.albumId })
        assertEquals(listOf(0L to "", 8L to "Home"), AlbumCardStore.loadCards(app).map { it.albumId to it.albumName })
    }
}
