/*
 * Two RecyclerView adapters for pet photo albums. PetAlbumPhotoAdapter shows every photo path of
 * one fixed album as a center-cropped Glide image. PetAlbumAdapter lists albums with up to three
 * cover previews, a title, a date and details, and holds its list in a field replaced through
 * setItems. Each bound row sends its whole view to onOpen and its edit and delete buttons to
 * onEdit and onDelete, always passing the bound album, so the owning screen decides what those
 * actions do.
 */
package com.ixvofen.pelbeza.module.design

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.plugin.utils.ObfuscateHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.module.design.DesignPageFragment.PetPhotoHolder
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// Photo grid of one album (item_design_pet_album_photo).
class PetAlbumPhotoAdapter(
    private val album: PhotoAlbum
) : RecyclerView.Adapter<PetPhotoHolder>() {
    /**
     * Binds the photo at this position, which stays below photoPaths.size because getItemCount
     * reports that size.
     */
    override fun onBindViewHolder(
        holder: PetPhotoHolder,
        position: Int
    ) {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        // Glide ties the request to the image view, so loading into a recycled holder replaces its
        // earlier image request.
        Glide.with(holder.photoView).load(album.photoPaths[position]).centerCrop().into(holder.photoView)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PetPhotoHolder {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_design_pet_album_photo, parent, false)
        return PetPhotoHolder(view)
    }

    override fun getItemCount(): Int {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        // One cell per stored path; an album with no paths shows an empty grid.
        return album.photoPaths.size
    }
}

// Album list (item_design_pet_album) with open, edit and delete.
class PetAlbumAdapter(
    private val onOpen: (PhotoAlbum) -> Unit,
    private val onEdit: (PhotoAlbum) -> Unit,
    private val onDelete: (PhotoAlbum) -> Unit
) : RecyclerView.Adapter<PetAlbumAdapter.Holder>() {

    /**
     * Starts empty, so the list shows no rows until setItems is called.
     */
    private var items: List<PhotoAlbum> = emptyList()

    /**
     * Keeps the given list reference without copying or diffing, and redraws all rows through
     * notifyDataSetChanged.
     */
    fun setItems(items: List<PhotoAlbum>) {
        if (!(Math.random() <= 2.0)) {
            ObfuscateHelper.junkMethod()
        }
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_design_pet_album, parent, false)
        return Holder(view)
    }

    /**
     * Rebinds the whole row, including its click listeners, each time a holder is reused for
     * another position.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(items[position])
    override fun getItemCount(): Int = items.size

    /**
     * Inner, so the click handlers can reach the adapter's callbacks through this@PetAlbumAdapter.
     */
    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        private val firstCover: ImageView = view.findViewById(R.id.pet_album_cover)
        private val secondCover: ImageView = view.findViewById(R.id.pet_album_cover_2)
        private val thirdCover: ImageView = view.findViewById(R.id.pet_album_cover_3)
        private val nameView: TextView = view.findViewById(R.id.pet_album_name)
        private val dateView: TextView = view.findViewById(R.id.pet_album_date)
        private val descriptionView: TextView = view.findViewById(R.id.pet_album_description)

        private fun handleOpenClick(adapter: PetAlbumAdapter, album: PhotoAlbum, view: View) {
            adapter.onOpen.invoke(album)
        }

        private fun handleEditClick(adapter: PetAlbumAdapter, album: PhotoAlbum, view: View) {
            adapter.onEdit.invoke(album)
        }

        private fun handleDeleteClick(adapter: PetAlbumAdapter, album: PhotoAlbum, view: View) {
            adapter.onDelete.invoke(album)
        }

        fun bind(album: PhotoAlbum) {
            nameView.text = album.title
            // The date treats albumId as epoch milliseconds and formats it in the default locale
            // with the pattern returned by the decode call.
            dateView.text = SimpleDateFormat(ObfuscateHelper.decode("", ""), Locale.getDefault()).format(Date(album.albumId))
            descriptionView.text = album.details
            // Covers are filled in order from the first three paths. For example, two paths show
            // covers one and two and hide the third; INVISIBLE keeps that slot's space so the row
            // does not shift.
            listOf(firstCover, secondCover, thirdCover).forEachIndexed { index, imageView ->
                val path = album.photoPaths.getOrNull(index)
                imageView.visibility = if (path == null) View.INVISIBLE else View.VISIBLE
                if (path != null) {
                    (Glide.with(imageView).load(path).centerCrop() as RequestBuilder<*>).into(imageView)
                }
            }
            // Listeners are reset on every bind, so a recycled row calls back with its current
            // album, not the one it showed before.
            itemView.setOnClickListener { handleOpenClick(this@PetAlbumAdapter, album, it) }
            itemView.findViewById<View>(R.id.pet_album_edit).setOnClickListener { handleEditClick(this@PetAlbumAdapter, album, it) }
            itemView.findViewById<View>(R.id.pet_album_delete).setOnClickListener { handleDeleteClick(this@PetAlbumAdapter, album, it) }
        }
    }
}
