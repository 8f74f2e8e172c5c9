/*
 * Binds the fragment_mine layout to a MineVm and a MineFragment. The vm's take list decides
 * whether one container is visible, and the fragment supplies four click handlers for that
 * container, two tab items and the version item. Setters and LiveData changes only set bits in
 * mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits and
 * updates just the views whose inputs changed. Views are resolved once in the constructor from the
 * seven-slot array built by mapBindings, and listener objects are created on first need and then
 * reused.
 */
package com.ixvofen.pelbeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvofen.pelbeza.BR;
import com.ixvofen.pelbeza.R;

import adapter.ViewBindingAdapter2;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only recyclerview and ad_view are found by id, into slots 5 and 6; mapBindings fills
        // slots 0 to 4 from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerview, 5);
        sViewsWithIds.put(R.id.ad_view, 6);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final com.saikei.lib_tab.TabItemView mboundView2;
    @NonNull
    private final com.saikei.lib_tab.TabItemView mboundView3;
    // variables
    private OnClickListenerImpl mPageOnClickContactAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPageOnClickPrivacyListAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPageOnClickHisAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPageOnClickUpdateAndroidViewViewOnClickListener;
    // dirty flag bits: 0x1 take list, 0x2 vm, 0x4 page, 0x8 all
    private long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the size of the bindings array: the highest slot index, 6, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because a single observable, the take list at index 0, is
        // tracked.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.saikei.lib_tab.TabItemView) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the tag removes the marker used to find this view during mapping, which leaves
        // the view's tag free.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.saikei.lib_tab.TabItemView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.saikei.lib_tab.TabItemView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvAppVersion.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass sets visibility and listeners even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x8 alone is enough: both masks used in
                // executeBindings include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including the initial all-dirty state, means a pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for variable ids this layout does not declare, so a caller setting
        // variables generically can tell the value was ignored.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvofen.pelbeza.module.mine.MineVm) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.ixvofen.pelbeza.module.mine.MineFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixvofen.pelbeza.module.mine.MineVm Vm) {
        // The field is written before the flag, so a pass triggered by the flag sees the new vm.
        // The 0x2 bit makes the next pass re-read and re-register that vm's take list.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable com.ixvofen.pelbeza.module.mine.MineFragment Page) {
        // Setting the page flags only 0x4, which falls under mask 0xc but not 0xb. The next pass
        // therefore rebuilds the listeners and leaves visibility alone.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the take list registered in executeBindings; no other index is
                // observed, so any other index reports no change.
                return onChangeVmMTakeList((androidx.lifecycle.MutableLiveData<java.util.List<com.ixvofen.pelbeza.data.bean.TakeResultBean>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMTakeList(androidx.lifecycle.MutableLiveData<java.util.List<com.ixvofen.pelbeza.data.bean.TakeResultBean>> VmMTakeList, int fieldId) {
        // Only fieldId 0 counts as a change. Returning true tells the base class the binding is
        // dirty, and the base class then schedules a rebind.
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
        // Reading and zeroing under the lock means a change that arrives during this pass sets
        // fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvofen.pelbeza.module.mine.MineVm vm = mVm;
        androidx.lifecycle.LiveData<java.util.List<com.ixvofen.pelbeza.data.bean.TakeResultBean>> vmMTakeList = null;
        int vmMTakeListVmMTakeListGetSizeInt0 = 0;
        java.util.List<com.ixvofen.pelbeza.data.bean.TakeResultBean> vmMTakeListValue = null;
        boolean vmMTakeListVmMTakeListGetSizeInt0Int1 = false;
        com.ixvofen.pelbeza.module.mine.MineFragment page = mPage;
        OnClickListenerImpl contactClickListener = null;
        OnClickListenerImpl1 privacyClickListener = null;
        OnClickListenerImpl2 albumClickListener = null;
        OnClickListenerImpl3 mPageViewOnClickOn = null;

        // 0xb is 0x8 | 0x2 | 0x1, so a full invalidation, a new vm or a take-list change each
        // recompute visibility.
        if ((dirtyFlags & 0xbL) != 0) {
                if (vm != null) {
                    vmMTakeList = vm.getTakeList();
                }
                // This runs even when the LiveData is null, so switching to a null vm drops the
                // observer on the previous vm's list.
                updateLiveDataRegistration(0, vmMTakeList);

                if (vmMTakeList != null) {
                    vmMTakeListValue = vmMTakeList.getValue();
                }

                // A null vm, LiveData or list value leaves the size at 0 and the flag false. A
                // list of 3 results gives size 3, and 3 > 0 sets the flag true.
                if (vmMTakeListValue != null) {
                    vmMTakeListVmMTakeListGetSizeInt0 = vmMTakeListValue.size();
                }

                // the container is shown only when there are taken results
                vmMTakeListVmMTakeListGetSizeInt0Int1 = (vmMTakeListVmMTakeListGetSizeInt0) > (0);
        }
        // 0xc is 0x8 | 0x4, so only a full invalidation or a new page rebuilds listeners; when
        // page is null all four stay null.
        if ((dirtyFlags & 0xcL) != 0) {
                if (page != null) {
                    // Each listener is created once and kept in its field; later passes only
                    // change the page it forwards to.
                    contactClickListener = ((mPageOnClickContactAndroidViewViewOnClickListener == null) ? (mPageOnClickContactAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageOnClickContactAndroidViewViewOnClickListener).setValue(page);
                    privacyClickListener = ((mPageOnClickPrivacyListAndroidViewViewOnClickListener == null) ? (mPageOnClickPrivacyListAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPageOnClickPrivacyListAndroidViewViewOnClickListener).setValue(page);
                    albumClickListener = ((mPageOnClickHisAndroidViewViewOnClickListener == null) ? (mPageOnClickHisAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPageOnClickHisAndroidViewViewOnClickListener).setValue(page);
                    mPageViewOnClickOn = ((mPageOnClickUpdateAndroidViewViewOnClickListener == null) ? (mPageOnClickUpdateAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPageOnClickUpdateAndroidViewViewOnClickListener).setValue(page);
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ViewBindingAdapter2.setVisible(this.mboundView1, vmMTakeListVmMTakeListGetSizeInt0Int1, null, null, null);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The same container whose visibility tracks the list also forwards its clicks to
            // openAlbum.
            ViewBindingAdapter2.setOnClick(this.mboundView1, albumClickListener, null);
            ViewBindingAdapter2.setOnClick(this.mboundView2, privacyClickListener, null);
            ViewBindingAdapter2.setOnClick(this.mboundView3, contactClickListener, null);
            ViewBindingAdapter2.setOnClick(this.tvAppVersion, mPageViewOnClickOn, null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixvofen.pelbeza.module.mine.MineFragment value;
        /**
         * Returns null when given a null page, so a listener with no page is never handed to a
         * view.
         */
        public OnClickListenerImpl setValue(com.ixvofen.pelbeza.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and its view to onContactUsClick on the page stored by the latest
            // setValue.
            this.value.onContactUsClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onPrivacyClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixvofen.pelbeza.module.mine.MineFragment value;
        public OnClickListenerImpl1 setValue(com.ixvofen.pelbeza.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPrivacyClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to openAlbum.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.ixvofen.pelbeza.module.mine.MineFragment value;
        public OnClickListenerImpl2 setValue(com.ixvofen.pelbeza.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openAlbum(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onUpdateClick from the version item.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.ixvofen.pelbeza.module.mine.MineFragment value;
        public OnClickListenerImpl3 setValue(com.ixvofen.pelbeza.module.mine.MineFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onUpdateClick(arg0); 
        }
    }
}
