/*
 * Wraps a layout made of a single ImageView, with no child views to look up. inflate builds that
 * view, optionally adds it to a parent, and passes it to bind, which checks it and casts it to
 * ImageView for getRoot.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvofen.pelbeza.R;

public final class ItemDesignPetAlbumPhotoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemDesignPetAlbumPhotoBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDesignPetAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDesignPetAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the ImageView itself; adding it to the parent,
    // when asked, happens on the next line.
    View root = inflater.inflate(R.layout.item_design_pet_album_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDesignPetAlbumPhotoBinding bind(@NonNull View rootView) {
    // Guards the null case explicitly with a "rootView" message before the cast below would
    // dereference nothing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the supplied view is not an ImageView, since this layout's
    // whole content is that one view.
    return new ItemDesignPetAlbumPhotoBinding((ImageView) rootView);
  }
}
