/*
 * Declares the data-binding contract for the fragment_guide layout: bindable page and viewModel
 * variables plus references to the guide action TextView and a QMUIViewPager. Subclasses implement
 * the two setters. The static factories inflate or bind the layout through ViewDataBinding, using
 * the default binding component.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.ixvofen.pelbeza.R;
import com.ixvofen.pelbeza.module.guide.GuideFragment;
import com.ixvofen.pelbeza.module.guide.GuideVm;

public abstract class FragmentGuideBinding extends ViewDataBinding {
  /**
   * Backing fields for the bindable variables; the getters return them as stored, and they are
   * null until a setter runs.
   */
  @Bindable
  protected GuideFragment mPage;

  @Bindable
  protected GuideVm mViewModel;

  @NonNull
  public final TextView guideAction;

  @NonNull
  public final QMUIViewPager viewPager;

  /**
   * Subclasses pass in the views found when the layout was mapped; the fields are final, so they
   * keep pointing at the same views.
   */
  public FragmentGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView guideAction, QMUIViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideAction = guideAction;
    this.viewPager = viewPager;
  }

  public abstract void setPage(@Nullable GuideFragment page);

  @Nullable
  public GuideFragment getPage() {
    return mPage;
  }

  public abstract void setViewModel(@Nullable GuideVm viewModel);

  @Nullable
  public GuideVm getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_guide and returns its binding; root is attached only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentGuideBinding>inflateInternal(inflater, R.layout.fragment_guide, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above, but with no parent, so the root gets no container layout params.
    return ViewDataBinding.<FragmentGuideBinding>inflateInternal(inflater, R.layout.fragment_guide, null, false, component);
  }

  @Deprecated
  public static FragmentGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a fragment_guide layout.
    return (FragmentGuideBinding)bind(component, view, R.layout.fragment_guide);
  }
}
