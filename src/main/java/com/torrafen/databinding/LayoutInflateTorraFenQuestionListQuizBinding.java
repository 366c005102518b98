/*
 * Binds a layout whose ConstraintLayout root holds a CardView, an ImageView, two LinearLayouts, a
 * ListView and two custom text views. inflate creates the tree and hands it to bind, which
 * searches for the seven children by id in field order. The binding is built only when every child
 * is present. A missing child ends the search at once with an exception naming its id, so a
 * created binding never exposes a null field.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutInflateTorraFenQuestionListQuizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewImport;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final ListView listViewInflateFormItems;

  @NonNull
  public final TorraFenBoldTextView newText;

  @NonNull
  public final TorraFenTextView torraFenTextView14;

  private LayoutInflateTorraFenQuestionListQuizBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewImport, @NonNull ImageView imageView19,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout6,
      @NonNull ListView listViewInflateFormItems, @NonNull TorraFenBoldTextView newText,
      @NonNull TorraFenTextView torraFenTextView14) {
    this.rootView = rootView;
    this.cardViewImport = cardViewImport;
    this.imageView19 = imageView19;
    this.linearLayout4 = linearLayout4;
    this.linearLayout6 = linearLayout6;
    this.listViewInflateFormItems = listViewInflateFormItems;
    this.newText = newText;
    this.torraFenTextView14 = torraFenTextView14;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateTorraFenQuestionListQuizBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This is the same as inflating with no parent and no attachment, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorraFenQuestionListQuizBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back for bind, and parent only lends
    // layout params; attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(AppResources.layout.layout_inflate_survey_heart_question_list_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorraFenQuestionListQuizBinding bind(@NonNull View rootView) {
    // When a child is missing, id holds the id that could not be found.
    int id;
    // Lookups run in order from cardViewImport to torraFenTextView14, and each assigns id first;
    // for example, if linearLayout6 is absent, the break leaves id set to it and the lookups after
    // it never run.
    missingId: {
      id = AppResources.id.cardViewImport;
      CardView cardViewImport = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImport == null) {
        break missingId;
      }

      id = AppResources.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout4;
      // Because the result is cast to LinearLayout here, a view of another class with this id
      // throws ClassCastException instead of reaching the missing-view path.
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = AppResources.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = AppResources.id.listView_inflate_form_items;
      ListView listViewInflateFormItems = ViewBindings.findChildViewById(rootView, id);
      if (listViewInflateFormItems == null) {
        break missingId;
      }

      id = AppResources.id.new_text;
      TorraFenBoldTextView newText = ViewBindings.findChildViewById(rootView, id);
      if (newText == null) {
        break missingId;
      }

      id = AppResources.id.torraFenTextView14;
      TorraFenTextView torraFenTextView14 = ViewBindings.findChildViewById(rootView, id);
      if (torraFenTextView14 == null) {
        break missingId;
      }

      return new LayoutInflateTorraFenQuestionListQuizBinding((ConstraintLayout) rootView,
          cardViewImport, imageView19, linearLayout4, linearLayout6, listViewInflateFormItems,
          newText, torraFenTextView14);
    }
    // The numeric id is turned into a package:type/name string so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
