/*
 * Holds typed references to the views of one slider form item card, so callers reach each child
 * through a field instead of repeated id lookups. The inflate overloads build the view tree from
 * the layout resource and pass it to bind. bind finds every required descendant by id, wraps the
 * nested attachment container in its own binding, and only then calls the private constructor.
 * Construction is all-or-nothing: if any required view is absent, bind throws before an instance
 * exists, so every public field of a returned binding is non-null. The root card serves both as
 * the root and as the question container.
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

import com.google.android.material.textfield.TextInputLayout;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenAutoCompleteEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenMaterialEditText;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Instances do not change once built: every field is final and set once by the private
 * constructor, which is called only from bind.
 */
public final class LayoutInflateTorraFenFormItemSliderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to CardView for it, so a root of any other type
   * fails with a ClassCastException.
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
   * Refers to the same object as rootView, because bind assigns the root itself here rather than
   * looking up a child.
   */
  @NonNull
  public final CardView cardViewQuestionContainer;

  @NonNull
  public final TorraFenEditTextView centerLabel;

  @NonNull
  public final ImageView deleteImageview;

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
  public final TorraFenEditTextView leftLabel;

  /**
   * Declared as a plain View, so only View members are available on it without a cast.
   */
  @NonNull
  public final View linearLayout8;

  /**
   * A nested binding for an included layout rather than a view; the included layout's children are
   * reached through this object's own fields.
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
  public final TorraFenEditTextView rightLabel;

  @NonNull
  public final TorraFenTextView sliderErrorText;

  @NonNull
  public final TorraFenMaterialEditText sliderMaximum;

  @NonNull
  public final TorraFenMaterialEditText sliderMinimum;

  @NonNull
  public final TorraFenEditTextView sliderSteps;

  @NonNull
  public final TorraFenTextView sliderStepsErrorText;

  @NonNull
  public final TextInputLayout sliderTextStyleMax;

  @NonNull
  public final TextInputLayout sliderTextStyleMin;

  @NonNull
  public final SwitchCompat switchFormItem;

  @NonNull
  public final TorraFenTextView textLogic;

  @NonNull
  public final TorraFenTextView txtAttachmentErrorText;

  @NonNull
  public final TorraFenTextView txtFormItemIndex;

  /**
   * Reached only from bind, after every argument has been looked up and checked for null, so the
   * NonNull annotations hold for every instance.
   */
  private LayoutInflateTorraFenFormItemSliderBinding(@NonNull CardView rootView,
      @NonNull LinearLayout btnAttachmentFormItem, @NonNull LinearLayout btnDeleteFormItem,
      @NonNull LinearLayout buttonBuilderQuestionChange, @NonNull CardView cardViewQuestionContainer,
      @NonNull TorraFenEditTextView centerLabel, @NonNull ImageView deleteImageview,
      @NonNull TorraFenEditTextView edtFormItemAttachmentLink,
      @NonNull TorraFenTextView edtFormItemHint,
      @NonNull TorraFenAutoCompleteEditTextView edtFormItemQuestionTitle,
      @NonNull ImageView imageLogic, @NonNull ImageView imageView38,
      @NonNull ImageView imgFormItemIcon, @NonNull TorraFenEditTextView leftLabel,
      @NonNull View linearLayout8,
      @NonNull LayoutAttachmentContainerBinding linearLayoutAttachmentContainer,
      @NonNull LinearLayout logicContainer, @NonNull TorraFenTextView questionDescription,
      @NonNull LinearLayout questionDescriptionButton,
      @NonNull TorraFenEditTextView questionDescriptionEditTest,
      @NonNull TorraFenTextView questionDescriptionTextView,
      @NonNull TorraFenEditTextView rightLabel, @NonNull TorraFenTextView sliderErrorText,
      @NonNull TorraFenMaterialEditText sliderMaximum,
      @NonNull TorraFenMaterialEditText sliderMinimum,
      @NonNull TorraFenEditTextView sliderSteps,
      @NonNull TorraFenTextView sliderStepsErrorText,
      @NonNull TextInputLayout sliderTextStyleMax, @NonNull TextInputLayout sliderTextStyleMin,
      @NonNull SwitchCompat switchFormItem, @NonNull TorraFenTextView textLogic,
      @NonNull TorraFenTextView txtAttachmentErrorText,
      @NonNull TorraFenTextView txtFormItemIndex) {
    this.rootView = rootView;
    this.btnAttachmentFormItem = btnAttachmentFormItem;
    this.btnDeleteFormItem = btnDeleteFormItem;
    this.buttonBuilderQuestionChange = buttonBuilderQuestionChange;
    this.cardViewQuestionContainer = cardViewQuestionContainer;
    this.centerLabel = centerLabel;
    this.deleteImageview = deleteImageview;
    this.edtFormItemAttachmentLink = edtFormItemAttachmentLink;
    this.edtFormItemHint = edtFormItemHint;
    this.edtFormItemQuestionTitle = edtFormItemQuestionTitle;
    this.imageLogic = imageLogic;
    this.imageView38 = imageView38;
    this.imgFormItemIcon = imgFormItemIcon;
    this.leftLabel = leftLabel;
    this.linearLayout8 = linearLayout8;
    this.linearLayoutAttachmentContainer = linearLayoutAttachmentContainer;
    this.logicContainer = logicContainer;
    this.questionDescription = questionDescription;
    this.questionDescriptionButton = questionDescriptionButton;
    this.questionDescriptionEditTest = questionDescriptionEditTest;
    this.questionDescriptionTextView = questionDescriptionTextView;
    this.rightLabel = rightLabel;
    this.sliderErrorText = sliderErrorText;
    this.sliderMaximum = sliderMaximum;
    this.sliderMinimum = sliderMinimum;
    this.sliderSteps = sliderSteps;
    this.sliderStepsErrorText = sliderStepsErrorText;
    this.sliderTextStyleMax = sliderTextStyleMax;
    this.sliderTextStyleMin = sliderTextStyleMin;
    this.switchFormItem = switchFormItem;
    this.textLogic = textLogic;
    this.txtAttachmentErrorText = txtAttachmentErrorText;
    this.txtFormItemIndex = txtFormItemIndex;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The same object as cardViewQuestionContainer.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static LayoutInflateTorraFenFormItemSliderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always receives false for attaching, so parent is used only to generate layout
   * params that fit its type; attaching, when requested, happens afterwards through addView.
   */
  @NonNull
  public static LayoutInflateTorraFenFormItemSliderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.layout_inflate_survey_heart_form_item_slider, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in a fixed order and stops at the first miss, so a layout lacking several
   * views reports only the earliest one checked; for example, if slider_steps and text_logic are
   * both absent, the message names slider_steps. Each found view is cast to the declared local
   * type on assignment, so a view of the wrong class throws a ClassCastException instead.
   */
  @NonNull
  public static LayoutInflateTorraFenFormItemSliderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Leaving this block by break skips the return and leaves id set to the lookup that failed,
    // for the message built after the block.
    missingId: {
      id = AppResources.id.btn_attachment_form_item;
      LinearLayout btnAttachmentFormItem = ViewBindings.findChildViewById(rootView, id);
      // Every check below follows this pattern: a null result means no descendant with that id
      // exists, and the break jumps past all later lookups.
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

      // No lookup or null check here, because the root itself serves as the question container;
      // this cast throws if the root is not a CardView, but only once the three lookups above have
      // passed.
      CardView cardViewQuestionContainer = (CardView) rootView;

      id = AppResources.id.centerLabel;
      TorraFenEditTextView centerLabel = ViewBindings.findChildViewById(rootView, id);
      if (centerLabel == null) {
        break missingId;
      }

      id = AppResources.id.delete_imageview;
      ImageView deleteImageview = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageview == null) {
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

      id = AppResources.id.leftLabel;
      TorraFenEditTextView leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout8;
      View linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_attachment_container;
      // Taken as a plain View because it is the root of an included layout that gets its own
      // binding on the next step.
      View linearLayoutAttachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAttachmentContainer == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method unchanged, so a
      // missing view inside the included layout also prevents this binding from being built.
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

      id = AppResources.id.rightLabel;
      TorraFenEditTextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      id = AppResources.id.slider_error_text;
      TorraFenTextView sliderErrorText = ViewBindings.findChildViewById(rootView, id);
      if (sliderErrorText == null) {
        break missingId;
      }

      id = AppResources.id.slider_maximum;
      TorraFenMaterialEditText sliderMaximum = ViewBindings.findChildViewById(rootView, id);
      if (sliderMaximum == null) {
        break missingId;
      }

      id = AppResources.id.slider_minimum;
      TorraFenMaterialEditText sliderMinimum = ViewBindings.findChildViewById(rootView, id);
      if (sliderMinimum == null) {
        break missingId;
      }

      id = AppResources.id.slider_steps;
      TorraFenEditTextView sliderSteps = ViewBindings.findChildViewById(rootView, id);
      if (sliderSteps == null) {
        break missingId;
      }

      id = AppResources.id.slider_steps_error_text;
      TorraFenTextView sliderStepsErrorText = ViewBindings.findChildViewById(rootView, id);
      if (sliderStepsErrorText == null) {
        break missingId;
      }

      id = AppResources.id.slider_text_style_max;
      TextInputLayout sliderTextStyleMax = ViewBindings.findChildViewById(rootView, id);
      if (sliderTextStyleMax == null) {
        break missingId;
      }

      id = AppResources.id.slider_text_style_min;
      TextInputLayout sliderTextStyleMin = ViewBindings.findChildViewById(rootView, id);
      if (sliderTextStyleMin == null) {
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

      // Passes the root twice, once as rootView and once through cardViewQuestionContainer, and
      // passes the nested binding in place of the raw container view.
      return new LayoutInflateTorraFenFormItemSliderBinding((CardView) rootView,
          btnAttachmentFormItem, btnDeleteFormItem, buttonBuilderQuestionChange,
          cardViewQuestionContainer, centerLabel, deleteImageview, edtFormItemAttachmentLink,
          edtFormItemHint, edtFormItemQuestionTitle, imageLogic, imageView38, imgFormItemIcon,
          leftLabel, linearLayout8, binding_linearLayoutAttachmentContainer, logicContainer,
          questionDescription, questionDescriptionButton, questionDescriptionEditTest,
          questionDescriptionTextView, rightLabel, sliderErrorText, sliderMaximum, sliderMinimum,
          sliderSteps, sliderStepsErrorText, sliderTextStyleMax, sliderTextStyleMin, switchFormItem,
          textLogic, txtAttachmentErrorText, txtFormItemIndex);
    }
    // Reached only after a break; getResourceName turns the failing id into its full
    // package:type/entry name, so the message reads like "Missing required view with ID:
    // <package>:id/slider_steps".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
