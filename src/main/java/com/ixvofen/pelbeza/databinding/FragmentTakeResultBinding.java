/*
 * Describes the fragment_take_result layout as a typed binding whose one view field is the JzvdStd
 * video player. It holds onclickAdd, page and vm as bindable variables read through getters. The
 * setters are abstract, so a subclass decides how a change reaches the views. The static methods
 * inflate or bind the fragment_take_result layout through ViewDataBinding and use the default
 * component when none is passed.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

import com.ixvofen.pelbeza.R;
import com.ixvofen.pelbeza.module.take_result.TakeResultFragment;
import com.ixvofen.pelbeza.module.take_result.TakeResultVm;

public abstract class FragmentTakeResultBinding extends ViewDataBinding {
  @NonNull
  public final JzvdStd video;

  @Bindable
  protected View.OnClickListener mOnclickAdd;

  @Bindable
  protected TakeResultFragment mPage;

  @Bindable
  protected TakeResultVm mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
   * video is the player view, already looked up by the subclass.
   */
  public FragmentTakeResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      JzvdStd video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.video = video;
  }

  public abstract void setOnclickAdd(@Nullable View.OnClickListener onclickAdd);

  @Nullable
  public View.OnClickListener getOnclickAdd() {
    return mOnclickAdd;
  }

  public abstract void setPage(@Nullable TakeResultFragment page);

  @Nullable
  public TakeResultFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable TakeResultVm vm);

  @Nullable
  public TakeResultVm getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentTakeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, then lets the deprecated overload do the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTakeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from the fragment_take_result layout, using the default
   * component.
   */
  public static FragmentTakeResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTakeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTakeResultBinding>inflateInternal(inflater, R.layout.fragment_take_result, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTakeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root, which the caller must place in a
    // parent.
    return ViewDataBinding.<FragmentTakeResultBinding>inflateInternal(inflater, R.layout.fragment_take_result, null, false, component);
  }

  @Deprecated
  public static FragmentTakeResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTakeResultBinding)bind(component, view, R.layout.fragment_take_result);
  }
}
