/*
 * Shows a result string handed in as a router extra, and lets the user move on to XiutuFragment or
 * PinTuFragment. sendResult opens this fragment with the value under a decoded key. Koin then
 * builds ImageResultVm from the fragment's arguments, and the view model reads that key into
 * result. Once the activity is created, the binding receives this page and the view model. A null
 * or empty result closes the page. Both click handlers close the editor pages on the stack,
 * including this one, before starting the chosen editor.
 */
package com.ixvofen.pelbeza.module.image_result

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.ahzy.base.util.Router
import com.ahzy.base.util.PageStack
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.commd.CommonUtils
import com.ixvofen.pelbeza.databinding.FragmentImageResultBinding
import com.ixvofen.pelbeza.module.base.MYBaseFragment
import com.ixvofen.pelbeza.module.pintu.PinTuFragment
import com.pelbeza.module.xiutu.XiutuFragment
import util.ToastUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@SuppressLint("UseCompatLoadingForDrawables")
class ImageResultFragment : MYBaseFragment<
        FragmentImageResultBinding,
        ImageResultVm
        >() {

    override fun getPageTag(): String? =
        ObfuscateHelper.decode("", "")

    // The fragment's arguments bundle becomes the Bundle constructor parameter of ImageResultVm.
    override val viewModel: ImageResultVm by viewModel {
        parametersOf(arguments)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The lifecycle owner lets LiveData bound in the layout refresh while the view is alive,
        // and page and vm are the layout variables it resolves against.
        binding.lifecycleOwner = this
        binding.page = this
        binding.vm = viewModel

        CommonUtils.applyStatusBarStyle(requireActivity(), false)
        // Without a result there is nothing to show: leave the page and tell the user
        viewModel.result.observe(viewLifecycleOwner) {
            // LiveData delivers its current value to a new observer, so a missing extra closes the
            // page as soon as the view starts.
            if (it.isNullOrEmpty()) {
                closePage()
                ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
            }
        }
    }


    // Closes the PinTuFragment, XiutuFragment and ImageResultFragment pages, in that order, so the
    // next editor does not open on top of them.
    fun closeEditorPages() {
        PageStack.run {
            closePages(PinTuFragment::class.java)
            closePages(XiutuFragment::class.java)
            closePages(ImageResultFragment::class.java)
        }
    }

    // requireActivity throws if the fragment is no longer attached, so this handler must only run
    // while the page is shown.
    fun onRetouchClick(view: View){
        closeEditorPages()
        XiutuFragment.start(requireActivity())
    }

    fun onPinTuClick(view: View){
        closeEditorPages()
        PinTuFragment.start(requireActivity())
    }

    companion object {
        const val EMPTY_STRING = ""

        /**
         * Starts ImageResultFragment from the given page with value as its extra. The key is
         * decoded the same way ImageResultVm decodes it when reading.
         */
        fun sendResult(page: Any, value: String) {
            Router.with(page)
                .putExtra(ObfuscateHelper.decode("", ""), value)
                .startFragment(ImageResultFragment::class.java)
        }
    }
}
