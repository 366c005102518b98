/*
 * Dialog that lists answer-sort options as radio-style rows. Tapping a row marks it, reports its
 * SORT_METHOD to the IAnswerSortSelection callback, stores its label under SORT_SELECTION_KEY,
 * logs an event and dismisses after 100 ms. sortOptionList and sortOptionEnum are parallel lists
 * filled by prepareSortOptions, and the rows are added in the same order. The option marked at
 * first is resolved in the constructor from the saved label, so the lists must be filled before
 * that lookup.
 */
package com.torrafen.quiz.views.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torrafen.R;
import com.torrafen.controllers.util.Helper;
import com.torrafen.controllers.util.PreferenceStorage;
import com.torrafen.quiz.interfaces.IAnswerSortSelection;
import com.torrafen.quiz.utils.QuizAnswerListSort;
import com.torrafen.quiz.views.activities.AnswerAnalyzeActivity;

import java.util.ArrayList;
import java.util.List;

public class AnswerSummarySortDialog extends Dialog {

    private final IAnswerSortSelection answerSortSelection;
    private final Activity activity;
    private LinearLayout answerSortContainer;
    /**
     * Parallel to sortOptionList: the same index pairs a label with its sort method.
     */
    private final List<QuizAnswerListSort.SORT_METHOD> sortOptionEnum;
    private final List<String> sortOptionList;
    private final QuizAnswerListSort.SORT_METHOD defaultSortMethod;

    public AnswerSummarySortDialog(@NonNull Activity activity, IAnswerSortSelection answerSortSelection) {
        super(activity);

        this.activity = activity;
        this.answerSortSelection = answerSortSelection;
        sortOptionEnum = new ArrayList<>();
        sortOptionList = new ArrayList<>();
        // Must run before getSortMethodBySortName, which scans these lists.
        prepareSortOptions();

        // The stored value is the display label, not the enum, so a label saved in another
        // language or for a V2-only option that is now absent finds no match and falls back to
        // SUBMITTED_TIME.
        String oldSortSelection = PreferenceStorage.getPreferenceString(activity, "SORT_SELECTION_KEY", "");
        if (oldSortSelection.length() == 0) {
            defaultSortMethod = QuizAnswerListSort.SORT_METHOD.SUBMITTED_TIME;
        } else {
            defaultSortMethod = getSortMethodBySortName(oldSortSelection);
        }
    }

    @NonNull
    public QuizAnswerListSort.SORT_METHOD getSortMethodBySortName(String oldSortSelection) {
        for (int i = 0; i < sortOptionList.size(); i++) {
            if (sortOptionList.get(i).equals(oldSortSelection)) {
                return sortOptionEnum.get(i);
            }
        }

        return QuizAnswerListSort.SORT_METHOD.SUBMITTED_TIME;
    }

    private void prepareSortOptions() {
        sortOptionList.add(activity.getString(R.string.alphabet));
        sortOptionEnum.add(QuizAnswerListSort.SORT_METHOD.ALPHABETICAL_ORDER);

        sortOptionList.add(activity.getString(R.string.submit_time));
        sortOptionEnum.add(QuizAnswerListSort.SORT_METHOD.SUBMITTED_TIME);

        // The two evaluation options exist only when this static flag is true at construction,
        // which shifts later indices: the percentage options sit at 4 and 5 with it, at 2 and 3
        // without.
        if (AnswerAnalyzeActivity.isQuizzoryV2) {
            sortOptionList.add(activity.getString(R.string.not_evaluated));
            sortOptionEnum.add(QuizAnswerListSort.SORT_METHOD.UNEVALUATED);

            sortOptionList.add(activity.getString(R.string.evaluated));
            sortOptionEnum.add(QuizAnswerListSort.SORT_METHOD.EVALUATED);
        }

        sortOptionList.add(activity.getString(R.string.percentage_ascending));
        sortOptionEnum.add(QuizAnswerListSort.SORT_METHOD.PERCENTAGE_ASCENDING);

        sortOptionList.add(activity.getString(R.string.percentage_descending));
        sortOptionEnum.add(QuizAnswerListSort.SORT_METHOD.PERCENTAGE_DESCENDING);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_inflate_sort_answer_dialog);

        // Transparent background
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        answerSortContainer = findViewById(R.id.linear_layout_answer_sort_container);

        // Row i is built for option i and gets a listener holding i, so clicks map back through
        // both lists.
        for (int i = 0; i < sortOptionList.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.layout_inflate_round_select_text, null);
            updateSortSelectionIcon(sortOptionEnum.get(i), view);
            ((TextView) view.findViewById(R.id.txt_round_select_title)).setText(sortOptionList.get(i));
            view.setOnClickListener(new HandleSortSelection(i));
            answerSortContainer.addView(view);

            // The last row hides its divider.
            if (sortOptionList.size() - 1 == i) {
                View divider = view.findViewById(R.id.divider_round_select);
                divider.setVisibility(View.GONE);
            }
        }
    }

    private void updateSortSelectionIcon(QuizAnswerListSort.SORT_METHOD sortOptionIt, View view) {
        ImageView imgSortOption = view.findViewById(R.id.img_round_select_icon);
        if (sortOptionIt == defaultSortMethod) {
            imgSortOption.setImageResource(R.drawable.ic_round_selected);
        } else {
            imgSortOption.setImageResource(R.drawable.ic_round_unselected);
        }
    }

    private void refreshSortSelectionList(int index) {
        // Child i is treated as option i - 1, so the loop starts at 1 and leaves the container's
        // first child untouched; with option 2 selected, child 3 gets the selected icon.
        for (int i = 1; i < answerSortContainer.getChildCount(); i++) {
            View childAt = answerSortContainer.getChildAt(i);
            ImageView imgSortOption = childAt.findViewById(R.id.img_round_select_icon);
            if (index == i - 1) {
                imgSortOption.setImageResource(R.drawable.ic_round_selected);
            } else {
                imgSortOption.setImageResource(R.drawable.ic_round_unselected);
            }
        }
    }

    private class HandleSortSelection implements View.OnClickListener {

        private final int position;

        public HandleSortSelection(int i) {
            position = i;
        }

        @Override
        public void onClick(View view) {
            refreshSortSelectionList(position);
            answerSortSelection.onSortOptionSelected(sortOptionEnum.get(position));
            // Saving the label, not the enum, is what the constructor matches on the next time the
            // dialog opens.
            PreferenceStorage.setPreferenceString(activity, "SORT_SELECTION_KEY", sortOptionList.get(position));
            // The event name includes the localized label, so the same option logs different names
            // in different languages.
            Helper.sendFirebaseEvent(activity, "Quizv2_sort_" + sortOptionList.get(position));

            // The dialog stays open 100 ms after the callback, so the refreshed icon is visible
            // before it closes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            }, 100);
        }
    }



}
