/*
 * Binds the activity_notification_viewer layout: a ConstraintLayout root, a back CardView and
 * title and description text views. Callers get an instance from an inflate overload or by calling
 * bind on a view that is already inflated. bind checks that each child exists before the private
 * constructor stores them, so every field is non-null once the object exists.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class ActivityNotificationViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewBack;

  /**
   * Not a child lookup: bind assigns the root cast to ConstraintLayout, so main and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TorraFenTextView textViewDesc;

  @NonNull
  public final TorraFenBoldTextView textViewTitle;

  private ActivityNotificationViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewBack, @NonNull ConstraintLayout main,
      @NonNull TorraFenTextView textViewDesc, @NonNull TorraFenBoldTextView textViewTitle) {
    this.rootView = rootView;
    this.cardViewBack = cardViewBack;
    this.main = main;
    this.textViewDesc = textViewDesc;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no parent LayoutParams to turn into, so
   * they are not applied here.
   */
  @NonNull
  public static ActivityNotificationViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated detached and added by hand when attachToParent is true. The parent
   * still shapes its LayoutParams. A null parent with attachToParent true throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityNotificationViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notification_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationViewerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // Leaving through a break skips the return and reaches the throw below, with id set to the
    // view that was missing.
    missingId: {
      id = R.id.cardViewBack;
      CardView cardViewBack = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBack == null) {
        break missingId;
      }

      // findChildViewById searches below the view it is given, so the root is not looked up by ID.
      // It is cast directly, and a root of another type throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.textViewDesc;
      TorraFenTextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TorraFenBoldTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ActivityNotificationViewerBinding((ConstraintLayout) rootView, cardViewBack, main,
          textViewDesc, textViewTitle);
    }
    // Resolves the numeric ID to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
