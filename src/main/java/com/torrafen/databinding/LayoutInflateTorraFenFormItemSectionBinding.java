/*
 * Binds the views of a form-section editor layout to typed fields: a card holding a delete button,
 * a hint text, and title and description edit fields. Callers either inflate the layout through an
 * inflate method or pass an already inflated root to bind. Both paths end in bind, which looks up
 * each child by id, stops at the first one missing, and otherwise builds the instance through the
 * private constructor. The fields are final and set once, so a binding always refers to the view
 * tree it was bound with.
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
import com.torrafen.refactor.views.customViews.TorraFenMaterialEditText;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutInflateTorraFenFormItemSectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout btnDeleteFormSection;

  @NonNull
  public final CardView cardViewQuestionContainer;

  @NonNull
  public final TorraFenTextView edtFormItemHint;

  @NonNull
  public final TorraFenMaterialEditText edtFormItemSectionDescription;

  @NonNull
  public final TorraFenMaterialEditText edtFormItemSectionTitle;

  /**
   * Private so that every instance comes from bind after all child lookups succeed, which is what
   * keeps each field non-null.
   */
  private LayoutInflateTorraFenFormItemSectionBinding(@NonNull CardView rootView,
      @NonNull LinearLayout btnDeleteFormSection, @NonNull CardView cardViewQuestionContainer,
      @NonNull TorraFenTextView edtFormItemHint,
      @NonNull TorraFenMaterialEditText edtFormItemSectionDescription,
      @NonNull TorraFenMaterialEditText edtFormItemSectionTitle) {
    this.rootView = rootView;
    this.btnDeleteFormSection = btnDeleteFormSection;
    this.cardViewQuestionContainer = cardViewQuestionContainer;
    this.edtFormItemHint = edtFormItemHint;
    this.edtFormItemSectionDescription = edtFormItemSectionDescription;
    this.edtFormItemSectionTitle = edtFormItemSectionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateTorraFenFormItemSectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorraFenFormItemSectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than the parent, so bind receives the
    // card, while a non-null parent still supplies layout params.
    View root = inflater.inflate(AppResources.layout.layout_inflate_survey_heart_form_item_section, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorraFenFormItemSectionBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = AppResources.id.btn_delete_form_section;

      LinearLayout btnDeleteFormSection = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFormSection == null) {
        break missingId;
      }

      // The container field is the root card itself, so it needs no lookup and cannot be missing;
      // a root that is not a CardView fails here with ClassCastException.
      CardView cardViewQuestionContainer = (CardView) rootView;

      id = AppResources.id.edt_form_item_hint;
      TorraFenTextView edtFormItemHint = ViewBindings.findChildViewById(rootView, id);
      if (edtFormItemHint == null) {
        break missingId;
      }

      id = AppResources.id.edt_form_item_section_description;
      TorraFenMaterialEditText edtFormItemSectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtFormItemSectionDescription == null) {
        break missingId;
      }

      id = AppResources.id.edt_form_item_section_title;
      TorraFenMaterialEditText edtFormItemSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtFormItemSectionTitle == null) {
        break missingId;
      }

      return new LayoutInflateTorraFenFormItemSectionBinding((CardView) rootView,
          btnDeleteFormSection, cardViewQuestionContainer, edtFormItemHint,
          edtFormItemSectionDescription, edtFormItemSectionTitle);
    }
    // id still holds the id assigned just before the break, so a missing hint view, for example,
    // reports the hint's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
