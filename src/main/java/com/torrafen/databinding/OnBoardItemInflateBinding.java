/*
 * Binds a layout rooted in a ConstraintLayout that holds an image, a description text view and a
 * bold title text view. inflate creates the layout and passes its root to bind, and bind can also
 * wrap an existing root. bind looks up the three children by id in a fixed order and returns a
 * binding only when all are found. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class OnBoardItemInflateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TorraFenTextView torraFenDescription;

  @NonNull
  public final TorraFenBoldTextView torraFenTitle;

  private OnBoardItemInflateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TorraFenTextView torraFenDescription,
      @NonNull TorraFenBoldTextView torraFenTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.torraFenDescription = torraFenDescription;
    this.torraFenTitle = torraFenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardItemInflateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnBoardItemInflateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the ConstraintLayout itself, not the parent.
    // If attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(AppResources.layout.on_board_item_inflate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardItemInflateBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block, and id keeps the value that failed. For
    // example, with imageView found but torraFenDescription missing, the message names
    // torraFenDescription and the title is never looked up.
    missingId: {
      id = AppResources.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = AppResources.id.torraFenDescription;
      TorraFenTextView torraFenDescription = ViewBindings.findChildViewById(rootView, id);
      if (torraFenDescription == null) {
        break missingId;
      }

      id = AppResources.id.torraFenTitle;
      // The title must be a TorraFenBoldTextView, unlike the description.
      TorraFenBoldTextView torraFenTitle = ViewBindings.findChildViewById(rootView, id);
      if (torraFenTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root that is not a
      // ConstraintLayout then fails with ClassCastException, while a missing child is reported
      // first.
      return new OnBoardItemInflateBinding((ConstraintLayout) rootView, imageView,
          torraFenDescription, torraFenTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
