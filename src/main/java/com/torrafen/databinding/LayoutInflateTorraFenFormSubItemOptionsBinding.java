/*
 * Gives typed access to thirteen child views of an inflated option row, and to its root
 * LinearLayout. Either inflate overload turns the layout resource into a view tree and passes its
 * root to bind. Callers that already have a tree call bind directly. bind looks up each child in a
 * fixed order and either builds an instance through the private constructor or throws, naming the
 * first ID it could not find. The fields are final, so the instance keeps pointing at the views
 * found at bind time.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenAutoCompleteEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutInflateTorraFenFormSubItemOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView attachedImage;

  @NonNull
  public final ConstraintLayout attachedImageContainer;

  /**
   * Not looked up by ID: bind stores the root LinearLayout here, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final LinearLayout dragHandle;

  @NonNull
  public final ImageView dragHandleIcon;

  @NonNull
  public final TorraFenAutoCompleteEditTextView edtFormItemMultipleChoiceOption;

  @NonNull
  public final ImageView imageAttachment;

  @NonNull
  public final ImageView imgFormItemMultipleChoiceOptionDelete;

  @NonNull
  public final ImageView imgFormItemMultipleChoiceOptionIcon;

  @NonNull
  public final ImageView imgQuizCorrectAnswerSelected;

  @NonNull
  public final ImageView imgRemoveAttachment;

  @NonNull
  public final TextView logicQuestionId;

  @NonNull
  public final TorraFenTextView optionNumber;

  @NonNull
  public final LinearLayout rootLinear;

  @NonNull
  public final TorraFenTextView textImageAttachment;

  /**
   * Private, so instances come only from bind, which has already rejected every null; the
   * constructor stores the references without checks.
   */
  private LayoutInflateTorraFenFormSubItemOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView attachedImage, @NonNull ConstraintLayout attachedImageContainer,
      @NonNull LinearLayout dragHandle, @NonNull ImageView dragHandleIcon,
      @NonNull TorraFenAutoCompleteEditTextView edtFormItemMultipleChoiceOption,
      @NonNull ImageView imageAttachment, @NonNull ImageView imgFormItemMultipleChoiceOptionDelete,
      @NonNull ImageView imgFormItemMultipleChoiceOptionIcon,
      @NonNull ImageView imgQuizCorrectAnswerSelected, @NonNull ImageView imgRemoveAttachment,
      @NonNull TextView logicQuestionId, @NonNull TorraFenTextView optionNumber,
      @NonNull LinearLayout rootLinear, @NonNull TorraFenTextView textImageAttachment) {
    this.rootView = rootView;
    this.attachedImage = attachedImage;
    this.attachedImageContainer = attachedImageContainer;
    this.dragHandle = dragHandle;
    this.dragHandleIcon = dragHandleIcon;
    this.edtFormItemMultipleChoiceOption = edtFormItemMultipleChoiceOption;
    this.imageAttachment = imageAttachment;
    this.imgFormItemMultipleChoiceOptionDelete = imgFormItemMultipleChoiceOptionDelete;
    this.imgFormItemMultipleChoiceOptionIcon = imgFormItemMultipleChoiceOptionIcon;
    this.imgQuizCorrectAnswerSelected = imgQuizCorrectAnswerSelected;
    this.imgRemoveAttachment = imgRemoveAttachment;
    this.logicQuestionId = logicQuestionId;
    this.optionNumber = optionNumber;
    this.rootLinear = rootLinear;
    this.textImageAttachment = textImageAttachment;
  }

  /**
   * Returns the same object as dragHandle; add it to a hierarchy or hand it to a host when the
   * binding was made without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes on the XML root are ignored and the returned root is
   * unattached, so the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static LayoutInflateTorraFenFormSubItemOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorraFenFormSubItemOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that parent's type, while false
    // makes it return the new root rather than parent, and the new root is the view bind needs.
    View root = inflater.inflate(AppResources.layout.layout_inflate_survey_heart_form_sub_item_options, parent, false);
    // attachToParent true needs a non-null parent. The root is added before bind runs, so if a
    // lookup then fails, the root stays in parent even though the call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorraFenFormSubItemOptionsBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported below.
    int id;
    // A break anywhere in this block skips the return and reaches the throw with id still holding
    // the failed lookup's ID; for example, if attached_image is found but attached_image_container
    // is not, id holds attached_image_container.
    missingId: {
      id = AppResources.id.attached_image;
      ImageView attachedImage = ViewBindings.findChildViewById(rootView, id);
      if (attachedImage == null) {
        break missingId;
      }

      id = AppResources.id.attached_image_container;
      ConstraintLayout attachedImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachedImageContainer == null) {
        break missingId;
      }

      // This step involves no lookup, so it leaves id unchanged; the cast throws
      // ClassCastException if the root is not a LinearLayout, before drag_handle_icon is looked
      // up.
      LinearLayout dragHandle = (LinearLayout) rootView;

      id = AppResources.id.drag_handle_icon;
      ImageView dragHandleIcon = ViewBindings.findChildViewById(rootView, id);
      if (dragHandleIcon == null) {
        break missingId;
      }

      id = AppResources.id.edt_form_item_multiple_choice_option;
      TorraFenAutoCompleteEditTextView edtFormItemMultipleChoiceOption = ViewBindings.findChildViewById(rootView, id);
      if (edtFormItemMultipleChoiceOption == null) {
        break missingId;
      }

      id = AppResources.id.image_attachment;
      ImageView imageAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imageAttachment == null) {
        break missingId;
      }

      id = AppResources.id.img_form_item_multiple_choice_option_delete;
      ImageView imgFormItemMultipleChoiceOptionDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgFormItemMultipleChoiceOptionDelete == null) {
        break missingId;
      }

      id = AppResources.id.img_form_item_multiple_choice_option_icon;
      ImageView imgFormItemMultipleChoiceOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFormItemMultipleChoiceOptionIcon == null) {
        break missingId;
      }

      id = AppResources.id.img_quiz_correct_answer_selected;
      ImageView imgQuizCorrectAnswerSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgQuizCorrectAnswerSelected == null) {
        break missingId;
      }

      id = AppResources.id.img_remove_attachment;
      ImageView imgRemoveAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imgRemoveAttachment == null) {
        break missingId;
      }

      id = AppResources.id.logic_question_id;
      TextView logicQuestionId = ViewBindings.findChildViewById(rootView, id);
      if (logicQuestionId == null) {
        break missingId;
      }

      id = AppResources.id.option_number;
      TorraFenTextView optionNumber = ViewBindings.findChildViewById(rootView, id);
      if (optionNumber == null) {
        break missingId;
      }

      id = AppResources.id.root_linear;
      LinearLayout rootLinear = ViewBindings.findChildViewById(rootView, id);
      if (rootLinear == null) {
        break missingId;
      }

      id = AppResources.id.textImageAttachment;
      TorraFenTextView textImageAttachment = ViewBindings.findChildViewById(rootView, id);
      if (textImageAttachment == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root was already cast at the drag
      // handle step, so this cast cannot fail.
      return new LayoutInflateTorraFenFormSubItemOptionsBinding((LinearLayout) rootView,
          attachedImage, attachedImageContainer, dragHandle, dragHandleIcon,
          edtFormItemMultipleChoiceOption, imageAttachment, imgFormItemMultipleChoiceOptionDelete,
          imgFormItemMultipleChoiceOptionIcon, imgQuizCorrectAnswerSelected, imgRemoveAttachment,
          logicQuestionId, optionNumber, rootLinear, textImageAttachment);
    }
    // getResourceName yields the package:type/entry form, so the message names the exact resource
    // missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind, and both inflate overloads that return its
    // result, within their @NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
