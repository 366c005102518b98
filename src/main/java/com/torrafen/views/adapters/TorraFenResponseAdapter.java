/*
 * Shows a list of form submissions for one question, newest first. Each row gets a 1-based number,
 * a formatted submit time and that submission's answer to the current question. The adapter reads
 * a JSONArray of submission objects, each with a submit_time and a responses array of
 * question_id/text entries. setQuestionId and updateResponseData replace that array, and
 * setQuestionId also replaces the question, then redraw every row. Tapping a row reports the
 * submission's index in the array, not its row position, to the listener.
 */
package com.torrafen.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrafen.R;
import com.torrafen.controllers.interfaces.IRecyclerViewListener;
import com.torrafen.controllers.util.Helper;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TorraFenResponseAdapter extends RecyclerView.Adapter<TorraFenResponseAdapter.ViewHolder> {

    private Context context;
    private String questionId;
    private JSONArray formResponses;
    private IRecyclerViewListener recyclerViewListener;

    public TorraFenResponseAdapter(Context context, JSONArray formResponses, String questionId, IRecyclerViewListener recyclerViewListener) {
        this.context = context;
        this.formResponses = formResponses;
        this.questionId = questionId;
        this.recyclerViewListener = recyclerViewListener;
    }

    /**
     * Both values change together because rows look up answers in formResponses by questionId;
     * notifyDataSetChanged rebinds every visible row.
     */
    public void setQuestionId(String questionId, JSONArray formResponses) {
        this.questionId = questionId;
        this.formResponses = formResponses;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_inflate_survey_heart_individual_response, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // Rows run in reverse: with 5 submissions, position 0 reads index 4 and is labelled 5,
            // and position 4 reads index 0 and is labelled 1.
            JSONObject response = formResponses.getJSONObject(formResponses.length() - 1 - position);
            holder.responseCount.setText(String.valueOf(formResponses.length() - position));
            long timeCreated = 0;
            // A non-numeric submit_time falls back to 0 millis, while a missing key throws
            // JSONException and ends this bind.
            try {
                timeCreated = Long.parseLong(response.getString("submit_time"));
            } catch (NumberFormatException ne) {
                // Keep 0 when submit_time is not a number
            }
            holder.responseTime.setText(Helper.convertMillisToDateTime(context, timeCreated, true));
            JSONArray responsesArray = response.getJSONArray("responses");
            // The placeholder is set first because a recycled holder keeps text from an earlier
            // row, and a submission may have no entry for this question.
            holder.responseText.setText(context.getString(R.string.no_answer));
            for (int j = 0; j < responsesArray.length(); j++) {
                JSONObject entry = responsesArray.getJSONObject(j);
                // Question ids match ignoring case, and if several entries match, the last one
                // wins.
                if (entry.getString("question_id").equalsIgnoreCase(questionId)) {
                    if (entry.getString("text").length() > 0)
                        holder.responseText.setText(entry.getString("text"));
                    else
                        holder.responseText.setText(context.getString(R.string.no_answer));
                }
            }
            // Captured as the array index so the listener gets the same index that was used to
            // read this submission.
            int tempPosition = formResponses.length() - 1 - position;
            holder.parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerViewListener.onItemClickListener(tempPosition, holder.parentLayout);
                }
            });
        } catch (JSONException e) {
            // A malformed submission stops binding at the failing step. Views set before it keep
            // their new values, and later ones keep what the holder showed before.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return formResponses.length();
    }

    public void updateResponseData(JSONArray responseData) {
        formResponses = responseData;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up the three text views once per inflated row so that binding does not search the
     * layout each time.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        View parentLayout;
        TorraFenTextView responseCount;
        TorraFenTextView responseText;
        TorraFenTextView responseTime;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            parentLayout = itemView;
            responseCount = (TorraFenTextView) parentLayout.findViewById(R.id.txt_quiz_answer_percentage);
            responseText = (TorraFenTextView) parentLayout.findViewById(R.id.txt_quiz_user_info_text);
            responseTime = (TorraFenTextView) parentLayout.findViewById(R.id.txt_quiz_answer_time);
        }
    }
}
