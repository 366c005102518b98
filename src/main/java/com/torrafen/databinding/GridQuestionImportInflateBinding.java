/*
 * Binds the grid question import layout to its LinearLayout root and four LinearLayout containers:
 * a column and a row container, each with an option counterpart. inflate builds the tree from the
 * layout resource and passes its root to bind. bind looks up the four containers in order and
 * returns a binding holding all of them, or throws a NullPointerException naming the first one not
 * found.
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

public final class GridQuestionImportInflateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerColumn;

  @NonNull
  public final LinearLayout containerColumnOption;

  @NonNull
  public final LinearLayout containerRow;

  @NonNull
  public final LinearLayout containerRowOption;

  private GridQuestionImportInflateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerColumn, @NonNull LinearLayout containerColumnOption,
      @NonNull LinearLayout containerRow, @NonNull LinearLayout containerRowOption) {
    this.rootView = rootView;
    this.containerColumn = containerColumn;
    this.containerColumnOption = containerColumnOption;
    this.containerRow = containerRow;
    this.containerRowOption = containerRowOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridQuestionImportInflateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridQuestionImportInflateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below, not by the inflater, so a true value needs a non-null
    // parent.
    View root = inflater.inflate(AppResources.layout.grid_question_import_inflate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridQuestionImportInflateBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // Since all four views are LinearLayouts, the ID alone decides which field each one fills. If
    // container_row is missing, for example, the row option lookup is skipped and the error names
    // container_row.
    missingId: {
      id = AppResources.id.container_column;
      LinearLayout containerColumn = ViewBindings.findChildViewById(rootView, id);
      if (containerColumn == null) {
        break missingId;
      }

      id = AppResources.id.container_column_option;
      LinearLayout containerColumnOption = ViewBindings.findChildViewById(rootView, id);
      if (containerColumnOption == null) {
        break missingId;
      }

      id = AppResources.id.container_row;
      LinearLayout containerRow = ViewBindings.findChildViewById(rootView, id);
      if (containerRow == null) {
        break missingId;
      }

      id = AppResources.id.container_row_option;
      LinearLayout containerRowOption = ViewBindings.findChildViewById(rootView, id);
      if (containerRowOption == null) {
        break missingId;
      }

      // The root is cast only here, after the four lookups, so a root of another type throws a
      // ClassCastException even though every container was found.
      return new GridQuestionImportInflateBinding((LinearLayout) rootView, containerColumn,
          containerColumnOption, containerRow, containerRowOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
