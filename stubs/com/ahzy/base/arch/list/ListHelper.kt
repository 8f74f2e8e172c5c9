// Stand-in for the ahzy list helper (com.ahzy.base.arch.list.ListHelper, private framework, not served).
package com.ahzy.base.arch.list

object ListHelper {

    /** The default diff callback for CommonAdapter lists. */
    @JvmStatic
    fun <T> createItemCallback(): ItemCallbackWithData<T> = ItemCallbackWithData()
}
