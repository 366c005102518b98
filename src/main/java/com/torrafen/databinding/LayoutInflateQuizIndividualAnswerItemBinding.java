/*
 * Wraps one inflated quiz answer item layout, whose root is a LinearLayout, and exposes 18 of its
 * descendant views as final fields alongside the root. Either inflate method builds the view tree
 * from the layout resource and hands its root to bind, which resolves each child by resource id in
 * a fixed order and calls the private constructor only when every lookup has succeeded. bind can
 * also be called directly on a view tree inflated elsewhere, as long as that tree carries every
 * required id. The binding holds no state beyond these view references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutInflateQuizIndividualAnswerItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it so callers can attach it to
   * a parent or use it as the item's view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, this is assigned once by the private constructor, which bind
   * calls only after this view's lookup returned non-null, so callers can use it without a null
   * check.
   */
  @NonNull
  public final ImageView imgAnswerEvaluatedStatusIcon;

  @NonNull
  public final ImageView imgFormItemAttachmentLink;

  @NonNull
  public final ImageView imgFormItemAttachmentWebLinkPreview;

  @NonNull
  public final ImageView imgIndividualAnswerMarkEditIcon;

  @NonNull
  public final LinearLayout linearLayoutAnswerEvaluatedStatusContainer;

  @NonNull
  public final LinearLayout linearLayoutAttachmentWebContainer;

  @NonNull
  public final LinearLayout linearQuizIndividualAnswerMark;

  @NonNull
  public final ImageView pictureChoiceResponseAnswer;

  @NonNull
  public final CardView pictureChoiceResponseParentContainer;

  @NonNull
  public final TorraFenTextView responseQuestionDescriptionQuiz;

  @NonNull
  public final TorraFenTextView txtAnswerEvaluatedStatus;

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

  @NonNull
  public final TorraFenTextView txtQuizIndividualAnswerMarkPreview;

  @NonNull
  public final LinearLayout txtQuizIndividualAnswerStatus;

  /**
   * Private, so bind is the only way to build an instance; it stores its arguments without
   * checking them and relies on bind having rejected any null lookup.
   */
  private LayoutInflateQuizIndividualAnswerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAnswerEvaluatedStatusIcon,
      @NonNull ImageView imgFormItemAttachmentLink,
      @NonNull ImageView imgFormItemAttachmentWebLinkPreview,
      @NonNull ImageView imgIndividualAnswerMarkEditIcon,
      @NonNull LinearLayout linearLayoutAnswerEvaluatedStatusContainer,
      @NonNull LinearLayout linearLayoutAttachmentWebContainer,
      @NonNull LinearLayout linearQuizIndividualAnswerMark,
      @NonNull ImageView pictureChoiceResponseAnswer,
      @NonNull CardView pictureChoiceResponseParentContainer,
      @NonNull TorraFenTextView responseQuestionDescriptionQuiz,
      @NonNull TorraFenTextView txtAnswerEvaluatedStatus,
      @NonNull TorraFenTextView txtAttachmentWebDescription,
      @NonNull TorraFenTextView txtAttachmentWebLink,
      @NonNull TorraFenTextView txtAttachmentWebTitle,
      @NonNull TorraFenTextView txtInflateItemResponse,
      @NonNull TorraFenTextView txtInflateItemTitle,
      @NonNull TorraFenTextView txtQuizIndividualAnswerMarkPreview,
      @NonNull LinearLayout txtQuizIndividualAnswerStatus) {
    this.rootView = rootView;
    this.imgAnswerEvaluatedStatusIcon = imgAnswerEvaluatedStatusIcon;
    this.imgFormItemAttachmentLink = imgFormItemAttachmentLink;
    this.imgFormItemAttachmentWebLinkPreview = imgFormItemAttachmentWebLinkPreview;
    this.imgIndividualAnswerMarkEditIcon = imgIndividualAnswerMarkEditIcon;
    this.linearLayoutAnswerEvaluatedStatusContainer = linearLayoutAnswerEvaluatedStatusContainer;
    this.linearLayoutAttachmentWebContainer = linearLayoutAttachmentWebContainer;
    this.linearQuizIndividualAnswerMark = linearQuizIndividualAnswerMark;
    this.pictureChoiceResponseAnswer = pictureChoiceResponseAnswer;
    this.pictureChoiceResponseParentContainer = pictureChoiceResponseParentContainer;
    this.responseQuestionDescriptionQuiz = responseQuestionDescriptionQuiz;
    this.txtAnswerEvaluatedStatus = txtAnswerEvaluatedStatus;
    this.txtAttachmentWebDescription = txtAttachmentWebDescription;
    this.txtAttachmentWebLink = txtAttachmentWebLink;
    this.txtAttachmentWebTitle = txtAttachmentWebTitle;
    this.txtInflateItemResponse = txtInflateItemResponse;
    this.txtInflateItemTitle = txtInflateItemTitle;
    this.txtQuizIndividualAnswerMarkPreview = txtQuizIndividualAnswerMarkPreview;
    this.txtQuizIndividualAnswerStatus = txtQuizIndividualAnswerStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ params on the root element are not resolved against
   * any container, and the root is not attached anywhere.
   */
  @NonNull
  public static LayoutInflateQuizIndividualAnswerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateQuizIndividualAnswerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the parent produce layout params for the root
    // without adding it; attaching is left to the explicit addView below.
    View root = inflater.inflate(AppResources.layout.layout_inflate_quiz_individual_answer_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a required view is missing the exception is
    // thrown with the root already inside parent.
    return bind(root);
  }

  /**
   * Builds a binding over an existing view tree; it succeeds only if all 18 ids resolve to views
   * of the declared types and the root is a LinearLayout.
   */
  @NonNull
  public static LayoutInflateQuizIndividualAnswerItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the id that failed; the
    // return inside the block is the only normal exit, and leaving the block leads straight to the
    // throw.
    missingId: {
      id = AppResources.id.img_answer_evaluated_status_icon;
      // findChildViewById searches the root's descendants rather than the root itself, and yields
      // null when nothing matches or the root is not a ViewGroup; the typed assignment casts the
      // result, so a match of another view class throws ClassCastException here instead of
      // reaching the null check.
      ImageView imgAnswerEvaluatedStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswerEvaluatedStatusIcon == null) {
        break missingId;
      }

      id = AppResources.id.img_form_item_attachment_link;
      ImageView imgFormItemAttachmentLink = ViewBindings.findChildViewById(rootView, id);
      if (imgFormItemAttachmentLink == null) {
        break missingId;
      }

      id = AppResources.id.img_form_item_attachment_web_link_preview;
      ImageView imgFormItemAttachmentWebLinkPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgFormItemAttachmentWebLinkPreview == null) {
        break missingId;
      }

      id = AppResources.id.img_individual_answer_mark_edit_icon;
      ImageView imgIndividualAnswerMarkEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIndividualAnswerMarkEditIcon == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_answer_evaluated_status_container;
      LinearLayout linearLayoutAnswerEvaluatedStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAnswerEvaluatedStatusContainer == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_attachment_web_container;
      LinearLayout linearLayoutAttachmentWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAttachmentWebContainer == null) {
        break missingId;
      }

      id = AppResources.id.linear_quiz_individual_answer_mark;
      LinearLayout linearQuizIndividualAnswerMark = ViewBindings.findChildViewById(rootView, id);
      if (linearQuizIndividualAnswerMark == null) {
        break missingId;
      }

      id = AppResources.id.picture_choice_response_answer;
      ImageView pictureChoiceResponseAnswer = ViewBindings.findChildViewById(rootView, id);
      if (pictureChoiceResponseAnswer == null) {
        break missingId;
      }

      id = AppResources.id.picture_choice_response_parent_container;
      CardView pictureChoiceResponseParentContainer = ViewBindings.findChildViewById(rootView, id);
      if (pictureChoiceResponseParentContainer == null) {
        break missingId;
      }

      id = AppResources.id.response_question_description_quiz;
      TorraFenTextView responseQuestionDescriptionQuiz = ViewBindings.findChildViewById(rootView, id);
      if (responseQuestionDescriptionQuiz == null) {
        break missingId;
      }

      id = AppResources.id.txt_answer_evaluated_status;
      TorraFenTextView txtAnswerEvaluatedStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswerEvaluatedStatus == null) {
        break missingId;
      }

      id = AppResources.id.txt_attachment_web_description;
      TorraFenTextView txtAttachmentWebDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachmentWebDescription == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported: if both txt_attachment_web_link and txt_inflate_item_title are absent, the break
      // happens here and the second is never checked.
      id = AppResources.id.txt_attachment_web_link;
      TorraFenTextView txtAttachmentWebLink = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachmentWebLink == null) {
        break missingId;
      }

      id = AppResources.id.txt_attachment_web_title;
      TorraFenTextView txtAttachmentWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachmentWebTitle == null) {
        break missingId;
      }

      id = AppResources.id.txt_inflate_item_response;
      TorraFenTextView txtInflateItemResponse = ViewBindings.findChildViewById(rootView, id);
      if (txtInflateItemResponse == null) {
        break missingId;
      }

      id = AppResources.id.txt_inflate_item_title;
      TorraFenTextView txtInflateItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInflateItemTitle == null) {
        break missingId;
      }

      id = AppResources.id.txt_quiz_individual_answer_mark_preview;
      TorraFenTextView txtQuizIndividualAnswerMarkPreview = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizIndividualAnswerMarkPreview == null) {
        break missingId;
      }

      id = AppResources.id.txt_quiz_individual_answer_status;
      // Held as a LinearLayout, so the view under this id must be a LinearLayout or a subclass of
      // it.
      LinearLayout txtQuizIndividualAnswerStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizIndividualAnswerStatus == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException here even after all 18 children were found.
      return new LayoutInflateQuizIndividualAnswerItemBinding((LinearLayout) rootView,
          imgAnswerEvaluatedStatusIcon, imgFormItemAttachmentLink,
          imgFormItemAttachmentWebLinkPreview, imgIndividualAnswerMarkEditIcon,
          linearLayoutAnswerEvaluatedStatusContainer, linearLayoutAttachmentWebContainer,
          linearQuizIndividualAnswerMark, pictureChoiceResponseAnswer,
          pictureChoiceResponseParentContainer, responseQuestionDescriptionQuiz,
          txtAnswerEvaluatedStatus, txtAttachmentWebDescription, txtAttachmentWebLink,
          txtAttachmentWebTitle, txtInflateItemResponse, txtInflateItemTitle,
          txtQuizIndividualAnswerMarkPreview, txtQuizIndividualAnswerStatus);
    }
    // getResourceName returns the package:type/entry form, so a failure at the first lookup yields
    // a name ending in :id/img_answer_evaluated_status_icon; an id the resources cannot name
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never hand back a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
