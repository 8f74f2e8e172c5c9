/*
 * Binds the result screen's views to a ResultViewModel and a ResultActivity, and tracks what needs
 * refreshing in a bit mask. Setters and LiveData change callbacks OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears the mask, reads only the sources whose
 * bits are set, and pushes text, colors, drawables, visibility and click handlers onto the views.
 * The view model supplies four LiveData values, each observed under its own local field id 0 to 3.
 * The activity supplies four click handlers, held in reusable listener objects. Five row clicks go
 * through ClickCallback into _internalCallbackOnClick, which calls syncSeekBarForType with 0 to 4.
 */
package com.ixvofen.pelbeza.databinding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixvofen.pelbeza.BR;
import com.ixvofen.pelbeza.R;
import com.ixvofen.pelbeza.module.take2.result.ResultActivity;
import com.ixvofen.pelbeza.module.take2.result.ResultViewModel;

import callback.ClickCallback;

import adapter.ViewBindingAdapter2;

/**
 * Implements ClickCallbackHandler so the five ClickCallback instances can report clicks back here
 * with their source id.
 */
public class ActivityResultBindingImpl extends ActivityResultBinding implements ClickCallback.ClickCallbackHandler {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives index slots 27 to 30 to views that are looked up by id; they get no expressions here
     * but are handed to the superclass constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seekBarText, 27);
        sViewsWithIds.put(R.id.seekBar1, 28);
        sViewsWithIds.put(R.id.btn_comparison, 29);
        sViewsWithIds.put(R.id.beauty, 30);
    }
    /**
     * Bits 0x1 bar text, 0x2 beauty type, 0x4 video flag, 0x8 show-beauty flag, 0x10 vm, 0x20
     * page, 0x40 full refresh. It starts as all ones until the constructor's invalidateAll
     * replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final LinearLayout mboundView13;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final LinearLayout mboundView16;
    @NonNull
    private final TextView mboundView18;
    @NonNull
    private final LinearLayout mboundView19;
    @NonNull
    private final TextView mboundView21;
    @NonNull
    private final LinearLayout mboundView22;
    @NonNull
    private final TextView mboundView24;
    @NonNull
    private final TextView mboundView25;
    @NonNull
    private final ImageView mboundView26;
    @NonNull
    private final FrameLayout mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * ClickCallback with id n ends up calling syncSeekBarForType(n - 1) on the current page, for
     * ids 1 to 5.
     */
    @Nullable
    private final View.OnClickListener clickCallback1;
    @Nullable
    private final View.OnClickListener clickCallback2;
    @Nullable
    private final View.OnClickListener clickCallback3;
    @Nullable
    private final View.OnClickListener clickCallback4;
    @Nullable
    private final View.OnClickListener clickCallback5;
    /**
     * Created lazily in executeBindings and reused; only the ResultActivity they forward to is
     * swapped.
     */
    private ActivityResultBindingImpl.OnClickListenerImpl beautyClickListener;
    private ActivityResultBindingImpl.OnClickListenerImpl1 resetClickListener;
    private ActivityResultBindingImpl.OnClickListenerImpl2 backClickListener;
    private ActivityResultBindingImpl.OnClickListenerImpl3 saveClickListener;

    public ActivityResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the number of view slots, indices 0 to 30, that mapBindings fills in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData sources watched through local field ids 0 to 3; the
        // array positions select which views the superclass fields hold, for example slot 30 for
        // beauty and 29 for btn_comparison.
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[30]
            , (ImageView) bindings[20]
            , (ImageButton) bindings[29]
            , (ImageView) bindings[11]
            , (ImageView) bindings[23]
            , (ImageView) bindings[3]
            , (SeekBar) bindings[28]
            , (LinearLayout) bindings[27]
            , (ImageView) bindings[17]
            , (VideoView) bindings[2]
            , (ImageView) bindings[14]
            );
        // Clears the tags the layout used to locate these views, once they have been collected.
        this.bigEye.setTag(null);
        this.buffing.setTag(null);
        this.lightEye.setTag(null);
        // Each mboundViewN field holds bindings[N], so the number in its name is its slot index.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (ImageView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.resultIV.setTag(null);
        this.thinFace.setTag(null);
        this.videoView.setTag(null);
        this.whitening.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        clickCallback5 = new ClickCallback(this, 5);
        // The callbacks must exist before invalidateAll, because the first full pass attaches them
        // to the five row views.
        clickCallback2 = new ClickCallback(this, 2);
        clickCallback1 = new ClickCallback(this, 1);
        clickCallback3 = new ClickCallback(this, 3);
        clickCallback4 = new ClickCallback(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR'd: 0x40 is part of every mask in executeBindings, so the
            // next pass sets every view anyway.
            mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so the caller knows the variable was
        // not taken.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((ResultViewModel) variable);
        }
        else if (BR.page == variableId) {
            setPage((ResultActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ResultViewModel Vm) {
        // Only 0x10 is raised, and it appears in every view model mask (0x51, 0x52, 0x54, 0x58),
        // so a new vm re-reads and re-registers all four LiveData values on the next pass.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setPage(@Nullable ResultActivity Page) {
        // 0x20 appears only in the 0x60 mask, so a new page rebuilds the click listeners and the
        // page video flag without touching view model values.
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmOBarText((MutableLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeVmOBeautyType((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeVmOUriIsVideo((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeVmIsShowBeauty((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmOBarText(MutableLiveData<Integer> VmOBarText, int fieldId) {
        // LiveData changes arrive with field id 0; returning true tells the superclass to schedule
        // a rebind, and bit 0x1 limits that pass to the bar text.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOBeautyType(MutableLiveData<Integer> VmOBeautyType, int fieldId) {
        // Same pattern for slot 1; bit 0x2 refreshes the five beauty icons and text colors.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmOUriIsVideo(MutableLiveData<Boolean> VmOUriIsVideo, int fieldId) {
        // Slot 2; bit 0x4 refreshes which of resultIV and videoView gets the true flag.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsShowBeauty(MutableLiveData<Boolean> VmIsShowBeauty, int fieldId) {
        // Slot 3; bit 0x8 refreshes the flags passed for mboundView4 and mboundView8.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once so the whole pass works on the same vm and page even if a
        // setter runs concurrently.
        ResultViewModel vm = mVm;
        ResultActivity page = mPage;
        String vmOBarTextString = null;
        int buffingTextColor = 0;
        int whiteningTextColor = 0;
        int thinFaceTextColor = 0;
        int bigEyeTextColor = 0;
        int lightEyeTextColor = 0;
        Drawable buffingDrawable = null;
        Drawable whiteningDrawable = null;
        Drawable thinFaceDrawable = null;
        Drawable bigEyeDrawable = null;
        Drawable lightEyeDrawable = null;
        boolean vmOUriIsVideoGetValue = false;
        boolean vmOUriIsNotVideo = false;
        boolean vmIsShowBeautyGetValue = false;
        boolean vmIsNotShowBeauty = false;
        ActivityResultBindingImpl.OnClickListenerImpl pageOnClickBeauty = null;
        ActivityResultBindingImpl.OnClickListenerImpl1 pageResetEffects = null;
        ActivityResultBindingImpl.OnClickListenerImpl2 pageOnClickBack = null;
        ActivityResultBindingImpl.OnClickListenerImpl3 pageOnClickSave = null;
        boolean pageIsNotVideo = false;

        // 0x5f is any of the four LiveData bits, the vm bit or the full-refresh bit; only then is
        // the view model read.
        if ((dirtyFlags & 0x5fL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                LiveData<Integer> vmOBarText = null;
                if (vm != null) {
                    // read vm.OBarText
                    vmOBarText = vm.getBarValue();
                }
                // Registering slot 0 replaces any earlier LiveData in that slot, and a null source
                // drops the old observer. The text is built with String.valueOf, so a value of 35
                // becomes "35" while a missing vm or value becomes "null".
                updateLiveDataRegistration(0, vmOBarText);
                // read ("")+(String.valueOf(vm.OBarText.getValue()))
                vmOBarTextString = "" + String.valueOf(vmOBarText != null ? vmOBarText.getValue() : null);
            }
            if ((dirtyFlags & 0x52L) != 0) {
                LiveData<Integer> vmOBeautyType = null;
                if (vm != null) {
                    // read vm.OBeautyType
                    vmOBeautyType = vm.getBeautyType();
                }
                updateLiveDataRegistration(1, vmOBeautyType);

                // safeUnbox turns a null value into 0, so without a vm or a value the first type
                // (buffing) counts as selected.
                int beautyType = ViewDataBinding.safeUnbox(vmOBeautyType != null ? vmOBeautyType.getValue() : null);
                // Type 0 is buffing with text mboundView12, 1 whitening with 15, 2 thinFace with
                // 18, 3 bigEye with 21, and 4 lightEye with 24. For type 2, thinFace gets its s
                // drawable and mboundView18 the first color string, while the other four get their
                // n drawable and the second color string.
                boolean vmOBeautyType3 = beautyType == 3;
                boolean vmOBeautyType4 = beautyType == 4;
                boolean vmOBeautyType0 = beautyType == 0;
                boolean vmOBeautyType1 = beautyType == 1;
                boolean vmOBeautyType2 = beautyType == 2;
                if((dirtyFlags & 0x52L) != 0) {
                    if(vmOBeautyType3) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x52L) != 0) {
                    if(vmOBeautyType4) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x52L) != 0) {
                    if(vmOBeautyType0) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x52L) != 0) {
                    if(vmOBeautyType1) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x52L) != 0) {
                    if(vmOBeautyType2) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }

                // read vm.OBeautyType.getValue() == 3 ? #4791FF : #969696
                bigEyeTextColor = Color.parseColor(vmOBeautyType3 ? "#4791FF" : "#969696");
                // read vm.OBeautyType.getValue() == 3 ? @drawable/icon_meiyan4s : @drawable/icon_meiyan4n
                bigEyeDrawable = AppCompatResources.getDrawable(bigEye.getContext(), vmOBeautyType3 ? R.drawable.icon_meiyan4s : R.drawable.icon_meiyan4n);
                // read vm.OBeautyType.getValue() == 4 ? @drawable/icon_meiyan5s : @drawable/icon_meiyan5n
                lightEyeDrawable = vmOBeautyType4 ? AppCompatResources.getDrawable(lightEye.getContext(), R.drawable.icon_meiyan5s) : AppCompatResources.getDrawable(lightEye.getContext(), R.drawable.icon_meiyan5n);
                // read vm.OBeautyType.getValue() == 4 ? #4791FF : #969696
                lightEyeTextColor = Color.parseColor(vmOBeautyType4 ? "#4791FF" : "#969696");
                // read vm.OBeautyType.getValue() == 0 ? @drawable/icon_meiyan1s : @drawable/icon_meiyan1n
                buffingDrawable = vmOBeautyType0 ? AppCompatResources.getDrawable(buffing.getContext(), R.drawable.icon_meiyan1s) : AppCompatResources.getDrawable(buffing.getContext(), R.drawable.icon_meiyan1n);
                // read vm.OBeautyType.getValue() == 0 ? #4791FF : #969696
                buffingTextColor = Color.parseColor(vmOBeautyType0 ? "#4791FF" : "#969696");
                // read vm.OBeautyType.getValue() == 1 ? #4791FF : #969696
                whiteningTextColor = Color.parseColor(vmOBeautyType1 ? "#4791FF" : "#969696");
                // read vm.OBeautyType.getValue() == 1 ? @drawable/icon_meiyan2s : @drawable/icon_meiyan2n
                whiteningDrawable = vmOBeautyType1 ? AppCompatResources.getDrawable(whitening.getContext(), R.drawable.icon_meiyan2s) : AppCompatResources.getDrawable(whitening.getContext(), R.drawable.icon_meiyan2n);
                // read vm.OBeautyType.getValue() == 2 ? #4791FF : #969696
                thinFaceTextColor = Color.parseColor(vmOBeautyType2 ? "#4791FF" : "#969696");
                // read vm.OBeautyType.getValue() == 2 ? @drawable/icon_meiyan3s : @drawable/icon_meiyan3n
                thinFaceDrawable = AppCompatResources.getDrawable(thinFace.getContext(), vmOBeautyType2 ? R.drawable.icon_meiyan3s : R.drawable.icon_meiyan3n);
            }
            // Null LiveData or value unboxes to false, so resultIV then receives true and
            // videoView receives false.
            if ((dirtyFlags & 0x54L) != 0) {
                LiveData<Boolean> vmOUriIsVideo = null;
                if (vm != null) {
                    // read vm.OUriIsVideo
                    vmOUriIsVideo = vm.isVideo();
                }
                updateLiveDataRegistration(2, vmOUriIsVideo);

                vmOUriIsVideoGetValue = ViewDataBinding.safeUnbox(vmOUriIsVideo != null ? vmOUriIsVideo.getValue() : null);
                // read !vm.OUriIsVideo.getValue()
                vmOUriIsNotVideo = ViewDataBinding.safeUnbox(!vmOUriIsVideoGetValue);
            }
            // The same null rule applies: a missing show-beauty value gives mboundView8 false and
            // mboundView4 true.
            if ((dirtyFlags & 0x58L) != 0) {
                LiveData<Boolean> vmIsShowBeauty = null;
                if (vm != null) {
                    // read vm.IsShowBeauty
                    vmIsShowBeauty = vm.getShowBeauty();
                }
                updateLiveDataRegistration(3, vmIsShowBeauty);

                vmIsShowBeautyGetValue = ViewDataBinding.safeUnbox(vmIsShowBeauty != null ? vmIsShowBeauty.getValue() : null);
                // read !vm.IsShowBeauty.getValue()
                vmIsNotShowBeauty = ViewDataBinding.safeUnbox(!vmIsShowBeautyGetValue);
            }
        }

        // Runs when the page is set or on a full refresh; view model changes alone never rebuild
        // the listeners.
        if ((dirtyFlags & 0x60L) != 0) {
                boolean pageIsVideo = false;
                if (page != null) {
                    // listeners are cached and rebound to the current page
                    if (beautyClickListener == null) {
                        beautyClickListener = new ActivityResultBindingImpl.OnClickListenerImpl();
                    }
                    // With a non-null page, setValue returns the listener itself, so the same
                    // object is reused on every pass.
                    pageOnClickBeauty = beautyClickListener.setValue(page);
                    if (resetClickListener == null) {
                        resetClickListener = new ActivityResultBindingImpl.OnClickListenerImpl1();
                    }
                    pageResetEffects = resetClickListener.setValue(page);
                    if (backClickListener == null) {
                        backClickListener = new ActivityResultBindingImpl.OnClickListenerImpl2();
                    }
                    pageOnClickBack = backClickListener.setValue(page);
                    if (saveClickListener == null) {
                        saveClickListener = new ActivityResultBindingImpl.OnClickListenerImpl3();
                    }
                    pageOnClickSave = saveClickListener.setValue(page);
                    // read page.isVideo()
                    pageIsVideo = page.isVideo();
                }
                // A null page leaves pageIsVideo false, so mboundView7 receives true.
                // page.isVideo() is re-read only when this block runs, not when the view model's
                // video flag changes.
                pageIsNotVideo = !pageIsVideo;
        }
        // All ten values were computed in the 0x52 block above, so this mask must match that one.
        if ((dirtyFlags & 0x52L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.bigEye, bigEyeDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.buffing, buffingDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.lightEye, lightEyeDrawable);
            // The text views sit next to their icons in slot order, for example mboundView12 next
            // to buffing at 11.
            this.mboundView12.setTextColor(buffingTextColor);
            this.mboundView15.setTextColor(whiteningTextColor);
            this.mboundView18.setTextColor(thinFaceTextColor);
            this.mboundView21.setTextColor(bigEyeTextColor);
            this.mboundView24.setTextColor(lightEyeTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.thinFace, thinFaceDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.whitening, whiteningDrawable);
        }
        // With a null page all four listeners are still null, so setOnClick receives null for each
        // view.
        if ((dirtyFlags & 0x60L) != 0) {
            ViewBindingAdapter2.setOnClick(this.mboundView1, pageOnClickBack, null);
            ViewBindingAdapter2.setOnClick(this.mboundView25, pageResetEffects, null);
            ViewBindingAdapter2.setOnClick(this.mboundView26, pageOnClickBeauty, null);
            ViewBindingAdapter2.setOnClick(this.mboundView5, pageOnClickBack, null);
            ViewBindingAdapter2.setOnClick(this.mboundView6, pageOnClickSave, null);
            // mboundView7 gets both the inverted page video flag and the beauty click handler.
            ViewBindingAdapter2.setVisible(this.mboundView7, pageIsNotVideo, null, null, null);
            ViewBindingAdapter2.setOnClick(this.mboundView7, pageOnClickBeauty, null);
        }
        // The ClickCallback objects are final and never change, so attaching them on a full
        // refresh is enough.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewBindingAdapter2.setOnClick(this.mboundView10, clickCallback1, null);
            ViewBindingAdapter2.setOnClick(this.mboundView13, clickCallback2, null);
            ViewBindingAdapter2.setOnClick(this.mboundView16, clickCallback3, null);
            ViewBindingAdapter2.setOnClick(this.mboundView19, clickCallback4, null);
            ViewBindingAdapter2.setOnClick(this.mboundView22, clickCallback5, null);
        }
        // Both views get opposite flags from the same show-beauty value, so one receives true and
        // the other false.
        if ((dirtyFlags & 0x58L) != 0) {
            ViewBindingAdapter2.setVisible(this.mboundView4, vmIsNotShowBeauty, null, null, null);
            ViewBindingAdapter2.setVisible(this.mboundView8, vmIsShowBeautyGetValue, null, null, null);
        }
        // Runs for a bar change, a new vm or a full refresh, matching the 0x51 read above.
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView9, vmOBarTextString);
        }
        // resultIV and videoView always receive opposite values of the same video flag.
        if ((dirtyFlags & 0x54L) != 0) {
            ViewBindingAdapter2.setVisible(this.resultIV, vmOUriIsNotVideo, null, null, null);
            ViewBindingAdapter2.setVisible(this.videoView, vmOUriIsVideoGetValue, null, null, null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ResultActivity value;
        /**
         * Returns null for a null activity, so a view is never given a listener that would forward
         * to null.
         */
        public ActivityResultBindingImpl.OnClickListenerImpl setValue(ResultActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because setValue returns null
            // otherwise.
            this.value.onClickBeauty(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ResultActivity value;
        public ActivityResultBindingImpl.OnClickListenerImpl1 setValue(ResultActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.resetEffects(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ResultActivity value;
        public ActivityResultBindingImpl.OnClickListenerImpl2 setValue(ResultActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickBack(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private ResultActivity value;
        public ActivityResultBindingImpl.OnClickListenerImpl3 setValue(ResultActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSave(arg0); 
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id passed to the ClickCallback constructor; ids outside 1 to 5 do
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // page
                ResultActivity page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;

                // mPage is copied into a local once; if no page is set, the click is ignored.
                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    // Row mboundView10 holds buffing, so it syncs type 0, the same number the
                    // beauty type uses for buffing.
                    page.syncSeekBarForType(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // page != null
                boolean pageJavaLangObjectNull = false;
                // page
                ResultActivity page = mPage;

                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    // Row mboundView13 holds whitening, beauty type 1.
                    page.syncSeekBarForType(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // page
                ResultActivity page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;

                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    // Row mboundView16 holds thinFace, beauty type 2.
                    page.syncSeekBarForType(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // page != null
                boolean pageJavaLangObjectNull = false;
                // page
                ResultActivity page = mPage;

                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    // Row mboundView19 holds bigEye, beauty type 3.
                    page.syncSeekBarForType(3);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // page
                ResultActivity page = mPage;
                // page != null
                boolean pageJavaLangObjectNull = false;

                pageJavaLangObjectNull = (page) != (null);
                if (pageJavaLangObjectNull) {

                    // Row mboundView22 holds lightEye, beauty type 4.
                    page.syncSeekBarForType(4);
                }
                break;
            }
        }
    }
}
