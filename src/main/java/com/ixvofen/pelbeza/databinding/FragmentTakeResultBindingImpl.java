/*
 * Keeps the take-result screen in step with its bound variables: the setters and the LiveData
 * change callback set bits in mDirtyFlags and request a rebind, and executeBindings later reads
 * and clears those bits to choose which views to refresh. The vm variable supplies a LiveData of
 * TakeResultBean whose image path, video path and type fill the image view and the video player
 * and pick which of the two is shown. The page variable supplies the click targets: a reused
 * OnClickListenerImpl sends round-button clicks to onSaveClick, and a ClickCallback with source id
 * 1 sends mboundView1 clicks to onBackClick. Every read or write of the flags is done while
 * synchronized on the binding.
 */
package com.ixvofen.pelbeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvofen.pelbeza.BR;
import com.ixvofen.pelbeza.data.bean.TakeResultBean;

import callback.ClickCallback;

import adapter.ViewBindingAdapter2;

/**
 * Implements ClickCallbackHandler so that it can hand itself to the ClickCallback built in the
 * constructor.
 */
public class FragmentTakeResultBindingImpl extends FragmentTakeResultBinding implements ClickCallback.ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings fills the bindings array only from the layout's own bound
        // views.
        sIncludes = null;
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
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView4;
    // variables
    private OnClickListenerImpl mPageOnClickButtonAndroidViewViewOnClickListener;
    /**
     * Created once in the constructor. It is attached to mboundView1 only on a full invalidate
     * (bit 0x10).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback50;

    public FragmentTakeResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 5 slots. The private constructor reads indexes 0 to 4, and index 3
        // is the video player that goes to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentTakeResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. Slot 0 is the LiveData that executeBindings registers
        // and that onFieldChange reports on.
        super(bindingComponent, root, 1
            , (cn.jzvd.JzvdStd) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[4];
        this.mboundView4.setTag(null);
        this.video.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new ClickCallback(this, 1);
        // Construction ends with a full invalidate so the first executeBindings pass sets every
        // view, including the back-click callback that is attached only once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x10 alone enables every block in executeBindings,
                // because the masks 0x13 and 0x18 both contain it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even one that no block reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the generated variable id. An id this layout does not declare leaves
        // nothing set and returns false.
        boolean variableSet = true;
            if (BR.vm == variableId) {
                setVm((com.ixvofen.pelbeza.module.take_result.TakeResultVm) variable);
            }
            else if (BR.onclickAdd == variableId) {
                setOnclickAdd((android.view.View.OnClickListener) variable);
            }
            else if (BR.page == variableId) {
                setPage((com.ixvofen.pelbeza.module.take_result.TakeResultFragment) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixvofen.pelbeza.module.take_result.TakeResultVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is only in the 0x13 mask. A new vm therefore re-reads the LiveData and its
            // bean but leaves both click listeners as they are.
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
    public void setPage(@Nullable com.ixvofen.pelbeza.module.take_result.TakeResultFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x8 is only in the 0x18 mask, so only the save-button listener is rebuilt. The
            // back-click path needs no rebind because it reads mPage at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the result LiveData registered in executeBindings. Any other id is not
        // observed here and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMTakeResult((androidx.lifecycle.MutableLiveData<TakeResultBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMTakeResult(androidx.lifecycle.MutableLiveData<TakeResultBean> VmMTakeResult, int fieldId) {
        // fieldId 0 marks a new LiveData value. It sets bit 0x1, which is in the 0x13 mask, and
        // returning true makes the base class schedule a rebind.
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
        synchronized(this) {
            // The flags are copied and reset under the lock. Changes that arrive during this pass
            // set fresh bits and schedule another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMTakeResultVideoPath = null;
        androidx.lifecycle.LiveData<TakeResultBean> vmMTakeResult = null;
        java.lang.String vmMTakeResultImagePath = null;
        java.lang.Integer vmMTakeResultType = null;
        // safeUnbox turns a null type into 0. A missing bean or a missing type therefore counts as
        // "not 299".
        int androidxDatabindingViewDataBindingSafeUnboxVmMTakeResultType = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmMTakeResultType299 = false;
        com.ixvofen.pelbeza.module.take_result.TakeResultVm vm = mVm;
        TakeResultBean vmMTakeResultGetValue = null;
        com.ixvofen.pelbeza.module.take_result.TakeResultFragment page = mPage;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmMTakeResultType299Int299 = false;
        OnClickListenerImpl pageOnClickButtonAndroidViewViewOnClickListener = null;

        // 0x13 is the LiveData value (0x1), vm (0x2) or a full invalidate (0x10).
        if ((dirtyFlags & 0x13L) != 0) {



                if (vm != null) {
                    // read Vm.mTakeResult
                    vmMTakeResult = vm.getResultLive();
                }
                // Called even when the read gave null, so the observation in slot 0 always follows
                // the LiveData of the current vm.
                updateLiveDataRegistration(0, vmMTakeResult);


                if (vmMTakeResult != null) {
                    // read Vm.mTakeResult.getValue()
                    vmMTakeResultGetValue = vmMTakeResult.getValue();
                }


                // With no vm, no LiveData or no value yet, both paths and the type stay null.
                if (vmMTakeResultGetValue != null) {
                    // read Vm.mTakeResult.getValue().videoPath
                    vmMTakeResultVideoPath = vmMTakeResultGetValue.getVideoPath();
                    // read Vm.mTakeResult.getValue().imagePath
                    vmMTakeResultImagePath = vmMTakeResultGetValue.getImagePath();
                    // read Vm.mTakeResult.getValue().type
                    vmMTakeResultType = vmMTakeResultGetValue.getType();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.mTakeResult.getValue().type)
                androidxDatabindingViewDataBindingSafeUnboxVmMTakeResultType = androidx.databinding.ViewDataBinding.safeUnbox(vmMTakeResultType);


                // read (androidx.databinding.ViewDataBinding.safeUnbox(Vm.mTakeResult.getValue().type)) != (299)
                androidxDatabindingViewDataBindingSafeUnboxVmMTakeResultType299Int299 = (androidxDatabindingViewDataBindingSafeUnboxVmMTakeResultType) != (299);
                // read (androidx.databinding.ViewDataBinding.safeUnbox(Vm.mTakeResult.getValue().type)) == (299)
                androidxDatabindingViewDataBindingSafeUnboxVmMTakeResultType299 = (androidxDatabindingViewDataBindingSafeUnboxVmMTakeResultType) == (299);
        }
        // batch finished
        if ((dirtyFlags & 0x18L) != 0) {

                // 0x18 is page (0x8) or a full invalidate. One OnClickListenerImpl is created
                // lazily and reused, with only its target page swapped. With a null page the local
                // stays null, and the button is given a null listener.
                if (page != null) {
                    pageOnClickButtonAndroidViewViewOnClickListener = (((mPageOnClickButtonAndroidViewViewOnClickListener == null) ? (mPageOnClickButtonAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageOnClickButtonAndroidViewViewOnClickListener).setValue(page));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only on a full invalidate. mCallback50 never changes, so later passes skip this
            // call.
            ViewBindingAdapter2.setOnClick(this.mboundView1, mCallback50, null);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // Example: a bean with type 299 passes true to the image's setVisible and false to the
            // video's. Type 5, a null bean or a null type give the reverse, and the video path
            // (null in the last two cases) goes to the player.
            ViewBindingAdapter2.loadImage(this.mboundView2, vmMTakeResultImagePath);
            ViewBindingAdapter2.setVisible(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxVmMTakeResultType299, null, null, null);
            com.ixvofen.pelbeza.data.adapter.AppBindAdapterKt.setVideoPath(this.video, vmMTakeResultVideoPath);
            ViewBindingAdapter2.setVisible(this.video, androidxDatabindingViewDataBindingSafeUnboxVmMTakeResultType299Int299, null, null, null);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            ViewBindingAdapter2.setOnClick(this.mboundView4, pageOnClickButtonAndroidViewViewOnClickListener, null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * onClick uses this target without a null check. executeBindings attaches the instance
         * only after setValue has been given a non-null page.
         */
        private com.ixvofen.pelbeza.module.take_result.TakeResultFragment value;
        @Override
        public void onClick(android.view.View arg0) {
            value.onSaveClick(arg0); 
        }

        public OnClickListenerImpl setValue(com.ixvofen.pelbeza.module.take_result.TakeResultFragment value) {
            this.value = value;
            // Returns null for a null page, so the caller ends up with no listener instead of one
            // whose target is null.
            return value == null ? null : this;
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // page
        com.ixvofen.pelbeza.module.take_result.TakeResultFragment page = mPage;



        boolean pageInt1 = false;

        // mPage is read into a local once, at click time. A click while no page is bound does
        // nothing. sourceId is not checked because the only ClickCallback created here uses id 1.
        pageInt1 = (page) != null;
        if (pageInt1) {
            page.onBackClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
