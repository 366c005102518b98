/*
 * Binds an inflated form-item response row, holding a typed, non-null reference to each named
 * child view, including the web attachment views. inflate inflates the response layout, attaches
 * it by hand if asked, and passes it to bind; bind may also be called directly on an existing
 * view. bind checks each required child in a fixed order, and a missing one stops it with an
 * exception naming that view, so a built binding always has every field set.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutInflateTorraFenFormItemResponsesBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the row; getRoot returns it, and individualCard refers to the
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgFormItemAttachmentLink;

  @NonNull
  public final ImageView imgFormItemAttachmentWebLinkPreview;

  /**
   * Always the root view itself, cast in bind rather than looked up, so it shares state with
   * rootView.
   */
  @NonNull
  public final LinearLayout individualCard;

  @NonNull
  public final LinearLayout linearLayoutAttachmentWebContainer;

  @NonNull
  public final TorraFenTextView responseQuestionDescriptionForms;

  @NonNull
  public final TorraFenTextView txtAttachmentWebDescription;

  @NonNull
  public final TorraFenTextView txtAttachmentWebLink;

  @NonNull
  public final TorraFenTextView txtAttachmentWebTitle;

  @NonNull
  public final TorraFenTextView txtInflateItemResponse;

  @NonNull
  public final TorraFenTextView txtInflateItemTitle;

  /**
   * Only reached from bind, after every view has been found and checked for null.
   */
  private LayoutInflateTorraFenFormItemResponsesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView imgFormItemAttachmentLink,
      @NonNull ImageView imgFormItemAttachmentWebLinkPreview,
      @NonNull LinearLayout individualCard,
      @NonNull LinearLayout linearLayoutAttachmentWebContainer,
      @NonNull TorraFenTextView responseQuestionDescriptionForms,
      @NonNull TorraFenTextView txtAttachmentWebDescription,
      @NonNull TorraFenTextView txtAttachmentWebLink,
      @NonNull TorraFenTextView txtAttachmentWebTitle,
      @NonNull TorraFenTextView txtInflateItemResponse,
      @NonNull TorraFenTextView txtInflateItemTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imgFormItemAttachmentLink = imgFormItemAttachmentLink;
    this.imgFormItemAttachmentWebLinkPreview = imgFormItemAttachmentWebLinkPreview;
    this.individualCard = individualCard;
    this.linearLayoutAttachmentWebContainer = linearLayoutAttachmentWebContainer;
    this.responseQuestionDescriptionForms = responseQuestionDescriptionForms;
    this.txtAttachmentWebDescription = txtAttachmentWebDescription;
    this.txtAttachmentWebLink = txtAttachmentWebLink;
    this.txtAttachmentWebTitle = txtAttachmentWebTitle;
    this.txtInflateItemResponse = txtInflateItemResponse;
    this.txtInflateItemTitle = txtInflateItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateTorraFenFormItemResponsesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorraFenFormItemResponsesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root's layout params; passing false here and calling
    // addView below keeps the return value as the row itself rather than the parent.
    View root = inflater.inflate(R.layout.layout_inflate_survey_heart_form_item_responses, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the casts throw ClassCastException; a missing child throws
   * a NullPointerException naming its resource.
   */
  @NonNull
  public static LayoutInflateTorraFenFormItemResponsesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so breaking out leaves the failed view's id for the message after
    // the block.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_form_item_attachment_link;
      ImageView imgFormItemAttachmentLink = ViewBindings.findChildViewById(rootView, id);
      if (imgFormItemAttachmentLink == null) {
        break missingId;
      }

      id = R.id.img_form_item_attachment_web_link_preview;
      ImageView imgFormItemAttachmentWebLinkPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgFormItemAttachmentWebLinkPreview == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, since the child lookups do not match the
      // root view itself.
      LinearLayout individualCard = (LinearLayout) rootView;

      id = R.id.linear_layout_attachment_web_container;
      LinearLayout linearLayoutAttachmentWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAttachmentWebContainer == null) {
        break missingId;
      }

      id = R.id.response_question_description_forms;
      TorraFenTextView responseQuestionDescriptionForms = ViewBindings.findChildViewById(rootView, id);
      if (responseQuestionDescriptionForms == null) {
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

      id = R.id.txt_inflate_item_response;
      TorraFenTextView txtInflateItemResponse = ViewBindings.findChildViewById(rootView, id);
      if (txtInflateItemResponse == null) {
        break missingId;
      }

      id = R.id.txt_inflate_item_title;
      TorraFenTextView txtInflateItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInflateItemTitle == null) {
        break missingId;
      }

      // Runs only once all nine lookups have found their views; the root is cast a second time for
      // the rootView field.
      return new LayoutInflateTorraFenFormItemResponsesBinding((LinearLayout) rootView, imageView,
          imgFormItemAttachmentLink, imgFormItemAttachmentWebLinkPreview, individualCard,
          linearLayoutAttachmentWebContainer, responseQuestionDescriptionForms,
          txtAttachmentWebDescription, txtAttachmentWebLink, txtAttachmentWebTitle,
          txtInflateItemResponse, txtInflateItemTitle);
    }
    // Resolves the id of the first missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
