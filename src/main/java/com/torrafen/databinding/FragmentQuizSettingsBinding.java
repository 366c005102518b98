/*
 * Binds the quiz settings layout, whose FrameLayout root holds one included sub-layout. bind finds
 * that child by id as a plain View and hands it to LayoutInflateTorrafenQuizSettingBinding.bind,
 * so the nested views are reached through settingsLay.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;

public final class FragmentQuizSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding rather than a view; its root is the child view found by id settingsLay.
   */
  @NonNull
  public final LayoutInflateTorrafenQuizSettingBinding settingsLay;

  private FragmentQuizSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutInflateTorrafenQuizSettingBinding settingsLay) {
    this.rootView = rootView;
    this.settingsLay = settingsLay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_quiz_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.id.settingsLay;
      // Looked up as a plain View because its typed fields come from the nested bind on the next
      // step, not from this class.
      View settingsLay = ViewBindings.findChildViewById(rootView, id);
      if (settingsLay == null) {
        break missingId;
      }
      // Any exception this nested bind throws propagates out of bind unchanged, without the
      // missing-id message below.
      LayoutInflateTorrafenQuizSettingBinding binding_settingsLay = LayoutInflateTorrafenQuizSettingBinding.bind(settingsLay);

      // The FrameLayout cast runs only after the child was found, so a root of the wrong type
      // surfaces as ClassCastException at this point.
      return new FragmentQuizSettingsBinding((FrameLayout) rootView, binding_settingsLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
