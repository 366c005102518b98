/*
 * Binds the yearly layout to typed references: a ConstraintLayout root, a dot indicator, three
 * bold text views and a view pager. inflate builds the tree from the layout resource and passes
 * its root to bind. bind checks the five children in a fixed order and fails on the first missing
 * one with a NullPointerException naming its ID. A returned binding therefore holds every view,
 * each in a final field.
 */
package com.torrafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.DotIndicatorView;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;

public final class FragmentYearlyBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout only after all five lookups succeed, so a wrong
   * root type surfaces as a ClassCastException, not as a missing-ID error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DotIndicatorView dotIndicatorView;

  @NonNull
  public final TorraFenBoldTextView torraFenBoldTextView6;

  @NonNull
  public final TorraFenBoldTextView torraFenBoldTextView7;

  @NonNull
  public final TorraFenBoldTextView torraFenBoldTextView8;

  @NonNull
  public final ViewPager viewPager;

  private FragmentYearlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotIndicatorView dotIndicatorView,
      @NonNull TorraFenBoldTextView torraFenBoldTextView6,
      @NonNull TorraFenBoldTextView torraFenBoldTextView7,
      @NonNull TorraFenBoldTextView torraFenBoldTextView8, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.dotIndicatorView = dotIndicatorView;
    this.torraFenBoldTextView6 = torraFenBoldTextView6;
    this.torraFenBoldTextView7 = torraFenBoldTextView7;
    this.torraFenBoldTextView8 = torraFenBoldTextView8;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYearlyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout parameters from a container and no attachment; the caller adds the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYearlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(AppResources.layout.fragment_yearly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYearlyBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be reported by name.
    int id;
    // Lookups run in field order. If torraFenBoldTextView7 is missing, for example, the dot
    // indicator and torraFenBoldTextView6 were already found, the last two lookups are skipped,
    // and id holds torraFenBoldTextView7's ID when the block is left.
    missingId: {
      id = AppResources.id.dotIndicatorView;
      DotIndicatorView dotIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicatorView == null) {
        break missingId;
      }

      id = AppResources.id.torraFenBoldTextView6;
      TorraFenBoldTextView torraFenBoldTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (torraFenBoldTextView6 == null) {
        break missingId;
      }

      id = AppResources.id.torraFenBoldTextView7;
      TorraFenBoldTextView torraFenBoldTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (torraFenBoldTextView7 == null) {
        break missingId;
      }

      id = AppResources.id.torraFenBoldTextView8;
      TorraFenBoldTextView torraFenBoldTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (torraFenBoldTextView8 == null) {
        break missingId;
      }

      id = AppResources.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentYearlyBinding((ConstraintLayout) rootView, dotIndicatorView,
          torraFenBoldTextView6, torraFenBoldTextView7, torraFenBoldTextView8, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
