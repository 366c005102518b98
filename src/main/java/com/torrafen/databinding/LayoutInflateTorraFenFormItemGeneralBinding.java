/*
 * Holds typed references to the views of one form-item card layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through inflate, which hands the
 * new root to bind, or passes an existing root straight to bind. bind finds every required child
 * by resource id and wraps the attachment container in its own nested binding. It then builds the
 * instance through the private constructor. The first child that cannot be found stops the whole
 * bind with an exception naming its id.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenAutoCompleteEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Every field is final and set once by the private constructor, so an instance stays tied to the
 * one view tree it was bound to; working with another tree means calling bind again.
 */
public final class LayoutInflateTorraFenFormItemGeneralBinding implements ViewBinding {
  /**
   * The layout's root; bind also exposes it as cardViewQuestionContainer, because both come from
   * casting the same root view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout btnAttachmentFormItem;

  @NonNull
  public final LinearLayout btnDeleteFormItem;

  @NonNull
  public final LinearLayout buttonBuilderQuestionChange;

  /**
   * This is the same object that getRoot returns, not a separate child; bind fills it by casting
   * rootView rather than by looking up an id.
   */
  @NonNull
  public final CardView cardViewQuestionContainer;

  @NonNull
  public final ImageView deleteImageview;

  @NonNull
  public final TextInputEditText edtCorrectAnswerText;

  @NonNull
  public final TextInputLayout edtCorrectAnswerTextContainer;

  @NonNull
  public final TorraFenEditTextView edtCustomMarks;

  @NonNull
  public final TorraFenEditTextView edtFormItemAttachmentLink;

  @NonNull
  public final TorraFenTextView edtFormItemHint;

  @NonNull
  public final TorraFenAutoCompleteEditTextView edtFormItemQuestionTitle;

  @NonNull
  public final ImageView imageLogic;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final ImageView imgFormItemIcon;

  @NonNull
  public final LinearLayout linearLayoutAnswerInfoContainer;

  /**
   * A nested binding over the attachment container's subtree rather than a plain view; its own
   * fields give access to the views inside that container.
   */
  @NonNull
  public final LayoutAttachmentContainerBinding linearLayoutAttachmentContainer;

  @NonNull
  public final LinearLayout logicContainer;

  @NonNull
  public final TorraFenTextView questionDescription;

  @NonNull
  public final LinearLayout questionDescriptionButton;

  @NonNull
  public final TorraFenEditTextView questionDescriptionEditTest;

  @NonNull
  public final TorraFenTextView questionDescriptionTextView;

  @NonNull
  public final SwitchCompat switchFormItem;

  @NonNull
  public final TorraFenTextView textLogic;

  @NonNull
  public final TorraFenTextView txtAttachmentErrorText;

  @NonNull
  public final TorraFenTextView txtFormItemIndex;

  /**
   * Private so that instances come only from bind, which checks that each argument was found and
   * is non-null.
   */
  private LayoutInflateTorraFenFormItemGeneralBinding(@NonNull CardView rootView,
      @NonNull LinearLayout btnAttachmentFormItem, @NonNull LinearLayout btnDeleteFormItem,
      @NonNull LinearLayout buttonBuilderQuestionChange, @NonNull CardView cardViewQuestionContainer,
      @NonNull ImageView deleteImageview, @NonNull TextInputEditText edtCorrectAnswerText,
      @NonNull TextInputLayout edtCorrectAnswerTextContainer,
      @NonNull TorraFenEditTextView edtCustomMarks,
      @NonNull TorraFenEditTextView edtFormItemAttachmentLink,
      @NonNull TorraFenTextView edtFormItemHint,
      @NonNull TorraFenAutoCompleteEditTextView edtFormItemQuestionTitle,
      @NonNull ImageView imageLogic, @NonNull ImageView imageView38,
      @NonNull ImageView imgFormItemIcon, @NonNull LinearLayout linearLayoutAnswerInfoContainer,
      @NonNull LayoutAttachmentContainerBinding linearLayoutAttachmentContainer,
      @NonNull LinearLayout logicContainer, @NonNull TorraFenTextView questionDescription,
      @NonNull LinearLayout questionDescriptionButton,
      @NonNull TorraFenEditTextView questionDescriptionEditTest,
      @NonNull TorraFenTextView questionDescriptionTextView,
      @NonNull SwitchCompat switchFormItem, @NonNull TorraFenTextView textLogic,
      @NonNull TorraFenTextView txtAttachmentErrorText,
      @NonNull TorraFenTextView txtFormItemIndex) {
    this.rootView = rootView;
    this.btnAttachmentFormItem = btnAttachmentFormItem;
    this.btnDeleteFormItem = btnDeleteFormItem;
    this.buttonBuilderQuestionChange = buttonBuilderQuestionChange;
    this.cardViewQuestionContainer = cardViewQuestionContainer;
    this.deleteImageview = deleteImageview;
    this.edtCorrectAnswerText = edtCorrectAnswerText;
    this.edtCorrectAnswerTextContainer = edtCorrectAnswerTextContainer;
    this.edtCustomMarks = edtCustomMarks;
    this.edtFormItemAttachmentLink = edtFormItemAttachmentLink;
    this.edtFormItemHint = edtFormItemHint;
    this.edtFormItemQuestionTitle = edtFormItemQuestionTitle;
    this.imageLogic = imageLogic;
    this.imageView38 = imageView38;
    this.imgFormItemIcon = imgFormItemIcon;
    this.linearLayoutAnswerInfoContainer = linearLayoutAnswerInfoContainer;
    this.linearLayoutAttachmentContainer = linearLayoutAttachmentContainer;
    this.logicContainer = logicContainer;
    this.questionDescription = questionDescription;
    this.questionDescriptionButton = questionDescriptionButton;
    this.questionDescriptionEditTest = questionDescriptionEditTest;
    this.questionDescriptionTextView = questionDescriptionTextView;
    this.switchFormItem = switchFormItem;
    this.textLogic = textLogic;
    this.txtAttachmentErrorText = txtAttachmentErrorText;
    this.txtFormItemIndex = txtFormItemIndex;
  }

  /**
   * Returns the root already cast to CardView in bind, so callers get the card type without
   * casting again.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container; same as calling
   * inflate(inflater, null, false).
   */
  @NonNull
  public static LayoutInflateTorraFenFormItemGeneralBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorraFenFormItemGeneralBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater take the root's layout
    // params from parent without attaching it. The step below then controls attachment, and the
    // inflater returns the new root rather than parent.
    View root = inflater.inflate(AppResources.layout.layout_inflate_survey_heart_form_item_general, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and stops at the first miss. It throws
   * ClassCastException if rootView is not a CardView, and NullPointerException naming the first
   * absent id. On success, every field of the result is non-null.
   */
  @NonNull
  public static LayoutInflateTorraFenFormItemGeneralBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds exactly the id whose lookup failed.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the error path
    // below, while normal completion returns from inside the block.
    missingId: {
      id = AppResources.id.btn_attachment_form_item;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when nothing matches. The generic result takes its type from the
      // assignment target, so if the id belongs to a view of another type, this line fails with
      // ClassCastException.
      LinearLayout btnAttachmentFormItem = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachmentFormItem == null) {
        break missingId;
      }

      id = AppResources.id.btn_delete_form_item;
      LinearLayout btnDeleteFormItem = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFormItem == null) {
        break missingId;
      }

      id = AppResources.id.button_builder_question_change;
      LinearLayout buttonBuilderQuestionChange = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuilderQuestionChange == null) {
        break missingId;
      }

      // No lookup or null check here, because the card is the root itself; a root of any other
      // type fails at this cast.
      CardView cardViewQuestionContainer = (CardView) rootView;

      id = AppResources.id.delete_imageview;
      ImageView deleteImageview = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageview == null) {
        break missingId;
      }

      id = AppResources.id.edt_correct_answer_text;
      TextInputEditText edtCorrectAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (edtCorrectAnswerText == null) {
        break missingId;
      }

      id = AppResources.id.edt_correct_answer_text_container;
      TextInputLayout edtCorrectAnswerTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (edtCorrectAnswerTextContainer == null) {
        break missingId;
      }

      id = AppResources.id.edt_custom_marks;
      TorraFenEditTextView edtCustomMarks = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomMarks == null) {
        break missingId;
      }

      id = AppResources.id.edt_form_item_attachment_link;
      TorraFenEditTextView edtFormItemAttachmentLink = ViewBindings.findChildViewById(rootView, id);
      if (edtFormItemAttachmentLink == null) {
        break missingId;
      }

      id = AppResources.id.edt_form_item_hint;
      TorraFenTextView edtFormItemHint = ViewBindings.findChildViewById(rootView, id);
      if (edtFormItemHint == null) {
        break missingId;
      }

      id = AppResources.id.edt_form_item_question_title;
      TorraFenAutoCompleteEditTextView edtFormItemQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtFormItemQuestionTitle == null) {
        break missingId;
      }

      id = AppResources.id.image_logic;
      ImageView imageLogic = ViewBindings.findChildViewById(rootView, id);
      if (imageLogic == null) {
        break missingId;
      }

      id = AppResources.id.imageView38;
      ImageView imageView38 = ViewBindings.findChildViewById(rootView, id);
      if (imageView38 == null) {
        break missingId;
      }

      id = AppResources.id.img_form_item_icon;
      ImageView imgFormItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFormItemIcon == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_answer_info_container;
      LinearLayout linearLayoutAnswerInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAnswerInfoContainer == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_attachment_container;
      // Fetched as a plain View because the nested binding's bind takes that container as its own
      // root.
      View linearLayoutAttachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAttachmentContainer == null) {
        break missingId;
      }
      // Any exception from the nested bind passes out of this method unchanged, before the lookups
      // below run.
      LayoutAttachmentContainerBinding binding_linearLayoutAttachmentContainer = LayoutAttachmentContainerBinding.bind(linearLayoutAttachmentContainer);

      id = AppResources.id.logic_container;
      LinearLayout logicContainer = ViewBindings.findChildViewById(rootView, id);
      if (logicContainer == null) {
        break missingId;
      }

      id = AppResources.id.question_description;
      TorraFenTextView questionDescription = ViewBindings.findChildViewById(rootView, id);
      if (questionDescription == null) {
        break missingId;
      }

      id = AppResources.id.question_description_button;
      LinearLayout questionDescriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (questionDescriptionButton == null) {
        break missingId;
      }

      id = AppResources.id.question_description_edit_test;
      TorraFenEditTextView questionDescriptionEditTest = ViewBindings.findChildViewById(rootView, id);
      if (questionDescriptionEditTest == null) {
        break missingId;
      }

      id = AppResources.id.question_description_text_view;
      TorraFenTextView questionDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionDescriptionTextView == null) {
        break missingId;
      }

      id = AppResources.id.switch_form_item;
      SwitchCompat switchFormItem = ViewBindings.findChildViewById(rootView, id);
      if (switchFormItem == null) {
        break missingId;
      }

      id = AppResources.id.text_logic;
      TorraFenTextView textLogic = ViewBindings.findChildViewById(rootView, id);
      if (textLogic == null) {
        break missingId;
      }

      id = AppResources.id.txt_attachment_error_text;
      TorraFenTextView txtAttachmentErrorText = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachmentErrorText == null) {
        break missingId;
      }

      id = AppResources.id.txt_form_item_index;
      TorraFenTextView txtFormItemIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtFormItemIndex == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root goes in twice, once as rootView and
      // once as cardViewQuestionContainer.
      return new LayoutInflateTorraFenFormItemGeneralBinding((CardView) rootView,
          btnAttachmentFormItem, btnDeleteFormItem, buttonBuilderQuestionChange,
          cardViewQuestionContainer, deleteImageview, edtCorrectAnswerText,
          edtCorrectAnswerTextContainer, edtCustomMarks, edtFormItemAttachmentLink,
          edtFormItemHint, edtFormItemQuestionTitle, imageLogic, imageView38, imgFormItemIcon,
          linearLayoutAnswerInfoContainer, binding_linearLayoutAttachmentContainer, logicContainer,
          questionDescription, questionDescriptionButton, questionDescriptionEditTest,
          questionDescriptionTextView, switchFormItem, textLogic, txtAttachmentErrorText, txtFormItemIndex);
    }
    // getResourceName turns the failed id into its full resource name, in the form
    // package:id/entry_name, so the message identifies the view. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
