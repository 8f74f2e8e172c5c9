/*
 * Abstract data-binding base for the result layout, holding its views and two bindable variables,
 * page and vm. Subclasses must supply setPage and setVm; the getters return whatever is stored in
 * mPage and mVm. The inflate and bind overloads without a component pass DataBindingUtil's default
 * component. The overloads that take a component call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_result, and those calls build the concrete binding.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvofen.pelbeza.R;
import com.ixvofen.pelbeza.module.take2.result.ResultActivity;
import com.ixvofen.pelbeza.module.take2.result.ResultViewModel;

public abstract class ActivityResultBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout beauty;

  @NonNull
  public final ImageView bigEye;

  @NonNull
  public final ImageButton btnComparison;

  @NonNull
  public final ImageView buffing;

  @NonNull
  public final ImageView lightEye;

  @NonNull
  public final ImageView resultIV;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final LinearLayout seekBarText;

  @NonNull
  public final ImageView thinFace;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ImageView whitening;

  /**
   * Stays null until a value is stored here; getPage returns it as is.
   */
  @Bindable
  protected ResultActivity mPage;

  /**
   * Stays null until a value is stored here; getVm returns it as is.
   */
  @Bindable
  protected ResultViewModel mVm;

  /**
   * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed local
   * fields. The views are assigned once and never change.
   */
  public ActivityResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout beauty, ImageView bigEye, ImageButton btnComparison, ImageView buffing,
      ImageView lightEye, ImageView resultIV, SeekBar seekBar1, LinearLayout seekBarText,
      ImageView thinFace, VideoView videoView, ImageView whitening) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beauty = beauty;
    this.bigEye = bigEye;
    this.btnComparison = btnComparison;
    this.buffing = buffing;
    this.lightEye = lightEye;
    this.resultIV = resultIV;
    this.seekBar1 = seekBar1;
    this.seekBarText = seekBarText;
    this.thinFace = thinFace;
    this.videoView = videoView;
    this.whitening = whitening;
  }

  public abstract void setPage(@Nullable ResultActivity page);

  @Nullable
  public ResultActivity getPage() {
    return mPage;
  }

  public abstract void setVm(@Nullable ResultViewModel vm);

  @Nullable
  public ResultViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument casts the binding created for R.layout.activity_result to this class.
    return ViewDataBinding.<ActivityResultBinding>inflateInternal(inflater, R.layout.activity_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResultBinding>inflateInternal(inflater, R.layout.activity_result, null, false, component);
  }

  public static ActivityResultBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from the result layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the general ViewDataBinding type.
    return (ActivityResultBinding)bind(component, view, R.layout.activity_result);
  }
}
