// Stand-in for the app's preference extensions (imported from the bogus package `preference`): strings in the app's
// default SharedPreferences. putSpString returns the editor holding the change; the caller applies it.
package preference

import android.content.Context
import android.content.SharedPreferences

@Suppress("DEPRECATION")
private fun Context.defaultPreferences(): SharedPreferences = android.preference.PreferenceManager.getDefaultSharedPreferences(this)

fun Context.getSpString(key: String): String? = defaultPreferences().getString(key, null)

fun Context.putSpString(key: String, value: String): SharedPreferences.Editor = defaultPreferences().edit().putString(key, value)
