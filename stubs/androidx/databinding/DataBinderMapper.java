// Stand-in for androidx.databinding.DataBinderMapper (databinding-runtime, not served): what the app's generated
// androidx.databinding.DataBinderMapperImpl answers, from layout id to binding class.
package androidx.databinding;

import android.view.View;

/**
 * Lacks the library's getDataBinder overload that takes an array of views.
 */
public abstract class DataBinderMapper {
    /** Creates the binding of {@code layoutId} for its inflated root {@code view}, or null for another layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The layout id of a root tag {@code layout/<name>_0}, or 0. */
    public abstract int getLayoutId(String tag);
}
