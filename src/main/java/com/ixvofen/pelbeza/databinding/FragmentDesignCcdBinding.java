/*
 * Binds the view tree of the fragment_design_ccd layout to typed fields so callers reach its views
 * without repeated id lookups. Callers either inflate the layout through one of the inflate
 * overloads, which funnel into bind, or pass an already inflated root straight to bind. bind looks
 * up every required child by id in a fixed order, casts each to its declared type and hands them
 * all to the private constructor. The first missing id aborts the whole bind with an exception
 * naming that id. Once built, the object holds only final references.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvofen.pelbeza.R;
import com.ixvofen.pelbeza.module.design.RoundedFrameLayout;

/**
 * Holds one reference per required view of the layout plus the root; all are final and set once by
 * the constructor, so a binding stays tied to the single view tree it was built from.
 */
public final class FragmentDesignCcdBinding implements ViewBinding {
  /**
   * Root of the layout, typed as LinearLayout because bind casts the passed root to that class;
   * kept private and handed out only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionCcdBack;

  /**
   * Items 0 to 7 are RoundedFrameLayout while items 8 to 11 are plain ImageView; each field's type
   * has to match the view class in the layout, or the cast in bind fails with a ClassCastException
   * instead of the missing-view exception.
   */
  @NonNull
  public final RoundedFrameLayout actionCcdItem0;

  @NonNull
  public final RoundedFrameLayout actionCcdItem1;

  @NonNull
  public final ImageView actionCcdItem10;

  @NonNull
  public final ImageView actionCcdItem11;

  @NonNull
  public final RoundedFrameLayout actionCcdItem2;

  @NonNull
  public final RoundedFrameLayout actionCcdItem3;

  @NonNull
  public final RoundedFrameLayout actionCcdItem4;

  @NonNull
  public final RoundedFrameLayout actionCcdItem5;

  @NonNull
  public final RoundedFrameLayout actionCcdItem6;

  @NonNull
  public final RoundedFrameLayout actionCcdItem7;

  @NonNull
  public final ImageView actionCcdItem8;

  @NonNull
  public final ImageView actionCcdItem9;

  @NonNull
  public final ImageView actionCcdSample0;

  @NonNull
  public final ImageView actionCcdSample1;

  @NonNull
  public final ImageView actionCcdSample2;

  @NonNull
  public final ImageView actionCcdSample3;

  @NonNull
  public final ImageView actionCcdSample4;

  @NonNull
  public final ImageView actionCcdSample5;

  @NonNull
  public final LinearLayout actionCcdSampleGroup0;

  @NonNull
  public final LinearLayout actionCcdSampleGroup1;

  @NonNull
  public final LinearLayout actionCcdSampleGroup2;

  @NonNull
  public final LinearLayout actionCcdSampleGroup3;

  @NonNull
  public final LinearLayout actionCcdSampleGroup4;

  @NonNull
  public final LinearLayout actionCcdSampleGroup5;

  /**
   * Private, so bind is the only way to build an instance; it stores each argument unchanged, and
   * bind must pass them in exactly this parameter order because many neighbouring parameters share
   * a type and a swap would still compile.
   */
  private FragmentDesignCcdBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionCcdBack,
      @NonNull RoundedFrameLayout actionCcdItem0, @NonNull RoundedFrameLayout actionCcdItem1,
      @NonNull ImageView actionCcdItem10, @NonNull ImageView actionCcdItem11,
      @NonNull RoundedFrameLayout actionCcdItem2, @NonNull RoundedFrameLayout actionCcdItem3,
      @NonNull RoundedFrameLayout actionCcdItem4, @NonNull RoundedFrameLayout actionCcdItem5,
      @NonNull RoundedFrameLayout actionCcdItem6, @NonNull RoundedFrameLayout actionCcdItem7,
      @NonNull ImageView actionCcdItem8, @NonNull ImageView actionCcdItem9,
      @NonNull ImageView actionCcdSample0, @NonNull ImageView actionCcdSample1,
      @NonNull ImageView actionCcdSample2, @NonNull ImageView actionCcdSample3,
      @NonNull ImageView actionCcdSample4, @NonNull ImageView actionCcdSample5,
      @NonNull LinearLayout actionCcdSampleGroup0, @NonNull LinearLayout actionCcdSampleGroup1,
      @NonNull LinearLayout actionCcdSampleGroup2, @NonNull LinearLayout actionCcdSampleGroup3,
      @NonNull LinearLayout actionCcdSampleGroup4, @NonNull LinearLayout actionCcdSampleGroup5) {
    this.rootView = rootView;
    this.actionCcdBack = actionCcdBack;
    this.actionCcdItem0 = actionCcdItem0;
    this.actionCcdItem1 = actionCcdItem1;
    this.actionCcdItem10 = actionCcdItem10;
    this.actionCcdItem11 = actionCcdItem11;
    this.actionCcdItem2 = actionCcdItem2;
    this.actionCcdItem3 = actionCcdItem3;
    this.actionCcdItem4 = actionCcdItem4;
    this.actionCcdItem5 = actionCcdItem5;
    this.actionCcdItem6 = actionCcdItem6;
    this.actionCcdItem7 = actionCcdItem7;
    this.actionCcdItem8 = actionCcdItem8;
    this.actionCcdItem9 = actionCcdItem9;
    this.actionCcdSample0 = actionCcdSample0;
    this.actionCcdSample1 = actionCcdSample1;
    this.actionCcdSample2 = actionCcdSample2;
    this.actionCcdSample3 = actionCcdSample3;
    this.actionCcdSample4 = actionCcdSample4;
    this.actionCcdSample5 = actionCcdSample5;
    this.actionCcdSampleGroup0 = actionCcdSampleGroup0;
    this.actionCcdSampleGroup1 = actionCcdSampleGroup1;
    this.actionCcdSampleGroup2 = actionCcdSampleGroup2;
    this.actionCcdSampleGroup3 = actionCcdSampleGroup3;
    this.actionCcdSampleGroup4 = actionCcdSampleGroup4;
    this.actionCcdSampleGroup5 = actionCcdSampleGroup5;
  }

  /**
   * Returns the root passed to bind, narrowed to LinearLayout through a covariant return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentDesignCcdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_design_ccd and binds it; the binding is returned whether or not the root was
   * attached, and a missing view surfaces from bind as a NullPointerException.
   */
  @NonNull
  public static FragmentDesignCcdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, but
    // attaching is kept false here because with true the inflater returns the parent instead of
    // the inflated view, and bind needs the inflated view.
    View root = inflater.inflate(R.layout.fragment_design_ccd, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view by id in the order the fields are declared and stops at the first
   * one absent, so later ids are not checked; the passed view itself must be a LinearLayout for
   * the final cast.
   */
  @NonNull
  public static FragmentDesignCcdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every null check breaks out to the code after this labeled block, while a complete lookup
    // returns from inside it, so the throw below is reached only when a view is missing. The label
    // and the later String share the name missingId, which Java allows because labels live in
    // their own namespace.
    missingId: {
      id = R.id.action_ccd_back;
      ImageView actionCcdBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionCcdBack == null) {
        break missingId;
      }

      id = R.id.action_ccd_item_0;
      RoundedFrameLayout actionCcdItem0 = (RoundedFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionCcdItem0 == null) {
        break missingId;
      }

      id = R.id.action_ccd_item_1;
      RoundedFrameLayout actionCcdItem1 = (RoundedFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionCcdItem1 == null) {
        break missingId;
      }

      // Ids are visited in text order, so items 10 and 11 come before item 2; if both
      // action_ccd_item_10 and action_ccd_item_3 were absent, the exception would name
      // action_ccd_item_10.
      id = R.id.action_ccd_item_10;
      ImageView actionCcdItem10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionCcdItem10 == null) {
        break missingId;
      }

      id = R.id.action_ccd_item_11;
      ImageView actionCcdItem11 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionCcdItem11 == null) {
        break missingId;
      }

      id = R.id.action_ccd_item_2;
      RoundedFrameLayout actionCcdItem2 = (RoundedFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionCcdItem2 == null) {
        break missingId;
      }

      id = R.id.action_ccd_item_3;
      RoundedFrameLayout actionCcdItem3 = (RoundedFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionCcdItem3 == null) {
        break missingId;
      }

      id = R.id.action_ccd_item_4;
      RoundedFrameLayout actionCcdItem4 = (RoundedFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionCcdItem4 == null) {
        break missingId;
      }

      id = R.id.action_ccd_item_5;
      RoundedFrameLayout actionCcdItem5 = (RoundedFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionCcdItem5 == null) {
        break missingId;
      }

      id = R.id.action_ccd_item_6;
      RoundedFrameLayout actionCcdItem6 = (RoundedFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionCcdItem6 == null) {
        break missingId;
      }

      id = R.id.action_ccd_item_7;
      RoundedFrameLayout actionCcdItem7 = (RoundedFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionCcdItem7 == null) {
        break missingId;
      }

      id = R.id.action_ccd_item_8;
      ImageView actionCcdItem8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionCcdItem8 == null) {
        break missingId;
      }

      id = R.id.action_ccd_item_9;
      ImageView actionCcdItem9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionCcdItem9 == null) {
        break missingId;
      }

      id = R.id.action_ccd_sample_0;
      ImageView actionCcdSample0 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionCcdSample0 == null) {
        break missingId;
      }

      id = R.id.action_ccd_sample_1;
      ImageView actionCcdSample1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionCcdSample1 == null) {
        break missingId;
      }

      id = R.id.action_ccd_sample_2;
      ImageView actionCcdSample2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionCcdSample2 == null) {
        break missingId;
      }

      id = R.id.action_ccd_sample_3;
      ImageView actionCcdSample3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionCcdSample3 == null) {
        break missingId;
      }

      id = R.id.action_ccd_sample_4;
      ImageView actionCcdSample4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionCcdSample4 == null) {
        break missingId;
      }

      id = R.id.action_ccd_sample_5;
      ImageView actionCcdSample5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionCcdSample5 == null) {
        break missingId;
      }

      id = R.id.action_ccd_sample_group_0;
      LinearLayout actionCcdSampleGroup0 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionCcdSampleGroup0 == null) {
        break missingId;
      }

      id = R.id.action_ccd_sample_group_1;
      LinearLayout actionCcdSampleGroup1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionCcdSampleGroup1 == null) {
        break missingId;
      }

      id = R.id.action_ccd_sample_group_2;
      LinearLayout actionCcdSampleGroup2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionCcdSampleGroup2 == null) {
        break missingId;
      }

      id = R.id.action_ccd_sample_group_3;
      LinearLayout actionCcdSampleGroup3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionCcdSampleGroup3 == null) {
        break missingId;
      }

      id = R.id.action_ccd_sample_group_4;
      LinearLayout actionCcdSampleGroup4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionCcdSampleGroup4 == null) {
        break missingId;
      }

      id = R.id.action_ccd_sample_group_5;
      LinearLayout actionCcdSampleGroup5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionCcdSampleGroup5 == null) {
        break missingId;
      }

      // All lookups succeeded; the cast of the root to LinearLayout is checked only here, after
      // every child was found.
      return new FragmentDesignCcdBinding((LinearLayout) rootView, actionCcdBack, actionCcdItem0,
          actionCcdItem1, actionCcdItem10, actionCcdItem11, actionCcdItem2, actionCcdItem3,
          actionCcdItem4, actionCcdItem5, actionCcdItem6, actionCcdItem7, actionCcdItem8,
          actionCcdItem9, actionCcdSample0, actionCcdSample1, actionCcdSample2, actionCcdSample3,
          actionCcdSample4, actionCcdSample5, actionCcdSampleGroup0, actionCcdSampleGroup1,
          actionCcdSampleGroup2, actionCcdSampleGroup3, actionCcdSampleGroup4, actionCcdSampleGroup5
          );
    }
    // id still holds the last id tried, which is the missing one; getResourceName turns it into a
    // package:type/entry string for the message, for instance ending in id/action_ccd_back when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
