/*
 * Concrete data binding for the atmosphere filter result layout; it observes no LiveData and has a
 * single variable, the page. setPage and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock, then sets only the click
 * handlers that those bits cover. The title and the GPUImageView are found by id and passed to the
 * base class. The root, the ImageView and the Button are found by tag and kept here.
 */
package com.ixvofen.pelbeza.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixvofen.pelbeza.BR;
import com.ixvofen.pelbeza.R;
import com.ixvofen.pelbeza.module.filter.AtmosphereFilterResultFragment;

import callback.ClickCallback;

import adapter.ViewBindingAdapter2;

/**
 * Binds the atmosphere filter result layout. The ImageView calls the page's onBackClick through
 * ClickCallback id 1, and the Button calls saveFilteredImage through a cached listener.
 */
public class FragmentAtmosphereFilterResultBindingImpl extends FragmentAtmosphereFilterResultBinding implements ClickCallback.ClickCallbackHandler {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 are where the constructor reads the title layout and the GPUImageView for
        // the superclass.
        sViewsWithIds.put(R.id.filter_result_title, 3);
        sViewsWithIds.put(R.id.img_src, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    /**
     * Created on the first rebind that has a page and then reused, with setValue pointing it at
     * the current page.
     */
    private OnClickListenerImpl mPageSaveAndroidViewViewOnClickListener;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback54;

    public FragmentAtmosphereFilterResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 to 2 for the tagged views, and 3 and 4 for the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAtmosphereFilterResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (jp.co.cyberagent.android.gpuimage.GPUImageView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        // Clearing the tags after mapping leaves them free for other uses.
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new ClickCallback(this, 1);
        // Schedules the first bind so both click handlers are attached as soon as the binding is
        // built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is in both masks that executeBindings tests (0x2 and 0x3), so a full
                // invalidation attaches both click handlers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a rebind has been requested that executeBindings has not consumed
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, since page is the only variable this layout declares.
        if (BR.page == variableId) {
            setPage((AtmosphereFilterResultFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable AtmosphereFilterResultFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // The page bit 0x1 falls only in mask 0x3, so a new page rebuilds the save listener
            // without touching the back callback.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requires a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags inside the lock means a setPage that arrives during
            // binding sets a new bit for the next pass, so it is not lost.
            mDirtyFlags = 0;
        }
        com.ixvofen.pelbeza.module.filter.AtmosphereFilterResultFragment Page = mPage;
        com.ixvofen.pelbeza.databinding.FragmentAtmosphereFilterResultBindingImpl.OnClickListenerImpl pageSaveAndroidViewViewOnClickListener = null;

        // For example, setPage alone gives 0x1: 0x1 & 0x3 is nonzero, so the listener is rebuilt,
        // while 0x1 & 0x2 is zero, so the back handler is left as it was.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null page leaves the listener null, so the Button ends up with no click
                // handler.
                if (Page != null) {
                    // read Page::save
                    pageSaveAndroidViewViewOnClickListener = (((mPageSaveAndroidViewViewOnClickListener == null) ? (mPageSaveAndroidViewViewOnClickListener = new com.ixvofen.pelbeza.databinding.FragmentAtmosphereFilterResultBindingImpl.OnClickListenerImpl()) : mPageSaveAndroidViewViewOnClickListener).setValue(Page));
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Set only on full invalidation, because the callback looks up mPage when clicked
            // rather than when bound.
            ViewBindingAdapter2.setOnClick(this.mboundView1, mCallback54, null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the listener rebuilt above, or null when there is no page.
            ViewBindingAdapter2.setOnClick(this.mboundView2, pageSaveAndroidViewViewOnClickListener, null);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Page
        com.ixvofen.pelbeza.module.filter.AtmosphereFilterResultFragment Page = mPage;
        // Page != null
        boolean PageJavaLangObjectNull = false;



        // The page is read at click time, so a null page turns the back click into a no-op.
        PageJavaLangObjectNull = (Page) != (null);
        if (PageJavaLangObjectNull) {


            Page.onBackClick();
        }
    }
    // Listeners
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixvofen.pelbeza.module.filter.AtmosphereFilterResultFragment value;
        public OnClickListenerImpl setValue(com.ixvofen.pelbeza.module.filter.AtmosphereFilterResultFragment value) {
            this.value = value;
            // Returning null for a null page lets executeBindings clear the Button's listener
            // instead of keeping a handler with no page behind it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to saveFilteredImage.
            this.value.saveFilteredImage(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Page
        flag 1 (0x2L): null
    flag mapping end*/
}
