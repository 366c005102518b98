/*
 * Binds a layout rooted in a CardView that exposes a single child, viewPlan. inflate creates the
 * layout and passes its root to bind. bind returns a binding only when the viewPlan child is
 * found; otherwise it throws a NullPointerException carrying that id's resource name.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;

public final class LimitReachedViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout viewPlan;

  private LimitReachedViewBinding(@NonNull CardView rootView, @NonNull LinearLayout viewPlan) {
    this.rootView = rootView;
    this.viewPlan = viewPlan;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitReachedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitReachedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card itself. The parent, if given, only
    // supplies layout params. attachToParent adds the card afterwards and then requires a non-null
    // parent.
    View root = inflater.inflate(AppResources.layout.limit_reached_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitReachedViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.viewPlan;
      LinearLayout viewPlan = ViewBindings.findChildViewById(rootView, id);
      if (viewPlan == null) {
        break missingId;
      }

      // The cast to CardView happens only after the lookup succeeds. A missing viewPlan is
      // therefore reported even when the root is some other type, and a wrong root type surfaces
      // as ClassCastException only once the child is present.
      return new LimitReachedViewBinding((CardView) rootView, viewPlan);
    }
    // The only id that can reach this point is viewPlan's, so the message always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
