/*
 * Binds the tree inflated from layout_inflate_survey_heart_draft_forms: a LinearLayout root
 * holding three TorraFenTextView views found by id. Each inflate overload inflates that layout,
 * attaches it only on request, and passes it to bind. bind looks up txt_description_draft_Forms,
 * txt_title_draft_Forms and txt_title_index in that order, stops at the first one missing, and
 * builds the instance only when all three are found.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutInflateTorraFenDraftFormsBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final TorraFenTextView txtDescriptionDraftForms;

  @NonNull public final TorraFenTextView txtTitleDraftForms;

  @NonNull public final TorraFenTextView txtTitleIndex;

  /**
   * Private; only bind creates instances, after all three lookups have returned views.
   */
  private LayoutInflateTorraFenDraftFormsBinding(@NonNull LinearLayout rootView,
      @NonNull TorraFenTextView txtDescriptionDraftForms,
      @NonNull TorraFenTextView txtTitleDraftForms, @NonNull TorraFenTextView txtTitleIndex) {
    this.rootView = rootView;
    this.txtDescriptionDraftForms = txtDescriptionDraftForms;
    this.txtTitleDraftForms = txtTitleDraftForms;
    this.txtTitleIndex = txtTitleIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateTorraFenDraftFormsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorraFenDraftFormsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params, with attaching left to the check below; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_inflate_survey_heart_draft_forms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorraFenDraftFormsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // The ids are used exactly as declared in R, including the capital F. The order decides the
      // report: if the description view exists but txt_title_draft_Forms does not, id is left at
      // R.id.txt_title_draft_Forms when the block is exited.
      id = R.id.txt_description_draft_Forms;
      TorraFenTextView txtDescriptionDraftForms = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionDraftForms == null) {
        break missingId;
      }

      id = R.id.txt_title_draft_Forms;
      TorraFenTextView txtTitleDraftForms = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleDraftForms == null) {
        break missingId;
      }

      id = R.id.txt_title_index;
      TorraFenTextView txtTitleIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleIndex == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if the root is of another type, after
      // every lookup has succeeded.
      return new LayoutInflateTorraFenDraftFormsBinding((LinearLayout) rootView,
          txtDescriptionDraftForms, txtTitleDraftForms, txtTitleIndex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
