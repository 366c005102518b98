/*
 * Serves as one shared click listener for many screens: the constructor stores three objects and a
 * type code, and onClick casts them and calls the static handler that code selects, adding the
 * clicked view as the last argument. What target, secondary and extra mean changes with the type,
 * so whoever builds a listener must pass them in the order and classes that case's handler
 * expects. Nothing is checked at construction; a wrong combination only fails with
 * ClassCastException when the view is tapped.
 */
package com.torrafen.refactor.adapters

import android.app.AlertDialog
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.torrafen.databinding.LayoutInflateBarChartBinding
import com.torrafen.databinding.LayoutInflateStackedBarChartBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormSubItemOptionsBinding
import com.torrafen.databinding.LayoutInflateTorrafenQuizTimePickerBinding
import com.torrafen.refactor.adapters.responses.QuestionsWiseAdapter
import com.torrafen.refactor.models.dbmodels.ChoicesItem
import com.torrafen.refactor.models.dbmodels.QuizChoices
import com.torrafen.refactor.views.answers.fragments.AnswersList
import com.torrafen.refactor.views.answers.fragments.SearchAndFilterAnswers
import com.torrafen.refactor.views.builder.formBuilder.questionCard.CreateNewOptionV2ImageSelection
import com.torrafen.refactor.views.builder.formBuilder.questionCard.FormQuestionCard
import com.torrafen.refactor.views.builder.quizBuilder.BuilderFragment
import com.torrafen.refactor.views.builder.quizBuilder.questionCard.CreateNewOptionImageSelection
import com.torrafen.refactor.views.builder.quizBuilder.questionCard.QuizQuestionCard
import com.torrafen.refactor.views.builder.quizBuilder.settings.ControlQuizSettings
import com.torrafen.refactor.views.customViews.LinearLayoutReorder
import com.torrafen.refactor.views.formControl.FormControl
import kotlin.jvm.internal.F_2

class ClickRouter(val target: Any, val secondary: Any, val extra: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Codes 0 to 11 each name one handler; every code from 12 up, and any negative code,
        // reaches the FormControl switch handler.
        when (type) {
            0 -> LogicJumpFormAdapter.showQuestionPicker(target as LogicJumpFormAdapter, secondary as List<*>, extra as LogicJumpFormAdapter.ViewHolder, view)
            // Codes 1 and 2 both take a chart binding, a grid summary holder and the adapter,
            // differing only in the stacked or plain bar chart binding.
            1 -> QuestionsWiseAdapter.onGridStackShareClick(target as LayoutInflateStackedBarChartBinding, secondary as QuestionsWiseAdapter.GridSummaryViewHolder, extra as QuestionsWiseAdapter, view)
            2 -> QuestionsWiseAdapter.shareGridBarChart(target as LayoutInflateBarChartBinding, secondary as QuestionsWiseAdapter.GridSummaryViewHolder, extra as QuestionsWiseAdapter, view)
            // Codes 3 and 4 share one shape, two lists around the owning fragment, for the answers
            // list and the search-and-filter screen.
            3 -> AnswersList.onUndoDeleteClicked(target as ArrayList<*>, secondary as AnswersList, extra as ArrayList<*>, view)
            4 -> SearchAndFilterAnswers.onUndoDeleteClicked(target as ArrayList<*>, secondary as SearchAndFilterAnswers, extra as ArrayList<*>, view)
            // Codes 5, 6, 8 and 9 all cast target to the same option-row binding; the form card
            // pairs with ChoicesItem and the quiz card with QuizChoices.
            5 -> FormQuestionCard.onNewOptionClick(target as LayoutInflateTorraFenFormSubItemOptionsBinding, secondary as FormQuestionCard, extra as ChoicesItem, view)
            6 -> FormQuestionCard.onNewOptionImageClick(target as LayoutInflateTorraFenFormSubItemOptionsBinding, secondary as FormQuestionCard, extra as CreateNewOptionV2ImageSelection, view)
            7 -> BuilderFragment.onBuilderOptionClick(target as BuilderFragment, secondary as F_2, extra as F_2, view)
            8 -> QuizQuestionCard.onNewOptionClick(target as LayoutInflateTorraFenFormSubItemOptionsBinding, secondary as QuizQuestionCard, extra as QuizChoices, view)
            9 -> QuizQuestionCard.onNewOptionImageClick(target as LayoutInflateTorraFenFormSubItemOptionsBinding, secondary as QuizQuestionCard, extra as CreateNewOptionImageSelection, view)
            10 -> QuizQuestionCard.onAddOptionClick(target as QuizQuestionCard, secondary as LinearLayoutReorder, extra as F_2, view)
            11 -> ControlQuizSettings.onDurationOkClicked(target as LayoutInflateTorrafenQuizTimePickerBinding, secondary as ControlQuizSettings, extra as AlertDialog, view)
            else -> FormControl.onSwitchClick(target as FormControl, secondary as SwitchCompat, extra as Boolean, view)
        }
    }
}
