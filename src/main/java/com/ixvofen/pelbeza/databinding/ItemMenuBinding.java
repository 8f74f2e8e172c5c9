/*
 * Abstract data binding for item_menu with two variables: the MenuItemBean a row shows, and a
 * MutableLiveData holding a MenuItemBean, named index, that the concrete class compares against
 * it. Each static inflate and bind overload without a component supplies
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated form, which inflates or
 * looks up R.layout.item_menu.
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
import androidx.lifecycle.MutableLiveData;

import com.ixvofen.pelbeza.R;
import com.ixvofen.pelbeza.data.bean.MenuItemBean;

@SuppressWarnings("unchecked")
public abstract class ItemMenuBinding extends ViewDataBinding {
  @Bindable
  protected MenuItemBean mBean;

  /**
   * Holds the LiveData itself, not its value. The concrete class observes it, so a new value
   * rebinds the row without setIndex being called again.
   */
  @Bindable
  protected MutableLiveData<MenuItemBean> mIndex;

  public ItemMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setBean(@Nullable MenuItemBean menuItem);

  @Nullable
  public MenuItemBean getBean() {
    return mBean;
  }

  /**
   * The concrete implementation also moves its observation to the new LiveData before storing it.
   */
  public abstract void setIndex(@Nullable MutableLiveData<MenuItemBean> newIndex);

  @Nullable
  public MutableLiveData<MenuItemBean> getIndex() {
    return mIndex;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_menu through ViewDataBinding.inflateInternal, passing root and
    // attachToRoot on.
    return ViewDataBinding.<ItemMenuBinding>inflateInternal(inflater, R.layout.item_menu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false: the caller adds the root view to a parent.
    return ViewDataBinding.<ItemMenuBinding>inflateInternal(inflater, R.layout.item_menu, null, false, component);
  }

  public static ItemMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against R.layout.item_menu and casts it to this type.
    return (ItemMenuBinding)bind(component, view, R.layout.item_menu);
  }
}
