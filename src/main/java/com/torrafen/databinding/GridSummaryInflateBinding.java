/*
 * Wraps the view tree inflated from the grid_summary_inflate layout and gives callers its eleven
 * required children as typed final fields, so no caller repeats id lookups. Both inflate methods
 * end in bind, and a caller that already holds an inflated view can call bind directly. bind
 * resolves each child under the root and reaches the private constructor only after every lookup
 * has succeeded, so every field of a returned instance is non-null. getRoot returns the same view
 * that bind received, ready to be shown or added to a container.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class GridSummaryInflateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnShareSummaryText;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final ImageView imageViewPercentage;

  @NonNull
  public final ImageView imageViewPieTop;

  @NonNull
  public final ImageView imageViewSideBar;

  @NonNull
  public final LinearLayout layoutSummaryResults;

  @NonNull
  public final LinearLayout linearLayout17;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ConstraintLayout shareContainer;

  @NonNull
  public final TorraFenTextView skippedText;

  @NonNull
  public final TorraFenTextView txtSummaryQuestionTitle1;

  /**
   * Only bind calls this, and only after all eleven lookups returned non-null, which is what keeps
   * the NonNull annotations on the public fields true.
   */
  private GridSummaryInflateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnShareSummaryText, @NonNull ConstraintLayout imageContainer,
      @NonNull ImageView imageViewPercentage, @NonNull ImageView imageViewPieTop,
      @NonNull ImageView imageViewSideBar, @NonNull LinearLayout layoutSummaryResults,
      @NonNull LinearLayout linearLayout17, @NonNull LinearLayout loadingLayout,
      @NonNull ConstraintLayout shareContainer, @NonNull TorraFenTextView skippedText,
      @NonNull TorraFenTextView txtSummaryQuestionTitle1) {
    this.rootView = rootView;
    this.btnShareSummaryText = btnShareSummaryText;
    this.imageContainer = imageContainer;
    this.imageViewPercentage = imageViewPercentage;
    this.imageViewPieTop = imageViewPieTop;
    this.imageViewSideBar = imageViewSideBar;
    this.layoutSummaryResults = layoutSummaryResults;
    this.linearLayout17 = linearLayout17;
    this.loadingLayout = loadingLayout;
    this.shareContainer = shareContainer;
    this.skippedText = skippedText;
    this.txtSummaryQuestionTitle1 = txtSummaryQuestionTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridSummaryInflateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach request, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridSummaryInflateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater while attaching is forced off, so the inflater can
    // build layout params for the root from the parent's type, and the view is added only in the
    // next step.
    View root = inflater.inflate(AppResources.layout.grid_summary_inflate, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so a missing child throws while the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static GridSummaryInflateBinding bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the child that failed.
      // For example, if the share button is found but imageContainer is not, id holds
      // AppResources.id.imageContainer when control reaches the throw.
      id = AppResources.id.btn_share_summary_text;
      FloatingActionButton btnShareSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (btnShareSummaryText == null) {
        break missingId;
      }

      id = AppResources.id.imageContainer;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = AppResources.id.imageViewPercentage;
      ImageView imageViewPercentage = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPercentage == null) {
        break missingId;
      }

      id = AppResources.id.imageViewPieTop;
      ImageView imageViewPieTop = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPieTop == null) {
        break missingId;
      }

      id = AppResources.id.imageViewSideBar;
      ImageView imageViewSideBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSideBar == null) {
        break missingId;
      }

      id = AppResources.id.layout_summary_results;
      LinearLayout layoutSummaryResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutSummaryResults == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout17;
      LinearLayout linearLayout17 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout17 == null) {
        break missingId;
      }

      id = AppResources.id.loadingLayout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = AppResources.id.shareContainer;
      ConstraintLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = AppResources.id.skipped_text;
      TorraFenTextView skippedText = ViewBindings.findChildViewById(rootView, id);
      if (skippedText == null) {
        break missingId;
      }

      id = AppResources.id.txt_summary_question_title_1;
      TorraFenTextView txtSummaryQuestionTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSummaryQuestionTitle1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the view passed in is not a ConstraintLayout, so
      // bind accepts only the root of this layout.
      return new GridSummaryInflateBinding((ConstraintLayout) rootView, btnShareSummaryText,
          imageContainer, imageViewPercentage, imageViewPieTop, imageViewSideBar,
          layoutSummaryResults, linearLayout17, loadingLayout, shareContainer, skippedText,
          txtSummaryQuestionTitle1);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, such as
    // one ending in id/imageContainer for the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
