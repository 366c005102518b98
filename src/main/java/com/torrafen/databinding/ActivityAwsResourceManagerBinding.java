/*
 * Binds the activity_aws_resource_manager layout to typed fields, so callers can reach its views
 * without repeated lookups. Either inflate overload inflates the layout and passes the resulting
 * root to bind. bind looks up twenty-one child views by id in a fixed order and passes them, with
 * the root, to the private constructor. An instance is built only after every lookup has
 * succeeded, so each public field is non-null from then on. The binding holds only final
 * references, so one instance stays tied to the view tree it was bound from.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class ActivityAwsResourceManagerBinding implements ViewBinding {
  /**
   * The top view of the inflated layout, returned by getRoot. bind casts it to ConstraintLayout,
   * so the layout's root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final LinearLayout bottomOptions;

  @NonNull
  public final TorraFenBoldTextView btnViewPlans;

  @NonNull
  public final LinearLayout buttonDeleteAll;

  @NonNull
  public final LinearLayout buttonDownloadAll;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TorraFenTextView deleteText;

  @NonNull
  public final TorraFenTextView downloadText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView iconChevron;

  @NonNull
  public final ImageView imageView38;

  @NonNull
  public final LinearLayout planUpgradeView;

  @NonNull
  public final ConstraintLayout questionViewLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TorraFenTextView rootTitle;

  @NonNull
  public final CheckBox selectAllCheckbox;

  @NonNull
  public final TorraFenTextView subRootSecondtittle;

  @NonNull
  public final TorraFenTextView subRootTittle;

  @NonNull
  public final TorraFenBoldTextView torraFenBoldTextView6;

  @NonNull
  public final TorraFenTextView torraFenTextView16;

  /**
   * The constructor is private, so instances come only from bind, which has already found every
   * argument in the view tree. The constructor only stores the references and checks nothing
   * itself.
   */
  private ActivityAwsResourceManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull LinearLayout bottomOptions,
      @NonNull TorraFenBoldTextView btnViewPlans, @NonNull LinearLayout buttonDeleteAll,
      @NonNull LinearLayout buttonDownloadAll, @NonNull ConstraintLayout constraintLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TorraFenTextView deleteText,
      @NonNull TorraFenTextView downloadText, @NonNull LinearLayout headerLayout,
      @NonNull ImageView iconChevron, @NonNull ImageView imageView38,
      @NonNull LinearLayout planUpgradeView, @NonNull ConstraintLayout questionViewLayout,
      @NonNull RecyclerView recyclerView, @NonNull TorraFenTextView rootTitle,
      @NonNull CheckBox selectAllCheckbox, @NonNull TorraFenTextView subRootSecondtittle,
      @NonNull TorraFenTextView subRootTittle,
      @NonNull TorraFenBoldTextView torraFenBoldTextView6,
      @NonNull TorraFenTextView torraFenTextView16) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.bottomOptions = bottomOptions;
    this.btnViewPlans = btnViewPlans;
    this.buttonDeleteAll = buttonDeleteAll;
    this.buttonDownloadAll = buttonDownloadAll;
    this.constraintLayout = constraintLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.deleteText = deleteText;
    this.downloadText = downloadText;
    this.headerLayout = headerLayout;
    this.iconChevron = iconChevron;
    this.imageView38 = imageView38;
    this.planUpgradeView = planUpgradeView;
    this.questionViewLayout = questionViewLayout;
    this.recyclerView = recyclerView;
    this.rootTitle = rootTitle;
    this.selectAllCheckbox = selectAllCheckbox;
    this.subRootSecondtittle = subRootSecondtittle;
    this.subRootTittle = subRootTittle;
    this.torraFenBoldTextView6 = torraFenBoldTextView6;
    this.torraFenTextView16 = torraFenTextView16;
  }

  /**
   * Returns the same object that bind received, which is the view to pass to setContentView or to
   * add to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and without attaching. With no parent, the inflater has no layout
   * params to build, so the layout_* attributes on the XML root are not applied.
   */
  @NonNull
  public static ActivityAwsResourceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAwsResourceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. The parent is still passed
    // so the root gets layout params that suit it. Attaching is done explicitly below, because
    // inflating with attachToRoot true would return the parent instead of the inflated root that
    // bind needs.
    View root = inflater.inflate(AppResources.layout.activity_aws_resource_manager, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if all twenty-one ids are found under rootView. Otherwise it fails on the first
   * missing id in the order below. For example, if both back_arrow and recycler_view were absent,
   * the exception would name back_arrow alone.
   */
  @NonNull
  public static ActivityAwsResourceManagerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw that follows it. The block
    // ends in a return, so the code after it runs only when a view is missing.
    missingId: {
      id = AppResources.id.back_arrow;
      // findChildViewById searches the descendants of rootView, so a view may sit at any depth,
      // not only as a direct child.
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = AppResources.id.bottom_options;
      LinearLayout bottomOptions = ViewBindings.findChildViewById(rootView, id);
      if (bottomOptions == null) {
        break missingId;
      }

      id = AppResources.id.btn_view_plans;
      TorraFenBoldTextView btnViewPlans = ViewBindings.findChildViewById(rootView, id);
      if (btnViewPlans == null) {
        break missingId;
      }

      id = AppResources.id.button_delete_all;
      LinearLayout buttonDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteAll == null) {
        break missingId;
      }

      id = AppResources.id.button_download_all;
      LinearLayout buttonDownloadAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownloadAll == null) {
        break missingId;
      }

      id = AppResources.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = AppResources.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = AppResources.id.delete_text;
      TorraFenTextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      id = AppResources.id.download__text;
      TorraFenTextView downloadText = ViewBindings.findChildViewById(rootView, id);
      if (downloadText == null) {
        break missingId;
      }

      id = AppResources.id.header_layout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = AppResources.id.icon_chevron;
      ImageView iconChevron = ViewBindings.findChildViewById(rootView, id);
      if (iconChevron == null) {
        break missingId;
      }

      id = AppResources.id.imageView38;
      ImageView imageView38 = ViewBindings.findChildViewById(rootView, id);
      if (imageView38 == null) {
        break missingId;
      }

      id = AppResources.id.planUpgradeView;
      LinearLayout planUpgradeView = ViewBindings.findChildViewById(rootView, id);
      if (planUpgradeView == null) {
        break missingId;
      }

      id = AppResources.id.question_view_layout;
      ConstraintLayout questionViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionViewLayout == null) {
        break missingId;
      }

      id = AppResources.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.root_title;
      TorraFenTextView rootTitle = ViewBindings.findChildViewById(rootView, id);
      if (rootTitle == null) {
        break missingId;
      }

      id = AppResources.id.select_all_checkbox;
      CheckBox selectAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckbox == null) {
        break missingId;
      }

      id = AppResources.id.sub_root_secondtittle;
      TorraFenTextView subRootSecondtittle = ViewBindings.findChildViewById(rootView, id);
      if (subRootSecondtittle == null) {
        break missingId;
      }

      id = AppResources.id.sub_root_tittle;
      TorraFenTextView subRootTittle = ViewBindings.findChildViewById(rootView, id);
      if (subRootTittle == null) {
        break missingId;
      }

      id = AppResources.id.torraFenBoldTextView6;
      TorraFenBoldTextView torraFenBoldTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (torraFenBoldTextView6 == null) {
        break missingId;
      }

      id = AppResources.id.torraFenTextView16;
      TorraFenTextView torraFenTextView16 = ViewBindings.findChildViewById(rootView, id);
      if (torraFenTextView16 == null) {
        break missingId;
      }

      // rootView is first cast here, after all lookups have passed. A root of any other type
      // throws ClassCastException at this point rather than the missing-view exception.
      return new ActivityAwsResourceManagerBinding((ConstraintLayout) rootView, backArrow,
          bottomOptions, btnViewPlans, buttonDeleteAll, buttonDownloadAll, constraintLayout,
          coordinatorLayout, deleteText, downloadText, headerLayout, iconChevron, imageView38,
          planUpgradeView, questionViewLayout, recyclerView, rootTitle, selectAllCheckbox,
          subRootSecondtittle, subRootTittle, torraFenBoldTextView6, torraFenTextView16);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/back_arrow
    // for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
