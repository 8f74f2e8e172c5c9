/*
 * Binds a template row: the TemplateInfo bean sets the cover image, its content description and
 * the title text, and a shared LiveData holding the selected template sets the title colour. The
 * setters and the LiveData callback only OR bits into mDirtyFlags and request a rebind.
 * executeBindings copies and clears the bits under the lock, then refreshes only the affected
 * views. Bit 0x1 tracks the selection, 0x2 the bean and 0x4 a full invalidation; mask 0x6 covers
 * the cover and title, and mask 0x7 the colour.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvofen.pelbeza.BR;

public class ItemTakeTemplateBindingImpl extends ItemTakeTemplateBinding {

    /**
     * Both tables are null because the layout has no included layouts and no id-only views, so
     * mapBindings fills only the three tagged slots.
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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * The array holds the root LinearLayout at slot 0, the cover ImageView at slot 1 and the title
     * TextView at slot 2; here the ImageView stays private rather than being passed up to the
     * superclass.
     */
    public ItemTakeTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTakeTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 is the selectTemplate LiveData registered in
        // setSelectTemplate.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so the cover, title and colour are filled before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lone 0x4 bit matches both masks in executeBindings, so every view is
                // refreshed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the bits, including the all-ones starting
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 19 matches the notifyPropertyChanged(BR.selectTemplate) in setSelectTemplate. Unknown ids return
        // false.
        if (BR.selectTemplate == variableId) {
            // An object of the wrong type for a known id throws ClassCastException at this cast.
            setSelectTemplate((androidx.lifecycle.MutableLiveData<com.ixvofen.pelbeza.module.template.TemplateInfo>) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.ixvofen.pelbeza.module.template.TemplateInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectTemplate(@Nullable androidx.lifecycle.MutableLiveData<com.ixvofen.pelbeza.module.template.TemplateInfo> SelectTemplate) {
        // Re-registers observer slot 0 on the new LiveData and drops the old one, so value changes
        // later arrive through onFieldChange.
        updateLiveDataRegistration(0, (androidx.lifecycle.MutableLiveData<com.ixvofen.pelbeza.module.template.TemplateInfo>) SelectTemplate);
        this.mSelectTemplate = SelectTemplate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selectTemplate);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.ixvofen.pelbeza.module.template.TemplateInfo Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 refreshes the cover and title and, through mask 0x7, also recomputes the
            // colour, because selection compares against this bean.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; other ids return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectTemplate((androidx.lifecycle.MutableLiveData<com.ixvofen.pelbeza.module.template.TemplateInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectTemplate(androidx.lifecycle.MutableLiveData<com.ixvofen.pelbeza.module.template.TemplateInfo> SelectTemplate, int fieldId) {
        // Bit 0x1 is outside mask 0x6, so a new selected value only recolours the title.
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
        // Copying and clearing under the lock keeps changes made during the pass as fresh bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.ixvofen.pelbeza.module.template.TemplateInfo> selectTemplateLiveData = mSelectTemplate;
        com.ixvofen.pelbeza.module.template.TemplateInfo Bean = mBean;
        java.lang.String beanTitle = null;
        boolean booleanMboundView2MBeanMboundView2Integer0INT000000Integer33333350xff000000 = false;
        int mboundView2TextColor = 0;
        com.ixvofen.pelbeza.module.template.TemplateInfo selectTemplate1 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no LiveData set, selectTemplate1 stays null, so only a null bean can count
                // as selected.
                if (selectTemplateLiveData != null) {
                    // read selectTemplate.getValue()
                    selectTemplate1 = selectTemplateLiveData.getValue();
                }


                // read selectTemplate.getValue() == bean
                booleanMboundView2MBeanMboundView2Integer0INT000000Integer33333350xff000000 = (selectTemplate1) == (Bean);
            // Selection is by reference; the colour below is parsed on every pass under mask 0x7,
            // #F46FB5 when this bean is the selected one and #333333 otherwise.
            if((dirtyFlags & 0x7L) != 0) {
                if(booleanMboundView2MBeanMboundView2Integer0INT000000Integer33333350xff000000) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read selectTemplate.getValue() == bean ? #F46FB5 : #333333
            mboundView2TextColor = android.graphics.Color.parseColor((booleanMboundView2MBeanMboundView2Integer0INT000000Integer33333350xff000000) ? ("#F46FB5") : ("#333333"));

                // The title is read only under the bean bits; a null bean leaves it null, which
                // clears both the text and the content description.
                if ((dirtyFlags & 0x6L) != 0 && Bean != null) {
                    // read bean.title
                    beanTitle = Bean.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // setContentDescription is only called on SDK level 4 or later.
            if (getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(beanTitle);
            }
            // The bean is passed even when null, so the adapter decides what a missing cover
            // shows.
            com.ixvofen.pelbeza.data.adapter.AppBindAdapterKt.setTemplateCover(this.mboundView1, Bean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanTitle);
        }
        // Example: a selection change gives dirtyFlags 0x1, which skips the 0x6 block and only
        // reapplies the text colour.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView2.setTextColor(mboundView2TextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectTemplate
        flag 1 (0x2L): bean
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): selectTemplate.getValue() == bean is false
        flag 4 (0x10L): selectTemplate.getValue() == bean is true
    flag mapping end*/
}
