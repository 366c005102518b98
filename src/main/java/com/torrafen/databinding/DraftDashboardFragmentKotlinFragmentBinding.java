/*
 * Binds the draft_dashboard_fragment_kotlin_fragment layout: a LinearLayout root holding a
 * RecyclerView, a text view and an included toolbar. The inflate overloads inflate the layout
 * detached, add it to the parent only on request, and then call bind. bind resolves the three
 * children in order and gives the toolbar's own children to LayoutTorraFenToolbarBinding, storing
 * that nested binding instead of the raw view.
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

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class DraftDashboardFragmentKotlinFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listViewFormsDraft;

  /**
   * A nested binding rather than a view; its root is the view found under tool_bar.
   */
  @NonNull
  public final LayoutTorraFenToolbarBinding toolBar;

  @NonNull
  public final TorraFenTextView txtEmptyDraft;

  private DraftDashboardFragmentKotlinFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listViewFormsDraft, @NonNull LayoutTorraFenToolbarBinding toolBar,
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
  public static DraftDashboardFragmentKotlinFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraftDashboardFragmentKotlinFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here; if attachToParent is true and parent is null, the addView below
    // throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.draft_dashboard_fragment_kotlin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraftDashboardFragmentKotlinFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = AppResources.id.listView_forms_draft;
      RecyclerView listViewFormsDraft = ViewBindings.findChildViewById(rootView, id);
      if (listViewFormsDraft == null) {
        break missingId;
      }

      id = AppResources.id.tool_bar;
      // Looked up as a plain View because its own children are resolved by
      // LayoutTorraFenToolbarBinding.bind, not by this class.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // This runs before txt_empty_draft is checked, so any exception from the nested bind escapes
      // first, uncaught here and without the missing-ID message.
      LayoutTorraFenToolbarBinding binding_toolBar = LayoutTorraFenToolbarBinding.bind(toolBar);

      id = AppResources.id.txt_empty_draft;
      TorraFenTextView txtEmptyDraft = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyDraft == null) {
        break missingId;
      }

      return new DraftDashboardFragmentKotlinFragmentBinding((LinearLayout) rootView,
          listViewFormsDraft, binding_toolBar, txtEmptyDraft);
    }
    // id names the lookup that broke out. For example, tool_bar is reported when the toolbar view
    // is absent, even if txt_empty_draft is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
