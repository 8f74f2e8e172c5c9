/*
 * Binds one filter row: a CameraFilter bean drives the icon and the name text, and a shared
 * LiveData holding the selected filter drives the row background. The setters and the LiveData
 * change callback only set bits in mDirtyFlags and request a rebind. executeBindings later copies
 * and clears those bits under the object lock, then writes only the views whose inputs changed.
 * Bit 0x1 tracks the selection LiveData, 0x2 the bean and 0x4 a full invalidation, so mask 0x6
 * selects the icon and text and mask 0x7 the background.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvofen.pelbeza.BR;
import com.ixvofen.pelbeza.R;

public class ItemTakeFilterBindingImpl extends ItemTakeFilterBinding {

    /**
     * Both tables are null because the layout has no included layouts and no id-only views, so
     * mapBindings fills only the three tagged slots the private constructor reads.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * mapBindings walks root and returns a three-slot array: slot 0 is the root FrameLayout, slot
     * 1 the ImageView handed to the superclass as image, and slot 2 the TextView for the name.
     */
    public ItemTakeFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTakeFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the selectFilter LiveData that
        // setSelectFilter registers.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views;
        // setRootTag then links root back to this binding.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so the views are filled even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing leaves 0x4 alone, and 0x4 falls inside both masks
                // 0x6 and 0x7, so the next executeBindings refreshes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending, including the all-ones starting value, until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare; a wrong-typed variable for a known
        // id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setBean((com.ixvofen.pelbeza.data.bean.CameraFilter) variable);
        }
        else if (BR.selectFilter == variableId) {
            setSelectFilter((androidx.lifecycle.MutableLiveData<com.ixvofen.pelbeza.data.bean.CameraFilter>) variable);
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
            // Bit 0x2 matches both mask 0x6, for the icon and name, and mask 0x7, because the
            // background depends on comparing the selection with this bean.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Override
    public void setSelectFilter(@Nullable androidx.lifecycle.MutableLiveData<com.ixvofen.pelbeza.data.bean.CameraFilter> SelectFilter) {
        // Slot 0 moves the observer from the previous LiveData to the new one, so later value
        // changes arrive through onFieldChange with localFieldId 0; null leaves nothing observed.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<com.ixvofen.pelbeza.data.bean.CameraFilter>) SelectFilter);
        this.mSelectFilter = SelectFilter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectFilter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; returning false for any other id tells the caller that no
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectFilter((androidx.lifecycle.MutableLiveData<com.ixvofen.pelbeza.data.bean.CameraFilter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectFilter(androidx.lifecycle.MutableLiveData<com.ixvofen.pelbeza.data.bean.CameraFilter> SelectFilter, int fieldId) {
        // Bit 0x1 lies outside mask 0x6, so a new selected value refreshes only the background and
        // leaves the icon and text untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change made during this pass sets fresh bits
        // and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.ixvofen.pelbeza.data.bean.CameraFilter> selectFilterLiveData = mSelectFilter;
        com.ixvofen.pelbeza.data.bean.CameraFilter Bean = mBean;
        java.lang.String beanName = null;
        com.ixvofen.pelbeza.data.bean.CameraFilter selectFilter = null;
        boolean booleanViewSelected = false;
        android.graphics.drawable.Drawable booleanViewSelectedMboundView0AndroidDrawableShapeTakeFilterSMboundView0AndroidColorTransparent = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // The name is read only when the bean bits are set; a null bean leaves beanName
                // null, which clears the text.
                if ((dirtyFlags & 0x6L) != 0 && Bean != null) {
                    // read bean.name
                    beanName = Bean.getName();
                }


                if (selectFilterLiveData != null) {
                    // read selectFilter.getValue()
                    selectFilter = selectFilterLiveData.getValue();
                }


                // read selectFilter.getValue() == bean
                booleanViewSelected = selectFilter == Bean;
            // Selection is decided by reference, not equals, so an equal but distinct CameraFilter
            // is not highlighted, and a null LiveData value with a null bean counts as selected.
            if((dirtyFlags & 0x7L) != 0) {
                if(booleanViewSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read selectFilter.getValue() == bean ? @drawable/shape_take_filter_s : null
                booleanViewSelectedMboundView0AndroidDrawableShapeTakeFilterSMboundView0AndroidColorTransparent = ((booleanViewSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.shape_take_filter_s)) : (null));
        }
        // Example: if only the LiveData value changed, dirtyFlags is 0x1; 0x1 & 0x6 is 0, so the
        // icon and text stay, while 0x1 & 0x7 is nonzero, so only the background is reset to the
        // selected shape or to null.
        if ((dirtyFlags & 0x6L) != 0) {
            // The bean is passed even when null, so the adapter decides what a missing filter
            // shows.
            com.ixvofen.pelbeza.data.adapter.AppBindAdapterKt.setCameraFilterIcon(this.image, Bean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, booleanViewSelectedMboundView0AndroidDrawableShapeTakeFilterSMboundView0AndroidColorTransparent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectFilter
        flag 1 (0x2L): bean
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): selectFilter.getValue() == bean is false
        flag 4 (0x10L): selectFilter.getValue() == bean is true
    flag mapping end*/
}
