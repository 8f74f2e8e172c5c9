// Stand-in for the ahzy main page (com.ahzy.common.module.main.AhzyMainActivity, private framework, not served):
// inflates the data binding of its VB type argument, sets it as content with the activity as lifecycle owner,
// then initView.
package com.ahzy.common.module.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.ahzy.base.arch.BindingInflater

abstract class AhzyMainActivity<VB : ViewDataBinding, VM : AhzyMainViewModel> : AppCompatActivity() {

    private var binding: VB? = null

    abstract fun provideViewModel(): VM

    fun requireBinding(): VB =
        binding ?: throw IllegalStateException("The binding of " + javaClass.name + " is used before onCreate")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vb: VB = BindingInflater.inflate(javaClass, layoutInflater, null)
        binding = vb
        setContentView(vb.root)
        vb.lifecycleOwner = this
        initView(savedInstanceState)
    }

    open fun initView(savedInstanceState: Bundle?) {
    }
}
