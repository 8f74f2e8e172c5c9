// Stand-in for the ahzy list diff callback (com.ahzy.base.arch.list.ItemCallbackWithData, private framework, not served):
// items that are KeyItems are the same item when their keys match, others when they are equal; contents compare by equals.
package com.ahzy.base.arch.list

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

open class ItemCallbackWithData<T> : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean =
        if (oldItem is KeyItem && newItem is KeyItem) oldItem.getKey() == newItem.getKey() else oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean = oldItem == newItem
}
