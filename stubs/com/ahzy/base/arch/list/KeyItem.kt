// Stand-in for the ahzy list item contract (com.ahzy.base.arch.list.KeyItem, private framework, not served):
// an item with a stable key, so the list's diff callback can tell the same item apart from an equal one.
package com.ahzy.base.arch.list

interface KeyItem {
    fun getKey(): Any
}
