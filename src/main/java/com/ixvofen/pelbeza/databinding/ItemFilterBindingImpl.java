/*
 * Concrete binding for the camera filter item: it maps a FrameLayout root and an ImageView, and on
 * each binding pass hands the current CameraFilter to AppBindAdapterKt.setCameraFilterIcon.
 * setBean sets dirty bit 0x1 and invalidateAll sets bit 0x2, and executeBindings swaps the flags
 * to zero under the object lock and rebinds when either bit was set.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvofen.pelbeza.BR;

public class ItemFilterBindingImpl extends ItemFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 1 is the ImageView passed to the base class, and index 0 is
        // the root frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // The image field was already set by the base constructor, so its mapping tag can be
        // cleared at this point.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initial invalidate guarantees one binding pass even if setBean is never called, in
        // which case the icon adapter receives a null bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending bean bit is dropped, but the 0x3 check still
                // causes a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the bean variable id is accepted; any other id returns false without changing
        // state.
        if (BR.bean == variableId) {
            setBean((com.ixvofen.pelbeza.data.bean.CameraFilter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ixvofen.pelbeza.data.bean.CameraFilter Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // ORed under the lock, so a concurrent invalidate bit is not overwritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing together means a change made during the pass leaves its own bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvofen.pelbeza.data.bean.CameraFilter bean = mBean;

        // There is one dependent view, so any pending change, whether from the bean or an
        // invalidate, reapplies the icon with the current bean.
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixvofen.pelbeza.data.adapter.AppBindAdapterKt.setCameraFilterIcon(this.image, bean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
