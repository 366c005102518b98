/*
 * Keeps the quiz choices and their views in step when the reorder layout reports a move. The two
 * entries swap places in the choices list. The two views are then pulled from their parents and
 * put back into the editor's option container at each other's positions, so list order and
 * on-screen order match.
 */
package com.torrafen.views.activities.quizBuilder

import android.view.View
import android.view.ViewGroup

import com.torrafen.modules.ChoicesItemQuiz
import com.torrafen.refactor.views.customViews.LinearLayoutReorder

import java.util.Collections

class ChoiceReorderListener(
    val choices: List<ChoicesItemQuiz>,
    val editor: QuestionCardQuizEditor,
) : LinearLayoutReorder.OnReorderListener {
    override fun onItemMoved(fromIndex: Int, toIndex: Int, movedView: View?, targetView: View?) {
        val list = this.choices
        // Out-of-range indexes leave both the list and the views untouched.
        if (fromIndex in 0..<list.size && toIndex in 0..<list.size) {
            // The list passed in must be mutable at runtime, since swap writes into it.
            Collections.swap(list, fromIndex, toIndex)
            ((movedView?.getParent()) as? ViewGroup)?.removeView(movedView)
            ((targetView?.getParent()) as? ViewGroup)?.removeView(targetView)
            // Inserting at the lower index first keeps the higher index valid; with children A B C
            // D E and B moved from 1 to D at 3, removal leaves A C E, D goes to 1 giving A D C E,
            // then B goes to 3 giving A D C B E.
            if (fromIndex < toIndex) this.editor.getOptionContainer().addView(targetView, fromIndex)
            this.editor.getOptionContainer().addView(movedView, toIndex)
            if (fromIndex > toIndex) this.editor.getOptionContainer().addView(targetView, fromIndex)
            this.editor.getOptionContainer().invalidate()
        }
    }
}
