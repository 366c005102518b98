/*
 * Fills a ListView with draft forms, each held as a JSONObject. Each row shows the welcome-screen
 * title, the creation date when present, a "quiz" or "form" badge, and a thumbnail chosen from the
 * theme value. Localized strings and colors are looked up once in the constructor, and
 * updateDraftList replaces the list reference and redraws.
 */
package com.torrafen.views.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.torrafen.R;
import com.torrafen.controllers.util.AppConstants;
import com.torrafen.controllers.util.Helper;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TorraFenFormDraftAdapter extends BaseAdapter {

    private Activity activity;
    private final LayoutInflater inflater;
    /**
     * Held by reference; the row position indexes it directly, in list order.
     */
    private List<JSONObject> draftForms;
    private String quizText, formText;
    private int formTypeTextColor, formTypeBgColor;

    public TorraFenFormDraftAdapter(Activity activity, List<JSONObject> draftForms) {
        this.activity = activity;
        this.draftForms = draftForms;
        inflater = activity.getLayoutInflater();
        quizText = activity.getString(R.string.quiz);
        formText = activity.getString(R.string.form);
        formTypeBgColor = activity.getColor(R.color.colorNearlyBlack);
        formTypeTextColor = activity.getColor(android.R.color.white);
    }

    @Override
    public int getCount() {
        return draftForms.size();
    }

    @Override
    public Object getItem(int position) {
        return draftForms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when the ListView offers nothing to reuse; with a null parent
            // the layout root's params are not applied.
            convertView = inflater.inflate(R.layout.layout_survey_heart_form_single_list_view_adapter, null);
        }

        TorraFenTextView txtTitle = convertView.findViewById(R.id.txt_grid_title);
        TorraFenTextView txtSubTitle = convertView.findViewById(R.id.txt_grid_sub_title);
        TorraFenTextView formType = convertView.findViewById(R.id.txt_survey_heart_form_status);
        ImageView formIconImage = convertView.findViewById(R.id.img_grid_image);
        // The badge's visibility, background and text color are set before any JSON is read, so
        // they hold even when parsing fails.
        formType.setVisibility(View.VISIBLE);
        formType.setBackgroundResource(R.drawable.round_corner_background_black);
        formType.setTextColor(formTypeTextColor);

        try {
            JSONObject currentForm = draftForms.get(position);

            txtTitle.setText(currentForm.getJSONObject("welcome_screen").getString("title"));
            if (currentForm.has("date_created")) {
                // date_created is read as a string and parsed to a long before Helper formats it.
                txtSubTitle.setText(Helper.convertMillisToDateTime(activity, Long.parseLong(currentForm.getString("date_created")), true));
            }

            // A missing is_quiz key counts as a plain form.
            if (currentForm.has("is_quiz") && currentForm.getBoolean("is_quiz")) {
                formType.setText(quizText);
            } else {
                formType.setText(formText);
            }

            if (currentForm.has("theme")) {
                String theme = currentForm.getString("theme");

                // Theme values are matched in order. A value starting with "http" is loaded as is,
                // with a loading placeholder and the classic image on error. The two named themes
                // use bundled drawables. Any other value is taken as a file name under the
                // thumbnail path, so "abc.jpg" becomes the AppConstants base URL +
                // "/images/thumbnail_512_342/abc.jpg".
                if (theme.startsWith("http")) {
                    Picasso.get()
                            .load(theme)
                            .fit()
                            .centerCrop()
                            .placeholder(R.drawable.loading)
                            .error(R.drawable.classic)
                            .into(formIconImage);
                } else if (theme.equals("dark_theme")) {
                    formIconImage.setImageResource(R.drawable.dark_mode_icon);

                } else if (theme.equals("classic_theme")) {
                    formIconImage.setImageResource(R.drawable.classic);
                } else {
                    Picasso.get()
                            .load(AppConstants.SURVEY_HEART_URL + "/images/thumbnail_512_342/" + theme)
                            .fit()
                            .centerCrop()
                            .into(formIconImage);
                }
            }
        } catch (JSONException e) {
            // A JSONException, such as a form without welcome_screen, stops binding at that step,
            // and the row is still returned.
            e.printStackTrace();
        }


        return convertView;
    }

    public void updateDraftList(List<JSONObject> draftForms) {
        this.draftForms = draftForms;
        notifyDataSetChanged();
    }
}
