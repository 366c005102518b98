/*
 * Binds the file-deletion list item layout, exposing its six child views and its ConstraintLayout
 * root as typed fields. inflate builds the view tree from the layout resource and passes it to
 * bind. bind looks up each child id in order and stops at the first one that is absent, throwing a
 * NullPointerException named after that id. Only bind calls the private constructor, so an
 * instance exists only when every lookup returned a view.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutFileDeleteListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cardViewContainer;

  @NonNull
  public final LinearLayout fileDeleteTextContainer;

  @NonNull
  public final TorraFenTextView fileName;

  @NonNull
  public final TorraFenTextView fileSizeAndDate;

  @NonNull
  public final ImageView folderImage;

  @NonNull
  public final CheckBox selectCheckbox;

  private LayoutFileDeleteListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardViewContainer, @NonNull LinearLayout fileDeleteTextContainer,
      @NonNull TorraFenTextView fileName, @NonNull TorraFenTextView fileSizeAndDate,
      @NonNull ImageView folderImage, @NonNull CheckBox selectCheckbox) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.fileDeleteTextContainer = fileDeleteTextContainer;
    this.fileName = fileName;
    this.fileSizeAndDate = fileSizeAndDate;
    this.folderImage = folderImage;
    this.selectCheckbox = selectCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFileDeleteListViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the item is not attached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFileDeleteListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater never attaches the view. The explicit addView
    // below does that, and it needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.layout_file_delete_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFileDeleteListViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups follow the field order, so when several views are absent the error reports only the
    // earliest; for example, card_view_container is reported before file_name.
    missingId: {
      id = AppResources.id.card_view_container;
      LinearLayout cardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = AppResources.id.file_delete_text_container;
      LinearLayout fileDeleteTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (fileDeleteTextContainer == null) {
        break missingId;
      }

      id = AppResources.id.file_name;
      TorraFenTextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = AppResources.id.file_size_and_date;
      TorraFenTextView fileSizeAndDate = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeAndDate == null) {
        break missingId;
      }

      id = AppResources.id.folder_image;
      ImageView folderImage = ViewBindings.findChildViewById(rootView, id);
      if (folderImage == null) {
        break missingId;
      }

      id = AppResources.id.select_checkbox;
      CheckBox selectCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckbox == null) {
        break missingId;
      }

      // This is reached only when all six lookups found a view, and the root cast requires the
      // supplied root to be a ConstraintLayout.
      return new LayoutFileDeleteListViewBinding((ConstraintLayout) rootView, cardViewContainer,
          fileDeleteTextContainer, fileName, fileSizeAndDate, folderImage, selectCheckbox);
    }
    // id still holds the value assigned just before the failed lookup, which is what makes the
    // message name the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
