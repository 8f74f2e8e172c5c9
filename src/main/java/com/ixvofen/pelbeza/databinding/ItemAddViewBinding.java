/*
 * Defines the binding type for the `item_add_view` layout. It exposes a delete icon, a round
 * button, an image and a `JzvdStd` video player, plus two bindable variables: a `TakeResultBean`
 * and a click listener. The static `inflate` and `bind` helpers all route to the base class using
 * `R.layout.item_add_view`. The abstract setters are implemented by `ItemAddViewBindingImpl`.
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

import cn.jzvd.JzvdStd;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.ixvofen.pelbeza.R;
import com.ixvofen.pelbeza.data.bean.TakeResultBean;

public abstract class ItemAddViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView delete;

  @NonNull
  public final QMUIRoundButton down;

  @NonNull
  public final ImageView image;

  @NonNull
  public final JzvdStd video;

  /**
   * Holds the bean last passed to `setBean`; `getBean` returns it as is.
   */
  @Bindable
  protected TakeResultBean mBean;

  @Bindable
  protected View.OnClickListener mOnItemClick;

  /**
   * `_localFieldCount` is the number of observable slots the subclass will track.
   */
  public ItemAddViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView delete, QMUIRoundButton down, ImageView image, JzvdStd video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.down = down;
    this.image = image;
    this.video = video;
  }

  public abstract void setBean(@Nullable TakeResultBean bean);

  @Nullable
  public TakeResultBean getBean() {
    return mBean;
  }

  public abstract void setOnItemClick(@Nullable View.OnClickListener onItemClick);

  @Nullable
  public View.OnClickListener getOnItemClick() {
    return mOnItemClick;
  }

  @NonNull
  public static ItemAddViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the app-wide default from `DataBindingUtil` is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAddViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates `item_add_view` and returns its binding. The cast is unchecked, so the layout must
    // resolve to this binding type.
    return ViewDataBinding.<ItemAddViewBinding>inflateInternal(inflater, R.layout.item_add_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemAddViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddViewBinding>inflateInternal(inflater, R.layout.item_add_view, null, false, component);
  }

  public static ItemAddViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view and casts the result. The view must come from
    // `item_add_view`.
    return (ItemAddViewBinding)bind(component, view, R.layout.item_add_view);
  }
}
