/*
 * Wraps the pet card layout, a LinearLayout root with editable name, age and breed fields, their
 * row containers, an album TextView with its row, and a photo ImageView. inflate creates the tree
 * and hands it to bind, which resolves all eight children by id before building the object. Since
 * the constructor is private and called only from bind, every public field of an instance is
 * non-null.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvofen.pelbeza.R;

public final class ItemDesignPetCardBinding implements ViewBinding {
  /**
   * The layout root; each child field below was found as a descendant of this view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText petCardAge;

  /**
   * Row containers are exposed separately from the fields they hold, so a caller can act on a
   * whole row as well as on the field inside it.
   */
  @NonNull
  public final LinearLayout petCardAgeRow;

  @NonNull
  public final TextView petCardAlbum;

  @NonNull
  public final LinearLayout petCardAlbumRow;

  @NonNull
  public final EditText petCardBreed;

  @NonNull
  public final LinearLayout petCardBreedRow;

  @NonNull
  public final EditText petCardName;

  @NonNull
  public final ImageView petCardPhoto;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private ItemDesignPetCardBinding(@NonNull LinearLayout rootView, @NonNull EditText petCardAge,
      @NonNull LinearLayout petCardAgeRow, @NonNull TextView petCardAlbum,
      @NonNull LinearLayout petCardAlbumRow, @NonNull EditText petCardBreed,
      @NonNull LinearLayout petCardBreedRow, @NonNull EditText petCardName,
      @NonNull ImageView petCardPhoto) {
    this.rootView = rootView;
    this.petCardAge = petCardAge;
    this.petCardAgeRow = petCardAgeRow;
    this.petCardAlbum = petCardAlbum;
    this.petCardAlbumRow = petCardAlbumRow;
    this.petCardBreed = petCardBreed;
    this.petCardBreedRow = petCardBreedRow;
    this.petCardName = petCardName;
    this.petCardPhoto = petCardPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDesignPetCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignPetCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout root; parent, when non-null,
    // contributes layout params only.
    View root = inflater.inflate(R.layout.item_design_pet_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignPetCardBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by name.
    int id;
    // On the first null lookup the block is exited with id naming the missing view. The lookup
    // order runs from age to photo, so if both pet_card_breed and pet_card_name were missing, the
    // error would name pet_card_breed, the earlier of the two.
    missingId: {
      id = R.id.pet_card_age;
      EditText petCardAge = ViewBindings.findChildViewById(rootView, id);
      if (petCardAge == null) {
        break missingId;
      }

      id = R.id.pet_card_age_row;
      LinearLayout petCardAgeRow = ViewBindings.findChildViewById(rootView, id);
      if (petCardAgeRow == null) {
        break missingId;
      }

      id = R.id.pet_card_album;
      TextView petCardAlbum = ViewBindings.findChildViewById(rootView, id);
      if (petCardAlbum == null) {
        break missingId;
      }

      id = R.id.pet_card_album_row;
      LinearLayout petCardAlbumRow = ViewBindings.findChildViewById(rootView, id);
      if (petCardAlbumRow == null) {
        break missingId;
      }

      id = R.id.pet_card_breed;
      EditText petCardBreed = ViewBindings.findChildViewById(rootView, id);
      if (petCardBreed == null) {
        break missingId;
      }

      id = R.id.pet_card_breed_row;
      LinearLayout petCardBreedRow = ViewBindings.findChildViewById(rootView, id);
      if (petCardBreedRow == null) {
        break missingId;
      }

      id = R.id.pet_card_name;
      EditText petCardName = ViewBindings.findChildViewById(rootView, id);
      if (petCardName == null) {
        break missingId;
      }

      id = R.id.pet_card_photo;
      ImageView petCardPhoto = ViewBindings.findChildViewById(rootView, id);
      if (petCardPhoto == null) {
        break missingId;
      }

      // The root itself is never looked up by id, so this cast is what enforces its type; a
      // non-LinearLayout root throws ClassCastException.
      return new ItemDesignPetCardBinding((LinearLayout) rootView, petCardAge, petCardAgeRow,
          petCardAlbum, petCardAlbumRow, petCardBreed, petCardBreedRow, petCardName, petCardPhoto);
    }
    // Converts the failing id to its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
