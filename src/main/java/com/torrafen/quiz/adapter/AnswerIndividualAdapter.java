/*
 * Renders one row per question in a JSON question array and pairs each row with the entry at the
 * same position in AnswerAnalyzeActivity.answerResultList. That static list must therefore hold at
 * least as many entries as the array has questions. Each row shows the numbered title and the
 * user's answer in the model's color. When the static AnswerAnalyzeActivity.isQuizzoryV2 flag is
 * set, the row also shows a marks button and an evaluated or pending status, both driven by
 * attainedMarks. A click on that button hands the row's data to the CustomMarkButtonListener
 * supplied at construction.
 */
package com.torrafen.quiz.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torrafen.R;
import com.torrafen.controllers.interfaces.CustomMarkButtonListener;
import com.torrafen.modules.AnswerModel;
import com.torrafen.quiz.views.activities.AnswerAnalyzeActivity;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswerIndividualAdapter extends RecyclerView.Adapter<AnswerIndividualAdapter.AnswerListViewHolder> {
    private final Activity activity;
    private final JSONArray questionArray;
    private final CustomMarkButtonListener customMarkButtonListener;

    public AnswerIndividualAdapter(Activity activity, JSONArray questionArray, CustomMarkButtonListener customMarkButtonListener) {
        this.activity = activity;
        this.questionArray = questionArray;
        this.customMarkButtonListener = customMarkButtonListener;
    }

    @Override
    public AnswerIndividualAdapter.AnswerListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_inflate_quiz_individual_answer_item, parent, false);
        return new AnswerIndividualAdapter.AnswerListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AnswerIndividualAdapter.AnswerListViewHolder holder, int position) {

        try {
            JSONObject currentQuestion = questionArray.getJSONObject(position);
            // Numbering is one-based, so position 2 with title "Capitals" reads "3. Capitals".
            holder.itemTitle.setText(String.valueOf(position + 1) + ". " + currentQuestion.getString("title"));

            // Answers are looked up by position alone, so answerResultList must be in the same
            // order as questionArray, or a row shows another question's answer.
            AnswerModel answerModel = AnswerAnalyzeActivity.answerResultList.get(position);
            holder.itemResponse.setText(String.valueOf(answerModel.userAnswer));
            holder.itemResponse.setTextColor(answerModel.color);

            if (AnswerAnalyzeActivity.isQuizzoryV2) {
                holder.answerEvaluatedStatusContainer.setVisibility(View.VISIBLE);

                // An empty string here counts as not yet marked: both the button text and
                // showEvaluatedStatus test its length.
                String attainedMarks = String.valueOf(answerModel.attainedMarks);

                // Questions that are neither MULTIPLE_CHOICE nor DROPDOWN_CHOICE get a filled
                // primary background with white text. The two choice types get the ripple
                // background with dark text.
                if (!currentQuestion.getString("type").equals("MULTIPLE_CHOICE") && !currentQuestion.getString("type").equals("DROPDOWN_CHOICE")) {

                    holder.markEvaluateButtonText.setTextColor(activity.getColor(android.R.color.white));
                    holder.markEvaluateButton.setBackground(activity.getDrawable(R.drawable.round_corner_background_primary));


                } else {
                    holder.markEvaluateButton.setBackground(activity.getDrawable(R.drawable.ripple));
                    holder.markEvaluateButtonText.setTextColor(activity.getColor(R.color.colorPrimaryDark));
                }

                // The listener is set again on every bind because holders are recycled. Each click
                // therefore reports the position, question and marks captured for the row
                // currently shown.
                holder.markEvaluateButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        customMarkButtonListener.onClick(position, currentQuestion, String.valueOf(answerModel.userAnswer), attainedMarks);

                    }
                });

                // With attainedMarks "3" and marks 5 the text is "(3/5 " plus the lowercased marks
                // string and ")". With no marks yet it becomes "( - /5 ...)".
                holder.markEvaluateButtonText.setText("(" + (attainedMarks.length() > 0 ? attainedMarks : " - ") + "/" + currentQuestion.getInt("marks") + " " + activity.getString(R.string.marks).toLowerCase() + ")");

                // showing the different evaluation status content
                showEvaluatedStatus(attainedMarks, holder);

            } else {
                holder.answerEvaluatedStatusContainer.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            // A missing key stops binding at that point, so the rest of the row keeps whatever a
            // recycled holder last showed.
            e.printStackTrace();
        }

    }

    /**
     * A non-empty marks string shows the evaluated icon and text, and an empty one shows the
     * pending pair.
     */
    private void showEvaluatedStatus(String s, AnswerIndividualAdapter.AnswerListViewHolder holder) {

        if (s.length() > 0) {
            holder.answerEvaluatedStatusIcon.setImageResource(R.drawable.ic_status_evaluated);
            holder.answerEvaluatedStatusText.setText(activity.getString(R.string.evaluated));
        } else {
            holder.answerEvaluatedStatusIcon.setImageResource(R.drawable.ic_status_pending);
            holder.answerEvaluatedStatusText.setText(activity.getString(R.string.pending));
        }

    }

    @Override
    public int getItemCount() {

        // A null question array yields an empty list rather than an error.
        return questionArray != null ? questionArray.length() : 0;

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the row's child views once per inflated layout so binding does not repeat
     * findViewById lookups.
     */
    static class AnswerListViewHolder extends RecyclerView.ViewHolder {
        TorraFenTextView itemTitle, itemResponse, markEvaluateButtonText, answerEvaluatedStatusText;
        ImageView answerEvaluatedStatusIcon;
        LinearLayout markEvaluateButton, answerEvaluatedStatusContainer;

        AnswerListViewHolder(View itemView) {
            super(itemView);

            itemTitle = itemView.findViewById(R.id.txt_inflate_item_title);
            itemResponse = itemView.findViewById(R.id.txt_inflate_item_response);
            markEvaluateButton = itemView.findViewById(R.id.linear_quiz_individual_answer_mark);
            markEvaluateButtonText = itemView.findViewById(R.id.txt_quiz_individual_answer_mark_preview);

            answerEvaluatedStatusText = itemView.findViewById(R.id.txt_answer_evaluated_status);
            answerEvaluatedStatusIcon = itemView.findViewById(R.id.img_answer_evaluated_status_icon);
            answerEvaluatedStatusContainer = itemView.findViewById(R.id.linear_layout_answer_evaluated_status_container);

        }

    }

}
