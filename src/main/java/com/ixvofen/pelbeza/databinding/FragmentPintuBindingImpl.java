/*
 * Binds a layout of a frame, an image, two round buttons and two linear layouts to a view model's
 * boolean live data and to a fragment. Setters record what changed as bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the object lock and
 * reapplies only the view properties whose mask matches. The live-data observer sets 0x1, the vm
 * 0x2, the page 0x8 and a full invalidation 0x10. Click callbacks with source ids 1 and 2 reach
 * the current page through _internalCallbackOnClick.
 */
package com.ixvofen.pelbeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvofen.pelbeza.BR;
import com.ixvofen.pelbeza.R;

import callback.ClickCallback;

import adapter.ViewBindingAdapter2;

public class FragmentPintuBindingImpl extends FragmentPintuBinding implements ClickCallback.ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by ID rather than by binding tag go to fixed slots of the bindings array:
        // the collage container to slot 6 and the recycler view to slot 7. The private constructor
        // hands these two slots to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collage_container, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView5;
    // listeners
    private OnClickListenerImpl mPageOnClickSaveAndroidViewViewOnClickListener;

    public FragmentPintuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array: slots 0 to 5 are the tagged bound views, and slots 6
        // and 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPintuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields tracked. Slot 0 is the live data
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that marked this view for mapping, now that the view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new ClickCallback(this, 2);
        mCallback64 = new ClickCallback(this, 1);
        // Runs last, after every field is assigned, so that the first pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 is part of each mask (0x13, 0x18, 0x10), so
                // every block of executeBindings runs on the next pass.
                mDirtyFlags = 0x10L;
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
        // Returns false for any id this layout does not use, so the caller can tell the variable
        // was ignored.
        if (BR.vm == variableId) {
            setVm((com.ixvofen.pelbeza.module.pintu.PinTuVm) variable);
        }
        else if (BR.onclickAdd == variableId) {
            setOnclickAdd((android.view.View.OnClickListener) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.ixvofen.pelbeza.module.pintu.PinTuFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixvofen.pelbeza.module.pintu.PinTuVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x13, so the next pass rereads the vm's live data,
            // re-registers it and recomputes visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setOnclickAdd(@Nullable android.view.View.OnClickListener OnclickAdd) {
        this.mOnclickAdd = OnclickAdd;
    }
    @Override
    public void setPage(@Nullable com.ixvofen.pelbeza.module.pintu.PinTuFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x8 falls inside mask 0x18, so the save listener is re-pointed at the new page.
            // The click callbacks read mPage at click time and need no bit.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the live data registered by updateLiveDataRegistration(0, ...).
        // Returning true tells the base class the change matters, so it schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMPinTuIsGranted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMPinTuIsGranted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMPinTuIsGranted, int fieldId) {
        switch (fieldId) {
            // any property of the live data changed
            case 0: {
                synchronized(this) {
                        // Sets only 0x1, so the next pass recomputes visibility from the current
                        // value.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags out under the lock. A change made during this pass sets fresh bits
            // and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        com.ixvofen.pelbeza.module.pintu.PinTuVm Vm = mVm;
        // page
        com.ixvofen.pelbeza.module.pintu.PinTuFragment Page = mPage;
        // Vm.mPinTuIsGranted
        androidx.lifecycle.LiveData<java.lang.Boolean> VmMPinTuIsGranted = null;
        // box Vm.mPinTuIsGranted.getValue()
        boolean VmMPinTuIsGrantedValue = false;
        // Vm.mPinTuIsGranted.getValue() != true
        boolean VmMPinTuIsGrantedValueNe = false;
        // page::saveCollage
        OnClickListenerImpl PageOnClickSave = null;

        // 0x13 is the live-data bit 0x1, the vm bit 0x2 and the full-bind bit 0x10.
        if ((dirtyFlags & 0x13L) != 0) {
            if (Vm != null) {
                // read vm.mPinTuIsGranted
                VmMPinTuIsGranted = Vm.getSuccessLiveData();
            }
            // When vm is null this registers null, which drops the observer of any earlier live
            // data.
            updateLiveDataRegistration(0, VmMPinTuIsGranted);

            // read box Vm.mPinTuIsGranted.getValue()
            VmMPinTuIsGrantedValue = androidx.databinding.ViewDataBinding.safeUnbox(VmMPinTuIsGranted != null ? VmMPinTuIsGranted.getValue() : null);

            // read box Vm.mPinTuIsGranted.getValue() != true
            VmMPinTuIsGrantedValueNe = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!VmMPinTuIsGrantedValue));
        }
        // 0x18 is the page bit 0x8 plus the full-bind bit 0x10. One listener instance is reused
        // and only re-pointed at the new page.
        if ((dirtyFlags & 0x18L) != 0 && Page != null) {
            if (mPageOnClickSaveAndroidViewViewOnClickListener == null) {
                mPageOnClickSaveAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            PageOnClickSave = mPageOnClickSaveAndroidViewViewOnClickListener.setValue(Page);
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the full pass sets these, because both callbacks are final and never change.
            ViewBindingAdapter2.setOnClick(this.mboundView1, mCallback64, null);
            ViewBindingAdapter2.setOnClick(this.mboundView5, mCallback65, null);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // For example, a value of true shows mboundView2 and mboundView3, while the negated
            // value hides mboundView4.
            ViewBindingAdapter2.setVisible(this.mboundView2, VmMPinTuIsGrantedValue, null, null, null);
            ViewBindingAdapter2.setVisible(this.mboundView3, VmMPinTuIsGrantedValue, null, null, null);
            ViewBindingAdapter2.setVisible(this.mboundView4, VmMPinTuIsGrantedValueNe, null, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // With a null page, PageOnClickSave stays null and null is passed here.
            ViewBindingAdapter2.setOnClick(this.mboundView2, PageOnClickSave, null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixvofen.pelbeza.module.pintu.PinTuFragment value;
        /**
         * Returns null for a null page, so the binding passes null instead of a listener with no
         * target.
         */
        public OnClickListenerImpl setValue(com.ixvofen.pelbeza.module.pintu.PinTuFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.saveCollage(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* Listener Methods */
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mPage when the click happens, so the latest page handles it. With no page, the
        // click does nothing.
        switch(sourceId) {
            case 2: {
                // Page != null
                com.ixvofen.pelbeza.module.pintu.PinTuFragment page = this.mPage;
                boolean pageJavaLangObjectNull5 = (page) != (null);
                if(pageJavaLangObjectNull5) {
                    // Page::pickImages
                    page.pickImages();
                }
                break;
            }
            case 1: {
                // Page != null
                com.ixvofen.pelbeza.module.pintu.PinTuFragment page = this.mPage;
                boolean pageJavaLangObjectNull4 = (page) != (null);
                if(pageJavaLangObjectNull4) {
                    // Page::onBackClick
                    page.onBackClick();
                }
                break;
            }
        }
    }
}
