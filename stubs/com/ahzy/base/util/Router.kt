// Stand-in for the ahzy page router (com.ahzy.base.util.Router, private framework, not served): a builder that
// collects extras and flags, then starts an activity or a page fragment. A fragment is hosted by
// FragmentHostActivity and gets the extras as its arguments.
package com.ahzy.base.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import com.ahzy.base.arch.FragmentHostActivity
import java.io.Serializable

class Router private constructor(private val context: Context) {

    private val extras = Bundle()
    private var flags = 0

    /** Puts [value] into the extras under [key], by its type. */
    fun putExtra(key: String, value: Any?): Router = apply {
        when (value) {
            null -> extras.putString(key, null)
            is String -> extras.putString(key, value)
            is Int -> extras.putInt(key, value)
            is Long -> extras.putLong(key, value)
            is Boolean -> extras.putBoolean(key, value)
            is Float -> extras.putFloat(key, value)
            is Double -> extras.putDouble(key, value)
            is Bundle -> extras.putBundle(key, value)
            is Parcelable -> extras.putParcelable(key, value)
            is Serializable -> extras.putSerializable(key, value)
            else -> throw IllegalArgumentException("Unsupported extra type " + value.javaClass.name)
        }
    }

    fun addFlags(flags: Int): Router = apply { this.flags = this.flags or flags }

    fun startActivity(activityClass: Class<out Activity>) {
        start(Intent(context, activityClass))
    }

    fun startFragment(fragmentClass: Class<out Fragment>) {
        start(Intent(context, FragmentHostActivity::class.java).putExtra(FragmentHostActivity.EXTRA_FRAGMENT, fragmentClass.name))
    }

    private fun start(intent: Intent) {
        intent.putExtras(extras)
        intent.addFlags(flags)
        if (findActivity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        /** A router starting from [any]: an Activity, a Fragment, a View or a Context. */
        @JvmStatic
        fun with(any: Any): Router = Router(
            when (any) {
                is Fragment -> any.requireActivity()
                is View -> any.context
                is Context -> any
                else -> throw IllegalArgumentException("Cannot start a page from " + any.javaClass.name)
            }
        )

        private fun findActivity(context: Context): Activity? {
            var c: Context? = context
            while (c is ContextWrapper) {
                if (c is Activity) return c
                c = c.baseContext
            }
            return null
        }
    }
}
