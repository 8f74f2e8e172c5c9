/*
 * Abstract data-binding base for fragment_show that holds the ViewPager2 and three bindable
 * variables. A concrete subclass implements the setters, which store into the protected m-fields
 * that the getters read back; each getter returns null until its setter has run. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_show, and bind ends in
 * ViewDataBinding's bind for the same layout. The overloads without a component use
 * DataBindingUtil's default component.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ixvofen.pelbeza.R;
import com.ixvofen.pelbeza.module.show.ShowFragment;
import com.ixvofen.pelbeza.module.show.ShowVm;

/**
 * Base binding for fragment_show. It exposes the ViewPager2 found by id; the subclass binds the
 * back click to the page.
 */
public abstract class FragmentShowBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager2 viewPager;
    @Bindable
    protected View.OnClickListener mOnclickAdd;
    @Bindable
    protected ShowFragment mPage;
    @Bindable
    protected ShowVm mVm;

    /**
     * localFieldCount is passed on so ViewDataBinding can size its tracking of observable fields
     * used by the layout.
     */
    public FragmentShowBinding(Object bindingComponent, View root, int localFieldCount
        , ViewPager2 viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
    }

    public abstract void setOnclickAdd(@Nullable View.OnClickListener OnclickAdd);
    @Nullable
    public View.OnClickListener getOnclickAdd() {
        return mOnclickAdd;
    }

    public abstract void setPage(@Nullable ShowFragment Page);
    @Nullable
    public ShowFragment getPage() {
        return mPage;
    }

    public abstract void setVm(@Nullable ShowVm Vm);
    @Nullable
    public ShowVm getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // This overload never attaches: it always passes a null root and false.
        return ViewDataBinding.<FragmentShowBinding>inflateInternal(inflater, R.layout.fragment_show, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentShowBinding>inflateInternal(inflater, R.layout.fragment_show, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentShowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentShowBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast is needed because the base bind returns a plain ViewDataBinding for the layout
        // id.
        return (FragmentShowBinding)bind(component, view, R.layout.fragment_show);
    }
}
