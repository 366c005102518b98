/*
 * Binds the quiz publish success dialog layout, whose root is a CardView, and exposes the close
 * button view plus the root card under a second field name. inflate builds the tree and passes its
 * root to bind, which needs a single child lookup before it calls the private constructor.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutInflateQuizPublishSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TorraFenTextView buttonResultsPublishClose;

  @NonNull
  public final CardView containerPublishSuccessScreen;

  private LayoutInflateQuizPublishSuccessDialogBinding(@NonNull CardView rootView,
      @NonNull TorraFenTextView buttonResultsPublishClose,
      @NonNull CardView containerPublishSuccessScreen) {
    this.rootView = rootView;
    this.buttonResultsPublishClose = buttonResultsPublishClose;
    this.containerPublishSuccessScreen = containerPublishSuccessScreen;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateQuizPublishSuccessDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateQuizPublishSuccessDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens below, and a
    // true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.layout_inflate_quiz_publish_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateQuizPublishSuccessDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = AppResources.id.button_results_publish_close;
      // findChildViewById searches only below the root, which is why the container field is taken
      // from rootView rather than looked up.
      TorraFenTextView buttonResultsPublishClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonResultsPublishClose == null) {
        break missingId;
      }

      // The root card itself is the publish success screen container.
      CardView containerPublishSuccessScreen = (CardView) rootView;

      // Both arguments are the same object, so getRoot and containerPublishSuccessScreen return
      // the same card.
      return new LayoutInflateQuizPublishSuccessDialogBinding((CardView) rootView,
          buttonResultsPublishClose, containerPublishSuccessScreen);
    }
    // id is assigned only once, so this point is reached only when the button lookup fails, and
    // the reported name is always that of button_results_publish_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
