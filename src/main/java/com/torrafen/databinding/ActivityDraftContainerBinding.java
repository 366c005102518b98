/*
 * Binds the activity_draft_container layout, whose root is a LinearLayout, to typed fields.
 * inflate inflates the layout and calls bind. bind finds seven child views by id in a fixed order
 * and passes them, with the root, to the private constructor. The first id not found ends binding
 * with an exception that names it. The result holds only final references, one per view, tied to
 * the tree it was bound from.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class ActivityDraftContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgToolbarNavigation;

  @NonNull
  public final RecyclerView listViewFormsDraft;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Typed as the androidx appcompat Toolbar, so the view with id root_Toolbar in this layout must
   * be that class or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar rootToolbar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TorraFenTextView txtEmptyDraft;

  @NonNull
  public final TorraFenTextView txtToolbarTitle;

  private ActivityDraftContainerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgToolbarNavigation, @NonNull RecyclerView listViewFormsDraft,
      @NonNull RelativeLayout relativeLayout, @NonNull Toolbar rootToolbar,
      @NonNull TabLayout tabLayout, @NonNull TorraFenTextView txtEmptyDraft,
      @NonNull TorraFenTextView txtToolbarTitle) {
    this.rootView = rootView;
    this.imgToolbarNavigation = imgToolbarNavigation;
    this.listViewFormsDraft = listViewFormsDraft;
    this.relativeLayout = relativeLayout;
    this.rootToolbar = rootToolbar;
    this.tabLayout = tabLayout;
    this.txtEmptyDraft = txtEmptyDraft;
    this.txtToolbarTitle = txtToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDraftContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout_* attributes have no parent params to be
    // applied to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDraftContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated root rather than the parent.
    // Attaching is handled by the addView call below, which requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_draft_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDraftContainerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Each failed lookup breaks out of this block to the throw. The lookup order decides which id
    // is reported when several are missing.
    missingId: {
      id = AppResources.id.img_toolbar_navigation;
      ImageView imgToolbarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarNavigation == null) {
        break missingId;
      }

      id = AppResources.id.listView_forms_draft;
      RecyclerView listViewFormsDraft = ViewBindings.findChildViewById(rootView, id);
      if (listViewFormsDraft == null) {
        break missingId;
      }

      id = AppResources.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = AppResources.id.root_Toolbar;
      Toolbar rootToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rootToolbar == null) {
        break missingId;
      }

      id = AppResources.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = AppResources.id.txt_empty_draft;
      TorraFenTextView txtEmptyDraft = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyDraft == null) {
        break missingId;
      }

      id = AppResources.id.txt_toolbar_title;
      TorraFenTextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded. The LinearLayout cast throws
      // ClassCastException if the layout root is of any other type.
      return new ActivityDraftContainerBinding((LinearLayout) rootView, imgToolbarNavigation,
          listViewFormsDraft, relativeLayout, rootToolbar, tabLayout, txtEmptyDraft, txtToolbarTitle);
    }
    // getResourceName gives the id's package:type/name form, so the message names the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
