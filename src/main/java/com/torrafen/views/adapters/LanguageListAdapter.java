/*
 * Binds a list of languages into a RecyclerView and marks the row whose code matches the current
 * selection with a tick in a filled circle and a primary-colored title. The selection is read from
 * Helper when the adapter is built and is replaced through updateLanguageSelection, which redraws
 * every row. Taps are passed back to the listener with the row position and the row view.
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
import com.torrafen.controllers.util.Helper;
import com.torrafen.models.LanguageModel;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageListAdapter extends RecyclerView.Adapter<LanguageListAdapter.LanguageListViewHolder> {
    private Context context;
    private ArrayList<LanguageModel> languageList;
    private IRecyclerViewListener recyclerViewListener;
    /**
     * Language code compared against each LanguageModel.languageCode; a row is highlighted only on
     * an exact, case-sensitive match.
     */
    private String selectedLanguage;

    /**
     * Holds the title and selection image so that each bind skips repeated findViewById lookups.
     */
    static class LanguageListViewHolder extends RecyclerView.ViewHolder {
        TorraFenTextView languageTitle;
        ImageView languageSelectionImage;

        LanguageListViewHolder(View view) {
            super(view);
            languageTitle = view.findViewById(R.id.txt_language_title);
            languageSelectionImage = view.findViewById(R.id.img_language_selection);
        }
    }


    public LanguageListAdapter(Context context, ArrayList<LanguageModel> languageList, IRecyclerViewListener recyclerViewListener) {
        this.languageList = languageList;
        this.recyclerViewListener = recyclerViewListener;
        // Starts from the saved language; the check below swaps in "en"
        // (Locale.ENGLISH.getLanguage()) when Helper does not support it, so the row whose
        // languageCode is "en" gets the tick.
        selectedLanguage = Helper.getSelectedLanguage(context);

        // for system default language or language which is not supported right now
        if (!Helper.isDefaultLanguageSupported(selectedLanguage))
            selectedLanguage = Locale.ENGLISH.getLanguage();


        this.context = context;
    }

    @Override
    public LanguageListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.layout_language_list_view_adapter, parent, false);

        return new LanguageListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LanguageListViewHolder holder, final int position) {
        holder.languageTitle.setText(languageList.get(position).languageTitle);

        //showing selected language with a tick
        if (selectedLanguage.equals(languageList.get(position).languageCode)) {
            holder.languageSelectionImage.setBackgroundResource(R.drawable.circle_background_primary);
            holder.languageSelectionImage.setImageResource(R.drawable.ic_tick_white);
            holder.languageTitle.setTextColor(context.getColor(R.color.colorPrimary));
        } else {
            // The unselected branch resets the background, the image and the text color, because a
            // recycled holder may have shown the selected state for another language.
            holder.languageSelectionImage.setBackgroundResource(R.drawable.circle_background_grey_stroke);
            holder.languageSelectionImage.setImageResource(R.color.transparent);
            holder.languageTitle.setTextColor(context.getColor(R.color.colorNearlyBlack));
        }


        // recyclerView item click to send back data on selected item
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound, together with the whole
                // row view.
                recyclerViewListener.onItemClickListener(position, holder.itemView);
            }
        });
    }

    @Override
    public int getItemCount() {
        return languageList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces the selection code and rebinds all rows, since both the previously ticked row and
     * the new one change appearance.
     */
    public void updateLanguageSelection(String selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
        notifyDataSetChanged();

    }
}
