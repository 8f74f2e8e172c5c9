// Stand-in for the uCrop fork's filtered-save callback (com.saikei.lib_ucrop, not served; the app implements it as
// pg.b_2): b() the picture with its filter is saved at the uri, a() it failed.
package pg

import android.net.Uri

interface b_2 {
    fun a(e: Throwable)

    fun b(resultUri: Uri)
}
