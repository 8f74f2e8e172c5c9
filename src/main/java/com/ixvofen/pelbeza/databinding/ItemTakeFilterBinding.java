/*
 * Abstract data binding for item_take_filter that exposes an ImageView as image and holds two
 * variables. One is the CameraFilter of the row, and the other is a MutableLiveData<CameraFilter>
 * named selectFilter. Each static inflate and bind overload without a component supplies
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated form, which inflates or
 * looks up R.layout.item_take_filter.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.ixvofen.pelbeza.R;
import com.ixvofen.pelbeza.data.bean.CameraFilter;

@SuppressWarnings("unchecked")
public abstract class ItemTakeFilterBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass passes in.
   */
  @NonNull
  public final ImageView image;

  @Bindable
  protected CameraFilter mBean;

  /**
   * Holds the LiveData itself rather than its value, so one instance can be shared by many
   * bindings and read by each.
   */
  @Bindable
  protected MutableLiveData<CameraFilter> mSelectFilter;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers.
   */
  public ItemTakeFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setBean(@Nullable CameraFilter bean);

  @Nullable
  public CameraFilter getBean() {
    return mBean;
  }

  /**
   * Declared abstract, so each concrete binding decides how the new LiveData is stored and
   * applied.
   */
  public abstract void setSelectFilter(@Nullable MutableLiveData<CameraFilter> newSelectFilter);

  @Nullable
  public MutableLiveData<CameraFilter> getSelectFilter() {
    return mSelectFilter;
  }

  @NonNull
  public static ItemTakeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTakeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTakeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_take_filter through ViewDataBinding.inflateInternal, passing root and
    // attachToRoot on.
    return ViewDataBinding.<ItemTakeFilterBinding>inflateInternal(inflater, R.layout.item_take_filter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTakeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false: the caller adds the returned root view to a parent.
    return ViewDataBinding.<ItemTakeFilterBinding>inflateInternal(inflater, R.layout.item_take_filter, null, false, component);
  }

  public static ItemTakeFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTakeFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against R.layout.item_take_filter and casts it to this type.
    return (ItemTakeFilterBinding)bind(component, view, R.layout.item_take_filter);
  }
}
