/*
 * View binding for item_pose, whose root LinearLayout holds one ImageView with id pose_item_image.
 * bind looks up that child and throws a NullPointerException naming the resource when it is
 * absent. It has no variables and no rebinding, only references to the inflated views.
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

public final class ItemPoseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView poseItemImage;

  private ItemPoseBinding(@NonNull LinearLayout rootView, @NonNull ImageView poseItemImage) {
    this.rootView = rootView;
    this.poseItemImage = poseItemImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then adds the root itself. Passing parent still lets the
    // root's XML layout params be built for that parent.
    View root = inflater.inflate(R.layout.item_pose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoseBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets the success path return early. Breaking out leads to the shared
    // error, with id still holding the id that was searched for.
    missingId: {
      id = R.id.pose_item_image;
      ImageView poseItemImage = ViewBindings.findChildViewById(rootView, id);
      if (poseItemImage == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException.
      return new ItemPoseBinding((LinearLayout) rootView, poseItemImage);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
