// Part of the stand-in for the ahzy router (private framework, not served): the framework activity that hosts a
// page fragment started through Router.startFragment. The fragment class travels in the intent under this
// class's name; the other extras become the fragment's arguments. Back presses go to the page first.
package com.ahzy.base.arch

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

class FragmentHostActivity : AppCompatActivity() {

    /** The class of the page fragment this activity hosts. */
    val fragmentClassName: String? get() = intent.getStringExtra(EXTRA_FRAGMENT)

    private val container by lazy { FrameLayout(this).apply { id = View.generateViewId() } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(container)
        live.add(this)
        val className = fragmentClassName
        if (savedInstanceState == null && className != null) {
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, className)
            fragment.arguments = Bundle(intent.extras ?: Bundle()).apply { remove(EXTRA_FRAGMENT) }
            supportFragmentManager.beginTransaction().replace(container.id, fragment).commitNow()
        }
    }

    private val page: Fragment? get() = supportFragmentManager.findFragmentById(container.id)

    override fun onBackPressed() {
        val current = page
        if (current is BaseVMFragment<*, *> && current.isAdded && current.onBackPressed(false)) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        live.remove(this)
        super.onDestroy()
    }

    companion object {
        @JvmField
        val EXTRA_FRAGMENT: String = FragmentHostActivity::class.java.name

        /** Host activities not yet destroyed, oldest first. */
        internal val live = mutableListOf<FragmentHostActivity>()
    }
}
