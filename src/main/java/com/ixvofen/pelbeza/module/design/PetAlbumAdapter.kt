package com.ixvofen.pelbeza.module.design

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.plugin.utils.ObfuscateHelper
import com.bumptech.glide.Glide
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.module.design.DesignPageFragment.PetPhotoHolder
import java.io.File

class PetAlbumAdapter(
    private val album: PhotoAlbum
) : RecyclerView.Adapter<PetPhotoHolder>() {
    override fun onBindViewHolder(
        holder: PetPhotoHolder,
        position: Int
    ) {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        Glide.with(holder.photoView).load(album.photoPaths[position]).f().into(holder.photoView)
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
        return album.photoPaths.size
    }
}
