/*
 * Declares the data-binding surface of the fragment_mine layout: three child views exposed as
 * fields, plus page and vm variables that the layout's expressions read. The setters are abstract
 * and left to a subclass that stores the value and schedules a rebind, while the getters return
 * the stored references. Every inflate and bind overload ends in ViewDataBinding's inflateInternal
 * or bind helper with the fragment_mine layout fixed. The shorter overloads supply
 * DataBindingUtil's default component.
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

import com.saikei.lib_tab.TabItemView;
import com.ixvofen.pelbeza.R;
import com.ixvofen.pelbeza.module.mine.MineFragment;
import com.ixvofen.pelbeza.module.mine.MineVm;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TabItemView tvAppVersion;

  /**
   * Written only through a subclass's setPage and null until then, so getPage can return null.
   */
  @Bindable
  protected MineFragment mPage;

  @Bindable
  protected MineVm mVm;

  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, RecyclerView recyclerview, TabItemView tvAppVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.recyclerview = recyclerview;
    this.tvAppVersion = tvAppVersion;
  }

  public abstract void setPage(@Nullable MineFragment page);

  @Nullable
  public MineFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable MineVm vm);

  @Nullable
  public MineVm getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload with no parent, so the view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper returns a general binding, which is cast here to this type for the
    // fragment_mine layout.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
