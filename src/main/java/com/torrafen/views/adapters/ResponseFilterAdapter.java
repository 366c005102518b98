/*
 * Shows the applied response filters as one-line summaries, each with a close icon. Each
 * FilterModel's question title, type and text are shortened and joined into a single label.
 * Tapping the close icon reports the row position to the listener, and updateFiltersList swaps in
 * a new list and redraws all rows.
 */
package com.torrafen.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrafen.R;
import com.torrafen.controllers.interfaces.IRecyclerViewListener;
import com.torrafen.models.FilterModel;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

import java.util.ArrayList;

public class ResponseFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<FilterModel> filterModelQuestions = new ArrayList<>();
    private IRecyclerViewListener recyclerViewListener;


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TorraFenTextView tv_question_selected;
        ImageView iv_close;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_question_selected = itemView.findViewById(R.id.selected_question_compare_options);
            iv_close = itemView.findViewById(R.id.iv_close);

        }
    }


    public ResponseFilterAdapter(Context context, ArrayList<FilterModel> filterModelQuestions, IRecyclerViewListener recyclerViewListener) {
        this.filterModelQuestions = filterModelQuestions;
        this.recyclerViewListener = recyclerViewListener;

    }

    @Override
    public ResponseFilterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_inflate_survey_heart_individual_filter_question, parent, false);
        return new ResponseFilterAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast is needed because the adapter is typed on the base RecyclerView.ViewHolder,
        // while onCreateViewHolder always creates this nested ViewHolder.
        final ResponseFilterAdapter.ViewHolder holder = (ResponseFilterAdapter.ViewHolder) viewHolder;
        FilterModel f = filterModelQuestions.get(position);
        String question_title = f.questionTitle;
        String type = f.type;
        String text = f.text;
        // Each part is cut once it reaches its limit and gets an ellipsis. A 20-character title
        // keeps its first 15 characters plus "...", and a 9-character type stays 9 characters but
        // still gains "...". All three fields must be non-null.
        if(question_title.length()>=15) {question_title = question_title.substring(0, 15)+"...";}
        if(type.length()>=9){type = type.substring(0, 9)+"...";}
        if(text.length()>=10){text = text.substring(0, 10)+"...";}
        // Example: title "Favourite colour?", type "equals" and text "Blue" give "(Favourite
        // colou...) + (equals)  + Blue".
        holder.tv_question_selected.setText("(" + question_title + ") + (" + type + ")  + " + text);

        holder.iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the close icon is clickable; the listener gets the bind-time position and
                // the icon view.
                recyclerViewListener.onItemClickListener(position, holder.iv_close);
            }
        });

    }

    @Override
    public int getItemCount() {
        return filterModelQuestions.size();
    }

    public void updateFiltersList(ArrayList<FilterModel> filterModelQuestions) {
        this.filterModelQuestions = filterModelQuestions;
        notifyDataSetChanged();

    }


}
