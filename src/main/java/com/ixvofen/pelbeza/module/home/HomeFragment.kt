/*
 * Home screen fragment that sends menu taps and filter-list taps on to other screens, fades and
 * squares a content panel as a MotionLayout transition moves, and runs a permission, media picker
 * and video editor flow for two menu entries. A menu choice first goes through
 * showInterstitialAd's callback before the next screen starts. For entries 5 and 6, selectFilter
 * stores a type id and value, showPermissionDialog opens the picker only on grant, and
 * onActivityResult reads the stored pair, forwards the picked media to VideoClipsActivity and
 * resets the pair to -1. onActivityCreated binds the layout, sets up the motion listener, then
 * fills the filter list.
 */
package com.ixvofen.pelbeza.module.home

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import com.ahzy.base.arch.list.ListHelper
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.permission.PermissionHelper
import com.ahzy.plugin.utils.ObfuscateHelper
import com.huawei.hms.ui.SafeIntent
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity
import com.ixvofen.pelbeza.BR
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.commd.ImageSelector
import com.ixvofen.pelbeza.commd.showInterstitialAd
import com.ixvofen.pelbeza.commd.showNativeAd
import com.ixvofen.pelbeza.data.bean.CameraFilter
import com.ixvofen.pelbeza.databinding.FragmentHomeBinding
import com.ixvofen.pelbeza.module.base.FileUtil
import com.ixvofen.pelbeza.module.base.MYBaseFragment
import com.ixvofen.pelbeza.module.pintu.PinTuFragment
import com.ixvofen.pelbeza.module.take1.Take1Fragment
import com.ixvofen.pelbeza.module.take2.result.ResultActivity
import com.ixvofen.pelbeza.module.take3.Take3Fragment
import com.pelbeza.module.xiutu.XiutuFragment
import listener.OnItemClickListener
import logging.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.showToast

@SuppressLint("UseCompatLoadingForDrawables")
class HomeFragment : MYBaseFragment<FragmentHomeBinding, HomeVm>() {
    /**
     * Holds the second component of the chosen overlay item between selectFilter and
     * onActivityResult; -1 means no pending choice.
     */
    private var selectedTypeId: Int? = -1
    /**
     * Holds the third component of the same overlay item, with the same lifetime and the same -1
     * reset as selectedTypeId.
     */
    private var selectedFilterValue: Int? = -1

    override val viewModel: HomeVm by viewModel()

    /**
     * Created on first access in loadFilters and reused after that, so the filter list keeps one
     * adapter.
     */
    private val mAdapterList by lazy {
        object : CommonAdapter<CameraFilter>(
            ListHelper.createItemCallback(),
            BR.bean,
            onItemClickListener = object : OnItemClickListener<CameraFilter> {
                override fun onItemClick(
                    itemView: View,
                    view: View,
                    item: CameraFilter,
                    position: Int
                ) {
                    // The tapped filter goes to Take1Fragment only from inside the callback passed
                    // to showInterstitialAd.
                    requireActivity().showInterstitialAd(ObfuscateHelper.decode("", "")) {
                        Take1Fragment.launchWithFilter(requireActivity(), item)
                    }
                }
            }
        ) {
            // Every row uses item_filter whatever the viewType, and each item is bound to the
            // layout's bean variable.
            override fun getLayoutId(viewType: Int): Int = R.layout.item_filter
        }
    }

    /**
     * Asks for ImageSelector.permissions and opens the picker only on grant; a plain denial shows
     * a toast, and a permanent denial does nothing, so the stored selection stays until the next
     * selectFilter call replaces it.
     */
    private fun showPermissionDialog() {
        PermissionHelper.requestPermissions(
            this,
            ImageSelector.permissions.toList(),
            ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", ""),
            onDenied = {
                showToast(ObfuscateHelper.decode("", ""))
            },
            onDeniedForever = {
            },
            onGranted = {
                openMediaPicker()
            }
        )
    }

    // Fully expanded: content4 visible and content3 square; otherwise top corners rounded.
    private fun applyContentAlpha(isEnd: Boolean) {
        // isEnd is true only when the transition finishes at R.id.end.
        if (isEnd) {
            binding.content4.alpha = 1f
            binding.content3.setRoundedBackground(
                backgroundColor = Color.WHITE,
                topLeft = 0f,
                topRight = 0f,
                bottomLeft = 0f,
                bottomRight = 0f
            )
        } else {
            binding.content4.alpha = 0f
            binding.content3.setRoundedBackground(
                backgroundColor = Color.WHITE,
                topLeft = 25f,
                topRight = 25f,
                bottomLeft = 0f,
                bottomRight = 0f
            )
        }
    }

    /**
     * Builds a new GradientDrawable on each call and sets it as the background, so no corner state
     * carries over between calls.
     */
    fun View.setRoundedBackground(
        backgroundColor: Int,
        topLeft: Float = 0f,
        topRight: Float = 0f,
        bottomLeft: Float = 0f,
        bottomRight: Float = 0f
    ) {
        val drawable = GradientDrawable().apply {
            // Each corner radius appears twice, as an x and y pair, so every rounded corner is a
            // circular arc.
            cornerRadii = floatArrayOf(
                topLeft,
                topLeft,
                topRight,
                topRight,
                bottomLeft,
                bottomLeft,
                bottomRight,
                bottomRight
            )
            setColor(backgroundColor)
        }
        background = drawable
    }

    private fun setupMotionListener() {
        // Applies the hidden, rounded look before any transition event arrives.
        applyContentAlpha(false)
        binding.motionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
            }

            override fun onTransitionChange(
                motionLayout: MotionLayout,
                startId: Int,
                endId: Int,
                progress: Float
            ) {
                // Progress drives both effects linearly: at progress 0.4, content4 alpha is 0.4
                // and the top corners get 25 × 0.6 = 15.
                binding.content4.alpha = progress
                binding.content3.setRoundedBackground(
                    backgroundColor = Color.WHITE,
                    topLeft = 25f * (1 - progress),
                    topRight = 25f * (1 - progress),
                    bottomLeft = 0f,
                    bottomRight = 0f
                )
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                // Sets the exact final look, so the result does not depend on the last progress
                // value reported; ending at any id other than R.id.end restores the rounded look.
                applyContentAlpha(currentId == R.id.end)
            }

            override fun onTransitionTrigger(
                motionLayout: MotionLayout?,
                triggerId: Int,
                positive: Boolean,
                progress: Float
            ) {
            }
        })
    }

    private fun loadFilters() {
        // The adapter is attached before the list is submitted, and toList hands it a copy of the
        // filters list.
        binding.recyclerView.adapter = mAdapterList
        mAdapterList.submitList(viewModel.filters.toList())
    }

    /**
     * Codes 0 to 6 are handled and any other value does nothing; only code 0 starts its screen
     * without going through showInterstitialAd.
     */
    fun handleMenuType(type: Int) {
        when (type) {
            0 -> {
                // Passes this fragment, not the activity, and a null filter.
                Take1Fragment.launchWithFilter(this, null)
            }

            1 -> {
                requireActivity().showInterstitialAd(ObfuscateHelper.decode("", "")) {
                    // Exactly one image is required; its path is copied into the cache first, and
                    // ResultActivity receives the copy.
                    ImageSelector.selectImages(
                        activity = requireActivity(),
                        maxNum = 1,
                        minNum = 1,
                        callback = { paths: List<String> ->
                            val path = FileUtil.instance.copyToCache(requireActivity(), paths.first())
                            ResultActivity.launch(requireActivity(), path, false)
                        },
                        callCancel = {
                            showToast(ObfuscateHelper.decode("", ""))
                        },
                        callError = {
                            showToast(ObfuscateHelper.decode("", ""))
                        }
                    )
                }
            }

            2 -> {
                requireActivity().showInterstitialAd(ObfuscateHelper.decode("", "")) {
                    PinTuFragment.start(requireActivity())
                }
            }

            3 -> {
                requireActivity().showInterstitialAd(ObfuscateHelper.decode("", "")) {
                    XiutuFragment.start(requireActivity())
                }
            }

            4 -> {
                requireActivity().showInterstitialAd(ObfuscateHelper.decode("", "")) {
                    Take3Fragment.start(requireActivity())
                }
            }

            5 -> {
                requireActivity().showInterstitialAd(ObfuscateHelper.decode("", "")) {
                    // Menu codes 5 and 6 use overlayItems indices 1 and 2; index 0 is not reached
                    // from this menu.
                    selectFilter(1)
                }
            }

            6 -> {
                requireActivity().showInterstitialAd(ObfuscateHelper.decode("", "")) {
                    selectFilter(2)
                }
            }
        }
    }

    private fun selectFilter(index: Int) {
        val item = viewModel.overlayItems[index]
        selectedTypeId = item.second
        selectedFilterValue = item.third
        // The pair must be stored before the picker opens, because onActivityResult reads it after
        // the picker returns.
        showPermissionDialog()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Gives the layout a lifecycle owner, so LiveData it observes updates with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        binding.page = this
        binding.vm = viewModel
        showNativeAd(
            ObfuscateHelper.decode("", ""),
            binding.adView
        )
        setupMotionListener()
        loadFilters()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result is ignored and the stored selection stays pending.
        if (data != null) {
            val safeIntent = SafeIntent(data)
            // Only request 1001 from openMediaPicker with result code 200 is handled; any other
            // pair leaves the selection unchanged.
            if (requestCode == 1001 && resultCode == 200) {
                val list: ArrayList<Parcelable> =
                    safeIntent.getParcelableArrayListExtra<Parcelable>(ObfuscateHelper.decode("", ""))!!
                Logger.log(ObfuscateHelper.decode("", "") + selectedTypeId)
                Logger.log(ObfuscateHelper.decode("", "") + selectedFilterValue)
                val intent = Intent()
                intent.putParcelableArrayListExtra(ObfuscateHelper.decode("", ""),list)
                intent.setClass(requireActivity(), VideoClipsActivity::class.java)
                // Numbered keys 1 to 4 carry the constant 1, true, the stored type id and the
                // stored filter value, in that order.
                intent.putExtra(ObfuscateHelper.decode("", "") + 1,1)
                intent.putExtra(ObfuscateHelper.decode("", "") + 2,true)
                intent.putExtra(ObfuscateHelper.decode("", "") + 3,selectedTypeId)
                intent.putExtra(ObfuscateHelper.decode("", "") + 4,selectedFilterValue)
                startActivity(intent)
                // Reset after the editor starts, so a later result cannot reuse this choice.
                selectedTypeId = -1
                selectedFilterValue = -1
            }
        }
    }

    private fun openMediaPicker() {
        val intent = Intent(requireActivity(), MediaPickActivity::class.java)
        // Starts the picker with an empty parcelable list and a numbered extra of 1002.
        intent.putParcelableArrayListExtra(ObfuscateHelper.decode("", ""), ArrayList<Parcelable>())
        intent.putExtra(ObfuscateHelper.decode("", "") + 1, 1002)
        // Request code 1001 must match the check in onActivityResult, or the picked media is never
        // forwarded.
        startActivityForResult(intent, 1001)
    }
}
