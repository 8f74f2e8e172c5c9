// Stand-in for the ahzy list item-click listener (imported from the bogus package `listener`; the framework's
// own list listener, not served): [itemView] is the item's root, [view] the view clicked in it.
package listener

import android.view.View

interface OnItemClickListener<T> {
    fun onItemClick(itemView: View, view: View, item: T, position: Int)
}
