/*
 * Declares the binding for the item_xiutu row: it exposes the row ImageView as a public field and
 * holds a XiuTuBean bean and a LiveData named index as bindable fields. The static factories
 * inflate or bind R.layout.item_xiutu through the data binding library, which returns the
 * implementation for that layout. The setters are abstract so the implementation can mark dirty
 * bits and schedule a rebind.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemXiutuBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Public so callers can reach the image view directly; it is set once in the constructor from
     * the view array built by the subclass.
     */
    @NonNull
    public final android.widget.ImageView image;
    @Bindable
    protected com.ixvofen.pelbeza.data.bean.XiuTuBean mBean;
    @Bindable
    protected androidx.lifecycle.MutableLiveData<com.ixvofen.pelbeza.data.bean.XiuTuBean> mIndex;

    /**
     * _localFieldCount is how many observable inputs the subclass tracks; the implementation
     * passes 1, for the index LiveData.
     */
    public ItemXiutuBinding(Object _bindingComponent, View _root, int _localFieldCount
         , android.widget.ImageView image
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
    /**
     * Assign values through these setters, not the fields, or no rebind is requested.
     */
    public abstract void setBean(@Nullable com.ixvofen.pelbeza.data.bean.XiuTuBean Bean);
    public abstract void setIndex(@Nullable androidx.lifecycle.MutableLiveData<com.ixvofen.pelbeza.data.bean.XiuTuBean> Index);

    @Nullable
    public com.ixvofen.pelbeza.data.bean.XiuTuBean getBean() { return mBean; }

    @Nullable
    public androidx.lifecycle.MutableLiveData<com.ixvofen.pelbeza.data.bean.XiuTuBean> getIndex() { return mIndex; }

    @Deprecated
    @NonNull
    public static ItemXiutuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ItemXiutuBinding>inflateInternal(inflater, com.ixvofen.pelbeza.R.layout.item_xiutu, root, attachToRoot, component);
    }

    @NonNull
    public static ItemXiutuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the component installed through DataBindingUtil.setDefaultComponent, which may be
        // null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemXiutuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates with no parent, so the root view has no parent layout parameters until it is
        // added.
        return androidx.databinding.ViewDataBinding.<ItemXiutuBinding>inflateInternal(inflater, com.ixvofen.pelbeza.R.layout.item_xiutu, null, false, component);
    }

    @NonNull
    public static ItemXiutuBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemXiutuBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ItemXiutuBinding)bind(component, view, com.ixvofen.pelbeza.R.layout.item_xiutu);
    }

    public static ItemXiutuBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
