/*
 * Shows a list of form templates held in a JSONArray, one row per array element, with each row's
 * title, description, question count and thumbnail read from that element. onCreateViewHolder
 * inflates the row layout and caches its views in TemplateListViewHolder, and onBindViewHolder
 * fills them from the element at the adapter position. A tap on a row is passed to the listener
 * with the position and the row view.
 */
package com.torrafen.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.torrafen.R;
import com.torrafen.controllers.interfaces.IRecyclerViewListener;
import com.torrafen.controllers.util.AppConstants;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TorraFenTemplateListAdapter extends RecyclerView.Adapter<TorraFenTemplateListAdapter.TemplateListViewHolder> {

    private Context context;
    /**
     * Each element must hold welcome_screen, pages and theme keys, otherwise onBindViewHolder
     * throws a JSONException and stops partway through the row.
     */
    private JSONArray templatesDataList;
    private IRecyclerViewListener recyclerViewListener;

    public TorraFenTemplateListAdapter(Context context, JSONArray templatesDataList, IRecyclerViewListener recyclerViewListener) {
        this.context = context;
        this.templatesDataList = templatesDataList;
        this.recyclerViewListener = recyclerViewListener;
    }

    @NonNull
    @Override
    public TemplateListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_survey_heart_template_single_list_view_adapter, parent, false);
        return new TemplateListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TemplateListViewHolder holder, int position) {
        // Fields are set in order, so if a key is missing, the fields before it show the new
        // template and the fields after it keep what the recycled holder showed last.
        try {
            JSONObject singleTemplateJSONObject = templatesDataList.getJSONObject(position);

            // set template data
            holder.titleText.setText(singleTemplateJSONObject.getJSONObject("welcome_screen").getString("title"));
            holder.subTitleText.setText(singleTemplateJSONObject.getJSONObject("welcome_screen").getString("description"));

            holder.formStatus.setVisibility(View.VISIBLE);
            // Only the first page's questions are counted: a template whose pages[0].questions has
            // 5 entries shows "5 " followed by the localized questions string.
            String questionsTotal = String.valueOf(singleTemplateJSONObject.getJSONArray("pages").getJSONObject(0).getJSONArray("questions").length());
            holder.formStatus.setText(questionsTotal);
            holder.formStatus.append(" ");
            holder.formStatus.append(context.getString(R.string.questions));

            String singleTemplateThemeURL = singleTemplateJSONObject.getString("theme");

            // replace image url with the match quality image
            if (!singleTemplateThemeURL.startsWith("http")) {
                singleTemplateThemeURL = AppConstants.SURVEY_HEART_URL + "/images/thumbnail_512_342/" + singleTemplateThemeURL;
            }

            // fit() waits until the ImageView has been measured, and centerCrop fills it by
            // cropping whatever overflows.
            Picasso.get().load(singleTemplateThemeURL).fit().centerCrop().into(holder.formThumbNailImage);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Set outside the try, so a row whose JSON failed still responds to taps, using the
        // position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerViewListener.onItemClickListener(position, holder.itemView);
            }
        });
    }

    @Override
    public int getItemCount() {
        return templatesDataList.length();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an id names the same item only while the array order stays
        // the same.
        return position;
    }

    static class TemplateListViewHolder extends RecyclerView.ViewHolder {
        TorraFenTextView titleText;
        TorraFenTextView subTitleText;
        TorraFenTextView newResponse;
        TorraFenTextView formStatus;

        ImageView formThumbNailImage;

        TemplateListViewHolder(View itemView) {

            super(itemView);

            titleText = itemView.findViewById(R.id.txt_grid_title);
            subTitleText = itemView.findViewById(R.id.txt_grid_sub_title);
            newResponse = itemView.findViewById(R.id.txt_grid_new_response);
            formStatus = itemView.findViewById(R.id.txt_survey_heart_form_status);

            formThumbNailImage = itemView.findViewById(R.id.img_grid_image);
        }
    }
}
