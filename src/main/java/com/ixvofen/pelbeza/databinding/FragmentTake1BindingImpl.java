/*
 * Binds the take-picture layout to a Take1Vm and a Take1Fragment. It keeps references to the
 * layout's views and observes thirteen LiveData values of the vm, turning them into visibility,
 * icons, text colors and one tint, and it routes 33 click sources back to the vm or the page.
 * Setting vm or page, or a change in an observed LiveData, ORs a bit into mDirtyFlags and requests
 * a rebind. executeBindings then takes and clears the flags, recomputes only the values whose bits
 * are set, and writes them to the views. Bit 0x8000, set by invalidateAll, forces every block and
 * is the only trigger for attaching click listeners. Click handlers read mVm and mPage at click
 * time, so a click before setVm or setPage does nothing.
 */
package com.ixvofen.pelbeza.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixvofen.pelbeza.BR;
import com.ixvofen.pelbeza.R;
import com.ixvofen.pelbeza.data.adapter.AppBindAdapterKt;
import com.ixvofen.pelbeza.data.bean.CameraFilter;
import com.ixvofen.pelbeza.module.base.MYBaseFragment;
import com.ixvofen.pelbeza.module.take1.Take1Fragment;
import com.ixvofen.pelbeza.module.take1.Take1Vm;

import callback.ClickCallback;

import adapter.ViewBindingAdapter2;

/**
 * Implements ClickCallback.ClickCallbackHandler so that the listeners built in the constructor,
 * each holding this binding and a source id, have a handler whose _internalCallbackOnClick
 * switches on that id.
 */
public class FragmentTake1BindingImpl extends FragmentTake1Binding implements ClickCallback.ClickCallbackHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Views in this table are located by their id rather than by a binding tag, and land in
        // slots 56 to 64 of the bindings array; the parent constructor receives all of those
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixvofen.pelbeza.R.id.top_layout, 56);
        sViewsWithIds.put(com.ixvofen.pelbeza.R.id.center_layout, 57);
        sViewsWithIds.put(com.ixvofen.pelbeza.R.id.camera_view, 58);
        sViewsWithIds.put(com.ixvofen.pelbeza.R.id.pose_guide_container, 59);
        sViewsWithIds.put(com.ixvofen.pelbeza.R.id.pose_guide, 60);
        sViewsWithIds.put(com.ixvofen.pelbeza.R.id.zoom_layout, 61);
        sViewsWithIds.put(com.ixvofen.pelbeza.R.id.bottom_layout, 62);
        sViewsWithIds.put(com.ixvofen.pelbeza.R.id.recycler_filter_menu, 63);
        sViewsWithIds.put(com.ixvofen.pelbeza.R.id.recycler_template_menu, 64);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout boundView0;
    /**
     * Shown only while the permission LiveData is true; boundView53 always receives the opposite
     * flag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView1;
    @NonNull
    private final android.widget.TextView boundView10;
    @NonNull
    private final android.widget.TextView boundView11;
    @NonNull
    private final android.widget.TextView boundView12;
    @NonNull
    private final android.widget.LinearLayout boundView13;
    @NonNull
    private final android.widget.TextView boundView14;
    @NonNull
    private final android.widget.TextView boundView15;
    @NonNull
    private final android.widget.TextView boundView16;
    @NonNull
    private final android.widget.TextView boundView17;
    /**
     * boundView18 to boundView20 are the zoom buttons. Each sends one zoom value on click and gets
     * an icon chosen by comparing the current zoom with that same value.
     */
    @NonNull
    private final android.widget.ImageView boundView18;
    @NonNull
    private final android.widget.ImageView boundView19;
    @NonNull
    private final android.widget.ImageView boundView2;
    @NonNull
    private final android.widget.ImageView boundView20;
    /**
     * Countdown view: both its text and its visibility come from getTakeCountdown.
     */
    @NonNull
    private final android.widget.TextView boundView22;
    /**
     * Visible while the camera is not reported open, which includes the case of a null vm.
     */
    @NonNull
    private final android.widget.FrameLayout boundView23;
    @NonNull
    private final android.widget.LinearLayout boundView24;
    @NonNull
    private final android.widget.ImageView boundView25;
    @NonNull
    private final android.widget.LinearLayout boundView26;
    /**
     * boundView27, boundView29 and boundView34 are the filter, template and beauty panels, each
     * shown by its own show…Control LiveData.
     */
    @NonNull
    private final android.widget.FrameLayout boundView27;
    @NonNull
    private final android.widget.ImageView boundView28;
    @NonNull
    private final android.widget.FrameLayout boundView29;
    @NonNull
    private final android.widget.ImageView boundView3;
    @NonNull
    private final android.widget.ImageView boundView30;
    @NonNull
    private final android.widget.TextView boundView31;
    @NonNull
    private final android.widget.TextView boundView32;
    @NonNull
    private final android.widget.TextView boundView33;
    @NonNull
    private final android.widget.LinearLayout boundView34;
    @NonNull
    private final android.widget.TextView boundView35;
    @NonNull
    private final android.widget.ImageView boundView36;
    @NonNull
    private final android.widget.LinearLayout boundView38;
    /**
     * boundView39, 42, 45, 48 and 51 hold the five beauty icons; the text view right after each
     * one gets the matching label color from the same selected index.
     */
    @NonNull
    private final android.widget.ImageView boundView39;
    @NonNull
    private final android.widget.ImageView boundView4;
    @NonNull
    private final android.widget.TextView boundView40;
    @NonNull
    private final android.widget.LinearLayout boundView41;
    @NonNull
    private final android.widget.ImageView boundView42;
    @NonNull
    private final android.widget.TextView boundView43;
    @NonNull
    private final android.widget.LinearLayout boundView44;
    @NonNull
    private final android.widget.ImageView boundView45;
    @NonNull
    private final android.widget.TextView boundView46;
    @NonNull
    private final android.widget.LinearLayout boundView47;
    @NonNull
    private final android.widget.ImageView boundView48;
    @NonNull
    private final android.widget.TextView boundView49;
    @NonNull
    private final android.widget.ImageView boundView5;
    @NonNull
    private final android.widget.LinearLayout boundView50;
    @NonNull
    private final android.widget.ImageView boundView51;
    @NonNull
    private final android.widget.TextView boundView52;
    /**
     * Shown only while permission is not granted; boundView54 inside the same state range asks the
     * page for permissions.
     */
    @NonNull
    private final android.widget.LinearLayout boundView53;
    @NonNull
    private final android.widget.Button boundView54;
    /**
     * Flash button: clicks go to the page's toggleFlash, while its tint follows the vm's
     * isTorchOn.
     */
    @NonNull
    private final android.widget.ImageView boundView6;
    @NonNull
    private final android.widget.ImageView boundView7;
    @NonNull
    private final android.widget.ImageView boundView8;
    /**
     * boundView9 and boundView13 are shown for panel values 1 and 2 respectively.
     */
    @NonNull
    private final android.widget.LinearLayout boundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks root and fills a 65-slot array (indices 0 to 64) with the tagged views and
     * the views listed in sViewsWithIds; the private constructor then unpacks that array.
     */
    public FragmentTake1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    private FragmentTake1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observed local fields, matching cases 0 to 12 in onFieldChange. The
        // twelve views after it go to the parent class in the parent's own parameter order.
        super(bindingComponent, root, 13
            , (android.widget.SeekBar) bindings[37]
            , (android.widget.FrameLayout) bindings[62]
            , (com.otaliastudios.cameraview.CameraView) bindings[58]
            , (android.widget.FrameLayout) bindings[57]
            , (android.widget.ImageView) bindings[21]
            , (android.view.View) bindings[55]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.FrameLayout) bindings[59]
            , (androidx.recyclerview.widget.RecyclerView) bindings[63]
            , (androidx.recyclerview.widget.RecyclerView) bindings[64]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[61]
            );
        // Clearing each bound view's tag removes the marker that mapBindings used to locate the
        // view.
        this.beautySeekBar.setTag(null);
        this.filterImage.setTag(null);
        this.flashLint.setTag(null);
        // Slots 21, 37 and 55 went to the parent above. Every other slot from 0 to 54 is cast here
        // to its concrete view type, so a view type change in the layout must be mirrored in the
        // matching cast.
        this.boundView0 = (android.widget.FrameLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.boundView1.setTag(null);
        this.boundView10 = (android.widget.TextView) bindings[10];
        this.boundView10.setTag(null);
        this.boundView11 = (android.widget.TextView) bindings[11];
        this.boundView11.setTag(null);
        this.boundView12 = (android.widget.TextView) bindings[12];
        this.boundView12.setTag(null);
        this.boundView13 = (android.widget.LinearLayout) bindings[13];
        this.boundView13.setTag(null);
        this.boundView14 = (android.widget.TextView) bindings[14];
        this.boundView14.setTag(null);
        this.boundView15 = (android.widget.TextView) bindings[15];
        this.boundView15.setTag(null);
        this.boundView16 = (android.widget.TextView) bindings[16];
        this.boundView16.setTag(null);
        this.boundView17 = (android.widget.TextView) bindings[17];
        this.boundView17.setTag(null);
        this.boundView18 = (android.widget.ImageView) bindings[18];
        this.boundView18.setTag(null);
        this.boundView19 = (android.widget.ImageView) bindings[19];
        this.boundView19.setTag(null);
        this.boundView2 = (android.widget.ImageView) bindings[2];
        this.boundView2.setTag(null);
        this.boundView20 = (android.widget.ImageView) bindings[20];
        this.boundView20.setTag(null);
        this.boundView22 = (android.widget.TextView) bindings[22];
        this.boundView22.setTag(null);
        this.boundView23 = (android.widget.FrameLayout) bindings[23];
        this.boundView23.setTag(null);
        this.boundView24 = (android.widget.LinearLayout) bindings[24];
        this.boundView24.setTag(null);
        this.boundView25 = (android.widget.ImageView) bindings[25];
        this.boundView25.setTag(null);
        this.boundView26 = (android.widget.LinearLayout) bindings[26];
        this.boundView26.setTag(null);
        this.boundView27 = (android.widget.FrameLayout) bindings[27];
        this.boundView27.setTag(null);
        this.boundView28 = (android.widget.ImageView) bindings[28];
        this.boundView28.setTag(null);
        this.boundView29 = (android.widget.FrameLayout) bindings[29];
        this.boundView29.setTag(null);
        this.boundView3 = (android.widget.ImageView) bindings[3];
        this.boundView3.setTag(null);
        this.boundView30 = (android.widget.ImageView) bindings[30];
        this.boundView30.setTag(null);
        this.boundView31 = (android.widget.TextView) bindings[31];
        this.boundView31.setTag(null);
        this.boundView32 = (android.widget.TextView) bindings[32];
        this.boundView32.setTag(null);
        this.boundView33 = (android.widget.TextView) bindings[33];
        this.boundView33.setTag(null);
        this.boundView34 = (android.widget.LinearLayout) bindings[34];
        this.boundView34.setTag(null);
        this.boundView35 = (android.widget.TextView) bindings[35];
        this.boundView35.setTag(null);
        this.boundView36 = (android.widget.ImageView) bindings[36];
        this.boundView36.setTag(null);
        this.boundView38 = (android.widget.LinearLayout) bindings[38];
        this.boundView38.setTag(null);
        this.boundView39 = (android.widget.ImageView) bindings[39];
        this.boundView39.setTag(null);
        this.boundView4 = (android.widget.ImageView) bindings[4];
        this.boundView4.setTag(null);
        this.boundView40 = (android.widget.TextView) bindings[40];
        this.boundView40.setTag(null);
        this.boundView41 = (android.widget.LinearLayout) bindings[41];
        this.boundView41.setTag(null);
        this.boundView42 = (android.widget.ImageView) bindings[42];
        this.boundView42.setTag(null);
        this.boundView43 = (android.widget.TextView) bindings[43];
        this.boundView43.setTag(null);
        this.boundView44 = (android.widget.LinearLayout) bindings[44];
        this.boundView44.setTag(null);
        this.boundView45 = (android.widget.ImageView) bindings[45];
        this.boundView45.setTag(null);
        this.boundView46 = (android.widget.TextView) bindings[46];
        this.boundView46.setTag(null);
        this.boundView47 = (android.widget.LinearLayout) bindings[47];
        this.boundView47.setTag(null);
        this.boundView48 = (android.widget.ImageView) bindings[48];
        this.boundView48.setTag(null);
        this.boundView49 = (android.widget.TextView) bindings[49];
        this.boundView49.setTag(null);
        this.boundView5 = (android.widget.ImageView) bindings[5];
        this.boundView5.setTag(null);
        this.boundView50 = (android.widget.LinearLayout) bindings[50];
        this.boundView50.setTag(null);
        this.boundView51 = (android.widget.ImageView) bindings[51];
        this.boundView51.setTag(null);
        this.boundView52 = (android.widget.TextView) bindings[52];
        this.boundView52.setTag(null);
        this.boundView53 = (android.widget.LinearLayout) bindings[53];
        this.boundView53.setTag(null);
        this.boundView54 = (android.widget.Button) bindings[54];
        this.boundView54.setTag(null);
        this.boundView6 = (android.widget.ImageView) bindings[6];
        this.boundView6.setTag(null);
        this.boundView7 = (android.widget.ImageView) bindings[7];
        this.boundView7.setTag(null);
        this.boundView8 = (android.widget.ImageView) bindings[8];
        this.boundView8.setTag(null);
        this.boundView9 = (android.widget.LinearLayout) bindings[9];
        this.boundView9.setTag(null);
        // Tags the root with this binding so that the binding can later be recovered from the root
        // view.
        setRootTag(root);
        // listeners
        mCallback27 = new ClickCallback(this, 27);
        // Each ClickCallback gets this binding and a source id from 1 to 33, and the field name
        // carries the same number. That id is the value the switch in _internalCallbackOnClick
        // dispatches on.
        mCallback15 = new ClickCallback(this, 15);
        mCallback16 = new ClickCallback(this, 16);
        mCallback28 = new ClickCallback(this, 28);
        mCallback9 = new ClickCallback(this, 9);
        mCallback25 = new ClickCallback(this, 25);
        mCallback13 = new ClickCallback(this, 13);
        mCallback8 = new ClickCallback(this, 8);
        mCallback14 = new ClickCallback(this, 14);
        mCallback26 = new ClickCallback(this, 26);
        mCallback7 = new ClickCallback(this, 7);
        mCallback23 = new ClickCallback(this, 23);
        mCallback11 = new ClickCallback(this, 11);
        mCallback12 = new ClickCallback(this, 12);
        mCallback24 = new ClickCallback(this, 24);
        mCallback21 = new ClickCallback(this, 21);
        mCallback33 = new ClickCallback(this, 33);
        mCallback20 = new ClickCallback(this, 20);
        mCallback10 = new ClickCallback(this, 10);
        mCallback22 = new ClickCallback(this, 22);
        mCallback2 = new ClickCallback(this, 2);
        mCallback30 = new ClickCallback(this, 30);
        mCallback32 = new ClickCallback(this, 32);
        mCallback1 = new ClickCallback(this, 1);
        mCallback31 = new ClickCallback(this, 31);
        mCallback19 = new ClickCallback(this, 19);
        mCallback6 = new ClickCallback(this, 6);
        mCallback5 = new ClickCallback(this, 5);
        mCallback17 = new ClickCallback(this, 17);
        mCallback29 = new ClickCallback(this, 29);
        mCallback4 = new ClickCallback(this, 4);
        mCallback18 = new ClickCallback(this, 18);
        mCallback3 = new ClickCallback(this, 3);
        // Must come after the listeners are created, because the first executeBindings pass
        // attaches them under bit 0x8000.
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x8000 rather than OR-ing into them, since every recompute and apply
     * block tests that bit. requestRebind then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * True whenever any dirty bit is still set, including the vm-only or page-only bits, until
     * executeBindings clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the variable id. An unknown id changes nothing and returns false, while a
     * known id with the wrong object type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvofen.pelbeza.module.take1.Take1Vm) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.ixvofen.pelbeza.module.take1.Take1Fragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2000 is part of every recompute mask, so the next pass reads all thirteen LiveData
     * from the new vm and re-registers the observers. With a null vm, registrations are dropped
     * and every view falls back to the safeUnbox defaults.
     */
    @Override
    public void setVm(@Nullable com.ixvofen.pelbeza.module.take1.Take1Vm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 is excluded by the 0xbfff guard and appears in no apply mask, so a new page
     * triggers a pass that changes no view. The click handlers pick up mPage directly instead.
     */
    @Override
    public void setPage(@Nullable com.ixvofen.pelbeza.module.take1.Take1Fragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    /**
     * The library calls this with the local id that was given to updateLiveDataRegistration. Id n
     * maps to bit 1 << n; for example, id 4 (zoom) sets 0x10 and id 12 sets 0x1000. Returning true
     * makes the library request a rebind, and any id outside 0 to 12 returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMShowFilterControl((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmMIsStartDing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmMDownTime((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmMSelectFilter((androidx.lifecycle.MutableLiveData<com.ixvofen.pelbeza.data.bean.CameraFilter>) object, fieldId);
            case 4 :
                return onChangeVmMCameraZoom((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 5 :
                return onChangeVmMTemplateCategory((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmMShowBeautyControl((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeVmMSelectUse((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeVmMLampOpen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmMShowTemplateControl((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeVmMTakeIsGranted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeVmMBeautyType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeVmMCameraIsOpen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the id a LiveData value change arrives with, marks the bit; any other id
     * returns false and leaves the flags unchanged. The twelve handlers below follow the same
     * pattern, each with its own bit.
     */
    private boolean onChangeVmMShowFilterControl(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMShowFilterControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 feeds the flashLint visibility together with the torch bit 0x100.
     */
    private boolean onChangeVmMIsStartDing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMIsStartDing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 refreshes both the countdown text and its visibility on boundView22.
     */
    private boolean onChangeVmMDownTime(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMDownTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes filterImage through setCameraFilterIcon.
     */
    private boolean onChangeVmMSelectFilter(androidx.lifecycle.MutableLiveData<com.ixvofen.pelbeza.data.bean.CameraFilter> VmMSelectFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reselects the three zoom icons on boundView18 to boundView20.
     */
    private boolean onChangeVmMCameraZoom(androidx.lifecycle.MutableLiveData<java.lang.Float> VmMCameraZoom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 recolors the three category labels boundView31 to boundView33.
     */
    private boolean onChangeVmMTemplateCategory(androidx.lifecycle.MutableLiveData<java.lang.String> VmMTemplateCategory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 toggles the beauty panel boundView34.
     */
    private boolean onChangeVmMShowBeautyControl(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMShowBeautyControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 decides which of boundView9 and boundView13 is visible.
     */
    private boolean onChangeVmMSelectUse(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMSelectUse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 recomputes the flash button tint and also affects flashLint.
     */
    private boolean onChangeVmMLampOpen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMLampOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 toggles the template panel boundView29.
     */
    private boolean onChangeVmMShowTemplateControl(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMShowTemplateControl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 swaps the visibility of boundView1 and boundView53.
     */
    private boolean onChangeVmMTakeIsGranted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMTakeIsGranted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 recomputes all five beauty icons, their label colors and the seek bar visibility.
     */
    private boolean onChangeVmMBeautyType(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMBeautyType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 decides whether boundView23 is shown.
     */
    private boolean onChangeVmMCameraIsOpen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMCameraIsOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means that a change arriving while views
        // are being set raises fresh bits and causes another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once. A null vm makes every LiveData below null, and safeUnbox turns their
        // values into false, 0 or 0f.
        Take1Vm vm = mVm;
        boolean downTimeVisible = false;
        int lampColor = 0;
        int beautyColor0 = 0;
        int beautyColor1 = 0;
        int beautyColor2 = 0;
        int beautyColor3 = 0;
        int beautyColor4 = 0;
        boolean cameraClosed = false;
        Drawable zoom1Drawable = null;
        Drawable zoom2Drawable = null;
        Drawable zoom3Drawable = null;
        int downTime = 0;
        boolean showBeautyControl = false;
        boolean selectUse1 = false;
        boolean selectUse2 = false;
        Drawable beautyIcon0 = null;
        Drawable beautyIcon1 = null;
        Drawable beautyIcon2 = null;
        Drawable beautyIcon3 = null;
        Drawable beautyIcon4 = null;
        boolean showFilterControl = false;
        int template1Color = 0;
        int template2Color = 0;
        int template3Color = 0;
        boolean showTemplateControl = false;
        boolean takeIsGranted = false;
        boolean takeNotGranted = false;
        boolean beautyTypeSelected = false;
        boolean flashLineVisible = false;
        CameraFilter selectFilter = null;

        // 0xbfff covers every trigger bit except 0x4000 (page), so a pass caused only by setPage
        // skips all recomputation.
        if ((dirtyFlags & 0xbfffL) != 0) {
            // Each block runs when its own LiveData bit, the vm bit 0x2000 or the invalidate bit
            // 0x8000 is set; here 0xa001 = 0x8000 | 0x2000 | 0x1. updateLiveDataRegistration moves
            // the observer for local id 0 to the current LiveData, or drops it when that LiveData
            // is null.
            if ((dirtyFlags & 0xa001L) != 0) {
                LiveData<Boolean> vmMShowFilterControl = vm != null ? vm.getShowFilterControl() : null;
                updateLiveDataRegistration(0, vmMShowFilterControl);
                showFilterControl = ViewDataBinding.safeUnbox(vmMShowFilterControl != null ? vmMShowFilterControl.getValue() : null);
            }
            // Recording and torch share one block because flashLint needs both values: it is
            // visible only when both are true. Both observers are re-registered whether bit 0x2 or
            // bit 0x100 fired.
            if ((dirtyFlags & 0xa102L) != 0) {
                LiveData<Boolean> vmMIsStartDing = null;
                LiveData<Boolean> vmMLampOpen = null;
                if (vm != null) {
                    vmMIsStartDing = vm.isRecording();
                    vmMLampOpen = vm.isTorchOn();
                }
                updateLiveDataRegistration(1, vmMIsStartDing);
                updateLiveDataRegistration(8, vmMLampOpen);
                boolean isStartDing = ViewDataBinding.safeUnbox(vmMIsStartDing != null ? vmMIsStartDing.getValue() : null);
                boolean lampOpen = ViewDataBinding.safeUnbox(vmMLampOpen != null ? vmMLampOpen.getValue() : null);
                if ((dirtyFlags & 0xa100L) != 0) {
                    dirtyFlags |= lampOpen ? 0x2000000L : 0x1000000L;
                }
                flashLineVisible = isStartDing & lampOpen;
                // The lamp color is recomputed only for the torch, vm or invalidate bits. If only
                // the recording bit fired, lampColor stays 0, but it is also not applied, because
                // the tint is written under the same 0xa100 mask.
                if ((dirtyFlags & 0xa100L) != 0) {
                    lampColor = Color.parseColor(lampOpen ? "#F46FB5" : "#333333");
                }
            }
            // The text is always written, but the view is visible only for values above 0; for
            // example, 3 shows it, while 0 or a null vm hides it.
            if ((dirtyFlags & 0xa004L) != 0) {
                LiveData<Integer> vmMDownTime = vm != null ? vm.getTakeCountdown() : null;
                updateLiveDataRegistration(2, vmMDownTime);
                downTime = ViewDataBinding.safeUnbox(vmMDownTime != null ? vmMDownTime.getValue() : null);
                downTimeVisible = downTime > 0;
            }
            // selectFilter stays null when the vm or its LiveData is null, and that null is what
            // setCameraFilterIcon receives.
            if ((dirtyFlags & 0xa008L) != 0) {
                LiveData<CameraFilter> vmMSelectFilter = vm != null ? vm.getDefaultFilter() : null;
                updateLiveDataRegistration(3, vmMSelectFilter);
                if (vmMSelectFilter != null) {
                    selectFilter = vmMSelectFilter.getValue();
                }
            }
            // Icons are chosen by exact float equality with 0f, 0.1f and 0.2f, the same literals
            // that the zoom clicks pass to updateZoom. Any other value, say 0.15f, gives all three
            // buttons the second drawable of their pair, and a null vm unboxes to 0f, which
            // selects the first button's highlighted icon.
            if ((dirtyFlags & 0xa010L) != 0) {
                LiveData<Float> vmMCameraZoom = vm != null ? vm.getZoomLevel() : null;
                updateLiveDataRegistration(4, vmMCameraZoom);
                float zoom = ViewDataBinding.safeUnbox(vmMCameraZoom != null ? vmMCameraZoom.getValue() : null);
                boolean zoom3 = zoom == 0.2F;
                boolean zoom2 = zoom == 0.1F;
                boolean zoom1 = zoom == 0.0F;
                dirtyFlags |= zoom3 ? 0x20000000000L : 0x10000000000L;
                dirtyFlags |= zoom2 ? 0x2000000000L : 0x1000000000L;
                dirtyFlags |= zoom1 ? 0x200000000000L : 0x100000000000L;
                zoom3Drawable = AppCompatResources.getDrawable(boundView20.getContext(),
                        zoom3 ? R.drawable.icon_take_3x_s : R.drawable.icon_take_3x_n);
                zoom2Drawable = AppCompatResources.getDrawable(boundView19.getContext(),
                        zoom2 ? R.drawable.icon_take_2x_s : R.drawable.icon_take_2x_n);
                zoom1Drawable = AppCompatResources.getDrawable(boundView18.getContext(),
                        zoom1 ? R.drawable.icon_take_1x_s : R.drawable.icon_take_1x_n);
            }
            // Objects.equals accepts a null category, in which case all three labels get the
            // second color. Each label is compared with the same string that its own click passes
            // to selectCategory, so those strings must match in both places.
            if ((dirtyFlags & 0xa020L) != 0) {
                LiveData<String> vmMTemplateCategory = vm != null ? vm.getCategory() : null;
                updateLiveDataRegistration(5, vmMTemplateCategory);
                String templateCategory = vmMTemplateCategory != null ? vmMTemplateCategory.getValue() : null;
                boolean template1 = java.util.Objects.equals(templateCategory, "\u7206\u6b3e\u6a21\u677f");
                boolean template2 = java.util.Objects.equals(templateCategory, "\u81ea\u62cd\u6a21\u677f");
                boolean template3 = java.util.Objects.equals(templateCategory, "\u60c5\u4fa3\u6a21\u677f");
                dirtyFlags |= template1 ? 0x80000000L : 0x40000000L;
                dirtyFlags |= template2 ? 0x800000L : 0x400000L;
                dirtyFlags |= template3 ? 0x80000000000L : 0x40000000000L;
                template1Color = Color.parseColor(template1 ? "#F46FB5" : "#666666");
                template2Color = Color.parseColor(template2 ? "#F46FB5" : "#666666");
                template3Color = Color.parseColor(template3 ? "#F46FB5" : "#666666");
            }
            if ((dirtyFlags & 0xa040L) != 0) {
                LiveData<Boolean> vmMShowBeautyControl = vm != null ? vm.getShowBeautyControl() : null;
                updateLiveDataRegistration(6, vmMShowBeautyControl);
                showBeautyControl = ViewDataBinding.safeUnbox(vmMShowBeautyControl != null ? vmMShowBeautyControl.getValue() : null);
            }
            // Value 1 shows boundView9 and value 2 shows boundView13; 0, null or any other value
            // hides both. The same numbers are sent by the boundView3 and boundView5 clicks
            // through togglePanel.
            if ((dirtyFlags & 0xa080L) != 0) {
                LiveData<Integer> vmMSelectUse = vm != null ? vm.getSelectedPanel() : null;
                updateLiveDataRegistration(7, vmMSelectUse);
                int selectUse = ViewDataBinding.safeUnbox(vmMSelectUse != null ? vmMSelectUse.getValue() : null);
                selectUse2 = selectUse == 2;
                selectUse1 = selectUse == 1;
            }
            if ((dirtyFlags & 0xa200L) != 0) {
                LiveData<Boolean> vmMShowTemplateControl = vm != null ? vm.getShowTemplateControl() : null;
                updateLiveDataRegistration(9, vmMShowTemplateControl);
                showTemplateControl = ViewDataBinding.safeUnbox(vmMShowTemplateControl != null ? vmMShowTemplateControl.getValue() : null);
            }
            // takeNotGranted is the exact complement, so boundView1 and boundView53 always get
            // opposite flags. A null vm counts as not granted.
            if ((dirtyFlags & 0xa400L) != 0) {
                LiveData<Boolean> vmMTakeIsGranted = vm != null ? vm.isPermissionGranted() : null;
                updateLiveDataRegistration(10, vmMTakeIsGranted);
                takeIsGranted = ViewDataBinding.safeUnbox(vmMTakeIsGranted != null ? vmMTakeIsGranted.getValue() : null);
                takeNotGranted = !takeIsGranted;
            }
            // Indexes 0 to 4 highlight one of the five beauty items. beautyTypeSelected is false
            // only for 0, so the seek bar hides for the first item or a null vm. An index such as
            // 7 highlights no item yet still shows the seek bar.
            if ((dirtyFlags & 0xa800L) != 0) {
                LiveData<Integer> vmMBeautyType = vm != null ? vm.getSelectedProgressIndex() : null;
                updateLiveDataRegistration(11, vmMBeautyType);
                int beautyType = ViewDataBinding.safeUnbox(vmMBeautyType != null ? vmMBeautyType.getValue() : null);
                boolean beautyType1 = beautyType == 1;
                boolean beautyType0 = beautyType == 0;
                boolean beautyType2 = beautyType == 2;
                boolean beautyType4 = beautyType == 4;
                boolean beautyType3 = beautyType == 3;
                beautyTypeSelected = beautyType != 0;
                dirtyFlags |= beautyType1 ? (0x8000000L | 0x8000000000L) : (0x4000000L | 0x4000000000L);
                dirtyFlags |= beautyType0 ? (0x20000L | 0x200000L) : (0x10000L | 0x100000L);
                dirtyFlags |= beautyType2 ? (0x80000L | 0x20000000L) : (0x40000L | 0x10000000L);
                dirtyFlags |= beautyType4 ? (0x200000000L | 0x800000000000L) : (0x100000000L | 0x400000000000L);
                dirtyFlags |= beautyType3 ? (0x800000000L | 0x2000000000000L) : (0x400000000L | 0x1000000000000L);
                beautyColor1 = Color.parseColor(beautyType1 ? "#F46FB5" : "#666666");
                beautyIcon1 = AppCompatResources.getDrawable(boundView42.getContext(),
                        beautyType1 ? R.drawable.icon_meiyan2s : R.drawable.icon_meiyan2n);
                beautyIcon0 = AppCompatResources.getDrawable(boundView39.getContext(),
                        beautyType0 ? R.drawable.icon_meiyan1s : R.drawable.icon_meiyan1n);
                beautyColor0 = Color.parseColor(beautyType0 ? "#F46FB5" : "#666666");
                beautyIcon2 = AppCompatResources.getDrawable(boundView45.getContext(),
                        beautyType2 ? R.drawable.icon_meiyan3s : R.drawable.icon_meiyan3n);
                beautyColor2 = Color.parseColor(beautyType2 ? "#F46FB5" : "#666666");
                beautyColor4 = Color.parseColor(beautyType4 ? "#F46FB5" : "#666666");
                beautyIcon4 = AppCompatResources.getDrawable(boundView51.getContext(),
                        beautyType4 ? R.drawable.icon_meiyan5s : R.drawable.icon_meiyan5n);
                beautyColor3 = Color.parseColor(beautyType3 ? "#F46FB5" : "#666666");
                beautyIcon3 = AppCompatResources.getDrawable(boundView48.getContext(),
                        beautyType3 ? R.drawable.icon_meiyan4s : R.drawable.icon_meiyan4n);
            }
            // cameraClosed is the negation after unboxing, so a null vm or a null value counts as
            // closed and shows boundView23.
            if ((dirtyFlags & 0xb000L) != 0) {
                LiveData<Boolean> vmMCameraIsOpen = vm != null ? vm.isCameraOpen() : null;
                updateLiveDataRegistration(12, vmMCameraIsOpen);
                cameraClosed = !ViewDataBinding.safeUnbox(vmMCameraIsOpen != null ? vmMCameraIsOpen.getValue() : null);
            }
        }
        // Views are written only after all values are computed, and each write uses the same mask
        // as the block that computed its value. A view is therefore never set from a local default
        // that this pass did not recompute.
        if ((dirtyFlags & 0xa800L) != 0) {
            ViewBindingAdapter2.setVisible(this.beautySeekBar, beautyTypeSelected, null, null, null);
            ImageViewBindingAdapter.setImageDrawable(this.boundView39, beautyIcon0);
            this.boundView40.setTextColor(beautyColor0);
            ImageViewBindingAdapter.setImageDrawable(this.boundView42, beautyIcon1);
            this.boundView43.setTextColor(beautyColor1);
            ImageViewBindingAdapter.setImageDrawable(this.boundView45, beautyIcon2);
            this.boundView46.setTextColor(beautyColor2);
            ImageViewBindingAdapter.setImageDrawable(this.boundView48, beautyIcon3);
            this.boundView49.setTextColor(beautyColor3);
            ImageViewBindingAdapter.setImageDrawable(this.boundView51, beautyIcon4);
            this.boundView52.setTextColor(beautyColor4);
        }
        if ((dirtyFlags & 0xa008L) != 0) {
            AppBindAdapterKt.setCameraFilterIcon(this.filterImage, selectFilter);
        }
        if ((dirtyFlags & 0xa102L) != 0) {
            ViewBindingAdapter2.setVisible(this.flashLint, flashLineVisible, null, null, null);
        }
        if ((dirtyFlags & 0xa400L) != 0) {
            ViewBindingAdapter2.setVisible(this.boundView1, takeIsGranted, null, null, null);
            ViewBindingAdapter2.setVisible(this.boundView53, takeNotGranted, null, null, null);
        }
        // first bind: attach the click listeners
        if ((dirtyFlags & 0x8000L) != 0) {
            // Only bit 0x8000 reaches here, so listeners are attached on the first pass and after
            // each invalidateAll, but not on setVm. The handlers read mVm and mPage at click time,
            // so a new vm needs no reattachment.
            ViewBindingAdapter2.setOnClick(this.boundView10, this.mCallback8, null);
            ViewBindingAdapter2.setOnClick(this.boundView11, this.mCallback9, null);
            ViewBindingAdapter2.setOnClick(this.boundView12, this.mCallback10, null);
            ViewBindingAdapter2.setOnClick(this.boundView14, this.mCallback11, null);
            ViewBindingAdapter2.setOnClick(this.boundView15, this.mCallback12, null);
            ViewBindingAdapter2.setOnClick(this.boundView16, this.mCallback13, null);
            ViewBindingAdapter2.setOnClick(this.boundView17, this.mCallback14, null);
            ViewBindingAdapter2.setOnClick(this.boundView18, this.mCallback15, null);
            ViewBindingAdapter2.setOnClick(this.boundView19, this.mCallback16, null);
            ViewBindingAdapter2.setOnClick(this.boundView2, this.mCallback1, null);
            ViewBindingAdapter2.setOnClick(this.boundView20, this.mCallback17, null);
            ViewBindingAdapter2.setOnClick(this.boundView24, this.mCallback18, null);
            ViewBindingAdapter2.setOnClick(this.boundView25, this.mCallback19, null);
            ViewBindingAdapter2.setOnClick(this.boundView26, this.mCallback20, null);
            ViewBindingAdapter2.setOnClick(this.boundView28, this.mCallback21, null);
            ViewBindingAdapter2.setOnClick(this.boundView3, this.mCallback2, null);
            ViewBindingAdapter2.setOnClick(this.boundView30, this.mCallback22, null);
            ViewBindingAdapter2.setOnClick(this.boundView31, this.mCallback23, null);
            ViewBindingAdapter2.setOnClick(this.boundView32, this.mCallback24, null);
            ViewBindingAdapter2.setOnClick(this.boundView33, this.mCallback25, null);
            ViewBindingAdapter2.setOnClick(this.boundView35, this.mCallback26, null);
            ViewBindingAdapter2.setOnClick(this.boundView36, this.mCallback27, null);
            ViewBindingAdapter2.setOnClick(this.boundView38, this.mCallback28, null);
            ViewBindingAdapter2.setOnClick(this.boundView4, this.mCallback3, null);
            ViewBindingAdapter2.setOnClick(this.boundView41, this.mCallback29, null);
            ViewBindingAdapter2.setOnClick(this.boundView44, this.mCallback30, null);
            ViewBindingAdapter2.setOnClick(this.boundView47, this.mCallback31, null);
            ViewBindingAdapter2.setOnClick(this.boundView5, this.mCallback4, null);
            ViewBindingAdapter2.setOnClick(this.boundView50, this.mCallback32, null);
            ViewBindingAdapter2.setOnClick(this.boundView54, this.mCallback33, null);
            ViewBindingAdapter2.setOnClick(this.boundView6, this.mCallback5, null);
            ViewBindingAdapter2.setOnClick(this.boundView7, this.mCallback6, null);
            ViewBindingAdapter2.setOnClick(this.boundView8, this.mCallback7, null);
        }
        if ((dirtyFlags & 0xa080L) != 0) {
            // Both views receive a flag on every vm or panel change, so switching from panel 1 to
            // panel 2 hides boundView9 in the same pass that shows boundView13.
            ViewBindingAdapter2.setVisible(this.boundView13, selectUse2, null, null, null);
            ViewBindingAdapter2.setVisible(this.boundView9, selectUse1, null, null, null);
        }
        if ((dirtyFlags & 0xa010L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.boundView18, zoom1Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.boundView19, zoom2Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.boundView20, zoom3Drawable);
        }
        if ((dirtyFlags & 0xa004L) != 0) {
            // setDownTimeText receives the raw value even when it is 0; the visibility call right
            // after hides the view in that case.
            AppBindAdapterKt.setDownTimeText(this.boundView22, downTime);
            ViewBindingAdapter2.setVisible(this.boundView22, downTimeVisible, null, null, null);
        }
        if ((dirtyFlags & 0xb000L) != 0) {
            ViewBindingAdapter2.setVisible(this.boundView23, cameraClosed, null, null, null);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            ViewBindingAdapter2.setVisible(this.boundView27, showFilterControl, null, null, null);
        }
        if ((dirtyFlags & 0xa200L) != 0) {
            ViewBindingAdapter2.setVisible(this.boundView29, showTemplateControl, null, null, null);
        }
        if ((dirtyFlags & 0xa020L) != 0) {
            this.boundView31.setTextColor(template1Color);
            this.boundView32.setTextColor(template2Color);
            this.boundView33.setTextColor(template3Color);
        }
        if ((dirtyFlags & 0xa040L) != 0) {
            ViewBindingAdapter2.setVisible(this.boundView34, showBeautyControl, null, null, null);
        }
        // setImageTintList needs API 21, so on older builds the flash button keeps its untinted
        // image.
        if ((dirtyFlags & 0xa100L) != 0 && getBuildSdkInt() >= 21) {
            this.boundView6.setImageTintList(Converters.convertColorToColorStateList(lampColor));
        }
    }

    /**
     * Dispatches on the source id fixed in the constructor. Each case copies mVm or mPage into a
     * local and calls it only when that local is non-null, so clicks that happen before the
     * variables are set are dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Case 1 (boundView2) types the page as MYBaseFragment, which is enough for
                // onBackClick; the other page cases need Take1Fragment.
                MYBaseFragment page = mPage;
                if (page != null) {
                    page.onBackClick();
                }
                break;
            }
            case 2: {
                // Cases 2 and 4 (boundView3 and boundView5) toggle panels 1 and 2, the same values
                // that executeBindings compares to show boundView9 or boundView13.
                Take1Vm vm = mVm;
                if (vm != null) {
                    vm.togglePanel(1);
                }
                break;
            }
            // Case 3 (boundView4) flips the camera facing on the vm.
            case 3: {
                Take1Vm vm = mVm;
                if (vm != null) {
                    vm.toggleFacing();
                }
                break;
            }
            case 4: {
                Take1Vm vm = mVm;
                if (vm != null) {
                    vm.togglePanel(2);
                }
                break;
            }
            // Case 5 (boundView6) goes to the page, while the tint of that same button is driven
            // by the vm's torch LiveData.
            case 5: {
                Take1Fragment page = mPage;
                if (page != null) {
                    page.toggleFlash();
                }
                break;
            }
            // Case 6 (boundView7) and case 21 (boundView28) both toggle the filter panel.
            case 6: {
                Take1Vm vm = mVm;
                if (vm != null) {
                    vm.toggleFilterControl();
                }
                break;
            }
            // Case 7 (boundView8) goes to the page's hidePoseGuide.
            case 7: {
                Take1Fragment page = mPage;
                if (page != null) {
                    page.hidePoseGuide();
                }
                break;
            }
            // Cases 8 to 10 send ratio choices 1, 2 and 3 from boundView10 to boundView12.
            case 8: {
                Take1Vm vm = mVm;
                if (vm != null) {
                    vm.selectCaptureRatio(1);
                }
                break;
            }
            case 9: {
                Take1Vm vm = mVm;
                if (vm != null) {
                    vm.selectCaptureRatio(2);
                }
                break;
            }
            case 10: {
                Take1Vm vm = mVm;
                if (vm != null) {
                    vm.selectCaptureRatio(3);
                }
                break;
            }
            // Cases 11 to 14 start countdowns of 0, 3, 5 and 10 from boundView14 to boundView17.
            // The countdown view boundView22 shows only while the observed value is above 0.
            case 11: {
                Take1Vm vm = mVm;
                if (vm != null) {
                    vm.startCountdown(0);
                }
                break;
            }
            case 12: {
                Take1Vm vm = mVm;
                if (vm != null) {
                    vm.startCountdown(3);
                }
                break;
            }
            case 13: {
                Take1Vm vm = mVm;
                if (vm != null) {
                    vm.startCountdown(5);
                }
                break;
            }
            case 14: {
                Take1Vm vm = mVm;
                if (vm != null) {
                    vm.startCountdown(10);
                }
                break;
            }
            // Cases 15 to 17 pass 0f, 0.1f and 0.2f. These must equal the literals that
            // executeBindings compares against to highlight boundView18 to boundView20.
            case 15: {
                Take1Vm vm = mVm;
                if (vm != null) {
                    vm.updateZoom(0f);
                }
                break;
            }
            case 16: {
                Take1Vm vm = mVm;
                if (vm != null) {
                    vm.updateZoom(0.1f);
                }
                break;
            }
            case 17: {
                Take1Vm vm = mVm;
                if (vm != null) {
                    vm.updateZoom(0.2f);
                }
                break;
            }
            // Case 18 (boundView24) and case 22 (boundView30) both toggle the template panel.
            case 18: {
                Take1Vm vm = mVm;
                if (vm != null) {
                    vm.toggleTemplateControl();
                }
                break;
            }
            // Case 19 (boundView25) asks the page to take the picture.
            case 19: {
                Take1Fragment page = mPage;
                if (page != null) {
                    page.takePicture();
                }
                break;
            }
            // Case 20 (boundView26) and case 27 (boundView36) both toggle the beauty panel.
            case 20: {
                Take1Vm vm = mVm;
                if (vm != null) {
                    vm.toggleBeautyControl();
                }
                break;
            }
            case 21: {
                Take1Vm vm = mVm;
                if (vm != null) {
                    vm.toggleFilterControl();
                }
                break;
            }
            case 22: {
                Take1Vm vm = mVm;
                if (vm != null) {
                    vm.toggleTemplateControl();
                }
                break;
            }
            // Cases 23 to 25 pass the same three strings that executeBindings compares to color
            // boundView31 to boundView33.
            case 23: {
                Take1Vm vm = mVm;
                if (vm != null) {
                    vm.selectCategory("\u7206\u6b3e\u6a21\u677f");
                }
                break;
            }
            case 24: {
                Take1Vm vm = mVm;
                if (vm != null) {
                    vm.selectCategory("\u81ea\u62cd\u6a21\u677f");
                }
                break;
            }
            case 25: {
                Take1Vm vm = mVm;
                if (vm != null) {
                    vm.selectCategory("\u60c5\u4fa3\u6a21\u677f");
                }
                break;
            }
            // Case 26 comes from boundView35.
            case 26: {
                Take1Vm vm = mVm;
                if (vm != null) {
                    vm.resetProgresses();
                }
                break;
            }
            case 27: {
                Take1Vm vm = mVm;
                if (vm != null) {
                    vm.toggleBeautyControl();
                }
                break;
            }
            // Cases 28 to 32 come from boundView38, 41, 44, 47 and 50 and call selectMode 0 to 4
            // on the page. The icon highlight follows the vm's getSelectedProgressIndex value, not
            // the click itself.
            case 28: {
                Take1Fragment page = mPage;
                if (page != null) {
                    page.selectMode(0);
                }
                break;
            }
            case 29: {
                Take1Fragment page = mPage;
                if (page != null) {
                    page.selectMode(1);
                }
                break;
            }
            case 30: {
                Take1Fragment page = mPage;
                if (page != null) {
                    page.selectMode(2);
                }
                break;
            }
            case 31: {
                Take1Fragment page = mPage;
                if (page != null) {
                    page.selectMode(3);
                }
                break;
            }
            case 32: {
                Take1Fragment page = mPage;
                if (page != null) {
                    page.selectMode(4);
                }
                break;
            }
            // Case 33 from boundView54 asks the page for permissions; the granted state that
            // switches the views arrives through isPermissionGranted.
            case 33: {
                Take1Fragment page = mPage;
                if (page != null) {
                    page.requestPermissions();
                }
                break;
            }
        }
    }
    /**
     * All bits are set at construction, but the constructor's invalidateAll replaces them with
     * 0x8000 before the first pass. Bits 0x1 to 0x1000 track LiveData ids 0 to 12, 0x2000 the vm,
     * 0x4000 the page and 0x8000 a full invalidate.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
