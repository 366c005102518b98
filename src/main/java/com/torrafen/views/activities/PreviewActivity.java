/*
 * Displays the URL passed as WEB_ACTIVITY_URL in a WebView and shows a loading dialog while pages
 * load. If a load error arrives while the device is offline, the WebView is hidden. The result is
 * always 50001: it is set in onCreate and set again when the form builder opened by the edit
 * button returns, after which this screen finishes. When INTENT_CALLED_FROM_SHARE is true, the
 * edit button is hidden.
 */
package com.torrafen.views.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.torrafen.R;
import com.torrafen.controllers.util.Helper;
import com.torrafen.views.dialogs.BoxLoadingDialog;

public class PreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_survey_heart_preview);
        final WebView webView = (WebView) findViewById(R.id.webview_load_url);

        // set up the box loading dialog
        final BoxLoadingDialog loading = new BoxLoadingDialog(this);
        // Lets the user dismiss the loader by tapping outside it if a load hangs.
        loading.setCanceledOnTouchOutside(true);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Skips showing the dialog once finishing has begun. Any exception thrown by show
                // is also swallowed, so a load never fails because of the dialog.
                if (!isFinishing()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                loading.show();
                            } catch (Exception e) {
                                //DO NOTHING
                            }
                        }
                    });
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The dismiss has the same isFinishing guard and swallowed exception as the show
                // above.
                if (!isFinishing())
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                loading.dismiss();
                            } catch (Exception e) {
                                //DO NOTHING
                            }
                        }
                    });
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // onReceivedError also fires for failed subresources. So while offline, a single
                // failed image or script is enough to hide the whole WebView.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Connectivity is checked at the time of the error. Online failures leave
                        // the page visible.
                        if (!Helper.isDeviceOnline(PreviewActivity.this)) {
                            webView.setVisibility(View.GONE);
                        }
                        if (!isFinishing()) {
                            try {
                                loading.dismiss();
                            } catch (Exception e) {
                                //DO NOTHING
                            }
                        }
                    }
                });
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // As in onReceivedError, the dismiss here is guarded and wrapped.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!Helper.isDeviceOnline(PreviewActivity.this)) {
                            webView.setVisibility(View.GONE);
                        }
                        if (!isFinishing()) {
                            try {
                                loading.dismiss();
                            } catch (Exception e) {
                                //DO NOTHING
                            }
                        }
                    }
                });
            }

        });

        // Whatever URL the caller passed is loaded directly, with no check on it.
        webView.loadUrl(getIntent().getStringExtra("WEB_ACTIVITY_URL"));
        // The result is set before any user action, so leaving with back also returns 50001.
        setResult(50001);

        if (getIntent().getBooleanExtra("INTENT_CALLED_FROM_SHARE", false)) {
            // Screens opened from sharing get no edit button, so onClickEditSurvey cannot be
            // reached from them.
            findViewById(R.id.btn_builder_addFormItem).setVisibility(View.GONE);
        }
    }


    /**
     * Opens the form builder in edit mode and passes along this intent's form id, form data and
     * form type.
     */
    public void onClickEditSurvey(View view) {
        Intent openBuilderIntent = new Intent(PreviewActivity.this, FormBuilderActivity.class);
        openBuilderIntent.putExtra("INTENT_FORM_ID", getIntent().getStringExtra("INTENT_FORM_ID"));
        openBuilderIntent.putExtra("INTENT_EDIT_FORM", true);
        openBuilderIntent.putExtra("INTENT_FORM_DATA", getIntent().getStringExtra("INTENT_FORM_DATA"));
        openBuilderIntent.putExtra("FORM_TYPE", getIntent().getStringExtra("FORM_TYPE"));
        startActivityForResult(openBuilderIntent, 50001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the builder, whatever its resultCode or data, closes the preview with
        // 50001.
        if (requestCode == 50001) {
            setResult(50001);
            finish();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the user's chosen language so resources resolve in that
        // language.
        String language = Helper.getSelectedLanguage(newBase);
        super.attachBaseContext(Helper.setLocaleLanguage(newBase, language));
    }
}
