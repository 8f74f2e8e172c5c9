/*
 * Binds the add-background result layout to an AddBgFragment page and an AddBgViewModel. The
 * setters and the view model's result-bitmap LiveData set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * views those bits cover. The TextView shows one of two fixed strings, chosen by whether the
 * bitmap is null. The round frame calls the page's reloadData through ClickCallback id 1, and the
 * round button calls onSaveClick through a cached listener.
 */
package com.ixvofen.pelbeza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;
import com.ixvofen.pelbeza.BR;
import com.ixvofen.pelbeza.R;
import com.ixvofen.pelbeza.module.take3.result.AddBgFragment;
import com.ixvofen.pelbeza.module.take3.result.AddBgViewModel;

import callback.ClickCallback;

import adapter.ViewBindingAdapter2;

public class FragmentAddBgBindingImpl extends FragmentAddBgBinding implements ClickCallback.ClickCallbackHandler {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Puts img_head into slot 4 of the bindings array, which the constructor then reads as the
        // ImageView it hands to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_head, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final QMUIRoundFrameLayout mboundView2;
    @NonNull
    private final QMUIRoundButton mboundView3;
    /**
     * Created on the first rebind that has a page and reused after that, with setValue pointing it
     * at the current page.
     */
    private OnClickListenerImpl mPageOnClickDownloadAndroidViewViewOnClickListener;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback66;

    public FragmentAddBgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are 0 to 3 for the tagged bound views and 4 for img_head, which is found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAddBgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 holds the result-bitmap LiveData, and onFieldChange handles
        // its changes.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing each view's tag after mapping leaves the tags free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback66 = new ClickCallback(this, 1);
        // Schedules the first full bind, so the views get their text and click handlers as soon as
        // the binding is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask that executeBindings tests (0xa, 0xd and 0x8), so a
                // full invalidation refreshes the label and both click targets.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means an update has been requested but executeBindings has not consumed
            // it yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, which tells the caller that the variable does not belong to
        // this layout.
        if (BR.page == variableId) {
            setPage((AddBgFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((AddBgViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable AddBgFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // The page bit 0x2 falls only in mask 0xa, so setting a page rebuilds the save-button
            // listener and leaves the label alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable AddBgViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The view-model bit 0x4 falls in mask 0xd, which re-reads the bitmap LiveData and
            // recomputes the label.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData that executeBindings registers with
                // updateLiveDataRegistration(0, ...).
                return onChangeViewModelMBitmap((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMBitmap(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ViewModelMBitmap, int fieldId) {
        // When the bitmap LiveData emits, this sets bit 0x1, which is in mask 0xd, and returns
        // true so the base binding treats the change as needing a rebind.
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
            // Copying and then clearing the flags inside the lock means a change that arrives
            // during binding sets fresh bits and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMBitmapResultName5 = null;
        com.ixvofen.pelbeza.module.take3.result.AddBgFragment Page = mPage;
        com.ixvofen.pelbeza.module.take3.result.AddBgViewModel viewModel = mViewModel;
        com.ixvofen.pelbeza.databinding.FragmentAddBgBindingImpl.OnClickListenerImpl pageOnClickDownloadAndroidViewViewOnClickListener = null;
        androidx.lifecycle.LiveData<android.graphics.Bitmap> viewModelMBitmap = null;
        android.graphics.Bitmap viewModelMBitmap6 = null;

        // For example, setPage alone leaves 0x2: 0x2 & 0xa is nonzero, so the listener is rebuilt,
        // while 0x2 & 0xd is zero, so the label is skipped.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null page the listener stays null, so the button's click handler is set
                // to null.
                if (Page != null) {
                    // read Page::onSaveClick(View)
                    pageOnClickDownloadAndroidViewViewOnClickListener = (((mPageOnClickDownloadAndroidViewViewOnClickListener == null) ? (mPageOnClickDownloadAndroidViewViewOnClickListener = new com.ixvofen.pelbeza.databinding.FragmentAddBgBindingImpl.OnClickListenerImpl()) : mPageOnClickDownloadAndroidViewViewOnClickListener).setValue(Page));
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.mBitmap
                    viewModelMBitmap = viewModel.getResultBitmap();
                }
                // Re-points observer slot 0 at the current LiveData, or at null when there is no
                // view model, so swapping view models moves the observation.
                updateLiveDataRegistration(0, viewModelMBitmap);


                if (viewModelMBitmap != null) {
                    // read viewModel.mBitmap.getValue()
                    viewModelMBitmap6 = viewModelMBitmap.getValue();
                }

            // if getValue() == null
            boolean viewModelMBitmapJavaLangObjectNull3 = (viewModelMBitmap6) == (null);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelMBitmapJavaLangObjectNull3) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.mBitmap.getValue() == null ? "\u6b63\u5728\u667a\u80fd\u8c03\u6574\u5236\u4f5c\u60a8\u7684\u7167\u7247" : "\u5904\u7406\u6210\u529f"
                viewModelMBitmapResultName5 = ((viewModelMBitmap6) == (null)) ? "\u6b63\u5728\u667a\u80fd\u8c03\u6574\u5236\u4f5c\u60a8\u7684\u7167\u7247" : "\u5904\u7406\u6210\u529f";
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMBitmapResultName5);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the full-invalidation bit sets this handler, because the callback reads mPage
            // at click time and does not need rebinding when the page changes.
            ViewBindingAdapter2.setOnClick(this.mboundView2, mCallback66, null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingAdapter2.setOnClick(this.mboundView3, pageOnClickDownloadAndroidViewViewOnClickListener, null);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Page
        com.ixvofen.pelbeza.module.take3.result.AddBgFragment Page = mPage;
        // Page != null
        boolean PageJavaLangObjectNull = false;



        // sourceId is not checked because 1 is the only callback id. Reading the page at click
        // time means a null page makes the click do nothing.
        PageJavaLangObjectNull = (Page) != (null);
        if (PageJavaLangObjectNull) {


            Page.reloadData();
        }
    }
    // Listeners
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixvofen.pelbeza.module.take3.result.AddBgFragment value;
        public OnClickListenerImpl setValue(com.ixvofen.pelbeza.module.take3.result.AddBgFragment value) {
            this.value = value;
            // Returning null for a null page makes executeBindings attach no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the page's onSaveClick.
            this.value.onSaveClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mBitmap
        flag 1 (0x2L): Page
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.mBitmap.getValue() != null
        flag 5 (0x20L): viewModel.mBitmap.getValue() == null
    flag mapping end*/
}
