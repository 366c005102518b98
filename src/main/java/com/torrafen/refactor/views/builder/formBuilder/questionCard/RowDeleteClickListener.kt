/*
 * Built with the card, the row, both bindings and the dialog. The dialog then calls one of the two
 * actions.
 */
package com.torrafen.refactor.views.builder.formBuilder.questionCard

import com.torrafen.databinding.LayoutInflateShGridOptionsBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormItemGridBinding
import com.torrafen.refactor.models.dbmodels.ChoicesItem
import com.torrafen.refactor.views.dialogs.PictureCardStyleDialog
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener

/**
 * Confirms the delete of a grid row that already has responses: yes removes it from the
 * question and from the row container, no only closes the dialog.
 */
class RowDeleteClickListener(
    private val card: FormQuestionCard,
    private val row: ChoicesItem,
    private val itemBinding: LayoutInflateTorraFenFormItemGridBinding,
    private val optionItemBinding: LayoutInflateShGridOptionsBinding,
    private val dialog: PictureCardStyleDialog
) : IPictureCardClickListener {

    override fun triggerPositiveButtonAction() {
        // On both paths the dialog is closed before anything else.
        dialog.dismiss()
        // Removes the first element equal to row from the question's rows, then its view from the
        // row container, keeping model and screen matched.
        card.questionObject.rows.remove(row)
        itemBinding.containerRowOption.removeView(optionItemBinding.root)
    }

    override fun triggerNegativeButtonAction() {
        dialog.dismiss()
    }
}
