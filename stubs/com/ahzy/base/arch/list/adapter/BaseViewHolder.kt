// Stand-in for the ahzy list view holder (com.ahzy.base.arch.list.adapter.BaseViewHolder, private framework, not served):
// holds the data binding of one item view.
package com.ahzy.base.arch.list.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
