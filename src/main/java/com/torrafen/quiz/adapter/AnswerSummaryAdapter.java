/*
 * Lists quiz submissions from a JSON respondent array, one row per submission. Each row shows the
 * submit time, the numbered first user-info field, and a score shown both as text and as a
 * circular progress bar. When AnswerAnalyzeActivity.isQuizzoryV2 is set, each row also shows an
 * evaluated or pending status; pending rows show dots, zero progress and grey colors instead of a
 * score. Taps and long presses are forwarded with the row position to two listeners. The host
 * turns selection mode on or off with updateLongPressSelectionUI and passes the selected "_id"
 * values through updateLongPressSelectionData; rows whose id is in that list draw a tick.
 * updateResponseData swaps in a new array and redraws every row.
 */
package com.torrafen.quiz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.torrafen.R;
import com.torrafen.controllers.interfaces.IRecyclerViewListener;
import com.torrafen.controllers.interfaces.IRecyclerViewLongPressItemListener;
import com.torrafen.controllers.util.Helper;
import com.torrafen.quiz.views.activities.AnswerAnalyzeActivity;
import com.torrafen.refactor.views.customViews.CircleProgressBar;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswerSummaryAdapter extends RecyclerView.Adapter<AnswerSummaryAdapter.ViewHolder> {

    // pending evaluation yellow color
    private final int PENDING_EVALUATION_YELLOW_COLOR = Color.parseColor("#FBC02D");

    private final Context context;
    /**
     * Not final because updateResponseData replaces it. getItemCount reads it without a null
     * check, so it must never be null.
     */
    private JSONArray respondentArray;
    private final IRecyclerViewListener recyclerViewListener;

    // for multiple delete
    private final IRecyclerViewLongPressItemListener recyclerViewLongPressItemListener;
    /**
     * While true, every bound row shows its selection circle; the value is changed only through
     * updateLongPressSelectionUI.
     */
    private boolean isLongPressSelectionEnabled = false;
    /**
     * Holds the "_id" values of the selected submissions. The list passed to
     * updateLongPressSelectionData is stored as given and only read here.
     */
    private List<String> multipleDeleteFormIdList = new ArrayList<>();


    public AnswerSummaryAdapter(Context context, JSONArray respondentArray, IRecyclerViewListener recyclerViewListener, IRecyclerViewLongPressItemListener recyclerViewLongPressItemListener) {
        this.context = context;
        this.respondentArray = respondentArray;
        this.recyclerViewListener = recyclerViewListener;
        this.recyclerViewLongPressItemListener = recyclerViewLongPressItemListener;
    }

    @Override
    public AnswerSummaryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_inflate_quiz_summary_answer, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        try {

            JSONObject responseObject = respondentArray.getJSONObject(position);

            // getting time part
            long answerTime = 0;
            // submit_time is stored as a string. A non-numeric value leaves answerTime at 0, and
            // that 0 is still passed to the date formatter. A missing key throws JSONException,
            // which abandons the whole bind.
            try {
                answerTime = Long.parseLong(responseObject.getString("submit_time"));
            } catch (NumberFormatException ignore) {

            }
            holder.answeredTime.setText(Helper.convertMillisToDateTime(context, answerTime, true));

            // quiz data
            JSONObject quizData = responseObject.getJSONObject("quiz_data");
            // For position 0 with user_info_1 "Team A" the row reads "1. Team A".
            String userInfoText = String.valueOf(position + 1 + ". " + quizData.getJSONObject("user_info").getString("user_info_1"));
            holder.userInfoText.setText(userInfoText);

            // parsing results key
            JSONObject answerResultsObject = quizData.getJSONObject("results");

            if (AnswerAnalyzeActivity.isQuizzoryV2) {

                holder.evaluatedStatusContainer.setVisibility(View.VISIBLE);

                // updating UI based on evaluation status
                if (answerResultsObject.has("is_evaluated") && answerResultsObject.getBoolean("is_evaluated")) {

                    int currentPercentage = getCurrentPercentage(answerResultsObject);

                    holder.percentage.setText(String.valueOf(currentPercentage + "%"));
                    holder.circleProgressBar.setProgress(currentPercentage);
                    updateEvaluationStatusUI(holder, true);

                } else {

                    // No score is shown until evaluation; the dots stand in for the percentage.
                    holder.percentage.setText("•••");
                    holder.circleProgressBar.setProgress(0);
                    updateEvaluationStatusUI(holder, false);

                }
            } else {

                // hiding the evaluation status
                holder.evaluatedStatusContainer.setVisibility(View.GONE);

                // Without the V2 flag there is no evaluation state, so the score is always shown.
                int currentPercentage = getCurrentPercentage(answerResultsObject);

                holder.percentage.setText(String.valueOf(currentPercentage + "%"));
                holder.circleProgressBar.setProgress(currentPercentage);

            }

            // Listeners and selection visuals are reapplied on every bind because the holder may
            // previously have shown another submission.
            handleClickEvents(holder, position, responseObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds tap and long-press forwarding for the row and draws its selection circle according to
     * the current selection mode and id list.
     */
    private void handleClickEvents(final ViewHolder holder, final int position, JSONObject responseObject) {

        // handling other recycler view events

        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the row was bound, which stays correct
                // because rows are rebound after any data change.
                recyclerViewListener.onItemClickListener(position, holder.parentLayout);
            }
        });

        // for long press
        holder.parentLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                recyclerViewLongPressItemListener.onItemLongPressListener(position, holder.itemView);
                // Returning true consumes the long press, so the ordinary click listener does not
                // also fire for the same gesture.
                return true;
            }
        });


        try {
            // for long press layout
            if (isLongPressSelectionEnabled) {

                holder.formLongPressSelectionImage.setVisibility(View.VISIBLE);

                // Selection is matched on the submission's "_id", not on position, so it survives
                // a reordered array.
                if (multipleDeleteFormIdList.contains(responseObject.getString("_id"))) {

                    holder.formLongPressSelectionImage.setBackgroundResource(R.drawable.circle_background_primary);
                    holder.formLongPressSelectionImage.setImageResource(R.drawable.ic_tick_white);

                } else {
                    // Setting a transparent color as the image clears a tick left by an earlier
                    // bind of this recycled view.
                    holder.formLongPressSelectionImage.setImageResource(R.color.transparent);
                    holder.formLongPressSelectionImage.setBackgroundResource(R.drawable.circle_background_transparent_black);
                }

            } else {
                holder.formLongPressSelectionImage.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the stored correct_percentage when present, truncated toward zero, so 66.7 becomes 66.
     * Otherwise it derives the value from total and correct through Helper.calculatePercentage. If
     * total or correct is missing, the JSONException propagates to onBindViewHolder.
     */
    private int getCurrentPercentage(JSONObject answerResultsObject) throws JSONException {

        int percentage = 0;

        if (answerResultsObject.has("correct_percentage")) {

            percentage = (int) answerResultsObject.getDouble("correct_percentage");

        } else {
              /*Without a stored percentage, calculate it
              using correct and total */

            percentage = (int) Helper.calculatePercentage(answerResultsObject.getInt("total"), (answerResultsObject.getInt("correct")));

        }

        return percentage;

    }

    /**
     * A true flag gives the green evaluated label with dark score colors. A false flag gives the
     * yellow pending label and greys out both the percentage and the progress ring.
     */
    private void updateEvaluationStatusUI(ViewHolder holder, boolean isEvaluated) {

        if (isEvaluated) {

            holder.evaluatedStatusIcon.setImageResource(R.drawable.ic_status_evaluated);
            holder.evaluatedStatusText.setText(context.getString(R.string.evaluated));
            holder.evaluatedStatusText.setTextColor(context.getColor(R.color.colorCorrectGreen));

            // percentage and circle colors
            holder.percentage.setTextColor(context.getColor(R.color.colorNearlyBlack));
            holder.circleProgressBar.setColor(context.getColor(R.color.colorPrimaryDark));

        } else {

            holder.evaluatedStatusIcon.setImageResource(R.drawable.ic_status_pending);
            holder.evaluatedStatusText.setText(context.getString(R.string.pending_evaluation));
            holder.evaluatedStatusText.setTextColor(PENDING_EVALUATION_YELLOW_COLOR);

            // percentage and circle progress bar color
            holder.percentage.setTextColor(context.getColor(R.color.colorGrey));
            holder.circleProgressBar.setColor(context.getColor(R.color.colorGrey));

        }

    }

    @Override
    public int getItemCount() {
        // One row per respondent entry.
        return respondentArray.length();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids shift whenever the array changes.
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TorraFenTextView percentage, userInfoText, answeredTime, evaluatedStatusText;
        CircleProgressBar circleProgressBar;
        ImageView evaluatedStatusIcon, formLongPressSelectionImage;

        LinearLayout evaluatedStatusContainer;

        View parentLayout;

        ViewHolder(View v) {

            super(v);

            // The root view is kept so that taps and long presses cover the whole row.
            parentLayout = v;

            percentage = v.findViewById(R.id.txt_quiz_answer_percentage);
            userInfoText = v.findViewById(R.id.txt_quiz_user_info_text);
            answeredTime = v.findViewById(R.id.txt_quiz_answer_time);
            circleProgressBar = v.findViewById(R.id.circular_progress_score_list);

            evaluatedStatusIcon = v.findViewById(R.id.img_quiz_answer_evaluated_status_icon);
            evaluatedStatusText = v.findViewById(R.id.txt_quiz_answer_evaluated_status);
            evaluatedStatusContainer = v.findViewById(R.id.linear_layout_quiz_evaluated_status_container);

            formLongPressSelectionImage = v.findViewById(R.id.img_long_press_selection);

        }

    }

    /**
     * Replaces the whole data set, so every visible row is rebound.
     */
    public void updateResponseData(JSONArray respondentArray) {

        this.respondentArray = respondentArray;

        notifyDataSetChanged();

    }

    /**
     * All rows are redrawn because every row's selection circle must appear or disappear together.
     */
    public void updateLongPressSelectionUI(boolean isLongPressSelectionEnabled) {

        this.isLongPressSelectionEnabled = isLongPressSelectionEnabled;

        notifyDataSetChanged();

    }

    /**
     * Only notifyDataPosition is refreshed, so the caller must pass the position whose selection
     * changed. Other rows keep their old tick until they are rebound.
     */
    public void updateLongPressSelectionData(List<String> multipleDeleteFormIdList, int notifyDataPosition) {

        this.multipleDeleteFormIdList = multipleDeleteFormIdList;
        notifyItemChanged(notifyDataPosition);

    }

}
