/*
 * Holds fixed data for the home screen: a list of overlay triples and a list of camera filters.
 * Each filter pairs a label, a drawable icon and a filter from CameraView's Filters set. Both
 * lists are built once per view model instance, and everything else comes from MainDataVm.
 */
package com.ixvofen.pelbeza.module.home

import android.app.Application
import com.otaliastudios.cameraview.filter.Filters
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.data.bean.CameraFilter
import com.ixvofen.pelbeza.module.main.MainDataVm

class HomeVm(
    app: Application,
) : MainDataVm(app) {

    /**
     * Each entry pairs a String with two Ints, and the entries stay in the order declared here.
     */
    val overlayItems = listOf(
        Triple( "", 7, -1),
        Triple( "", 0, 1),
        Triple( "", 6, 0),
        Triple( "", 0, 3),
    )

    /**
     * Six filters in display order, starting with the LOMOISH entry labelled Origin. Every entry
     * is built with its last flag set to false.
     */
    val filters = listOf(
        CameraFilter(
            "Origin",
            R.drawable.icon_camera1,
            Filters.LOMOISH,
            false
        ),

        CameraFilter(
            "",
            R.drawable.icon_camera2,
            Filters.TINT,
            false
        ),

        CameraFilter(
            "",
            R.drawable.icon_camera3,
            Filters.AUTO_FIX,
            false
        ),

        CameraFilter(
            "D Slide",
            R.drawable.icon_camera4,
            Filters.BLACK_AND_WHITE,
            false
        ),
        CameraFilter(
            "",
            R.drawable.icon_camera5,
            Filters.BRIGHTNESS,
            false
        ),

        CameraFilter(
            "S Classic",
            R.drawable.icon_camera6,
            Filters.CROSS_PROCESS,
            false
        ),
    )
}
