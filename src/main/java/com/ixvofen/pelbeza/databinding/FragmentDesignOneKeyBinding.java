/*
 * Binds the fragment_design_one_key layout to typed view references, so callers reach each child
 * through a field instead of searching the tree. Either inflate overload inflates the layout and
 * hands the new tree to bind. bind looks up each required child by ID in a fixed order and, when
 * all are found, passes them to the private constructor, which stores them in final fields. A
 * missing child ends bind with a NullPointerException that names that ID, so a binding object
 * exists only when every field is non-null. getRoot returns the same FrameLayout that bind was
 * given.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvofen.pelbeza.R;

public final class FragmentDesignOneKeyBinding implements ViewBinding {
  /**
   * Holds the view bind received, typed as FrameLayout. Because bind casts to this type, the
   * layout's top-level view must be a FrameLayout or construction fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field is filled once from bind's lookup and never reassigned, so reading it costs
   * no tree search. The reference points into the one tree this binding was built from, not into
   * any later inflation of the same layout.
   */
  @NonNull
  public final ImageView actionCollage;

  @NonNull
  public final ImageView actionSticker;

  @NonNull
  public final LinearLayout actionTemplateCoupleCard;

  @NonNull
  public final LinearLayout actionTemplateDesignCard;

  @NonNull
  public final TextView actionTemplateHot;

  @NonNull
  public final LinearLayout actionTemplateHotCard;

  @NonNull
  public final TextView actionTemplateMore;

  @NonNull
  public final TextView actionTemplateSelfie;

  @NonNull
  public final LinearLayout actionTemplateSelfieCard;

  @NonNull
  public final ImageView actionVideoEdit;

  /**
   * The numbered images and titles are separate lookups with separate IDs, and nothing in this
   * class ties image N to title N beyond the shared suffix. Renumbering an ID in the layout
   * changes which view a field refers to.
   */
  @NonNull
  public final ImageView templateCardImage1;

  @NonNull
  public final ImageView templateCardImage2;

  @NonNull
  public final ImageView templateCardImage3;

  @NonNull
  public final ImageView templateCardImage4;

  @NonNull
  public final TextView templateCardTitle1;

  @NonNull
  public final TextView templateCardTitle2;

  @NonNull
  public final TextView templateCardTitle3;

  @NonNull
  public final TextView templateCardTitle4;

  /**
   * Typed as plain View because bind asks for no narrower type, so code that needs a subclass API
   * has to cast it.
   */
  @NonNull
  public final View templateTabIndicator;

  /**
   * Private so that instances come only from bind, which checks every argument against null first.
   * Adding a view means adding a parameter here, an assignment, and a lookup in bind, with
   * arguments in the same order.
   */
  private FragmentDesignOneKeyBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionCollage, @NonNull ImageView actionSticker,
      @NonNull LinearLayout actionTemplateCoupleCard,
      @NonNull LinearLayout actionTemplateDesignCard, @NonNull TextView actionTemplateHot,
      @NonNull LinearLayout actionTemplateHotCard, @NonNull TextView actionTemplateMore,
      @NonNull TextView actionTemplateSelfie, @NonNull LinearLayout actionTemplateSelfieCard,
      @NonNull ImageView actionVideoEdit, @NonNull ImageView templateCardImage1,
      @NonNull ImageView templateCardImage2, @NonNull ImageView templateCardImage3,
      @NonNull ImageView templateCardImage4, @NonNull TextView templateCardTitle1,
      @NonNull TextView templateCardTitle2, @NonNull TextView templateCardTitle3,
      @NonNull TextView templateCardTitle4, @NonNull View templateTabIndicator) {
    this.rootView = rootView;
    this.actionCollage = actionCollage;
    this.actionSticker = actionSticker;
    this.actionTemplateCoupleCard = actionTemplateCoupleCard;
    this.actionTemplateDesignCard = actionTemplateDesignCard;
    this.actionTemplateHot = actionTemplateHot;
    this.actionTemplateHotCard = actionTemplateHotCard;
    this.actionTemplateMore = actionTemplateMore;
    this.actionTemplateSelfie = actionTemplateSelfie;
    this.actionTemplateSelfieCard = actionTemplateSelfieCard;
    this.actionVideoEdit = actionVideoEdit;
    this.templateCardImage1 = templateCardImage1;
    this.templateCardImage2 = templateCardImage2;
    this.templateCardImage3 = templateCardImage3;
    this.templateCardImage4 = templateCardImage4;
    this.templateCardTitle1 = templateCardTitle1;
    this.templateCardTitle2 = templateCardTitle2;
    this.templateCardTitle3 = templateCardTitle3;
    this.templateCardTitle4 = templateCardTitle4;
    this.templateTabIndicator = templateTabIndicator;
  }

  /**
   * Narrows the ViewBinding return type from View to FrameLayout, so callers get the root without
   * a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout_ attributes on the root are not resolved against any container and
   * the view comes back detached. The caller must add it somewhere itself.
   */
  @NonNull
  public static FragmentDesignOneKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params for the root. With attachToParent true the
   * parent must be non-null, since addView is then called on it.
   */
  @NonNull
  public static FragmentDesignOneKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_design_one_key, parent, false);
    // Attaching by hand after inflating keeps root pointing at the layout's own top view. Letting
    // inflate attach would have made it return the parent, and bind would then search and cast the
    // wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree of this layout. The lookups search rootView's descendants,
   * and rootView itself must be a FrameLayout for the final cast.
   */
  @NonNull
  public static FragmentDesignOneKeyBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is set before each lookup, so on a break it still holds the ID that failed. The labeled
    // block lets every failure share the single error path after it, while success returns from
    // inside the block.
    missingId: {
      // Lookups run in field order. For example, if action_sticker and template_card_title_2 were
      // both absent, the search would stop at action_sticker and only that name would be reported.
      id = R.id.action_collage;
      // findChildViewById returns null instead of throwing when no descendant has the ID. Its
      // result is generic, so the declared local type decides the cast, and a view of another
      // class under this ID fails here with ClassCastException.
      ImageView actionCollage = ViewBindings.findChildViewById(rootView, id);
      if (actionCollage == null) {
        break missingId;
      }

      id = R.id.action_sticker;
      ImageView actionSticker = ViewBindings.findChildViewById(rootView, id);
      if (actionSticker == null) {
        break missingId;
      }

      id = R.id.action_template_couple_card;
      LinearLayout actionTemplateCoupleCard = ViewBindings.findChildViewById(rootView, id);
      if (actionTemplateCoupleCard == null) {
        break missingId;
      }

      id = R.id.action_template_design_card;
      LinearLayout actionTemplateDesignCard = ViewBindings.findChildViewById(rootView, id);
      if (actionTemplateDesignCard == null) {
        break missingId;
      }

      id = R.id.action_template_hot;
      TextView actionTemplateHot = ViewBindings.findChildViewById(rootView, id);
      if (actionTemplateHot == null) {
        break missingId;
      }

      id = R.id.action_template_hot_card;
      LinearLayout actionTemplateHotCard = ViewBindings.findChildViewById(rootView, id);
      if (actionTemplateHotCard == null) {
        break missingId;
      }

      id = R.id.action_template_more;
      TextView actionTemplateMore = ViewBindings.findChildViewById(rootView, id);
      if (actionTemplateMore == null) {
        break missingId;
      }

      id = R.id.action_template_selfie;
      TextView actionTemplateSelfie = ViewBindings.findChildViewById(rootView, id);
      if (actionTemplateSelfie == null) {
        break missingId;
      }

      id = R.id.action_template_selfie_card;
      LinearLayout actionTemplateSelfieCard = ViewBindings.findChildViewById(rootView, id);
      if (actionTemplateSelfieCard == null) {
        break missingId;
      }

      id = R.id.action_video_edit;
      ImageView actionVideoEdit = ViewBindings.findChildViewById(rootView, id);
      if (actionVideoEdit == null) {
        break missingId;
      }

      id = R.id.template_card_image_1;
      ImageView templateCardImage1 = ViewBindings.findChildViewById(rootView, id);
      if (templateCardImage1 == null) {
        break missingId;
      }

      id = R.id.template_card_image_2;
      ImageView templateCardImage2 = ViewBindings.findChildViewById(rootView, id);
      if (templateCardImage2 == null) {
        break missingId;
      }

      id = R.id.template_card_image_3;
      ImageView templateCardImage3 = ViewBindings.findChildViewById(rootView, id);
      if (templateCardImage3 == null) {
        break missingId;
      }

      id = R.id.template_card_image_4;
      ImageView templateCardImage4 = ViewBindings.findChildViewById(rootView, id);
      if (templateCardImage4 == null) {
        break missingId;
      }

      id = R.id.template_card_title_1;
      TextView templateCardTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (templateCardTitle1 == null) {
        break missingId;
      }

      id = R.id.template_card_title_2;
      TextView templateCardTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (templateCardTitle2 == null) {
        break missingId;
      }

      id = R.id.template_card_title_3;
      TextView templateCardTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (templateCardTitle3 == null) {
        break missingId;
      }

      id = R.id.template_card_title_4;
      TextView templateCardTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (templateCardTitle4 == null) {
        break missingId;
      }

      // This is the last check, so reaching the return below means every lookup succeeded.
      id = R.id.template_tab_indicator;
      View templateTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (templateTabIndicator == null) {
        break missingId;
      }

      // The cast is made only after all lookups pass. A tree whose top view is not a FrameLayout
      // gets through every check and then fails here with ClassCastException.
      return new FragmentDesignOneKeyBinding((FrameLayout) rootView, actionCollage, actionSticker,
          actionTemplateCoupleCard, actionTemplateDesignCard, actionTemplateHot,
          actionTemplateHotCard, actionTemplateMore, actionTemplateSelfie, actionTemplateSelfieCard,
          actionVideoEdit, templateCardImage1, templateCardImage2, templateCardImage3,
          templateCardImage4, templateCardTitle1, templateCardTitle2, templateCardTitle3,
          templateCardTitle4, templateTabIndicator);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName gives the
    // package:type/entry form, for example com.ixvofen.pelbeza:id/action_collage, and itself
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces at bind time, before any caller could read a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
