/*
 * Binds the sticker-center layout's views by id and keeps them in final fields. Both inflate
 * overloads hand the inflated root to bind. bind looks up each required child in turn. The first
 * id that is not found ends the lookup and becomes a NullPointerException naming that resource. So
 * a binding object only exists when all six views are present.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvofen.pelbeza.R;

/**
 * Holds the views of fragment_refine_sticker_center: the home part (recommended stickers and the
 * category grid) and the sticker list of one category.
 */
public final class FragmentRefineStickerCenterBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View refineCenterBack;

    @NonNull
    public final TextView refineCenterTitle;

    @NonNull
    public final View refineCenterHome;

    @NonNull
    public final RecyclerView refineCenterRandom;

    @NonNull
    public final RecyclerView refineCenterCategories;

    @NonNull
    public final RecyclerView refineCenterStickerList;

    private FragmentRefineStickerCenterBinding(@NonNull View rootView,
            @NonNull View refineCenterBack,
            @NonNull TextView refineCenterTitle,
            @NonNull View refineCenterHome,
            @NonNull RecyclerView refineCenterRandom,
            @NonNull RecyclerView refineCenterCategories,
            @NonNull RecyclerView refineCenterStickerList) {
        this.rootView = rootView;
        this.refineCenterBack = refineCenterBack;
        this.refineCenterTitle = refineCenterTitle;
        this.refineCenterHome = refineCenterHome;
        this.refineCenterRandom = refineCenterRandom;
        this.refineCenterCategories = refineCenterCategories;
        this.refineCenterStickerList = refineCenterStickerList;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is the layout's own top view, even when inflate attached it to a parent.
        return rootView;
    }

    @NonNull
    public static FragmentRefineStickerCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRefineStickerCenterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and attaches by hand afterwards. LayoutInflater returns
        // the parent rather than the layout when it attaches, and bind needs the layout's own
        // root. The parent's layout params are still applied when a parent is given.
        View root = inflater.inflate(R.layout.fragment_refine_sticker_center, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRefineStickerCenterBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id of the
        // view that is missing, so the code after the block can name it.
        missingId: {
            id = R.id.refine_center_back;
            View refineCenterBack = ViewBindings.findChildViewById(rootView, id);
            if (refineCenterBack == null) {
                break missingId;
            }

            id = R.id.refine_center_title;
            TextView refineCenterTitle = ViewBindings.findChildViewById(rootView, id);
            if (refineCenterTitle == null) {
                break missingId;
            }

            id = R.id.refine_center_home;
            View refineCenterHome = ViewBindings.findChildViewById(rootView, id);
            if (refineCenterHome == null) {
                break missingId;
            }

            id = R.id.refine_center_random;
            RecyclerView refineCenterRandom = ViewBindings.findChildViewById(rootView, id);
            if (refineCenterRandom == null) {
                break missingId;
            }

            id = R.id.refine_center_categories;
            RecyclerView refineCenterCategories = ViewBindings.findChildViewById(rootView, id);
            if (refineCenterCategories == null) {
                break missingId;
            }

            id = R.id.refine_center_sticker_list;
            RecyclerView refineCenterStickerList = ViewBindings.findChildViewById(rootView, id);
            if (refineCenterStickerList == null) {
                break missingId;
            }

            return new FragmentRefineStickerCenterBinding(rootView, refineCenterBack, refineCenterTitle, refineCenterHome, refineCenterRandom, refineCenterCategories, refineCenterStickerList);
        }
        // getResourceName gives the full "package:type/entry" name, which goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
