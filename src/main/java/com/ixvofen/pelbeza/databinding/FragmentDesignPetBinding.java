/*
 * Wraps the views of the fragment_design_pet layout in typed fields. inflate parses the layout and
 * hands its root to bind. bind looks up an ImageView and a RecyclerView by id and pairs them with
 * the FrameLayout root. Callers reach the views through the public final fields and the root
 * through getRoot, and those references never change after construction.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvofen.pelbeza.R;

public final class FragmentDesignPetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView actionPetAlbum;

  @NonNull
  public final RecyclerView petCardList;

  private FragmentDesignPetBinding(@NonNull FrameLayout rootView, @NonNull ImageView actionPetAlbum,
      @NonNull RecyclerView petCardList) {
    this.rootView = rootView;
    this.actionPetAlbum = actionPetAlbum;
    this.petCardList = petCardList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDesignPetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignPetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so that attachment is done below with addView, while the parent
    // still supplies layout params; when attachToParent is true the parent must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_design_pet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDesignPetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so after a break id names the first view that was not
    // found; the views are checked in the order action_pet_album, then pet_card_list.
    missingId: {
      id = R.id.action_pet_album;
      ImageView actionPetAlbum = ViewBindings.findChildViewById(rootView, id);
      if (actionPetAlbum == null) {
        break missingId;
      }

      id = R.id.pet_card_list;
      RecyclerView petCardList = ViewBindings.findChildViewById(rootView, id);
      if (petCardList == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentDesignPetBinding((FrameLayout) rootView, actionPetAlbum, petCardList);
    }
    // The id is turned into its resource name so the message names the layout entry, e.g.
    // pet_card_list when only the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
