/*
 * Declares the data-binding contract for the fragment_home layout: page and vm bindable variables
 * plus final references to twelve views, among them an ad container, a MotionLayout and a
 * RecyclerView. A subclass builds it by passing every view to the constructor, and implements
 * setPage and setVm. The static inflate and bind overloads go through ViewDataBinding with the
 * default binding component to create the binding for R.layout.fragment_home.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvofen.pelbeza.R;
import com.ixvofen.pelbeza.module.home.HomeFragment;
import com.ixvofen.pelbeza.module.home.HomeVm;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Backing fields returned by getPage and getVm; they stay null until the subclass setters store
   * values.
   */
  @Bindable
  protected HomeFragment mPage;

  @Bindable
  protected HomeVm mVm;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final LinearLayout content1;

  @NonNull
  public final LinearLayout content2;

  @NonNull
  public final FrameLayout content3;

  /**
   * Typed as a plain View, so callers who need a specific widget must cast it themselves.
   */
  @NonNull
  public final View content4;

  @NonNull
  public final FrameLayout content4Bg;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Views are matched to fields by position, so the argument order must follow the field list;
   * each is assigned once and never changes.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, ImageView bgImage, LinearLayout content1, LinearLayout content2,
      FrameLayout content3, View content4, FrameLayout content4Bg, ImageView image1,
      ImageView image2, ImageView image3, MotionLayout motionLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.bgImage = bgImage;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.content4 = content4;
    this.content4Bg = content4Bg;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.motionLayout = motionLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setPage(@Nullable HomeFragment page);

  @Nullable
  public HomeFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable HomeVm vm);

  @Nullable
  public HomeVm getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_home; root supplies layout params, and the view is added to it
    // only when attachToRoot is true.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_home; the cast assumes it came from that layout.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
