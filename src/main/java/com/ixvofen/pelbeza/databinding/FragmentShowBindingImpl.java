/*
 * Connects the show layout to a page object. The root FrameLayout, an ImageView and a ViewPager2
 * come out of a three-slot array built by mapBindings. ImageView clicks travel through mCallback51
 * into _internalCallbackOnClick, which calls onBackClick on whatever page is set at that moment.
 * mDirtyFlags is guarded by this object's lock: invalidateAll and setPage set bits and request a
 * rebind, and executeBindings takes and clears them. Only the 0x8 bit makes executeBindings attach
 * the click listener.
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

/**
 * Binds the show fragment layout. The image view forwards clicks to the page's onBackClick, and the
 * ViewPager2 is exposed through the base class.
 */
public class FragmentShowBindingImpl extends FragmentShowBinding implements ClickCallback.ClickCallbackHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with this id goes into slot 2 of the mapped array, after the root in slot 0 and
        // the ImageView in slot 1, which is why the constructor asks for 3 slots.
        sViewsWithIds.put(R.id.viewPager, 2);
    }
    private long mDirtyFlags;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public FragmentShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback51 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (BR.vm == variableId) {
            setVm((com.ixvofen.pelbeza.module.show.ShowVm) variable);
        }
        else if (BR.onclickAdd == variableId) {
            setOnclickAdd((android.view.View.OnClickListener) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.ixvofen.pelbeza.module.show.ShowFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixvofen.pelbeza.module.show.ShowVm Vm) {
        this.mVm = Vm;
    }
    @Override
    public void setOnclickAdd(@Nullable android.view.View.OnClickListener OnclickAdd) {
        this.mOnclickAdd = OnclickAdd;
    }
    @Override
    public void setPage(@Nullable com.ixvofen.pelbeza.module.show.ShowFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // executeBindings never tests bit 0x4. A new page still takes effect because the click
            // path reads mPage at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, then applied outside it, so bits a
            // setter sets meanwhile wait for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindingAdapter2.setOnClick(this.mboundView1, mCallback51, null);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean Page_notNull = false;
        // Read once into a local so the null check and the call see the same page. With no page
        // set, a click does nothing.
        com.ixvofen.pelbeza.module.show.ShowFragment Page = mPage;

        Page_notNull = (Page) != (null);
        if (Page_notNull) {


            Page.onBackClick();
        }
    }

}
