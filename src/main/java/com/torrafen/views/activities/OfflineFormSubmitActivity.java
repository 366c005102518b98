/*
 * Hosts a bundled HTML form in a WebView so responses can be collected with or without a
 * connection. onCreate forces the form's multiple-submit setting on, adds a dark theme when the
 * device is offline, and loads the local page. Once the page finishes loading, the form JSON is
 * URL-encoded and handed to the page's setFormPreviewData function. The page returns each response
 * through the JavaScript bridge, and it is appended to a stored list kept per form id. A second
 * later that list is uploaded if the device is online; otherwise a bottom sheet shows the counts.
 * A successful upload removes the sent batch, adds its size to responseCount, writes that count
 * into the stored form list, and sets the activity result.
 */
package com.torrafen.views.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torrafen.R;
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener;
import com.torrafen.controllers.interfaces.IUploadOfflineResponsesListener;
import com.torrafen.controllers.util.AppConstants;
import com.torrafen.controllers.util.Helper;
import com.torrafen.controllers.util.UploadOfflineResponsesService;
import com.torrafen.models.FormDataResultModel;
import com.torrafen.refactor.models.utilsModels.PictureStyleModel;
import com.torrafen.repos.FormRepository;
import com.torrafen.views.dialogs.BoxLoadingDialog;
import com.torrafen.views.dialogs.PictureCardStyleDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the WebView, the prepared form JSON and the running server-side response count for a
 * single form. Both dialogs are created in onCreate and dismissed in onDestroy.
 */
public class OfflineFormSubmitActivity extends AppCompatActivity {

    private WebView webView;
    /**
     * The form JSON from the intent, with setting.allow_multiple_submit forced to true and, when
     * offline at creation, theme set to dark_theme. It stays null when no form data extra was
     * passed.
     */
    private String formData;
    /**
     * Guards injection so the form data is sent once per page load. It is reset to false just
     * before each reload so the next onPageFinished injects again.
     */
    private boolean isDataSent = false;
    private BoxLoadingDialog boxLoadingDialog;
    private String formId;
    /**
     * Count of responses already on the server, read from the intent with a default of 0. Each
     * successful upload adds its batch size, for example 5 plus a batch of 3 gives 8.
     */
    private int responseCount;
    private BottomSheetDialog bottomDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_acticity);

        boxLoadingDialog = new BoxLoadingDialog(this);
        bottomDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogTransparentTheme);

        webView = findViewById(R.id.webview_load_url);
        initializeWebView();

        // formId keys both the stored offline response list and the lookup in the offline form
        // list.
        formId = getIntent().getStringExtra("INTENT_FORM_ID");
        responseCount = getIntent().getIntExtra("INTENT_FORM_RESPONSE_COUNT", 0);

        try {
            // Without this extra no page is loaded and the WebView stays empty.
            if (getIntent().getStringExtra("INTENT_FORM_DATA") != null) {
                JSONObject formDataObject = new JSONObject(getIntent().getStringExtra("INTENT_FORM_DATA"));
                // getJSONObject throws when "setting" is absent. The catch below then skips
                // loadUrl, so the page never loads.
                JSONObject formSetting = formDataObject.getJSONObject("setting");
                // formSetting is the same object nested inside formDataObject, so this put shows
                // up in the toString on the next line.
                formSetting.put("allow_multiple_submit", true);
                formData = formDataObject.toString();

                // Connectivity is checked only once, here, so the theme chosen now stays the same
                // even if the connection changes later.
                if (!Helper.isDeviceOnline(this)) {
                    Helper.sendFirebaseEvent(this, "dark_applied_offline");
                    JSONObject jsonObject = new JSONObject(formData);
                    formData = jsonObject.put("theme", "dark_theme").toString();
                }

                // The onPageFinished of this load is what triggers the first injectJavascriptCode.
                webView.loadUrl("file:///android_asset/offline_form/form.html");

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initializeWebView() {
        // Lets the user dismiss the loading dialog by tapping outside it, for example if a load
        // stalls.
        boxLoadingDialog.setCanceledOnTouchOutside(true);

        // JavaScript must be on for both the page script and the bridge registered below.
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setAllowFileAccess(true);
        this.webView.getSettings().setAllowContentAccess(true);
        // Pages loaded from file URLs are not allowed to read other file URLs or to reach other
        // origins.
        this.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        this.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);

        this.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        this.webView.getSettings().setDomStorageEnabled(true);
        // Uses a cached copy of a resource when one exists and goes to the network only if it does
        // not.
        this.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        this.webView.setWebChromeClient(new WebChromeClient());
        // Page script calls TorraFenInterfaceObject.submitOfflineResponse, which is the only
        // bridge method.
        this.webView.addJavascriptInterface(new WebAppInterface(), "TorraFenInterfaceObject");
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Showing a dialog on a finishing activity can throw a window-token error, so the
                // dialog is skipped once finish has begun.
                if (!isFinishing()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            boxLoadingDialog.show();
                        }
                    });
                }
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!isFinishing())
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            boxLoadingDialog.dismiss();
                        }
                    });

                // load the data only when the page is fully loaded
                if (!isDataSent) {
                    // The flag is set before injecting so that a second onPageFinished for the
                    // same load does not inject the data twice.
                    isDataSent = true;
                    injectJavascriptCode();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Loads that fail, including those for subresources, dismiss the loader so it is
                // not left covering the screen.
                super.onReceivedError(view, request, error);
                if (!isFinishing()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            boxLoadingDialog.dismiss();
                        }
                    });
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (!isFinishing()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            boxLoadingDialog.dismiss();
                        }
                    });
                }
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true cancels every navigation the page starts itself, such as links or
                // redirects, so the WebView stays on the form.
                return true;
            }
        });
    }


    private class WebAppInterface {
        @JavascriptInterface
        public void submitOfflineResponse(String responseData) {
            try {
                // Reads, appends and writes back the stored list for this form. If responseData is
                // not a JSON object string, a JSONException is thrown before the write and nothing
                // is stored.
                JSONArray offlineResponseList = Helper.getOfflineResponseList(OfflineFormSubmitActivity.this, formId);
                offlineResponseList.put(new JSONObject(responseData));
                Helper.setOfflineResponseList(OfflineFormSubmitActivity.this, formId, offlineResponseList);
                // Waits 1000 ms on the main thread, then uploads if online or shows the offline
                // summary sheet.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (Helper.isDeviceOnline(OfflineFormSubmitActivity.this)) {
                            // false means a new sheet is shown after success instead of updating a
                            // sheet already on screen.
                            handleUploadToServer(false, null);
                        } else {
                            Helper.sendFirebaseEvent(OfflineFormSubmitActivity.this, "collected_response_offline");
                            showOfflineResponseSuccessDialog();
                        }
                    }
                }, 1000);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // null is passed because there is no bottom sheet to restore if the user answers No.
        exitAlert(null);
    }

    /**
     * Inflates a new layout on every call and replaces the bottom sheet's content, so any previous
     * views and listeners are discarded.
     */
    private void showOfflineResponseSuccessDialog() {
        View linkViewRoot = getLayoutInflater().inflate(R.layout.layout_inflate_survey_heart_form_offline_response, null);
        bottomDialog.setContentView(linkViewRoot);

        // When online, the success layout is used. Its total is the stored count plus
        // responseCount, which after a full upload is just responseCount.
        if (Helper.isDeviceOnline(OfflineFormSubmitActivity.this)) {
            ((TextView) linkViewRoot.findViewById(R.id.txt_response_online_count)).setText(getString(R.string.total));
            setOnlineResponseSubmitView(linkViewRoot);

        } else {
            // When offline, the sheet shows the stored (offline) count and responseCount as the
            // total, plus an upload button that checks connectivity again when tapped.
            linkViewRoot.findViewById(R.id.linear_layout_offline_response_count_container).setVisibility(View.VISIBLE);
            linkViewRoot.findViewById(R.id.btn_offline_response_upload).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Helper.isDeviceOnline(OfflineFormSubmitActivity.this)) {
                        Helper.sendFirebaseEvent(OfflineFormSubmitActivity.this, "clicked_upload_collect_responses");
                        // true, with this root, makes a successful upload switch this same sheet
                        // to the success view.
                        handleUploadToServer(true, linkViewRoot);
                    } else {
                        Toast.makeText(OfflineFormSubmitActivity.this, getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            ((TextView) linkViewRoot.findViewById(R.id.txt_response_online_count)).setText(getString(R.string.online));
            ((TextView) linkViewRoot.findViewById(R.id.txt_response_offline_count)).setText(String.valueOf(Helper.getOfflineResponseList(OfflineFormSubmitActivity.this, formId).length()));
            ((TextView) linkViewRoot.findViewById(R.id.txt_response_total_count)).setText(String.valueOf(responseCount));
        }

        // Add dismisses the sheet and reloads the form for another response. isDataSent is reset
        // on the UI thread so the data is injected again.
        linkViewRoot.findViewById(R.id.btn_offline_response_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.sendFirebaseEvent(OfflineFormSubmitActivity.this, "clicked_add_collect_responses");
                bottomDialog.dismiss();
                // Reload the web view for adding more responses
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        isDataSent = false;
                        webView.reload();
                    }
                });
            }
        });

        // The sheet cannot be closed by touch or cancel; the back key is handled only by the
        // listener below.
        bottomDialog.setCanceledOnTouchOutside(false);
        bottomDialog.setCancelable(false);
        bottomDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back shows the exit alert with this sheet passed in, so answering No shows it
                // again. The sheet is dismissed in the meantime.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    exitAlert(bottomDialog);
                    bottomDialog.dismiss();
                }
                // Returning true consumes every key event while the sheet is showing.
                return true;
            }
        });

        // The show is skipped once the activity is finishing, to avoid showing a window for a
        // closing activity.
        if (!isFinishing()) {
            OfflineFormSubmitActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    bottomDialog.show();
                }
            });
        }
    }

    /**
     * Writes the new response_count into the stored offline form list and returns the updated form
     * JSON as the result. If the form id is not found, nothing is saved and the result is not
     * changed here.
     */
    private void updateFormResponseCountInFormList(int responseCount) {
        try {

            JSONArray formListArray = FormRepository.getFormsListOffline(OfflineFormSubmitActivity.this);

            FormDataResultModel formDataResultModel = Helper.getFormDataById(getIntent().getStringExtra("INTENT_FORM_ID"), formListArray);
            JSONObject formData = null;
            if (formDataResultModel != null) {
                formListArray.getJSONObject(formDataResultModel.formIndex).put("response_count", responseCount);
                formData = formListArray.getJSONObject(formDataResultModel.formIndex);
                FormRepository.saveFormsListOffline(OfflineFormSubmitActivity.this, formListArray);

                Intent returnIntent = new Intent();
                returnIntent.putExtra("INTENT_SELECTED_FORM_DATA", formData.toString());
                // Only the last setResult before finish takes effect, so a later exitAlert
                // replaces this result.
                setResult(AppConstants.RESULT_CODE_RESPONSE_CHANGE_SUCCESS, returnIntent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the offline counts and the upload button, then shows the total as remaining stored
     * responses plus responseCount. For example, responseCount 5 raised by a batch of 3, with 0
     * left stored, shows 8.
     */
    private void setOnlineResponseSubmitView(View linkViewRoot) {
        ((TextView) linkViewRoot.findViewById(R.id.txt_response_online_count)).setText(getString(R.string.upload_success));
        linkViewRoot.findViewById(R.id.linear_layout_offline_response_count_container).setVisibility(View.GONE);
        linkViewRoot.findViewById(R.id.btn_offline_response_upload).setVisibility(View.GONE);
        ((TextView) linkViewRoot.findViewById(R.id.txt_response_total_count)).setText(String.valueOf(Helper.getOfflineResponseList(OfflineFormSubmitActivity.this, formId).length() + responseCount));
    }

    /**
     * Must run on the main thread because it shows the loader directly. Both callers, the
     * main-looper handler and the sheet's click listener, run there.
     */
    private void handleUploadToServer(boolean showSuccessDialog, View linkViewRoot) {
        boxLoadingDialog.setLoadingMessage(getString(R.string.uploading));
        boxLoadingDialog.show();
        JSONArray offlineResponseArray = Helper.getOfflineResponseList(OfflineFormSubmitActivity.this, formId);
        // The batch size is captured now because responses can be appended by the bridge while the
        // upload is running.
        final int sentCount = offlineResponseArray.length();

        new UploadOfflineResponsesService(OfflineFormSubmitActivity.this, offlineResponseArray, formId, new IUploadOfflineResponsesListener() {
            @Override
            public void onSuccess(String response) {
                try {
                    Helper.sendFirebaseEvent(OfflineFormSubmitActivity.this, "collected_response_online");
                    JSONObject successResponseObject = new JSONObject(response);
                    // Only a response with result true changes the stored list and the count. A
                    // false result leaves both as they were.
                    if (successResponseObject.getBoolean("result")) {
                        // Only the batch sent is counted and removed; responses stored after it
                        // was read are kept for a later upload.
                        JSONArray storedList = Helper.getOfflineResponseList(OfflineFormSubmitActivity.this, formId);
                        JSONArray remainingList = new JSONArray();
                        // Example: 3 were sent and the list now holds 4 because one arrived
                        // meanwhile, so only index 3 is kept.
                        for (int i = sentCount; i < storedList.length(); i++) {
                            remainingList.put(storedList.get(i));
                        }
                        responseCount += sentCount;
                        Helper.setOfflineResponseList(OfflineFormSubmitActivity.this, formId, remainingList);

                        if (!isFinishing()) {
                            OfflineFormSubmitActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    boxLoadingDialog.dismiss();
                                }
                            });
                            // true is the case where the upload button was tapped on an existing
                            // sheet. It is updated in place only if that sheet is still showing.
                            if (showSuccessDialog) {
                                if (bottomDialog != null && bottomDialog.isShowing() && linkViewRoot != null) {
                                    setOnlineResponseSubmitView(linkViewRoot);
                                }
                            } else {
                                showOfflineResponseSuccessDialog();
                            }
                        }
                        // The count is saved to the form list even when the activity is finishing.
                        updateFormResponseCountInFormList(responseCount);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed() {
                if (!isFinishing()) {
                    OfflineFormSubmitActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            boxLoadingDialog.dismiss();
                            Toast.makeText(OfflineFormSubmitActivity.this, getString(R.string.upload_failed), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });

    }

    /**
     * URL-encoding keeps quotes in the JSON from breaking the single-quoted JavaScript string. For
     * example, {"a":"b c"} becomes %7B%22a%22%3A%22b+c%22%7D, so the page receives encoded text
     * rather than raw JSON.
     */
    private void injectJavascriptCode() {
        // evaluateJavascript has to be called on the UI thread, so the call is posted to the
        // WebView.
        webView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    String finalizedData = URLEncoder.encode(formData, "UTF-8");
                    webView.evaluateJavascript("javascript: setFormPreviewData('" + finalizedData + "')", null);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks for confirmation before leaving. Yes finishes the activity; No closes the alert and
     * shows the passed sheet again if there is one.
     */
    public void exitAlert(BottomSheetDialog bottomSheetDialog) {
        PictureStyleModel exitModel = new PictureStyleModel();
        exitModel.title = getString(R.string.exit);
        exitModel.message = getString(R.string.response_collection_exit_alert);
        exitModel.positiveButtonText = getString(R.string.yes);
        exitModel.negativeButtonText = getString(R.string.no);
        exitModel.imageId = R.drawable.ic_delete_vector;
        PictureCardStyleDialog pictureCardStyleDialog = new PictureCardStyleDialog(this, exitModel);
        exitModel.pictureCardClickListener = new IPictureCardClickListener() {
            @Override
            public void triggerPositiveButtonAction() {
                if (pictureCardStyleDialog != null) {
                    pictureCardStyleDialog.dismiss();
                }
                finish();
            }

            @Override
            public void triggerNegativeButtonAction() {
                pictureCardStyleDialog.dismiss();
                if (bottomSheetDialog != null) {
                    bottomSheetDialog.show();
                }

            }
        };
        pictureCardStyleDialog.show();

        // The result is set every time the alert is shown, whatever the answer, and carries the
        // current responseCount.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("INTENT_FORM_RESPONSE_COUNT", responseCount);
        setResult(AppConstants.RESULT_CODE_OFFLINE_RESPONSE_CHANGE_SUCCESS, returnIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing dialogs that are still showing stops them from outliving the activity's
        // window.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
        if (boxLoadingDialog != null && boxLoadingDialog.isShowing()) {
            boxLoadingDialog.dismiss();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the user's chosen language before any resources load, so
        // getString returns text in that language.
        String language = Helper.getSelectedLanguage(newBase);
        super.attachBaseContext(Helper.setLocaleLanguage(newBase, language));
    }
}
