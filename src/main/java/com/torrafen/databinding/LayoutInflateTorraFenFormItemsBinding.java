/*
 * Binds layout_inflate_survey_heart_form_items, whose root is itself the ListView. bind looks up
 * no ids, so the binding's one public field and getRoot() return the same object.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrafen.R;

public final class LayoutInflateTorraFenFormItemsBinding implements ViewBinding {
  @NonNull private final ListView rootView;

  @NonNull public final ListView listViewInflateFormItems;

  private LayoutInflateTorraFenFormItemsBinding(@NonNull ListView rootView,
      @NonNull ListView listViewInflateFormItems) {
    this.rootView = rootView;
    this.listViewInflateFormItems = listViewInflateFormItems;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateTorraFenFormItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorraFenFormItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches; attachToParent alone decides
    // on addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_inflate_survey_heart_form_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorraFenFormItemsBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message "rootView". With no ids to search, the only
    // other failure is a ClassCastException at the cast below when the root is not a ListView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ListView listViewInflateFormItems = (ListView) rootView;

    return new LayoutInflateTorraFenFormItemsBinding((ListView) rootView,
        listViewInflateFormItems);
  }
}
