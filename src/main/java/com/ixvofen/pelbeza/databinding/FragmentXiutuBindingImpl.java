/*
 * Binds a photo-editing fragment's layout to a view model (`XiuTuVm`) and a page object
 * (`XiutuFragment`). `XiuTuVm` supplies four `LiveData` values that drive visibility and text; the
 * page supplies the click handlers. Each setter and each `LiveData` change ORs a bit into
 * `mDirtyFlags` and asks for a rebind. `executeBindings` then takes and clears those bits under
 * the lock and updates only the views whose masks match. Two fixed `ClickCallback`s come back
 * through `_internalCallbackOnClick` with ids 1 and 2, and are forwarded to the current page.
 */
package com.ixvofen.pelbeza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.ixvofen.pelbeza.BR;
import com.ixvofen.pelbeza.R;
import com.ixvofen.pelbeza.module.base.MYBaseFragment;
import com.pelbeza.module.xiutu.XiuTuVm;
import com.pelbeza.module.xiutu.XiutuFragment;

import callback.ClickCallback;

import adapter.ViewBindingAdapter2;

public class FragmentXiutuBindingImpl extends FragmentXiutuBinding implements ClickCallback.ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views 12, 13 and 14 have no binding expressions, so they are located by id and placed at
        // those indices of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ucrop, 12);
        sViewsWithIds.put(R.id.recycler_main_menu, 13);
        sViewsWithIds.put(R.id.recycler_item_menu, 14);
    }

    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final QMUIRoundButton mboundView11;
    @NonNull
    private final FrameLayout mboundView2;
    @NonNull
    private final QMUIRoundButton mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final ImageView mboundView9;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    // listeners
    private OnClickListenerImpl mPageOnClickActionAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPageOnClickCloseAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPageOnClickSaveAndroidViewViewOnClickListener;

    /**
     * Bit map: 0x1 to 0x8 are `LiveData` slots 0 to 3, 0x10 is vm, 0x40 is page, and 0x80 is a
     * full invalidation. The initial -1 marks everything dirty until the constructor calls
     * `invalidateAll`.
     */
    private long mDirtyFlags = -1L;

    public FragmentXiutuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Gets an array of 15 slots, indices 0 to 14, filled from tagged views plus the id-mapped
        // entries in `sViewsWithIds`.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentXiutuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 4 reserves the observable slots 0 to 3 that `onFieldChange` and
        // `updateLiveDataRegistration` use. Indices 6 and 12 to 14 become the superclass's public
        // view fields.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.saikei.lib_ucrop.ucrop.view.UCropView) bindings[12]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that was used to find this view while mapping, so each bound view is left
        // untagged; the same step repeats for every view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (QMUIRoundButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (QMUIRoundButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        menuContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new ClickCallback(this, 1);
        mCallback53 = new ClickCallback(this, 2);
        // Runs last so that every final field is assigned before the first bind pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x80 is contained in every mask `executeBindings`
                // tests, so the next pass rebinds all views.
                mDirtyFlags = 0x80L;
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
        // Unknown ids return false, so a caller can tell that the variable does not belong to this
        // layout.
        if (BR.vm == variableId) {
            setVm((XiuTuVm) variable);
        }
        else if (BR.onclickAdd == variableId) {
            setOnclickAdd((android.view.View.OnClickListener) variable);
        }
        else if (BR.page == variableId) {
            setPage((XiutuFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable XiuTuVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Mask 0x91, 0x92, 0x94 and 0x98 each include 0x10, so a new vm makes all four
            // `LiveData` objects be re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setOnclickAdd(@Nullable android.view.View.OnClickListener onclickAdd) {
        this.mOnclickAdd = onclickAdd;
    }
    @Override
    public void setPage(@Nullable XiutuFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // 0x40 falls only in mask 0xc0, so a new page rebinds only the three page click
            // listeners and not the vm-driven views.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // `localFieldId` is the slot number given to `updateLiveDataRegistration` in
        // `executeBindings`. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMXiuTuIsGranted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmMIsVip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmMScendMenuText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmMScendMenuIsShow((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMXiuTuIsGranted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMXiuTuIsGranted, int fieldId) {
        // Field id 0 means the whole `LiveData` value changed. Returning true tells the base class
        // to schedule a rebind that picks up bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMIsVip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMIsVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Same as slot 0, but for slot 1 (`mIsVip`), bit 0x2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMScendMenuText(androidx.lifecycle.MutableLiveData<java.lang.String> VmMScendMenuText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 2 (`mScendMenuText`) sets bit 0x4.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMScendMenuIsShow(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMScendMenuIsShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 3 (`mScendMenuIsShow`) sets bit 0x8.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside one lock means any change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        XiuTuVm vm = mVm;
        XiutuFragment page = mPage;
        boolean vmMXiuTuIsGrantedGetValue = false;
        boolean vmMXiuTuIsGrantedGetValueInv = false;
        boolean vmMIsVipGetValue = false;
        String vmMScendMenuTextGetValue = null;
        boolean vmMScendMenuIsShowGetValue = false;
        OnClickListenerImpl pageOnClickAction = null;
        OnClickListenerImpl1 pageOnClickSave = null;
        OnClickListenerImpl2 pageOnClickClose = null;

        // 0x9f covers all four `LiveData` bits plus vm and full invalidation. A page-only change
        // (0x40) skips every read here.
        if ((dirtyFlags & 0x9fL) != 0) {
            if ((dirtyFlags & 0x91L) != 0) {
                LiveData<Boolean> vmMXiuTuIsGranted = null;
                if (vm != null) {
                    // read vm.mXiuTuIsGranted
                    vmMXiuTuIsGranted = vm.getMXiuTuIsGranted();
                }
                // Moves the slot-0 observer to the current `LiveData`. A null argument leaves the
                // slot with nothing to observe.
                updateLiveDataRegistration(0, vmMXiuTuIsGranted);
                // A missing vm, a missing `LiveData` or a null value all unbox to false.
                vmMXiuTuIsGrantedGetValue = ViewDataBinding.safeUnbox(vmMXiuTuIsGranted != null ? vmMXiuTuIsGranted.getValue() : null);
                // Worked case: with no vm, granted is false and this becomes true. View 10 is then
                // shown and views 2 and 4 are hidden.
                vmMXiuTuIsGrantedGetValueInv = !vmMXiuTuIsGrantedGetValue;
            }
            if ((dirtyFlags & 0x92L) != 0) {
                LiveData<Boolean> vmMIsVip = null;
                if (vm != null) {
                    // read vm.mIsVip
                    vmMIsVip = vm.getMIsVip();
                }
                updateLiveDataRegistration(1, vmMIsVip);
                vmMIsVipGetValue = ViewDataBinding.safeUnbox(vmMIsVip != null ? vmMIsVip.getValue() : null);
            }
            if ((dirtyFlags & 0x94L) != 0) {
                LiveData<String> vmMScendMenuText = null;
                if (vm != null) {
                    // read vm.mScendMenuText
                    vmMScendMenuText = vm.getMScendMenuText();
                }
                updateLiveDataRegistration(2, vmMScendMenuText);
                // With no vm or `LiveData` the text stays null and is passed as null to view 8.
                if (vmMScendMenuText != null) {
                    vmMScendMenuTextGetValue = vmMScendMenuText.getValue();
                }
            }
            if ((dirtyFlags & 0x98L) != 0) {
                LiveData<Boolean> vmMScendMenuIsShow = null;
                if (vm != null) {
                    // read vm.mScendMenuIsShow
                    vmMScendMenuIsShow = vm.getMScendMenuIsShow();
                }
                updateLiveDataRegistration(3, vmMScendMenuIsShow);
                vmMScendMenuIsShowGetValue = ViewDataBinding.safeUnbox(vmMScendMenuIsShow != null ? vmMScendMenuIsShow.getValue() : null);
            }
        }
        // True for a page change (0x40) or a full invalidation (0x80).
        long dirtyFlagsPage = dirtyFlags & 0xc0L;
        // When page is null the three listener locals stay null, so null is passed to views 3, 7
        // and 9.
        if (dirtyFlagsPage != 0 && page != null) {
            if (mPageOnClickActionAndroidViewViewOnClickListener == null) {
                mPageOnClickActionAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // The listener objects are created once and reused, and only their target page is
            // swapped on each pass.
            pageOnClickAction = mPageOnClickActionAndroidViewViewOnClickListener.setValue(page);
            if (mPageOnClickSaveAndroidViewViewOnClickListener == null) {
                mPageOnClickSaveAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            pageOnClickSave = mPageOnClickSaveAndroidViewViewOnClickListener.setValue(page);
            if (mPageOnClickCloseAndroidViewViewOnClickListener == null) {
                mPageOnClickCloseAndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            pageOnClickClose = mPageOnClickCloseAndroidViewViewOnClickListener.setValue(page);
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
            // Only a full invalidation sets these, because the two callbacks are final and never
            // change after construction.
            ViewBindingAdapter2.setOnClick(this.mboundView1, mCallback52, null);
            ViewBindingAdapter2.setOnClick(this.mboundView11, mCallback53, null);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            // View 10 takes the inverse of granted and views 2 and 4 take granted itself, so
            // exactly one of the two groups is visible.
            ViewBindingAdapter2.setVisible(this.mboundView10, vmMXiuTuIsGrantedGetValueInv, null, null, null);
            ViewBindingAdapter2.setVisible(this.mboundView2, vmMXiuTuIsGrantedGetValue, null, null, null);
            ViewBindingAdapter2.setVisible(this.mboundView4, vmMXiuTuIsGrantedGetValue, null, null, null);
        }
        if (dirtyFlagsPage != 0) {
            ViewBindingAdapter2.setOnClick(this.mboundView3, pageOnClickSave, null);
            ViewBindingAdapter2.setOnClick(this.mboundView7, pageOnClickClose, null);
            ViewBindingAdapter2.setOnClick(this.mboundView9, pageOnClickAction, null);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            ViewBindingAdapter2.setVisible(this.mboundView5, vmMIsVipGetValue, null, null, null);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, vmMScendMenuTextGetValue);
        }
        if ((dirtyFlags & 0x98L) != 0) {
            // `menuContent` is the superclass view field whose tag the constructor cleared.
            ViewBindingAdapter2.setVisible(menuContent, vmMScendMenuIsShowGetValue, null, null, null);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Page that `onClick` forwards to; it is replaced on each rebind through `setValue`.
         */
        private XiutuFragment value;
        public OnClickListenerImpl setValue(XiutuFragment value) {
            this.value = value;
            // Returns null for a null page, so no listener pointing at nothing is ever handed to a
            // view.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // No null check is needed, since this instance only reaches a view after `setValue`
            // returned it for a non-null page. `onClickSave` and `onClickClose` below follow the
            // same pattern.
            this.value.onClickAction(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private XiutuFragment value;
        public OnClickListenerImpl1 setValue(XiutuFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSave(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private XiutuFragment value;
        public OnClickListenerImpl2 setValue(XiutuFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickClose(arg0); 
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 comes from `mCallback52` on view 1 and id 2 from `mCallback53` on view 11. Other
        // ids do nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                MYBaseFragment page = mPage;
                // A click that arrives while no page is set is ignored.
                boolean pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    // Called through the `MYBaseFragment` type; the assignment from `mPage`
                    // compiles, so `XiutuFragment` is a subtype of it.
                    page.onBackClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                XiutuFragment page = mPage;
                boolean pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {
                    page.onPickImageClick();
                }
                break;
            }
        }
    }
}
