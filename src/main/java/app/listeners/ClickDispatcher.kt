/*
 * Lets one View.OnClickListener type stand in for many different click handlers across list
 * adapters, builder screens, settings and utilities. An instance holds a numeric selector and two
 * values, all read-only, so it always reaches the same handler with the same values. On each click
 * those values and the clicked view go to a handler called on the owning type, with any instance
 * passed as an argument. Instances share no state, and the class imposes no order of calls.
 */
package app.listeners

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.torrafen.databinding.FragmentViewSettingsBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormItemOptionsBinding
import com.torrafen.refactor.adapters.CollaboratorListAdapter
import com.torrafen.refactor.adapters.DialCodesAdapter
import com.torrafen.refactor.adapters.FormQuestionsListAdapter
import com.torrafen.refactor.adapters.PictureChoiceAdapter
import com.torrafen.refactor.adapters.QuizCollaboratorListAdapter
import com.torrafen.refactor.adapters.QuizQuestionsListAdapter
import com.torrafen.refactor.adapters.answers.AnswerFilterAdapter
import com.torrafen.refactor.adapters.answers.IndividualAnswerAdapter
import com.torrafen.refactor.adapters.responses.IndividualResponseAdapter
import com.torrafen.refactor.adapters.responses.QuestionsWiseAdapter
import com.torrafen.refactor.adapters.responses.ResponseFilterAdapter
import com.torrafen.refactor.adapters.responses.ResponsesOverviewAdapter
import com.torrafen.refactor.adapters.storage.form.ManageStorageByQuestionIdsAdapter
import com.torrafen.refactor.adapters.storage.form.ManageStorageByRespondentIdsAdapter
import com.torrafen.refactor.adapters.storage.form.ManageStorageForFormAdapter
import com.torrafen.refactor.adapters.storage.quiz.ManageStorageByRespondentIdsQuizAdapter
import com.torrafen.refactor.adapters.storage.quiz.ManageStorageForQuizAdapter
import com.torrafen.refactor.models.dbmodels.Answer
import com.torrafen.refactor.models.dbmodels.Attachment
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.models.dbmodels.Response
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.views.builder.formBuilder.BuilderFragment
import com.torrafen.refactor.views.builder.formBuilder.questionCard.FormQuestionCard
import com.torrafen.refactor.views.builder.formBuilder.settings.ViewSettings
import com.torrafen.refactor.views.builder.quizBuilder.questionCard.QuizQuestionCard
import com.torrafen.refactor.views.builder.quizBuilder.settings.ControlQuizSettings
import kotlin.jvm.internal.D_2
import kotlin.jvm.internal.F_2
import org.json.JSONObject
import java.util.HashMap

// Routes a click to the handler selected by id, passing the two captured values.
class ClickDispatcher(val id: Int, val first: Any, val second: Any) : View.OnClickListener {
    /**
     * The casts run at click time, not at construction, so a value of the wrong type for its id
     * fails only when the view is clicked, with a ClassCastException thrown out of onClick.
     * Arguments are evaluated left to right, so first is cast before second.
     */
    override fun onClick(view: View) {
        // Ids 0 through 28 each have their own branch. Any other value, including negatives and
        // anything above 28, falls to the last branch for ControlQuizSettings, so a wrong id shows
        // up as a failed cast there rather than being ignored. Which value holds the handler's
        // instance differs between branches, so a new caller must match the exact order shown for
        // its id.
        when (id) {
            0 -> AnswerFilterAdapter.onFilterItemClick(
                first as AnswerFilterAdapter, second as AnswerFilterAdapter.FilterViewHolder, view
            )
            // The Attachment comes first and the adapter second here, the reverse of id 2 just
            // below, which uses the same adapter.
            1 -> IndividualAnswerAdapter.onAttachmentClick(first as Attachment, second as IndividualAnswerAdapter, view)
            // Same adapter as id 1, but the adapter comes first and the second value must be a
            // String.
            2 -> IndividualAnswerAdapter.onTextItemClick(first as IndividualAnswerAdapter, second as String, view)
            // The second value must itself be a View.OnClickListener, which can be another
            // ClickDispatcher.
            3 -> Snackbar.a(first as Snackbar, second as View.OnClickListener, view)
            4 -> CollaboratorListAdapter.onCollaboratorClick(
                first as CollaboratorListAdapter, second as CollaboratorListAdapter.ViewHolder, view
            )
            5 -> DialCodesAdapter.onDialCodeClick(first as DialCodesAdapter, second as JSONObject, view)
            // The cast checks only that first is a java.util.HashMap. Key and value types are not
            // checked, so a map with unexpected contents gets through here and can fail later
            // inside the handler.
            6 -> FormQuestionsListAdapter.onQuestionItemClick(
                first as HashMap<*, *>, second as FormQuestionsListAdapter, view
            )
            7 -> QuizCollaboratorListAdapter.onCollaboratorClick(
                first as QuizCollaboratorListAdapter, second as QuizCollaboratorListAdapter.ViewHolder, view
            )
            // Same HashMap-first order as id 6, but for the quiz questions adapter.
            8 -> QuizQuestionsListAdapter.onQuestionItemClick(
                first as HashMap<*, *>, second as QuizQuestionsListAdapter, view
            )
            9 -> IndividualResponseAdapter.onResponseItemClick(
                first as IndividualResponseAdapter,
                second as IndividualResponseAdapter.IndividualResponseViewHolder,
                view
            )
            10 -> IndividualResponseAdapter.onAttachmentClick(
                first as Attachment, second as IndividualResponseAdapter, view
            )
            11 -> QuestionsWiseAdapter.onGridSummaryClick(
                first as QuestionsWiseAdapter, second as QuestionsWiseAdapter.GridSummaryViewHolder, view
            )
            12 -> ResponseFilterAdapter.onFilterItemClick(
                first as ResponseFilterAdapter, second as ResponseFilterAdapter.FilterViewHolder, view
            )
            13 -> ResponsesOverviewAdapter.onAttachmentClick(
                first as Attachment, second as ResponsesOverviewAdapter, view
            )
            // This handler is reached through the nested ManageStorageViewHolder type, unlike ids
            // 15 and 17, which call on the adapter type. Here the data item comes first and the
            // adapter second.
            14 -> ManageStorageByQuestionIdsAdapter.ManageStorageViewHolder.onQuestionStorageClick(
                first as Questions, second as ManageStorageByQuestionIdsAdapter, view
            )
            15 -> ManageStorageByRespondentIdsAdapter.onResponseStorageClick(
                first as ManageStorageByRespondentIdsAdapter, second as Response, view
            )
            // Ids 16 and 18 also go through the nested view holder type, but they take the adapter
            // first and the Form or Quiz second.
            16 -> ManageStorageForFormAdapter.ManageStorageViewHolder.onFormStorageClick(
                first as ManageStorageForFormAdapter, second as Form, view
            )
            17 -> ManageStorageByRespondentIdsQuizAdapter.onAnswerStorageClick(
                first as ManageStorageByRespondentIdsQuizAdapter, second as Answer, view
            )
            18 -> ManageStorageForQuizAdapter.ManageStorageViewHolder.onQuizStorageClick(
                first as ManageStorageForQuizAdapter, second as Quiz, view
            )
            // The first value is a View captured at construction, separate from the clicked view
            // passed last. Any Context works as the second value, including an Activity.
            19 -> CommonUtils.onViewClicked(first as View, second as Context, view)
            // The second value must be an Activity; a Context that is not an Activity fails the
            // cast.
            20 -> CommonUtils.onBottomSheetClick(first as BottomSheetDialog, second as Activity, view)
            // This BuilderFragment is the form builder type brought in by the import. Id 26 needs
            // the quiz builder's type of the same name, so it spells the name out in full.
            21 -> BuilderFragment.onBottomSheetOptionClick(first as BuilderFragment, second as BottomSheetDialog, view)
            // The second value must be an instance of the imported D_2; id 23 expects F_2 instead.
            22 -> FormQuestionCard.onStateOptionClick(first as FormQuestionCard, second as D_2, view)
            23 -> FormQuestionCard.onValueOptionClick(first as FormQuestionCard, second as F_2, view)
            // Ids 24 and 27 both take a PictureChoiceAdapter as the second value, with the form or
            // the quiz question card as the first.
            24 -> FormQuestionCard.onPictureChoiceClick(first as FormQuestionCard, second as PictureChoiceAdapter, view)
            // The view binding comes first and the ViewSettings instance second.
            25 -> ViewSettings.onSettingsViewClick(first as FragmentViewSettingsBinding, second as ViewSettings, view)
            26 -> com.torrafen.refactor.views.builder.quizBuilder.BuilderFragment.onBottomSheetOptionClick(
                first as com.torrafen.refactor.views.builder.quizBuilder.BuilderFragment,
                second as BottomSheetDialog,
                view
            )
            27 -> QuizQuestionCard.onPictureChoiceClick(first as QuizQuestionCard, second as PictureChoiceAdapter, view)
            // The binding comes first and the card second, the reverse of id 27 for the same card
            // type.
            28 -> QuizQuestionCard.onOptionItemClick(
                first as LayoutInflateTorraFenFormItemOptionsBinding, second as QuizQuestionCard, view
            )
            else -> ControlQuizSettings.onDialogButtonClick(first as AlertDialog, second as ControlQuizSettings, view)
        }
    }
}
