/*
 * Binds the custom tab view layout and holds its badgeCount and title text views. inflate passes
 * the inflated root to bind, which requires both IDs below the root and a ConstraintLayout root,
 * and throws otherwise.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;

public final class LayoutCustomTabViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Stored only after bind has confirmed that a view with ID badgeCount exists under the root.
   */
  @NonNull
  public final TorraFenBoldTextView badgeCount;

  @NonNull
  public final TorraFenBoldTextView title;

  private LayoutCustomTabViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorraFenBoldTextView badgeCount, @NonNull TorraFenBoldTextView title) {
    this.rootView = rootView;
    this.badgeCount = badgeCount;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so setting layout params is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomTabViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // badgeCount is checked first, so it is the ID named when both views are absent.
      id = R.id.badgeCount;
      TorraFenBoldTextView badgeCount = ViewBindings.findChildViewById(rootView, id);
      if (badgeCount == null) {
        break missingId;
      }

      id = R.id.title;
      TorraFenBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutCustomTabViewBinding((ConstraintLayout) rootView, badgeCount, title);
    }
    // Converts the failed ID to its resource name for the exception message, so the log shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
