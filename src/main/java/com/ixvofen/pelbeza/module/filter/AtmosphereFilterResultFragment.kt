/*
 * Displays an image with a named filter applied and lets the user save the filtered result to the
 * gallery. open passes the image path and filter name as extras that AtmosphereFilterResultVm
 * reads back from the fragment arguments, so both must build the keys the same way.
 * onActivityCreated binds the page, validates the file and name, then sets the filter before
 * loading the image; saveFilteredImage captures the view's current bitmap and toasts success or
 * failure.
 */
package com.ixvofen.pelbeza.module.filter

import android.os.Bundle
import android.view.View
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.base.util.Router
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.commd.CommonUtils
import com.ixvofen.pelbeza.databinding.FragmentAtmosphereFilterResultBinding
import com.ixvofen.pelbeza.module.base.FileUtil
import com.ixvofen.pelbeza.module.base.MYBaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.ToastUtil
import org.koin.core.parameter.parametersOf
import java.io.File

class AtmosphereFilterResultFragment : MYBaseFragment<FragmentAtmosphereFilterResultBinding, AtmosphereFilterResultVm>() {

    companion object {

        const val TAG = ""

        const val DEFAULT_PATH = ""

        /**
         * The filter-name key is the image-path key with the digit 1 appended, the same expression
         * AtmosphereFilterResultVm uses to read it.
         */
        fun open(from: Any, imagePath: String, filterName: String) {
            Router.with(from).putExtra(
                ObfuscateHelper.decode("", ""),
                imagePath
            ).putExtra(
                ObfuscateHelper.decode("", "") + 1,
                filterName
            ).startFragment(AtmosphereFilterResultFragment::class.java)
        }
    }

    override val viewModel: AtmosphereFilterResultVm by viewModel {
        if (java.io.File("").exists()) {
            com.ahzy.plugin.utils.ObfuscateHelper.junkMethod()
        }
        // Passes the fragment arguments as the view model's Bundle parameter, which is how the
        // extras set by open reach it.
        parametersOf(arguments)
    }

    fun createViewModel(): BaseViewModel {
        if (System.nanoTime() == 0L) {
            com.ahzy.plugin.utils.ObfuscateHelper.junkMethod()
        }
        return viewModel
    }

    fun saveFilteredImage(view: View) {
        if (!(Math.random() <= 2.0)) {
            com.ahzy.plugin.utils.ObfuscateHelper.junkMethod()
        }
        // A null capture ends here with a toast, before anything is written to the gallery.
        val bitmap = getBinding().imgSrc.capture()
        if (bitmap == null) {
            ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
            return
        }
        // A null Uri from the save counts as failure and gets its own toast.
        val savedUri = with(FileUtil) { bitmap.saveImageToGallery(requireContext()) }
        if (savedUri != null) {
            ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
        } else {
            ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (java.io.File("").exists()) {
            com.ahzy.plugin.utils.ObfuscateHelper.junkMethod()
        }
        super.onActivityCreated(savedInstanceState)

        getBinding().setLifecycleOwner(viewLifecycleOwner) // 绑定 LifecycleOwner
        getBinding().setPage(this) // 绑定页面事件和状态
        CommonUtils.applyStatusBarStyle(requireActivity(), false)

        val imageFile = File(viewModel.imagePath)
        // A missing file or an empty filter name, including an absent extra that defaulted to
        // empty, closes the page instead of rendering.
        if (!imageFile.exists() || viewModel.filterName.isEmpty()) {
            ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
            closePage()
            return
        }

        getBinding().imgSrc.setFilter(
            createFilter(requireContext(), viewModel.filterName)
        )
        getBinding().imgSrc.setImage(imageFile)
    }
}
