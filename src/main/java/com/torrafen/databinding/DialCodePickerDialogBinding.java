/*
 * Binds the dial code picker dialog, whose root is a CardView. Its five children are found by id
 * in bind. inflate creates the view tree and delegates to bind. A caller typically uses
 * recyclerView for the list of codes, searchText for filtering and imageViewClose to dismiss,
 * although the binding itself wires none of these. Any child that cannot be found stops binding
 * with a NullPointerException naming its id.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

/**
 * Binds the dial code picker dialog's close image, recycler view, search field,
 * torraFenTextView19 and text input layout under a CardView root.
 */
public final class DialCodePickerDialogBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TorraFenEditTextView searchText;

  @NonNull
  public final TorraFenTextView torraFenTextView19;

  @NonNull
  public final TextInputLayout textInputLayout;

  private DialCodePickerDialogBinding(@NonNull CardView rootView,
      @NonNull ImageView imageViewClose, @NonNull RecyclerView recyclerView,
      @NonNull TorraFenEditTextView searchText,
      @NonNull TorraFenTextView torraFenTextView19,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.imageViewClose = imageViewClose;
    this.recyclerView = recyclerView;
    this.searchText = searchText;
    this.torraFenTextView19 = torraFenTextView19;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialCodePickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the dialog root has no container-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialCodePickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; adding to it happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.dial_code_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialCodePickerDialogBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // id is assigned before each lookup, so the reported id is the first absent child in field
      // order: with imageViewClose present and recyclerView absent, recyclerView is named.
      id = AppResources.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = AppResources.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.searchText;
      // The search field is bound as the custom edit text type, and a view with this id of another
      // class throws ClassCastException on assignment.
      TorraFenEditTextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = AppResources.id.torraFenTextView19;
      TorraFenTextView torraFenTextView19 = ViewBindings.findChildViewById(rootView, id);
      if (torraFenTextView19 == null) {
        break missingId;
      }

      id = AppResources.id.textInputLayout;
      // textInputLayout is looked up separately from searchText and is not derived from it.
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // Reached only after all five children were found; the CardView cast throws
      // ClassCastException for a root of another type.
      return new DialCodePickerDialogBinding((CardView) rootView, imageViewClose, recyclerView,
          searchText, torraFenTextView19, textInputLayout);
    }
    // id still holds the child that broke out of the block, and getResourceName gives its full
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
