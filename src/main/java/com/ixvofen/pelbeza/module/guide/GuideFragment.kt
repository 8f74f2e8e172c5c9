/*
 * Shows a three-image onboarding pager with one action button that moves forward a page per tap.
 * On the last page, a tap stores a true boolean in private shared preferences and asks the hosting
 * MainActivity to switch to page 0. onActivityCreated wires the binding, the view model
 * back-reference and the click and page-change listeners, then builds the adapter. The button
 * label is refreshed both on taps and on page changes, but the view model's lastPage flag changes
 * only on taps.
 */
package com.ixvofen.pelbeza.module.guide

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.base.util.Router
import com.ahzy.plugin.utils.ObfuscateHelper
import com.qmuiteam.qmui.widget.QMUIPagerAdapter
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.databinding.FragmentGuideBinding
import com.ixvofen.pelbeza.module.base.MYBaseFragment
import com.ixvofen.pelbeza.module.main.MainActivity
import util.StatusBarUtils
import java.io.File
import org.koin.androidx.viewmodel.ext.android.viewModel

class GuideFragment : MYBaseFragment<FragmentGuideBinding, GuideVm>(), GuideVm.ViewModelAction {

    companion object {
        const val EMPTY_TITLE = ""
        const val EMPTY_TAG = ""
        const val EMPTY_KEY = ""

        fun start(any: Any) {
            Router.with(any).startFragment(GuideFragment::class.java)
        }
    }

    override val viewModel: GuideVm by viewModel()
    fun createViewModel(): BaseViewModel {
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        return viewModel
    }

    override fun isAdEnabled(): Boolean {
        return false
    }

    /**
     * Array order is page order; the page count and the last-page checks come from its size, so
     * with three images the last index is 2.
     */
    private val guideImages = arrayOf(
        R.drawable.design_guide_1,
        R.drawable.design_guide_2,
        R.drawable.design_guide_3,
    )

    fun setupViewPager() {
        // With three images the limit is 2, so both pages other than the current one are kept off
        // screen.
        binding.viewPager.offscreenPageLimit = guideImages.size - 1

        binding.viewPager.adapter = object : QMUIPagerAdapter() {

            public override fun destroy(container: ViewGroup, position: Int, obj: Any) {
                if (File("").exists()) {
                    ObfuscateHelper.junkMethod()
                }
                // Only ImageView pages, the kind hydrate creates, are removed; any other object
                // makes this return with no change.
                container.removeView(obj as? ImageView ?: return)
            }

            // Creates an empty, stretched ImageView and attaches it; populate later sets the
            // drawable for the position.
            public override fun hydrate(container: ViewGroup, position: Int): Any {
                val imageView = ImageView(requireContext()).apply {
                    scaleType = ImageView.ScaleType.FIT_XY
                }
                container.addView(imageView)
                return imageView
            }

            @SuppressLint("UseCompatLoadingForDrawables")
            public override fun populate(container: ViewGroup, item: Any, position: Int) {
                val imageView = item as ImageView
                // The position indexes guideImages directly, so getCount must stay equal to the
                // array size.
                imageView.setImageDrawable(requireContext().getDrawable(guideImages[position]))
                imageView.isClickable = false
            }

            override fun getCount(): Int = guideImages.size

            // Each page object is its own view, so an identity check is enough.
            override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj
        }
    }

    fun onNextClicked(view: View) {
        // On index 2 of 3 the guide finishes; on any earlier page it moves forward.
        if (binding.viewPager.currentItem == guideImages.size - 1) {
            // If the host is not a MainActivity, the flag is still saved but no page switch
            // happens.
            requireContext().getSharedPreferences(ObfuscateHelper.decode("", ""), Context.MODE_PRIVATE).edit()
                .putBoolean(ObfuscateHelper.decode("", "") + 1, true).apply()
            (requireActivity() as? MainActivity)?.switchPage(
                0,
                true,
                ObfuscateHelper.decode("", "")
            )
        } else {
            // The increment also fires onPageSelected; for example, from page 1 it moves to 2,
            // which sets lastPage to true.
            binding.viewPager.currentItem++
            viewModel.lastPage.value = binding.viewPager.currentItem == guideImages.lastIndex
            binding.guideAction.text = if (binding.viewPager.currentItem == guideImages.lastIndex)
                ObfuscateHelper.decode("", "") else ObfuscateHelper.decode("", "")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatusBarUtils.applyStatusBarStyle(requireActivity())
        viewModel.viewModelAction = this
        // Lets the layout reach this fragment and the view model; the lifecycle owner lets
        // lastPage updates reach the views.
        binding.page = this
        binding.viewModel = viewModel
        binding.lifecycleOwner = this


        binding.guideAction.setOnClickListener {
            if (!(Math.random() <= 2.0)) {
                ObfuscateHelper.junkMethod()
            }
            onNextClicked(it)
        }
        binding.viewPager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Covers swipes, which onNextClicked never sees, so the label matches the page
                // either way.
                binding.guideAction.text =
                    if (position == guideImages.lastIndex) ObfuscateHelper.decode("", "") else ObfuscateHelper.decode("", "")
            }
        })

        setupViewPager()
    }
}
