/*
 * Concrete binding for the file list item, holding a FrameLayout root, a QMUIRadiusImageView and a
 * TextView. setBean stores the bean, sets dirty bit 0x1 and requests a rebind, and invalidateAll
 * sets bit 0x2; executeBindings later takes and clears the flags under the lock and, if either bit
 * is set, pushes the bean's image path and time into the views. The flags field is shared between
 * setters, which may run on any thread, and the binding pass, which is why every access to it is
 * synchronized.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvofen.pelbeza.BR;

public class ItemFileListBindingImpl extends ItemFileListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.qmuiteam.qmui.widget.QMUIRadiusImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemFileListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of three views, indexed 0 for the root frame, 1 for the
        // image and 2 for the text, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemFileListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that the view carried so that mapBindings could locate it; the same is
        // done for each bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so that it can later be retrieved from the view.
        setRootTag(root);
        // Called last, after all view fields are assigned, so that the first binding pass has
        // views to write to.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, which also clears a pending bean bit; the
                // 0x3 mask in executeBindings treats either bit the same, so the next pass still
                // rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag, whether from setBean or invalidateAll, means executeBindings has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the bean variable id; any other id is ignored and reported as not
        // set.
        if (BR.bean == variableId) {
            setBean((com.ixvofen.pelbeza.data.bean.TakeResultBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.ixvofen.pelbeza.data.bean.TakeResultBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // ORed in, so that a pending invalidate bit is kept alongside the bean bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step, so that a setBean arriving during the
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixvofen.pelbeza.data.bean.TakeResultBean bean = mBean;
        java.lang.String beanImagePath = null;
        boolean visibility = false;
        long beanTime = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null bean, the path stays null and the time stays 0, so the views receive
                // null and 0 and visibility is false.
                if (bean != null) {
                    // read bean.imagePath
                    beanImagePath = bean.getImagePath();
                    // read bean.time
                    beanTime = bean.getTime();
                }


                // read bean.time != 0
                visibility = (beanTime != 0);
        }
        // The views are written only when the bean changed or an invalidate is pending. For a bean
        // with time 5000, visibility is true and the text receives 5000; with time 0 it is false.
        if ((dirtyFlags & 0x3L) != 0) {

            adapter.ViewBindingAdapter2.loadImage(this.mboundView1, beanImagePath);
            com.ixvofen.pelbeza.data.adapter.AppBindAdapterKt.setVideoTime(this.mboundView2, beanTime);
            adapter.ViewBindingAdapter2.setVisible(this.mboundView2, visibility, null, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
