/*
 * Binds the image result layout: it shows the image path from the view model, labels and wires two
 * round buttons from the fragment, and attaches back and close actions. Setting the page or view
 * model, or a change in either observed LiveData, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then clears the flags under the lock and updates only the views whose bits were
 * set. The two LiveData values are watched through local field slots 0 and 1, which route changes
 * back through onFieldChange.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixvofen.pelbeza.BR;
import com.ixvofen.pelbeza.module.base.MYBaseFragment;
import com.ixvofen.pelbeza.module.image_result.ImageResultFragment;
import com.ixvofen.pelbeza.module.image_result.ImageResultVm;

import callback.ClickCallback;

import adapter.ViewBindingAdapter2;

public class FragmentImageResultBindingImpl extends FragmentImageResultBinding implements ClickCallback.ClickCallbackHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, all six views are located through their binding tags, hence the six
        // slots given to mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView4;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView5;
    // listeners
    private OnClickListenerImpl mPinTuClickListener;
    private OnClickListenerImpl1 mRetouchClickListener;

    public FragmentImageResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentImageResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves local field slots for the two LiveData observations made in executeBindings:
        // slot 0 for the result path, slot 1 for the visibility flag.
        super(bindingComponent, root, 2
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new ClickCallback(this, 2);
        mCallback73 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings: 0x1 result path value changed, 0x2 visibility value changed, 0x4
                // vm replaced, 0x10 page replaced, 0x20 full bind.
                mDirtyFlags = 0x20L;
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
        if (BR.onclickAdd == variableId) {
            setOnclickAdd((android.view.View.OnClickListener) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.ixvofen.pelbeza.module.image_result.ImageResultVm) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.ixvofen.pelbeza.module.image_result.ImageResultFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnclickAdd(@Nullable android.view.View.OnClickListener OnclickAdd) {
        this.mOnclickAdd = OnclickAdd;
    }
    @Override
    public void setPage(@Nullable com.ixvofen.pelbeza.module.image_result.ImageResultFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x10 makes the next pass point the two button listeners at this page.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.ixvofen.pelbeza.module.image_result.ImageResultVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 makes the next pass reread both LiveData objects from the new view model and
            // move the observations onto them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so 0 is the result path
        // and 1 the visibility flag; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMImageResultPath((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMIsPinTuOrXiuTu((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMImageResultPath(androidx.lifecycle.MutableLiveData<java.lang.String> VmMImageResultPath, int fieldId) {
        // Only fieldId 0 marks the bit; returning true tells the caller that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMIsPinTuOrXiuTu(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMIsPinTuOrXiuTu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageResultVm vm = mVm;
        ImageResultFragment page = mPage;
        java.lang.String vmMImageResultPathGetValue = null;
        java.lang.String buttonText = null;
        OnClickListenerImpl pageOnClickButton1 = null;
        OnClickListenerImpl1 pageOnClickButton2 = null;

        // 0x27 combines the full-bind, vm and both LiveData bits, so a page change alone skips
        // this block. Example: a new result path gives flags 0x1, which passes 0x27 and 0x25 but
        // not 0x26, so only the image is reloaded.
        if ((dirtyFlags & 0x27L) != 0) {

            if ((dirtyFlags & 0x25L) != 0) {
                LiveData vmMImageResultPath = null;
                if (vm != null) {
                    // read vm.mImageResultPath
                    vmMImageResultPath = vm.getResult();
                }
                // Points slot 0 at whichever LiveData the current vm returns, so its later changes
                // come back through onFieldChange; with no vm the slot is given null.
                updateLiveDataRegistration(0, vmMImageResultPath);

                if (vmMImageResultPath != null) {
                    // read vm.mImageResultPath.getValue()
                    vmMImageResultPathGetValue = (String) vmMImageResultPath.getValue();
                }
            }
            if ((dirtyFlags & 0x26L) != 0) {
                LiveData vmMIsPinTuOrXiuTu = null;
                if (vm != null) {
                    // read vm.mIsPinTuOrXiuTu
                    vmMIsPinTuOrXiuTu = vm.getVisible();
                }
                updateLiveDataRegistration(1, vmMIsPinTuOrXiuTu);

                // safeUnbox turns a missing vm, LiveData or value into false, and that case gets
                // the second of the two fixed labels.
                boolean isPinTuOrXiuTu = ViewDataBinding.safeUnbox(vmMIsPinTuOrXiuTu != null ? (Boolean) vmMIsPinTuOrXiuTu.getValue() : null);
                if ((dirtyFlags & 0x26L) != 0) {
                    dirtyFlags |= isPinTuOrXiuTu ? 0x80L : 0x40L;
                }
                // the button label follows the flag
                buttonText = isPinTuOrXiuTu ? "\u53bb\u4fee\u56fe" : "\u518d\u4fee\u4e00\u5f20";
            }
        }
        // 0x30 means a full bind or a page change. With a null page both listener locals stay null
        // and the buttons get null listeners below; otherwise the same listener objects are reused
        // and only their page is replaced.
        if ((dirtyFlags & 0x30L) != 0 && page != null) {
            if (mPinTuClickListener == null) {
                mPinTuClickListener = new OnClickListenerImpl();
            }
            pageOnClickButton1 = mPinTuClickListener.setValue(page);
            if (mRetouchClickListener == null) {
                mRetouchClickListener = new OnClickListenerImpl1();
            }
            pageOnClickButton2 = mRetouchClickListener.setValue(page);
        }
        // The back and close callbacks read mPage when tapped, so they are attached only on a full
        // bind.
        if ((dirtyFlags & 0x20L) != 0) {

            ViewBindingAdapter2.setOnClick(this.mboundView1, mCallback73, null);
            ViewBindingAdapter2.setOnClick(this.mboundView2, mCallback74, null);
        }
        // Runs on a full bind or a vm change as well, passing null to loadImage when there is no
        // vm or no value yet.
        if ((dirtyFlags & 0x25L) != 0) {
            ViewBindingAdapter2.loadImage(this.mboundView3, vmMImageResultPathGetValue);
        }
        if ((dirtyFlags & 0x26L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, buttonText);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            ViewBindingAdapter2.setOnClick(this.mboundView4, pageOnClickButton1, null);
            ViewBindingAdapter2.setOnClick(this.mboundView5, pageOnClickButton2, null);
        }
    }
    // callback impls
    @Nullable
    private final View.OnClickListener mCallback73; // 1
    @Nullable
    private final View.OnClickListener mCallback74; // 2


    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Holding mPage as MYBaseFragment compiles because ImageResultFragment is a subtype of
            // it, so onBackClick is resolved through that base type.
            case 1: {
                // localize variables for thread safety
                MYBaseFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;

                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    page.onBackClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.ixvofen.pelbeza.module.image_result.ImageResultFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;

                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    page.closeEditorPages();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Reusable listener that forwards a click to the page last given to setValue; onClick relies
     * on that page being non-null.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixvofen.pelbeza.module.image_result.ImageResultFragment page;

        @Override
        public void onClick(android.view.View arg0) {
            this.page.onPinTuClick(arg0); 
        }

        public OnClickListenerImpl setValue(com.ixvofen.pelbeza.module.image_result.ImageResultFragment value) {
            this.page = value; 
            // Returning null for a null page leaves the view without a listener instead of with
            // one that would call through a null reference.
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onRetouchClick for the second button.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixvofen.pelbeza.module.image_result.ImageResultFragment page;

        @Override
        public void onClick(android.view.View arg0) {
            this.page.onRetouchClick(arg0); 
        }

        public OnClickListenerImpl1 setValue(com.ixvofen.pelbeza.module.image_result.ImageResultFragment value) {
            this.page = value; 
            return value == null ? null : this;
        }
    }
}
