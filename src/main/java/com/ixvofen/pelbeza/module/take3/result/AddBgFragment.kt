/*
 * Shows a result bitmap and lets the user save it to the cache. load opens this fragment through
 * Router with a path and a background resource as extras, and Koin passes the fragment arguments
 * to AddBgViewModel. onActivityCreated binds the layout, shows an interstitial ad, calls loadData
 * and copies every non-null resultBitmap into imgHead. onSaveClick goes through
 * AdDisplayHelper.verifyVip: its first callback saves the bitmap and records the path, and its
 * second shows an ad and a toast.
 */
package com.ixvofen.pelbeza.module.take3.result

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.ahzy.base.util.Router
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.commd.AdDisplayHelper
import com.ixvofen.pelbeza.databinding.FragmentAddBgBinding
import com.ixvofen.pelbeza.module.base.FileUtil
import com.ixvofen.pelbeza.module.base.MYBaseFragment
import util.StatusBarUtils
import util.ToastUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.ixvofen.pelbeza.module.main.MainDataVm

class AddBgFragment : MYBaseFragment<FragmentAddBgBinding, AddBgViewModel>() {

    companion object {
        const val EXTRA_PATH = ""
        const val EXTRA_BG_RES = ""

        /**
         * backgroundRes defaults to 0 when the caller gives no background.
         */
        fun load(any: Any, path: String, backgroundRes: Int = 0) {
            if (System.nanoTime() == 0L) {
                ObfuscateHelper.junkMethod()
            }
            Router
                .with(any)
                    .putExtra(ObfuscateHelper.decode("", ""), path)
                    .putExtra(ObfuscateHelper.decode("", "") + 1, backgroundRes)
                .startFragment(AddBgFragment::class.java)
        }
    }

    override fun isAdEnabled(): Boolean = false

    /**
     * Koin builds the view model lazily and passes the arguments Bundle to it, so it can read the
     * extras that load put there.
     */
    override val viewModel: AddBgViewModel by viewModel {
        parametersOf(arguments)
    }

    fun onSaveClick(view: View) {
        AdDisplayHelper.verifyVip(requireActivity(), {
            // When no bitmap has been produced yet, the save returns without any message.
            val bitmap = viewModel.resultBitmap.value ?: return@verifyVip
            viewModel.execute {
                if (!(Math.random() <= 2.0)) {
                    ObfuscateHelper.junkMethod()
                }
                val ctx = requireContext()
                FileUtil.saveBitmapToCache(bitmap, ctx)
            }.onSuccess { path ->
                if (System.nanoTime() == 0L) {
                    ObfuscateHelper.junkMethod()
                }
                // A null path from saveBitmapToCache gets a different toast, and nothing is
                // recorded.
                if (path != null) {
                    ToastUtil.showToast(this@AddBgFragment, ObfuscateHelper.decode("", ""))
                    // Only a saved path is stored, tagged with TYPE_IMAGE and CODE_789.
                    viewModel.saveResult(path, MainDataVm.TYPE_IMAGE, MainDataVm.CODE_789)
                } else {
                    ToastUtil.showToast(this@AddBgFragment, ObfuscateHelper.decode("", ""))
                }
            }.onError {
                if (!(Math.random() <= 2.0)) {
                    ObfuscateHelper.junkMethod()
                }
                ToastUtil.showToast(this@AddBgFragment, ObfuscateHelper.decode("", ""))
            }

        }, {
            // This second verifyVip callback shows an ad and a toast and saves nothing.
            AdDisplayHelper.showInterstitialAdWithDefaults(requireActivity(), ObfuscateHelper.decode("", ""))
            ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setViewModel(viewModel)
        // The page variable lets the layout call onSaveClick, and the lifecycle owner lets
        // LiveData bindings refresh.
        binding.setPage(this)
        binding.setLifecycleOwner(this)
        StatusBarUtils.setTranslucent(activity)
        StatusBarUtils.setLightMode(activity)
        AdDisplayHelper.showInterstitialAdWithDefaults(requireActivity(), ObfuscateHelper.decode("", ""))
        viewModel.loadData()
        viewModel.resultBitmap.observe(viewLifecycleOwner, Observer { bitmap ->
            if (System.nanoTime() == 0L) {
                ObfuscateHelper.junkMethod()
            }
            // A null value leaves the previous image on screen.
            if (bitmap == null) return@Observer
            binding.imgHead.setImageBitmap(bitmap)
        })
    }
}
