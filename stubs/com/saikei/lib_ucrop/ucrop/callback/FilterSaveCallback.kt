// Stand-in for the uCrop fork's filtered-save callback (com.saikei.lib_ucrop, not served): onFilterSaved() the picture
// with its filter is saved at the uri, onSaveFailure() it failed.
package com.saikei.lib_ucrop.ucrop.callback

import android.net.Uri

interface FilterSaveCallback {
    fun onSaveFailure(e: Throwable)

    fun onFilterSaved(resultUri: Uri)
}
