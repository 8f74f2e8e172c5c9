/*
 * Holds direct references to the twenty-one id'd views of the sticker editing layout, whose root
 * is a FrameLayout, so callers reach them as fields instead of searching the view tree. Both
 * inflate overloads end in bind, the only caller of the private constructor. bind looks up each
 * view in a fixed order and either returns a binding with every field filled or throws. An
 * instance holds no other state and its fields never change after construction.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.xiaopo.flying.sticker.StickerView;
import com.ixvofen.pelbeza.R;

public final class FragmentStickerCenterEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView stickerEditAdd;

  @NonNull
  public final ImageButton stickerEditBack;

  @NonNull
  public final ImageView stickerEditBackground;

  @NonNull
  public final LinearLayout stickerEditBottom;

  @NonNull
  public final ImageView stickerEditCollapse;

  @NonNull
  public final LinearLayout stickerEditContent;

  @NonNull
  public final TextView stickerEditCopy;

  @NonNull
  public final TextView stickerEditDelete;

  @NonNull
  public final RelativeLayout stickerEditHeader;

  @NonNull
  public final RecyclerView stickerEditItems;

  @NonNull
  public final TextView stickerEditLayer;

  @NonNull
  public final TextView stickerEditLayerBottom;

  @NonNull
  public final TextView stickerEditLayerDown;

  @NonNull
  public final LinearLayout stickerEditLayerPanel;

  @NonNull
  public final TextView stickerEditLayerTop;

  @NonNull
  public final TextView stickerEditLayerUp;

  @NonNull
  public final LinearLayout stickerEditMenu;

  @NonNull
  public final TextView stickerEditMirror;

  @NonNull
  public final ImageButton stickerEditSave;

  @NonNull
  public final RecyclerView stickerEditTypes;

  /**
   * A view of another class under this id makes bind fail with a ClassCastException at its lookup,
   * not with the missing-view error.
   */
  @NonNull
  public final StickerView stickerEditView;

  private FragmentStickerCenterEditBinding(@NonNull FrameLayout rootView,
      @NonNull TextView stickerEditAdd, @NonNull ImageButton stickerEditBack,
      @NonNull ImageView stickerEditBackground, @NonNull LinearLayout stickerEditBottom,
      @NonNull ImageView stickerEditCollapse, @NonNull LinearLayout stickerEditContent,
      @NonNull TextView stickerEditCopy, @NonNull TextView stickerEditDelete,
      @NonNull RelativeLayout stickerEditHeader, @NonNull RecyclerView stickerEditItems,
      @NonNull TextView stickerEditLayer, @NonNull TextView stickerEditLayerBottom,
      @NonNull TextView stickerEditLayerDown, @NonNull LinearLayout stickerEditLayerPanel,
      @NonNull TextView stickerEditLayerTop, @NonNull TextView stickerEditLayerUp,
      @NonNull LinearLayout stickerEditMenu, @NonNull TextView stickerEditMirror,
      @NonNull ImageButton stickerEditSave, @NonNull RecyclerView stickerEditTypes,
      @NonNull StickerView stickerEditView) {
    this.rootView = rootView;
    this.stickerEditAdd = stickerEditAdd;
    this.stickerEditBack = stickerEditBack;
    this.stickerEditBackground = stickerEditBackground;
    this.stickerEditBottom = stickerEditBottom;
    this.stickerEditCollapse = stickerEditCollapse;
    this.stickerEditContent = stickerEditContent;
    this.stickerEditCopy = stickerEditCopy;
    this.stickerEditDelete = stickerEditDelete;
    this.stickerEditHeader = stickerEditHeader;
    this.stickerEditItems = stickerEditItems;
    this.stickerEditLayer = stickerEditLayer;
    this.stickerEditLayerBottom = stickerEditLayerBottom;
    this.stickerEditLayerDown = stickerEditLayerDown;
    this.stickerEditLayerPanel = stickerEditLayerPanel;
    this.stickerEditLayerTop = stickerEditLayerTop;
    this.stickerEditLayerUp = stickerEditLayerUp;
    this.stickerEditMenu = stickerEditMenu;
    this.stickerEditMirror = stickerEditMirror;
    this.stickerEditSave = stickerEditSave;
    this.stickerEditTypes = stickerEditTypes;
    this.stickerEditView = stickerEditView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerCenterEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root comes back detached and without layout params from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerCenterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params while the
    // attach waits for the next step. parent must be non-null whenever attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_sticker_center_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerCenterEditBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still holding that view's id. Only the return
    // at the end of the block avoids the throw below.
    missingId: {
      // Lookups search rootView's descendants in field order, so the first absent view is the one
      // reported. For example, if sticker_edit_add is found but sticker_edit_back is not, the
      // error names sticker_edit_back and nothing after it is checked.
      id = R.id.sticker_edit_add;
      TextView stickerEditAdd = ViewBindings.findChildViewById(rootView, id);
      if (stickerEditAdd == null) {
        break missingId;
      }

      id = R.id.sticker_edit_back;
      ImageButton stickerEditBack = ViewBindings.findChildViewById(rootView, id);
      if (stickerEditBack == null) {
        break missingId;
      }

      id = R.id.sticker_edit_background;
      ImageView stickerEditBackground = ViewBindings.findChildViewById(rootView, id);
      if (stickerEditBackground == null) {
        break missingId;
      }

      id = R.id.sticker_edit_bottom;
      LinearLayout stickerEditBottom = ViewBindings.findChildViewById(rootView, id);
      if (stickerEditBottom == null) {
        break missingId;
      }

      id = R.id.sticker_edit_collapse;
      ImageView stickerEditCollapse = ViewBindings.findChildViewById(rootView, id);
      if (stickerEditCollapse == null) {
        break missingId;
      }

      id = R.id.sticker_edit_content;
      LinearLayout stickerEditContent = ViewBindings.findChildViewById(rootView, id);
      if (stickerEditContent == null) {
        break missingId;
      }

      id = R.id.sticker_edit_copy;
      TextView stickerEditCopy = ViewBindings.findChildViewById(rootView, id);
      if (stickerEditCopy == null) {
        break missingId;
      }

      id = R.id.sticker_edit_delete;
      TextView stickerEditDelete = ViewBindings.findChildViewById(rootView, id);
      if (stickerEditDelete == null) {
        break missingId;
      }

      id = R.id.sticker_edit_header;
      RelativeLayout stickerEditHeader = ViewBindings.findChildViewById(rootView, id);
      if (stickerEditHeader == null) {
        break missingId;
      }

      // Each local's type is also a cast target, so a view of the wrong class under this id throws
      // at this assignment.
      id = R.id.sticker_edit_items;
      RecyclerView stickerEditItems = ViewBindings.findChildViewById(rootView, id);
      if (stickerEditItems == null) {
        break missingId;
      }

      id = R.id.sticker_edit_layer;
      TextView stickerEditLayer = ViewBindings.findChildViewById(rootView, id);
      if (stickerEditLayer == null) {
        break missingId;
      }

      id = R.id.sticker_edit_layer_bottom;
      TextView stickerEditLayerBottom = ViewBindings.findChildViewById(rootView, id);
      if (stickerEditLayerBottom == null) {
        break missingId;
      }

      id = R.id.sticker_edit_layer_down;
      TextView stickerEditLayerDown = ViewBindings.findChildViewById(rootView, id);
      if (stickerEditLayerDown == null) {
        break missingId;
      }

      id = R.id.sticker_edit_layer_panel;
      LinearLayout stickerEditLayerPanel = ViewBindings.findChildViewById(rootView, id);
      if (stickerEditLayerPanel == null) {
        break missingId;
      }

      id = R.id.sticker_edit_layer_top;
      TextView stickerEditLayerTop = ViewBindings.findChildViewById(rootView, id);
      if (stickerEditLayerTop == null) {
        break missingId;
      }

      id = R.id.sticker_edit_layer_up;
      TextView stickerEditLayerUp = ViewBindings.findChildViewById(rootView, id);
      if (stickerEditLayerUp == null) {
        break missingId;
      }

      id = R.id.sticker_edit_menu;
      LinearLayout stickerEditMenu = ViewBindings.findChildViewById(rootView, id);
      if (stickerEditMenu == null) {
        break missingId;
      }

      id = R.id.sticker_edit_mirror;
      TextView stickerEditMirror = ViewBindings.findChildViewById(rootView, id);
      if (stickerEditMirror == null) {
        break missingId;
      }

      id = R.id.sticker_edit_save;
      ImageButton stickerEditSave = ViewBindings.findChildViewById(rootView, id);
      if (stickerEditSave == null) {
        break missingId;
      }

      id = R.id.sticker_edit_types;
      RecyclerView stickerEditTypes = ViewBindings.findChildViewById(rootView, id);
      if (stickerEditTypes == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all twenty-one views were found.
      id = R.id.sticker_edit_view;
      StickerView stickerEditView = ViewBindings.findChildViewById(rootView, id);
      if (stickerEditView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other type fails here even after every
      // child was found.
      return new FragmentStickerCenterEditBinding((FrameLayout) rootView, stickerEditAdd,
          stickerEditBack, stickerEditBackground, stickerEditBottom, stickerEditCollapse,
          stickerEditContent, stickerEditCopy, stickerEditDelete, stickerEditHeader,
          stickerEditItems, stickerEditLayer, stickerEditLayerBottom, stickerEditLayerDown,
          stickerEditLayerPanel, stickerEditLayerTop, stickerEditLayerUp, stickerEditMenu,
          stickerEditMirror, stickerEditSave, stickerEditTypes, stickerEditView);
    }
    // Turns the numeric id left by the break into its resource name so the message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
