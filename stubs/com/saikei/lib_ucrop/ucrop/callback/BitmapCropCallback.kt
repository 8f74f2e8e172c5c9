// Stand-in for uCrop's crop callback (com.yalantis.ucrop.callback.BitmapCropCallback, in the not-served uCrop fork
// com.saikei.lib_ucrop; the app implements it as pg.a_2): a() the crop is saved (uri, offset of the crop in the picture,
// its size), b() it failed.
package pg

import android.net.Uri

interface a_2 {
    fun a(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int)

    fun b(e: Throwable)
}
