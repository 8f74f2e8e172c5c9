// Stand-in for the ahzy MVVM page activity (com.ahzy.base.arch.BaseVMActivity, private framework, not served):
// inflates the binding of its VB type argument, sets it as content, gives a data binding the activity as
// lifecycle owner, then calls initView.
package com.ahzy.base.arch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding

abstract class BaseVMActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {

    abstract val viewModel: VM

    private var _binding: VB? = null

    val binding: VB
        get() = _binding ?: throw IllegalStateException("The binding of " + javaClass.name + " is used before onCreate")

    /** Whether the page shows ads; the stand-in shows none either way. */
    open fun isAdEnabled(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vb: VB = BindingInflater.inflate(javaClass, layoutInflater, null)
        _binding = vb
        setContentView(vb.root)
        (vb as? ViewDataBinding)?.lifecycleOwner = this
        initView(savedInstanceState)
    }

    /** The page's set-up once its binding is the content view. */
    open fun initView(savedInstanceState: Bundle?) {
    }

    /** The page's back button: the same as the system back. */
    fun navigateBack() {
        onBackPressed()
    }

    /** Hides the page's loading indicator; the stand-in never shows one, so there is nothing to hide. */
    fun hideLoading() {
    }
}
