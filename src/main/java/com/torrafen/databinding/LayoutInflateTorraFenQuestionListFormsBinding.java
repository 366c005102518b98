/*
 * Binds a layout whose LinearLayout root contains a CardView, an ImageView, a GridView and two
 * custom text views. inflate creates the tree from the layout resource and passes it to bind. bind
 * looks up the five children in a fixed order and builds the binding only when all are present;
 * otherwise it throws, naming the first absent id. The fields are final, so a binding always
 * refers to the views of the one tree it was built from.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutInflateTorraFenQuestionListFormsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the other child fields are set only by the private constructor, which bind calls
   * after every lookup succeeds, so none holds null.
   */
  @NonNull
  public final CardView cardViewImportFormQuestion;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final GridView listViewInflateFormItemsGrid;

  @NonNull
  public final TorraFenBoldTextView newText;

  @NonNull
  public final TorraFenTextView torraFenTextView14;

  private LayoutInflateTorraFenQuestionListFormsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardViewImportFormQuestion, @NonNull ImageView imageView19,
      @NonNull GridView listViewInflateFormItemsGrid, @NonNull TorraFenBoldTextView newText,
      @NonNull TorraFenTextView torraFenTextView14) {
    this.rootView = rootView;
    this.cardViewImportFormQuestion = cardViewImportFormQuestion;
    this.imageView19 = imageView19;
    this.listViewInflateFormItemsGrid = listViewInflateFormItemsGrid;
    this.newText = newText;
    this.torraFenTextView14 = torraFenTextView14;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateTorraFenQuestionListFormsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is created without layout params from a container, and the
    // caller must add getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorraFenQuestionListFormsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself, and parent only supplies layout params;
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(AppResources.layout.layout_inflate_survey_heart_question_list_forms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorraFenQuestionListFormsBinding bind(@NonNull View rootView) {
    // When a child is missing, id holds the id that could not be found.
    int id;
    // Example: if listView_inflate_form_items_grid is absent, id already holds it when the break
    // runs, so the message names that id even when new_text is also absent.
    missingId: {
      id = AppResources.id.cardViewImport_form_question;
      // The generic result is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException rather than breaking out.
      CardView cardViewImportFormQuestion = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImportFormQuestion == null) {
        break missingId;
      }

      id = AppResources.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = AppResources.id.listView_inflate_form_items_grid;
      GridView listViewInflateFormItemsGrid = ViewBindings.findChildViewById(rootView, id);
      if (listViewInflateFormItemsGrid == null) {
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

      return new LayoutInflateTorraFenQuestionListFormsBinding((LinearLayout) rootView,
          cardViewImportFormQuestion, imageView19, listViewInflateFormItemsGrid, newText,
          torraFenTextView14);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
