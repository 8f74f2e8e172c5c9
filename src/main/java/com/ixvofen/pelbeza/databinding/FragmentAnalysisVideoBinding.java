/*
 * Looks up the back ImageView, the save TextView and the VideoPlayerTrackView by id inside a
 * FrameLayout root and keeps them in final fields. The inflate overloads inflate the layout
 * without attaching it, optionally add it to the parent, and then call bind.
 */
package com.ixvofen.pelbeza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.player.lib.view.VideoPlayerTrackView;
import com.ixvofen.pelbeza.R;

public final class FragmentAnalysisVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView analysisBack;

  @NonNull
  public final TextView analysisSave;

  @NonNull
  public final VideoPlayerTrackView analysisVideo;

  private FragmentAnalysisVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView analysisBack, @NonNull TextView analysisSave,
      @NonNull VideoPlayerTrackView analysisVideo) {
    this.rootView = rootView;
    this.analysisBack = analysisBack;
    this.analysisSave = analysisSave;
    this.analysisVideo = analysisVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAnalysisVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAnalysisVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is what bind has to receive; the later addView attaches it when asked.
    View root = inflater.inflate(R.layout.fragment_analysis_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAnalysisVideoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that fails breaks out of this block with id still holding the view that was
    // missing, so the exception names the exact resource.
    missingId: {
      id = R.id.analysis_back;
      ImageView analysisBack = ViewBindings.findChildViewById(rootView, id);
      if (analysisBack == null) {
        break missingId;
      }

      id = R.id.analysis_save;
      TextView analysisSave = ViewBindings.findChildViewById(rootView, id);
      if (analysisSave == null) {
        break missingId;
      }

      id = R.id.analysis_video;
      VideoPlayerTrackView analysisVideo = ViewBindings.findChildViewById(rootView, id);
      if (analysisVideo == null) {
        break missingId;
      }

      return new FragmentAnalysisVideoBinding((FrameLayout) rootView, analysisBack, analysisSave,
          analysisVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its readable resource name for the error message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
