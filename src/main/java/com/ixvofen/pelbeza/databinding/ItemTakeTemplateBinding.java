/*
 * Declares the binding for the template row layout: it holds the TemplateInfo bean and the
 * LiveData of the selected template as bindable fields, and offers static factories that inflate
 * or bind R.layout.item_take_template. The factories pass the layout id to the data binding
 * library, which returns the implementation for that layout. The setters are abstract so that the
 * implementation can mark its own dirty bits and request a rebind when a value is assigned.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemTakeTemplateBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected com.ixvofen.pelbeza.module.template.TemplateInfo mBean;
    @Bindable
    protected androidx.lifecycle.MutableLiveData<com.ixvofen.pelbeza.module.template.TemplateInfo> mSelectTemplate;

    /**
     * _localFieldCount is how many observable inputs the subclass tracks; the implementation
     * passes 1, for the selection LiveData.
     */
    public ItemTakeTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount

    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Callers must use these setters rather than the fields directly, or no rebind is scheduled.
     */
    public abstract void setBean(@Nullable com.ixvofen.pelbeza.module.template.TemplateInfo Bean);
    public abstract void setSelectTemplate(@Nullable androidx.lifecycle.MutableLiveData<com.ixvofen.pelbeza.module.template.TemplateInfo> SelectTemplate);

    @Nullable
    public com.ixvofen.pelbeza.module.template.TemplateInfo getBean() { return mBean; }

    @Nullable
    public androidx.lifecycle.MutableLiveData<com.ixvofen.pelbeza.module.template.TemplateInfo> getSelectTemplate() { return mSelectTemplate; }

    @Deprecated
    @NonNull
    public static ItemTakeTemplateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<ItemTakeTemplateBinding>inflateInternal(inflater, com.ixvofen.pelbeza.R.layout.item_take_template, root, attachToRoot, component);
    }

    @NonNull
    public static ItemTakeTemplateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the component installed through DataBindingUtil.setDefaultComponent, which may be
        // null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemTakeTemplateBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Inflates without a parent, so the root view has no parent layout parameters until it is
        // added.
        return androidx.databinding.ViewDataBinding.<ItemTakeTemplateBinding>inflateInternal(inflater, com.ixvofen.pelbeza.R.layout.item_take_template, null, false, component);
    }

    @NonNull
    public static ItemTakeTemplateBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTakeTemplateBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Binds an already inflated view of this layout instead of inflating a new one.
        return (ItemTakeTemplateBinding)bind(component, view, com.ixvofen.pelbeza.R.layout.item_take_template);
    }

    public static ItemTakeTemplateBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
