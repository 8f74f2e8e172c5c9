// Stand-in for Gerard Bradshaw's CollageView factory (com.gerardbradshaw.collageview.CollageViewFactory, JitPack only,
// not served), with the members the app calls: made with the collage's size, the border choice and the image paths,
// getView(type) gives the collage view of that layout with the images in its cells.
package com.gerardbradshaw.collageview

import android.content.Context
import android.graphics.RectF
import com.gerardbradshaw.collageview.views.AbstractCollageView

class CollageViewFactory(
    private val context: Context,
    private val width: Int,
    private val height: Int,
    private val isBorderEnabled: Boolean,
    vararg imagePaths: String
) {
    private val paths = imagePaths.toList()

    fun getView(type: CollageLayoutType): AbstractCollageView =
        AbstractCollageView(context, width, height, isBorderEnabled, type.cells, paths)

    /** The layouts; each cell is a fraction of the collage (left, top, right, bottom). */
    enum class CollageLayoutType(vararg cells: RectF) {
        TWO_IMAGE_HORIZONTAL(cell(0f, 0f, .5f, 1f), cell(.5f, 0f, 1f, 1f)),
        TWO_IMAGE_VERTICAL(cell(0f, 0f, 1f, .5f), cell(0f, .5f, 1f, 1f)),
        THREE_IMAGE_0(cell(0f, 0f, .5f, 1f), cell(.5f, 0f, 1f, .5f), cell(.5f, .5f, 1f, 1f)),
        THREE_IMAGE_1(cell(0f, 0f, .5f, .5f), cell(0f, .5f, .5f, 1f), cell(.5f, 0f, 1f, 1f)),
        THREE_IMAGE_2(cell(0f, 0f, 1f, .5f), cell(0f, .5f, .5f, 1f), cell(.5f, .5f, 1f, 1f)),
        THREE_IMAGE_3(cell(0f, 0f, .5f, .5f), cell(.5f, 0f, 1f, .5f), cell(0f, .5f, 1f, 1f)),
        THREE_IMAGE_HORIZONTAL(cell(0f, 0f, 1 / 3f, 1f), cell(1 / 3f, 0f, 2 / 3f, 1f), cell(2 / 3f, 0f, 1f, 1f)),
        THREE_IMAGE_VERTICAL(cell(0f, 0f, 1f, 1 / 3f), cell(0f, 1 / 3f, 1f, 2 / 3f), cell(0f, 2 / 3f, 1f, 1f)),
        FOUR_IMAGE_0(cell(0f, 0f, .5f, .5f), cell(.5f, 0f, 1f, .5f), cell(0f, .5f, .5f, 1f), cell(.5f, .5f, 1f, 1f)),
        FOUR_IMAGE_1(cell(0f, 0f, .5f, 1f), cell(.5f, 0f, 1f, 1 / 3f), cell(.5f, 1 / 3f, 1f, 2 / 3f), cell(.5f, 2 / 3f, 1f, 1f)),
        FOUR_IMAGE_2(cell(0f, 0f, 1f, .5f), cell(0f, .5f, 1 / 3f, 1f), cell(1 / 3f, .5f, 2 / 3f, 1f), cell(2 / 3f, .5f, 1f, 1f)),
        FOUR_IMAGE_3(cell(0f, 0f, .25f, 1f), cell(.25f, 0f, .5f, 1f), cell(.5f, 0f, .75f, 1f), cell(.75f, 0f, 1f, 1f)),
        FOUR_IMAGE_4(cell(0f, 0f, 1f, .25f), cell(0f, .25f, 1f, .5f), cell(0f, .5f, 1f, .75f), cell(0f, .75f, 1f, 1f));

        val cells: List<RectF> = cells.toList()
    }
}

private fun cell(left: Float, top: Float, right: Float, bottom: Float) = RectF(left, top, right, bottom)
