/*
 * Binds one row of the dial code list: a LinearLayout root with three text views for the code,
 * flag and country name. inflate creates the tree and passes it to bind. bind resolves each child
 * by id and throws a NullPointerException naming the first one absent. The binding stores the
 * views and nothing else, so filling them in is left to whoever holds it.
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

public final class DialCodeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TorraFenTextView countryCode;

  @NonNull
  public final TorraFenTextView countryFlag;

  @NonNull
  public final TorraFenTextView countryName;

  private DialCodeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TorraFenTextView countryCode, @NonNull TorraFenTextView countryFlag,
      @NonNull TorraFenTextView countryName) {
    this.rootView = rootView;
    this.countryCode = countryCode;
    this.countryFlag = countryFlag;
    this.countryName = countryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row's root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When this binding is created for a list row, the list usually passes its parent with
    // attachToParent false, so that only layout params are taken from it.
    View root = inflater.inflate(AppResources.layout.dial_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialCodeItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Checked in the order code, flag, name, with id updated first; if only countryFlag is
      // absent, the message names countryFlag.
      id = AppResources.id.countryCode;
      // A view with this id that is not a TorraFenTextView causes ClassCastException on assignment
      // rather than a missing-id report.
      TorraFenTextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = AppResources.id.countryFlag;
      TorraFenTextView countryFlag = ViewBindings.findChildViewById(rootView, id);
      if (countryFlag == null) {
        break missingId;
      }

      id = AppResources.id.countryName;
      TorraFenTextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all three children were found.
      return new DialCodeItemBinding((LinearLayout) rootView, countryCode, countryFlag, countryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
