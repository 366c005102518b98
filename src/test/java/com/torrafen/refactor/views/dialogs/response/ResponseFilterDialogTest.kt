/*
 * Drives ResponseFilterDialog directly with two questions: a multiple-choice one with two choices
 * and a short-text one. Whatever the dialog passes to onFilterApplied is recorded. One test picks
 * spinner entries, adds two filters and a preset date range, and expects the exact QuestionFilter
 * list. The other sets a custom range through the dialog's static date callbacks and expects apply
 * to be refused. The main looper is idled after show and after spinner changes so that selection
 * listeners run before the next step reads the controls.
 */
package com.torrafen.refactor.views.dialogs.response

import android.view.ContextThemeWrapper
import com.torrafen.R
import com.torrafen.refactor.models.apiResponse.DateFilter
import com.torrafen.refactor.models.apiResponse.QuestionFilter
import com.torrafen.refactor.models.dbmodels.ChoicesItem
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.views.interfaces.ResponsesFilterInterface
import io.realm.kotlin.ext.realmListOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.torrafen.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The filters the dialog builds for the server, and a custom date range that can't be applied. */
@RunWith(AppTestRunner::class)
class ResponseFilterDialogTest {
    private val questions = realmListOf(
        Questions().apply {
            id = "q1"; type = "MULTIPLE_CHOICE"; title = "Colour"
            choices.add(ChoicesItem().apply { id = "c1"; label = "Red" })
            choices.add(ChoicesItem().apply { id = "c2"; label = "Blue" })
        },
        Questions().apply { id = "q2"; type = "SHORT_TEXT"; title = "Name" }
    )
    /**
     * Stays null unless the dialog applies, which lets the second test assert that nothing reached
     * the interface.
     */
    private var applied: Pair<DateFilter, List<QuestionFilter>>? = null

    private fun dialog(dateFilter: DateFilter = DateFilter("lifetime")): ResponseFilterDialog {
        // The dialog is built under the app theme so its themed views can inflate.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val dialog = ResponseFilterDialog(context, questions, dateFilter, mutableListOf(), object : ResponsesFilterInterface {
            override fun onFilterApplied(dateFilter: DateFilter, questionFilters: MutableList<QuestionFilter>) {
                applied = dateFilter to questionFilters.toList()
            }
        })
        dialog.show()
        ShadowLooper.idleMainLooper()
        return dialog
    }

    @Test
    fun optionAndTextFiltersAndAPresetRangeReachTheScreen() {
        val dialog = dialog()
        // Option 1 is the second choice, so the first filter is expected to carry choiceId c2 with
        // the equal operation.
        dialog.binding.optionSpinner.setSelection(1)
        dialog.binding.filterOperationSpinner.setSelection(1)
        ShadowLooper.idleMainLooper()
        dialog.binding.addFilter.performClick()
        // Moving to the second question points the same controls at the text question, where
        // operation 0 is expected to be contains.
        dialog.binding.questionSpinner.setSelection(1)
        dialog.binding.filterOperationSpinner.setSelection(0)
        // Date entry 2 is expected to map to the last_7_days range.
        dialog.binding.dateSpinner.setSelection(2)
        ShadowLooper.idleMainLooper()
        // The padded text is expected back trimmed to Ann in the filter.
        dialog.binding.userEnteredText.setText(" Ann ")
        dialog.binding.addFilter.performClick()
        dialog.binding.apply.performClick()

        // The !! fails the test if apply never reached onFilterApplied.
        val (dateFilter, filters) = applied!!
        assertEquals("last_7_days", dateFilter.rangeType)
        assertEquals(
            listOf(
                QuestionFilter("q1", "MULTIPLE_CHOICE", "equal", choiceId = "c2"),
                QuestionFilter("q2", "SHORT_TEXT", "contains", filterText = "Ann")
            ),
            filters
        )
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun aCustomRangeEndingBeforeItStartsIsNotApplied() {
        val dialog = dialog()
        // Entry 5 is the custom range, whose dates arrive through the static callbacks below.
        dialog.binding.dateSpinner.setSelection(5)
        ShadowLooper.idleMainLooper()
        // Months are zero-based as in Calendar, so both dates fall in the same month, and end day
        // 9 comes before start day 10.
        ResponseFilterDialog.onStartDateSet(java.util.Calendar.getInstance(), dialog, null, 2024, 5, 10)
        ResponseFilterDialog.onEndDateSet(java.util.Calendar.getInstance(), dialog, null, 2024, 5, 9)
        dialog.binding.apply.performClick()

        assertNull(applied)
        assertTrue(dialog.isShowing)
        assertEquals(dialog.context.getString(R.string.invalid_date), dialog.binding.selectedTimeValue.text.toString())

        // A valid end date followed by an earlier-than-start one checks that the last date set is
        // the one that blocks apply.
        ResponseFilterDialog.onEndDateSet(java.util.Calendar.getInstance(), dialog, null, 2024, 5, 11)
        ResponseFilterDialog.onEndDateSet(java.util.Calendar.getInstance(), dialog, null, 2024, 5, 9)
        dialog.binding.apply.performClick()
        assertNull(applied)
        assertTrue(dialog.isShowing)
    }
}
