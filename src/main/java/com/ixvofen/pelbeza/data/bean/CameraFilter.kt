/*
 * Parcelable camera filter entry pairing a display name, icon, CameraView filter and VIP flag.
 */
package com.ixvofen.pelbeza.data.bean

import android.os.Parcelable
import com.otaliastudios.cameraview.filter.Filters
import kotlinx.parcelize.Parcelize

@Parcelize
data class CameraFilter(
    val name: String,
    val icon: Int,
    val filter: Filters,
    val vip: Boolean
) : Parcelable
