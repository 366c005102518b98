/*
 * A single click listener shared by several unrelated screens: quiz view settings, six storage
 * managers, a share dialog, an answer evaluation dialog, login, response add-ons, quiz control and
 * two response lists. Each instance holds an integer selector and two untyped objects. On a click,
 * the selector picks a static handler, and the two objects are cast to the types that handler
 * expects. Because the fields are plain Object, the constructor accepts any pair, and a pair that
 * doesn't match the selector only fails when the view is clicked.
 */
package com.torrafen.refactor.views.builder.quizBuilder.settings;

import android.text.TextWatcher;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torrafen.databinding.ActivityAwsResourceManagerBinding;
import com.torrafen.databinding.FragmentViewQuizSettingsBinding;
import com.torrafen.databinding.LayoutInflateResponseAddonBottomSheetBinding;
import com.torrafen.refactor.models.dbmodels.QuizQuestions;
import com.torrafen.refactor.views.dashboard.others.storage.form.ManageStorageByFormsIds;
import com.torrafen.refactor.views.dashboard.others.storage.form.ManageStorageByQuestionIds;
import com.torrafen.refactor.views.dashboard.others.storage.form.ManageStorageByRespondentIds;
import com.torrafen.refactor.views.dashboard.others.storage.quiz.ManageStorageByQuestionIdsQuiz;
import com.torrafen.refactor.views.dashboard.others.storage.quiz.ManageStorageByQuizIds;
import com.torrafen.refactor.views.dashboard.others.storage.quiz.ManageStorageByRespondentIdsQuiz;
import com.torrafen.refactor.views.dialogs.TorraFenShareDialog;
import com.torrafen.refactor.views.dialogs.answers.AnswerEvaluationDialog;
import com.torrafen.refactor.views.login.LoginActivity;
import com.torrafen.refactor.views.monetize.responseAddons.ResponseAddonsActivity;
import com.torrafen.refactor.views.quizControl.QuizControl;
import com.torrafen.refactor.views.responses.fragments.ResponsesList;
import com.torrafen.refactor.views.responses.fragments.SearchAndFilterResponses;

import java.util.ArrayList;

public final class ViewBindingClickListener implements View.OnClickListener {
  // Picks which handler runs on a click
  public final int selector;

  /**
   * First argument to the handler, and its real type depends on the selector: a view binding for 0
   * to 6, a dialog or activity for 7 to 11, and an ArrayList for 12 and above.
   */
  public final Object target;

  /**
   * Second argument to the handler, cast according to the selector. For 0 to 6 it is the screen
   * class whose static handler runs, and for 11 it is a Boolean.
   */
  public final Object payload;

  public ViewBindingClickListener(int selector, Object target, Object payload) {
    this.selector = selector;
    this.target = target;
    this.payload = payload;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    // The casts happen inside each case, so a wrong target or payload type raises
    // ClassCastException here; for example, selector 11 with a non-Boolean payload. Selectors 0 to
    // 12 are explicit, and 13 or any other value runs
    // SearchAndFilterResponses.onApplyFiltersClicked.
    switch (this.selector) {
      case 0:
        ViewQuizSettings.onThemeColorClicked((FragmentViewQuizSettingsBinding) this.target, (ViewQuizSettings) this.payload, view);
        return;
      case 1:
        ManageStorageByFormsIds.onSelectAllClick((ActivityAwsResourceManagerBinding) this.target, (ManageStorageByFormsIds) this.payload, view);
        return;
      case 2:
        ManageStorageByQuestionIds.onSelectAllChanged((ActivityAwsResourceManagerBinding) this.target, (ManageStorageByQuestionIds) this.payload, view);
        return;
      case 3:
        ManageStorageByRespondentIds.selectAllClick((ActivityAwsResourceManagerBinding) this.target, (ManageStorageByRespondentIds) this.payload, view);
        return;
      case 4:
        ManageStorageByQuestionIdsQuiz.onSelectAllClick((ActivityAwsResourceManagerBinding) this.target, (ManageStorageByQuestionIdsQuiz) this.payload, view);
        return;
      case 5:
        ManageStorageByQuizIds.onSelectAllClick((ActivityAwsResourceManagerBinding) this.target, (ManageStorageByQuizIds) this.payload, view);
        return;
      case 6:
        ManageStorageByRespondentIdsQuiz.onSelectAllClick((ActivityAwsResourceManagerBinding) this.target, (ManageStorageByRespondentIdsQuiz) this.payload, view);
        return;
      case 7:
        TorraFenShareDialog.onShareOptionClicked((TorraFenShareDialog) this.target, (BottomSheetDialog) this.payload, view);
        return;
      case 8:
        AnswerEvaluationDialog.onShowHideAnswerClicked((AnswerEvaluationDialog) this.target, (QuizQuestions) this.payload, view);
        return;
      case 9:
        LoginActivity.onSignUpToggleClick((LoginActivity) this.target, (TextWatcher) this.payload, view);
        return;
      case 10:
        ResponseAddonsActivity.onCopyLinkClick((ResponseAddonsActivity) this.target, (LayoutInflateResponseAddonBottomSheetBinding) this.payload, view);
        return;
      case 11:
        QuizControl.onAcceptResponsesClicked((QuizControl) this.target, (Boolean) this.payload, view);
        return;
      case 12:
        // Raw ArrayList, so the element type is not checked here and is left to the handler.
        ResponsesList.onSortClicked((ArrayList) this.target, (ResponsesList) this.payload, view);
        return;
      default:
        SearchAndFilterResponses.onApplyFiltersClicked((ArrayList) this.target, (SearchAndFilterResponses) this.payload, view);
        return;
    }
  }
}
