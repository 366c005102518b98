/*
 * Supplies a list view of themes from a JSONArray, showing each theme's name and thumbnail and a
 * tick on the currently chosen one. Positions 0, 1 and 2 are fixed slots for the custom image
 * upload, the classic style and the dark style, and each later position loads a server thumbnail
 * named by its "file" value. The chosen theme is read from the static
 * FormBuilderActivity.themeImage on every getView. The constructor reads the static
 * FormBuilderActivity.userImageJSONServerData once, so uploads made after the adapter is built do
 * not reach the upload slot.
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
import com.torrafen.views.activities.FormBuilderActivity;
import com.torrafen.refactor.views.customViews.TorraFenTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TorraFenThemeSelectionListAdapter extends BaseAdapter {

    private JSONArray themes;
    private final LayoutInflater inflater;
    /**
     * recentlyAddedImageURL stays null when there are no uploaded theme images, and then slot 0
     * loads no thumbnail unless themeImage is an http URL.
     */
    private String formTitle, startButtonText, recentlyAddedImageURL = null;

    public TorraFenThemeSelectionListAdapter(Activity activity, JSONArray themes,
                                                String formTitle, String startButtonText) {
        this.themes = themes;
        inflater = activity.getLayoutInflater();
        this.formTitle = formTitle;
        this.startButtonText = startButtonText;

        // get recently added theme image
        try {
            if (FormBuilderActivity.userImageJSONServerData != null && FormBuilderActivity.userImageJSONServerData.has("theme_images")) {
                JSONArray themeImagesArray = FormBuilderActivity.userImageJSONServerData.getJSONArray("theme_images");
                if (themeImagesArray.length() > 0) {
                    // Takes the last entry as the most recent one, for example index 2 when three
                    // images exist.
                    recentlyAddedImageURL = themeImagesArray.getString(themeImagesArray.length() - 1);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getCount() {
        return themes.length();
    }

    @Override
    public Object getItem(int position) {
        try {
            // If the element cannot be read, the boxed Integer 0 is returned instead of an
            // element.
            return themes.get(position);
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row can arrive with another position's state, so every branch below sets the
        // visibility of addImage again.
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.layout_survey_heart_theme_list_view_adapter, null);
        }

        TorraFenTextView titleText = view.findViewById(R.id.txt_grid_title);
        ImageView thumbNailImage = view.findViewById(R.id.img_grid_image);
        ImageView addImage = view.findViewById(R.id.img_grid_image_add);

        try {
            final JSONObject themeObject = themes.getJSONObject(position);
            titleText.setText(themeObject.getString("name"));

            // Each slot is chosen by position alone, so the themes array must list the upload,
            // classic and dark entries first.
            switch (position) {
                // the first item is the custom image upload
                case 0:
                    addImage.setVisibility(View.VISIBLE);

                    // set active icon to plus
                    addImage.setImageResource(R.drawable.ic_vector_add_white);

                    // if user has choose custom theme (includes background images/ existing theme)
                    if (FormBuilderActivity.themeImage.startsWith("http")) {
                        Picasso.get().load(FormBuilderActivity.themeImage).fit().centerCrop().into(thumbNailImage);
                        addImage.setImageResource(R.drawable.ic_tick_white);
                    } else if (recentlyAddedImageURL != null){ // first load the latest added image
                        Picasso.get().load(recentlyAddedImageURL).fit().centerCrop().into(thumbNailImage);
                    }
                    break;
                // the second item is the classic style icon
                case 1:
                    // hide add icon
                    addImage.setVisibility(View.GONE);

                    // The load is posted to the view's message queue, so it runs after getView
                    // returns and not during it.
                    thumbNailImage.post(new Runnable() {
                        @Override
                        public void run() {
                            Picasso.get().load(R.drawable.classic).fit().centerCrop().into(thumbNailImage);
                        }
                    });
                    break;
                // the third item is the dark style icon
                case 2:
                    // hide add icon
                    addImage.setVisibility(View.GONE);

                    thumbNailImage.post(new Runnable() {
                        @Override
                        public void run() {
                            Picasso.get().load(R.drawable.dark_mode_icon).fit().centerCrop().into(thumbNailImage);
                        }
                    });
                    break;
                default:
                    // hide add icon
                    addImage.setVisibility(View.GONE);

                    // setup existing data
                    thumbNailImage.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Example: file "blue.png" loads SURVEY_HEART_URL +
                                // "/images/thumbnail/blue.png", and the loading drawable shows
                                // until it arrives.
                                Picasso.get().load(AppConstants.SURVEY_HEART_URL + "/images/thumbnail/" + themeObject.getString("file")).fit().centerCrop().placeholder(R.drawable.loading).into(thumbNailImage);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    break;
            }

            // Runs after the switch for every position, so a fixed slot whose file matches the
            // chosen theme also gets the tick. If the object has no "file" key, getString throws
            // here and no tick is set.
            if (FormBuilderActivity.themeImage.equals(themeObject.getString("file"))) {
                addImage.setVisibility(View.VISIBLE);
                addImage.setImageResource(R.drawable.ic_tick_white);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return view;
    }
}
