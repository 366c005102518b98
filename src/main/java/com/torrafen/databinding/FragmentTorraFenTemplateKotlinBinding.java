/*
 * Binds the templates layout, whose RelativeLayout root holds one required recycler view. inflate
 * builds the tree from the layout resource and passes its root to bind. bind returns a binding
 * with both views, or throws a NullPointerException naming the recycler view's ID when it is not
 * found under the root.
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

public final class FragmentTorraFenTemplateKotlinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewTemplates;

  private FragmentTorraFenTemplateKotlinBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentTorraFenTemplateKotlinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTorraFenTemplateKotlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.fragment_survey_heart_template_kotlin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTorraFenTemplateKotlinBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // With a single lookup, the only way to reach the error path is a missing recycler view, so
    // there id always names it.
    missingId: {
      id = AppResources.id.recycler_view_templates;
      RecyclerView recyclerViewTemplates = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTemplates == null) {
        break missingId;
      }

      return new FragmentTorraFenTemplateKotlinBinding((RelativeLayout) rootView, recyclerViewTemplates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
