/*
 * Produces a value on demand by calling a static factory of one of thirty classes with the object
 * captured at construction. The index chooses the factory and also fixes the class the captured
 * object is cast to, so the two constructor arguments must agree. As a Kotlin Function0 it takes
 * no arguments when invoked, so it can be passed wherever a no-argument Kotlin function is
 * expected. The factory's result comes back as a plain Object, and the caller casts it to the type
 * it needs.
 */
package com.torrafen.refactor.views.answers;

import com.torrafen.refactor.views.answers.fragments.AnswersList;
import com.torrafen.refactor.views.answers.fragments.IndividualAnswer;
import com.torrafen.refactor.views.builder.formBuilder.BuilderFragment;
import com.torrafen.refactor.views.builder.formBuilder.FormBuilderContainer;
import com.torrafen.refactor.views.builder.formBuilder.importQuestions.QuestionsListImportActivity;
import com.torrafen.refactor.views.builder.formBuilder.importQuestions.SearchQuestionForm;
import com.torrafen.refactor.views.builder.formBuilder.settings.CollaborateSettings;
import com.torrafen.refactor.views.builder.quizBuilder.QuizBuilderContainer;
import com.torrafen.refactor.views.builder.quizBuilder.importQuestions.SearchQuestionQuiz;
import com.torrafen.refactor.views.builder.quizBuilder.settings.CollaborateQuizSettings;
import com.torrafen.refactor.views.collaborator.FormCollaboratorContainer;
import com.torrafen.refactor.views.collaborator.QuizCollaboratorContainer;
import com.torrafen.refactor.views.dashboard.formDashboard.FormDashboard;
import com.torrafen.refactor.views.dashboard.formDashboard.FormDashboardContainer;
import com.torrafen.refactor.views.dashboard.others.storage.form.ManageStorageByFormsIds;
import com.torrafen.refactor.views.dashboard.others.storage.form.ManageStorageByQuestionIds;
import com.torrafen.refactor.views.dashboard.others.storage.form.ManageStorageByRespondentIds;
import com.torrafen.refactor.views.dashboard.others.storage.quiz.ManageStorageByQuestionIdsQuiz;
import com.torrafen.refactor.views.dashboard.others.storage.quiz.ManageStorageByQuizIds;
import com.torrafen.refactor.views.dashboard.others.storage.quiz.ManageStorageByRespondentIdsQuiz;
import com.torrafen.refactor.views.dashboard.others.usageDetails.UsageDetails;
import com.torrafen.refactor.views.dashboard.quizDashboard.QuizDashboard;
import com.torrafen.refactor.views.dashboard.sharedDashboard.SharedFormDashboard;
import com.torrafen.refactor.views.dashboard.sharedDashboard.SharedQuizDashboard;
import com.torrafen.refactor.views.formControl.FormControl;
import com.torrafen.refactor.views.login.LoginActivity;
import com.torrafen.refactor.views.monetize.subscriptions.SubscriptionPlanDetails;

import kotlin.jvm.functions.Function0;

public final class SwitchedFunction0 implements Function0 {
    /**
     * Chooses the factory. It is read on each invoke and never changes, so repeated calls always
     * go to the same branch.
     */
    public final int actionIndex;
    /**
     * Typed as Object, so its real class is checked only by the cast inside invoke and not when
     * the instance is built.
     */
    public final Object target;
    /**
     * Nothing here checks that target suits actionIndex. A mismatched pair is accepted now and
     * fails only later, when invoke casts the target.
     */
    public SwitchedFunction0(Object target,int actionIndex) {
        this.actionIndex = actionIndex;
        this.target = target;
    }

    @Override
    public Object invoke() {
        // Each branch casts target to the class named in that branch. For example, index 15 with a
        // target that is not a FormDashboard throws ClassCastException at invoke time. Branches
        // differ only in the class and in whether they call createBoxLoadingDialog or
        // createLazyValue. The factory's return value is passed back as is.
        switch (actionIndex) {
            case 0 -> {
                // A null target passes the cast unchanged and reaches the factory as null; any
                // failure then comes from the factory itself.
                return AnswersActivity.createBoxLoadingDialog((AnswersActivity) (target));
            }

            case 1 -> {
                return AnswersList.createBoxLoadingDialog((AnswersList) (target));
            }

            case 2 -> {
                return IndividualAnswer.createLazyValue((IndividualAnswer) (target));
            }

            // This is the form builder BuilderFragment imported above. Index 8 uses the quiz
            // builder class with the same simple name, so that branch has to be written fully
            // qualified.
            case 3 -> {
                return BuilderFragment.createLazyValue((BuilderFragment) (target));
            }

            case 4 -> {
                return FormBuilderContainer.createBoxLoadingDialog((FormBuilderContainer) (target));
            }

            case 5 -> {
                // This is the form builder import screen. Index 10 calls the quiz builder class of
                // the same simple name through its full package path.
                return QuestionsListImportActivity.createBoxLoadingDialog((QuestionsListImportActivity) (target));
            }

            case 6 -> {
                return SearchQuestionForm.createBoxLoadingDialog((SearchQuestionForm) (target));
            }

            case 7 -> {
                return CollaborateSettings.createBoxLoadingDialog((CollaborateSettings) (target));
            }

            case 8 -> {
                // Fully qualified because the imported BuilderFragment used at index 3 belongs to
                // the form builder package.
                return com.torrafen.refactor.views.builder.quizBuilder.BuilderFragment.createLazyValue((com.torrafen.refactor.views.builder.quizBuilder.BuilderFragment) (target));
            }

            case 9 -> {
                return QuizBuilderContainer.createLazyValue((QuizBuilderContainer) (target));
            }

            case 10 -> {
                // Fully qualified for the same reason as index 8, since index 5 already takes the
                // imported QuestionsListImportActivity.
                return com.torrafen.refactor.views.builder.quizBuilder.importQuestions.QuestionsListImportActivity.createBoxLoadingDialog((com.torrafen.refactor.views.builder.quizBuilder.importQuestions.QuestionsListImportActivity) (target));
            }

            case 11 -> {
                return SearchQuestionQuiz.createBoxLoadingDialog((SearchQuestionQuiz) (target));
            }

            case 12 -> {
                return CollaborateQuizSettings.createBoxLoadingDialog((CollaborateQuizSettings) (target));
            }

            case 13 -> {
                return FormCollaboratorContainer.createBoxLoadingDialog((FormCollaboratorContainer) (target));
            }

            case 14 -> {
                return QuizCollaboratorContainer.createLazyValue((QuizCollaboratorContainer) (target));
            }

            case 15 -> {
                return FormDashboard.createBoxLoadingDialog((FormDashboard) (target));
            }

            case 16 -> {
                return FormDashboardContainer.createLazyValue((FormDashboardContainer) (target));
            }

            case 17 -> {
                // Indexes 17 to 22 cover six storage screens: 17 to 19 come from the form storage
                // package and 20 to 22 from the quiz storage package.
                return ManageStorageByFormsIds.createBoxLoadingDialog((ManageStorageByFormsIds) (target));
            }

            case 18 -> {
                return ManageStorageByQuestionIds.createBoxLoadingDialog((ManageStorageByQuestionIds) (target));
            }

            case 19 -> {
                return ManageStorageByRespondentIds.createBoxLoadingDialog((ManageStorageByRespondentIds) (target));
            }

            case 20 -> {
                return ManageStorageByQuestionIdsQuiz.createBoxLoadingDialog((ManageStorageByQuestionIdsQuiz) (target));
            }

            case 21 -> {
                return ManageStorageByQuizIds.createBoxLoadingDialog((ManageStorageByQuizIds) (target));
            }

            case 22 -> {
                return ManageStorageByRespondentIdsQuiz.createBoxLoadingDialog((ManageStorageByRespondentIdsQuiz) (target));
            }

            case 23 -> {
                return UsageDetails.createBoxLoadingDialog((UsageDetails) (target));
            }

            case 24 -> {
                return QuizDashboard.createBoxLoadingDialog((QuizDashboard) (target));
            }

            case 25 -> {
                return SharedFormDashboard.createBoxLoadingDialog((SharedFormDashboard) (target));
            }

            case 26 -> {
                return SharedQuizDashboard.createBoxLoadingDialog((SharedQuizDashboard) (target));
            }

            case 27 -> {
                // Index 27 is the last branch that calls createLazyValue. The other lazy-value
                // branches are 2, 3, 8, 9, 14 and 16, and every remaining branch calls
                // createBoxLoadingDialog.
                return FormControl.createLazyValue((FormControl) (target));
            }

            case 28 -> {
                return LoginActivity.createBoxLoadingDialog((LoginActivity) (target));
            }

            // Any index outside 0 to 28, including negative values, lands here without being
            // reported. The target is then expected to be a SubscriptionPlanDetails, and any other
            // object throws ClassCastException.
            default -> {
                return SubscriptionPlanDetails.createBoxLoadingDialog((SubscriptionPlanDetails) (target));
            }
        }
    }

}
