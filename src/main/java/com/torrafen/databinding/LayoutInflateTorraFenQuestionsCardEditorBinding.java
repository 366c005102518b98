/*
 * Wraps a layout that is nothing but a ListView. bind does no id lookup and only casts the
 * inflated root, so rootView and listViewInflateQuestionCardItems end up as the same object.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrafen.AppResources;

public final class LayoutInflateTorraFenQuestionsCardEditorBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView listViewInflateQuestionCardItems;

  private LayoutInflateTorraFenQuestionsCardEditorBinding(@NonNull ListView rootView,
      @NonNull ListView listViewInflateQuestionCardItems) {
    this.rootView = rootView;
    this.listViewInflateQuestionCardItems = listViewInflateQuestionCardItems;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateTorraFenQuestionsCardEditorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorraFenQuestionsCardEditorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned root goes straight to bind; attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(AppResources.layout.layout_inflate_survey_heart_questions_card_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorraFenQuestionsCardEditorBinding bind(@NonNull View rootView) {
    // Casting null to ListView would not throw, so this check keeps bind from building a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here.
    ListView listViewInflateQuestionCardItems = (ListView) rootView;

    // Both constructor arguments are this one cast view, which is why the field and getRoot return
    // the same ListView.
    return new LayoutInflateTorraFenQuestionsCardEditorBinding((ListView) rootView,
        listViewInflateQuestionCardItems);
  }
}
