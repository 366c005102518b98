/*
 * Wraps an inflated form-item preview card in an object that holds a typed, non-null reference to
 * each of its named child views. Callers either pass a LayoutInflater to inflate, which inflates
 * the preview layout and hands the result to bind, or call bind directly on a view they already
 * have. bind looks up every required child by resource id in a fixed order and stops at the first
 * one it can't find, so that no binding is ever built with a missing view. All fields are final
 * and set once in the private constructor, so the binding is a fixed snapshot of the view tree it
 * was bound to.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Exposes the views as public final fields, so callers reach them directly rather than through
 * getters; only getRoot is routed through the ViewBinding interface.
 */
public final class LayoutInflateTorraFenFormItemPreviewBinding implements ViewBinding {
  /**
   * The card the whole layout hangs from, returned by getRoot; the same object is also exposed as
   * cardViewQuestionContainer.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnDeleteFormItem;

  @NonNull
  public final ImageView btnDragDropFormItem;

  @NonNull
  public final ImageView btnDragFormItem;

  @NonNull
  public final ImageView btnDuplicateFormItem;

  @NonNull
  public final TorraFenBoldTextView btnFormItemShowOption;

  /**
   * Not found by id in bind but taken from the root itself, so it is always the same object as
   * rootView, and changes made through either reference show in both.
   */
  @NonNull
  public final CardView cardViewQuestionContainer;

  @NonNull
  public final TorraFenTextView edtFormItemHint;

  @NonNull
  public final TorraFenTextView edtFormItemQuestionTitle;

  @NonNull
  public final ImageView imgFormItemAttachmentLink;

  @NonNull
  public final ImageView imgFormItemAttachmentWebLinkPreview;

  @NonNull
  public final ImageView imgFormItemIcon;

  @NonNull
  public final LinearLayout linearLayoutAttachmentWebContainer;

  @NonNull
  public final LinearLayout linearLayoutFormItemAnswerContainer;

  @NonNull
  public final LinearLayout linearLayoutQuestionControlContainer;

  @NonNull
  public final LinearLayout linearLayoutQuestionParent;

  @NonNull
  public final ImageView quizCorrectAnswerImage;

  @NonNull
  public final View separatorFormItem;

  @NonNull
  public final SwitchCompat switchFormItem;

  @NonNull
  public final TorraFenTextView txtAttachmentWebDescription;

  @NonNull
  public final TorraFenTextView txtAttachmentWebLink;

  @NonNull
  public final TorraFenTextView txtAttachmentWebTitle;

  @NonNull
  public final TorraFenTextView txtFormItemQuestionError;

  @NonNull
  public final TorraFenTextView txtQuizCorrectAnswerSelected;

  @NonNull
  public final TorraFenTextView txtQuizCorrectAnswerTitle;

  @NonNull
  public final TorraFenTextView txtQuizCustomMarkPreview;

  /**
   * Private, so bind is the only way to get an instance, and every argument it receives has
   * already been checked for null there.
   */
  private LayoutInflateTorraFenFormItemPreviewBinding(@NonNull CardView rootView,
      @NonNull ImageView btnDeleteFormItem, @NonNull ImageView btnDragDropFormItem,
      @NonNull ImageView btnDragFormItem, @NonNull ImageView btnDuplicateFormItem,
      @NonNull TorraFenBoldTextView btnFormItemShowOption,
      @NonNull CardView cardViewQuestionContainer, @NonNull TorraFenTextView edtFormItemHint,
      @NonNull TorraFenTextView edtFormItemQuestionTitle, @NonNull ImageView imgFormItemAttachmentLink,
      @NonNull ImageView imgFormItemAttachmentWebLinkPreview, @NonNull ImageView imgFormItemIcon,
      @NonNull LinearLayout linearLayoutAttachmentWebContainer,
      @NonNull LinearLayout linearLayoutFormItemAnswerContainer,
      @NonNull LinearLayout linearLayoutQuestionControlContainer,
      @NonNull LinearLayout linearLayoutQuestionParent, @NonNull ImageView quizCorrectAnswerImage,
      @NonNull View separatorFormItem, @NonNull SwitchCompat switchFormItem,
      @NonNull TorraFenTextView txtAttachmentWebDescription,
      @NonNull TorraFenTextView txtAttachmentWebLink,
      @NonNull TorraFenTextView txtAttachmentWebTitle,
      @NonNull TorraFenTextView txtFormItemQuestionError,
      @NonNull TorraFenTextView txtQuizCorrectAnswerSelected,
      @NonNull TorraFenTextView txtQuizCorrectAnswerTitle,
      @NonNull TorraFenTextView txtQuizCustomMarkPreview) {
    this.rootView = rootView;
    this.btnDeleteFormItem = btnDeleteFormItem;
    this.btnDragDropFormItem = btnDragDropFormItem;
    this.btnDragFormItem = btnDragFormItem;
    this.btnDuplicateFormItem = btnDuplicateFormItem;
    this.btnFormItemShowOption = btnFormItemShowOption;
    this.cardViewQuestionContainer = cardViewQuestionContainer;
    this.edtFormItemHint = edtFormItemHint;
    this.edtFormItemQuestionTitle = edtFormItemQuestionTitle;
    this.imgFormItemAttachmentLink = imgFormItemAttachmentLink;
    this.imgFormItemAttachmentWebLinkPreview = imgFormItemAttachmentWebLinkPreview;
    this.imgFormItemIcon = imgFormItemIcon;
    this.linearLayoutAttachmentWebContainer = linearLayoutAttachmentWebContainer;
    this.linearLayoutFormItemAnswerContainer = linearLayoutFormItemAnswerContainer;
    this.linearLayoutQuestionControlContainer = linearLayoutQuestionControlContainer;
    this.linearLayoutQuestionParent = linearLayoutQuestionParent;
    this.quizCorrectAnswerImage = quizCorrectAnswerImage;
    this.separatorFormItem = separatorFormItem;
    this.switchFormItem = switchFormItem;
    this.txtAttachmentWebDescription = txtAttachmentWebDescription;
    this.txtAttachmentWebLink = txtAttachmentWebLink;
    this.txtAttachmentWebTitle = txtAttachmentWebTitle;
    this.txtFormItemQuestionError = txtFormItemQuestionError;
    this.txtQuizCorrectAnswerSelected = txtQuizCorrectAnswerSelected;
    this.txtQuizCorrectAnswerTitle = txtQuizCorrectAnswerTitle;
    this.txtQuizCustomMarkPreview = txtQuizCustomMarkPreview;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so callers can use card-specific methods
   * without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout params from the XML are not
   * resolved against any container; use the three-argument form when the card is going into a
   * known parent.
   */
  @NonNull
  public static LayoutInflateTorraFenFormItemPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that fit it; attaching is
   * done by hand afterwards, so the root returned here is always the card, never the parent.
   */
  @NonNull
  public static LayoutInflateTorraFenFormItemPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_inflate_survey_heart_form_item_preview, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly with no null check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child view fails with the exception from bind
    // even though the card may already sit in the parent.
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a CardView, or the casts below throw
   * ClassCastException; each required child must also be present, or a NullPointerException names
   * the first id that was missing.
   */
  @NonNull
  public static LayoutInflateTorraFenFormItemPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block to the shared error path after it; the block
    // only ends normally through the return at its bottom.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed,
      // and the error message can name exactly that view.
      id = R.id.btn_delete_form_item;
      ImageView btnDeleteFormItem = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFormItem == null) {
        break missingId;
      }

      id = R.id.btn_drag_drop_form_item;
      ImageView btnDragDropFormItem = ViewBindings.findChildViewById(rootView, id);
      if (btnDragDropFormItem == null) {
        break missingId;
      }

      id = R.id.btn_drag_form_item;
      ImageView btnDragFormItem = ViewBindings.findChildViewById(rootView, id);
      if (btnDragFormItem == null) {
        break missingId;
      }

      id = R.id.btn_duplicate_form_item;
      ImageView btnDuplicateFormItem = ViewBindings.findChildViewById(rootView, id);
      if (btnDuplicateFormItem == null) {
        break missingId;
      }

      id = R.id.btn_form_item_show_option;
      TorraFenBoldTextView btnFormItemShowOption = ViewBindings.findChildViewById(rootView, id);
      if (btnFormItemShowOption == null) {
        break missingId;
      }

      // The root itself is reused here instead of being searched for, since the lookups below only
      // look at views under the root, never the root itself.
      CardView cardViewQuestionContainer = (CardView) rootView;

      id = R.id.edt_form_item_hint;
      TorraFenTextView edtFormItemHint = ViewBindings.findChildViewById(rootView, id);
      if (edtFormItemHint == null) {
        break missingId;
      }

      id = R.id.edt_form_item_question_title;
      TorraFenTextView edtFormItemQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtFormItemQuestionTitle == null) {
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

      id = R.id.img_form_item_icon;
      ImageView imgFormItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFormItemIcon == null) {
        break missingId;
      }

      id = R.id.linear_layout_attachment_web_container;
      LinearLayout linearLayoutAttachmentWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAttachmentWebContainer == null) {
        break missingId;
      }

      id = R.id.linear_layout_form_item_answer_container;
      LinearLayout linearLayoutFormItemAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFormItemAnswerContainer == null) {
        break missingId;
      }

      id = R.id.linear_layout_question_control_container;
      LinearLayout linearLayoutQuestionControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutQuestionControlContainer == null) {
        break missingId;
      }

      id = R.id.linear_layout_question_parent;
      LinearLayout linearLayoutQuestionParent = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutQuestionParent == null) {
        break missingId;
      }

      id = R.id.quiz_correct_answer_image;
      ImageView quizCorrectAnswerImage = ViewBindings.findChildViewById(rootView, id);
      if (quizCorrectAnswerImage == null) {
        break missingId;
      }

      id = R.id.separator_form_item;
      View separatorFormItem = ViewBindings.findChildViewById(rootView, id);
      if (separatorFormItem == null) {
        break missingId;
      }

      id = R.id.switch_form_item;
      SwitchCompat switchFormItem = ViewBindings.findChildViewById(rootView, id);
      if (switchFormItem == null) {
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

      id = R.id.txt_form_item_question_error;
      TorraFenTextView txtFormItemQuestionError = ViewBindings.findChildViewById(rootView, id);
      if (txtFormItemQuestionError == null) {
        break missingId;
      }

      id = R.id.txt_quiz_correct_answer_selected;
      TorraFenTextView txtQuizCorrectAnswerSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizCorrectAnswerSelected == null) {
        break missingId;
      }

      id = R.id.txt_quiz_correct_answer_title;
      TorraFenTextView txtQuizCorrectAnswerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizCorrectAnswerTitle == null) {
        break missingId;
      }

      id = R.id.txt_quiz_custom_mark_preview;
      TorraFenTextView txtQuizCustomMarkPreview = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizCustomMarkPreview == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups have succeeded; the root is cast again to
      // CardView for the rootView field, so both card fields point at the same object.
      return new LayoutInflateTorraFenFormItemPreviewBinding((CardView) rootView,
          btnDeleteFormItem, btnDragDropFormItem, btnDragFormItem, btnDuplicateFormItem,
          btnFormItemShowOption, cardViewQuestionContainer, edtFormItemHint,
          edtFormItemQuestionTitle, imgFormItemAttachmentLink, imgFormItemAttachmentWebLinkPreview,
          imgFormItemIcon, linearLayoutAttachmentWebContainer, linearLayoutFormItemAnswerContainer,
          linearLayoutQuestionControlContainer, linearLayoutQuestionParent, quizCorrectAnswerImage,
          separatorFormItem, switchFormItem, txtAttachmentWebDescription, txtAttachmentWebLink,
          txtAttachmentWebTitle, txtFormItemQuestionError, txtQuizCorrectAnswerSelected,
          txtQuizCorrectAnswerTitle, txtQuizCustomMarkPreview);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, so the message
    // reads as a named view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller catching ClassCastException or
    // IllegalStateException will not catch a layout that lacks a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
