/*
 * Binds the fragment_design_pet_album_edit layout to typed references: two text inputs, three
 * numbered photo images, an add-photo image, a back image and a save text. inflate builds the tree
 * and hands it to bind, which checks each child by ID in declaration order and then constructs the
 * binding from them. A missing child ends bind with a NullPointerException naming the first absent
 * ID, so a returned binding has every field set.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvofen.pelbeza.R;

public final class FragmentDesignPetAlbumEditBinding implements ViewBinding {
  /**
   * Must be the layout's top-level FrameLayout, since bind casts to it after all lookups pass.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every view field is assigned once in the constructor from bind's lookups and refers into the
   * single tree this binding was built from.
   */
  @NonNull
  public final ImageView actionAlbumFormAddPhoto;

  @NonNull
  public final ImageView actionAlbumFormBack;

  @NonNull
  public final TextView actionAlbumFormSave;

  /**
   * Returned as EditText, so a view under this ID that is not an EditText fails bind with
   * ClassCastException at its lookup rather than later.
   */
  @NonNull
  public final EditText albumDescriptionInput;

  /**
   * The three photo images are separate lookups. Nothing here limits or indexes them beyond the
   * fixed numbering 1 to 3.
   */
  @NonNull
  public final ImageView albumFormPhoto1;

  @NonNull
  public final ImageView albumFormPhoto2;

  @NonNull
  public final ImageView albumFormPhoto3;

  @NonNull
  public final EditText albumNameInput;

  /**
   * Private, so every instance passes bind's null checks first. The argument order must match the
   * field order bind uses when it calls this.
   */
  private FragmentDesignPetAlbumEditBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView actionAlbumFormAddPhoto, @NonNull ImageView actionAlbumFormBack,
      @NonNull TextView actionAlbumFormSave, @NonNull EditText albumDescriptionInput,
      @NonNull ImageView albumFormPhoto1, @NonNull ImageView albumFormPhoto2,
      @NonNull ImageView albumFormPhoto3, @NonNull EditText albumNameInput) {
    this.rootView = rootView;
    this.actionAlbumFormAddPhoto = actionAlbumFormAddPhoto;
    this.actionAlbumFormBack = actionAlbumFormBack;
    this.actionAlbumFormSave = actionAlbumFormSave;
    this.albumDescriptionInput = albumDescriptionInput;
    this.albumFormPhoto1 = albumFormPhoto1;
    this.albumFormPhoto2 = albumFormPhoto2;
    this.albumFormPhoto3 = albumFormPhoto3;
    this.albumNameInput = albumNameInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Covariant override of ViewBinding.getRoot that hands back the FrameLayout without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentDesignPetAlbumEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignPetAlbumEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params be resolved, while false keeps inflate
    // returning the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_design_pet_album_edit, parent, false);
    // With the flag true the parent must be non-null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDesignPetAlbumEditBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is set before every lookup, so after a break it still holds the failed ID. A successful
    // run returns from inside the block and never reaches the throw.
    missingId: {
      // Order matters for reporting: if both album_form_photo_2 and album_name_input were absent,
      // the search stops at album_form_photo_2 and only it is named.
      id = R.id.action_album_form_add_photo;
      ImageView actionAlbumFormAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (actionAlbumFormAddPhoto == null) {
        break missingId;
      }

      id = R.id.action_album_form_back;
      ImageView actionAlbumFormBack = ViewBindings.findChildViewById(rootView, id);
      if (actionAlbumFormBack == null) {
        break missingId;
      }

      id = R.id.action_album_form_save;
      TextView actionAlbumFormSave = ViewBindings.findChildViewById(rootView, id);
      if (actionAlbumFormSave == null) {
        break missingId;
      }

      id = R.id.album_description_input;
      EditText albumDescriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (albumDescriptionInput == null) {
        break missingId;
      }

      id = R.id.album_form_photo_1;
      ImageView albumFormPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (albumFormPhoto1 == null) {
        break missingId;
      }

      id = R.id.album_form_photo_2;
      ImageView albumFormPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (albumFormPhoto2 == null) {
        break missingId;
      }

      id = R.id.album_form_photo_3;
      ImageView albumFormPhoto3 = ViewBindings.findChildViewById(rootView, id);
      if (albumFormPhoto3 == null) {
        break missingId;
      }

      // This is the final lookup, so getting past it means all of the views were found.
      id = R.id.album_name_input;
      EditText albumNameInput = ViewBindings.findChildViewById(rootView, id);
      if (albumNameInput == null) {
        break missingId;
      }

      // The cast to FrameLayout runs last, so a tree with a different root type clears every
      // lookup and then fails here with ClassCastException.
      return new FragmentDesignPetAlbumEditBinding((FrameLayout) rootView, actionAlbumFormAddPhoto,
          actionAlbumFormBack, actionAlbumFormSave, albumDescriptionInput, albumFormPhoto1,
          albumFormPhoto2, albumFormPhoto3, albumNameInput);
    }
    // Reached only by a break. getResourceName yields the package:type/entry form, for example
    // com.ixvofen.pelbeza:id/album_name_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
