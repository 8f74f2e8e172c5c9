/*
 * Binds the take2 camera screen's views to a Take2Vm and a Take2Fragment. Setters and LiveData
 * change callbacks set bits in mDirtyFlags and request a rebind; executeBindings later reads those
 * bits, pulls the current LiveData values and pushes visibility, colors, backgrounds, text and
 * click listeners into the views. Six LiveData sources on the view model are observed through
 * local field ids 0 to 5, each owning one dirty bit, while 0x40 marks a new vm, 0x80 a new page
 * and 0x200 a full refresh. Fifteen ClickCallback instances route taps back into
 * _internalCallbackOnClick, which forwards them to whichever vm or page is set when the tap
 * happens.
 */
package com.ixvofen.pelbeza.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixvofen.pelbeza.BR;
import com.ixvofen.pelbeza.R;
import com.ixvofen.pelbeza.data.adapter.AppBindAdapterKt;
import com.ixvofen.pelbeza.module.take2.Take2Fragment;
import com.ixvofen.pelbeza.module.take2.Take2Vm;

import callback.ClickCallback;

import adapter.ViewBindingAdapter2;

/**
 * Implements ClickCallbackHandler so the ClickCallback objects created in the constructor can call
 * back into this instance; the four id-only views are handed to FragmentTake2Binding rather than
 * kept here.
 */
public class FragmentTake2BindingImpl extends FragmentTake2Binding implements ClickCallback.ClickCallbackHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Views that have ids but no binding expressions get slots 24 to 27 of the 28-slot array
        // that mapBindings fills; slots 0 to 23 hold the bound views, so the two ranges must not
        // overlap.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 24);
        sViewsWithIds.put(R.id.center_layout, 25);
        sViewsWithIds.put(R.id.camera_view, 26);
        sViewsWithIds.put(R.id.bottom_layout, 27);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Each mboundViewN field below holds the view from slot N of the mapped bindings array; N is
     * the slot index, not a position on screen.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.FrameLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final com.qmuiteam.qmui.widget.QMUIRadiusImageView mboundView20;
    @NonNull
    private final android.widget.ImageView mboundView21;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView23;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    private OnClickListenerImpl mPageOnClickSelectAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated hierarchy under root into a 28-entry array (24 bound views plus the four
     * id-only views) and passes it to the private constructor.
     */
    public FragmentTake2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentTake2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable slots, matching the LiveData registrations 0 to
        // 5 in executeBindings and the cases in onFieldChange; the id-only views go up in bottom,
        // camera, center, top order, which is slots 27, 26, 25, 24.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[27]
            , (com.otaliastudios.cameraview.CameraView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[24]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing each tag removes the marker mapBindings used to locate the view; the same step
        // repeats for every bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.FrameLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (com.qmuiteam.qmui.widget.QMUIRadiusImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.ImageView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback39 = new ClickCallback(this, 6);
        mCallback43 = new ClickCallback(this, 10);
        mCallback42 = new ClickCallback(this, 9);
        mCallback44 = new ClickCallback(this, 11);
        mCallback37 = new ClickCallback(this, 4);
        mCallback40 = new ClickCallback(this, 7);
        mCallback38 = new ClickCallback(this, 5);
        mCallback41 = new ClickCallback(this, 8);
        mCallback47 = new ClickCallback(this, 14);
        mCallback35 = new ClickCallback(this, 2);
        mCallback36 = new ClickCallback(this, 3);
        mCallback48 = new ClickCallback(this, 15);
        mCallback45 = new ClickCallback(this, 12);
        mCallback34 = new ClickCallback(this, 1);
        mCallback46 = new ClickCallback(this, 13);
        // Runs last so the first binding pass finds every view field and callback already
        // assigned.
        invalidateAll();
    }

    /**
     * Sets only bit 0x200, which every mask in executeBindings includes, so the next pass
     * recomputes every value and also attaches the click listeners; assigning instead of ORing
     * loses nothing because 0x200 already covers every other bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, including straight after construction, because
     * invalidateAll left 0x200.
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
     * Routes a BR id to the matching typed setter and returns false for any id this layout does
     * not declare; a value of the wrong type fails with ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.ixvofen.pelbeza.module.take2.Take2Vm) variable);
        }
        else if (BR.page == variableId) {
            setPage((com.ixvofen.pelbeza.module.take2.Take2Fragment) variable);
        }
        else if (BR.onclickAdd == variableId) {
            setOnclickAdd((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing the vm and setting 0x40 makes the next executeBindings call every LiveData getter
     * again, so the observers move to the new vm's LiveData; with a null vm they are unregistered
     * and the views fall back to 0 and false values.
     */
    public void setVm(@Nullable com.ixvofen.pelbeza.module.take2.Take2Vm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x80 only feeds the album click listener on mboundView20; the other page callbacks read
     * mPage at click time and need no rebind.
     */
    public void setPage(@Nullable com.ixvofen.pelbeza.module.take2.Take2Fragment Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public void setOnclickAdd(@Nullable android.view.View.OnClickListener OnclickAdd) {
        this.mOnclickAdd = OnclickAdd;
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration, so these cases must stay in
     * step with those calls: 0 panel, 1 capture mode, 2 granted, 3 progress, 4 camera open, 5
     * countdown. Returning true tells the base class to schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMSelectUse((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmMIsVideoOrPhone((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmMTakeIsGranted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmMVideoIndexTime((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmMCameraIsOpen((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmMDownTime((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change a LiveData observer reports, sets bit 0x1; any other
     * id returns false and causes no rebind.
     */
    private boolean onChangeVmMSelectUse(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMSelectUse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for bit 0x2, which drives the 999 and 299 label styles, mboundView5, and the
     * time label's visibility.
     */
    private boolean onChangeVmMIsVideoOrPhone(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMIsVideoOrPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the visibility pair mboundView22 and mboundView6.
     */
    private boolean onChangeVmMTakeIsGranted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMTakeIsGranted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the time text on mboundView2 and, together with the capture mode, its
     * visibility.
     */
    private boolean onChangeVmMVideoIndexTime(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMVideoIndexTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives mboundView17, which is shown while the camera is not open.
     */
    private boolean onChangeVmMCameraIsOpen(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmMCameraIsOpen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the countdown text and visibility on mboundView7.
     */
    private boolean onChangeVmMDownTime(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmMDownTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes only the values whose source bits are set, then applies each one to its views.
     * Every vm-derived mask includes 0x200 (full refresh) and 0x40 (new vm); for example, a change
     * to the countdown alone sets 0x20, so only the 0x260 blocks run.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock: a LiveData change that arrives mid-pass sets its bit
        // again and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the fields once so the whole pass works on a single vm and page even if a setter
        // runs at the same time.
        Take2Vm vm = mVm;
        Take2Fragment page = mPage;
        boolean vmMSelectUseIs2 = false;
        boolean vmMSelectUseIs1 = false;
        java.lang.Integer vmMVideoIndexTimeGetValue = null;
        int vmMIsVideoOrPhone299Color = 0;
        int vmMIsVideoOrPhone999Color = 0;
        Drawable vmMIsVideoOrPhone299Drawable = null;
        Drawable vmMIsVideoOrPhone999Drawable = null;
        boolean vmMIsVideoOrPhoneNot999 = false;
        boolean vmMVideoIndexTimeShown = false;
        boolean vmMTakeIsGrantedGetValue = false;
        boolean vmMTakeIsGrantedGetValueNot = false;
        boolean vmMCameraIsOpenGetValueNot = false;
        int vmMDownTimeGetValue = 0;
        boolean vmMDownTimeGetValueAbove0 = false;
        View.OnClickListener pageOnClickSelectAndroidViewView = null;

        // 0x27f is every vm-related bit plus 0x200, so a change that only sets 0x80 skips all
        // LiveData reads.
        if ((dirtyFlags & 0x27fL) != 0) {

            if ((dirtyFlags & 0x241L) != 0) {
                    // read vm.mSelectUse
                    LiveData<java.lang.Integer> vmMSelectUse = (vm != null) ? vm.getPanelLive() : null;
                    // Registering slot 0 attaches an observer to this LiveData, or detaches it
                    // when null, and that observer is what later calls onFieldChange with
                    // localFieldId 0; LiveData is only observed once a lifecycle owner has been
                    // set on the binding.
                    updateLiveDataRegistration(0, vmMSelectUse);

                    // read safeUnbox(vm.mSelectUse.getValue())
                    int vmMSelectUseGetValue = ViewDataBinding.safeUnbox((vmMSelectUse != null) ? vmMSelectUse.getValue() : null);

                    // safeUnbox turns a null vm, LiveData or value into 0, so value 1 shows
                    // mboundView8, value 2 shows mboundView12, and 0 or any other value hides
                    // both.
                    vmMSelectUseIs2 = vmMSelectUseGetValue == 2;
                    vmMSelectUseIs1 = vmMSelectUseGetValue == 1;
            }
            // 0x24a joins capture mode (0x2) and progress (0x8) because the time label's
            // visibility depends on both; the colors and drawables below only need 0x242.
            if ((dirtyFlags & 0x24aL) != 0) {
                    // read vm.mIsVideoOrPhone and vm.mVideoIndexTime
                    LiveData<java.lang.Integer> vmMIsVideoOrPhone = (vm != null) ? vm.getCaptureModeLive() : null;
                    LiveData<java.lang.Integer> vmMVideoIndexTime = (vm != null) ? vm.getProgressLive() : null;
                    updateLiveDataRegistration(1, vmMIsVideoOrPhone);
                    updateLiveDataRegistration(3, vmMVideoIndexTime);

                    java.lang.Integer vmMIsVideoOrPhoneGetValue = (vmMIsVideoOrPhone != null) ? vmMIsVideoOrPhone.getValue() : null;
                    // The progress value stays boxed because setVideoTimeText takes the Integer,
                    // so it can receive null when the vm or the value is absent.
                    vmMVideoIndexTimeGetValue = (vmMVideoIndexTime != null) ? vmMVideoIndexTime.getValue() : null;

                    int vmMIsVideoOrPhoneValue = ViewDataBinding.safeUnbox(vmMIsVideoOrPhoneGetValue);
                    int vmMVideoIndexTimeValue = ViewDataBinding.safeUnbox(vmMVideoIndexTimeGetValue);

                if ((dirtyFlags & 0x242L) != 0) {
                    // With capture mode 299, mboundView19 gets white text and the
                    // shape_take_select2 background, mboundView18 gets grey #777777 with no
                    // background, and mboundView5 stays visible because the mode is not 999.
                    vmMIsVideoOrPhoneNot999 = vmMIsVideoOrPhoneValue != 999;
                    boolean vmMIsVideoOrPhoneIs299 = vmMIsVideoOrPhoneValue == 299;
                    if ((dirtyFlags & 0x242L) != 0) {
                        if (vmMIsVideoOrPhoneIs299) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // read Color.parseColor(vm.mIsVideoOrPhone == 299 ? "#FFFFFF" : "#777777")
                    vmMIsVideoOrPhone299Color = Color.parseColor(vmMIsVideoOrPhoneIs299 ? "#FFFFFF" : "#777777");
                    // The drawable is loaded from the label's own context on each pass; a null
                    // value here clears the background when setBackground is applied.
                    vmMIsVideoOrPhone299Drawable = vmMIsVideoOrPhoneIs299 ? AppCompatResources.getDrawable(mboundView19.getContext(), R.drawable.shape_take_select2) : null;
                }

                // With mode 999 the roles swap: mboundView18 is highlighted and mboundView5 is
                // hidden. Any other mode, such as 0 from a null vm, leaves both labels grey and
                // without a background.
                boolean vmMIsVideoOrPhoneIs999 = vmMIsVideoOrPhoneValue == 999;
                boolean vmMVideoIndexTimeAbove0 = vmMVideoIndexTimeValue > 0;
                if ((dirtyFlags & 0x242L) != 0) {
                    if (vmMIsVideoOrPhoneIs999) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                if ((dirtyFlags & 0x242L) != 0) {
                    // read Color.parseColor(vm.mIsVideoOrPhone == 999 ? "#FFFFFF" : "#777777")
                    vmMIsVideoOrPhone999Color = Color.parseColor(vmMIsVideoOrPhoneIs999 ? "#FFFFFF" : "#777777");
                    // Same rule for the 999 label. It pairs with changeCaptureMode(999) on callback
                    // id 12, so a click on mboundView18 makes this same view the highlighted one
                    // once the LiveData posts the new value.
                    vmMIsVideoOrPhone999Drawable = vmMIsVideoOrPhoneIs999 ? AppCompatResources.getDrawable(mboundView18.getContext(), R.drawable.shape_take_select2) : null;
                }
                // A non-short-circuit AND: progress 5 with mode 999 shows the time label, while
                // progress 5 with mode 299, or progress 0 with mode 999, hides it.
                vmMVideoIndexTimeShown = vmMVideoIndexTimeAbove0 & vmMIsVideoOrPhoneIs999;
            }
            if ((dirtyFlags & 0x244L) != 0) {
                    // read vm.mTakeIsGranted
                    LiveData<java.lang.Boolean> vmMTakeIsGranted = (vm != null) ? vm.getGrantedLive() : null;
                    updateLiveDataRegistration(2, vmMTakeIsGranted);

                    vmMTakeIsGrantedGetValue = ViewDataBinding.safeUnbox((vmMTakeIsGranted != null) ? vmMTakeIsGranted.getValue() : null);
                    // A null grant value unboxes to false, so its negation is true: mboundView22
                    // is then shown and mboundView6 hidden.
                    vmMTakeIsGrantedGetValueNot = ViewDataBinding.safeUnbox(Boolean.valueOf(!vmMTakeIsGrantedGetValue));
            }
            // A null vm or null value counts as not open, so mboundView17 stays shown until this
            // LiveData reports true.
            if ((dirtyFlags & 0x250L) != 0) {
                    // read vm.mCameraIsOpen
                    LiveData<java.lang.Boolean> vmMCameraIsOpen = (vm != null) ? vm.getCameraOpenLive() : null;
                    updateLiveDataRegistration(4, vmMCameraIsOpen);

                    // read !safeUnbox(vm.mCameraIsOpen.getValue())
                    vmMCameraIsOpenGetValueNot = ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox((vmMCameraIsOpen != null) ? vmMCameraIsOpen.getValue() : null)));
            }
            if ((dirtyFlags & 0x260L) != 0) {
                    // read vm.mDownTime
                    LiveData<java.lang.Integer> vmMDownTime = (vm != null) ? vm.getCountdownLive() : null;
                    updateLiveDataRegistration(5, vmMDownTime);

                    vmMDownTimeGetValue = ViewDataBinding.safeUnbox((vmMDownTime != null) ? vmMDownTime.getValue() : null);
                    // A countdown of 0 or less hides mboundView7; a value of 3 shows it with the
                    // text from setDownTimeText(3).
                    vmMDownTimeGetValueAbove0 = vmMDownTimeGetValue > 0;
            }
        }
        // One OnClickListenerImpl is created lazily and reused, with only its target page swapped.
        // With a null page the local stays null, so mboundView20 is given a null click handler.
        if ((dirtyFlags & 0x280L) != 0) {
                if (page != null) {
                    // read (page) -> page.onAlbumClick(view)
                    pageOnClickSelectAndroidViewView = (((mPageOnClickSelectAndroidViewViewOnClickListener == null) ? (mPageOnClickSelectAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageOnClickSelectAndroidViewViewOnClickListener).setValue(page));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {
            // Listeners are attached only on a full refresh because each ClickCallback is fixed
            // for the binding's life and resolves mVm or mPage when clicked, so a new vm or page
            // needs no re-attachment.
            ViewBindingAdapter2.setOnClick(this.mboundView1, mCallback34, null);
            ViewBindingAdapter2.setOnClick(this.mboundView10, mCallback39, null);
            ViewBindingAdapter2.setOnClick(this.mboundView11, mCallback40, null);
            ViewBindingAdapter2.setOnClick(this.mboundView13, mCallback41, null);
            ViewBindingAdapter2.setOnClick(this.mboundView14, mCallback42, null);
            ViewBindingAdapter2.setOnClick(this.mboundView15, mCallback43, null);
            ViewBindingAdapter2.setOnClick(this.mboundView16, mCallback44, null);
            ViewBindingAdapter2.setOnClick(this.mboundView18, mCallback45, null);
            ViewBindingAdapter2.setOnClick(this.mboundView19, mCallback46, null);
            ViewBindingAdapter2.setOnClick(this.mboundView21, mCallback47, null);
            ViewBindingAdapter2.setOnClick(this.mboundView23, mCallback48, null);
            ViewBindingAdapter2.setOnClick(this.mboundView3, mCallback35, null);
            ViewBindingAdapter2.setOnClick(this.mboundView4, mCallback36, null);
            ViewBindingAdapter2.setOnClick(this.mboundView5, mCallback37, null);
            ViewBindingAdapter2.setOnClick(this.mboundView9, mCallback38, null);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            ViewBindingAdapter2.setVisible(this.mboundView12, vmMSelectUseIs2, null, null, null);
            ViewBindingAdapter2.setVisible(this.mboundView8, vmMSelectUseIs1, null, null, null);
        }
        if ((dirtyFlags & 0x250L) != 0) {
            ViewBindingAdapter2.setVisible(this.mboundView17, vmMCameraIsOpenGetValueNot, null, null, null);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            // The two labels are always rewritten as a pair, so a mode switch clears the old
            // highlight in the same pass that sets the new one.
            ViewBindingAdapter.setBackground(this.mboundView18, vmMIsVideoOrPhone999Drawable);
            this.mboundView18.setTextColor(vmMIsVideoOrPhone999Color);
            ViewBindingAdapter.setBackground(this.mboundView19, vmMIsVideoOrPhone299Drawable);
            this.mboundView19.setTextColor(vmMIsVideoOrPhone299Color);
            ViewBindingAdapter2.setVisible(this.mboundView5, vmMIsVideoOrPhoneNot999, null, null, null);
        }
        if ((dirtyFlags & 0x248L) != 0) {
            // Text and visibility of mboundView2 use different masks: the text follows progress
            // alone, while visibility also reruns when the capture mode changes.
            AppBindAdapterKt.setVideoTimeText(this.mboundView2, vmMVideoIndexTimeGetValue);
        }
        if ((dirtyFlags & 0x24aL) != 0) {
            ViewBindingAdapter2.setVisible(this.mboundView2, vmMVideoIndexTimeShown, null, null, null);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            ViewBindingAdapter2.setOnClick(this.mboundView20, pageOnClickSelectAndroidViewView, null);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            // mboundView22 and mboundView6 receive opposite flags computed from the same grant
            // value.
            ViewBindingAdapter2.setVisible(this.mboundView22, vmMTakeIsGrantedGetValueNot, null, null, null);
            ViewBindingAdapter2.setVisible(this.mboundView6, vmMTakeIsGrantedGetValue, null, null, null);
        }
        if ((dirtyFlags & 0x260L) != 0) {
            // The text is set even when the value is 0 and the view is about to be hidden.
            AppBindAdapterKt.setDownTimeText(this.mboundView7, vmMDownTimeGetValue);
            ViewBindingAdapter2.setVisible(this.mboundView7, vmMDownTimeGetValueAbove0, null, null, null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixvofen.pelbeza.module.take2.Take2Fragment value;

        /**
         * Returns null for a null page so the caller can pass the result straight to setOnClick;
         * the instance keeps the last page it was given.
         */
        public OnClickListenerImpl setValue(com.ixvofen.pelbeza.module.take2.Take2Fragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Runs only after setValue received a non-null page, because executeBindings attaches
            // this listener only in that case.
            this.value.onAlbumClick(arg0);
        }
    }
    // Callback Stubs
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback41;
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback46;

    /**
     * @param sourceView The source of the click event.
     * @param callbackId The callback identifier.
     */
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View sourceView) {
        // Each case checks mVm or mPage at click time and does nothing while it is null, so taps
        // before setVm or setPage are dropped. Ids 1, 14 and 15 go to the page, ids 2 to 13 to the
        // vm, and an id outside 1 to 15 matches no case.
        boolean callbackArg_0;
        switch(callbackId) {
            case 1:
                // Id 1 comes from mboundView1 and calls the page's back handler.
                callbackArg_0 = mPage != null;
                // callback34
                if (callbackArg_0) {
                    mPage.onBackClick();
                }
                break;
            case 2:
                // Ids 2 and 3 come from mboundView3 and mboundView4, which send openPanel 1 and
                // 2.
                callbackArg_0 = mVm != null;
                // callback35
                if (callbackArg_0) {
                    mVm.openPanel(1);
                }
                break;
            case 3:
                callbackArg_0 = mVm != null;
                // callback36
                if (callbackArg_0) {
                    mVm.openPanel(2);
                }
                break;
            case 4:
                // Id 4 comes from mboundView5, the view that is hidden while the capture mode is
                // 999.
                callbackArg_0 = mVm != null;
                // callback37
                if (callbackArg_0) {
                    mVm.toggleFacing();
                }
                break;
            case 5:
                // Ids 5, 6 and 7 come from mboundView9, mboundView10 and mboundView11, which send
                // selectRatioAndClosePanel 1, 2 and 3.
                callbackArg_0 = mVm != null;
                // callback38
                if (callbackArg_0) {
                    mVm.selectRatioAndClosePanel(1);
                }
                break;
            case 6:
                callbackArg_0 = mVm != null;
                // callback39
                if (callbackArg_0) {
                    mVm.selectRatioAndClosePanel(2);
                }
                break;
            case 7:
                callbackArg_0 = mVm != null;
                // callback40
                if (callbackArg_0) {
                    mVm.selectRatioAndClosePanel(3);
                }
                break;
            case 8:
                // Ids 8 to 11 come from mboundView13 to mboundView16, which send selectCountdown 0,
                // 3, 5 and 10.
                callbackArg_0 = mVm != null;
                // callback41
                if (callbackArg_0) {
                    mVm.selectCountdown(0);
                }
                break;
            case 9:
                callbackArg_0 = mVm != null;
                // callback42
                if (callbackArg_0) {
                    mVm.selectCountdown(3);
                }
                break;
            case 10:
                callbackArg_0 = mVm != null;
                // callback43
                if (callbackArg_0) {
                    mVm.selectCountdown(5);
                }
                break;
            case 11:
                callbackArg_0 = mVm != null;
                // callback44
                if (callbackArg_0) {
                    mVm.selectCountdown(10);
                }
                break;
            case 12:
                callbackArg_0 = mVm != null;
                // callback45
                if (callbackArg_0) {
                    mVm.changeCaptureMode(999);
                }
                break;
            case 13:
                // Id 13 comes from mboundView19 and sets mode 299, the value that highlights
                // mboundView19 itself on the next pass.
                callbackArg_0 = mVm != null;
                // callback46
                if (callbackArg_0) {
                    mVm.changeCaptureMode(299);
                }
                break;
            case 14:
                // Id 14 comes from mboundView21 and asks the page to take a picture.
                callbackArg_0 = mPage != null;
                // callback47
                if (callbackArg_0) {
                    mPage.takePicture();
                }
                break;
            case 15:
                // Id 15 comes from mboundView23 and calls requestCameraPermission on the page.
                callbackArg_0 = mPage != null;
                // callback48
                if (callbackArg_0) {
                    mPage.requestCameraPermission();
                }
                break;
        }
    }
}
