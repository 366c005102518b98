/*
 * Gives typed access to a layout rooted in a ScrollView that holds a TimePicker and two
 * TorraFenTextView views. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order and builds the instance only after all three are found. A missing child ends the
 * search with a NullPointerException that names its resource id.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class LayoutInflateTorrafenQuizTimePickerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TorraFenTextView buttonQuizTimePickerCancel;

  @NonNull
  public final TorraFenTextView buttonQuizTimePickerOk;

  @NonNull
  public final TimePicker timepickerQuizDuration;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private LayoutInflateTorrafenQuizTimePickerBinding(@NonNull ScrollView rootView,
      @NonNull TorraFenTextView buttonQuizTimePickerCancel,
      @NonNull TorraFenTextView buttonQuizTimePickerOk,
      @NonNull TimePicker timepickerQuizDuration) {
    this.rootView = rootView;
    this.buttonQuizTimePickerCancel = buttonQuizTimePickerCancel;
    this.buttonQuizTimePickerOk = buttonQuizTimePickerOk;
    this.timepickerQuizDuration = timepickerQuizDuration;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInflateTorrafenQuizTimePickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only to supply layout params, with attachToRoot false, so the
   * inflater returns the layout root rather than the parent. Attaching, if asked for, is done by
   * addView and needs a non-null parent.
   */
  @NonNull
  public static LayoutInflateTorrafenQuizTimePickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.layout_inflate_torrafen_quiz_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInflateTorrafenQuizTimePickerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Lookups run cancel, ok, then picker, and the first null breaks out of the block; if cancel
    // is found but ok is not, id holds button_quiz_time_picker_ok when control reaches the
    // message.
    missingId: {
      id = AppResources.id.button_quiz_time_picker_cancel;
      TorraFenTextView buttonQuizTimePickerCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonQuizTimePickerCancel == null) {
        break missingId;
      }

      id = AppResources.id.button_quiz_time_picker_ok;
      TorraFenTextView buttonQuizTimePickerOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonQuizTimePickerOk == null) {
        break missingId;
      }

      id = AppResources.id.timepicker_quiz_duration;
      TimePicker timepickerQuizDuration = ViewBindings.findChildViewById(rootView, id);
      if (timepickerQuizDuration == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ScrollView and throws ClassCastException
      // otherwise.
      return new LayoutInflateTorrafenQuizTimePickerBinding((ScrollView) rootView,
          buttonQuizTimePickerCancel, buttonQuizTimePickerOk, timepickerQuizDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
