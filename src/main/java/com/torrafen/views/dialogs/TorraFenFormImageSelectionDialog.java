package com.torrafen.views.dialogs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.torrafen.R;
import com.torrafen.controllers.interfaces.ImageSelectionListener;
import com.torrafen.controllers.util.Helper;
import com.torrafen.views.activities.FormBuilderActivity;
import com.torrafen.views.adapters.TorraFenImageSelectionListAdapter;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A simple class that handles image selection dialog
 * For choosing image from local storage or from server
 */

public class TorraFenFormImageSelectionDialog extends Dialog {
    /**
     * Initialize variables
     */
    private Activity activity;
    private String dialogType;
    /**
     * Image limit count, updated from firebase remote config.
     */
    private int imageThresholdCount = 5;
    private ImageSelectionListener imageSelectionListener;

    public TorraFenFormImageSelectionDialog(Activity activity, String type, ImageSelectionListener imageSelectionListener) {
        super(activity, R.style.AppTheme);
        this.activity = activity;
        this.dialogType = type;
        this.imageSelectionListener = imageSelectionListener;
        /*
          Initialize firebase remote config.
         */
        Helper.initializeFireBaseRemoteConfig();
        /*
          Update image limit count from firebase remote config.
         */
        checkFirebaseConfigFormImageThresholdCount();
    }

    /**
     * Initialize views
     **/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_inflate_survey_heart_theme);
        /*
          Log firebase analytics event
         */
        Helper.sendFirebaseEvent(activity,"called_custom_image_dialog");
        /*
          close dialog
         */
        findViewById(R.id.btn_survey_heart_theme_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        /*
          Set dialog title
         */
        if (dialogType.equals("THEME_CHOOSER_DIALOG")) {
            ((TextView) findViewById(R.id.txt_form_theme_title)).setText(activity.getString(R.string.my_themes));
        } else {
            ((TextView) findViewById(R.id.txt_form_theme_title)).setText(activity.getString(R.string.my_images));
        }
        /*
          Initialize form image.
         */
        if (FormBuilderActivity.userImageJSONServerData != null) {
            try {
                /*
                  If it is theme chooser then theme images will be called
                 */
                JSONArray jsonArray = dialogType.equals("THEME_CHOOSER_DIALOG") ? FormBuilderActivity.userImageJSONServerData.getJSONArray("theme_images")
                        : FormBuilderActivity.userImageJSONServerData.getJSONArray("form_images");
                /*
                  Populate image from data.
                 */
                initializeImageList(jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Initialize image list and bind them to grid adapter
     **/

    private void initializeImageList(JSONArray imageList) {
        /*
          Check if image list has no images then call local storage intent.
         */
        if (imageList.length() == 0) {
            // With no stored images the grid is never set up; the dialog goes straight to the
            // device picker.
            callImageChooserIntent();
        } else {
            /*
              Set data adapter
             */
            GridView gridView = findViewById(R.id.gridview_survey_heart_image_selection);
            gridView.setAdapter(new TorraFenImageSelectionListAdapter(activity, dialogType));
            /*
              Image item click action
            */
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    /*
                      If position 0 it will be local image
                     */
                    if (position == 0) {
                        /*
                          Check if image limit not reached then it will call storage intent
                          if reached then it will show message that image limit reached.
                         */
                        if (imageList.length() < imageThresholdCount) {
                            /*
                              If there is no connection then it will show message
                             */
                            if (Helper.isDeviceOnline(activity)) {
                                Helper.sendFirebaseEvent(activity, "choosed_local_image");
                                /*
                                  call local storage intent
                                 */
                                callImageChooserIntent();
                            } else {
                                Toast.makeText(activity, activity.getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            /*
                              Firebase event for analytics to track.
                             */
                            if (dialogType.equals("THEME_CHOOSER_DIALOG")) {
                                Helper.sendFirebaseEvent(activity, "theme_limit_reached");
                            } else {
                                Helper.sendFirebaseEvent(activity, "image_limit_reached");
                            }
                            /*
                              Show toast as message that image limit reached.
                             */
                            Toast.makeText(activity, activity.getString(R.string.limit_reached), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Helper.sendFirebaseEvent(activity, "choosed_server_image");
                        /*
                          Get image from server.
                          Then pass the image name to listener
                         */
                        try {
                            imageSelectionListener.onImageSelection(TorraFenFormImageSelectionDialog.this,
                                    imageList.getString(position - 1));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        /*
                          dismiss dialog after selection
                         */
                        dismiss();
                    }
                }
            });
        }
    }

    /**
     * Calls intent for image-chooser
     **/
    private void callImageChooserIntent() {
        if (Helper.isStorageReadPermitted(activity)) {
            Helper.sendFirebaseEvent(activity, "called_local_storage");
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            // The request code is stored in a static field so FormBuilderActivity can tell which
            // picker returned a result.
            FormBuilderActivity.CURRENT_IMAGE_REQUEST_CODE = 4006;
            activity.startActivityForResult(Intent.createChooser(intent, getContext().getString(R.string.select_image)), FormBuilderActivity.CURRENT_IMAGE_REQUEST_CODE);
        } else {
            // Below Android M there are no runtime permissions, so nothing happens when read
            // access is not granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                /*
                 Request write external storage permission
                 **/
                activity.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1111);
            }
        }
    }

    /**
     * Check firebase remote config form image threshold value and assign it to a variable
     **/
    private void checkFirebaseConfigFormImageThresholdCount() {
        // Tying the listener to the activity removes it when the activity stops, so a late result
        // is dropped.
        Helper.firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(activity, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if (task.isSuccessful()) {
                    // The long config value is cast to int, so values above Integer.MAX_VALUE
                    // would wrap.
                    imageThresholdCount = (int) Helper.firebaseRemoteConfig.getLong("SH_IMAGE_THRESHOLD_COUNT");
                }
            }
        });
    }
}
