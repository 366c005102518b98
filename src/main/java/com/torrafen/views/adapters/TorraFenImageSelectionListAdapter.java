/*
 * Shows a grid of image URLs for a chooser dialog and lets the user delete them. The list is read
 * from the shared static JSON object FormBuilderActivity.userImageJSONServerData: its
 * "theme_images" array for the theme chooser, otherwise its "form_images" array. An empty entry is
 * put in front to make an "add image" tile at position 0. Deleting goes through several steps: a
 * confirm dialog, an online check, a loading dialog, then DeleteS3ImageData. On success the entry
 * is removed from the shared JSON, the JSON is saved and uploaded, and the grid is rebuilt.
 */
package com.torrafen.views.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.squareup.picasso.Picasso;
import com.torrafen.R;
import com.torrafen.controllers.interfaces.IDeleteS3ImageListener;
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener;
import com.torrafen.controllers.util.DeleteS3ImageData;
import com.torrafen.controllers.util.Helper;
import com.torrafen.controllers.util.PreferenceStorage;
import com.torrafen.refactor.models.utilsModels.PictureStyleModel;
import com.torrafen.views.activities.FormBuilderActivity;
import com.torrafen.views.dialogs.BoxLoadingDialog;
import com.torrafen.views.dialogs.PictureCardStyleDialog;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TorraFenImageSelectionListAdapter extends BaseAdapter {

    /**
     * The adapter's own copy, always one longer than the shared array because of the leading ""
     * tile, so adapter position p maps to shared index p - 1.
     */
    private JSONArray imageList;
    private final LayoutInflater inflater;
    private final Activity activity;
    /**
     * "THEME_CHOOSER_DIALOG" selects the theme_images array; any other value selects form_images.
     */
    private String dialogType;

    public TorraFenImageSelectionListAdapter(Activity activity, String dialogType) {
        this.dialogType = dialogType;
        try {
            if (dialogType.equals("THEME_CHOOSER_DIALOG")) {
                imageList = FormBuilderActivity.userImageJSONServerData.getJSONArray("theme_images");
            } else {
                imageList = FormBuilderActivity.userImageJSONServerData.getJSONArray("form_images");
            }
            // Replaces imageList with a new array, so the shared JSON never gets the "" tile
            // entry.
            addCustomImageAddingFeature();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.inflater = activity.getLayoutInflater();
        this.activity = activity;
    }

    // Prepends an empty entry that acts as the "add image" tile at position 0
    private void addCustomImageAddingFeature() {
        JSONArray newImageList = new JSONArray();
        newImageList.put("");
        for (int i = 0; i < imageList.length(); i++) {
            try {
                newImageList.put(imageList.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        imageList = newImageList;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the grid passes one, so every branch below must set padding
        // and delete-button visibility explicitly.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.layout_survey_heart_image_list_view_adapter, null);
        }

        ImageView imageView = (ImageView) convertView.findViewById(R.id.img_grid_image);
        ImageView imgGridDelete = (ImageView) convertView.findViewById(R.id.img_grid_image_delete);

        try {
            if (position == 0) {
                imageView.setImageResource(R.drawable.ic_vector_add);
                imageView.setPadding(120, 120, 120, 120);
                imgGridDelete.setVisibility(View.GONE);
            } else {
                Picasso pic = Picasso.get();
                pic.load(imageList.getString(position).replaceAll("\\\\","")).placeholder(R.drawable.loading).fit().centerCrop().centerCrop().into(imageView);
                imageView.setPadding(0, 0, 0, 0);
                imgGridDelete.setVisibility(View.VISIBLE);

                // A new listener is bound on every getView, capturing this row's position, so a
                // recycled delete button never acts on the row it showed before.
                imgGridDelete.setOnClickListener(new DeleteImageClickListener(position));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return convertView;
    }

    @Override
    public int getCount() {
        return imageList.length();
    }

    @Override
    public Object getItem(int position) {
        try {
            return imageList.get(position);
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Carries the adapter position into the confirm dialog, which later turns it into a
     * shared-array index.
     */
    private class DeleteImageClickListener implements View.OnClickListener {

        int position;

        DeleteImageClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            showImageDeleteAlert(position);
        }
    }

    /**
     * Builds a yes/no confirmation. "Yes" while offline only shows a toast and leaves the dialog
     * open. While online it dismisses the dialog, and starts the delete only if the shared JSON is
     * non-null.
     */
    private void showImageDeleteAlert(final int position) {
        final PictureStyleModel pictureCardStyleModal = new PictureStyleModel();
        pictureCardStyleModal.title = this.activity.getString(R.string.delete_image);
        pictureCardStyleModal.message = this.activity.getString(R.string.delete_image_alert);
        pictureCardStyleModal.positiveButtonText = this.activity.getString(R.string.yes);
        pictureCardStyleModal.negativeButtonText = this.activity.getString(R.string.no);

        pictureCardStyleModal.imageId = R.drawable.ic_delete_vector;

        final PictureCardStyleDialog pictureCardStyleDialog = new PictureCardStyleDialog(this.activity, pictureCardStyleModal);
        // The click listener is put on the model after the dialog has been built with that same
        // model object.
        pictureCardStyleModal.pictureCardClickListener = new IPictureCardClickListener() {
            @Override
            public void triggerPositiveButtonAction() {
                if (Helper.isDeviceOnline(activity)) {
                    if (FormBuilderActivity.userImageJSONServerData != null) {
                        performImageDeleteOperationInServer(position);
                    }
                    pictureCardStyleDialog.dismiss();
                } else {
                    Toast.makeText(activity, activity.getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void triggerNegativeButtonAction() {
                pictureCardStyleDialog.dismiss();
            }
        };
        pictureCardStyleDialog.show();
    }

    /**
     * Rebuilds imageList from the shared array after an entry has been removed. The toast and
     * notifyDataSetChanged run on the UI thread, whatever thread the delete callback arrives on.
     * JSON errors go to the caller.
     */
    private void refreshDataSet() throws JSONException {
        if (dialogType.equals("THEME_CHOOSER_DIALOG")) {
            imageList = FormBuilderActivity.userImageJSONServerData.getJSONArray("theme_images");
        } else {
            imageList = FormBuilderActivity.userImageJSONServerData.getJSONArray("form_images");
        }
        addCustomImageAddingFeature();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, activity.getString(R.string.deleted), Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Example: tapping delete on tile 3 targets shared index 2, because tile 0 is the add tile.
     */
    private void performImageDeleteOperationInServer(final int position) {
        try {

            final BoxLoadingDialog boxLoadingDialog = new BoxLoadingDialog(activity);
            boxLoadingDialog.setLoadingMessage(activity.getString(R.string.deleting));
            boxLoadingDialog.setCancelable(false);
            boxLoadingDialog.show();

            // Adapter positions are shifted by one because of the "add image" tile
            String url = null;
            if (dialogType.equals("THEME_CHOOSER_DIALOG")) {
                // If the array is empty, url stays null and is still passed to DeleteS3ImageData.
                if (FormBuilderActivity.userImageJSONServerData.getJSONArray("theme_images").length() > 0) {
                    url = FormBuilderActivity.userImageJSONServerData.getJSONArray("theme_images").getString(position - 1);
                }
            } else {
                if (FormBuilderActivity.userImageJSONServerData.getJSONArray("form_images").length() > 0) {
                    url = FormBuilderActivity.userImageJSONServerData.getJSONArray("form_images").getString(position - 1);
                }
            }
            new DeleteS3ImageData(url, new IDeleteS3ImageListener() {
                @Override
                public void onDeleteSuccess() {
                    try {
                        if (dialogType.equals("THEME_CHOOSER_DIALOG")) {
                            // Checks against the current theme before the removal, since index
                            // position - 1 points at a different image afterwards. If the deleted
                            // image was in use, the theme falls back to "classic_theme" and the
                            // flag tells FormBuilderActivity.
                            if (FormBuilderActivity.themeImage.equals(FormBuilderActivity.userImageJSONServerData.getJSONArray("theme_images").getString(position - 1))) {
                                FormBuilderActivity.isCurrentlyUsedThemeDeleted = true;
                                FormBuilderActivity.themeImage = "classic_theme";
                            }
                            if (FormBuilderActivity.userImageJSONServerData.getJSONArray("theme_images").length() > 0) {
                                FormBuilderActivity.userImageJSONServerData.getJSONArray("theme_images").remove(position - 1);
                            }
                        } else {
                            if (FormBuilderActivity.userImageJSONServerData.getJSONArray("form_images").length() > 0) {
                                FormBuilderActivity.userImageJSONServerData.getJSONArray("form_images").remove(position - 1);
                            }
                        }

                        // Saves and uploads only when an account key is stored; the same key names
                        // the uploaded file.
                        if (PreferenceStorage.getPreferenceString(activity, "SURVEY_HEART_CURRENT_ACCOUNT_KEY", "").length() > 0) {
                            uploadUserFormImageJSONData(FormBuilderActivity.userImageJSONServerData);
                        }

                        // Runs after the removal, so the rebuilt list and the toast show the array
                        // without the deleted entry.
                        refreshDataSet();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The loading dialog is dismissed even when a JSONException cut the steps
                    // above short.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            boxLoadingDialog.dismiss();
                        }
                    });
                }

                @Override
                public void onDeleteFailed() {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            boxLoadingDialog.dismiss();
                        }
                    });
                }
            }).execute();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the whole shared JSON, with every backslash removed, to "<accountKey>.json" in the
     * app's files directory. It then uploads that file to "users-json/<same name>" with a
     * public-read ACL.
     */
    private void uploadUserFormImageJSONData(JSONObject userImageServerData) {
        String accessKey = PreferenceStorage.getPreferenceString(activity, "SURVEY_HEART_CURRENT_ACCOUNT_KEY", "");
        File file = new File(activity.getFilesDir(), accessKey + ".json");
        try {
            // Write errors are caught and ignored, so the upload still runs with whatever the file
            // holds.
            BufferedWriter buf = new BufferedWriter(new FileWriter(file));
            buf.append(userImageServerData.toString().replaceAll("\\\\",""));
            buf.close();
        } catch (Exception e) {
        }

        // With no transferUtility set, the file is only saved locally.
        if (FormBuilderActivity.transferUtility != null) {
            TransferObserver transferObserver = FormBuilderActivity.transferUtility.upload(
                    "users-json/" + file.getName(),
                    file, CannedAccessControlList.PublicRead);

            // The listener's callbacks have empty bodies, so nothing is done on transfer state,
            // progress or errors.
            transferObserver.setTransferListener(new TransferListener() {

                @Override
                public void onStateChanged(int id, TransferState state) {
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                }

                @Override
                public void onError(int id, Exception ex) {
                }

            });
        }
    }

}
