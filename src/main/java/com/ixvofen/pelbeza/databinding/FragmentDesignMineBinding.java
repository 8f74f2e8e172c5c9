/*
 * Declares the data-binding wrapper for fragment_design_mine: six view references plus two
 * bindable variables, a page and a view model. Callers create it through the inflate or bind
 * overloads; each delegates to the ViewDataBinding helpers with the layout id, and the overloads
 * without a component argument pass DataBindingUtil's default component. The helpers return the
 * concrete subclass for this layout, which implements the abstract setters.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvofen.pelbeza.R;
import com.ixvofen.pelbeza.module.mine.MineFragment;
import com.ixvofen.pelbeza.module.mine.MineVm;

public abstract class FragmentDesignMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionMineAlbum;

  @NonNull
  public final ImageView actionMineCollection;

  @NonNull
  public final LinearLayout actionMineContact;

  @NonNull
  public final LinearLayout actionMinePrivacy;

  @NonNull
  public final LinearLayout actionMineUpdate;

  @NonNull
  public final TextView tvAppVersion;

  /**
   * Stored only by a subclass's setPage and read back by getPage; it stays null until set.
   */
  @Bindable
  protected MineFragment mPage;

  /**
   * Stored only by a subclass's setVm and read back by getVm; it stays null until set.
   */
  @Bindable
  protected MineVm mVm;

  /**
   * The subclass supplies the views it has already found; _localFieldCount is how many observable
   * fields the base class should track.
   */
  public FragmentDesignMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionMineAlbum, ImageView actionMineCollection, LinearLayout actionMineContact,
      LinearLayout actionMinePrivacy, LinearLayout actionMineUpdate, TextView tvAppVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionMineAlbum = actionMineAlbum;
    this.actionMineCollection = actionMineCollection;
    this.actionMineContact = actionMineContact;
    this.actionMinePrivacy = actionMinePrivacy;
    this.actionMineUpdate = actionMineUpdate;
    this.tvAppVersion = tvAppVersion;
  }

  /**
   * Abstract, so what setting the page does beyond storing it is decided by the subclass.
   */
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
  public static FragmentDesignMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads differ from the deprecated ones only in using the default
    // binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDesignMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDesignMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_design_mine and returns the binding for that
    // layout, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentDesignMineBinding>inflateInternal(inflater, R.layout.fragment_design_mine, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDesignMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentDesignMineBinding>inflateInternal(inflater, R.layout.fragment_design_mine, null, false, component);
  }

  public static FragmentDesignMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDesignMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding helper looks up the binding for this layout id on an already inflated
    // view; the cast narrows its general result to this type.
    return (FragmentDesignMineBinding)bind(component, view, R.layout.fragment_design_mine);
  }
}
