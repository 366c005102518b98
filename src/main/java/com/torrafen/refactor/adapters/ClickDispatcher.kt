/*
 * Forwards a click to one of four static handlers picked by type, casting the stored target, item
 * and extra to the classes that handler takes and passing position and the clicked view through
 * unchanged.
 */
package com.torrafen.refactor.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.refactor.views.answers.fragments.IndividualAnswer
import com.torrafen.refactor.views.responses.fragments.IndividualResponse
import kotlin.jvm.internal.F_2

class ClickDispatcher(val target: Any, val item: Any, val position: Int, val extra: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Any type other than 0, 1 or 2 goes to the IndividualResponse handler; a stored object of
        // the wrong class throws ClassCastException only when the click happens.
        when (type) {
            0 -> FormQuestionsListAdapter.onQuestionItemClick(target as FormQuestionsListAdapter, item as String, position, extra as RecyclerView.ViewHolder, view)
            1 -> QuizQuestionsListAdapter.onQuestionItemClick(target as QuizQuestionsListAdapter, item as String, position, extra as RecyclerView.ViewHolder, view)
            2 -> IndividualAnswer.onQuestionIndexClick(target as F_2, item as IndividualAnswer, position, extra as ArrayList<*>, view)
            else -> IndividualResponse.onQuestionIndexClick(target as F_2, item as IndividualResponse, position, extra as ArrayList<*>, view)
        }
    }
}
