/*
 * Binds the four required children of a smaller form-item layout whose root is a LinearLayout. It
 * follows the same path as the full form-item binding: inflate creates the root and passes it to
 * bind, and bind looks up each child by id. bind either returns a complete instance or throws,
 * naming the first missing id.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenAutoCompleteEditTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutInflateTorraFenFormItemGeneralDummyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView here, whereas the same id is bound as a LinearLayout in the full form-item
   * binding, so the two classes' fields with this name are not interchangeable.
   */
  @NonNull
  public final ImageView btnDeleteFormItem;

  @NonNull
  public final TorraFenTextView edtFormItemHint;

  @NonNull
  public final TorraFenAutoCompleteEditTextView edtFormItemQuestionTitle;

  @NonNull
  public final SwitchCompat switchFormItem;

  private LayoutInflateTorraFenFormItemGeneralDummyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnDeleteFormItem, @NonNull TorraFenTextView edtFormItemHint,
      @NonNull TorraFenAutoCompleteEditTextView edtFormItemQuestionTitle,
      @NonNull SwitchCompat switchFormItem) {
    this.rootView = rootView;
    this.btnDeleteFormItem = btnDeleteFormItem;
    this.edtFormItemHint = edtFormItemHint;
    this.edtFormItemQuestionTitle = edtFormItemQuestionTitle;
    this.switchFormItem = switchFormItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateTorraFenFormItemGeneralDummyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInflateTorraFenFormItemGeneralDummyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the full binding, parent only supplies layout params, and attachment happens below;
    // that step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.layout_inflate_survey_heart_form_item_general_dummy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorraFenFormItemGeneralDummyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id holds the last id tried, so after a break it names the
    // view that was absent.
    missingId: {
      id = AppResources.id.btn_delete_form_item;
      ImageView btnDeleteFormItem = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFormItem == null) {
        break missingId;
      }

      id = AppResources.id.edt_form_item_hint;
      TorraFenTextView edtFormItemHint = ViewBindings.findChildViewById(rootView, id);
      if (edtFormItemHint == null) {
        break missingId;
      }

      id = AppResources.id.edt_form_item_question_title;
      TorraFenAutoCompleteEditTextView edtFormItemQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtFormItemQuestionTitle == null) {
        break missingId;
      }

      id = AppResources.id.switch_form_item;
      SwitchCompat switchFormItem = ViewBindings.findChildViewById(rootView, id);
      if (switchFormItem == null) {
        break missingId;
      }

      // Unlike the full binding, the root is not also exposed as a field; a root that is not a
      // LinearLayout fails with ClassCastException at this cast.
      return new LayoutInflateTorraFenFormItemGeneralDummyBinding((LinearLayout) rootView,
          btnDeleteFormItem, edtFormItemHint, edtFormItemQuestionTitle, switchFormItem);
    }
    // Only the first missing view is reported, even if several are absent, because bind stops at
    // the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
