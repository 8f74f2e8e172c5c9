/*
 * Binds one row: a XiuTuBean bean supplies an image through ViewBindingAdapter2.loadImage and the
 * title of its type as text, while the index LiveData, which holds the selected bean, sets the row
 * background. The setters and the LiveData callback only OR bits into mDirtyFlags and request a
 * rebind. executeBindings copies and clears the bits under the lock and writes only the views
 * whose inputs changed. Bit 0x1 tracks index, 0x2 the bean and 0x4 a full invalidation; mask 0x6
 * covers the image and text, and mask 0x7 the background.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvofen.pelbeza.BR;
import com.ixvofen.pelbeza.R;

import adapter.ViewBindingAdapter2;

public class ItemXiutuBindingImpl extends ItemXiutuBinding {

    /**
     * Both tables are null because the layout has no included layouts and no id-only views, so
     * mapBindings fills only three tagged slots.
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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * Slot 0 is the root LinearLayout, slot 1 the ImageView handed to the superclass as image, and
     * slot 2 the TextView for the type title.
     */
    public ItemXiutuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemXiutuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 is the index LiveData registered in setIndex.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, and
        // setRootTag links root back to this binding.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so the image, text and background are set before any
        // variable arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lone 0x4 bit matches both masks, so the next pass refreshes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 matches the notifyPropertyChanged(BR.index) in setIndex. Unknown ids return false.
        if (BR.index == variableId) {
            // A wrong-typed object for a known id throws ClassCastException at this cast.
            setIndex((androidx.lifecycle.MutableLiveData<com.ixvofen.pelbeza.data.bean.XiuTuBean>) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.ixvofen.pelbeza.data.bean.XiuTuBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ixvofen.pelbeza.data.bean.XiuTuBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 reloads the image and text and, through mask 0x7, also resets the
            // background, because selection compares against this bean.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Override
    public void setIndex(@Nullable androidx.lifecycle.MutableLiveData<com.ixvofen.pelbeza.data.bean.XiuTuBean> Index) {
        // Moves observer slot 0 from the old LiveData to the new one, so value changes later reach
        // onFieldChange; null leaves nothing observed.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<com.ixvofen.pelbeza.data.bean.XiuTuBean>) Index);
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeIndex((androidx.lifecycle.MutableLiveData<com.ixvofen.pelbeza.data.bean.XiuTuBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIndex(androidx.lifecycle.MutableLiveData<com.ixvofen.pelbeza.data.bean.XiuTuBean> Index, int fieldId) {
        // Bit 0x1 lies outside mask 0x6, so a new index value only changes the background.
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
        // Copying and clearing under the lock keeps any change made during the pass as fresh bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.ixvofen.pelbeza.data.bean.XiuTuBean> indexLiveData = mIndex;
        com.ixvofen.pelbeza.data.bean.XiuTuBean Bean = mBean;
        java.lang.String beanResId = null;
        com.ixvofen.pelbeza.data.bean.XiuTuBean index = null;
        boolean booleanViewSelected = false;
        android.graphics.drawable.Drawable booleanViewSelectedMboundView0AndroidDrawableShapeTakeFilterSMboundView0AndroidColorTransparent = null;
        com.ixvofen.pelbeza.data.bean.Menu beanTypeTitle = null;
        java.lang.String beanTypeTitleTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no LiveData set, index stays null, so only a null bean can count as
                // selected.
                if (indexLiveData != null) {
                    // read index.getValue()
                    index = indexLiveData.getValue();
                }


                // read index.getValue() == bean
                booleanViewSelected = index == Bean;
            // Selection is by reference, not equals, so an equal but distinct XiuTuBean is not
            // highlighted, and a null value with a null bean counts as selected.
            if((dirtyFlags & 0x7L) != 0) {
                if(booleanViewSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read index.getValue() == bean ? @drawable/shape_take_filter_s : null
                booleanViewSelectedMboundView0AndroidDrawableShapeTakeFilterSMboundView0AndroidColorTransparent = ((booleanViewSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.shape_take_filter_s)) : (null));

            // The bean fields are read only when a bean bit is set; a selection-only pass skips
            // them.
            if ((dirtyFlags & 0x6L) != 0) {

                if (Bean != null) {
                    // read bean.resId
                    beanResId = Bean.getResId();
                    // read bean.type
                    beanTypeTitle = Bean.getType();
                }


                // A null bean or a null type leaves the title null, which clears the text.
                if (beanTypeTitle != null) {
                    // read bean.type.title
                    beanTypeTitleTitle = beanTypeTitle.getTitle();
                }
            }
        }
        // Example: if only index changed, dirtyFlags is 0x1; 0x1 & 0x6 is 0, so the image is not
        // reloaded, and only the background is reset to the selected shape or to null.
        if ((dirtyFlags & 0x6L) != 0) {
            // beanResId may be null when the bean is null, so loadImage decides what an empty row
            // shows.
            ViewBindingAdapter2.loadImage(this.image, beanResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanTypeTitleTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, booleanViewSelectedMboundView0AndroidDrawableShapeTakeFilterSMboundView0AndroidColorTransparent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): index
        flag 1 (0x2L): bean
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): index.getValue() == bean is false
        flag 4 (0x10L): index.getValue() == bean is true
    flag mapping end*/
}
