/*
 * Shows a dialog listing six answer sort choices, each a row with a round selection icon, and
 * reports the chosen one back. At construction it builds two parallel lists, one of display titles
 * and one of SORT_METHOD values, and reads the saved sort. onCreate then inflates the layout and
 * adds one row per entry, marking the row whose value matches the saved sort. Tapping a row stores
 * its title under a preference key, passes its SORT_METHOD to the AnswerSortInterface and closes
 * the dialog.
 */
package com.torrafen.refactor.views.dialogs.answers

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.torrafen.R
import com.torrafen.databinding.LayoutInflateRoundSelectTextBinding
import com.torrafen.databinding.LayoutInflateSortAnswerDialogBinding
import com.torrafen.refactor.utils.AppConstants.SORT_METHOD
import com.torrafen.refactor.utils.PreferenceStorage
import com.torrafen.refactor.utils.QuizUtils
import com.torrafen.refactor.views.interfaces.AnswerSortInterface

class SortAnswersDialog(private val context: Context, private val answerSortInterface: AnswerSortInterface) :
    Dialog(context) {
    /**
     * Holds SORT_METHOD values at the same indexes as the titles in sortOptionList;
     * prepareSortOptions is the only code that fills either list.
     */
    private val sortOptionEnum: MutableList<SORT_METHOD> = ArrayList()
    private val sortOptionList: MutableList<String> = ArrayList()
    private lateinit var binding: LayoutInflateSortAnswerDialogBinding
    /**
     * The init block runs after this initializer, so the saved sort always replaces SUBMITTED_TIME
     * before any row is drawn.
     */
    private var defaultSortMethod = SORT_METHOD.SUBMITTED_TIME

    init {
        prepareSortOptions()
        defaultSortMethod = QuizUtils.getSavedSort(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutInflateSortAnswerDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Clears the window background so that only the inflated layout's own shape shows.
        if (window != null) {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        initUI()
    }

    /**
     * to add each sorting option to the view
     */
    private fun addSortOptions() {
        // Both lists are read with the same index i, so they must have equal length and matching
        // order.
        for (i in 0 until sortOptionList.size) {
            val sortOptionItemBinding =
                LayoutInflateRoundSelectTextBinding.inflate(layoutInflater, null, false)
            sortOptionItemBinding.txtRoundSelectTitle.text = sortOptionList[i]
            val sortEnum = sortOptionEnum[i]
            val selectIcon = sortOptionItemBinding.imgRoundSelectIcon
            updateSortSelectionIcon(sortEnum, selectIcon)
            sortOptionItemBinding.root.setOnClickListener {
                // The stored value is the displayed title text, not the SORT_METHOD, so it is
                // whatever the current string resource reads.
                PreferenceStorage.setPreferenceString(
                    context,
                    "SORT_SELECTION_KEY",
                    sortOptionList[i]
                )
                answerSortInterface.onSortOptionSelected(sortOptionEnum[i])
                dismiss()
            }
            binding.linearLayoutAnswerSortContainer.addView(sortOptionItemBinding.root)
            // Hides the divider under the final row only; with six options this happens at i = 5.
            if (sortOptionList.size - 1 == i) {
                sortOptionItemBinding.dividerRoundSelect.visibility = View.GONE
            }
        }
    }

    /**
     * to initialize UI
     */
    private fun initUI() {
        addSortOptions()
    }

    /**
     * preparing Sort options
     */
    private fun prepareSortOptions() {
        // Each title and its SORT_METHOD are added as a pair. Adding to one list without the other
        // would shift every later row onto the wrong value.
        var strSortOption = context.getString(R.string.alphabet)
        sortOptionList.add(strSortOption)
        sortOptionEnum.add(SORT_METHOD.ALPHABETICAL_ORDER)
        strSortOption = context.getString(R.string.submit_time)
        sortOptionList.add(strSortOption)
        sortOptionEnum.add(SORT_METHOD.SUBMITTED_TIME)
        strSortOption = context.getString(R.string.not_evaluated)
        sortOptionList.add(strSortOption)
        sortOptionEnum.add(SORT_METHOD.UNEVALUATED)
        strSortOption = context.getString(R.string.evaluated)
        sortOptionList.add(strSortOption)
        sortOptionEnum.add(SORT_METHOD.EVALUATED)
        strSortOption = context.getString(R.string.percentage_ascending)
        sortOptionList.add(strSortOption)
        sortOptionEnum.add(SORT_METHOD.PERCENTAGE_ASCENDING)
        strSortOption = context.getString(R.string.percentage_descending)
        sortOptionList.add(strSortOption)
        sortOptionEnum.add(SORT_METHOD.PERCENTAGE_DESCENDING)
    }

    /**
     * to update the Radio icon based on selection
     *
     * @param sortMethod sort option to be compared
     * @param selectIcon radio icon to be disabled or enabled
     */
    private fun updateSortSelectionIcon(sortMethod: SORT_METHOD, selectIcon: ImageView) {
        // Only the row equal to the saved sort gets the selected icon; every other row gets the
        // unselected one.
        if (sortMethod == defaultSortMethod) {
            selectIcon.setImageResource(R.drawable.ic_round_selected)
        } else {
            selectIcon.setImageResource(R.drawable.ic_round_unselected)
        }
    }
}
