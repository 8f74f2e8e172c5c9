/*
 * Abstract data-binding class for the camera filter item layout, exposing one child ImageView and
 * holding a bindable CameraFilter variable. Its static inflate and bind overloads pass
 * R.layout.item_filter and, unless one is given, the default component to ViewDataBinding, which
 * returns the concrete subclass. setBean is left to that subclass, which applies the filter to the
 * image.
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
import com.ixvofen.pelbeza.data.bean.CameraFilter;

public abstract class ItemFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @Bindable
  protected CameraFilter mBean;

  /**
   * Stores the image reference after the base constructor has received the root and the field
   * count.
   */
  public ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setBean(@Nullable CameraFilter bean);

  @Nullable
  public CameraFilter getBean() {
    return mBean;
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component path with no parent, leaving attachment to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates both inflation and binding for this layout id to ViewDataBinding.
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFilterBinding>inflateInternal(inflater, R.layout.item_filter, null, false, component);
  }

  public static ItemFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on ViewDataBinding resolving this layout id to a subclass of this class.
    return (ItemFilterBinding)bind(component, view, R.layout.item_filter);
  }
}
