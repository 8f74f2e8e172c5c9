/*
 * Drives the fragment_file_list views from its variables through a bit set of dirty flags. Setters
 * and LiveData change events set bits, and requestRebind schedules executeBindings.
 * executeBindings clears the bits and updates only the views whose bits were set. Clicks on the
 * image view go through a ClickCallback back into _internalCallbackOnClick, which calls
 * onBackClick on the page. The text view is shown or hidden depending on whether the vm's take
 * list is empty.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvofen.pelbeza.BR;
import com.ixvofen.pelbeza.R;

import callback.ClickCallback;

import adapter.ViewBindingAdapter2;

public class FragmentFileListBindingImpl extends FragmentFileListBinding implements ClickCallback.ClickCallbackHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only recyclerView is mapped by id, into slot 3; slots 0 to 2 are filled from view tags,
        // which the constructor then clears, giving the 4 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback49;

    public FragmentFileListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFileListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed fields, namely the vm's take-list LiveData, which is tracked
        // as local field 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new ClickCallback(this, 1);
        // Called last so the flags are set only after every view field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 marks the one-time click-listener setup; the list block's 0x13 mask also
                // contains this bit, so the first pass runs both blocks.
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
        // Dispatches by BR id and returns false for ids this layout does not declare, so the
        // caller can tell the variable was ignored.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvofen.pelbeza.module.file_list.FileListVm) variable);
        }
        else if (BR.onclickAdd == variableId) {
            setOnclickAdd((android.view.View.OnClickListener) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.ixvofen.pelbeza.module.file_list.FileListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixvofen.pelbeza.module.file_list.FileListVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 means vm changed; it is part of the 0x13 mask, so the list visibility is
            // recomputed on the next rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setOnclickAdd(@Nullable android.view.View.OnClickListener OnclickAdd) {
        // Only stores the listener: no dirty bit is set and no rebind is requested.
        this.mOnclickAdd = OnclickAdd;
    }
    @Override
    public void setPage(@Nullable com.ixvofen.pelbeza.module.file_list.FileListFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x8 records the page change, but executeBindings tests no mask that contains
            // 0x8; the page is read directly when a click arrives.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the take-list LiveData registered in executeBindings; other
                // local ids return false.
                return onChangeVmMTakeList((androidx.lifecycle.MutableLiveData<java.util.List<com.ixvofen.pelbeza.data.bean.TakeResultBean>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMTakeList(androidx.lifecycle.MutableLiveData<java.util.List<com.ixvofen.pelbeza.data.bean.TakeResultBean>> VmMTakeList, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is a value change. It sets 0x1 so visibility is recomputed, and returning
            // true tells the base class a rebind is needed.
            case 0: {
                synchronized(this) {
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
        // Copying and then clearing the flags under the lock means a change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.ixvofen.pelbeza.data.bean.TakeResultBean> vmMTakeListGetValue = null;
        com.ixvofen.pelbeza.module.main.MainDataVm vm = mVm;
        androidx.lifecycle.LiveData<java.util.List<com.ixvofen.pelbeza.data.bean.TakeResultBean>> vmMTakeList = null;
        boolean vmMTakeListGetValueSizeEqualsIntegerZero = false;
        int vmMTakeListGetValueSize = 0;

        // 0x13 = 0x10 | 0x2 | 0x1, so this block runs on the first pass, after a vm change, or
        // after a list change.
        if ((dirtyFlags & 0x13L) != 0) {



                if (vm != null) {
                    // read vm.mTakeList
                    vmMTakeList = vm.getTakeList();
                }
                // Registers the current LiveData as local field 0, or drops the registration when
                // it is null, so later value changes reach onFieldChange.
                updateLiveDataRegistration(0, vmMTakeList);


                if (vmMTakeList != null) {
                    // read vm.mTakeList.getValue()
                    vmMTakeListGetValue = vmMTakeList.getValue();
                }


                // read vm.mTakeList.getValue().size(), 0 when there is no list
                vmMTakeListGetValueSize = (vmMTakeListGetValue != null) ? vmMTakeListGetValue.size() : 0;
                // read vm.mTakeList.getValue().size() == 0
                vmMTakeListGetValueSizeEqualsIntegerZero = (vmMTakeListGetValueSize) == (0);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Runs only when 0x10 is set, which happens on the first pass or after invalidateAll,
            // since the callback never changes.
            ViewBindingAdapter2.setOnClick(this.mboundView1, mCallback49, null);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // A null vm, a null LiveData or a null value all count as size 0, so the text view
            // gets true; e.g. a list of 3 results gives false.
            ViewBindingAdapter2.setVisible(this.mboundView2, vmMTakeListGetValueSizeEqualsIntegerZero, null, null, null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixvofen.pelbeza.module.base.MYBaseFragment page = mPage;
        // page != null
        boolean pageJavaLangObjectNull = false;



        // sourceId is not checked because this binding creates only one callback; a null page
        // makes the click do nothing.
        pageJavaLangObjectNull = (page) != (null);
        if (pageJavaLangObjectNull) {


            page.onBackClick();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
