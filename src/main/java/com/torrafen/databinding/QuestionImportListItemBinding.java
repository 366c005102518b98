/*
 * Holds typed references to the views of the question_import_list_item layout, whose root is a
 * CardView. The inflate overloads inflate that layout and hand the new root to bind. bind looks up
 * each required child by its resource id and throws a NullPointerException naming the first id it
 * cannot find. The constructor is private, so bind, called directly or through inflate, is the
 * only way to get an instance, and every public field is non-null once one exists.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrafen.AppResources;
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

public final class QuestionImportListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind sets it to the same CardView object as cardViewQuestionContainer.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TorraFenBoldTextView btnFormItemShowOption;

  /**
   * Not found by id: bind fills it by casting the root itself, so it always refers to the same
   * view as getRoot().
   */
  @NonNull
  public final CardView cardViewQuestionContainer;

  @NonNull
  public final TorraFenTextView edtFormItemHint;

  @NonNull
  public final TorraFenTextView edtFormItemQuestionTitle;

  @NonNull
  public final LinearLayout gridContainer;

  @NonNull
  public final ImageView imgFormItemIcon;

  @NonNull
  public final LinearLayout linearLayoutQuestionControlContainer;

  @NonNull
  public final LinearLayout linearLayoutQuestionParent;

  @NonNull
  public final LinearLayout optionContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CheckBox selectedCheckBox;

  @NonNull
  public final SwitchCompat switchFormItem;

  @NonNull
  public final TorraFenTextView txtFormTitle;

  private QuestionImportListItemBinding(@NonNull CardView rootView,
      @NonNull TorraFenBoldTextView btnFormItemShowOption,
      @NonNull CardView cardViewQuestionContainer, @NonNull TorraFenTextView edtFormItemHint,
      @NonNull TorraFenTextView edtFormItemQuestionTitle, @NonNull LinearLayout gridContainer,
      @NonNull ImageView imgFormItemIcon,
      @NonNull LinearLayout linearLayoutQuestionControlContainer,
      @NonNull LinearLayout linearLayoutQuestionParent, @NonNull LinearLayout optionContainer,
      @NonNull RecyclerView recyclerView, @NonNull CheckBox selectedCheckBox,
      @NonNull SwitchCompat switchFormItem, @NonNull TorraFenTextView txtFormTitle) {
    this.rootView = rootView;
    this.btnFormItemShowOption = btnFormItemShowOption;
    this.cardViewQuestionContainer = cardViewQuestionContainer;
    this.edtFormItemHint = edtFormItemHint;
    this.edtFormItemQuestionTitle = edtFormItemQuestionTitle;
    this.gridContainer = gridContainer;
    this.imgFormItemIcon = imgFormItemIcon;
    this.linearLayoutQuestionControlContainer = linearLayoutQuestionControlContainer;
    this.linearLayoutQuestionParent = linearLayoutQuestionParent;
    this.optionContainer = optionContainer;
    this.recyclerView = recyclerView;
    this.selectedCheckBox = selectedCheckBox;
    this.switchFormItem = switchFormItem;
    this.txtFormTitle = txtFormTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a parent until it is added
   * to one.
   */
  @NonNull
  public static QuestionImportListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static QuestionImportListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachToParent false so the inflater can build layout parameters for
    // the root from it, while attaching is left to the explicit addView below; bind runs in both
    // cases.
    View root = inflater.inflate(AppResources.layout.question_import_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a CardView, because it is cast both for
   * cardViewQuestionContainer and for the root passed to the constructor.
   */
  @NonNull
  public static QuestionImportListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report its resource name.
    int id;
    // Each lookup that returns null breaks out of this block, skipping the return and reaching the
    // throw below with id still set to the failing view. The lookups run in a fixed order, so only
    // the first missing view is reported. For example, if txt_form_title is absent, all eleven
    // earlier lookups succeed and the message names txt_form_title.
    missingId: {
      id = AppResources.id.btn_form_item_show_option;
      // findChildViewById searches below rootView for the id and returns null rather than throwing
      // when it is absent.
      TorraFenBoldTextView btnFormItemShowOption = ViewBindings.findChildViewById(rootView, id);
      if (btnFormItemShowOption == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, since findChildViewById only searches below
      // rootView and would not return the root itself.
      CardView cardViewQuestionContainer = (CardView) rootView;

      id = AppResources.id.edt_form_item_hint;
      TorraFenTextView edtFormItemHint = ViewBindings.findChildViewById(rootView, id);
      if (edtFormItemHint == null) {
        break missingId;
      }

      id = AppResources.id.edt_form_item_question_title;
      TorraFenTextView edtFormItemQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtFormItemQuestionTitle == null) {
        break missingId;
      }

      id = AppResources.id.grid_container;
      LinearLayout gridContainer = ViewBindings.findChildViewById(rootView, id);
      if (gridContainer == null) {
        break missingId;
      }

      id = AppResources.id.img_form_item_icon;
      ImageView imgFormItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgFormItemIcon == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_question_control_container;
      LinearLayout linearLayoutQuestionControlContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutQuestionControlContainer == null) {
        break missingId;
      }

      id = AppResources.id.linear_layout_question_parent;
      LinearLayout linearLayoutQuestionParent = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutQuestionParent == null) {
        break missingId;
      }

      id = AppResources.id.option_container;
      LinearLayout optionContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionContainer == null) {
        break missingId;
      }

      id = AppResources.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = AppResources.id.selectedCheckBox;
      CheckBox selectedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectedCheckBox == null) {
        break missingId;
      }

      id = AppResources.id.switch_form_item;
      SwitchCompat switchFormItem = ViewBindings.findChildViewById(rootView, id);
      if (switchFormItem == null) {
        break missingId;
      }

      id = AppResources.id.txt_form_title;
      TorraFenTextView txtFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtFormTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument passed to the constructor is
      // non-null.
      return new QuestionImportListItemBinding((CardView) rootView, btnFormItemShowOption,
          cardViewQuestionContainer, edtFormItemHint, edtFormItemQuestionTitle, gridContainer,
          imgFormItemIcon, linearLayoutQuestionControlContainer, linearLayoutQuestionParent,
          optionContainer, recyclerView, selectedCheckBox, switchFormItem, txtFormTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
