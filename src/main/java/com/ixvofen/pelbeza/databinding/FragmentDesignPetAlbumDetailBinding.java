/*
 * Binds the fragment_design_pet_album_detail layout, whose root is a LinearLayout, to a back
 * image, title and description texts and a photo RecyclerView. inflate builds the tree and passes
 * it to bind, which resolves each child by ID in declaration order. If all are present, bind gives
 * them to the private constructor; otherwise the first missing ID ends bind with a
 * NullPointerException. Callers therefore either get a binding with every field set or no binding
 * at all.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvofen.pelbeza.R;

public final class FragmentDesignPetAlbumDetailBinding implements ViewBinding {
  /**
   * A LinearLayout, unlike the FrameLayout roots of the other screens here, so bind's cast and
   * getRoot both depend on the layout's top view staying a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView actionAlbumDetailBack;

  @NonNull
  public final TextView albumDetailDescription;

  @NonNull
  public final RecyclerView albumDetailPhotos;

  @NonNull
  public final TextView albumDetailTitle;

  private FragmentDesignPetAlbumDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView actionAlbumDetailBack, @NonNull TextView albumDetailDescription,
      @NonNull RecyclerView albumDetailPhotos, @NonNull TextView albumDetailTitle) {
    this.rootView = rootView;
    this.actionAlbumDetailBack = actionAlbumDetailBack;
    this.albumDetailDescription = albumDetailDescription;
    this.albumDetailPhotos = albumDetailPhotos;
    this.albumDetailTitle = albumDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Covariant override, so callers get the LinearLayout directly without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentDesignPetAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignPetAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps root as the layout's top view, which is what bind needs
    // to search and cast.
    View root = inflater.inflate(R.layout.fragment_design_pet_album_detail, parent, false);
    // A true flag requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDesignPetAlbumDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each lookup first records its ID in id, so the failure path below reports the view that
    // broke out of the block.
    missingId: {
      id = R.id.action_album_detail_back;
      ImageView actionAlbumDetailBack = ViewBindings.findChildViewById(rootView, id);
      if (actionAlbumDetailBack == null) {
        break missingId;
      }

      id = R.id.album_detail_description;
      TextView albumDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (albumDetailDescription == null) {
        break missingId;
      }

      // For example, if album_detail_photos were absent, the two earlier lookups succeed, id holds
      // this ID, and the message names com.ixvofen.pelbeza:id/album_detail_photos;
      // album_detail_title is never checked.
      id = R.id.album_detail_photos;
      RecyclerView albumDetailPhotos = ViewBindings.findChildViewById(rootView, id);
      if (albumDetailPhotos == null) {
        break missingId;
      }

      id = R.id.album_detail_title;
      TextView albumDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (albumDetailTitle == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a tree whose root is not a LinearLayout passes them
      // and then fails here with ClassCastException.
      return new FragmentDesignPetAlbumDetailBinding((LinearLayout) rootView, actionAlbumDetailBack,
          albumDetailDescription, albumDetailPhotos, albumDetailTitle);
    }
    // getResourceName turns the int ID into its package:type/entry name. It throws
    // Resources.NotFoundException instead if the ID is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
