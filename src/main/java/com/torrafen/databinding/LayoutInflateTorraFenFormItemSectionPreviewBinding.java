/*
 * Binds the views of a read-only preview of a form section to typed fields: a linear layout with
 * title, description and error text views. The inflate methods load the layout without attaching
 * it, optionally add it to the parent, and hand the root to bind. bind checks the three children
 * in turn and throws on the first one missing. Only bind calls the private constructor, so every
 * instance holds non-null views.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutInflateTorraFenFormItemSectionPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardViewQuestionContainer;

  @NonNull
  public final TorraFenTextView txtFormItemSectionDescription;

  @NonNull
  public final TorraFenTextView txtFormItemSectionError;

  @NonNull
  public final TorraFenTextView txtFormItemSectionTitle;

  private LayoutInflateTorraFenFormItemSectionPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardViewQuestionContainer,
      @NonNull TorraFenTextView txtFormItemSectionDescription,
      @NonNull TorraFenTextView txtFormItemSectionError,
      @NonNull TorraFenTextView txtFormItemSectionTitle) {
    this.rootView = rootView;
    this.cardViewQuestionContainer = cardViewQuestionContainer;
    this.txtFormItemSectionDescription = txtFormItemSectionDescription;
    this.txtFormItemSectionError = txtFormItemSectionError;
    this.txtFormItemSectionTitle = txtFormItemSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateTorraFenFormItemSectionPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving layout params unset until the caller adds
    // the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorraFenFormItemSectionPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps the returned view as the layout root, which bind then
    // casts to LinearLayout.
    View root = inflater.inflate(AppResources.layout.layout_inflate_survey_heart_form_item_section_preview, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorraFenFormItemSectionPreviewBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      // The container is the root itself, so no lookup is needed; a root of another type fails
      // here with ClassCastException before any id check.
      LinearLayout cardViewQuestionContainer = (LinearLayout) rootView;

      id = AppResources.id.txt_form_item_section_description;
      TorraFenTextView txtFormItemSectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtFormItemSectionDescription == null) {
        break missingId;
      }

      id = AppResources.id.txt_form_item_section_error;
      TorraFenTextView txtFormItemSectionError = ViewBindings.findChildViewById(rootView, id);
      if (txtFormItemSectionError == null) {
        break missingId;
      }

      id = AppResources.id.txt_form_item_section_title;
      TorraFenTextView txtFormItemSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFormItemSectionTitle == null) {
        break missingId;
      }

      return new LayoutInflateTorraFenFormItemSectionPreviewBinding((LinearLayout) rootView,
          cardViewQuestionContainer, txtFormItemSectionDescription, txtFormItemSectionError,
          txtFormItemSectionTitle);
    }
    // Lookups run description, error, then title, so when description and title are both missing,
    // the description's resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
