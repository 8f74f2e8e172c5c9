/*
 * Shows one TakeResultBean that navigate places in the fragment arguments. Koin hands those same
 * arguments to TakeResultVm, which reads the bean into resultLive. The layout binding receives
 * this fragment as page and the view model as vm, so its views can reach onSaveClick and
 * resultLive. If the bean is missing, the page closes.
 */
package com.ixvofen.pelbeza.module.take_result

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.ahzy.base.util.Router
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.commd.AdDisplayHelper
import com.ixvofen.pelbeza.data.bean.TakeResultBean
import com.ixvofen.pelbeza.data.bean.TakeResultStore
import com.ixvofen.pelbeza.databinding.FragmentTakeResultBinding
import com.ixvofen.pelbeza.module.base.MYBaseFragment
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import util.ToastUtil

@SuppressLint("UseCompatLoadingForDrawables")
class TakeResultFragment : MYBaseFragment<FragmentTakeResultBinding, TakeResultVm>() {

    override fun getPageTag(): String = ObfuscateHelper.decode("", "")

    /**
     * The fragment's arguments Bundle is passed to the TakeResultVm constructor.
     */
    override val viewModel: TakeResultVm by viewModel { parametersOf(arguments) }

    /**
     * verifyVip takes two callbacks. The first stores the current result, if any, through
     * TakeResultStore.addToHis and then shows a toast. The second shows an interstitial ad and a
     * toast without storing anything.
     */
    fun onSaveClick(view: View) {
        AdDisplayHelper.verifyVip(
            requireActivity(),
            {
                viewModel.resultLive.value?.let { TakeResultStore.addToHis(it) }
                ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
            },
            {
                AdDisplayHelper.showInterstitialAdWithDefaults(requireActivity(), ObfuscateHelper.decode("", ""))
                ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
            }
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        binding.setLifecycleOwner(this)
        binding.page = this
        binding.vm = viewModel

        // A null value here means the arguments held no bean, for example when navigate was called
        // with null.
        viewModel.resultLive.observe(viewLifecycleOwner) {
            if (it == null) {
                // 获取数据失败 退出 提示
                closePage()
                ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
            }
        }

    }

    override fun onDestroy() {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod();
        }

        super.onDestroy()

    }
    companion object {
        const val defaultText = ""

        /**
         * A null bean is accepted, but the opened page then closes itself as soon as it observes
         * the empty result.
         */
        fun navigate(from: Any,bean: TakeResultBean?
        ) {
            if (File("").exists()) {
              ObfuscateHelper.junkMethod();
            }
            Router.with(from).putExtra(
                ObfuscateHelper.decode("", ""), bean
            ).startFragment(
                TakeResultFragment::class.java
            )
        }
    }

}
