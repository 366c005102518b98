/*
 * Binds a layout whose root is a CardView to twenty-one typed fields for its text, image and
 * container children. Either inflate overload inflates the layout and passes the root to bind.
 * bind looks up twenty children one after another, reuses the root itself for one more field, and
 * builds the instance. The first lookup that returns null skips the return and raises a
 * NullPointerException naming that child's resource. Every field is final and set only in the
 * private constructor, which bind calls once all lookups have succeeded.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class SummaryInflateBinding implements ViewBinding {
  /**
   * getRoot() returns this view. It is the same object as responseHolder, because bind passes the
   * root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout answerContainer;

  /**
   * Declared as TorraFenTextView, and bind casts the view at this ID to that type, so the layout
   * must use that class or a subclass there.
   */
  @NonNull
  public final TorraFenTextView button;

  @NonNull
  public final ConstraintLayout constraintResponseCount;

  @NonNull
  public final ImageView dropDownIcon;

  @NonNull
  public final TorraFenTextView formStatusResponseScreen;

  @NonNull
  public final LinearLayout formStatusResponseScreenParent;

  @NonNull
  public final ImageView imageViewDown;

  @NonNull
  public final ImageView imageViewErrorSpreadSheet;

  @NonNull
  public final ImageView imageViewSpreadSheet;

  @NonNull
  public final ImageView imgFormItemAttachmentLink;

  @NonNull
  public final ImageView imgFormItemAttachmentWebLinkPreview;

  @NonNull
  public final LinearLayout linearLayoutAttachmentWebContainer;

  /**
   * A ConstraintLayout found among the children. It is a separate view from the CardView root.
   */
  @NonNull
  public final ConstraintLayout questionRoot;

  @NonNull
  public final TorraFenTextView questionTitle;

  /**
   * Not a child view: bind fills it with the root itself, so it always refers to the same object
   * getRoot() returns.
   */
  @NonNull
  public final CardView responseHolder;

  /**
   * The only field of the bold text view type in this binding.
   */
  @NonNull
  public final TorraFenBoldTextView responsesCount;

  @NonNull
  public final TorraFenTextView skippedText;

  @NonNull
  public final TorraFenTextView torraFenTextView13;

  @NonNull
  public final TorraFenTextView txtAttachmentWebDescription;

  @NonNull
  public final TorraFenTextView txtAttachmentWebLink;

  @NonNull
  public final TorraFenTextView txtAttachmentWebTitle;

  /**
   * Takes its arguments in the same order as the fields are declared. Only bind calls it, after
   * every lookup has returned a view.
   */
  private SummaryInflateBinding(@NonNull CardView rootView, @NonNull LinearLayout answerContainer,
      @NonNull TorraFenTextView button, @NonNull ConstraintLayout constraintResponseCount,
      @NonNull ImageView dropDownIcon, @NonNull TorraFenTextView formStatusResponseScreen,
      @NonNull LinearLayout formStatusResponseScreenParent, @NonNull ImageView imageViewDown,
      @NonNull ImageView imageViewErrorSpreadSheet, @NonNull ImageView imageViewSpreadSheet,
      @NonNull ImageView imgFormItemAttachmentLink,
      @NonNull ImageView imgFormItemAttachmentWebLinkPreview,
      @NonNull LinearLayout linearLayoutAttachmentWebContainer,
      @NonNull ConstraintLayout questionRoot, @NonNull TorraFenTextView questionTitle,
      @NonNull CardView responseHolder, @NonNull TorraFenBoldTextView responsesCount,
      @NonNull TorraFenTextView skippedText, @NonNull TorraFenTextView torraFenTextView13,
      @NonNull TorraFenTextView txtAttachmentWebDescription,
      @NonNull TorraFenTextView txtAttachmentWebLink,
      @NonNull TorraFenTextView txtAttachmentWebTitle) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.button = button;
    this.constraintResponseCount = constraintResponseCount;
    this.dropDownIcon = dropDownIcon;
    this.formStatusResponseScreen = formStatusResponseScreen;
    this.formStatusResponseScreenParent = formStatusResponseScreenParent;
    this.imageViewDown = imageViewDown;
    this.imageViewErrorSpreadSheet = imageViewErrorSpreadSheet;
    this.imageViewSpreadSheet = imageViewSpreadSheet;
    this.imgFormItemAttachmentLink = imgFormItemAttachmentLink;
    this.imgFormItemAttachmentWebLinkPreview = imgFormItemAttachmentWebLinkPreview;
    this.linearLayoutAttachmentWebContainer = linearLayoutAttachmentWebContainer;
    this.questionRoot = questionRoot;
    this.questionTitle = questionTitle;
    this.responseHolder = responseHolder;
    this.responsesCount = responsesCount;
    this.skippedText = skippedText;
    this.torraFenTextView13 = torraFenTextView13;
    this.txtAttachmentWebDescription = txtAttachmentWebDescription;
    this.txtAttachmentWebLink = txtAttachmentWebLink;
    this.txtAttachmentWebTitle = txtAttachmentWebTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SummaryInflateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no container layout params and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SummaryInflateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives root that container's layout params, even though false keeps
    // it unattached at this point.
    View root = inflater.inflate(AppResources.layout.summary_inflate, parent, false);
    // Attaching is done by hand after inflation. With attachToParent true and a null parent,
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SummaryInflateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child; id then holds that child's resource ID.
    int id;
    // Lookups run in this fixed order, so when several children are absent the earliest one is
    // reported. For example, if drop_down_icon and skipped_text are both missing, the fourth
    // lookup fails first and drop_down_icon is named.
    missingId: {
      id = AppResources.id.answer_container;
      // findChildViewById searches through the root's children and never matches the root itself.
      // That is why the one field standing for the root is set by a cast further down instead of a
      // lookup.
      LinearLayout answerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
        break missingId;
      }

      id = AppResources.id.button;
      TorraFenTextView button = (TorraFenTextView) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = AppResources.id.constraintResponseCount;
      ConstraintLayout constraintResponseCount = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintResponseCount == null) {
        break missingId;
      }

      id = AppResources.id.drop_down_icon;
      ImageView dropDownIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dropDownIcon == null) {
        break missingId;
      }

      id = AppResources.id.form_status_response_screen;
      TorraFenTextView formStatusResponseScreen = (TorraFenTextView) ViewBindings.findChildViewById(rootView, id);
      if (formStatusResponseScreen == null) {
        break missingId;
      }

      id = AppResources.id.form_status_response_screen_parent;
      LinearLayout formStatusResponseScreenParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (formStatusResponseScreenParent == null) {
        break missingId;
      }

      id = AppResources.id.imageViewDown;
      ImageView imageViewDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewDown == null) {
        break missingId;
      }

      id = AppResources.id.imageViewErrorSpreadSheet;
      ImageView imageViewErrorSpreadSheet = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewErrorSpreadSheet == null) {
        break missingId;
      }

      id = AppResources.id.imageViewSpreadSheet;
      ImageView imageViewSpreadSheet = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewSpreadSheet == null) {
        break missingId;
      }

      id = AppResources.id.img_form_item_attachment_link;
      ImageView imgFormItemAttachmentLink = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFormItemAttachmentLink == null) {
        break missingId;
      }

      id = AppResources.id.img_form_item_attachment_web_link_preview;
      ImageView imgFormItemAttachmentWebLinkPreview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFormItemAttachmentWebLinkPreview == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_attachment_web_container;
      LinearLayout linearLayoutAttachmentWebContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAttachmentWebContainer == null) {
        break missingId;
      }

      id = AppResources.id.questionRoot;
      ConstraintLayout questionRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (questionRoot == null) {
        break missingId;
      }

      id = AppResources.id.question_title;
      TorraFenTextView questionTitle = (TorraFenTextView) ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      // The root is reused here rather than searched for, so this step cannot break out and leaves
      // id unchanged. The cast throws ClassCastException if the root is not a CardView.
      CardView responseHolder = (CardView) rootView;

      // responsesCount must be the bold text view type; a plain TorraFenTextView with this ID
      // makes the cast throw ClassCastException.
      id = AppResources.id.responsesCount;
      TorraFenBoldTextView responsesCount = (TorraFenBoldTextView) ViewBindings.findChildViewById(rootView, id);
      if (responsesCount == null) {
        break missingId;
      }

      id = AppResources.id.skipped_text;
      TorraFenTextView skippedText = (TorraFenTextView) ViewBindings.findChildViewById(rootView, id);
      if (skippedText == null) {
        break missingId;
      }

      id = AppResources.id.torraFenTextView13;
      TorraFenTextView torraFenTextView13 = (TorraFenTextView) ViewBindings.findChildViewById(rootView, id);
      if (torraFenTextView13 == null) {
        break missingId;
      }

      id = AppResources.id.txt_attachment_web_description;
      TorraFenTextView txtAttachmentWebDescription = (TorraFenTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAttachmentWebDescription == null) {
        break missingId;
      }

      id = AppResources.id.txt_attachment_web_link;
      TorraFenTextView txtAttachmentWebLink = (TorraFenTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAttachmentWebLink == null) {
        break missingId;
      }

      id = AppResources.id.txt_attachment_web_title;
      TorraFenTextView txtAttachmentWebTitle = (TorraFenTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAttachmentWebTitle == null) {
        break missingId;
      }

      // rootView and responseHolder both receive the same CardView. By this point all twenty
      // lookups have returned non-null views.
      return new SummaryInflateBinding((CardView) rootView, answerContainer, button,
          constraintResponseCount, dropDownIcon, formStatusResponseScreen,
          formStatusResponseScreenParent, imageViewDown, imageViewErrorSpreadSheet,
          imageViewSpreadSheet, imgFormItemAttachmentLink, imgFormItemAttachmentWebLinkPreview,
          linearLayoutAttachmentWebContainer, questionRoot, questionTitle, responseHolder,
          responsesCount, skippedText, torraFenTextView13, txtAttachmentWebDescription,
          txtAttachmentWebLink, txtAttachmentWebTitle);
    }
    // If id has no resource name, getResourceName throws Resources.NotFoundException before the
    // NullPointerException below can be built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
