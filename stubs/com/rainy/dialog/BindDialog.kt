// Stand-in for the rainy dialog DSL (com.rainy.dialog.bindDialog, not served): a DialogFragment built by the block, that
// inflates the given layout, binds it with its binding class, sizes and places its window as asked (percent of the
// screen, horizontal margin in dp, gravity, window animation), and hands the binding and the dialog to onBind.
package com.rainy.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

inline fun <reified VB : Any> bindDialog(noinline block: BindDialog<VB>.() -> Unit): BindDialog<VB> =
    BindDialog<VB>().also {
        it.bindingClass = VB::class.java
        it.setUp = block
    }

class BindDialog<VB : Any> : DialogFragment() {
    var bindingClass: Class<VB>? = null
    var setUp: (BindDialog<VB>.() -> Unit)? = null

    private var marginDp = 0f
    private var windowGravity = Gravity.CENTER
    private var widthFraction = 0f
    private var heightFraction = 0f
    @StyleRes private var animation = 0
    @LayoutRes private var layoutId = 0
    private var binder: ((VB, Dialog?) -> Unit)? = null

    fun marginHorizontal(dp: Float) {
        marginDp = dp
    }

    fun gravity(gravity: Int) {
        windowGravity = gravity
    }

    fun widthPercent(fraction: Float) {
        widthFraction = fraction
    }

    fun heightPercent(fraction: Float) {
        heightFraction = fraction
    }

    fun animStyle(@StyleRes style: Int) {
        animation = style
    }

    fun initBinding(@LayoutRes layout: Int) {
        layoutId = layout
    }

    fun onBind(block: (binding: VB, dialog: Dialog?) -> Unit) {
        binder = block
    }

    fun show(activity: FragmentActivity) {
        show(activity.supportFragmentManager, javaClass.name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val block = setUp
        if (block == null) dismissAllowingStateLoss() else block()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (layoutId == 0) return null
        val view = inflater.inflate(layoutId, container, false)
        val type = bindingClass ?: return view
        val binding = type.cast(type.getMethod("bind", View::class.java).invoke(null, view))!!
        binder?.invoke(binding, dialog)
        return view
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        val metrics = resources.displayMetrics
        val margin = (marginDp * metrics.density).toInt()
        val width = if (widthFraction > 0f) (metrics.widthPixels * widthFraction).toInt()
        else metrics.widthPixels - 2 * margin
        val height = if (heightFraction > 0f) (metrics.heightPixels * heightFraction).toInt()
        else WindowManager.LayoutParams.WRAP_CONTENT
        window.setLayout(width.coerceAtMost(metrics.widthPixels - 2 * margin), height)
        window.setGravity(windowGravity)
        if (animation != 0) window.setWindowAnimations(animation)
    }
}
