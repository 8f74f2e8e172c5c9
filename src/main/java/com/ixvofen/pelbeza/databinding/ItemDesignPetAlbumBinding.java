/*
 * Wraps the pet album item layout, whose root is a LinearLayout, and exposes eight of its child
 * views as final fields: three images and edit and delete icons as ImageViews, plus name, date and
 * description TextViews. Callers go through inflate, which builds the view tree, or straight to
 * bind, which looks up each required child. bind is the only path to the private constructor, so a
 * binding object exists only once every child view has been found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvofen.pelbeza.R;

public final class ItemDesignPetAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView petAlbumCover;

  @NonNull
  public final ImageView petAlbumCover2;

  @NonNull
  public final ImageView petAlbumCover3;

  @NonNull
  public final TextView petAlbumDate;

  @NonNull
  public final ImageView petAlbumDelete;

  @NonNull
  public final TextView petAlbumDescription;

  @NonNull
  public final ImageView petAlbumEdit;

  @NonNull
  public final TextView petAlbumName;

  /**
   * Private so that instances come only from bind, after every lookup has returned a non-null
   * view.
   */
  private ItemDesignPetAlbumBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView petAlbumCover, @NonNull ImageView petAlbumCover2,
      @NonNull ImageView petAlbumCover3, @NonNull TextView petAlbumDate,
      @NonNull ImageView petAlbumDelete, @NonNull TextView petAlbumDescription,
      @NonNull ImageView petAlbumEdit, @NonNull TextView petAlbumName) {
    this.rootView = rootView;
    this.petAlbumCover = petAlbumCover;
    this.petAlbumCover2 = petAlbumCover2;
    this.petAlbumCover3 = petAlbumCover3;
    this.petAlbumDate = petAlbumDate;
    this.petAlbumDelete = petAlbumDelete;
    this.petAlbumDescription = petAlbumDescription;
    this.petAlbumEdit = petAlbumEdit;
    this.petAlbumName = petAlbumName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDesignPetAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignPetAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and parent only supplies layout params; attaching is done
    // by hand below so that bind receives the layout's own root view and not the parent.
    View root = inflater.inflate(R.layout.item_design_pet_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignPetAlbumBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // Labeled block: the first lookup that returns null breaks out while id still holds that
    // view's id. For example, if pet_album_date is absent, the three cover lookups succeed, the
    // break happens with id equal to R.id.pet_album_date, and the exception names that id.
    missingId: {
      id = R.id.pet_album_cover;
      ImageView petAlbumCover = ViewBindings.findChildViewById(rootView, id);
      if (petAlbumCover == null) {
        break missingId;
      }

      id = R.id.pet_album_cover_2;
      ImageView petAlbumCover2 = ViewBindings.findChildViewById(rootView, id);
      if (petAlbumCover2 == null) {
        break missingId;
      }

      id = R.id.pet_album_cover_3;
      ImageView petAlbumCover3 = ViewBindings.findChildViewById(rootView, id);
      if (petAlbumCover3 == null) {
        break missingId;
      }

      id = R.id.pet_album_date;
      TextView petAlbumDate = ViewBindings.findChildViewById(rootView, id);
      if (petAlbumDate == null) {
        break missingId;
      }

      id = R.id.pet_album_delete;
      ImageView petAlbumDelete = ViewBindings.findChildViewById(rootView, id);
      if (petAlbumDelete == null) {
        break missingId;
      }

      id = R.id.pet_album_description;
      TextView petAlbumDescription = ViewBindings.findChildViewById(rootView, id);
      if (petAlbumDescription == null) {
        break missingId;
      }

      id = R.id.pet_album_edit;
      ImageView petAlbumEdit = ViewBindings.findChildViewById(rootView, id);
      if (petAlbumEdit == null) {
        break missingId;
      }

      id = R.id.pet_album_name;
      TextView petAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (petAlbumName == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout, because the lookups search only its descendants and never
      // check the root's own type.
      return new ItemDesignPetAlbumBinding((LinearLayout) rootView, petAlbumCover, petAlbumCover2,
          petAlbumCover3, petAlbumDate, petAlbumDelete, petAlbumDescription, petAlbumEdit,
          petAlbumName);
    }
    // Turns the numeric id into its resource name, so that the message reads as a resource name
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
