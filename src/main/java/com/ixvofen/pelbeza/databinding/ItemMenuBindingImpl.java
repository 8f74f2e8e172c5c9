/*
 * Concrete binding for item_menu: a root FrameLayout whose background marks whether the row is
 * selected, and a TextView showing the title of the bean's type. A row counts as selected when the
 * value inside the index LiveData is the very same object as the bean. That LiveData is registered
 * as local field 0, so a change of its value reaches onFieldChange, sets dirty bit 0x1 and
 * schedules a rebind. setBean sets 0x2 and invalidateAll sets 0x4. executeBindings refreshes the
 * background on any of 0x7 and the title only on 0x6.
 */
package com.ixvofen.pelbeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvofen.pelbeza.BR;
import com.ixvofen.pelbeza.R;

public class ItemMenuBindingImpl extends ItemMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two bound views: index 0 is the root FrameLayout, index 1 the title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 is kept for the index LiveData observed through
        // updateLiveDataRegistration.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is neither the bean bit nor the index bit, but it lies inside both masks 0x7
                // and 0x6, so both views are refreshed.
                mDirtyFlags = 0x4L;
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
        // Dispatches by BR id. A wrong object type throws ClassCastException on the cast, and an
        // unknown id returns false.
        if (BR.bean == variableId) {
            setBean((com.ixvofen.pelbeza.data.bean.MenuItemBean) variable);
        }
        else if (BR.index == variableId) {
            setIndex((androidx.lifecycle.MutableLiveData<com.ixvofen.pelbeza.data.bean.MenuItemBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ixvofen.pelbeza.data.bean.MenuItemBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Override
    public void setIndex(@Nullable androidx.lifecycle.MutableLiveData<com.ixvofen.pelbeza.data.bean.MenuItemBean> Index) {
        // Moves the observation in slot 0 from the previous LiveData to Index before storing it.
        // Passing null drops the observation.
        updateLiveDataRegistration(0, Index);
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Its changes go to onChangeIndex, and any other slot returns false,
        // so nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeIndex((androidx.lifecycle.MutableLiveData<com.ixvofen.pelbeza.data.bean.MenuItemBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIndex(androidx.lifecycle.MutableLiveData<com.ixvofen.pelbeza.data.bean.MenuItemBean> IndexObj, int fieldId) {
        // fieldId 0 is the whole-object change the LiveData reports. Returning true lets the base
        // class request a rebind.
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
        // Snapshot and clear under the lock, so bits set while the pass runs lead to a further
        // rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvofen.pelbeza.data.bean.Menu beanType = null;
        java.lang.String typeTitle = null;
        android.graphics.drawable.Drawable indexEqualsBeanMboundView0AndroidCompatAppCompatResourcesGetDrawableMboundView0ContextRDrawableShapeTakeFilterS = null;
        com.ixvofen.pelbeza.data.bean.MenuItemBean bean = mBean;
        com.ixvofen.pelbeza.data.bean.MenuItemBean indexBoxed = null;
        androidx.lifecycle.MutableLiveData<com.ixvofen.pelbeza.data.bean.MenuItemBean> index = mIndex;
        boolean indexEqualsBean = false;
        boolean indexEqualsBeanBoolean = false;

        // 0x7 means index, bean or invalidateAll changed, and any of them can change the
        // selection.
        if ((dirtyFlags & 0x7L) != 0) {


                // The title depends only on the bean. With flags 0x1 (index change only), 0x1 &
                // 0x6 = 0, so the title is left as it was.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (bean != null) {
                            // read bean.type
                            beanType = bean.getType();
                        }


                        // A null bean or a null type leaves typeTitle null, which clears the
                        // TextView.
                        if (beanType != null) {
                            // read bean.type.title
                            typeTitle = beanType.getTitle();
                        }
                }
                // A null index leaves indexBoxed null, so a null bean then compares equal and
                // counts as selected.
                if (index != null) {
                    // read index.getValue()
                    indexBoxed = index.getValue();
                }


                // read index.getValue() == bean
                indexEqualsBean = (indexBoxed) == (bean);
            // The comparison is by reference, so an equal but distinct MenuItemBean is not
            // selected. Bits 0x10 and 0x8 only record in the local copy which branch was chosen.
            if((dirtyFlags & 0x7L) != 0) {
                if(indexEqualsBean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                if (indexEqualsBean) {
                    indexEqualsBeanBoolean = true;
                }
            if (indexEqualsBeanBoolean) {
                // A selected row gets shape_take_filter_s as its background. Otherwise the value
                // stays null and setBackground clears it, so a row that was selected before loses
                // the highlight.
                indexEqualsBeanMboundView0AndroidCompatAppCompatResourcesGetDrawableMboundView0ContextRDrawableShapeTakeFilterS = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.shape_take_filter_s);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on a change to index, to bean, or on invalidateAll, since the selection depends
            // on both variables.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, indexEqualsBeanMboundView0AndroidCompatAppCompatResourcesGetDrawableMboundView0ContextRDrawableShapeTakeFilterS);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only when the bean or invalidateAll bit is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, typeTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): index
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
        flag 3 (0x8L): indexEqualsBean?@drawable/shape_take_filter_s:null
        flag 4 (0x10L): indexEqualsBean?@drawable/shape_take_filter_s:null
    flag mapping end*/
}
