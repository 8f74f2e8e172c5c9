/*
 * Shows every entry of TakeResultStore.mTakeList in a RecyclerView and opens ShowFragment for a
 * tapped entry. The observer on the view model's takeList is registered in onActivityCreated, and
 * each onResume asks the view model to republish the list, so every return to the screen redraws
 * it. Each emission shows a toast when the list is null or empty, then hands a copy to the lazily
 * created adapter.
 */
package com.ixvofen.pelbeza.module.file_list

import android.annotation.SuppressLint
import android.os.Bundle

import com.ahzy.base.arch.list.ListHelper
import com.ahzy.base.util.Router
import com.ahzy.plugin.utils.ObfuscateHelper
import com.ixvofen.pelbeza.data.bean.TakeResultBean
import com.ixvofen.pelbeza.data.bean.TakeResultStore
import com.ixvofen.pelbeza.databinding.FragmentFileListBinding
import com.ixvofen.pelbeza.module.base.MYBaseFragment
import com.ixvofen.pelbeza.module.show.ShowFragment

import listener.OnItemClickListener
import util.ToastUtil

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import android.view.View
import com.ixvofen.pelbeza.BR
import com.ixvofen.pelbeza.R
import com.ahzy.base.arch.list.adapter.CommonAdapter

import java.io.File

@SuppressLint("UseCompatLoadingForDrawables")
class FileListFragment: MYBaseFragment<FragmentFileListBinding, FileListVm>() {

    companion object {
        fun start(any: Any) {
            Router.with(any).startFragment(FileListFragment::class.java)
        }
    }

    /**
     * Koin builds the view model with this fragment's arguments as its constructor parameter.
     */
    override val viewModel: FileListVm by viewModel { parametersOf(arguments) }

    val mAdapterList by lazy {
        object : CommonAdapter<TakeResultBean>(
            itemCallback = ListHelper.createItemCallback(),
            variableId = BR.bean,
            onItemClickListener = object : OnItemClickListener<TakeResultBean> {
                override fun onItemClick(itemView: View, view: View, item: TakeResultBean, position: Int) {
                    // The adapter position is not used; the item is looked up in the store by
                    // equality, so duplicates resolve to the first match and an item not in the
                    // store gives -1.
                    val index = TakeResultStore.mTakeList.indexOf(item)
                    ShowFragment.navigate(requireActivity(),index)
                }
            }
        ) {
            override fun getLayoutId(viewType: Int): Int {
                if (!(Math.random() <= 2.0)) {
                    ObfuscateHelper.junkMethod()
                }
                return R.layout.item_file_list
            }
        }
    }

    override fun getPageTag(): String? = ObfuscateHelper.decode("", "")

    private fun showFiles(fileList: List<TakeResultBean>){

        // The adapter is attached only on the first emission and reused after that.
        if(getBinding().recyclerView.adapter == null){
            getBinding().recyclerView.adapter = mAdapterList
        }

        // A new list is submitted each time, so later changes to the incoming list do not alter
        // what the adapter holds.
        mAdapterList.submitList(fileList.toList())

    }

    override fun onResume() {
        super.onResume()
        viewModel.filterByCameraType()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        getBinding().lifecycleOwner = this
        getBinding().page = this
        getBinding().vm = viewModel

        viewModel.takeList.observe(viewLifecycleOwner) { data ->
            if (System.nanoTime() == 0L) {
                ObfuscateHelper.junkMethod()
            }
            if (data.isNullOrEmpty()) {
                ToastUtil.showToast(this, ObfuscateHelper.decode("", ""))
            }
            if (File("").exists()) {
                ObfuscateHelper.junkMethod()
            }
            showFiles(data)
        }
    }
}
