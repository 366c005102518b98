/*
 * Inflates or binds a form-item layout whose root is a CardView and exposes its required child
 * views as public final fields. Both inflate overloads inflate the same layout resource and pass
 * the root to bind. bind looks up each child id in turn, wraps the attachment container in its own
 * nested binding, and passes everything to the private constructor. If any id is not found, bind
 * stops at the first one and throws a NullPointerException naming that resource, so a binding that
 * exists always has every field set. The binding only holds references, so it stays tied to the
 * view tree it was bound from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.torrafen.R;
import com.torrafen.refactor.views.customViews.LinearLayoutReorder;
import com.torrafen.refactor.views.customViews.MaxHeightScrollView;
import com.torrafen.refactor.views.customViews.TorraFenAutoCompleteEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * The constructor is private, so instances come only from inflate or bind. Each field refers to a
 * view inside the tree returned by getRoot.
 */
public final class LayoutInflateTorraFenFormItemOptionsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as cardViewQuestionContainer, because bind casts
   * the root view into both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout agreementContainerParent;

  @NonNull
  public final LinearLayout btnAttachmentFormItem;

  @NonNull
  public final LinearLayout btnDeleteFormItem;

  @NonNull
  public final TorraFenTextView btnFormItemAddOption;

  @NonNull
  public final LinearLayout buttonBuilderQuestionChange;

  /**
   * Not found by id: bind casts the root itself into this field, so it and getRoot() always refer
   * to the same CardView.
   */
  @NonNull
  public final CardView cardViewQuestionContainer;

  /**
   * Declared as the custom LinearLayoutReorder type. The view with this id must be of that class,
   * or the typed assignment in bind fails at runtime with a ClassCastException.
   */
  @NonNull
  public final LinearLayoutReorder containerMultipleChoiceOption;

  @NonNull
  public final LinearLayout containerMultipleChoiceOptionParent;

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
  public final ImageView imageShuffle;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final ImageView imgFormItemIcon;

  /**
   * Holds a nested binding, not a view. Views inside the attachment container are reached through
   * this object's own fields, or through its getRoot() for the container itself.
   */
  @NonNull
  public final LayoutAttachmentContainerBinding linearLayoutAttachmentContainer;

  @NonNull
  public final LinearLayout linearLayoutCorrectAnswerSelectionContainer;

  @NonNull
  public final LinearLayout linearLayoutSwitchFormOtherOptionContainer;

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
  public final ImageView quizCorrectAnswerImage;

  @NonNull
  public final RecyclerView recyclerViewPicture;

  /**
   * Declared as the custom MaxHeightScrollView. As with the other custom types, the layout must
   * use this exact class at this id for bind to succeed.
   */
  @NonNull
  public final MaxHeightScrollView scrollViewFormBuilder;

  @NonNull
  public final LinearLayout shuffleContainer;

  @NonNull
  public final SwitchCompat switchFormAddOtherOption;

  @NonNull
  public final SwitchCompat switchFormItem;

  @NonNull
  public final TextInputLayout termsAndConditionsContainer;

  @NonNull
  public final TorraFenEditTextView termsAndConditionsText;

  @NonNull
  public final TorraFenTextView textLogic;

  @NonNull
  public final TorraFenTextView textShuffle;

  @NonNull
  public final TorraFenTextView txtAttachmentErrorText;

  @NonNull
  public final TorraFenTextView txtFormItemIndex;

  @NonNull
  public final TorraFenBoldTextView txtQuizCorrectAnswerSelected;

  private LayoutInflateTorraFenFormItemOptionsBinding(@NonNull CardView rootView,
      @NonNull LinearLayout agreementContainerParent, @NonNull LinearLayout btnAttachmentFormItem,
      @NonNull LinearLayout btnDeleteFormItem, @NonNull TorraFenTextView btnFormItemAddOption,
      @NonNull LinearLayout buttonBuilderQuestionChange,
      @NonNull CardView cardViewQuestionContainer,
      @NonNull LinearLayoutReorder containerMultipleChoiceOption,
      @NonNull LinearLayout containerMultipleChoiceOptionParent, @NonNull ImageView deleteImageview,
      @NonNull TorraFenEditTextView edtCustomMarks,
      @NonNull TorraFenEditTextView edtFormItemAttachmentLink,
      @NonNull TorraFenTextView edtFormItemHint,
      @NonNull TorraFenAutoCompleteEditTextView edtFormItemQuestionTitle,
      @NonNull ImageView imageLogic, @NonNull ImageView imageShuffle, @NonNull ImageView imageView38,
      @NonNull ImageView imgFormItemIcon,
      @NonNull LayoutAttachmentContainerBinding linearLayoutAttachmentContainer,
      @NonNull LinearLayout linearLayoutCorrectAnswerSelectionContainer,
      @NonNull LinearLayout linearLayoutSwitchFormOtherOptionContainer,
      @NonNull LinearLayout logicContainer, @NonNull TorraFenTextView questionDescription,
      @NonNull LinearLayout questionDescriptionButton,
      @NonNull TorraFenEditTextView questionDescriptionEditTest,
      @NonNull TorraFenTextView questionDescriptionTextView,
      @NonNull ImageView quizCorrectAnswerImage, @NonNull RecyclerView recyclerViewPicture,
      @NonNull MaxHeightScrollView scrollViewFormBuilder,
      @NonNull LinearLayout shuffleContainer,
      @NonNull SwitchCompat switchFormAddOtherOption, @NonNull SwitchCompat switchFormItem,
      @NonNull TextInputLayout termsAndConditionsContainer,
      @NonNull TorraFenEditTextView termsAndConditionsText,
      @NonNull TorraFenTextView textLogic, @NonNull TorraFenTextView textShuffle,
      @NonNull TorraFenTextView txtAttachmentErrorText,
      @NonNull TorraFenTextView txtFormItemIndex,
      @NonNull TorraFenBoldTextView txtQuizCorrectAnswerSelected) {
    // Plain stores with no checks or copies. Every validation happens in bind before this runs.
    this.rootView = rootView;
    this.agreementContainerParent = agreementContainerParent;
    this.btnAttachmentFormItem = btnAttachmentFormItem;
    this.btnDeleteFormItem = btnDeleteFormItem;
    this.btnFormItemAddOption = btnFormItemAddOption;
    this.buttonBuilderQuestionChange = buttonBuilderQuestionChange;
    this.cardViewQuestionContainer = cardViewQuestionContainer;
    this.containerMultipleChoiceOption = containerMultipleChoiceOption;
    this.containerMultipleChoiceOptionParent = containerMultipleChoiceOptionParent;
    this.deleteImageview = deleteImageview;
    this.edtCustomMarks = edtCustomMarks;
    this.edtFormItemAttachmentLink = edtFormItemAttachmentLink;
    this.edtFormItemHint = edtFormItemHint;
    this.edtFormItemQuestionTitle = edtFormItemQuestionTitle;
    this.imageLogic = imageLogic;
    this.imageShuffle = imageShuffle;
    this.imageView38 = imageView38;
    this.imgFormItemIcon = imgFormItemIcon;
    this.linearLayoutAttachmentContainer = linearLayoutAttachmentContainer;
    this.linearLayoutCorrectAnswerSelectionContainer = linearLayoutCorrectAnswerSelectionContainer;
    this.linearLayoutSwitchFormOtherOptionContainer = linearLayoutSwitchFormOtherOptionContainer;
    this.logicContainer = logicContainer;
    this.questionDescription = questionDescription;
    this.questionDescriptionButton = questionDescriptionButton;
    this.questionDescriptionEditTest = questionDescriptionEditTest;
    this.questionDescriptionTextView = questionDescriptionTextView;
    this.quizCorrectAnswerImage = quizCorrectAnswerImage;
    this.recyclerViewPicture = recyclerViewPicture;
    this.scrollViewFormBuilder = scrollViewFormBuilder;
    this.shuffleContainer = shuffleContainer;
    this.switchFormAddOtherOption = switchFormAddOtherOption;
    this.switchFormItem = switchFormItem;
    this.termsAndConditionsContainer = termsAndConditionsContainer;
    this.termsAndConditionsText = termsAndConditionsText;
    this.textLogic = textLogic;
    this.textShuffle = textShuffle;
    this.txtAttachmentErrorText = txtAttachmentErrorText;
    this.txtFormItemIndex = txtFormItemIndex;
    this.txtQuizCorrectAnswerSelected = txtQuizCorrectAnswerSelected;
  }

  /**
   * Satisfies ViewBinding by returning the CardView root, typed more narrowly than View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Without a parent, LayoutInflater has nothing to
   * build layout params from, so the root's own layout_ attributes are not applied until the
   * caller adds the view somewhere.
   */
  @NonNull
  public static LayoutInflateTorraFenFormItemOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies the layout params for the root. attachToParent only decides
   * whether the new root is also added to that parent.
   */
  @NonNull
  public static LayoutInflateTorraFenFormItemOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, so inflate returns the layout root itself rather than
    // the parent. That root is what bind needs. Attaching, when requested, is done by hand on the
    // next lines.
    View root = inflater.inflate(R.layout.layout_inflate_survey_heart_form_item_options, parent, false);
    // With attachToParent true and parent null, the addView call below throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attaching, so a missing id throws only once the view may already have been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorraFenFormItemOptionsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that was not
    // found, and the error message below is built from it.
    int id;
    // Labeled block used as a single failure exit. Any null lookup breaks out to the code after
    // the block. Finishing every lookup returns from inside the block instead.
    missingId: {
      // Lookups run in alphabetical order of field name. When several views are missing, only the
      // first in that order is reported.
      id = R.id.agreement_container_parent;
      // Searches rootView's descendants for the id. The result is assigned to a typed local, so a
      // view of a different class under this id fails with a ClassCastException rather than a
      // missing-id error.
      LinearLayout agreementContainerParent = ViewBindings.findChildViewById(rootView, id);
      if (agreementContainerParent == null) {
        break missingId;
      }

      id = R.id.btn_attachment_form_item;
      LinearLayout btnAttachmentFormItem = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachmentFormItem == null) {
        break missingId;
      }

      id = R.id.btn_delete_form_item;
      LinearLayout btnDeleteFormItem = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFormItem == null) {
        break missingId;
      }

      id = R.id.btn_form_item_add_option;
      TorraFenTextView btnFormItemAddOption = ViewBindings.findChildViewById(rootView, id);
      if (btnFormItemAddOption == null) {
        break missingId;
      }

      id = R.id.button_builder_question_change;
      LinearLayout buttonBuilderQuestionChange = ViewBindings.findChildViewById(rootView, id);
      if (buttonBuilderQuestionChange == null) {
        break missingId;
      }

      // No id lookup here: the root is cast directly. A root that is not a CardView throws a
      // ClassCastException at this point, before any later lookup runs.
      CardView cardViewQuestionContainer = (CardView) rootView;

      id = R.id.container_multiple_choice_option;
      LinearLayoutReorder containerMultipleChoiceOption = ViewBindings.findChildViewById(rootView, id);
      if (containerMultipleChoiceOption == null) {
        break missingId;
      }

      id = R.id.container_multiple_choice_option_parent;
      LinearLayout containerMultipleChoiceOptionParent = ViewBindings.findChildViewById(rootView, id);
      if (containerMultipleChoiceOptionParent == null) {
        break missingId;
      }

      id = R.id.delete_imageview;
      ImageView deleteImageview = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageview == null) {
        break missingId;
      }

      id = R.id.edt_custom_marks;
      TorraFenEditTextView edtCustomMarks = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomMarks == null) {
        break missingId;
      }

      id = R.id.edt_form_item_attachment_link;
      TorraFenEditTextView edtFormItemAttachmentLink = ViewBindings.findChildViewById(rootView, id);
      if (edtFormItemAttachmentLink == null) {
        break missingId;
      }

      id = R.id.edt_form_item_hint;
      TorraFenTextView edtFormItemHint = ViewBindings.findChildViewById(rootView, id);
      if (edtFormItemHint == null) {
        break missingId;
      }

      id = R.id.edt_form_item_question_title;
      TorraFenAutoCompleteEditTextView edtFormItemQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtFormItemQuestionTitle == null) {
        break missingId;
      }

      id = R.id.image_logic;
      ImageView imageLogic = ViewBindings.findChildViewById(rootView, id);
      if (imageLogic == null) {
        break missingId;
      }

      id = R.id.image_shuffle;
      ImageView imageShuffle = ViewBindings.findChildViewById(rootView, id);
      if (imageShuffle == null) {
        break missingId;
      }

      id = R.id.imageView38;
      ImageView imageView38 = ViewBindings.findChildViewById(rootView, id);
      if (imageView38 == null) {
        break missingId;
      }

      id = R.id.img_form_item_icon;
      ImageView imgFormItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFormItemIcon == null) {
        break missingId;
      }

      id = R.id.linear_layout_attachment_container;
      // Looked up as a plain View because it is only handed to the nested binding's bind, which
      // finds that container's own children.
      View linearLayoutAttachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAttachmentContainer == null) {
        break missingId;
      }
      // The nested binding is created here, in the middle of the sequence. It is built even if a
      // later id in this method turns out to be missing.
      LayoutAttachmentContainerBinding binding_linearLayoutAttachmentContainer = LayoutAttachmentContainerBinding.bind(linearLayoutAttachmentContainer);

      id = R.id.linear_layout_correct_answer_selection_container;
      LinearLayout linearLayoutCorrectAnswerSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCorrectAnswerSelectionContainer == null) {
        break missingId;
      }

      id = R.id.linear_layout_switch_form_other_option_container;
      LinearLayout linearLayoutSwitchFormOtherOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSwitchFormOtherOptionContainer == null) {
        break missingId;
      }

      id = R.id.logic_container;
      LinearLayout logicContainer = ViewBindings.findChildViewById(rootView, id);
      if (logicContainer == null) {
        break missingId;
      }

      id = R.id.question_description;
      TorraFenTextView questionDescription = ViewBindings.findChildViewById(rootView, id);
      if (questionDescription == null) {
        break missingId;
      }

      id = R.id.question_description_button;
      LinearLayout questionDescriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (questionDescriptionButton == null) {
        break missingId;
      }

      id = R.id.question_description_edit_test;
      TorraFenEditTextView questionDescriptionEditTest = ViewBindings.findChildViewById(rootView, id);
      if (questionDescriptionEditTest == null) {
        break missingId;
      }

      id = R.id.question_description_text_view;
      TorraFenTextView questionDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.quiz_correct_answer_image;
      ImageView quizCorrectAnswerImage = ViewBindings.findChildViewById(rootView, id);
      if (quizCorrectAnswerImage == null) {
        break missingId;
      }

      id = R.id.recyclerViewPicture;
      RecyclerView recyclerViewPicture = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPicture == null) {
        break missingId;
      }

      id = R.id.scrollView_form_builder;
      MaxHeightScrollView scrollViewFormBuilder = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewFormBuilder == null) {
        break missingId;
      }

      id = R.id.shuffle_container;
      LinearLayout shuffleContainer = ViewBindings.findChildViewById(rootView, id);
      if (shuffleContainer == null) {
        break missingId;
      }

      id = R.id.switch_form_add_other_option;
      SwitchCompat switchFormAddOtherOption = ViewBindings.findChildViewById(rootView, id);
      if (switchFormAddOtherOption == null) {
        break missingId;
      }

      id = R.id.switch_form_item;
      SwitchCompat switchFormItem = ViewBindings.findChildViewById(rootView, id);
      if (switchFormItem == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_container;
      TextInputLayout termsAndConditionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsContainer == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_text;
      TorraFenEditTextView termsAndConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsText == null) {
        break missingId;
      }

      id = R.id.text_logic;
      TorraFenTextView textLogic = ViewBindings.findChildViewById(rootView, id);
      if (textLogic == null) {
        break missingId;
      }

      id = R.id.text_shuffle;
      TorraFenTextView textShuffle = ViewBindings.findChildViewById(rootView, id);
      if (textShuffle == null) {
        break missingId;
      }

      id = R.id.txt_attachment_error_text;
      TorraFenTextView txtAttachmentErrorText = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachmentErrorText == null) {
        break missingId;
      }

      id = R.id.txt_form_item_index;
      TorraFenTextView txtFormItemIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtFormItemIndex == null) {
        break missingId;
      }

      id = R.id.txt_quiz_correct_answer_selected;
      TorraFenBoldTextView txtQuizCorrectAnswerSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtQuizCorrectAnswerSelected == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast to CardView again for the
      // private rootView field, matching the earlier cast into cardViewQuestionContainer.
      return new LayoutInflateTorraFenFormItemOptionsBinding((CardView) rootView,
          agreementContainerParent, btnAttachmentFormItem, btnDeleteFormItem,
          btnFormItemAddOption, buttonBuilderQuestionChange, cardViewQuestionContainer,
          containerMultipleChoiceOption, containerMultipleChoiceOptionParent, deleteImageview,
          edtCustomMarks, edtFormItemAttachmentLink, edtFormItemHint, edtFormItemQuestionTitle,
          imageLogic, imageShuffle, imageView38, imgFormItemIcon,
          binding_linearLayoutAttachmentContainer, linearLayoutCorrectAnswerSelectionContainer,
          linearLayoutSwitchFormOtherOptionContainer, logicContainer, questionDescription,
          questionDescriptionButton, questionDescriptionEditTest, questionDescriptionTextView,
          quizCorrectAnswerImage, recyclerViewPicture, scrollViewFormBuilder, shuffleContainer,
          switchFormAddOtherOption, switchFormItem, termsAndConditionsContainer,
          termsAndConditionsText, textLogic, textShuffle, txtAttachmentErrorText, txtFormItemIndex,
          txtQuizCorrectAnswerSelected);
    }
    // Turns the numeric id that failed into its full resource name in package:type/entry form. For
    // example, if the image_logic view is absent, the message ends in ":id/image_logic" after the
    // package part.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than returning null. Callers of inflate or bind
    // either get a fully populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
