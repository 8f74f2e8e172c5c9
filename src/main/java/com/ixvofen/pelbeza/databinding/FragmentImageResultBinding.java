/*
 * Declares the binding surface for the image result layout. It has three bindable slots, for a
 * click listener, the fragment and its view model, plus abstract setters that the concrete binding
 * implements to schedule view updates. Static helpers inflate or bind that layout.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvofen.pelbeza.R;
import com.ixvofen.pelbeza.module.image_result.ImageResultFragment;
import com.ixvofen.pelbeza.module.image_result.ImageResultVm;

public abstract class FragmentImageResultBinding extends ViewDataBinding {

    @Bindable
    protected View.OnClickListener mOnclickAdd;
    @Bindable
    protected ImageResultFragment mPage;
    @Bindable
    protected ImageResultVm mVm;

    public FragmentImageResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Each implementation decides whether setting the value marks views dirty and requests a
     * rebind.
     */
    public abstract void setOnclickAdd(@Nullable View.OnClickListener onclickAdd);

    @Nullable
    public View.OnClickListener getOnclickAdd() {
        return mOnclickAdd;
    }

    public abstract void setPage(@Nullable ImageResultFragment page);

    @Nullable
    public ImageResultFragment getPage() {
        return mPage;
    }

    public abstract void setVm(@Nullable ImageResultVm vm);

    @Nullable
    public ImageResultVm getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentImageResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentImageResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentImageResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentImageResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_image_result and returns the binding built
        // for that layout.
        return (FragmentImageResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image_result, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static FragmentImageResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentImageResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image_result, null, false, component);
    }

    @Deprecated
    public static FragmentImageResultBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_image_result; the layout id tells the binder
        // which binding class to build.
        return (FragmentImageResultBinding)bind(component, view, R.layout.fragment_image_result);
    }
}
