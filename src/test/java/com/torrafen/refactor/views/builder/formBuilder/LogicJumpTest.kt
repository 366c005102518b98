/*
 * Checks that a choice question's logic jumps can be set only after the plan changes to paid. On
 * the free plan the logic button shows a dialog and starts no LogicJumpActivity; after paidPlan
 * the same tap starts it, the test picks a target for each choice, saves, and hands the result
 * back to the editor by hand. The outcome is read from FormDataHolder.questionList, where each
 * choice's targetQuestionId must hold another question's logicQuestionId, or -1 for the submit
 * target.
 */
package com.torrafen.refactor.views.builder.formBuilder

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.R
import com.torrafen.refactor.models.utilsModels.FormDataHolder
import com.torrafen.refactor.views.builder.formBuilder.Builder.addQuestion
import com.torrafen.refactor.views.builder.formBuilder.Builder.click
import com.torrafen.refactor.views.builder.formBuilder.Builder.closeCard
import com.torrafen.refactor.views.builder.formBuilder.Builder.idle
import com.torrafen.refactor.views.builder.formBuilder.Builder.openQuestion
import com.torrafen.refactor.views.builder.formBuilder.Builder.type
import com.torrafen.refactor.views.builder.formBuilder.BuilderTestSupport.open
import com.torrafen.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.torrafen.testing.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Logic jumps of a choice question, which the plan check allows only on a paid plan. */
@RunWith(AppTestRunner::class)
class LogicJumpTest {
    @Before
    fun setUp() {
        // Every test starts signed in on the free plan.
        BuilderTestSupport.signIn()
    }

    /** In the picker of a choice's target: the row at [row] (0 next question, 1 submit, then the later questions). */
    private fun pickTarget(jumps: LogicJumpActivity, choice: Int, row: Int) {
        val choices = jumps.findViewById<RecyclerView>(R.id.recycler_view_option_list)
        // Waits until the choice's row is bound, then taps its target selector.
        TestApp.idleUntil { choices.findViewHolderForAdapterPosition(choice) != null }
        choices.findViewHolderForAdapterPosition(choice)!!.itemView.findViewById<View>(R.id.questionSelection).performClick()
        idle()
        // The target picker opens as a dialog with its own list.
        val targets = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerView)
        TestApp.idleUntil { targets.findViewHolderForAdapterPosition(row) != null }
        targets.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idle()
    }

    @Test
    fun choicesJumpToALaterQuestionOrSubmitOnAPaidPlanOnly() {
        val builder = BuilderTestSupport.blankForm()
        // Two options are added, one for each jump below.
        val coffee = addQuestion(builder, "MULTIPLE_CHOICE")
        type(coffee, R.id.edt_form_item_question_title, "Coffee?")
        click(coffee, R.id.btn_form_item_add_option)
        click(coffee, R.id.btn_form_item_add_option)
        closeCard(builder, coffee)
        // Two more questions, so the form holds three: index 0 is the choice question, 1 and 2 are
        // short text.
        for (title in listOf("How do you take it", "Anything else")) {
            val card = addQuestion(builder, "SHORT_TEXT")
            type(card, R.id.edt_form_item_question_title, title)
            closeCard(builder, card)
        }

        // Reassigned below when the same question is opened again on the paid plan.
        var card = openQuestion(builder, 0)
        click(card, R.id.logic_container)
        // the free plan gets the plan offer instead
        assertTrue(generateSequence { shadowOf(card).nextStartedActivity }.none { it.component?.className == LogicJumpActivity::class.java.name })
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Closed so the builder gets the editor's result before the question is opened again.
        closeCard(builder, card)

        // Only the plan changes; the form stays as built.
        BuilderTestSupport.paidPlan()
        card = openQuestion(builder, 0)
        click(card, R.id.logic_container)
        // The start intent is kept, since receiveResult needs it to return the jump screen's
        // result.
        val started = shadowOf(card).nextStartedActivityForResult
        val jumps = Robolectric.buildActivity(LogicJumpActivity::class.java, started.intent).setup().get()
        // For question 0, rows 0 and 1 are next and submit, and the later questions follow: index
        // 1 at row 2, index 2 at row 3.
        pickTarget(jumps, choice = 0, row = 3) // "Anything else"
        pickTarget(jumps, choice = 1, row = 1) // submit
        click(jumps, R.id.save_logic)
        // Only the result code goes back; no result data is passed.
        shadowOf(card).receiveResult(started.intent, shadowOf(jumps).resultCode, null)
        idle()
        closeCard(builder, card)

        // FormDataHolder holds the builder's questions in memory; index 0 is the choice question.
        val question = FormDataHolder.questionList[0]
        // Choice 0 points at question 2 through its logicQuestionId, choice 1 at -1 for submit.
        assertEquals(listOf(FormDataHolder.questionList[2].logicQuestionId, "-1"), question.choices.map { it.targetQuestionId })
        // Saving turned logic on; required is expected on and other answers off.
        assertEquals(listOf(true, true, false), listOf(question.isLogicEnabled, question.isRequired, question.isOthersAllowed))
        assertEquals(Activity.RESULT_OK, shadowOf(jumps).resultCode)
    }
}
