// Stand-in for the HMS intent wrapper (com.huawei.hms.ui.SafeIntent, HMS, not served): an Intent copy whose extra
// readers give null instead of throwing when the extras cannot be read (bad or foreign parcels).
package com.huawei.hms.ui

import android.content.Intent
import android.os.Parcelable

/**
 * Only this extra reader is guarded here; the other extra readers are Intent's own and throw as
 * Intent does, while the HMS wrapper guards them too.
 */
class SafeIntent(intent: Intent) : Intent(intent) {

    @Suppress("DEPRECATION")
    override fun <T : Parcelable?> getParcelableArrayListExtra(name: String?): ArrayList<T>? =
        try {
            super.getParcelableArrayListExtra(name)
        } catch (e: RuntimeException) {
            null
        }
}
