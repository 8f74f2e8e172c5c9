/*
 * Declares the view fields and the bindable page and view-model slots for the fragment_take1
 * data-bound layout. The constructor receives views that have already been located and passes the
 * binding component, root and local field count to ViewDataBinding. The getters read mPage and mVm
 * directly, while the setters are abstract, so a concrete subclass decides what a change marks
 * dirty and rebinds. Every inflate and bind overload ends in ViewDataBinding, and the forms
 * without a component argument fill in the default binding component.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.otaliastudios.cameraview.CameraView;
import com.ixvofen.pelbeza.R;
import com.ixvofen.pelbeza.module.take1.Take1Fragment;
import com.ixvofen.pelbeza.module.take1.Take1Vm;

public abstract class FragmentTake1Binding extends ViewDataBinding {
  @NonNull
  public final SeekBar beautySeekBar;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final FrameLayout centerLayout;

  @NonNull
  public final ImageView filterImage;

  @NonNull
  public final View flashLint;

  @NonNull
  public final ImageView poseGuide;

  @NonNull
  public final FrameLayout poseGuideContainer;

  @NonNull
  public final RecyclerView recyclerFilterMenu;

  @NonNull
  public final RecyclerView recyclerTemplateMenu;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout zoomLayout;

  @Bindable
  protected Take1Fragment mPage;

  @Bindable
  protected Take1Vm mVm;

  public FragmentTake1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar beautySeekBar, FrameLayout bottomLayout, CameraView cameraView,
      FrameLayout centerLayout, ImageView filterImage, View flashLint, ImageView poseGuide,
      FrameLayout poseGuideContainer, RecyclerView recyclerFilterMenu,
      RecyclerView recyclerTemplateMenu, LinearLayout topLayout, LinearLayout zoomLayout) {
    // The local field count tells the base class how many observable fields this binding tracks.
    // The view fields below are final and assigned only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.beautySeekBar = beautySeekBar;
    this.bottomLayout = bottomLayout;
    this.cameraView = cameraView;
    this.centerLayout = centerLayout;
    this.filterImage = filterImage;
    this.flashLint = flashLint;
    this.poseGuide = poseGuide;
    this.poseGuideContainer = poseGuideContainer;
    this.recyclerFilterMenu = recyclerFilterMenu;
    this.recyclerTemplateMenu = recyclerTemplateMenu;
    this.topLayout = topLayout;
    this.zoomLayout = zoomLayout;
  }

  @Nullable
  public Take1Fragment getPage() {
    return mPage;
  }

  public abstract void setPage(@Nullable Take1Fragment page);

  @Nullable
  public Take1Vm getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable Take1Vm vm);

  @NonNull
  public static FragmentTake1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTake1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTake1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach yield a detached root. inflateInternal inflates
    // fragment_take1 and returns its binding typed as this class.
    return ViewDataBinding.<FragmentTake1Binding>inflateInternal(inflater, R.layout.fragment_take1, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTake1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentTake1Binding>inflateInternal(inflater, R.layout.fragment_take1, parent, attachToParent, component);
  }

  public static FragmentTake1Binding bind(@NonNull View view) {
    // Uses the same default component that the non-deprecated inflate overloads pass.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTake1Binding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_take1 layout. The result is cast to this class, so a
    // binding of another type would fail at the cast.
    return (FragmentTake1Binding)bind(component, view, R.layout.fragment_take1);
  }
}
