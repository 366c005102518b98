/*
 * Gives typed access to the views of the activity_response_addons layout, whose root is a
 * ConstraintLayout. The inflate overloads build the tree and pass it to bind. bind resolves nine
 * required children by id in a fixed order and aborts with a NullPointerException naming the first
 * absent one; otherwise it hands them to the private constructor. The root is stored twice: as the
 * private rootView behind getRoot and as the public field main.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class ActivityResponseAddonsBinding implements ViewBinding {
  /**
   * Same ConstraintLayout instance as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout LinearLayout;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ImageView responseAddOnBackButton;

  @NonNull
  public final TorraFenTextView responseAddonsHeader;

  @NonNull
  public final RecyclerView responseAddonsListView;

  @NonNull
  public final AppBarLayout rootToolbar;

  @NonNull
  public final TorraFenBoldTextView torraFenBoldTextView9;

  @NonNull
  public final TorraFenBoldTextView validUpTo;

  @NonNull
  public final TorraFenBoldTextView validUpToTextView;

  private ActivityResponseAddonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout LinearLayout, @NonNull LinearLayout linearLayoutContainer,
      @NonNull ConstraintLayout main, @NonNull ImageView responseAddOnBackButton,
      @NonNull TorraFenTextView responseAddonsHeader,
      @NonNull RecyclerView responseAddonsListView, @NonNull AppBarLayout rootToolbar,
      @NonNull TorraFenBoldTextView torraFenBoldTextView9,
      @NonNull TorraFenBoldTextView validUpTo,
      @NonNull TorraFenBoldTextView validUpToTextView) {
    this.rootView = rootView;
    this.LinearLayout = LinearLayout;
    this.linearLayoutContainer = linearLayoutContainer;
    this.main = main;
    this.responseAddOnBackButton = responseAddOnBackButton;
    this.responseAddonsHeader = responseAddonsHeader;
    this.responseAddonsListView = responseAddonsListView;
    this.rootToolbar = rootToolbar;
    this.torraFenBoldTextView9 = torraFenBoldTextView9;
    this.validUpTo = validUpTo;
    this.validUpToTextView = validUpToTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResponseAddonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResponseAddonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach; the addView below does that when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_response_addons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResponseAddonsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error after the labeled block can name it.
    int id;
    missingId: {
      id = AppResources.id.LinearLayout;
      LinearLayout LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_container;
      // LinearLayout still resolves to the widget type here even though a local variable of that
      // name is in scope, because Java looks up type names and variable names separately.
      LinearLayout linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContainer == null) {
        break missingId;
      }

      // main comes from the root itself because findChildViewById only searches below rootView;
      // this cast fails with ClassCastException if the root is not a ConstraintLayout, and it
      // leaves id unchanged.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = AppResources.id.response_add_on_back_button;
      ImageView responseAddOnBackButton = ViewBindings.findChildViewById(rootView, id);
      if (responseAddOnBackButton == null) {
        break missingId;
      }

      id = AppResources.id.response_addons_header;
      TorraFenTextView responseAddonsHeader = ViewBindings.findChildViewById(rootView, id);
      if (responseAddonsHeader == null) {
        break missingId;
      }

      id = AppResources.id.response_addons_list_view;
      RecyclerView responseAddonsListView = ViewBindings.findChildViewById(rootView, id);
      if (responseAddonsListView == null) {
        break missingId;
      }

      // The root_Toolbar id is also used in ActivityRolesBinding, where it is bound as a Toolbar;
      // here the view with that id must be an AppBarLayout or the assignment throws
      // ClassCastException.
      id = AppResources.id.root_Toolbar;
      AppBarLayout rootToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rootToolbar == null) {
        break missingId;
      }

      id = AppResources.id.torraFenBoldTextView9;
      TorraFenBoldTextView torraFenBoldTextView9 = ViewBindings.findChildViewById(rootView, id);
      if (torraFenBoldTextView9 == null) {
        break missingId;
      }

      // valid_up_to and valid_up_to_TextView are distinct ids, each checked separately; either one
      // missing ends the lookup.
      id = AppResources.id.valid_up_to;
      TorraFenBoldTextView validUpTo = ViewBindings.findChildViewById(rootView, id);
      if (validUpTo == null) {
        break missingId;
      }

      id = AppResources.id.valid_up_to_TextView;
      TorraFenBoldTextView validUpToTextView = ViewBindings.findChildViewById(rootView, id);
      if (validUpToTextView == null) {
        break missingId;
      }

      // The cast repeats the one made for main, so rootView and main end up as the same object.
      return new ActivityResponseAddonsBinding((ConstraintLayout) rootView, LinearLayout,
          linearLayoutContainer, main, responseAddOnBackButton, responseAddonsHeader,
          responseAddonsListView, rootToolbar, torraFenBoldTextView9, validUpTo,
          validUpToTextView);
    }
    // Only the first absent view in lookup order is reported: if both LinearLayout and rootToolbar
    // are missing, the message carries the resource name of AppResources.id.LinearLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
