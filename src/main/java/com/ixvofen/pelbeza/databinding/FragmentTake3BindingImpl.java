/*
 * Keeps the fragment_take3 views in step with a Take3Vm and a Take3Fragment. Setting vm or page,
 * or a change in one of four LiveData read from the vm, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits, re-reads only the values behind them,
 * refreshes their LiveData observers and pushes the results into the views. Six views get
 * ClickCallback listeners that route back into _internalCallbackOnClick, which reads vm or page at
 * click time. The album view gets an OnClickListenerImpl that holds the page.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.ixvofen.pelbeza.BR;
import com.ixvofen.pelbeza.R;
import com.ixvofen.pelbeza.module.take3.Take3Fragment;
import com.ixvofen.pelbeza.module.take3.Take3Vm;

import callback.ClickCallback;

import adapter.ViewBindingAdapter2;

@SuppressWarnings("unchecked")
public class FragmentTake3BindingImpl extends FragmentTake3Binding implements ClickCallback.ClickCallbackHandler {

    /**
     * There are no included layouts. sViewsWithIds maps each view found by its id to slots 12 to
     * 15 of the bindings array, and the remaining slots come from views tagged in the layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 12);
        sViewsWithIds.put(R.id.center_layout, 13);
        sViewsWithIds.put(R.id.camera_view, 14);
        sViewsWithIds.put(R.id.bottom_layout, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final QMUIRoundButton mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final QMUIRadiusImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    // listeners
    private FragmentTake3BindingImpl.OnClickListenerImpl mPageOnClickSelectAndroidViewViewOnClickListener;

    /**
     * mapBindings fills 16 slots, indices 0 to 15, from the inflated layout, and the private
     * constructor takes the views from that array.
     */
    public FragmentTake3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * 4 is the number of LiveData slots, 0 to 3, that executeBindings registers and onFieldChange
     * dispatches on. Slots 15, 14, 13, 3 and 12 fill the view fields of the base class.
     */
    private FragmentTake3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[15]
            , (com.otaliastudios.cameraview.CameraView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (QMUIRoundButton) bindings[3]
            , (android.widget.FrameLayout) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags that marked bound views for mapBindings are cleared once the views have been
        // looked up.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (QMUIRoundButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (QMUIRadiusImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.specificationName.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil can get it back from the view
        // later.
        setRootTag(root);
        // listeners
        mCallback69 = new ClickCallback(this, 3);
        mCallback67 = new ClickCallback(this, 1);
        mCallback72 = new ClickCallback(this, 6);
        mCallback70 = new ClickCallback(this, 4);
        mCallback68 = new ClickCallback(this, 2);
        mCallback71 = new ClickCallback(this, 5);
        // Replaces the all-ones initial value of mDirtyFlags with 0x80 alone and schedules the
        // first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask tested in executeBindings (0x9f, 0x91, 0x92, 0x94,
                // 0x98, 0xc0, 0x80), so it forces every value to be re-read and every listener to
                // be re-attached.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked, since the layout has no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 24 = vm, 15 = onclickAdd, 16 = page
        boolean variableSet = true;
        // Returns false for any id other than the three variables, which tells the caller this
        // layout does not use that variable.
        if (BR.vm == variableId) {
            setVm((Take3Vm) variable);
        }
        else if (BR.onclickAdd == variableId) {
            setOnclickAdd((android.view.View.OnClickListener) variable);
        }
        else if (BR.page == variableId) {
            setPage((Take3Fragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable Take3Vm Vm) {
        // Bit 0x10 lies inside all four vm masks, so the next pass re-reads every LiveData and
        // moves the observers onto the new vm's objects. notifyPropertyChanged then tells
        // observers of this binding that vm changed.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setOnclickAdd(@Nullable android.view.View.OnClickListener OnclickAdd) {
        // Only stores the listener. No dirty bit is set and executeBindings never reads
        // mOnclickAdd, so the views are not touched.
        this.mOnclickAdd = OnclickAdd;
    }
    @Override
    public void setPage(@Nullable Take3Fragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x40 is in mask 0xc0 and no other, so a new page refreshes only the album
            // listener on mboundView7. The six ClickCallback listeners need no rebind because they
            // read mPage when clicked.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration, and each slot sets
        // its own bit from 0x1 to 0x8. A true result means a rebind is needed; false means the
        // event is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMDownTime((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmMTakeIsGranted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmSpecificationName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmMCameraIsOpen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMDownTime(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMDownTime, int fieldId) {
        // Only fieldId 0, which a LiveData change reports, sets the countdown bit 0x1. Any other
        // id returns false without marking anything dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMTakeIsGranted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMTakeIsGranted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSpecificationName(androidx.lifecycle.MutableLiveData<java.lang.String> VmSpecificationName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMCameraIsOpen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMCameraIsOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the bits under the lock. A change that arrives while binding is in
        // progress therefore sets a fresh bit and leads to another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer vmMDownTimeGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxVmMDownTimeGetValueInt0 = 0;
        java.lang.Boolean vmMTakeIsGrantedGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmMTakeIsGrantedGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmMTakeIsGrantedGetValueBoolean1 = false;
        java.lang.String vmSpecificationNameGetValue = null;
        boolean vmMCameraIsOpenGetValueNot = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmMCameraIsOpenGetValue3 = false;
        LiveData<java.lang.Integer> vmMDownTime = null;
        LiveData<java.lang.Boolean> vmMTakeIsGranted = null;
        LiveData<java.lang.Boolean> vmMCameraIsOpen = null;
        java.lang.Boolean vmMCameraIsOpenGetValue = null;
        boolean vmMDownTimeGetValueInt0 = false;
        // vm and page are read once into locals, so every block in this pass uses the same objects
        // even if a setter runs in the meantime.
        com.ixvofen.pelbeza.module.take3.Take3Vm vm = mVm;
        LiveData<java.lang.String> vmSpecificationName = null;
        com.ixvofen.pelbeza.module.take3.Take3Fragment page = mPage;
        FragmentTake3BindingImpl.OnClickListenerImpl pageOnClickSelectAndroidViewViewOnClickListener = null;

        // 0x9f covers the four LiveData bits, vm (0x10) and the full rebind bit (0x80). With a
        // null vm, each LiveData local stays null and that slot's registration is dropped.
        if ((dirtyFlags & 0x9fL) != 0) {
            // Runs on bit 0x1, 0x10 or 0x80. A countdown of 3 unboxes to 3, and 3 > 0 gives true.
            // A null value or a missing vm unboxes to 0, so setDownTimeText receives 0 and
            // setVisibleOrInvisible receives false.
            if((dirtyFlags & 0x91L) != 0) {


                if (vm != null) {
                    // read vm.mDownTime
                    vmMDownTime = vm.getCountdownValue();
                }
                // Slot 0 matches case 0 in onFieldChange. Registering again replaces any observer
                // left on an older LiveData in this slot.
                updateLiveDataRegistration(0, vmMDownTime);


                if (vmMDownTime != null) {
                    // read vm.mDownTime.getValue()
                    vmMDownTimeGetValue = vmMDownTime.getValue();
                }


                // read ViewDataBinding.safeUnbox(vm.mDownTime.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmMDownTimeGetValueInt0 = ViewDataBinding.safeUnbox(vmMDownTimeGetValue);
                // read ViewDataBinding.safeUnbox(vm.mDownTime.getValue()) > 0
                vmMDownTimeGetValueInt0 = (androidxDatabindingViewDataBindingSafeUnboxVmMDownTimeGetValueInt0)>(0);
            }
            // Keeps both the granted flag and its negation for the two LinearLayouts. A null value
            // unboxes to false, so mboundView10 is passed true and mboundView4 is passed false.
            if((dirtyFlags & 0x92L) != 0) {


                if (vm != null) {
                    // read vm.mTakeIsGranted
                    vmMTakeIsGranted = vm.getPermissionGranted();
                }
                updateLiveDataRegistration(1, vmMTakeIsGranted);


                if (vmMTakeIsGranted != null) {
                    // read vm.mTakeIsGranted.getValue()
                    vmMTakeIsGrantedGetValue = vmMTakeIsGranted.getValue();
                }


                // read ViewDataBinding.safeUnbox(vm.mTakeIsGranted.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmMTakeIsGrantedGetValue = ViewDataBinding.safeUnbox(vmMTakeIsGrantedGetValue);


                // read !(ViewDataBinding.safeUnbox(vm.mTakeIsGranted.getValue()))
                androidxDatabindingViewDataBindingSafeUnboxVmMTakeIsGrantedGetValueBoolean1 = !(androidxDatabindingViewDataBindingSafeUnboxVmMTakeIsGrantedGetValue);
            }
            // The specification name goes unchanged to setText on specificationName, even when it
            // is null.
            if((dirtyFlags & 0x94L) != 0) {


                if (vm != null) {
                    // read vm.specificationName
                    vmSpecificationName = vm.getSpecificationName();
                }
                updateLiveDataRegistration(2, vmSpecificationName);


                if (vmSpecificationName != null) {
                    // read vm.specificationName.getValue()
                    vmSpecificationNameGetValue = vmSpecificationName.getValue();
                }
            }
            // A null camera-open value unboxes to false, so its negation, passed for mboundView6,
            // is true.
            if((dirtyFlags & 0x98L) != 0) {


                if (vm != null) {
                    // read vm.mCameraIsOpen
                    vmMCameraIsOpen = vm.getCameraOpen();
                }
                updateLiveDataRegistration(3, vmMCameraIsOpen);


                if (vmMCameraIsOpen != null) {
                    // read vm.mCameraIsOpen.getValue()
                    vmMCameraIsOpenGetValue = vmMCameraIsOpen.getValue();
                }


                // read ViewDataBinding.safeUnbox(vm.mCameraIsOpen.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmMCameraIsOpenGetValue3 = ViewDataBinding.safeUnbox(vmMCameraIsOpenGetValue);


                // read !(ViewDataBinding.safeUnbox(vm.mCameraIsOpen.getValue()))
                vmMCameraIsOpenGetValueNot = !(androidxDatabindingViewDataBindingSafeUnboxVmMCameraIsOpenGetValue3);
            }
        }
        if ((dirtyFlags & 0xc0L) != 0) {



                // The listener object is created once and reused, and setValue puts the current
                // page into it. When page is null the local stays null, and null is what
                // setOnClick receives for mboundView7.
                if (page != null) {
                    // read page::onAlbumClick
                    pageOnClickSelectAndroidViewViewOnClickListener = (((mPageOnClickSelectAndroidViewViewOnClickListener == null) ? (mPageOnClickSelectAndroidViewViewOnClickListener = new FragmentTake3BindingImpl.OnClickListenerImpl()) : mPageOnClickSelectAndroidViewViewOnClickListener).setValue(page));
                }
        }
        // Each view update runs only when one of its source bits or 0x80 is set. For example, a
        // countdown change (0x1) updates only mboundView5.
        if ((dirtyFlags & 0x92L) != 0) {

            ViewBindingAdapter2.setVisible(this.mboundView10, androidxDatabindingViewDataBindingSafeUnboxVmMTakeIsGrantedGetValueBoolean1, null, null, null);
            ViewBindingAdapter2.setVisible(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxVmMTakeIsGrantedGetValue, null, null, null);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            com.ixvofen.pelbeza.data.adapter.AppBindAdapterKt.setDownTimeText(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxVmMDownTimeGetValueInt0);
            ViewBindingAdapter2.setVisibleOrInvisible(this.mboundView5, vmMDownTimeGetValueInt0, null, null, null);
        }
        if ((dirtyFlags & 0x98L) != 0) {

            ViewBindingAdapter2.setVisibleOrInvisible(this.mboundView6, vmMCameraIsOpenGetValueNot, null, null, null);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            ViewBindingAdapter2.setOnClick(this.mboundView7, pageOnClickSelectAndroidViewViewOnClickListener, null);
        }
        // The six ClickCallbacks are attached only on a full rebind, since they are final and look
        // up vm or page when clicked.
        if ((dirtyFlags & 0x80L) != 0) {

            ViewBindingAdapter2.setOnClick(this.mboundView1, this.mCallback67, null);
            ViewBindingAdapter2.setOnClick(this.mboundView11, this.mCallback72, null);
            ViewBindingAdapter2.setOnClick(this.mboundView2, this.mCallback68, null);
            ViewBindingAdapter2.setOnClick(this.mboundView8, this.mCallback70, null);
            ViewBindingAdapter2.setOnClick(this.mboundView9, this.mCallback71, null);
            ViewBindingAdapter2.setOnClick(this.specificationName, this.mCallback69, null);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specificationName, vmSpecificationNameGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        com.ixvofen.pelbeza.module.take3.Take3Vm vm = mVm;
        // page != null
        boolean pageJavaLangObjectNull = false;
        // page
        com.ixvofen.pelbeza.module.take3.Take3Fragment page = mPage;


        // Source ids match the ClickCallback constructors: 1 is mboundView1 to onBackClick, 2 is
        // mboundView2 to toggleCountdown, 3 is specificationName to showImageDialog, 4 is
        // mboundView8 to takePicture, 5 is mboundView9 to toggleFacing, and 6 is mboundView11 to
        // requestCameraPermission. Ids 2 and 5 go to the vm and the rest to the page. When the
        // target is null, the click does nothing.
        switch(sourceId) {
            case 1: {
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    page.onBackClick();
                }
                break;
            }
            case 2: {
                // vm != null
                pageJavaLangObjectNull = (vm) != (null);
                if (pageJavaLangObjectNull) {

                    vm.toggleCountdown();
                }
                break;
            }
            case 3: {
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    page.showImageDialog();
                }
                break;
            }
            case 4: {
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    page.takePicture();
                }
                break;
            }
            case 5: {
                // vm != null
                pageJavaLangObjectNull = (vm) != (null);
                if (pageJavaLangObjectNull) {

                    vm.toggleFacing();
                }
                break;
            }
            case 6: {
                // page != null
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    page.requestCameraPermission();
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixvofen.pelbeza.module.take3.Take3Fragment page;

        /**
         * Returns null instead of the listener when page is null, so the caller attaches no
         * listener rather than one with no page.
         */
        public OnClickListenerImpl setValue(com.ixvofen.pelbeza.module.take3.Take3Fragment page) {
            this.page = page;
            return this.page == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the page stored by the latest setValue.
            page.onAlbumClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mDownTime
        flag 1 (0x2L): vm.mTakeIsGranted
        flag 2 (0x4L): vm.specificationName
        flag 3 (0x8L): vm.mCameraIsOpen
        flag 4 (0x10L): vm
        flag 6 (0x40L): page
        flag 7 (0x80L): set by invalidateAll
    flag mapping end*/
}
