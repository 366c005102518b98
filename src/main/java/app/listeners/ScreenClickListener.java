/*
 * Routes clicks from many screens, dialogs, adapters and Material components through one listener
 * class. Each instance stores a target object and an int type, and onClick casts the target to the
 * class that type expects and calls the matching static click handler with the view. A mismatched
 * target and type fails only at click time, with a ClassCastException. Most branches just forward
 * the click, but types 6 and 8 act directly on a text field held by the target. Types 0 and 10
 * both take a ThunkDispatcher but hand it to different adapters.
 */
package app.listeners;

import android.app.Activity;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.t_2;
import com.torrafen.refactor.adapters.FormQuestionsListAdapter;
import com.torrafen.refactor.adapters.answers.AnswersListAdapter;
import com.torrafen.refactor.adapters.responses.ResponsesOverviewAdapter;
import com.torrafen.refactor.utils.CommonUtils;
import com.torrafen.refactor.views.answers.AnswersActivity;
import com.torrafen.refactor.views.builder.formBuilder.FormBuilderContainer;
import com.torrafen.refactor.views.builder.formBuilder.importQuestions.ImportQuestionCard;
import com.torrafen.refactor.views.builder.formBuilder.settings.CollaborateSettings;
import com.torrafen.refactor.views.builder.quizBuilder.BuilderFragment;
import com.torrafen.refactor.views.builder.quizBuilder.settings.CollaborateQuizSettings;
import com.torrafen.refactor.views.collaborator.FormCollaboratorContainer;
import com.torrafen.refactor.views.collaborator.QuizCollaboratorContainer;
import com.torrafen.refactor.views.collaborator.roles.RolesActivity;
import com.torrafen.refactor.views.dashboard.DashboardActivity;
import com.torrafen.refactor.views.dashboard.formDashboard.FormDashboard;
import com.torrafen.refactor.views.dashboard.others.featureSpotlight.FeatureSpotlightActivity;
import com.torrafen.refactor.views.dashboard.others.featureSpotlight.ZoomImageViewActivity;
import com.torrafen.refactor.views.dashboard.quizDashboard.QuizDashboard;
import com.torrafen.refactor.views.dialogs.DialCodePickerDialog;
import com.torrafen.refactor.views.dialogs.TorraFenImagesDialog;
import com.torrafen.refactor.views.templates.formTemplate.FormTemplates;
import com.torrafen.refactor.views.templates.quizTemplate.QuizTemplates;

/**
 * Click listener that forwards a click to the screen or component handler selected by {@code type}.
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Held as Object because its class depends on type; it is cast only inside the matching
     * branch, never at construction.
     */
    public final Object target;

    public ScreenClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Types 29 and above, and negatives, take the default TorraFenImagesDialog branch. Type
        // 0 falls out of the switch to the call after it.
        switch (this.type) {
            default: {
                // Every unmatched type lands here, so a wrong type surfaces as a
                // ClassCastException on TorraFenImagesDialog rather than being ignored.
                TorraFenImagesDialog.onViewClick((TorraFenImagesDialog)this.target, view);
                return;
            }
            case 28: {
                DialCodePickerDialog.onViewClick((DialCodePickerDialog)this.target, view);
                return;
            }
            case 27: {
                QuizDashboard.onViewClick((QuizDashboard)this.target, view);
                return;
            }
            case 26: {
                ZoomImageViewActivity.onViewClick((ZoomImageViewActivity)this.target, view);
                return;
            }
            case 25: {
                FeatureSpotlightActivity.onViewClick((FeatureSpotlightActivity)this.target, view);
                return;
            }
            case 24: {
                FormDashboard.onViewClick((FormDashboard)this.target, view);
                return;
            }
            case 23: {
                DashboardActivity.onViewClick((DashboardActivity)this.target, view);
                return;
            }
            case 22: {
                RolesActivity.onViewClick((RolesActivity)this.target, view);
                return;
            }
            case 21: {
                QuizCollaboratorContainer.onViewClick((QuizCollaboratorContainer)this.target, view);
                return;
            }
            case 20: {
                FormCollaboratorContainer.onViewClick((FormCollaboratorContainer)this.target, view);
                return;
            }
            case 19: {
                CollaborateQuizSettings.onViewClick((CollaborateQuizSettings)this.target, view);
                return;
            }
            case 18: {
                // Fully qualified because the imported ImportQuestionCard is the formBuilder one
                // used by type 15; this one lives in the quizBuilder package.
                com.torrafen.refactor.views.builder.quizBuilder.importQuestions.ImportQuestionCard.onViewClick((com.torrafen.refactor.views.builder.quizBuilder.importQuestions.ImportQuestionCard)this.target, view);
                return;
            }
            case 17: {
                BuilderFragment.onViewClick((BuilderFragment)this.target, view);
                return;
            }
            case 16: {
                CollaborateSettings.onViewClick((CollaborateSettings)this.target, view);
                return;
            }
            case 15: {
                ImportQuestionCard.onViewClick((ImportQuestionCard)this.target, view);
                return;
            }
            case 14: {
                FormBuilderContainer.onViewClick((FormBuilderContainer)this.target, view);
                return;
            }
            case 13: {
                AnswersActivity.onViewClick((AnswersActivity)this.target, view);
                return;
            }
            case 12: {
                // Unlike the neighbouring branches, the target here is any Activity, and the
                // handler is a static utility rather than a method on the target's own class.
                CommonUtils.onViewClick((Activity)this.target, view);
                return;
            }
            case 11: {
                ResponsesOverviewAdapter.onViewClick((ResponsesOverviewAdapter)this.target, view);
                return;
            }
            case 10: {
                // Shares the ThunkDispatcher target type with type 0 at the end of the method, but
                // goes to ResponsesOverviewAdapter instead of AnswersListAdapter.
                ResponsesOverviewAdapter.handleDispatcherClick((ThunkDispatcher)this.target, view);
                return;
            }
            case 9: {
                // This handler takes the view first and the adapter second, the reverse of the
                // other branches.
                FormQuestionsListAdapter.onViewClick(view, (FormQuestionsListAdapter)this.target);
                return;
            }
            case 8: {
                // Toggles the password visibility while keeping the cursor position.
                t_2 passwordToggle = (t_2)this.target;
                // If no text view is attached in f, the branch does nothing, not even the trailing
                // p call.
                TextView textView = passwordToggle.f;
                if (textView != null) {
                    // Read before the transformation method is swapped so that the cursor can be
                    // put back at the same index afterwards. For example, with the cursor after
                    // the fourth character, selectionEnd is 4 and setSelection(4) restores it.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView currentTextView = passwordToggle.f;
                    // A password transformation is removed to show plain text. Any other state,
                    // including no transformation at all, gets the password transformation, so
                    // repeated clicks flip between the two.
                    if (currentTextView != null && currentTextView.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        passwordToggle.f.setTransformationMethod(null);
                    } else {
                        passwordToggle.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when there is no selection, and that value is
                    // skipped because it is not a valid index.
                    if (selectionEnd >= 0) {
                        passwordToggle.f.setSelection(selectionEnd);
                    }
                    // Called after the swap and any cursor restore, still inside the null check.
                    passwordToggle.p();
                }
                return;
            }
            // The clicked view is ignored; only the target's own t method is called.
            case 7: {
                ((com.google.android.material.textfield.i)this.target).t();
                return;
            }
            case 6: {
                // Clears the text of the attached field.
                com.google.android.material.textfield.c clearTextDelegate = (com.google.android.material.textfield.c)this.target;
                // Both the field and its Editable may be null. The text is cleared in place only
                // when both exist, while p still runs whenever the field exists.
                EditText editText = clearTextDelegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.p();
                }
                return;
            }
            case 5: {
                // Passes the target itself; the clicked view is not used by this branch.
                com.google.android.material.sidesheet.f.b((com.google.android.material.sidesheet.f)this.target);
                return;
            }
            case 4: {
                // The target is the date picker itself, passed together with the clicked view.
                MaterialDatePicker.b((MaterialDatePicker)this.target, view);
                return;
            }
            case 3: {
                // The target must be a NavDirections; it is passed with the clicked view to
                // Navigation.a.
                Navigation.a((NavDirections)this.target, view);
                return;
            }
            case 2: {
                QuizTemplates.onViewClick((QuizTemplates)this.target, view);
                return;
            }
            case 1: {
                FormTemplates.onViewClick((FormTemplates)this.target, view);
                return;
            }
            case 0: 
        }
        // Reached only by type 0, since every other case, including default, returns first.
        AnswersListAdapter.handleDispatcherClick((ThunkDispatcher)this.target, view);
    }
}
