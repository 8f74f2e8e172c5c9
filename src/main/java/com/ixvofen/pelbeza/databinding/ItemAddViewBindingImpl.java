/*
 * Fills an `item_add_view` row from a `TakeResultBean` and a click listener. Both setters OR a bit
 * into `mDirtyFlags` and request a rebind. `executeBindings` reads the bean's paths and type,
 * loads the image and video, shows exactly the one that the type and paths allow, and points the
 * delete and down controls at the same listener. No observable fields are tracked, so nothing but
 * the two setters or `invalidateAll` triggers a rebind.
 */
package com.ixvofen.pelbeza.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvofen.pelbeza.BR;
import com.ixvofen.pelbeza.data.adapter.AppBindAdapterKt;
import com.ixvofen.pelbeza.data.bean.TakeResultBean;

import adapter.ViewBindingAdapter2;

public class ItemAddViewBindingImpl extends ItemAddViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Bit 0x1 is `onItemClick`, 0x2 is bean and 0x4 is a full invalidation. The initial -1 marks
     * everything dirty.
     */
    private long mDirtyFlags = -1L;

    public ItemAddViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root `LinearLayout` and indices 1 to 4 are image, video, down
        // and delete.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAddViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no `LiveData` is observed and `onFieldChange` always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (cn.jzvd.JzvdStd) bindings[2]
            );
        this.delete.setTag(null);
        this.down.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.video.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks `executeBindings` tests (0x5 and 0x6), so every view is
                // rebound.
                mDirtyFlags = 0x4L;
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
        if (BR.onItemClick == variableId) {
            setOnItemClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.bean == variableId) {
            setBean((TakeResultBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable TakeResultBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // 0x2 falls in mask 0x6, which rereads the bean and refreshes only the image and
            // video.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }
    @Override
    public void setOnItemClick(@Nullable android.view.View.OnClickListener onItemClick) {
        this.mOnItemClick = onItemClick;
        synchronized(this) {
            // 0x1 falls in mask 0x5, which rebinds only the delete and down listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onItemClick);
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps any change made during binding for the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onItemClick = mOnItemClick;
        TakeResultBean bean = mBean;
        String beanVideoPath = null;
        String beanImagePath = null;
        boolean videoVisible = false;
        boolean imageVisible = false;

        if ((dirtyFlags & 0x6L) != 0) {
            Integer beanType = null;
            if (bean != null) {
                // read bean.videoPath
                beanVideoPath = bean.getVideoPath();
                // read bean.imagePath
                beanImagePath = bean.getImagePath();
                // read bean.type
                beanType = bean.getType();
            }
            boolean beanVideoPathJavaLangObjectNull = (beanVideoPath) != (null);
            boolean beanImagePathJavaLangObjectNull = (beanImagePath) != (null);
            // A null bean or null type unboxes to 0, so it counts as a non-299 type.
            int beanTypeUnboxed = ViewDataBinding.safeUnbox(beanType);
            // type 299 shows the image, any other type shows the video
            videoVisible = beanVideoPathJavaLangObjectNull & (beanTypeUnboxed != 299);
            // Worked example: type 299 with an image path gives image shown and video hidden. Type
            // 0 with a video path gives the reverse. Any type with a null path for the matching
            // view hides both.
            imageVisible = (beanTypeUnboxed == 299) & beanImagePathJavaLangObjectNull;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Both controls share one listener, so the handler must tell them apart by the clicked
            // view.
            ViewBindingAdapter2.setOnClick(this.delete, onItemClick, null);
            ViewBindingAdapter2.setOnClick(this.down, onItemClick, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The image and video sources are set even when that view is hidden, so a null path
            // reaches the adapters when the bean lacks it.
            ViewBindingAdapter2.loadImage(this.image, beanImagePath);
            ViewBindingAdapter2.setVisible(this.image, imageVisible, null, null, null);
            AppBindAdapterKt.setVideoPath(this.video, beanVideoPath);
            ViewBindingAdapter2.setVisible(this.video, videoVisible, null, null, null);
        }
    }
}
