/*
 * Routes clicks on grid option views to one of three static FormQuestionCard handlers. Each gets
 * the ChoicesItem, the card, the grid and grid-option bindings, and the clicked view. The
 * five-argument constructor takes the type explicitly; the four-argument one takes the item first
 * and fixes type at 2, which reaches the default branch.
 */
package com.torrafen.refactor.views.builder.formBuilder.questionCard;

import android.view.View;

import com.torrafen.databinding.LayoutInflateShGridOptionsBinding;
import com.torrafen.databinding.LayoutInflateTorraFenFormItemGridBinding;
import com.torrafen.refactor.models.dbmodels.ChoicesItem;

public final class GridOptionClickListener implements View.OnClickListener {
    public final ChoicesItem item;
    public final FormQuestionCard card;
    public final LayoutInflateTorraFenFormItemGridBinding gridBinding;
    public final LayoutInflateShGridOptionsBinding optionsBinding;
    // Selects which grid handler onClick runs.
    public final int type;

    /**
     * The first two parameters are in the reverse order of the other constructor. Because their
     * types differ, Java picks the overload from the argument types.
     */
    public GridOptionClickListener(ChoicesItem choicesItem, FormQuestionCard formQuestionCard, LayoutInflateTorraFenFormItemGridBinding layoutInflateTorraFenFormItemGridBinding, LayoutInflateShGridOptionsBinding layoutInflateShGridOptionsBinding) {
        // 2 is not a listed case, so a listener built here always runs
        // onGridRowViewClick$lambda$1.
        this.type = 2;
        this.item = choicesItem;
        this.card = formQuestionCard;
        this.gridBinding = layoutInflateTorraFenFormItemGridBinding;
        this.optionsBinding = layoutInflateShGridOptionsBinding;
    }

    public GridOptionClickListener(FormQuestionCard formQuestionCard, ChoicesItem choicesItem, LayoutInflateTorraFenFormItemGridBinding layoutInflateTorraFenFormItemGridBinding, LayoutInflateShGridOptionsBinding layoutInflateShGridOptionsBinding, int i) {
        this.type = i;
        this.item = choicesItem;
        this.card = formQuestionCard;
        this.gridBinding = layoutInflateTorraFenFormItemGridBinding;
        this.optionsBinding = layoutInflateShGridOptionsBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        LayoutInflateShGridOptionsBinding layoutInflateShGridOptionsBinding = this.optionsBinding;
        LayoutInflateTorraFenFormItemGridBinding layoutInflateTorraFenFormItemGridBinding = this.gridBinding;
        ChoicesItem choicesItem = this.item;
        FormQuestionCard formQuestionCard = this.card;
        // Every branch passes the item before the card, whatever constructor order was used.
        switch (i) {
            case 0:
                FormQuestionCard.removeGridColumnOption$lambda$83(choicesItem, formQuestionCard, layoutInflateTorraFenFormItemGridBinding, layoutInflateShGridOptionsBinding, view);
                return;
            case 1:
                FormQuestionCard.onGridColumnDeleteClick$lambda$85(choicesItem, formQuestionCard, layoutInflateTorraFenFormItemGridBinding, layoutInflateShGridOptionsBinding, view);
                return;
            // Types 2 and above, and negatives, run onGridRowViewClick$lambda$1.
            default:
                FormQuestionCard.onGridRowViewClick$lambda$1(choicesItem, formQuestionCard, layoutInflateTorraFenFormItemGridBinding, layoutInflateShGridOptionsBinding, view);
                return;
        }
    }
}
