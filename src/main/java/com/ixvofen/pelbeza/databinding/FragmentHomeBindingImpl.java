/*
 * Wires the home screen layout's nine clickable views to menu actions on the bound HomeFragment.
 * Construction maps the inflated view tree into an 18-slot array, hands the id-mapped views to the
 * superclass fields, clears the binding tags, creates nine ClickCallback listeners numbered 1 to 9
 * and schedules a first bind. That first executeBindings pass attaches each listener through
 * ViewBindingAdapter2.setOnClick. A later click arrives in _internalCallbackOnClick with its
 * number, which reads the current page and calls handleMenuType. Rebind state lives in
 * mDirtyFlags, which is read and cleared under the object lock.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvofen.pelbeza.BR;
import com.ixvofen.pelbeza.R;

import callback.ClickCallback;

import adapter.ViewBindingAdapter2;

public class FragmentHomeBindingImpl extends FragmentHomeBinding implements ClickCallback.ClickCallbackHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached by id rather than by a binding tag, each given a fixed slot in the
        // bindings array; slots 0 to 9 are filled from the tagged views instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.motionLayout, 10);
        sViewsWithIds.put(R.id.content1, 11);
        sViewsWithIds.put(R.id.content2, 12);
        sViewsWithIds.put(R.id.content3, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
        sViewsWithIds.put(R.id.ad_view, 15);
        sViewsWithIds.put(R.id.content4_bg, 16);
        sViewsWithIds.put(R.id.content4, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.saikei.lib_tab.TabItemView mboundView5;
    @NonNull
    private final com.saikei.lib_tab.TabItemView mboundView6;
    @NonNull
    private final com.saikei.lib_tab.TabItemView mboundView7;
    @NonNull
    private final com.saikei.lib_tab.TabItemView mboundView8;
    @NonNull
    private final com.saikei.lib_tab.TabItemView mboundView9;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count: ten tagged views in slots 0 to 9 plus the eight id-mapped views in
        // slots 10 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields; nothing here registers a LiveData or observable,
        // which is why onFieldChange has no cases. Each cast must match a slot number in
        // sViewsWithIds, e.g. slot 15 is R.id.ad_view and becomes the first superclass view.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.view.View) bindings[17]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            );
        // Clearing the tags that mapBindings read leaves the views free for other tags, and
        // setRootTag then links the root view to this binding.
        this.bgImage.setTag(null);
        this.image1.setTag(null);
        this.image2.setTag(null);
        this.image3.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.saikei.lib_tab.TabItemView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.saikei.lib_tab.TabItemView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.saikei.lib_tab.TabItemView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.saikei.lib_tab.TabItemView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.saikei.lib_tab.TabItemView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new ClickCallback(this, 5);
        // Each callback holds this handler and a number that comes back as sourceId; the number,
        // not the field name, decides the action, e.g. mCallback59 carries 5 and leads to
        // handleMenuType(2).
        mCallback57 = new ClickCallback(this, 3);
        mCallback55 = new ClickCallback(this, 1);
        mCallback62 = new ClickCallback(this, 8);
        mCallback60 = new ClickCallback(this, 6);
        mCallback58 = new ClickCallback(this, 4);
        mCallback56 = new ClickCallback(this, 2);
        mCallback63 = new ClickCallback(this, 9);
        mCallback61 = new ClickCallback(this, 7);
        // Replaces the all-ones initial flags with the single full-bind bit and queues the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings tests; assigning rather than OR-ing drops
                // any narrower bits, which this full pass makes redundant.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the 0x2 from setPage, even though
            // executeBindings acts only on 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for variable ids this layout does not declare, so callers can tell the
        // value was not taken.
        if (BR.vm == variableId) {
            setVm((com.ixvofen.pelbeza.module.home.HomeVm) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.ixvofen.pelbeza.module.home.HomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixvofen.pelbeza.module.home.HomeVm Vm) {
        // Stores the view model only; no dirty bit is set and no rebind is requested.
        this.mVm = Vm;
    }
    @Override
    public void setPage(@Nullable com.ixvofen.pelbeza.module.home.HomeFragment Page) {
        // Raises bit 0x2 and notifies BR.page, but no view is refreshed for it: the click
        // listeners read mPage when tapped, so a new page takes effect on the next click.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a flag set while this pass runs survives for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches the listeners; they stay valid across page changes, so
        // they are normally set once after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingAdapter2.setOnClick(this.bgImage, mCallback55, null);
            ViewBindingAdapter2.setOnClick(this.image1, mCallback56, null);
            ViewBindingAdapter2.setOnClick(this.image2, mCallback57, null);
            ViewBindingAdapter2.setOnClick(this.image3, mCallback58, null);
            ViewBindingAdapter2.setOnClick(this.mboundView5, mCallback59, null);
            ViewBindingAdapter2.setOnClick(this.mboundView6, mCallback60, null);
            ViewBindingAdapter2.setOnClick(this.mboundView7, mCallback61, null);
            ViewBindingAdapter2.setOnClick(this.mboundView8, mCallback62, null);
            ViewBindingAdapter2.setOnClick(this.mboundView9, mCallback63, null);
        }
    }
    // Callback Impls
    @Nullable
    private final View.OnClickListener mCallback59; // 5
    @Nullable
    private final View.OnClickListener mCallback57; // 3
    @Nullable
    private final View.OnClickListener mCallback55; // 1
    @Nullable
    private final View.OnClickListener mCallback62; // 8
    @Nullable
    private final View.OnClickListener mCallback60; // 6
    @Nullable
    private final View.OnClickListener mCallback58; // 4
    @Nullable
    private final View.OnClickListener mCallback56; // 2
    @Nullable
    private final View.OnClickListener mCallback63; // 9
    @Nullable
    private final View.OnClickListener mCallback61; // 7


    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each ClickCallback in the constructor; an id with no
        // case does nothing.
        switch(sourceId) {
            // Ids 1 to 4 belong to bgImage, image1, image2 and image3, and all four call
            // handleMenuType(0).
            case 1: {
                // localize variables for thread safety
                com.ixvofen.pelbeza.module.home.HomeFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;

                // With no page set the click is ignored rather than throwing.
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    page.handleMenuType(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.ixvofen.pelbeza.module.home.HomeFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;

                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    page.handleMenuType(0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.ixvofen.pelbeza.module.home.HomeFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;

                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    page.handleMenuType(0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.ixvofen.pelbeza.module.home.HomeFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;

                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    page.handleMenuType(0);
                }
                break;
            }
            // Ids 5 to 9 are the tab items mboundView5 to mboundView9 and map to menu types 2 to 6
            // in order, so id 7 sends 4; no view sends menu type 1.
            case 5: {
                // localize variables for thread safety
                com.ixvofen.pelbeza.module.home.HomeFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;

                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    page.handleMenuType(2);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.ixvofen.pelbeza.module.home.HomeFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;

                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    page.handleMenuType(3);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.ixvofen.pelbeza.module.home.HomeFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;

                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    page.handleMenuType(4);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.ixvofen.pelbeza.module.home.HomeFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;

                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    page.handleMenuType(5);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.ixvofen.pelbeza.module.home.HomeFragment page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;

                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    page.handleMenuType(6);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
