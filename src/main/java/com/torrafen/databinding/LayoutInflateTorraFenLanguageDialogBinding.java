/*
 * Gives typed access to the language-selection dialog layout: a confirm button, a list of
 * languages and a header. `inflate` builds the tree from the layout resource and passes the root
 * to `bind`. `bind` finds the three required children by id and stores them with the root in final
 * fields. A missing id stops `bind` with an exception that names it.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutInflateTorraFenLanguageDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton btnLanguageSelectionConfirm;

  @NonNull
  public final RecyclerView recyclerViewLanguages;

  @NonNull
  public final TorraFenTextView txtLanguageHeader;

  /**
   * Private, so instances come only from `bind`, once all three lookups have returned non-null.
   */
  private LayoutInflateTorraFenLanguageDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton btnLanguageSelectionConfirm,
      @NonNull RecyclerView recyclerViewLanguages,
      @NonNull TorraFenTextView txtLanguageHeader) {
    this.rootView = rootView;
    this.btnLanguageSelectionConfirm = btnLanguageSelectionConfirm;
    this.recyclerViewLanguages = recyclerViewLanguages;
    this.txtLanguageHeader = txtLanguageHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateTorraFenLanguageDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach `getRoot()` itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorraFenLanguageDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done by hand so `bind`
    // gets the layout's own root and not the parent, which means `parent` must be non-null when
    // `attachToParent` is true.
    View root = inflater.inflate(R.layout.layout_inflate_survey_heart_language_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorraFenLanguageDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // The three ids are checked in order. If the button is found but the list is not, `id` is left
    // at the list's id and the header is never looked up.
    missingId: {
      id = R.id.btn_language_selection_confirm;
      FloatingActionButton btnLanguageSelectionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguageSelectionConfirm == null) {
        break missingId;
      }

      id = R.id.recycler_view_languages;
      RecyclerView recyclerViewLanguages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLanguages == null) {
        break missingId;
      }

      id = R.id.txt_language_header;
      TorraFenTextView txtLanguageHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguageHeader == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a `LinearLayout` throws
      // `ClassCastException` here, after all three lookups have passed.
      return new LayoutInflateTorraFenLanguageDialogBinding((LinearLayout) rootView,
          btnLanguageSelectionConfirm, recyclerViewLanguages, txtLanguageHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
