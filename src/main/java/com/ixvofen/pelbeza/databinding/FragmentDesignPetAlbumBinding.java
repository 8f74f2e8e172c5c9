/*
 * Binds the fragment_design_pet_album layout to typed references: a back image, an add row, an
 * empty-state row and a RecyclerView list. inflate builds the tree and passes it to bind, which
 * finds each child by ID in declaration order and hands them to the private constructor. The first
 * missing child stops bind with a NullPointerException naming its ID, so no binding exists with a
 * null field.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvofen.pelbeza.R;

public final class FragmentDesignPetAlbumBinding implements ViewBinding {
  /**
   * Must be the layout's top-level FrameLayout, because bind casts to this type after the lookups
   * succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionAlbumAdd;

  @NonNull
  public final ImageView actionAlbumBack;

  @NonNull
  public final LinearLayout albumEmptyState;

  /**
   * Returned as a RecyclerView, so a view of another class under this ID fails bind with
   * ClassCastException at its lookup.
   */
  @NonNull
  public final RecyclerView petAlbumList;

  private FragmentDesignPetAlbumBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionAlbumAdd, @NonNull ImageView actionAlbumBack,
      @NonNull LinearLayout albumEmptyState, @NonNull RecyclerView petAlbumList) {
    this.rootView = rootView;
    this.actionAlbumAdd = actionAlbumAdd;
    this.actionAlbumBack = actionAlbumBack;
    this.albumEmptyState = albumEmptyState;
    this.petAlbumList = petAlbumList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDesignPetAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignPetAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag, so inflate returns the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_design_pet_album, parent, false);
    // A true flag with a null parent throws at addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDesignPetAlbumBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id keeps the last attempted ID, so the message after the block names exactly the lookup that
    // broke out.
    missingId: {
      id = R.id.action_album_add;
      LinearLayout actionAlbumAdd = ViewBindings.findChildViewById(rootView, id);
      if (actionAlbumAdd == null) {
        break missingId;
      }

      id = R.id.action_album_back;
      ImageView actionAlbumBack = ViewBindings.findChildViewById(rootView, id);
      if (actionAlbumBack == null) {
        break missingId;
      }

      id = R.id.album_empty_state;
      LinearLayout albumEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (albumEmptyState == null) {
        break missingId;
      }

      // If only pet_album_list were missing, the three earlier lookups would pass and the message
      // would name com.ixvofen.pelbeza:id/pet_album_list.
      id = R.id.pet_album_list;
      RecyclerView petAlbumList = ViewBindings.findChildViewById(rootView, id);
      if (petAlbumList == null) {
        break missingId;
      }

      // The cast to FrameLayout happens after all lookups, so a wrong root type is reported by
      // ClassCastException rather than by the missing-ID message.
      return new FragmentDesignPetAlbumBinding((FrameLayout) rootView, actionAlbumAdd,
          actionAlbumBack, albumEmptyState, petAlbumList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
