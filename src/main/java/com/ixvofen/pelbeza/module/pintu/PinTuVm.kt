/*
 * Holds the state for building a collage from picked images. buildLayouts stores the chosen paths
 * and fills layoutItems with the collage layouts that fit that image count. Each layout is a
 * PinTuBean that pairs a preview drawable with a CollageLayoutType. Both lists are cleared and
 * refilled in place on every call, so a view should read them after buildLayouts runs.
 * successLiveData starts with the permission result taken at construction, and pathLiveData is
 * left for callers to post into, since this class never sets either one again.
 */
package com.ixvofen.pelbeza.module.pintu

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ahzy.plugin.utils.ObfuscateHelper
import com.gerardbradshaw.collageview.CollageViewFactory.CollageLayoutType
import com.gerardbradshaw.collageview.R as CollageR
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.commd.ImageSelector
import com.ixvofen.pelbeza.data.bean.PinTuBean
import com.ixvofen.pelbeza.module.main.MainDataVm
import permission.StorageChecker
import util.ToastUtil

class PinTuVm(app:Application): MainDataVm(app) {

    var pathLiveData = MutableLiveData<String>()

    /**
     * The permissions are copied once from ImageSelector.permissions into a List, because
     * StorageChecker.check is given this list.
     */
    private var permissions = ImageSelector.permissions.toList()
    /**
     * This is seeded once, at construction, with whether StorageChecker reports those permissions
     * as granted. It is not rechecked here, so a later grant has to be posted by the caller.
     */
    var successLiveData = MutableLiveData<Boolean>().apply {
        value = StorageChecker.check(app,permissions)
    }

    /**
     * These are the layout options for the current pick. There are 2 entries for 2 images, 6 for 3
     * and 5 for 4, and none for any other count.
     */
    val layoutItems = mutableListOf<PinTuBean>()

    /**
     * The same list object is kept across picks, so anyone holding a reference sees the new paths
     * after buildLayouts.
     */
    var imagePaths = mutableListOf<String>()

    fun buildLayouts(paths: List<String>) {
        // a new pick replaces the images and their layouts
        imagePaths.clear()
        // Clearing the layouts before the switch means an unsupported count leaves layoutItems
        // empty instead of keeping the layouts of an earlier pick.
        layoutItems.clear()
        imagePaths.addAll(paths)
        // Only 2, 3 and 4 images are handled. For example, a pick of 5 paths is still stored in
        // imagePaths but gets no layouts.
        when (imagePaths.size) {
            2 -> {
                //创建2图片的布局
                layoutItems.add(
                    PinTuBean(
                        CollageR.drawable.ic_collage_2_image_horizontal,
                        CollageLayoutType.TWO_IMAGE_HORIZONTAL
                    )
                )
                // This preview drawable comes from the app's own R, while the other entries use
                // the collage library's resources.
                layoutItems.add(
                    PinTuBean(
                        R.drawable.ic_collage_2_image_vertical,
                        CollageLayoutType.TWO_IMAGE_VERTICAL
                    )
                )
            }
            3 -> {
                //创建3图片的布局
                layoutItems.add(
                    PinTuBean(
                        CollageR.drawable.ic_collage_type_3image0,
                        CollageLayoutType.THREE_IMAGE_0
                    )
                )
                layoutItems.add(
                    PinTuBean(
                        CollageR.drawable.ic_collage_type_3image1,
                        CollageLayoutType.THREE_IMAGE_1
                    )
                )
                layoutItems.add(
                    PinTuBean(
                        CollageR.drawable.ic_collage_type_3image2,
                        CollageLayoutType.THREE_IMAGE_2
                    )
                )
                layoutItems.add(
                    PinTuBean(
                        CollageR.drawable.ic_collage_type_3image3,
                        CollageLayoutType.THREE_IMAGE_3
                    )
                )
                layoutItems.add(
                    PinTuBean(
                        CollageR.drawable.ic_collage_type_3image4,
                        CollageLayoutType.THREE_IMAGE_HORIZONTAL
                    )
                )
                layoutItems.add(
                    PinTuBean(
                        CollageR.drawable.ic_collage_type_3image5,
                        CollageLayoutType.THREE_IMAGE_VERTICAL
                    )
                )
            }
            4 -> {
                //创建4图片的布局
                layoutItems.add(
                    PinTuBean(
                        CollageR.drawable.ic_collage_type_4image0,
                        CollageLayoutType.FOUR_IMAGE_0
                    )
                )
                layoutItems.add(
                    PinTuBean(
                        CollageR.drawable.ic_collage_type_4image1,
                        CollageLayoutType.FOUR_IMAGE_1
                    )
                )
                layoutItems.add(
                    PinTuBean(
                        CollageR.drawable.ic_collage_type_4image2,
                        CollageLayoutType.FOUR_IMAGE_2
                    )
                )
                layoutItems.add(
                    PinTuBean(
                        CollageR.drawable.ic_collage_type_4image3,
                        CollageLayoutType.FOUR_IMAGE_3
                    )
                )
                layoutItems.add(
                    PinTuBean(
                        CollageR.drawable.ic_collage_type_4image4,
                        CollageLayoutType.FOUR_IMAGE_4
                    )
                )
            }
            else -> {
                // Any other count, including 0 and 1, only shows a toast, and imagePaths keeps the
                // paths anyway.
                ToastUtil.showToast(context, ObfuscateHelper.decode("", ""))
            }
        }
    }

}
