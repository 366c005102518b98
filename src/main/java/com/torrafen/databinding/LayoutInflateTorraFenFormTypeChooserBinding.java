/*
 * Gives typed access to two CardView and four TorraFenTextView children of an inflated tree whose
 * root is a LinearLayout. The inflate overloads inflate the layout resource and hand the root to
 * bind. bind looks up the six children in field order and either builds the instance or throws,
 * naming the first missing ID.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutInflateTorraFenFormTypeChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView buttonGeneralFormType;

  @NonNull
  public final CardView buttonQuizFormType;

  @NonNull
  public final TorraFenTextView createNewFormText;

  @NonNull
  public final TorraFenTextView createNewQuizText;

  @NonNull
  public final TorraFenTextView formStorageView;

  @NonNull
  public final TorraFenTextView quizStorageView;

  /**
   * Private, so every instance first passes through the null checks in bind.
   */
  private LayoutInflateTorraFenFormTypeChooserBinding(@NonNull LinearLayout rootView,
      @NonNull CardView buttonGeneralFormType, @NonNull CardView buttonQuizFormType,
      @NonNull TorraFenTextView createNewFormText, @NonNull TorraFenTextView createNewQuizText,
      @NonNull TorraFenTextView formStorageView, @NonNull TorraFenTextView quizStorageView) {
    this.rootView = rootView;
    this.buttonGeneralFormType = buttonGeneralFormType;
    this.buttonQuizFormType = buttonQuizFormType;
    this.createNewFormText = createNewFormText;
    this.createNewQuizText = createNewQuizText;
    this.formStorageView = formStorageView;
    this.quizStorageView = quizStorageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateTorraFenFormTypeChooserBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the XML root are ignored, and the caller must
    // attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorraFenFormTypeChooserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching resolves layout params yet returns the new root,
    // which bind needs; attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(AppResources.layout.layout_inflate_survey_heart_form_type_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorraFenFormTypeChooserBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported below.
    int id;
    // A break skips the return and reaches the throw with id set to the lookup that failed; if
    // both CardViews are found but create_new_form_text is not, id holds create_new_form_text.
    missingId: {
      id = AppResources.id.button_general_form_type;
      CardView buttonGeneralFormType = ViewBindings.findChildViewById(rootView, id);
      if (buttonGeneralFormType == null) {
        break missingId;
      }

      id = AppResources.id.button_quiz_form_type;
      CardView buttonQuizFormType = ViewBindings.findChildViewById(rootView, id);
      if (buttonQuizFormType == null) {
        break missingId;
      }

      id = AppResources.id.create_new_form_text;
      TorraFenTextView createNewFormText = ViewBindings.findChildViewById(rootView, id);
      if (createNewFormText == null) {
        break missingId;
      }

      id = AppResources.id.create_new_quiz_text;
      TorraFenTextView createNewQuizText = ViewBindings.findChildViewById(rootView, id);
      if (createNewQuizText == null) {
        break missingId;
      }

      id = AppResources.id.form_storage_view;
      TorraFenTextView formStorageView = ViewBindings.findChildViewById(rootView, id);
      if (formStorageView == null) {
        break missingId;
      }

      id = AppResources.id.quiz_storage_view;
      TorraFenTextView quizStorageView = ViewBindings.findChildViewById(rootView, id);
      if (quizStorageView == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups, so a root that is not a LinearLayout
      // throws ClassCastException only when every child was found.
      return new LayoutInflateTorraFenFormTypeChooserBinding((LinearLayout) rootView,
          buttonGeneralFormType, buttonQuizFormType, createNewFormText, createNewQuizText,
          formStorageView, quizStorageView);
    }
    // getResourceName gives the package:type/entry form, and throwing instead of returning null
    // keeps bind within its @NonNull contract.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
