/*
 * Abstract binding for dialog_image that holds the RecyclerView found by id and offers static
 * factories. The overloads without a component pass DataBindingUtil's default component. The
 * inflate overloads end in inflateInternal with R.layout.dialog_image. bind goes through the
 * mapper, which rejects a view whose root tag belongs to another layout.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvofen.pelbeza.R;

/**
 * Base binding for dialog_image, the size-spec dialog of the ID photo camera. It exposes the list
 * found by id; the layout has no variables.
 */
public abstract class DialogImageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * localFieldCount is the number of observed fields; DialogImageBindingImpl passes 0.
     */
    public DialogImageBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false for attach, so the root comes back detached and without
        // parent-derived layout params.
        return ViewDataBinding.<DialogImageBinding>inflateInternal(inflater, R.layout.dialog_image, null, false, component);
    }
    @Deprecated
    @NonNull
    public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogImageBinding>inflateInternal(inflater, R.layout.dialog_image, root, attachToRoot, component);
    }
    @NonNull
    public static DialogImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogImageBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast succeeds because the mapper builds a DialogImageBindingImpl for
        // R.layout.dialog_image, and that class extends this one.
        return (DialogImageBinding)bind(component, view, R.layout.dialog_image);
    }
}
