/*
 * Declares the data-binding contract for the fragment_file_list layout: three bindable variables
 * (page, vm and an add-click listener) plus the RecyclerView reference. Subclasses supply the
 * setters. The static inflate and bind overloads pass DataBindingUtil's default component to
 * ViewDataBinding, which creates the binding that matches this layout's id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixvofen.pelbeza.R;
import com.ixvofen.pelbeza.module.file_list.FileListFragment;
import com.ixvofen.pelbeza.module.file_list.FileListVm;

public abstract class FragmentFileListBinding extends ViewDataBinding {
  /**
   * Backing fields read by the getters; they are written only by a subclass's setters, and those
   * setters decide whether a rebind follows.
   */
  @Bindable
  protected FileListFragment mPage;

  @Bindable
  protected FileListVm mVm;

  @Bindable
  protected View.OnClickListener mOnclickAdd;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes it
   * along with the RecyclerView it found while mapping the layout.
   */
  public FragmentFileListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setPage(@Nullable FileListFragment page);

  @Nullable
  public FileListFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable FileListVm vm);

  @Nullable
  public FileListVm getVm() {
    return mVm;
  }

  public abstract void setOnclickAdd(@Nullable View.OnClickListener onclickAdd);

  @Nullable
  public View.OnClickListener getOnclickAdd() {
    return mOnclickAdd;
  }

  @NonNull
  public static FragmentFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // These non-deprecated forms only add DataBindingUtil's default component and forward to the
    // deprecated overloads below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFileListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_file_list and returns the binding for that layout
    // id; it attaches to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentFileListBinding>inflateInternal(inflater, R.layout.fragment_file_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFileListBinding>inflateInternal(inflater, R.layout.fragment_file_list, null, false, component);
  }

  @Deprecated
  public static FragmentFileListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast relies on the view coming from
    // fragment_file_list.
    return (FragmentFileListBinding)bind(component, view, R.layout.fragment_file_list);
  }
}
