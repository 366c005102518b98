/*
 * Binds a layout rooted in a LinearLayout that has one custom text view as its label. inflate
 * builds the view tree, attaches it to a parent on request, and passes it to bind. bind resolves
 * the label by id and returns the wrapper, or throws naming the missing id.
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

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutInflateLinearTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor from the lookup in bind; callers read it to change the label's
   * content.
   */
  @NonNull
  public final TorraFenTextView linearLabel;

  private LayoutInflateLinearTextBinding(@NonNull LinearLayout rootView,
      @NonNull TorraFenTextView linearLabel) {
    this.rootView = rootView;
    this.linearLabel = linearLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateLinearTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateLinearTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params built from that
    // parent; addView below attaches it only when requested.
    View root = inflater.inflate(AppResources.layout.layout_inflate_linear_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateLinearTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.id.linear_label;
      // A view with this id but of another class fails here with ClassCastException, because the
      // generic result is assigned to a TorraFenTextView local.
      TorraFenTextView linearLabel = ViewBindings.findChildViewById(rootView, id);
      if (linearLabel == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind was given a view that is not a
      // LinearLayout.
      return new LayoutInflateLinearTextBinding((LinearLayout) rootView, linearLabel);
    }
    // Reached only after the break, with id holding the label's id, which getResourceName turns
    // into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
