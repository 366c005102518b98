/*
 * Binds the views of a file-delete screen layout to typed fields. Either inflate overload builds
 * the tree from the layout resource and passes its root to bind. bind requires sixteen views below
 * the root, among them a back arrow, two action buttons, separate file and folder RecyclerViews,
 * two check boxes, several text views, layout containers and a plain view13. They are stored with
 * the ConstraintLayout root in a holder of final fields. bind only finds views and sets no text,
 * listeners, adapters or layout managers.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.R;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutFileDeleteBinding implements ViewBinding {
  /**
   * Same object bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final LinearLayout buttonFileDeleteAll;

  @NonNull
  public final LinearLayout buttonFileDeleteDownloadAll;

  /**
   * The file list and the folder list below are two separate RecyclerViews; bind neither sets an
   * adapter on them nor links them.
   */
  @NonNull
  public final RecyclerView fileDeleteFileViewRecyclerView;

  @NonNull
  public final RecyclerView fileDeleteFolderViewRecyclerView;

  @NonNull
  public final TorraFenTextView fileDeleteSelectedItemCount;

  @NonNull
  public final ImageView iconChevron;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ConstraintLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final TorraFenTextView subRootSecondtittle;

  @NonNull
  public final TorraFenTextView subRootTittle;

  @NonNull
  public final TorraFenTextView titleText;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View view13;

  /**
   * Private; only bind calls it, after all sixteen lookups return non-null views, and it stores
   * the references without checking them.
   */
  private LayoutFileDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull LinearLayout buttonFileDeleteAll,
      @NonNull LinearLayout buttonFileDeleteDownloadAll,
      @NonNull RecyclerView fileDeleteFileViewRecyclerView,
      @NonNull RecyclerView fileDeleteFolderViewRecyclerView,
      @NonNull TorraFenTextView fileDeleteSelectedItemCount, @NonNull ImageView iconChevron,
      @NonNull LinearLayout linearLayout4, @NonNull ConstraintLayout linearLayout6,
      @NonNull LinearLayout linearLayout7, @NonNull CheckBox selectAllCheckBox,
      @NonNull CheckBox selectCheckBox, @NonNull TorraFenTextView subRootSecondtittle,
      @NonNull TorraFenTextView subRootTittle, @NonNull TorraFenTextView titleText,
      @NonNull View view13) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.buttonFileDeleteAll = buttonFileDeleteAll;
    this.buttonFileDeleteDownloadAll = buttonFileDeleteDownloadAll;
    this.fileDeleteFileViewRecyclerView = fileDeleteFileViewRecyclerView;
    this.fileDeleteFolderViewRecyclerView = fileDeleteFolderViewRecyclerView;
    this.fileDeleteSelectedItemCount = fileDeleteSelectedItemCount;
    this.iconChevron = iconChevron;
    this.linearLayout4 = linearLayout4;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.selectAllCheckBox = selectAllCheckBox;
    this.selectCheckBox = selectCheckBox;
    this.subRootSecondtittle = subRootSecondtittle;
    this.subRootTittle = subRootTittle;
    this.titleText = titleText;
    this.view13 = view13;
  }

  /**
   * Returns the root typed as ConstraintLayout, narrowing the View return type of ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFileDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFileDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself is returned; parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.layout_file_delete, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFileDeleteBinding bind(@NonNull View rootView) {
    int id;
    // The sixteen lookups run in field order and each sets id first, so the earliest missing view
    // is the one reported and later views are never searched. For example, if both check boxes are
    // absent, the first ten lookups succeed, the eleventh leaves id on select_all_check_box and
    // breaks, and select_check_box is not checked.
    missingId: {
      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.button_file_delete_all;
      LinearLayout buttonFileDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonFileDeleteAll == null) {
        break missingId;
      }

      id = R.id.button_file_delete_download_all;
      LinearLayout buttonFileDeleteDownloadAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonFileDeleteDownloadAll == null) {
        break missingId;
      }

      id = R.id.file_delete_file_view_recyclerView;
      RecyclerView fileDeleteFileViewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fileDeleteFileViewRecyclerView == null) {
        break missingId;
      }

      id = R.id.file_delete_folder_view_recyclerView;
      RecyclerView fileDeleteFolderViewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fileDeleteFolderViewRecyclerView == null) {
        break missingId;
      }

      id = R.id.file_delete_selected_item_count;
      TorraFenTextView fileDeleteSelectedItemCount = ViewBindings.findChildViewById(rootView, id);
      if (fileDeleteSelectedItemCount == null) {
        break missingId;
      }

      id = R.id.icon_chevron;
      ImageView iconChevron = ViewBindings.findChildViewById(rootView, id);
      if (iconChevron == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      ConstraintLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.select_all_check_box;
      CheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      id = R.id.select_check_box;
      CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.sub_root_secondtittle;
      TorraFenTextView subRootSecondtittle = ViewBindings.findChildViewById(rootView, id);
      if (subRootSecondtittle == null) {
        break missingId;
      }

      id = R.id.sub_root_tittle;
      TorraFenTextView subRootTittle = ViewBindings.findChildViewById(rootView, id);
      if (subRootTittle == null) {
        break missingId;
      }

      id = R.id.title_text;
      TorraFenTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all sixteen
      // children were found.
      return new LayoutFileDeleteBinding((ConstraintLayout) rootView, backArrow,
          buttonFileDeleteAll, buttonFileDeleteDownloadAll, fileDeleteFileViewRecyclerView,
          fileDeleteFolderViewRecyclerView, fileDeleteSelectedItemCount, iconChevron, linearLayout4,
          linearLayout6, linearLayout7, selectAllCheckBox, selectCheckBox, subRootSecondtittle,
          subRootTittle, titleText, view13);
    }
    // Only reached through a break, so id holds the missing view's id; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException rather than left as a null
    // field, so every field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
