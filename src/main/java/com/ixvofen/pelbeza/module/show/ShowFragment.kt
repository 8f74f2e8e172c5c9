/*
 * Shows saved capture results one per page in a ViewPager and lets the user save an item to the
 * device or delete it. navigate puts a start index into the fragment arguments, and Koin hands
 * those arguments to ShowVm. Each onResume calls filterByCameraType, and the takeList observer
 * passes each non-empty list to submitItems, which attaches the adapter once and moves to
 * viewModel.index. An empty or null list closes the page. Item buttons route to requestSaveItem,
 * which is gated by a permission request, or to deleteItem, which reloads the list when it
 * finishes.
 */
package com.ixvofen.pelbeza.module.show

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.ahzy.base.arch.list.ListHelper
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.base.util.Router
import com.ahzy.permission.PermissionHelper
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.BR
import com.ixvofen.pelbeza.R
import com.ixvofen.pelbeza.commd.ImageSelector
import com.ixvofen.pelbeza.data.bean.TakeResultBean
import com.ixvofen.pelbeza.data.bean.TakeResultStore
import com.ixvofen.pelbeza.databinding.FragmentShowBinding
import com.ixvofen.pelbeza.module.base.FileUtil
import com.ixvofen.pelbeza.module.base.MYBaseFragment
import listener.OnItemClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.ToastUtil
import video.VideoProcessor
import java.io.File
import org.koin.core.parameter.parametersOf
import com.ixvofen.pelbeza.module.main.MainDataVm

@SuppressLint("UseCompatLoadingForDrawables")
class ShowFragment : MYBaseFragment<FragmentShowBinding, ShowVm>() {
    companion object {
        const val TAG = ""

        /**
         * The index is stored as an extra in the fragment's arguments, which the viewModel
         * delegate below passes on to ShowVm.
         */
        fun navigate(
            any: Any,
            index: Int
        ) {
            Router
                .with(any)
                .putExtra(ObfuscateHelper.decode("", ""), index)
                .startFragment(ShowFragment::class.java)
        }
    }

    override fun getPageTag(): String = ObfuscateHelper.decode("", "")

    /**
     * parametersOf(arguments) gives ShowVm the same Bundle that navigate filled, so the view model
     * can read the start index from it.
     */
    override val viewModel: ShowVm by viewModel<ShowVm> {
        parametersOf(arguments)
    }


    /**
     * The adapter is created lazily, on first access through mAdapterVp. The click listener checks
     * the id of the tapped child view: down saves the item, delete removes it, and any other id is
     * ignored.
     */
    private val adapterLazy =
        lazy {
            object :
                CommonAdapter<TakeResultBean>(
                    ListHelper.createItemCallback(),
                    BR.bean,
                    BR.onItemClick,
                    onItemClickListener = object : OnItemClickListener<TakeResultBean> {
                        override fun onItemClick(
                            itemView: View,
                            view: View,
                            item: TakeResultBean,
                            position: Int
                        ) {
                            when (view.id) {
                                R.id.down -> requestSaveItem(item)
                                R.id.delete -> deleteItem(item)
                                else -> {}
                            }
                        }
                    }
                ) {
                override fun getLayoutId(viewType: Int): Int = R.layout.item_add_view
            }
        }

    /**
     * Deletes the record inside viewModel.execute. The image and video files are removed only
     * after the store call succeeds, so a failed delete leaves them on disk.
     */
    fun deleteItem(item: TakeResultBean) {
        viewModel.execute {
            // 删除这条记录
            TakeResultStore.deleteItem(item)
        }.onSuccess {
            // 删除图片文件
            FileUtil.instance.deleteFile(item.imagePath)
            // 删除视频文件
            FileUtil.instance.deleteFile(item.videoPath)
            ToastUtil.showToast(this@ShowFragment, "")
        }.onError {
            ToastUtil.showToast(this@ShowFragment, "")
        }.onFinally {
            // 重新加载列表
            viewModel.filterByCameraType()
        }
    }

    /**
     * Every access returns the same adapter instance, which is created on the first call.
     */
    val mAdapterVp: CommonAdapter<TakeResultBean> get() = adapterLazy.value

    /**
     * Asks for the permissions that ImageSelector lists before saving. The first two callbacks
     * only show a toast. The third does the save and branches on item.type.
     */
    fun requestSaveItem(item: TakeResultBean) {
        PermissionHelper.requestPermissions(
            this@ShowFragment,
            ImageSelector.getPermissions().toList(),
            ObfuscateHelper.decode("", ""),
            ObfuscateHelper.decode("", ""),
            {
                ToastUtil.showToast(this@ShowFragment, ObfuscateHelper.decode("", ""))
            },
            {
                ToastUtil.showToast(this@ShowFragment, ObfuscateHelper.decode("", ""))
            },
            {
                // Images copy imagePath and videos copy videoPath. In each case the Boolean
                // returned by FileUtil chooses which toast appears.
                when (item.type) {
                    MainDataVm.TYPE_IMAGE -> {
                        // 保存图片
                        if (FileUtil.instance.saveImageFileToGallery(
                                requireActivity(),
                                item.imagePath.toString()
                            )
                        ) {
                            ToastUtil.showToast(this@ShowFragment, ObfuscateHelper.decode("", ""))
                        } else {
                            ToastUtil.showToast(this@ShowFragment, ObfuscateHelper.decode("", ""))
                        }
                    }

                    MainDataVm.TYPE_VIDEO -> {
                        // 保存视频
                        if (FileUtil.instance.saveVideoFileToGallery(
                                requireActivity(),
                                item.videoPath.toString()
                            )
                        ) {
                            ToastUtil.showToast(this@ShowFragment, ObfuscateHelper.decode("", ""))
                        } else {
                            ToastUtil.showToast(this@ShowFragment, ObfuscateHelper.decode("", ""))
                        }
                    }

                    else -> {
                        ObfuscateHelper.decode("", "")
                        StringBuilder().append(ObfuscateHelper.decode("", "")).append(item.videoPath)

                        // For any other type, the video is run through VideoProcessor into a new
                        // file in the downloads directory. A call at millis 1700000000000 writes
                        // to the downloads path, then a separator, then 1700000000000, then the
                        // decoded suffix.
                        val saveDirectory: String =
                            FileUtil.instance.getDownloadsDirPath() + File.separator
                        val saveFileName = "${System.currentTimeMillis()}" + ObfuscateHelper.decode("", "")
                        val savePath = saveDirectory + saveFileName
                        // Processing runs through viewModel.execute. onSuccess receives the
                        // Boolean from process: when it is true the toast text ends with savePath,
                        // and when it is false a different message is shown.
                        viewModel.execute {
                            ToastUtil.showToast(this@ShowFragment, ObfuscateHelper.decode("", ""))
                            VideoProcessor.process(
                                item.videoPath,
                                savePath,
                                4.0f
                            )
                        }.onSuccess {
                            ToastUtil.showToast(
                                this@ShowFragment,
                                if (it) ObfuscateHelper.decode("", "") + savePath else ObfuscateHelper.decode("", "")
                            )
                        }.onError {
                            ToastUtil.showToast(this@ShowFragment, "")
                        }
                    }
                }
            }
        )
    }

    /**
     * binding.page and binding.vm expose this fragment and its view model to the layout. The
     * observer is tied to viewLifecycleOwner, so it stops receiving updates once the view is
     * destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        binding.page = this
        binding.vm = viewModel
        viewModel.takeList.observe(viewLifecycleOwner) { dataList ->
            if (dataList.isNullOrEmpty()) {
                closePage()
            } else {
                submitItems(dataList)
            }
        }
    }

    /**
     * The adapter is set only when the pager has none, so later submissions reuse it. toList hands
     * submitList a new list instance, so the diff runs against a separate copy.
     */
    fun submitItems(items: List<TakeResultBean>) {
        if (binding.viewPager.adapter == null) {
            binding.viewPager.adapter = mAdapterVp
        }
        mAdapterVp.submitList(items.toList())
        // Jumps without animation to the view model's index, or to 0 when it is unset. This runs
        // on every submission, including the reloads after a delete.
        binding.viewPager.setCurrentItem(viewModel.index.value ?: 0, false)
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the page becomes visible again, for example when the user comes back
        // from another screen.
        viewModel.filterByCameraType()
    }

}
