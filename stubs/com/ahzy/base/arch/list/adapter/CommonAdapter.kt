// Stand-in for the ahzy data-binding list adapter (com.ahzy.base.arch.list.adapter.CommonAdapter, private framework,
// not served): inflates each item's layout with data binding, binds the item under [variableId], each
// [adapterVMs] entry under its id and, under [onItemClickVariableId], a click handler for the item's child views;
// gives the binding the recycler's lifecycle owner, executes pending bindings and reports item clicks.
package com.ahzy.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.arch.list.ItemCallbackWithData
import listener.OnItemClickListener

abstract class CommonAdapter<T>(
    itemCallback: ItemCallbackWithData<T>,
    private val variableId: Int,
    private val onItemClickVariableId: Int? = null,
    private val adapterVMs: Map<Int, Any?>? = null,
    private val onItemClickListener: OnItemClickListener<T>? = null,
) : ListAdapter<T, BaseViewHolder>(itemCallback) {

    private var lifecycleOwner: LifecycleOwner? = null

    /** The item layout for [viewType]. */
    abstract fun getLayoutId(viewType: Int): Int

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        lifecycleOwner = findLifecycleOwner(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), getLayoutId(viewType), parent, false)
        val holder = BaseViewHolder(binding)
        binding.lifecycleOwner = lifecycleOwner ?: findLifecycleOwner(parent)
        if (onItemClickListener != null) holder.itemView.setOnClickListener { view -> dispatchClick(holder, view) }
        if (onItemClickVariableId != null) {
            binding.setVariable(onItemClickVariableId, View.OnClickListener { view -> dispatchClick(holder, view) })
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val binding = holder.binding
        binding.setVariable(variableId, getItem(position))
        adapterVMs?.forEach { (id, value) -> binding.setVariable(id, value) }
        binding.executePendingBindings()
    }

    private fun dispatchClick(holder: BaseViewHolder, view: View) {
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        onItemClickListener?.onItemClick(holder.itemView, view, getItem(position), position)
    }

    private fun findLifecycleOwner(view: View): LifecycleOwner? {
        ViewTreeLifecycleOwner.get(view)?.let { return it }
        var context = view.context
        while (context is android.content.ContextWrapper) {
            if (context is LifecycleOwner) return context
            context = context.baseContext
        }
        return null
    }
}
