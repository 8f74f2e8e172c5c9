/*
 * Edits pet cards on the pet tab and checks what AlbumCardStore keeps: typed fields, a photo from
 * the gallery or the camera, adding a card, and linking a card to an album. petPage builds a new
 * MainActivity each time it is called, so a second call acts as a restart in which only stored
 * data can bring values back. The card list always ends with an add item after the cards, which is
 * why position 1 is tapped to add when one card exists.
 */
package com.ixvofen.pelbeza.module.design

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.module.AppDriver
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Pet cards, an album for a pet card. */
@RunWith(RobolectricTestRunner::class)
class PetCardsTest {
    /**
     * Each call starts a new activity and switches to the pet tab.
     */
    private fun petPage(): MainActivity = Design.startMain().also { tap(it, R.id.nav_pet) }

    private fun card(main: MainActivity, position: Int): View =
        main.findViewById<RecyclerView>(R.id.pet_card_list).findViewHolderForAdapterPosition(position)!!.itemView

    /**
     * Idle after the text change so whatever the edit triggers has run before the next field or
     * check.
     */
    private fun type(card: View, id: Int, text: String) {
        card.findViewById<EditText>(id).setText(text)
        idle()
    }

    /**
     * Tapping the card photo opens a dialog of photo sources; the id chooses which button in the
     * latest dialog is clicked.
     */
    private fun photoSource(main: MainActivity, id: Int) {
        card(main, 0).findViewById<View>(R.id.pet_card_photo).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun cardIsEditedGivenAGalleryPhotoAndKeptAcrossARestart() {
        Design.grant()
        Design.galleryWithImage()
        val main = petPage()
        type(card(main, 0), R.id.pet_card_name, "Mimi")
        type(card(main, 0), R.id.pet_card_breed, "Ragdoll")
        type(card(main, 0), R.id.pet_card_age, "2")
        photoSource(main, R.id.action_pet_upload_local)
        Design.pickFirst(main)
        // the picked photo shows on the card at once, as a camera photo does
        AppDriver.waitUntil { shadowOf(card(main, 0).findViewById<ImageView>(R.id.pet_card_photo).drawable).createdFromResId != R.drawable.design_pet_add_icon }

        // A second activity; the values below can only come from AlbumCardStore.
        val again = petPage()
        val card = card(again, 0)
        assertEquals("Mimi", card.findViewById<EditText>(R.id.pet_card_name).text.toString())
        assertEquals("Ragdoll", card.findViewById<EditText>(R.id.pet_card_breed).text.toString())
        assertEquals("2", card.findViewById<EditText>(R.id.pet_card_age).text.toString())
        val stored = AlbumCardStore.loadCards(app).single()
        // The picked image is kept as a non-empty PNG file under the app's cache directory, not as
        // the gallery path.
        assertTrue(stored.photoPath.startsWith(app.cacheDir.path) && stored.photoPath.endsWith(".png") && File(stored.photoPath).length() > 0)

        // a complete last card lets a new one be added
        again.findViewById<RecyclerView>(R.id.pet_card_list).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals(2, AlbumCardStore.loadCards(app).size)
        assertEquals(3, again.findViewById<RecyclerView>(R.id.pet_card_list).adapter!!.itemCount)
    }

    @Test
    fun cameraPhotoGoesIntoTheCard() {
        Design.grant()
        val main = petPage()
        photoSource(main, R.id.action_pet_upload_camera)
        // The capture intent carries the output URI the app expects the camera to write to.
        val capture = shadowOf(main).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The photo is written into the cache directory under the URI's last path segment, which
        // must match where the app reads the shot.
        val shot = File(app.cacheDir, output.lastPathSegment!!)
        shot.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // RESULT_OK with an empty intent: the app takes the photo from the file it named, not from
        // the result data.
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, Intent())
        idle()
        assertEquals(shot.path, AlbumCardStore.loadCards(app).single().photoPath)
        // After the capture the page index is 2.
        assertEquals(2, page(main))
    }

    @Test
    fun incompleteLastCardBlocksAddingAnother() {
        val main = petPage()
        // Only the name is filled, so the card is incomplete and the add item must refuse to add
        // another card.
        type(card(main, 0), R.id.pet_card_name, "Rex")
        main.findViewById<RecyclerView>(R.id.pet_card_list).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        // The store still holds the single starting card.
        assertEquals(1, AlbumCardStore.loadCards(app).size)
    }

    @Test
    fun albumRowLinksTheCardToAnAlbum() {
        val photo = Design.galleryWithImage()
        // One stored album with id 7 gives the select list a row at position 0.
        AlbumCardStore.addAlbum(app, PhotoAlbum(7L, "Walks", "Park", mutableListOf(photo)))
        val main = petPage()
        card(main, 0).findViewById<View>(R.id.pet_card_album_row).performClick()
        idle()
        // The album row opens the album select page.
        assertEquals(DesignPageFragment.PAGE_ALBUM_SELECT, page(main))
        main.findViewById<RecyclerView>(R.id.album_select_list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // Choosing an album returns to the pet page with the card showing its name and storing its
        // id.
        assertEquals(DesignPageFragment.PAGE_PET, page(main))
        assertEquals("Walks", card(main, 0).findViewById<TextView>(R.id.pet_card_album).text.toString())
        assertEquals(7L, AlbumCardStore.loadCards(app).single().albumId)
    }
}
