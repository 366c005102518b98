/*
 * Binds one row of the language list. inflate or bind yields a holder whose two fields point at
 * the row's selection image and title text, both found by id under the row's LinearLayout root.
 * bind checks the image before the title and throws a NullPointerException naming the first of the
 * two it cannot find.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutLanguageListViewAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLanguageSelection;

  @NonNull
  public final TorraFenTextView txtLanguageTitle;

  private LayoutLanguageListViewAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgLanguageSelection, @NonNull TorraFenTextView txtLanguageTitle) {
    this.rootView = rootView;
    this.imgLanguageSelection = imgLanguageSelection;
    this.txtLanguageTitle = txtLanguageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLanguageListViewAdapterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLanguageListViewAdapterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the new row itself is returned. When attachToParent is true, parent
    // must be non-null because it receives addView.
    View root = inflater.inflate(R.layout.layout_language_list_view_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLanguageListViewAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.img_language_selection;
      ImageView imgLanguageSelection = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguageSelection == null) {
        break missingId;
      }

      id = R.id.txt_language_title;
      TorraFenTextView txtLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguageTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a row layout whose top element is not a
      // LinearLayout fails here with ClassCastException, after both lookups succeed.
      return new LayoutLanguageListViewAdapterBinding((LinearLayout) rootView,
          imgLanguageSelection, txtLanguageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
