/*
 * Binds the templates screen layout, whose root RelativeLayout holds one required RecyclerView.
 * inflate builds the tree and passes its root to bind. bind looks up the list by ID and builds the
 * binding only if it is found; otherwise it throws a NullPointerException that names the ID.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;

public final class LayoutFragmentTorraFenTemplatesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewTemplates;

  private LayoutFragmentTorraFenTemplatesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewTemplates) {
    this.rootView = rootView;
    this.recyclerViewTemplates = recyclerViewTemplates;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentTorraFenTemplatesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentTorraFenTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(AppResources.layout.layout_fragment_survey_heart_templates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentTorraFenTemplatesBinding bind(@NonNull View rootView) {
    int id;
    // A break here skips the return and reaches the throw with id still set to the list's ID.
    missingId: {
      id = AppResources.id.recycler_view_templates;
      RecyclerView recyclerViewTemplates = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTemplates == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a RelativeLayout.
      return new LayoutFragmentTorraFenTemplatesBinding((RelativeLayout) rootView,
          recyclerViewTemplates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
