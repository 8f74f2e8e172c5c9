/*
 * Declares the data-binding base type for the fragment_xiutu layout. It holds four views found in
 * the layout (a LinearLayout, two RecyclerViews and a UCropView) plus three bindable variables:
 * onclickAdd, page and vm. The getters read the protected fields, and the setters are abstract.
 * Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with the
 * fragment_xiutu layout id. The overloads without a component use DataBindingUtil's default
 * component.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.saikei.lib_ucrop.ucrop.view.UCropView;
import com.ixvofen.pelbeza.R;
import com.pelbeza.module.xiutu.XiuTuVm;
import com.pelbeza.module.xiutu.XiutuFragment;

public abstract class FragmentXiutuBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout menuContent;
    @NonNull
    public final RecyclerView recyclerItemMenu;
    @NonNull
    public final RecyclerView recyclerMainMenu;
    @NonNull
    public final UCropView ucrop;

  /**
   * Marked Bindable so the data-binding processor can refer to this variable. The field is written
   * by the abstract setter in a subclass.
   */
  @Bindable
  protected View.OnClickListener mOnclickAdd;
  @Bindable
  protected XiutuFragment mPage;
  @Bindable
  protected XiuTuVm mVm;

  /**
   * The local field count is handed to ViewDataBinding. The four views arrive already found,
   * instead of being looked up here.
   */
  public FragmentXiutuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout menuContent, RecyclerView recyclerItemMenu, RecyclerView recyclerMainMenu,
      UCropView ucrop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuContent = menuContent;
    this.recyclerItemMenu = recyclerItemMenu;
    this.recyclerMainMenu = recyclerMainMenu;
    this.ucrop = ucrop;
  }

  /**
   * Abstract, so each concrete binding decides how storing the listener affects rebinding.
   */
  public abstract void setOnclickAdd(@Nullable View.OnClickListener onclickAdd);

  @Nullable
  public View.OnClickListener getOnclickAdd() {
    return mOnclickAdd;
  }

  public abstract void setPage(@Nullable XiutuFragment page);

  @Nullable
  public XiutuFragment getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable XiuTuVm vm);

  @Nullable
  public XiuTuVm getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentXiutuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil. That component may be null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentXiutuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates fragment_xiutu and creates the binding for it. Attaching
    // follows attachToRoot here, unlike the view binding classes, which attach by hand.
    return ViewDataBinding.<FragmentXiutuBinding>inflateInternal(inflater, R.layout.fragment_xiutu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentXiutuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentXiutuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root gets no layout params from a container.
    return ViewDataBinding.<FragmentXiutuBinding>inflateInternal(inflater, R.layout.fragment_xiutu, null, false, component);
  }

  public static FragmentXiutuBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentXiutuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from fragment_xiutu. The base bind call is given
    // that layout id to choose the binding class.
    return (FragmentXiutuBinding)bind(component, view, R.layout.fragment_xiutu);
  }
}
