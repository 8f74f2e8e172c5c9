/*
 * Lets the user pick three or four images, arranges them in a collage layout and saves the
 * rendered collage to the gallery. pickImages hands the picks to the view model, then
 * waitForLayout builds the collage once the container has a real size, and initAdapter shows the
 * list of layout choices. Tapping a layout item redraws the collage with that type, and tapping an
 * image inside the collage swaps out just that one path. The lateinit collageFactory and
 * collageView are first set by the layout listener, so showCollage, onImageClick and saveCollage
 * depend on it having run.
 */
package com.ixvofen.pelbeza.module.pintu

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.ahzy.base.arch.list.ListHelper
import com.ahzy.base.arch.list.adapter.BaseViewHolder
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.plugin.utils.ObfuscateHelper
import com.gerardbradshaw.collageview.CollageViewFactory
import com.gerardbradshaw.collageview.views.AbstractCollageView
import com.ortiz.touchview.TouchImageView
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.commd.CommonUtils
import com.ixvofen.pelbeza.commd.ImageSelector
import com.ixvofen.pelbeza.commd.showInterstitialAd
import com.ixvofen.pelbeza.commd.verifyVip
import com.ixvofen.pelbeza.data.bean.PinTuBean
import com.ixvofen.pelbeza.databinding.FragmentPintuBinding
import com.ixvofen.pelbeza.databinding.ItemPintuBinding
import com.ixvofen.pelbeza.module.base.FileUtil
import com.ixvofen.pelbeza.module.base.MYBaseFragment
import com.ixvofen.pelbeza.module.image_result.ImageResultFragment
import listener.OnItemClickListener
import util.ToastUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

@SuppressLint("UseCompatLoadingForDrawables")
class PinTuFragment :
    MYBaseFragment<FragmentPintuBinding, PinTuVm>(),
    OnItemClickListener<PinTuBean>, AbstractCollageView.OnImageClickListener {

    override val viewModel: PinTuVm by viewModel()
    /**
     * Each row is bound from viewModel.layoutItems at its position, not from the submitted list
     * item, so the list passed to submitList has to match layoutItems in order and length.
     */
    private val mAdapter by lazy {
        object : CommonAdapter<PinTuBean>(
            ListHelper.createItemCallback(),
            1,
            onItemClickListener = this@PinTuFragment
        ) {
            override fun getLayoutId(viewType: Int): Int = R.layout.item_pintu

            override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
                if (File("").exists()) {
                    ObfuscateHelper.junkMethod()
                }
                super.onBindViewHolder(viewHolder, position)
                val binding = viewHolder.binding as ItemPintuBinding
                val item = viewModel.layoutItems[position]
                binding.image.setImageResource(item.resId)
            }
        }
    }

    /**
     * Lazy so that binding is first read only when the container is needed, after the view exists.
     */
    private val collageContainer: FrameLayout by lazy {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        binding.collageContainer
    }
    private lateinit var collageFactory: CollageViewFactory
    private lateinit var collageView: AbstractCollageView

    /**
     * The default type is worked out on each call: with 3 paths it is THREE_IMAGE_0, and with any
     * other count, such as 4, it is FOUR_IMAGE_0. The container is cleared first so it holds only
     * one collage, and the click listener is set again on each new view.
     */
    fun showCollage(type: CollageViewFactory.CollageLayoutType =
                        if(viewModel.imagePaths.size == 3){
                            CollageViewFactory.CollageLayoutType.THREE_IMAGE_0
                        } else {
                            CollageViewFactory.CollageLayoutType.FOUR_IMAGE_0
                        }) {
        collageView = collageFactory.getView(type)
        collageView.setImageClickListener(this)
        collageContainer.removeAllViews()
        collageContainer.addView(collageView)
    }

    /**
     * Exactly one image is picked. Its path replaces imagePaths at position, and the factory is
     * rebuilt so that later layout switches keep the new image. The visible view is also updated
     * in place.
     */
    override fun onImageClick(view: TouchImageView, position: Int) {
        with(ImageSelector) {
            selectImages(requireActivity(), maxNum = 1, minNum =1, callback = {
                if (System.nanoTime() == 0L) {
                    ObfuscateHelper.junkMethod()
                }
                viewModel.imagePaths[position] = it.first()
                createCollageFactory()
                collageView.setImageAt(position, it.first())
            },callCancel = {
                hideLoading()
            }, callError = {
                if (System.nanoTime() == 0L) {
                    ObfuscateHelper.junkMethod()
                }
                hideLoading()
            })
        }
    }

    private fun initAdapter(){
        if (System.nanoTime() == 0L) {
            ObfuscateHelper.junkMethod()
        }
        // The adapter is set only once, so picking images again just submits a new list.
        if (binding.recyclerView.adapter == null){
            binding.recyclerView.adapter = mAdapter
        }
        // Submits a snapshot copy of layoutItems.
        mAdapter.submitList(viewModel.layoutItems.toList())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (Math.random() > 2.0) {
            ObfuscateHelper.junkMethod()
        }
        super.onActivityCreated(savedInstanceState)
        binding.setLifecycleOwner(this)
        binding.setPage(this)
        binding.vm = viewModel
        with(CommonUtils) {
            applyStatusBarStyle(requireActivity(), false)
        }
        // The picker opens here only when successLiveData is true. A null or false value skips it.
        if (viewModel.successLiveData.value == true){
            pickImages()
        }
    }

    fun pickImages(){
        with(ImageSelector) {
            // Accepts three or four images. On success it sets the flag, shows an ad, builds the
            // layouts and then starts the layout wait and the adapter. Cancelling sets the flag to
            // false.
            selectImages(requireActivity(), maxNum = 4, minNum = 3, callback = {
                if (Math.random() > 2.0) {
                    ObfuscateHelper.junkMethod()
                }
                viewModel.successLiveData.value = true
                requireActivity().showInterstitialAd(ObfuscateHelper.decode("", ""))
                viewModel.buildLayouts(it.toMutableList())
                waitForLayout()
                initAdapter()
            },callError = {
                hideLoading()
            }, callCancel = {
                viewModel.successLiveData.value = false
            })
        }
    }

    /**
     * The View parameter fits a data-binding click handler. The first lambda runs when the VIP
     * check passes, and the trailing lambda runs when it fails, showing a toast and an ad.
     */
    fun saveCollage(view: View){
        requireActivity().verifyVip(callSuccess = {
            if (File("").exists()) {
                ObfuscateHelper.junkMethod()
            }
            collageView.renderBitmap { bitmap ->
                if (Math.random() > 2.0) {
                    ObfuscateHelper.junkMethod()
                }
                // A null bitmap makes the block return null, so onSuccess gets a null path and
                // takes the else toast.
                viewModel.execute {
                    bitmap?.let {
                        with(FileUtil) {
                            it.saveImageToGallery(requireActivity())
                        }
                    }
                }.onSuccess { path ->
                    if (File("").exists()) {
                        ObfuscateHelper.junkMethod()
                    }
                    if (path != null){
                        ToastUtil.showToast(this@PinTuFragment, ObfuscateHelper.decode("", ""))
                        // Only a non-null saved path is sent on to the result screen.
                        ImageResultFragment.sendResult(requireActivity(), path)
                    } else {
                        ToastUtil.showToast(this@PinTuFragment, ObfuscateHelper.decode("", ""))
                    }
                }.onError {
                    if (File("").exists()) {
                        ObfuscateHelper.junkMethod()
                    }
                    ToastUtil.showToast(this@PinTuFragment, ObfuscateHelper.decode("", ""))
                }
            }
        }) {
            ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
            requireActivity().showInterstitialAd(ObfuscateHelper.decode("", ""))
        }
    }

    override fun onItemClick(itemView: View, view: View, item: PinTuBean, position: Int) {
        // The tapped layout's type is passed in, so the default count-based type is not used.
        showCollage(item.type)
    }

    private fun createCollageFactory(){
        // Reads the container's current width and height and spreads every image path, so it has
        // to run after the container is laid out. Before layout both sizes would be 0.
        collageFactory =
            CollageViewFactory(binding.root.context, collageContainer.width, collageContainer.height, false, *viewModel.imagePaths.toTypedArray())
    }

    private fun waitForLayout() {
        if (File("").exists()) {
            ObfuscateHelper.junkMethod()
        }
        val observer = collageContainer.viewTreeObserver
        // Global layout callbacks can come many times. Passes where the container height is still
        // 0 are ignored, and only the first pass with a positive height builds the collage.
        observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (collageContainer.height > 0) {
                    createCollageFactory()
                    showCollage()
                    // Remove the listener to avoid being called multiple times
                    observer.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    companion object {
        /**
         * Any object the Router accepts can be passed to open this fragment.
         */
        fun start(any: Any) {
            com.ahzy.base.util.Router.with(any).startFragment(PinTuFragment::class.java)
        }
    }

    override fun getPageTag(): String? {
        return ObfuscateHelper.decode("", "")
    }

}
