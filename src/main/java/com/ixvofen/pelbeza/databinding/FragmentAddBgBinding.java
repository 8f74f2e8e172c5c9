/*
 * Abstract binding for fragment_add_bg: the head ImageView found by id plus two variables, mPage
 * and mViewModel. The getters return the fields directly, so each is null until its setter has
 * run. The inflate overloads without a component pass DataBindingUtil's default component, and
 * bind relies on the mapper's root-tag check for R.layout.fragment_add_bg.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvofen.pelbeza.R;
import com.ixvofen.pelbeza.module.take3.result.AddBgFragment;
import com.ixvofen.pelbeza.module.take3.result.AddBgViewModel;

/**
 * Base binding for fragment_add_bg. It exposes the head image found by id; the subclass binds the
 * status text and the clicks to the page and view model.
 */
public abstract class FragmentAddBgBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgHead;
    @Bindable
    protected AddBgFragment mPage;
    @Bindable
    protected AddBgViewModel mViewModel;

    public FragmentAddBgBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imgHead
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imgHead = imgHead;
    }

    /**
     * The setter is implemented by the subclass. getPage reads mPage directly and returns null
     * unless something has assigned it; the same holds for the view model pair below.
     */
    public abstract void setPage(@Nullable AddBgFragment Page);
    @Nullable
    public AddBgFragment getPage() {
        return mPage;
    }

    public abstract void setViewModel(@Nullable AddBgViewModel ViewModel);
    @Nullable
    public AddBgViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAddBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAddBgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAddBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with no attach returns a detached root, so the root element's own layout
        // parameters are not applied from any parent.
        return ViewDataBinding.<FragmentAddBgBinding>inflateInternal(inflater, R.layout.fragment_add_bg, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentAddBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAddBgBinding>inflateInternal(inflater, R.layout.fragment_add_bg, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAddBgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAddBgBinding bind(@NonNull View view,
            @Nullable Object component) {
        // If the view's root tag is for a different layout, the mapper throws
        // IllegalArgumentException before the cast runs.
        return (FragmentAddBgBinding)bind(component, view, R.layout.fragment_add_bg);
    }
}
