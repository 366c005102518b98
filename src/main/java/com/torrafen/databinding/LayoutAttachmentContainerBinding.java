/*
 * Binds the views of the attachment container layout to typed fields, so callers reach them
 * without their own ID lookups. Callers either call an inflate overload, which inflates the layout
 * and passes the new root to bind, or call bind directly on a tree already inflated from this
 * layout. bind looks up ten child views by ID in a fixed order. It builds an instance only when
 * all ten are found, and otherwise throws naming the first ID that was missing. Every field is
 * final and set once in the private constructor, so a binding always refers to a single view tree.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutAttachmentContainerBinding implements ViewBinding {
  /**
   * The top view of the inflated tree, returned by getRoot; bind requires it to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFormItemAttachmentClose;

  @NonNull
  public final ImageView imgFormItemAttachmentLink;

  @NonNull
  public final ImageView imgFormItemAttachmentVideoIcon;

  @NonNull
  public final ImageView imgFormItemAttachmentWebLinkPreview;

  /**
   * Refers to the same object as rootView, because bind takes it from the cast root rather than
   * from a child lookup.
   */
  @NonNull
  public final RelativeLayout linearLayoutAttachmentContainer;

  @NonNull
  public final LinearLayout linearLayoutAttachmentWebContainer;

  @NonNull
  public final ProgressBar progressCircularFormItemAttachment;

  @NonNull
  public final RelativeLayout relativeFormItemAttachmentParent;

  @NonNull
  public final TorraFenTextView txtAttachmentWebDescription;

  @NonNull
  public final TorraFenTextView txtAttachmentWebLink;

  @NonNull
  public final TorraFenTextView txtAttachmentWebTitle;

  /**
   * Private so that instances come only from bind, which has already checked that no view argument
   * is null.
   */
  private LayoutAttachmentContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFormItemAttachmentClose, @NonNull ImageView imgFormItemAttachmentLink,
      @NonNull ImageView imgFormItemAttachmentVideoIcon,
      @NonNull ImageView imgFormItemAttachmentWebLinkPreview,
      @NonNull RelativeLayout linearLayoutAttachmentContainer,
      @NonNull LinearLayout linearLayoutAttachmentWebContainer,
      @NonNull ProgressBar progressCircularFormItemAttachment,
      @NonNull RelativeLayout relativeFormItemAttachmentParent,
      @NonNull TorraFenTextView txtAttachmentWebDescription,
      @NonNull TorraFenTextView txtAttachmentWebLink,
      @NonNull TorraFenTextView txtAttachmentWebTitle) {
    this.rootView = rootView;
    this.imgFormItemAttachmentClose = imgFormItemAttachmentClose;
    this.imgFormItemAttachmentLink = imgFormItemAttachmentLink;
    this.imgFormItemAttachmentVideoIcon = imgFormItemAttachmentVideoIcon;
    this.imgFormItemAttachmentWebLinkPreview = imgFormItemAttachmentWebLinkPreview;
    this.linearLayoutAttachmentContainer = linearLayoutAttachmentContainer;
    this.linearLayoutAttachmentWebContainer = linearLayoutAttachmentWebContainer;
    this.progressCircularFormItemAttachment = progressCircularFormItemAttachment;
    this.relativeFormItemAttachmentParent = relativeFormItemAttachmentParent;
    this.txtAttachmentWebDescription = txtAttachmentWebDescription;
    this.txtAttachmentWebLink = txtAttachmentWebLink;
    this.txtAttachmentWebTitle = txtAttachmentWebTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static LayoutAttachmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttachmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, so the root is added at most once; with attachToParent true and a
    // null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_attachment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachmentContainerBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a failed lookup breaks out of the block, id still holds
    // the ID that was not found.
    int id;
    // Any break here skips the constructor call and falls through to the error path after the
    // block.
    missingId: {
      id = R.id.img_form_item_attachment_close;
      ImageView imgFormItemAttachmentClose = ViewBindings.findChildViewById(rootView, id);
      if (imgFormItemAttachmentClose == null) {
        break missingId;
      }

      id = R.id.img_form_item_attachment_link;
      ImageView imgFormItemAttachmentLink = ViewBindings.findChildViewById(rootView, id);
      if (imgFormItemAttachmentLink == null) {
        break missingId;
      }

      id = R.id.img_form_item_attachment_video_icon;
      ImageView imgFormItemAttachmentVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFormItemAttachmentVideoIcon == null) {
        break missingId;
      }

      id = R.id.img_form_item_attachment_web_link_preview;
      ImageView imgFormItemAttachmentWebLinkPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgFormItemAttachmentWebLinkPreview == null) {
        break missingId;
      }

      // Because the root itself serves as the container, this cast throws ClassCastException when
      // rootView is not a RelativeLayout, a different failure from the missing-ID path.
      RelativeLayout linearLayoutAttachmentContainer = (RelativeLayout) rootView;

      id = R.id.linear_layout_attachment_web_container;
      LinearLayout linearLayoutAttachmentWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAttachmentWebContainer == null) {
        break missingId;
      }

      id = R.id.progress_circular_form_item_attachment;
      ProgressBar progressCircularFormItemAttachment = ViewBindings.findChildViewById(rootView, id);
      if (progressCircularFormItemAttachment == null) {
        break missingId;
      }

      id = R.id.relative_form_item_attachment_parent;
      RelativeLayout relativeFormItemAttachmentParent = ViewBindings.findChildViewById(rootView, id);
      if (relativeFormItemAttachmentParent == null) {
        break missingId;
      }

      id = R.id.txt_attachment_web_description;
      TorraFenTextView txtAttachmentWebDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachmentWebDescription == null) {
        break missingId;
      }

      id = R.id.txt_attachment_web_link;
      TorraFenTextView txtAttachmentWebLink = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachmentWebLink == null) {
        break missingId;
      }

      id = R.id.txt_attachment_web_title;
      TorraFenTextView txtAttachmentWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachmentWebTitle == null) {
        break missingId;
      }

      return new LayoutAttachmentContainerBinding((RelativeLayout) rootView,
          imgFormItemAttachmentClose, imgFormItemAttachmentLink, imgFormItemAttachmentVideoIcon,
          imgFormItemAttachmentWebLinkPreview, linearLayoutAttachmentContainer,
          linearLayoutAttachmentWebContainer, progressCircularFormItemAttachment,
          relativeFormItemAttachmentParent, txtAttachmentWebDescription, txtAttachmentWebLink,
          txtAttachmentWebTitle);
    }
    // Turns the numeric ID into a resource name of the form package:id/entry so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
