package com.torrafen.views.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.torrafen.R;
import com.torrafen.controllers.interfaces.IAssetTextFileLoadListener;
import com.torrafen.controllers.interfaces.ImageSelectionListener;
import com.torrafen.controllers.util.AssetTextFileLoader;
import com.torrafen.controllers.util.Helper;
import com.torrafen.views.activities.FormBuilderActivity;
import com.torrafen.views.adapters.TorraFenThemeSelectionListAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple class that handles Theme Selection Dialog Popup.
 */

public class TorraFenThemeChooserDialog extends Dialog {
    /**
     * Initialize variables
     **/
    private Activity activity;
    private String formTitle = "";
    private String startButtonText = "";
    /**
     * This English file is the fallback; onCreate swaps in a language-specific file when the
     * selected language is supported.
     */
    private String offlineImageDataFileName = "images/sh_images_en.json";
    private ImageSelectionListener themeSelectionListener;
    /**
     * Static, so this reference outlives the chooser instance; each custom-image tap replaces it
     * with a new dialog.
     */
    public static TorraFenFormImageSelectionDialog formImageSelectionDialog;

    public TorraFenThemeChooserDialog(Activity activity, String formTitle, String startBtnTitle, ImageSelectionListener imageSelectionListener) {
        super(activity, R.style.AppTheme);
        this.activity = activity;
        this.formTitle = formTitle;
        this.startButtonText = startBtnTitle;
        this.themeSelectionListener = imageSelectionListener;
    }

    /**
     * Initialize theme chooser dialog views
     **/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_inflate_survey_heart_theme);
        /*
          close dialog
        */
        findViewById(R.id.btn_survey_heart_theme_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ((TextView) findViewById(R.id.txt_form_theme_title)).setText(getContext().getString(R.string.themes));
        /*
          Show progress bar until all image lists populated
        */
        findViewById(R.id.progress_circular_image_selection_dialog).setVisibility(View.VISIBLE);
        /*
          Get current selected language
         */
        String currLanguage = Helper.getSelectedLanguage(getContext());
        /*
          If current language supported by survey heart then
          overwrite default file-name into selected language
         */
        if (Helper.isDefaultLanguageSupported(currLanguage)) {
            // With language "fr" this becomes "images/sh_images_fr.json".
            offlineImageDataFileName = "images/sh_images_" + currLanguage + ".json";
        }

        displayImages();
    }

    /**
     * Handle after successful fetch of data
     **/
    private void handleFetchSuccess(JSONArray imagesArray) {
        /*
          Prepare grid adapters for items.
         */
        try {
            /*
              Prepare theme list grid items.
             */
            JSONArray prepareThemeList = prepareThemeList(imagesArray);

            GridView gridView = findViewById(R.id.gridview_survey_heart_image_selection);
            gridView.setAdapter(new TorraFenThemeSelectionListAdapter(activity, prepareThemeList, formTitle, startButtonText));
            // This scrolls to the current theme, or to the top when none matches.
            gridView.smoothScrollToPosition(getPreviouslySelectedPosition(prepareThemeList));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is the "My themes" entry, whose file is empty; it opens the
                    // custom image dialog instead of selecting a theme.
                    if (position != 0) {
                        try {
                            /*
                              Get selected image name
                            */
                            themeSelectionListener.onImageSelection(TorraFenThemeChooserDialog.this,
                                    prepareThemeList.getJSONObject(position).getString("file"));
                            /*
                              Create a firebase event log for theme
                            */
                            Helper.sendFirebaseEvent(getContext(), "SH_theme_" + prepareThemeList.getJSONObject(position).getString("name"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Helper.sendFirebaseEvent(activity,"clicked_custom_image");
                        /*
                          Show form images
                         */
                        showImageSelectionDialog();
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Get pre-selected theme position from data array
     **/
    private int getPreviouslySelectedPosition(JSONArray themeArray) throws JSONException {
        /*
          get current selected theme image
          then calculate array element position for pre-selected theme
         */
        for (int i = 0; i < themeArray.length(); i++) {
            JSONObject obj = themeArray.getJSONObject(i);
            // FormBuilderActivity.themeImage must be set before this runs, since equals is called
            // on it.
            if (FormBuilderActivity.themeImage.equals(obj.getString("file"))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Calls image selection dialog Popup
     **/
    private void showImageSelectionDialog() {
        formImageSelectionDialog = new TorraFenFormImageSelectionDialog(activity, "THEME_CHOOSER_DIALOG", new ImageSelectionListener() {
            @Override
            public void onImageSelection(Dialog dialog, String imageFileName) {
                // The pick is reported with this chooser as the source dialog, then the chooser
                // closes as well.
                themeSelectionListener.onImageSelection(TorraFenThemeChooserDialog.this, imageFileName);
                /*
                  Dismiss current dialog
                 */
                dismiss();
            }
        });
        /*
          Listen to dialog dismissed callback
         */
        formImageSelectionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        /*
          Show image selection dialog after initializing
         */
        formImageSelectionDialog.show();
    }

    /**
     * Prepare theme list adapter data from offline image data
     **/
    private JSONArray prepareThemeList(JSONArray jsonArray) throws JSONException {
        /*
          Create entry for custom themes
         */
        JSONArray jsonArray1 = new JSONArray();
        // The order is fixed: "My themes" at 0, classic at 1, dark at 2, then asset themes from 3.
        // The click handler relies on index 0. For example, 10 asset themes give 13 items.
        JSONObject object1 = new JSONObject();
        object1.put("name", activity.getString(R.string.my_themes));
        object1.put("file", "");
        jsonArray1.put(object1);
        /*
          Create classic-theme object for json array
         */
        JSONObject object3 = new JSONObject();
        object3.put("name", activity.getString(R.string.default_text));
        object3.put("file", "classic_theme");
        jsonArray1.put(object3);
        /*
          Create object for dark theme mode
         */
        JSONObject object2 = new JSONObject();
        object2.put("name", activity.getString(R.string.dark_mode));
        object2.put("file", "dark_theme");
        jsonArray1.put(object2);
        /*
          Now add all images
         */
        for (int j = 0; j < jsonArray.length(); j++) {
            jsonArray1.put(jsonArray.getJSONObject(j));
        }
        return jsonArray1;
    }

    /**
     * Load offline files to display theme images
     **/
    private void displayImages() {
        AssetTextFileLoader assetTextFileLoader = new AssetTextFileLoader(activity, offlineImageDataFileName, new IAssetTextFileLoadListener() {
            @Override
            public void onLoad(String result) {
                try {
                    JSONArray jsonArray = new JSONArray(result);
                    /*
                     Prepare grid adapters for items
                     */
                    handleFetchSuccess(jsonArray);
                    /*
                     Hide progress bar once image lists populated
                     */
                    findViewById(R.id.progress_circular_image_selection_dialog).setVisibility(View.GONE);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        assetTextFileLoader.execute();
    }
}
