/*
 * Binds a JSONArray of forms into a RecyclerView in reverse array order. Each row is filled by a
 * chain of helpers that write the title, response counts, edit date, inactive and unsupported
 * states, quiz publish status, thumbnail and click handling, from the form's JSON and values from
 * Helper. Tap and long-press go to two listeners with the display position. A selection mode,
 * switched by updateLongPressSelectionUI and fed form ids through updateLongPressSelectionData,
 * shows a tick on chosen rows.
 */
package com.torrafen.views.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.torrafen.R;
import com.torrafen.controllers.interfaces.IRecyclerViewListener;
import com.torrafen.controllers.interfaces.IRecyclerViewLongPressItemListener;
import com.torrafen.controllers.util.AppConstants;
import com.torrafen.controllers.util.Helper;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TorraFenFormListAdapter extends RecyclerView.Adapter<TorraFenFormListAdapter.FormListViewHolder> {
    private final IRecyclerViewListener recyclerViewListener;
    private final IRecyclerViewLongPressItemListener recyclerViewLongPressItemListener;
    private JSONArray forms;
    private final Activity activity;
    /**
     * When true, every bound row shows a selection circle; it changes only through
     * updateLongPressSelectionUI.
     */
    private boolean isLongPressSelectionEnabled = false;
    /**
     * Form _id values ticked in selection mode; the whole list is replaced by
     * updateLongPressSelectionData.
     */
    private List<String> multipleDeleteFormIdList = new ArrayList<>();

    /**
     * Caches the row subviews once per inflated layout; parentLayout is the row's root view
     * itself.
     */
    static class FormListViewHolder extends RecyclerView.ViewHolder {
        View parentLayout;
        TorraFenTextView titleText, subTitleText, newResponse, formStatus;
        ImageView formThumbNailImage, formLongPressSelectionImage;
        LinearLayout publishStatusContainer;
        TorraFenTextView publishStatusText;
        ImageView publishStatusIcon;
        TorraFenTextView formAvailability;

        FormListViewHolder(View view) {
            super(view);
            parentLayout = view;
            titleText = view.findViewById(R.id.txt_grid_title);
            subTitleText = view.findViewById(R.id.txt_grid_sub_title);
            newResponse = view.findViewById(R.id.txt_grid_new_response);
            formStatus = view.findViewById(R.id.txt_survey_heart_form_status);
            formThumbNailImage = view.findViewById(R.id.img_grid_image);
            formLongPressSelectionImage = view.findViewById(R.id.img_long_press_selection);
            publishStatusContainer = view.findViewById(R.id.linear_layout_quiz_published_status_container);
            publishStatusText = view.findViewById(R.id.txt_publish_status);
            publishStatusIcon = view.findViewById(R.id.img_published_status_icon);
            formAvailability = view.findViewById(R.id.txt_survey_heart_form_availability);
        }
    }

    public TorraFenFormListAdapter(Activity activity, JSONArray forms,
                                      IRecyclerViewListener recyclerViewListener,
                                      IRecyclerViewLongPressItemListener recyclerViewLongPressItemListener) {
        this.forms = forms;
        this.activity = activity;
        this.recyclerViewListener = recyclerViewListener;
        this.recyclerViewLongPressItemListener = recyclerViewLongPressItemListener;
    }

    /**
     * Swaps in a new array and rebinds every row, since the reversed mapping shifts all positions
     * when the array length changes.
     */
    public void updateGridList(JSONArray forms) {
        this.forms = forms;
        notifyDataSetChanged();
    }

    @Override
    public FormListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.layout_survey_heart_form_single_list_view_adapter, parent, false);

        return new FormListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FormListViewHolder holder, final int position) {
        // Positions map from the end of the array: with 5 forms, position 0 reads index 4 and
        // position 4 reads index 0. Listeners receive the display position, so a caller looking up
        // the form must apply the same length - 1 - position mapping.
        try {
            // setting details of current form
            /* forms are shown in reverse order so that the last form of the list is at the top. */
            JSONObject currentForm = forms.getJSONObject(forms.length() - 1 - position);
            // A form without welcome_screen.title throws here and skips every later step,
            // including the click handlers.
            holder.titleText.setText(currentForm.getJSONObject("welcome_screen").getString("title"));

            // show number of response and new response
            if (currentForm.has(AppConstants.IS_QUIZ) && currentForm.getBoolean(AppConstants.IS_QUIZ))
                setResponseCountUI(holder, currentForm, activity.getString(R.string.answer_s), activity.getString(R.string.answers), activity.getString(R.string.unread_answer));
            else
                setResponseCountUI(holder, currentForm, activity.getString(R.string.response), activity.getString(R.string.responses), activity.getString(R.string.unread_response));

            // show date when form was last edited
            setDate(holder, currentForm);

            // show status for inactive form
            setFormStatusUI(holder, currentForm);

            // dim form if form version is not supported
            setFormAvailability(holder, currentForm);

            // show publish status of quiz
            setPublishStatusUI(holder, currentForm);

            // set form theme
            setTheme(holder, currentForm);

            // handle click events
            handleClickEvents(holder, position, currentForm);

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Writes the first half of the subtitle, which setDate then appends to, so this must run
     * first. The three strings are the singular, plural and unread labels chosen by the caller.
     * With response_count 12 and 3 offline responses for the form's _id, the subtitle reads "(12 +
     * 3) responses - ". The plural form follows response_count alone.
     */
    private void setResponseCountUI(FormListViewHolder holder, JSONObject currentForm, String responseString,
                                    String responsesString, String unreadResponsesString) throws JSONException {
        if (currentForm.has("response_count")) {
            // response count
            int responseCount = currentForm.getInt("response_count");

            // offline response count
            int offlineResponseCount = Helper.getOfflineResponseList(activity, currentForm.getString("_id")).length();

            String modifiedResponseCount = String.valueOf(responseCount);
            // add offline response count to response count
            if (offlineResponseCount > 0)
                modifiedResponseCount = "(" + responseCount + " + " + offlineResponseCount + ")";

            // set response
            if (responseCount > 1)
                holder.subTitleText.setText(String.valueOf(modifiedResponseCount) + " " + responsesString + " - ");
            else
                holder.subTitleText.setText(String.valueOf(modifiedResponseCount) + " " + responseString + " - ");

            // Helper's viewed count for this form. The badge appears only when that count is above
            // -1 and below response_count, and it shows the difference: 12 with 9 viewed gives "3"
            // plus the unread label.
            int formResponseCount = Helper.getViewedFormResponseCount(activity, currentForm.getString("_id"));

            // show new response count
            if (formResponseCount > -1 && responseCount > formResponseCount) {
                holder.newResponse.setVisibility(View.VISIBLE);
                holder.newResponse.setText(String.valueOf(responseCount - formResponseCount));
                holder.newResponse.append(" " + unreadResponsesString);
            } else
                holder.newResponse.setVisibility(View.GONE);
        } else {
            // Without response_count the subtitle shows zero with the unread label, and the badge
            // is hidden so a recycled row does not keep an old count.
            holder.subTitleText.setText("0 " + unreadResponsesString + " - ");
            holder.newResponse.setVisibility(View.GONE);
        }
    }

    /**
     * Appends the localized "modified" label and the formatted date_edited value after the " - "
     * left by setResponseCountUI. Without date_edited, the subtitle ends with that separator.
     */
    private void setDate(FormListViewHolder holder, JSONObject currentForm) throws JSONException {
        if (currentForm.has("date_edited")) {
            holder.subTitleText.append(activity.getString(R.string.modified) + ": "
                    + Helper.convertMillisToDateTime(activity, currentForm.getLong("date_edited"), false));
        }
    }

    /**
     * Listeners are set on every bind so that they carry this row's current display position; each
     * setter replaces the listener from an earlier binding of the holder.
     */
    private void handleClickEvents(final FormListViewHolder holder, final int position, JSONObject currentForm) throws JSONException {
        // form item click listener
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerViewListener.onItemClickListener(position, holder.itemView);
            }
        });

        // long press on form item
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                recyclerViewLongPressItemListener.onItemLongPressListener(position, holder.itemView);
                // Returning true consumes the long press, so the ordinary click listener does not
                // also fire.
                return true;
            }
        });

        // change image resource on basis of selection
        if (isLongPressSelectionEnabled) {
            holder.formLongPressSelectionImage.setVisibility(View.VISIBLE);

            // Selection is matched by _id, not by position, so ticks stay with their forms when
            // the reversed positions shift.
            if (multipleDeleteFormIdList.contains(currentForm.getString("_id"))) {
                holder.formLongPressSelectionImage.setBackgroundResource(R.drawable.circle_background_primary);
                holder.formLongPressSelectionImage.setImageResource(R.drawable.ic_tick_white);
            } else {
                // Both states set the image and the background, which clears a tick left by a
                // previously selected form in a recycled holder.
                holder.formLongPressSelectionImage.setImageResource(R.color.transparent);
                holder.formLongPressSelectionImage.setBackgroundResource(R.drawable.circle_background_transparent_black);
            }
        } else {
            holder.formLongPressSelectionImage.setVisibility(View.GONE);
        }
    }

    /**
     * Theme values are checked in order. A value starting with "http" is loaded directly with
     * loading and fallback images. "dark_theme" and "classic_theme" use bundled drawables.
     * Anything else is fetched from the thumbnail path under the AppConstants base URL. Without a
     * theme key the image is left as it is.
     */
    private void setTheme(FormListViewHolder holder, JSONObject currentForm) throws JSONException {
        // setting cover theme
        if (currentForm.has("theme")) {
            String theme = currentForm.getString("theme");

            if (theme.startsWith("http")) {
                Picasso.get()
                        .load(theme)
                        .fit()
                        .centerCrop()
                        .placeholder(R.drawable.loading)
                        .error(R.drawable.classic)
                        .into(holder.formThumbNailImage);
            } else if (theme.equals("dark_theme")) {
                holder.formThumbNailImage.setImageResource(R.drawable.dark_mode_icon);

            } else if (theme.equals("classic_theme")) {
                holder.formThumbNailImage.setImageResource(R.drawable.classic);
            } else {
                Picasso.get()
                        .load(AppConstants.SURVEY_HEART_URL + "/images/thumbnail_512_342/" + theme)
                        .fit()
                        .centerCrop()
                        .into(holder.formThumbNailImage);
            }
        }
    }

    private void setFormStatusUI(FormListViewHolder holder, JSONObject currentForm) throws JSONException {
        // Requires a setting object holding is_active; if either is missing, the JSONException
        // aborts the rest of onBindViewHolder.
        if (!currentForm.getJSONObject("setting").getBoolean("is_active")) {
            holder.formStatus.setVisibility(View.VISIBLE);
        } else {
            holder.formStatus.findViewById(R.id.txt_survey_heart_form_status)
                    .setVisibility(View.GONE);
        }
    }

    /**
     * Both branches set every property they touch, so a recycled holder never keeps the dimmed
     * look of an earlier unsupported form.
     */
    private void setFormAvailability(FormListViewHolder holder, JSONObject currentForm) {
        if (Helper.isFormSupported(currentForm)) {
            holder.formAvailability.setVisibility(View.GONE);
            // A fully transparent filter clears any darkening from a previous bind.
            holder.formThumbNailImage.setColorFilter(Color.argb(0, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            holder.titleText.setAlpha(1f);
            holder.subTitleText.setAlpha(1f);
            holder.newResponse.setAlpha(1f);
        } else {
            holder.formAvailability.setVisibility(View.VISIBLE);
            // Alpha 155 of 255, about 61 percent black, is drawn over the thumbnail with SRC_ATOP,
            // so only its drawn pixels darken; the text drops to half opacity.
            holder.formThumbNailImage.setColorFilter(Color.argb(155, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
            holder.titleText.setAlpha(.5f);
            holder.subTitleText.setAlpha(.5f);
            holder.newResponse.setAlpha(.5f);
        }
    }

    private void setPublishStatusUI(FormListViewHolder holder, JSONObject currentForm) throws JSONException {
        // The badge needs is_quizzory_v2 to be true, response_count above zero and a supported
        // form. Missing keys fail the check instead of throwing, because has() is tested first.
        if (currentForm.has("is_quizzory_v2")
                && currentForm.getBoolean("is_quizzory_v2")
                && currentForm.has("response_count")
                && currentForm.getInt("response_count") > 0
                && Helper.isFormSupported(currentForm)) {
            holder.publishStatusContainer.setVisibility(View.VISIBLE);

            // A missing is_publish is shown as unpublished.
            if (currentForm.has("is_publish")
                    && currentForm.getBoolean("is_publish")) {
                holder.publishStatusIcon.setImageResource(R.drawable.ic_published_status);
                holder.publishStatusText.setText(activity.getString(R.string.published));
            } else {
                holder.publishStatusIcon.setImageResource(R.drawable.ic_unpublished_status);
                holder.publishStatusText.setText(activity.getString(R.string.unpublished));
            }

        } else {
            holder.publishStatusContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Switches selection mode and rebinds all rows, so each one shows or hides its selection
     * circle.
     */
    public void updateLongPressSelectionUI(boolean isLongPressEnable) {
        this.isLongPressSelectionEnabled = isLongPressEnable;
        notifyDataSetChanged();
    }

    /**
     * Only the given row is rebound, so position must be the toggled form's display position;
     * other rows show the new list only when next bound.
     */
    public void updateLongPressSelectionData(List<String> multipleDeleteFormIdList, int position) {
        this.multipleDeleteFormIdList = multipleDeleteFormIdList;
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        // A null array yields an empty list instead of a NullPointerException.
        if (forms != null)
            return forms.length();
        else
            return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
