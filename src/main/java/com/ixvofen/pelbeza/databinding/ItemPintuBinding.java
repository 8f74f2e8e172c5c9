/*
 * Abstract data binding for item_pintu that exposes the layout's ImageView as the public image
 * field and holds a PinTuBean variable. Each static inflate and bind overload without a component
 * supplies DataBindingUtil.getDefaultComponent() and delegates to the deprecated form, which
 * inflates or looks up R.layout.item_pintu.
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

import com.ixvofen.pelbeza.R;
import com.ixvofen.pelbeza.data.bean.PinTuBean;

@SuppressWarnings("unchecked")
public abstract class ItemPintuBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass passes in, so callers can reach it
   * without searching the view tree.
   */
  @NonNull
  public final ImageView image;

  /**
   * Stored by subclass setBean implementations and returned unchanged by getBean.
   */
  @Bindable
  protected PinTuBean mBean;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass registers.
   */
  public ItemPintuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setBean(@Nullable PinTuBean bean);

  @Nullable
  public PinTuBean getBean() {
    return mBean;
  }

  @NonNull
  public static ItemPintuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPintuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPintuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_pintu through ViewDataBinding.inflateInternal, passing root and
    // attachToRoot on.
    return ViewDataBinding.<ItemPintuBinding>inflateInternal(inflater, R.layout.item_pintu, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPintuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and attachToRoot false: the caller adds the returned root view to a parent.
    return ViewDataBinding.<ItemPintuBinding>inflateInternal(inflater, R.layout.item_pintu, null, false, component);
  }

  public static ItemPintuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPintuBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view against R.layout.item_pintu and casts it to this type.
    return (ItemPintuBinding)bind(component, view, R.layout.item_pintu);
  }
}
