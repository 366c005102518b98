/*
 * Wraps the view tree inflated from the import_question_button layout, whose root is a
 * LinearLayout, and exposes its three required children as final fields. Both inflate methods
 * inflate the layout and then call bind. bind checks the children in a fixed order and builds an
 * instance only when all three are present; otherwise it throws with the resource name of the
 * first one that is missing.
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

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class ImportQuestionButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final TorraFenBoldTextView newText;

  @NonNull
  public final TorraFenTextView torraFenTextView14;

  private ImportQuestionButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView19, @NonNull TorraFenBoldTextView newText,
      @NonNull TorraFenTextView torraFenTextView14) {
    this.rootView = rootView;
    this.imageView19 = imageView19;
    this.newText = newText;
    this.torraFenTextView14 = torraFenTextView14;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportQuestionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportQuestionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is forced off so the parent serves only for layout params; when attachToParent is
    // true the parent must be non-null for the addView call.
    View root = inflater.inflate(AppResources.layout.import_question_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportQuestionButtonBinding bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    missingId: {
      // Lookups run imageView19, then new_text, then torraFenTextView14. If imageView19 is
      // missing, the other two are never looked up and only its id is reported.
      id = AppResources.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = AppResources.id.new_text;
      TorraFenBoldTextView newText = ViewBindings.findChildViewById(rootView, id);
      if (newText == null) {
        break missingId;
      }

      id = AppResources.id.torraFenTextView14;
      TorraFenTextView torraFenTextView14 = ViewBindings.findChildViewById(rootView, id);
      if (torraFenTextView14 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the bound view is a LinearLayout, so a root from
      // another layout cannot produce an instance.
      return new ImportQuestionButtonBinding((LinearLayout) rootView, imageView19, newText,
          torraFenTextView14);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
