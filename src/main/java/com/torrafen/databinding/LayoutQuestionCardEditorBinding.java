/*
 * Binds the question-card editor layout. Under a LinearLayout root, bind finds a card container
 * LinearLayout and a ScrollView by id, and reuses the root as the container parent. inflate
 * delegates to bind after inflating the layout detached, and adds it to parent only when asked. A
 * missing id ends in a NullPointerException whose message carries that id's resource name.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.R;

public final class LayoutQuestionCardEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutQuestionCardContainer;

  /**
   * Not found by id: bind sets it to the root, so it is the same LinearLayout that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout linearLayoutQuestionCardContainerParent;

  @NonNull
  public final ScrollView scrollViewQuestionCardContainer;

  private LayoutQuestionCardEditorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutQuestionCardContainer,
      @NonNull LinearLayout linearLayoutQuestionCardContainerParent,
      @NonNull ScrollView scrollViewQuestionCardContainer) {
    this.rootView = rootView;
    this.linearLayoutQuestionCardContainer = linearLayoutQuestionCardContainer;
    this.linearLayoutQuestionCardContainerParent = linearLayoutQuestionCardContainerParent;
    this.scrollViewQuestionCardContainer = scrollViewQuestionCardContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQuestionCardEditorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQuestionCardEditorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A third argument of false keeps root as the inflated layout rather than parent. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_question_card_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQuestionCardEditorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.linear_layout_question_card_container;
      LinearLayout linearLayoutQuestionCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutQuestionCardContainer == null) {
        break missingId;
      }

      // Cast instead of lookup, placed between the two lookups. When the card container is
      // missing, the NullPointerException comes first. Otherwise a root that is not a LinearLayout
      // throws ClassCastException before the scroll view is checked.
      LinearLayout linearLayoutQuestionCardContainerParent = (LinearLayout) rootView;

      id = R.id.scroll_view_question_card_container;
      ScrollView scrollViewQuestionCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewQuestionCardContainer == null) {
        break missingId;
      }

      return new LayoutQuestionCardEditorBinding((LinearLayout) rootView,
          linearLayoutQuestionCardContainer, linearLayoutQuestionCardContainerParent,
          scrollViewQuestionCardContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
