/*
 * Binds the views of layout_design_nav: a FrameLayout root holding a camera image and four nav
 * entries (home, mine, one key, pet), each made of a LinearLayout, an icon and a label. Both
 * inflate overloads build the view tree and pass it to bind. bind looks up all thirteen children
 * by id and calls the private constructor only after every lookup succeeds, so a binding instance
 * always holds every view non-null. A layout lacking any of the ids fails in bind with an
 * exception naming the first missing id.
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

/**
 * Holds direct references to the nav views so callers need no repeated findViewById lookups; every
 * field is final and set once in the constructor.
 */
public final class LayoutDesignNavBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView navCamera;

  @NonNull
  public final LinearLayout navHome;

  @NonNull
  public final ImageView navHomeIcon;

  @NonNull
  public final TextView navHomeLabel;

  @NonNull
  public final LinearLayout navMine;

  @NonNull
  public final ImageView navMineIcon;

  @NonNull
  public final TextView navMineLabel;

  @NonNull
  public final LinearLayout navOneKey;

  @NonNull
  public final ImageView navOneKeyIcon;

  @NonNull
  public final TextView navOneKeyLabel;

  @NonNull
  public final LinearLayout navPet;

  @NonNull
  public final ImageView navPetIcon;

  @NonNull
  public final TextView navPetLabel;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private LayoutDesignNavBinding(@NonNull FrameLayout rootView, @NonNull ImageView navCamera,
      @NonNull LinearLayout navHome, @NonNull ImageView navHomeIcon, @NonNull TextView navHomeLabel,
      @NonNull LinearLayout navMine, @NonNull ImageView navMineIcon, @NonNull TextView navMineLabel,
      @NonNull LinearLayout navOneKey, @NonNull ImageView navOneKeyIcon,
      @NonNull TextView navOneKeyLabel, @NonNull LinearLayout navPet, @NonNull ImageView navPetIcon,
      @NonNull TextView navPetLabel) {
    this.rootView = rootView;
    this.navCamera = navCamera;
    this.navHome = navHome;
    this.navHomeIcon = navHomeIcon;
    this.navHomeLabel = navHomeLabel;
    this.navMine = navMine;
    this.navMineIcon = navMineIcon;
    this.navMineLabel = navMineLabel;
    this.navOneKey = navOneKey;
    this.navOneKeyIcon = navOneKeyIcon;
    this.navOneKeyLabel = navOneKeyLabel;
    this.navPet = navPet;
    this.navPetIcon = navPetIcon;
    this.navPetLabel = navPetLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDesignNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDesignNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params that fit that container, but always passes
    // false for attaching. Attaching is done below with addView, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_design_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDesignNavBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order. For example, if nav_camera exists but nav_home does not, the
      // block exits at the second check and the exception names nav_home.
      id = R.id.nav_camera;
      ImageView navCamera = ViewBindings.findChildViewById(rootView, id);
      if (navCamera == null) {
        break missingId;
      }

      id = R.id.nav_home;
      LinearLayout navHome = ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.nav_home_icon;
      ImageView navHomeIcon = ViewBindings.findChildViewById(rootView, id);
      if (navHomeIcon == null) {
        break missingId;
      }

      id = R.id.nav_home_label;
      TextView navHomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (navHomeLabel == null) {
        break missingId;
      }

      id = R.id.nav_mine;
      LinearLayout navMine = ViewBindings.findChildViewById(rootView, id);
      if (navMine == null) {
        break missingId;
      }

      id = R.id.nav_mine_icon;
      ImageView navMineIcon = ViewBindings.findChildViewById(rootView, id);
      if (navMineIcon == null) {
        break missingId;
      }

      id = R.id.nav_mine_label;
      TextView navMineLabel = ViewBindings.findChildViewById(rootView, id);
      if (navMineLabel == null) {
        break missingId;
      }

      id = R.id.nav_one_key;
      LinearLayout navOneKey = ViewBindings.findChildViewById(rootView, id);
      if (navOneKey == null) {
        break missingId;
      }

      id = R.id.nav_one_key_icon;
      ImageView navOneKeyIcon = ViewBindings.findChildViewById(rootView, id);
      if (navOneKeyIcon == null) {
        break missingId;
      }

      id = R.id.nav_one_key_label;
      TextView navOneKeyLabel = ViewBindings.findChildViewById(rootView, id);
      if (navOneKeyLabel == null) {
        break missingId;
      }

      id = R.id.nav_pet;
      LinearLayout navPet = ViewBindings.findChildViewById(rootView, id);
      if (navPet == null) {
        break missingId;
      }

      id = R.id.nav_pet_icon;
      ImageView navPetIcon = ViewBindings.findChildViewById(rootView, id);
      if (navPetIcon == null) {
        break missingId;
      }

      id = R.id.nav_pet_label;
      TextView navPetLabel = ViewBindings.findChildViewById(rootView, id);
      if (navPetLabel == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new LayoutDesignNavBinding((FrameLayout) rootView, navCamera, navHome, navHomeIcon,
          navHomeLabel, navMine, navMineIcon, navMineLabel, navOneKey, navOneKeyIcon,
          navOneKeyLabel, navPet, navPetIcon, navPetLabel);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so the
    // failing view can be found in the layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a
    // half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
