/*
 * Concrete binding for item_image whose only bound view is the root TextView, which shows the
 * bean's specificationName. setBean stores the new bean, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings later takes and clears the dirty bits under the object lock and writes the text
 * whenever either known bit is set. invalidateAll sets bit 0x2, which forces a full pass even when
 * no variable changed.
 */
package com.ixvofen.pelbeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvofen.pelbeza.BR;

public class ItemImageBindingImpl extends ItemImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no extra view ids, so mapBindings collects only the views tagged
        // for binding, here just the root.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public ItemImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans root for one bound view; index 0 is the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the Specification is not observed, so later changes inside it show
        // only after setBean or invalidateAll.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.TextView) bindings[0];
        // Clears the tag that mapBindings used to find this view, then setRootTag stores this
        // binding on the root so bind can find it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the text reflects the bean, which is still null at this
        // point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone still passes the 0x3 mask in
                // executeBindings.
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
        // Only BR.bean is known. Any other id returns false, and a value that is not a
        // Specification throws ClassCastException on the cast.
        if (BR.bean == variableId) {
            setBean((com.ixvofen.pelbeza.data.bean.Specification) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ixvofen.pelbeza.data.bean.Specification Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // executeBindings reads and clears mDirtyFlags under the same lock, so this bit cannot
            // be lost between its read and its reset.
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
        // Copy then zero: bits set while the pass runs survive and lead to another rebind instead
        // of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanSpecificationName = null;
        com.ixvofen.pelbeza.data.bean.Specification bean = mBean;

        // Mask 0x3 covers 0x1 (bean set) and 0x2 (invalidateAll). After setBean only, the flags
        // are 0x1, and 0x1 & 0x3 = 1, so the name is read.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves beanSpecificationName null, and the TextView then gets null
                // text rather than being skipped.
                if (bean != null) {
                    // read bean.specificationName
                    beanSpecificationName = bean.specificationName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, beanSpecificationName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
