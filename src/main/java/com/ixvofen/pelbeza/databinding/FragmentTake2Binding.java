/*
 * Abstract data-binding class for the fragment_take2 layout. It holds typed references to four
 * views from that layout and three bindable variables: a click listener, the fragment and its view
 * model. The setters for those variables are abstract and left to a subclass. The static inflate
 * methods build the view tree and its binding together from R.layout.fragment_take2, and bind
 * wraps a view already inflated from that layout. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;
import com.ixvofen.pelbeza.R;
import com.ixvofen.pelbeza.module.take2.Take2Fragment;
import com.ixvofen.pelbeza.module.take2.Take2Vm;

public abstract class FragmentTake2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final FrameLayout topLayout;

  /**
   * Only the subclass's abstract setters write these fields; the getters below return the last
   * value set, or null before any call.
   */
  @Bindable
  protected View.OnClickListener mOnclickAdd;

  @Bindable
  protected Take2Fragment mPage;

  @Bindable
  protected Take2Vm mVm;

  /**
   * The local field count goes straight to ViewDataBinding, and the four views are stored exactly
   * as passed.
   */
  public FragmentTake2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomLayout, CameraView cameraView, ConstraintLayout centerLayout,
      FrameLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.cameraView = cameraView;
    this.centerLayout = centerLayout;
    this.topLayout = topLayout;
  }

  public abstract void setOnclickAdd(@Nullable View.OnClickListener onclickAdd);

  public abstract void setPage(@Nullable Take2Fragment page);

  public abstract void setVm(@Nullable Take2Vm vm);

  @Nullable
  public View.OnClickListener getOnclickAdd() {
    return mOnclickAdd;
  }

  @Nullable
  public Take2Fragment getPage() {
    return mPage;
  }

  @Nullable
  public Take2Vm getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentTake2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTake2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, a non-null root with attachToRoot true adds the inflated view to
    // that root.
    return ViewDataBinding.<FragmentTake2Binding>inflateInternal(inflater, R.layout.fragment_take2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTake2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTake2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the returned root view has no parent.
    return ViewDataBinding.<FragmentTake2Binding>inflateInternal(inflater, R.layout.fragment_take2, null, false, component);
  }

  public static FragmentTake2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTake2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast only matches when the view was inflated from fragment_take2.
    return (FragmentTake2Binding)bind(component, view, R.layout.fragment_take2);
  }
}
