/*
 * Abstract data-binding class for the file list item layout, holding one bindable variable, a
 * TakeResultBean. Each static inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or to bind with R.layout.item_file_list and, unless one is
 * given, the default binding component. A concrete subclass implements setBean and applies the
 * bean to the views.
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

import com.ixvofen.pelbeza.R;
import com.ixvofen.pelbeza.data.bean.TakeResultBean;

public abstract class ItemFileListBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setBean and read back by getBean and the subclass's binding pass; it
   * is null until a bean is set.
   */
  @Bindable
  protected TakeResultBean mBean;

  public ItemFileListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract because storing the bean must also mark the binding dirty and schedule a rebind,
   * which the subclass does.
   */
  public abstract void setBean(@Nullable TakeResultBean bean);

  @Nullable
  public TakeResultBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, through the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding are both delegated to ViewDataBinding, which chooses the concrete
    // class for this layout id.
    return ViewDataBinding.<ItemFileListBinding>inflateInternal(inflater, R.layout.item_file_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFileListBinding>inflateInternal(inflater, R.layout.item_file_list, null, false, component);
  }

  public static ItemFileListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFileListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to a subclass of this class.
    return (ItemFileListBinding)bind(component, view, R.layout.item_file_list);
  }
}
