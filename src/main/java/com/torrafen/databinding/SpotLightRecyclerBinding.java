/*
 * Binds the spot_light_recycler layout, under a ConstraintLayout root, to typed fields: a
 * description text, a bold header, two ImageViews and a plain view. inflate creates the tree and
 * passes its root to bind. bind searches each ID in turn and constructs the binding only when all
 * five are found; otherwise it throws a NullPointerException naming the first missing one.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class SpotLightRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TorraFenTextView description;

  /**
   * Looked up by header_title, and playButton likewise by play_button, unlike the camel-case IDs
   * used for the other fields.
   */
  @NonNull
  public final TorraFenBoldTextView headerTitle;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final View view13;

  private SpotLightRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorraFenTextView description, @NonNull TorraFenBoldTextView headerTitle,
      @NonNull ImageView imageViewBanner, @NonNull ImageView playButton, @NonNull View view13) {
    this.rootView = rootView;
    this.description = description;
    this.headerTitle = headerTitle;
    this.imageViewBanner = imageViewBanner;
    this.playButton = playButton;
    this.view13 = view13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpotLightRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpotLightRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this layout's root rather than the parent, which is what
    // bind needs for its cast. Attaching with a null parent fails at addView.
    View root = inflater.inflate(AppResources.layout.spot_light_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpotLightRecyclerBinding bind(@NonNull View rootView) {
    // Updated before every lookup. For example, if description and header_title resolve but
    // imageViewBanner does not, it still holds imageViewBanner's ID when the block breaks.
    int id;
    missingId: {
      id = AppResources.id.description;
      TorraFenTextView description =
          (TorraFenTextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = AppResources.id.header_title;
      TorraFenBoldTextView headerTitle =
          (TorraFenBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = AppResources.id.imageViewBanner;
      ImageView imageViewBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBanner == null) {
        break missingId;
      }

      id = AppResources.id.play_button;
      ImageView playButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = AppResources.id.view13;
      // No cast is applied, so any view type with this ID is accepted.
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      // Reached only with five non-null views; the root cast here throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new SpotLightRecyclerBinding((ConstraintLayout) rootView, description, headerTitle,
          imageViewBanner, playButton, view13);
    }
    // Converts the failing ID to its resource name, so the exception message identifies the view
    // rather than giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
