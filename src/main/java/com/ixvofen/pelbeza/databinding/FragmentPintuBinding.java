/*
 * Declares the data-binding surface of the fragment_pintu layout: two child views exposed as
 * fields and three variables, an add-click listener, the PinTuFragment page and the PinTuVm vm.
 * The setters are abstract, while the getters return whatever a subclass last stored, so each is
 * null until its setter runs. All inflate and bind overloads end in ViewDataBinding's
 * inflateInternal or bind helper with the fragment_pintu layout fixed. The shorter overloads
 * supply DataBindingUtil's default component.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvofen.pelbeza.R;
import com.ixvofen.pelbeza.module.pintu.PinTuFragment;
import com.ixvofen.pelbeza.module.pintu.PinTuVm;

public abstract class FragmentPintuBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout collageContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The listener is passed in as its own variable rather than taken from the page, so it can be
   * set separately from setPage.
   */
  @Bindable
  protected View.OnClickListener mOnclickAdd;

  @Bindable
  protected PinTuFragment mPage;

  @Bindable
  protected PinTuVm mVm;

  public FragmentPintuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout collageContainer, RecyclerView recyclerView) {
    // The local field count goes to the base class, which uses it to size its table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.collageContainer = collageContainer;
    this.recyclerView = recyclerView;
  }

  public abstract void setOnclickAdd(@Nullable View.OnClickListener onclickAdd);

  @Nullable
  public View.OnClickListener getOnclickAdd() {
    return mOnclickAdd;
  }

  public abstract void setPage(@Nullable PinTuFragment page);

  @Nullable
  public PinTuFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable PinTuVm vm);

  @Nullable
  public PinTuVm getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentPintuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPintuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPintuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false here, so the view comes back detached and without
    // parent layout parameters.
    return ViewDataBinding.<FragmentPintuBinding>inflateInternal(inflater, R.layout.fragment_pintu, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPintuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root, so root must then be non-null.
    return ViewDataBinding.<FragmentPintuBinding>inflateInternal(inflater, R.layout.fragment_pintu, root, attachToRoot, component);
  }

  public static FragmentPintuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPintuBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper's general result is cast to this type for the fragment_pintu layout.
    return (FragmentPintuBinding)bind(component, view, R.layout.fragment_pintu);
  }
}
