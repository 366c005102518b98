/*
 * Wraps an inflated linear-scale form item layout, whose root is a CardView, and exposes its views
 * as typed final fields so callers avoid repeated lookups. Either inflate overload inflates the
 * layout and passes the root to bind, which resolves every required view ID in a fixed order and
 * then hands all references to the private constructor. If any ID cannot be found, bind throws a
 * NullPointerException naming that ID, so an instance only exists when every field is filled. The
 * root CardView is held twice, as rootView and as cardViewQuestionContainer, and the attachment
 * container is held as its own nested binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenAutoCompleteEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Instances are created only through bind, directly or via inflate, so every public field refers
 * to a view that was found under the same root when the binding was made.
 */
public final class LayoutInflateTorraFenFormItemLinearScaleBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind received and cast.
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
   * Not looked up by ID: bind sets it to the root view itself, so it and getRoot always refer to
   * the same CardView.
   */
  @NonNull
  public final CardView cardViewQuestionContainer;

  @NonNull
  public final TorraFenEditTextView centerLabel;

  @NonNull
  public final ConstraintLayout constraintDown;

  @NonNull
  public final ConstraintLayout constraintUp;

  @NonNull
  public final ImageView deleteImageview;

  @NonNull
  public final TorraFenEditTextView edtFormItemAttachmentLink;

  @NonNull
  public final TorraFenTextView edtFormItemHint;

  @NonNull
  public final TorraFenAutoCompleteEditTextView edtFormItemQuestionTitle;

  @NonNull
  public final ImageView imageDown;

  @NonNull
  public final ImageView imageLogic;

  @NonNull
  public final ImageView imageUp;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final ImageView imgFormItemIcon;

  @NonNull
  public final TorraFenEditTextView leftLabel;

  @NonNull
  public final LinearLayout linearDots;

  /**
   * Holds a nested binding rather than a view, so the container's own children are reached through
   * this object's fields.
   */
  @NonNull
  public final LayoutAttachmentContainerBinding linearLayoutAttachmentContainer;

  @NonNull
  public final LinearLayout linearText;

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
  public final SwitchCompat switchFormItem;

  @NonNull
  public final SwitchCompat switchStartZero;

  @NonNull
  public final TorraFenTextView textLogic;

  @NonNull
  public final TorraFenTextView textScaleDown;

  @NonNull
  public final TorraFenTextView textScaleUp;

  @NonNull
  public final TorraFenTextView txtAttachmentErrorText;

  @NonNull
  public final TorraFenTextView txtFormItemIndex;

  /**
   * Only stores the references it is given and checks nothing, which is why it is private and
   * reached only after bind has proven every argument non-null.
   */
  private LayoutInflateTorraFenFormItemLinearScaleBinding(@NonNull CardView rootView,
      @NonNull LinearLayout btnAttachmentFormItem, @NonNull LinearLayout btnDeleteFormItem,
      @NonNull LinearLayout buttonBuilderQuestionChange, @NonNull CardView cardViewQuestionContainer,
      @NonNull TorraFenEditTextView centerLabel, @NonNull ConstraintLayout constraintDown,
      @NonNull ConstraintLayout constraintUp, @NonNull ImageView deleteImageview,
      @NonNull TorraFenEditTextView edtFormItemAttachmentLink,
      @NonNull TorraFenTextView edtFormItemHint,
      @NonNull TorraFenAutoCompleteEditTextView edtFormItemQuestionTitle,
      @NonNull ImageView imageDown, @NonNull ImageView imageLogic, @NonNull ImageView imageUp,
      @NonNull ImageView imageView38, @NonNull ImageView imgFormItemIcon,
      @NonNull TorraFenEditTextView leftLabel, @NonNull LinearLayout linearDots,
      @NonNull LayoutAttachmentContainerBinding linearLayoutAttachmentContainer,
      @NonNull LinearLayout linearText, @NonNull LinearLayout logicContainer,
      @NonNull TorraFenTextView questionDescription,
      @NonNull LinearLayout questionDescriptionButton,
      @NonNull TorraFenEditTextView questionDescriptionEditTest,
      @NonNull TorraFenTextView questionDescriptionTextView,
      @NonNull TorraFenEditTextView rightLabel, @NonNull SwitchCompat switchFormItem,
      @NonNull SwitchCompat switchStartZero, @NonNull TorraFenTextView textLogic,
      @NonNull TorraFenTextView textScaleDown, @NonNull TorraFenTextView textScaleUp,
      @NonNull TorraFenTextView txtAttachmentErrorText,
      @NonNull TorraFenTextView txtFormItemIndex) {
    this.rootView = rootView;
    this.btnAttachmentFormItem = btnAttachmentFormItem;
    this.btnDeleteFormItem = btnDeleteFormItem;
    this.buttonBuilderQuestionChange = buttonBuilderQuestionChange;
    this.cardViewQuestionContainer = cardViewQuestionContainer;
    this.centerLabel = centerLabel;
    this.constraintDown = constraintDown;
    this.constraintUp = constraintUp;
    this.deleteImageview = deleteImageview;
    this.edtFormItemAttachmentLink = edtFormItemAttachmentLink;
    this.edtFormItemHint = edtFormItemHint;
    this.edtFormItemQuestionTitle = edtFormItemQuestionTitle;
    this.imageDown = imageDown;
    this.imageLogic = imageLogic;
    this.imageUp = imageUp;
    this.imageView38 = imageView38;
    this.imgFormItemIcon = imgFormItemIcon;
    this.leftLabel = leftLabel;
    this.linearDots = linearDots;
    this.linearLayoutAttachmentContainer = linearLayoutAttachmentContainer;
    this.linearText = linearText;
    this.logicContainer = logicContainer;
    this.questionDescription = questionDescription;
    this.questionDescriptionButton = questionDescriptionButton;
    this.questionDescriptionEditTest = questionDescriptionEditTest;
    this.questionDescriptionTextView = questionDescriptionTextView;
    this.rightLabel = rightLabel;
    this.switchFormItem = switchFormItem;
    this.switchStartZero = switchStartZero;
    this.textLogic = textLogic;
    this.textScaleDown = textScaleDown;
    this.textScaleUp = textScaleUp;
    this.txtAttachmentErrorText = txtAttachmentErrorText;
    this.txtFormItemIndex = txtFormItemIndex;
  }

  /**
   * Returns the outermost view, which is what callers add to a hierarchy or hand to a list item
   * holder.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the view detached, so the layout_ attributes on the root
   * are not turned into layout params until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutInflateTorraFenFormItemLinearScaleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params for the root; when attachToParent is true the
   * parent must be non-null, because it is dereferenced to add the view.
   */
  @NonNull
  public static LayoutInflateTorraFenFormItemLinearScaleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, which is the view bind expects to receive.
    View root = inflater.inflate(AppResources.layout.layout_inflate_survey_heart_form_item_linear_scale, parent, false);
    if (attachToParent) {
      // Adding the view before binding does not affect the lookups, since bind searches only
      // inside the inflated root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorraFenFormItemLinearScaleBinding bind(@NonNull View rootView) {
    // Always holds the ID most recently looked up, so after a break it names exactly the view that
    // was missing.
    int id;
    // A labeled block serves as the failure path: each missing view breaks out of it, skipping the
    // return and falling through to the throw at the end of the method.
    missingId: {
      id = AppResources.id.btn_attachment_form_item;
      // Looks only among the views under rootView, not rootView itself; because lookups run in
      // this order, only the first missing ID is reported, even if several are absent.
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

      // The root is cast, not looked up, so a root that is not a CardView fails with a
      // ClassCastException here, and only after the three lookups above have succeeded.
      CardView cardViewQuestionContainer = (CardView) rootView;

      id = AppResources.id.centerLabel;
      TorraFenEditTextView centerLabel = ViewBindings.findChildViewById(rootView, id);
      if (centerLabel == null) {
        break missingId;
      }

      id = AppResources.id.constraintDown;
      ConstraintLayout constraintDown = ViewBindings.findChildViewById(rootView, id);
      if (constraintDown == null) {
        break missingId;
      }

      id = AppResources.id.constraintUp;
      ConstraintLayout constraintUp = ViewBindings.findChildViewById(rootView, id);
      if (constraintUp == null) {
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

      id = AppResources.id.imageDown;
      ImageView imageDown = ViewBindings.findChildViewById(rootView, id);
      if (imageDown == null) {
        break missingId;
      }

      id = AppResources.id.image_logic;
      ImageView imageLogic = ViewBindings.findChildViewById(rootView, id);
      if (imageLogic == null) {
        break missingId;
      }

      id = AppResources.id.imageUp;
      ImageView imageUp = ViewBindings.findChildViewById(rootView, id);
      if (imageUp == null) {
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

      id = AppResources.id.linear_dots;
      LinearLayout linearDots = ViewBindings.findChildViewById(rootView, id);
      if (linearDots == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_attachment_container;
      // Fetched as a plain View because its child views are resolved by the nested binding's own
      // bind, which may fail on its own terms.
      View linearLayoutAttachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAttachmentContainer == null) {
        break missingId;
      }
      // Built immediately after the container is found, so a missing child inside the container
      // stops the binding before the remaining IDs below are checked.
      LayoutAttachmentContainerBinding binding_linearLayoutAttachmentContainer = LayoutAttachmentContainerBinding.bind(linearLayoutAttachmentContainer);

      id = AppResources.id.linear_text;
      LinearLayout linearText = ViewBindings.findChildViewById(rootView, id);
      if (linearText == null) {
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

      id = AppResources.id.rightLabel;
      TorraFenEditTextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      id = AppResources.id.switch_form_item;
      SwitchCompat switchFormItem = ViewBindings.findChildViewById(rootView, id);
      if (switchFormItem == null) {
        break missingId;
      }

      id = AppResources.id.switch_start_zero;
      SwitchCompat switchStartZero = ViewBindings.findChildViewById(rootView, id);
      if (switchStartZero == null) {
        break missingId;
      }

      id = AppResources.id.text_logic;
      TorraFenTextView textLogic = ViewBindings.findChildViewById(rootView, id);
      if (textLogic == null) {
        break missingId;
      }

      id = AppResources.id.textScaleDown;
      TorraFenTextView textScaleDown = ViewBindings.findChildViewById(rootView, id);
      if (textScaleDown == null) {
        break missingId;
      }

      id = AppResources.id.textScaleUp;
      TorraFenTextView textScaleUp = ViewBindings.findChildViewById(rootView, id);
      if (textScaleUp == null) {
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

      // All lookups have succeeded here; the root is cast again for the rootView field, so the
      // same CardView reaches the constructor twice.
      return new LayoutInflateTorraFenFormItemLinearScaleBinding((CardView) rootView,
          btnAttachmentFormItem, btnDeleteFormItem, buttonBuilderQuestionChange,
          cardViewQuestionContainer, centerLabel, constraintDown, constraintUp, deleteImageview,
          edtFormItemAttachmentLink, edtFormItemHint, edtFormItemQuestionTitle, imageDown,
          imageLogic, imageUp, imageView38, imgFormItemIcon, leftLabel, linearDots,
          binding_linearLayoutAttachmentContainer, linearText, logicContainer, questionDescription,
          questionDescriptionButton, questionDescriptionEditTest, questionDescriptionTextView,
          rightLabel, switchFormItem, switchStartZero, textLogic, textScaleDown, textScaleUp,
          txtAttachmentErrorText, txtFormItemIndex);
    }
    // Turns the numeric ID into its resource name, for example a form like package:id/linear_text,
    // so the message shows which layout entry is missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised instead of returning null, so callers never receive a binding with empty fields; a
    // layout that drops or retypes one of these views fails at bind time rather than at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
