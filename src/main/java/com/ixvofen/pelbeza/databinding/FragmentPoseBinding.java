/*
 * Binds the fragment_pose layout, whose root is a LinearLayout, to three required children found
 * by ID. The inflate overloads build the view tree and hand it to bind. bind checks the children
 * in order and throws a NullPointerException naming the first ID it cannot find.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvofen.pelbeza.R;

public final class FragmentPoseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView poseBack;

    @NonNull
    public final RecyclerView poseList;

    @NonNull
    public final LinearLayout poseTabs;

    private FragmentPoseBinding(@NonNull LinearLayout rootView, @NonNull ImageView poseBack,
            @NonNull RecyclerView poseList, @NonNull LinearLayout poseTabs) {
        this.rootView = rootView;
        this.poseBack = poseBack;
        this.poseList = poseList;
        this.poseTabs = poseTabs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPoseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root's layout parameters are not
        // resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPoseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the root by hand, so the binding's root is the
        // inflated view and not the parent. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_pose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPoseBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID before searching, so after a break, id holds the ID of the
        // view that was not found.
        missingId: {
            id = R.id.pose_back;
            ImageView poseBack = ViewBindings.findChildViewById(rootView, id);
            if (poseBack == null) {
                break missingId;
            }

            id = R.id.pose_list;
            RecyclerView poseList = ViewBindings.findChildViewById(rootView, id);
            if (poseList == null) {
                break missingId;
            }

            id = R.id.pose_tabs;
            LinearLayout poseTabs = ViewBindings.findChildViewById(rootView, id);
            if (poseTabs == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new FragmentPoseBinding((LinearLayout) rootView, poseBack, poseList, poseTabs);
        }
        // Turns the numeric ID into its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
