/*
 * Inflates and binds one card layout holding a grid-style form question, and exposes each required
 * child view as a typed public field. The one-argument inflate delegates to the three-argument
 * inflate, which inflates the layout resource, may add the result to a parent, and then hands the
 * root to bind. bind looks up every required child by resource id inside one labeled block and
 * calls the private constructor only when all of them are found. The first missing id breaks out
 * of the block and is reported by name in a NullPointerException, so a built instance never holds
 * a null view.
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

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenAutoCompleteEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Every field is final and assigned once in the constructor, so a binding keeps referring to the
 * same view objects for as long as it exists.
 */
public final class LayoutInflateTorraFenFormItemGridBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, returned by getRoot. bind casts the root to CardView, so a root
   * of any other type fails with a ClassCastException instead of the missing-id error.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout btnAttachmentFormItem;

  @NonNull
  public final LinearLayout btnDeleteFormItem;

  @NonNull
  public final TorraFenTextView btnFormItemAddColumn;

  @NonNull
  public final TorraFenTextView btnFormItemAddRow;

  @NonNull
  public final LinearLayout buttonBuilderQuestionChange;

  /**
   * This field is not looked up by id. bind stores the same root object here as in rootView, so
   * this field and getRoot() refer to one CardView.
   */
  @NonNull
  public final CardView cardViewQuestionContainer;

  @NonNull
  public final LinearLayout containerColumn;

  @NonNull
  public final LinearLayout containerColumnOption;

  @NonNull
  public final LinearLayout containerRow;

  @NonNull
  public final LinearLayout containerRowOption;

  @NonNull
  public final ImageView deleteImageview;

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

  /**
   * This field holds a nested binding, not a view. bind finds the container view by id and builds
   * this binding from it, so that layout's children are reached through this object.
   */
  @NonNull
  public final LayoutAttachmentContainerBinding linearLayoutAttachmentContainer;

  @NonNull
  public final LinearLayout linearLayoutCorrectAnswerSelectionContainer;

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

  @NonNull
  public final TorraFenBoldTextView txtQuizCorrectAnswerSelected;

  /**
   * The constructor is private, so bind is the only way to get an instance. It stores its
   * arguments without checking them because bind has already rejected every null lookup.
   */
  private LayoutInflateTorraFenFormItemGridBinding(@NonNull CardView rootView,
      @NonNull LinearLayout btnAttachmentFormItem, @NonNull LinearLayout btnDeleteFormItem,
      @NonNull TorraFenTextView btnFormItemAddColumn,
      @NonNull TorraFenTextView btnFormItemAddRow,
      @NonNull LinearLayout buttonBuilderQuestionChange,
      @NonNull CardView cardViewQuestionContainer, @NonNull LinearLayout containerColumn,
      @NonNull LinearLayout containerColumnOption, @NonNull LinearLayout containerRow,
      @NonNull LinearLayout containerRowOption, @NonNull ImageView deleteImageview,
      @NonNull TorraFenEditTextView edtCustomMarks,
      @NonNull TorraFenEditTextView edtFormItemAttachmentLink,
      @NonNull TorraFenTextView edtFormItemHint,
      @NonNull TorraFenAutoCompleteEditTextView edtFormItemQuestionTitle,
      @NonNull ImageView imageLogic, @NonNull ImageView imageView38, @NonNull ImageView imgFormItemIcon,
      @NonNull LayoutAttachmentContainerBinding linearLayoutAttachmentContainer,
      @NonNull LinearLayout linearLayoutCorrectAnswerSelectionContainer,
      @NonNull LinearLayout logicContainer, @NonNull TorraFenTextView questionDescription,
      @NonNull LinearLayout questionDescriptionButton,
      @NonNull TorraFenEditTextView questionDescriptionEditTest,
      @NonNull TorraFenTextView questionDescriptionTextView, @NonNull SwitchCompat switchFormItem,
      @NonNull TorraFenTextView textLogic, @NonNull TorraFenTextView txtAttachmentErrorText,
      @NonNull TorraFenTextView txtFormItemIndex,
      @NonNull TorraFenBoldTextView txtQuizCorrectAnswerSelected) {
    this.rootView = rootView;
    this.btnAttachmentFormItem = btnAttachmentFormItem;
    this.btnDeleteFormItem = btnDeleteFormItem;
    this.btnFormItemAddColumn = btnFormItemAddColumn;
    this.btnFormItemAddRow = btnFormItemAddRow;
    this.buttonBuilderQuestionChange = buttonBuilderQuestionChange;
    this.cardViewQuestionContainer = cardViewQuestionContainer;
    this.containerColumn = containerColumn;
    this.containerColumnOption = containerColumnOption;
    this.containerRow = containerRow;
    this.containerRowOption = containerRowOption;
    this.deleteImageview = deleteImageview;
    this.edtCustomMarks = edtCustomMarks;
    this.edtFormItemAttachmentLink = edtFormItemAttachmentLink;
    this.edtFormItemHint = edtFormItemHint;
    this.edtFormItemQuestionTitle = edtFormItemQuestionTitle;
    this.imageLogic = imageLogic;
    this.imageView38 = imageView38;
    this.imgFormItemIcon = imgFormItemIcon;
    this.linearLayoutAttachmentContainer = linearLayoutAttachmentContainer;
    this.linearLayoutCorrectAnswerSelectionContainer = linearLayoutCorrectAnswerSelectionContainer;
    this.logicContainer = logicContainer;
    this.questionDescription = questionDescription;
    this.questionDescriptionButton = questionDescriptionButton;
    this.questionDescriptionEditTest = questionDescriptionEditTest;
    this.questionDescriptionTextView = questionDescriptionTextView;
    this.switchFormItem = switchFormItem;
    this.textLogic = textLogic;
    this.txtAttachmentErrorText = txtAttachmentErrorText;
    this.txtFormItemIndex = txtFormItemIndex;
    this.txtQuizCorrectAnswerSelected = txtQuizCorrectAnswerSelected;
  }

  /**
   * Overrides the ViewBinding method with the narrower CardView return type, so callers get the
   * card without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The returned root is detached, and the caller must add it to a
   * hierarchy.
   */
  @NonNull
  public static LayoutInflateTorraFenFormItemGridBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater.inflate and attaches afterwards by hand, so a given parent is
   * used only to build layout params for the root. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static LayoutInflateTorraFenFormItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.layout_inflate_survey_heart_form_item_grid, parent, false);
    // The view is added before bind runs, so if bind throws, the root is already attached to the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required child is absent from the inflated layout, so callers get either
    // a complete binding or an exception.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate, as long as the root is a CardView and
   * every required id is present below it. Lookups run in a fixed sequence, so when two ids are
   * missing, only the earlier one in this sequence is reported.
   */
  @NonNull
  public static LayoutInflateTorraFenFormItemGridBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that its last value survives the break. At the
    // throw it always holds the id of the lookup that just failed.
    int id;
    // Each failed lookup uses break missingId to jump past the return, so one shared throw serves
    // every view. The code after this block is reached only through such a break.
    missingId: {
      id = AppResources.id.btn_attachment_form_item;
      LinearLayout btnAttachmentFormItem = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachmentFormItem == null) {
        break missingId;
      }

      id = AppResources.id.btn_delete_form_item;
      LinearLayout btnDeleteFormItem = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFormItem == null) {
        break missingId;
      }

      id = AppResources.id.btn_form_item_add_column;
      TorraFenTextView btnFormItemAddColumn = ViewBindings.findChildViewById(rootView, id);
      if (btnFormItemAddColumn == null) {
        break missingId;
      }

      id = AppResources.id.btn_form_item_add_row;
      TorraFenTextView btnFormItemAddRow = ViewBindings.findChildViewById(rootView, id);
      if (btnFormItemAddRow == null) {
        break missingId;
      }

      id = AppResources.id.button_builder_question_change;
      LinearLayout buttonBuilderQuestionChange = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuilderQuestionChange == null) {
        break missingId;
      }

      // No id is assigned before this cast, so its failure is not reported through the missing-id
      // message. It reuses the root itself instead of searching for a child.
      CardView cardViewQuestionContainer = (CardView) rootView;

      id = AppResources.id.container_column;
      LinearLayout containerColumn = ViewBindings.findChildViewById(rootView, id);
      if (containerColumn == null) {
        break missingId;
      }

      id = AppResources.id.container_column_option;
      LinearLayout containerColumnOption = ViewBindings.findChildViewById(rootView, id);
      if (containerColumnOption == null) {
        break missingId;
      }

      id = AppResources.id.container_row;
      LinearLayout containerRow = ViewBindings.findChildViewById(rootView, id);
      if (containerRow == null) {
        break missingId;
      }

      id = AppResources.id.container_row_option;
      LinearLayout containerRowOption = ViewBindings.findChildViewById(rootView, id);
      if (containerRowOption == null) {
        break missingId;
      }

      id = AppResources.id.delete_imageview;
      ImageView deleteImageview = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageview == null) {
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

      id = AppResources.id.linear_layout_attachment_container;
      // Looked up as a plain View because the field stores the nested binding type, not a view
      // type.
      View linearLayoutAttachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAttachmentContainer == null) {
        break missingId;
      }
      // The nested binding is built right after its null check, before the remaining lookups. Any
      // exception thrown while binding the nested layout propagates from here and bypasses the
      // missing-id path.
      LayoutAttachmentContainerBinding binding_linearLayoutAttachmentContainer = LayoutAttachmentContainerBinding.bind(linearLayoutAttachmentContainer);

      id = AppResources.id.linear_layout_correct_answer_selection_container;
      LinearLayout linearLayoutCorrectAnswerSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCorrectAnswerSelectionContainer == null) {
        break missingId;
      }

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

      id = AppResources.id.txt_quiz_correct_answer_selected;
      TorraFenBoldTextView txtQuizCorrectAnswerSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizCorrectAnswerSelected == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. rootView is passed twice, as the root and
      // as cardViewQuestionContainer. Arguments must follow the constructor's parameter order,
      // because several neighbours share a type and a swapped pair would still compile.
      return new LayoutInflateTorraFenFormItemGridBinding((CardView) rootView, btnAttachmentFormItem,
          btnDeleteFormItem, btnFormItemAddColumn, btnFormItemAddRow, buttonBuilderQuestionChange,
          cardViewQuestionContainer, containerColumn, containerColumnOption, containerRow,
          containerRowOption, deleteImageview, edtCustomMarks, edtFormItemAttachmentLink,
          edtFormItemHint, edtFormItemQuestionTitle, imageLogic, imageView38, imgFormItemIcon,
          binding_linearLayoutAttachmentContainer, linearLayoutCorrectAnswerSelectionContainer,
          logicContainer, questionDescription, questionDescriptionButton,
          questionDescriptionEditTest, questionDescriptionTextView, switchFormItem, textLogic,
          txtAttachmentErrorText, txtFormItemIndex, txtQuizCorrectAnswerSelected);
    }
    // Turns the numeric id into its resource name for the message. For example, a missing
    // txt_form_item_index gives a name ending in :id/txt_form_item_index.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name. Throwing
    // NullPointerException keeps the promise that every public field is non-null once a binding
    // exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
