/*
 * Binds a LinearLayout-rooted layout holding a ListView, a TorraFenTextView and a nested toolbar
 * layout. Both inflate overloads end in bind. bind finds the three children by id in order and
 * returns the binding only when all exist, throwing a NullPointerException that names the first
 * missing id.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutTorraFenFormsDraftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listViewFormsDraft;

  /**
   * A nested binding, not a view: the toolbar's views are reached through its fields, and its root
   * view is the one found by the tool_bar id.
   */
  @NonNull
  public final LayoutTorraFenToolbarBinding toolBar;

  @NonNull
  public final TorraFenTextView txtEmptyDraft;

  private LayoutTorraFenFormsDraftBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listViewFormsDraft, @NonNull LayoutTorraFenToolbarBinding toolBar,
      @NonNull TorraFenTextView txtEmptyDraft) {
    this.rootView = rootView;
    this.listViewFormsDraft = listViewFormsDraft;
    this.toolBar = toolBar;
    this.txtEmptyDraft = txtEmptyDraft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTorraFenFormsDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTorraFenFormsDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.layout_survey_heart_forms_draft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTorraFenFormsDraftBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = AppResources.id.listView_forms_draft;
      ListView listViewFormsDraft = ViewBindings.findChildViewById(rootView, id);
      if (listViewFormsDraft == null) {
        break missingId;
      }

      id = AppResources.id.tool_bar;
      // Found as a plain View because only its id is known here; the typed child views come from
      // the nested bind call below.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The nested binding is built before txt_empty_draft is checked, so if that last view is
      // missing this object is discarded and the error names txt_empty_draft.
      LayoutTorraFenToolbarBinding binding_toolBar = LayoutTorraFenToolbarBinding.bind(toolBar);

      id = AppResources.id.txt_empty_draft;
      TorraFenTextView txtEmptyDraft = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyDraft == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root, matching the return type of getRoot.
      return new LayoutTorraFenFormsDraftBinding((LinearLayout) rootView, listViewFormsDraft,
          binding_toolBar, txtEmptyDraft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
