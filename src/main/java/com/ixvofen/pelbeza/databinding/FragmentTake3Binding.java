/*
 * Describes the fragment_take3 layout as a typed binding. The five views that carry ids are final
 * fields, and the three bindable variables sit in protected fields with public getters. The
 * setters are abstract, so a subclass such as FragmentTake3BindingImpl decides how each assignment
 * leads to a rebind. The static inflate and bind methods go to ViewDataBinding with the
 * fragment_take3 layout and use the default binding component when none is given.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.ixvofen.pelbeza.R;
import com.ixvofen.pelbeza.module.take3.Take3Fragment;
import com.ixvofen.pelbeza.module.take3.Take3Vm;

public abstract class FragmentTake3Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ConstraintLayout centerLayout;

  @NonNull
  public final QMUIRoundButton specificationName;

  @NonNull
  public final FrameLayout topLayout;

  /**
   * Read through getOnclickAdd. Writes go only through the abstract setter, so the subclass
   * decides whether a change marks anything dirty.
   */
  @Bindable
  protected View.OnClickListener mOnclickAdd;

  @Bindable
  protected Take3Fragment mPage;

  @Bindable
  protected Take3Vm mVm;

  /**
   * _localFieldCount is the number of observable slots the subclass will register. The view
   * arguments arrive already cast from its binding array.
   */
  public FragmentTake3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomLayout, CameraView cameraView, ConstraintLayout centerLayout,
      QMUIRoundButton specificationName, FrameLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.cameraView = cameraView;
    this.centerLayout = centerLayout;
    this.specificationName = specificationName;
    this.topLayout = topLayout;
  }

  public abstract void setOnclickAdd(@Nullable View.OnClickListener onclickAdd);

  @Nullable
  public View.OnClickListener getOnclickAdd() {
    return mOnclickAdd;
  }

  public abstract void setPage(@Nullable Take3Fragment page);

  @Nullable
  public Take3Fragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable Take3Vm vm);

  @Nullable
  public Take3Vm getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentTake3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default component, so an
    // app-wide component set there is used here too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTake3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from the fragment_take3 layout, using the default
   * component.
   */
  public static FragmentTake3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTake3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTake3Binding>inflateInternal(inflater, R.layout.fragment_take3, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTake3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached and the caller
    // must add it to a parent.
    return ViewDataBinding.<FragmentTake3Binding>inflateInternal(inflater, R.layout.fragment_take3, null, false, component);
  }

  @Deprecated
  public static FragmentTake3Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTake3Binding)bind(component, view, R.layout.fragment_take3);
  }
}
