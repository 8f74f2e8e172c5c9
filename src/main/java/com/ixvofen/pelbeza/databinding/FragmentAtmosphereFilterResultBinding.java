/*
 * Abstract data-binding base for the atmosphere filter result layout. It exposes the title
 * ConstraintLayout and the GPUImageView, and holds the bindable page, whose setter is left to the
 * concrete class. The static inflate and bind overloads fall back to DataBindingUtil's default
 * component and pass through ViewDataBinding.inflateInternal or bind with this layout id. Those
 * calls produce the concrete binding object, which is cast to this type.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvofen.pelbeza.R;
import com.ixvofen.pelbeza.module.filter.AtmosphereFilterResultFragment;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public abstract class FragmentAtmosphereFilterResultBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout filterResultTitle;
    @NonNull
    public final GPUImageView imgSrc;
    @Bindable
    protected AtmosphereFilterResultFragment mPage;

    public FragmentAtmosphereFilterResultBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout filterResultTitle
        , GPUImageView imgSrc
    ) {
        // localFieldCount is the number of observable fields the subclass watches, and the
        // concrete binding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.filterResultTitle = filterResultTitle;
        this.imgSrc = imgSrc;
    }

    public abstract void setPage(@Nullable AtmosphereFilterResultFragment Page);
    @Nullable
    public AtmosphereFilterResultFragment getPage() {
        return mPage;
    }

    @NonNull
    public static FragmentAtmosphereFilterResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The two-argument inflate gives no parent, so the layout is inflated detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAtmosphereFilterResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAtmosphereFilterResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attachment, so the inflated root gets no layout parameters from a
        // container.
        return ViewDataBinding.<FragmentAtmosphereFilterResultBinding>inflateInternal(inflater, R.layout.fragment_atmosphere_filter_result, null, false, component);
    }
    @Deprecated
    @NonNull
    public static FragmentAtmosphereFilterResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAtmosphereFilterResultBinding>inflateInternal(inflater, R.layout.fragment_atmosphere_filter_result, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentAtmosphereFilterResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAtmosphereFilterResultBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind returns a general ViewDataBinding for this layout, so the cast narrows it
        // to this type.
        return (FragmentAtmosphereFilterResultBinding)bind(component, view, R.layout.fragment_atmosphere_filter_result);
    }
}
