/*
 * Concrete binding for fragment_design_mine. Construction collects the layout's views into an
 * eight-slot array through mapBindings, passes six of them to the parent constructor, binds the
 * nested navigation layout from slot 1 if present, and marks everything dirty. The vm and page
 * setters only store their values, and executeBindings only clears the dirty flags, so no view is
 * updated from either variable. No observable fields are tracked.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvofen.pelbeza.BR;
import com.ixvofen.pelbeza.R;

public class FragmentDesignMineBindingImpl extends FragmentDesignMineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to the index where mapBindings places that view in the bindings array;
        // these indices must match the array reads in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_mine_collection, 2);
        sViewsWithIds.put(R.id.action_mine_album, 3);
        sViewsWithIds.put(R.id.action_mine_contact, 4);
        sViewsWithIds.put(R.id.action_mine_privacy, 5);
        sViewsWithIds.put(R.id.action_mine_update, 6);
        sViewsWithIds.put(R.id.tv_app_version, 7);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @Nullable
    private final LayoutDesignNavBinding layoutDesignNav;

    public FragmentDesignMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for eight slots: slot 0 is the root, slot 1 the navigation include, and slots 2 to
        // 7 the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentDesignMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields; the parent's argument order puts album before
        // collection, so slot 3 comes ahead of slot 2 here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // The navigation binding is created only when slot 1 holds a view; otherwise the field
        // stays null.
        this.layoutDesignNav = bindings[1] != null ? LayoutDesignNavBinding.bind((android.view.View) bindings[1]) : null;
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root view's tag once mapping is done.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets it.
                mDirtyFlags = 0x4L;
        }
        // Schedules a later call to executeBindings instead of binding straight away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use to
            // write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than vm or page, so a caller can tell the value
        // was not accepted.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvofen.pelbeza.module.mine.MineVm) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.ixvofen.pelbeza.module.mine.MineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixvofen.pelbeza.module.mine.MineVm Vm) {
        // Only stores the value: no flag is set and no rebind is requested.
        this.mVm = Vm;
    }
    @Override
    public void setPage(@Nullable com.ixvofen.pelbeza.module.mine.MineFragment Page) {
        this.mPage = Page;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step; no view is written.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with the single dirty
     * flag.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
