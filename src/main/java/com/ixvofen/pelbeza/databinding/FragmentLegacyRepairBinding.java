/*
 * Holds direct references to the legacy repair layout's root and its two required child views,
 * which are found by id when the layout is inflated or bound.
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

public final class FragmentLegacyRepairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView repairBack;

  @NonNull
  public final TextView repairSelect;

  private FragmentLegacyRepairBinding(@NonNull LinearLayout rootView, @NonNull ImageView repairBack,
      @NonNull TextView repairSelect) {
    this.rootView = rootView;
    this.repairBack = repairBack;
    this.repairSelect = repairSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegacyRepairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegacyRepairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters, then adds the
    // view itself when asked; attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_legacy_repair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegacyRepairBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block leaves id holding the last lookup, so when a view is missing the error
    // names that id; repair_back is checked before repair_select.
    missingId: {
      id = R.id.repair_back;
      ImageView repairBack = ViewBindings.findChildViewById(rootView, id);
      if (repairBack == null) {
        break missingId;
      }

      id = R.id.repair_select;
      TextView repairSelect = ViewBindings.findChildViewById(rootView, id);
      if (repairSelect == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new FragmentLegacyRepairBinding((LinearLayout) rootView, repairBack, repairSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
