/*
 * Shows a dialog listing three dashboard sort options and reports the tapped one to a
 * DashboardSortInterface. The constructor reads the last saved choice for the form or quiz origin
 * from preferences and turns it into the default sort method, falling back to modified date.
 * onCreate inflates one row per option and marks the default. A tap updates the row icons,
 * notifies the listener, saves the option's label under the origin's key and dismisses after a
 * short delay. The label and enum lists are filled in the same order, so one index selects
 * matching entries in both.
 */
package com.torrafen.refactor.views.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.torrafen.R
import com.torrafen.databinding.LayoutInflateSortAnswerDialogBinding
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.PreferenceStorage
import com.torrafen.refactor.views.interfaces.DashboardSortInterface

class DashboardSortDialog : Dialog {

    /**
     * Compared ignoring case against the localized form and quiz strings to choose the preference
     * key; any other value neither reads nor saves a choice.
     */
    private val originString: String
    private val dashboardInterface: DashboardSortInterface
    lateinit var binding: LayoutInflateSortAnswerDialogBinding
    /**
     * Index-aligned with sortOptionEnum: position 0 is modified date, 1 is created date, 2 is
     * title.
     */
    private val sortOptionList = ArrayList<String>()
    private val sortOptionEnum = ArrayList<AppConstants.SORT_METHOD_DASHBOARD>()
    private var defaultSortMethod: AppConstants.SORT_METHOD_DASHBOARD

    constructor(
        context: Context,
        dashboardInterface: DashboardSortInterface,
        originString: String
    ) : super(context) {
        this.dashboardInterface = dashboardInterface
        this.originString = originString
        // Must run before defaultSortMethod is resolved and before onCreate builds the rows.
        prepareSortOptions()
        val recentSortSelection: String = if (originString.equals(
                context.getString(R.string.form),
                true
            )
        ) {
            PreferenceStorage.getPreferenceString(context, "FORM_SORT_SELECTION_KEY", "")
        } else if (originString.equals(context.getString(R.string.quiz), true)) {
            PreferenceStorage.getPreferenceString(context, "QUIZ_SORT_SELECTION_KEY", "")
        } else {
            ""
        }
        // The saved value is the display label, not the enum name, so it is passed to CommonUtils
        // to convert it back.
        defaultSortMethod = if (recentSortSelection.isEmpty()) {
            AppConstants.SORT_METHOD_DASHBOARD.MODIFIED_DATE
        } else {
            CommonUtils.getSortMethodBySortName(recentSortSelection, context)
        }
    }

    private fun prepareSortOptions() {
        sortOptionList.add(context.getString(R.string.modified_date))
        sortOptionList.add(context.getString(R.string.created_date))
        sortOptionList.add(context.getString(R.string.title))

        sortOptionEnum.add(AppConstants.SORT_METHOD_DASHBOARD.MODIFIED_DATE)
        sortOptionEnum.add(AppConstants.SORT_METHOD_DASHBOARD.CREATED_DATE)
        sortOptionEnum.add(AppConstants.SORT_METHOD_DASHBOARD.TITLE)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LayoutInflateSortAnswerDialogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        for (i in sortOptionList.indices) {
            val optionView =
                layoutInflater.inflate(R.layout.layout_inflate_round_select_text, null)
            // At creation the icons reflect only defaultSortMethod; later taps update them through
            // refreshSortSelectionList.
            updateSortSelectionIcon(sortOptionEnum[i], optionView)
            val sortOption = optionView.findViewById<TextView>(R.id.txt_round_select_title)

            sortOption.text = sortOptionList[i]
            optionView.setOnClickListener {
                // The icons update, the listener is notified and the label is saved, all before
                // the delayed dismissal.
                refreshSortSelectionList(i)
                dashboardInterface.onSortSelected(sortOptionEnum[i])

                if (originString.equals(context.getString(R.string.form), true)) {
                    PreferenceStorage.setPreferenceString(
                        context,
                        "FORM_SORT_SELECTION_KEY",
                        sortOptionList[i]
                    )
                } else if (originString.equals(context.getString(R.string.quiz), true)) {
                    PreferenceStorage.setPreferenceString(
                        context,
                        "QUIZ_SORT_SELECTION_KEY",
                        sortOptionList[i]
                    )
                }

                // Dismissal waits 100 ms on the main looper, so the newly selected icon stays
                // visible briefly.
                Handler(Looper.getMainLooper()).postDelayed({
                    dismiss()
                }, 100)

            }
            binding.linearLayoutAnswerSortContainer.addView(optionView)
            // Only the last row hides its divider.
            if (sortOptionList.size - 1 == i) {
                val sortDiv = optionView.findViewById<View>(R.id.divider_round_select)
                sortDiv.visibility = View.GONE
            }
        }
    }

    private fun refreshSortSelectionList(subScriptionViewPos: Int) {

        // Child i is compared with option position i - 1, and child 0 is not touched.
        for (i in 1 until binding.linearLayoutAnswerSortContainer.childCount) {
            val answerWiseSortItemRoot: View =
                binding.linearLayoutAnswerSortContainer.getChildAt(i)
            val rootIcon =
                answerWiseSortItemRoot.findViewById<View>(R.id.img_round_select_icon) as ImageView
            if (subScriptionViewPos == i - 1) {
                rootIcon.setImageResource(R.drawable.ic_round_selected)
            } else {
                rootIcon.setImageResource(R.drawable.ic_round_unselected)
            }
        }
    }

    private fun updateSortSelectionIcon(
        sortMethodDashboard: AppConstants.SORT_METHOD_DASHBOARD,
        selectSortView: View?
    ) {
        val sortSelectIcon: ImageView =
            selectSortView?.findViewById<View>(R.id.img_round_select_icon) as ImageView
        // Marks the row as selected only when its sort method equals the default resolved in the
        // constructor.
        if (sortMethodDashboard == defaultSortMethod) {
            sortSelectIcon.setImageResource(R.drawable.ic_round_selected)
        } else {
            sortSelectIcon.setImageResource(R.drawable.ic_round_unselected)
        }
    }

}
