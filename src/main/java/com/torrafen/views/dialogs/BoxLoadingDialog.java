/*
 * A loading dialog with a transparent window background that shows a message, by default the app's
 * loading string. A message set through setLoadingMessage before show is the one displayed.
 */
package com.torrafen.views.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.torrafen.R;

public class BoxLoadingDialog extends Dialog {
    private String loadingMessage;
    private Activity activity;

    public BoxLoadingDialog(Activity context) {
        super(context);
        activity = context;
        loadingMessage = context.getString(R.string.loading);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_dialog_survey_heart_box_loading);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setLoadingMessage(String loadingMessage) {
        this.loadingMessage = loadingMessage;
    }

    /**
     * Does nothing once the activity is finishing, and posts to the UI thread so it can be called
     * from any thread. The text is set after super.show because the first show runs onCreate,
     * which inflates the message view.
     */
    @Override
    public void show() {
        if (!activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BoxLoadingDialog.super.show();
                    ((TextView) findViewById(R.id.txt_box_animation_message)).setText(loadingMessage);
                }
            });
        }
    }
}
