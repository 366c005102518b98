/*
 * Binds the layout_add_collaborator layout, whose root is a CardView, into a holder with final
 * fields for its text views, two inner cards, an email input and a TextInputLayout, a Spinner, two
 * images and a row. inflate creates the tree and passes it to bind. bind checks thirteen required
 * children in field order and either builds the holder or throws an exception naming the first
 * absent one. getRoot and the cast in bind both use CardView, so the layout's root must stay a
 * CardView.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutAddCollaboratorBinding implements ViewBinding {

  /**
   * cardView and cardView2 are found with findChildViewById under this root, so they are held as
   * views separate from rootView.
   */
  @NonNull private final CardView rootView;

  @NonNull public final TorraFenTextView addFilter;

  @NonNull public final CardView cardView;

  @NonNull public final CardView cardView2;

  /**
   * emailText is typed as TextInputEditText and torraFenEditTextView as TextInputLayout. Each
   * lookup returns the type of its assignment target, so if the layout changes either widget's
   * class, bind fails with ClassCastException.
   */
  @NonNull public final TextInputEditText emailText;

  @NonNull public final TorraFenTextView errorText;

  @NonNull public final ImageView imageView2;

  @NonNull public final ImageView imageViewClose;

  @NonNull public final LinearLayout linearLayout2;

  /**
   * Exposed as a plain Spinner. Nothing in this class sets its adapter or selection.
   */
  @NonNull public final Spinner roleSpinner;

  @NonNull public final TorraFenTextView seeRolesRights;

  @NonNull public final TextInputLayout torraFenEditTextView;

  @NonNull public final TorraFenTextView torraFenTextView2;

  @NonNull public final TorraFenTextView viewersCan;

  /**
   * bind is the only caller, and it passes the views in the same order it looks them up.
   */
  private LayoutAddCollaboratorBinding(@NonNull CardView rootView,
      @NonNull TorraFenTextView addFilter, @NonNull CardView cardView,
      @NonNull CardView cardView2, @NonNull TextInputEditText emailText,
      @NonNull TorraFenTextView errorText, @NonNull ImageView imageView2,
      @NonNull ImageView imageViewClose, @NonNull LinearLayout linearLayout2,
      @NonNull Spinner roleSpinner, @NonNull TorraFenTextView seeRolesRights,
      @NonNull TextInputLayout torraFenEditTextView,
      @NonNull TorraFenTextView torraFenTextView2, @NonNull TorraFenTextView viewersCan) {
    this.rootView = rootView;
    this.addFilter = addFilter;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.emailText = emailText;
    this.errorText = errorText;
    this.imageView2 = imageView2;
    this.imageViewClose = imageViewClose;
    this.linearLayout2 = linearLayout2;
    this.roleSpinner = roleSpinner;
    this.seeRolesRights = seeRolesRights;
    this.torraFenEditTextView = torraFenEditTextView;
    this.torraFenTextView2 = torraFenTextView2;
    this.viewersCan = viewersCan;
  }

  /**
   * Returns the CardView type, matching the layout's root. Callers add this root to a container or
   * set it as content.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddCollaboratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddCollaboratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes the addView below throw NullPointerException.
    // With attachToParent false, the parent only shapes the root's layout params.
    View root = inflater.inflate(AppResources.layout.layout_add_collaborator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddCollaboratorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Thirteen lookups run in field order. For example, a layout lacking both error_text and
    // viewers_can fails naming error_text, because error_text is checked fifth and viewers_can
    // last.
    missingId: {
      id = AppResources.id.add_filter;
      TorraFenTextView addFilter = ViewBindings.findChildViewById(rootView, id);
      if (addFilter == null) {
        break missingId;
      }

      id = AppResources.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = AppResources.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = AppResources.id.emailText;
      TextInputEditText emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = AppResources.id.error_text;
      TorraFenTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = AppResources.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = AppResources.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = AppResources.id.role_spinner;
      Spinner roleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (roleSpinner == null) {
        break missingId;
      }

      id = AppResources.id.seeRolesRights;
      TorraFenTextView seeRolesRights = ViewBindings.findChildViewById(rootView, id);
      if (seeRolesRights == null) {
        break missingId;
      }

      id = AppResources.id.torraFenEditTextView;
      TextInputLayout torraFenEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (torraFenEditTextView == null) {
        break missingId;
      }

      id = AppResources.id.torraFenTextView2;
      TorraFenTextView torraFenTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (torraFenTextView2 == null) {
        break missingId;
      }

      id = AppResources.id.viewers_can;
      TorraFenTextView viewersCan = ViewBindings.findChildViewById(rootView, id);
      if (viewersCan == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a CardView. A root of another type passes every
      // lookup but throws ClassCastException here.
      return new LayoutAddCollaboratorBinding((CardView) rootView, addFilter, cardView, cardView2,
          emailText, errorText, imageView2, imageViewClose, linearLayout2, roleSpinner,
          seeRolesRights, torraFenEditTextView, torraFenTextView2, viewersCan);
    }
    // Turns the first missing ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
