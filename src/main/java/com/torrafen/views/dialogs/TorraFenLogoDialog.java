/*
 * Shows a logo dialog with a transparent window, change and done buttons, and an image view for
 * the current logo. Each button only logs an analytics event and forwards to the listener given to
 * the constructor, and acting on the choice or closing the dialog is left to that listener.
 * setLogoImage loads a chosen image into the view with Picasso and shows a progress spinner until
 * the load succeeds or fails. It depends on onCreate having assigned logoImage, so it is used only
 * after the dialog has been shown.
 */
package com.torrafen.views.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.torrafen.R;
import com.torrafen.refactor.views.interfaces.ILogoDialogButtonListener;
import com.torrafen.controllers.util.Helper;

/**
 * A simple Survey Heart Logo Dialog Class
 * Helper class that shows and handles logo dialog popup
 */

public class TorraFenLogoDialog extends Dialog {
    /**
     * Initialize variables
     */
    private Activity activity;
    private Context context;
    private ImageView logoImage;
    private ILogoDialogButtonListener logoDialogButtonListener;

    public TorraFenLogoDialog(Activity activity, ILogoDialogButtonListener logoDialogButtonListener) {
        super(activity);
        this.activity = activity;
        this.logoDialogButtonListener = logoDialogButtonListener;
    }

    /**
     * Initialize logo dialog views
     **/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_survey_heart_logo);
        /*
          Firebase analytics event logging
         */
        Helper.sendFirebaseEvent(activity,"Logo_opened");

        Window window = this.getWindow();

        // getWindow may return null, hence the check; the transparent background leaves only the
        // inflated layout visible, not the default dialog window background.
        if (window != null) {
            /*
              set custom background to transparent
             */
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        /*
          Change Button listener
         */
        findViewById(R.id.button_inflate_logo_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*
                  Firebase analytics event logging
                 */
                Helper.sendFirebaseEvent(activity,"Logo_change_button");
                // The dialog stays open here; the listener decides what happens next.
                logoDialogButtonListener.onChangeLogoButtonClicked();
            }
        });
        /*
          Done button listener
         */
        findViewById(R.id.button_inflate_logo_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*
                  Firebase analytics event logging
                 */
                Helper.sendFirebaseEvent(activity,"Logo_done_button");
                logoDialogButtonListener.onDoneButtonClicked();
            }
        });
        // setLogoImage loads into this view, so it must be called only after onCreate has run.
        logoImage = findViewById(R.id.img_inflate_logo_image);
    }

    /**
     * Shows Survey Heart Logo Popup
     **/

    @Override
    public void show() {
        // The first call to show creates the dialog and runs onCreate, which is what makes
        // setLogoImage usable.
        super.show();
    }

    /**
     * Sets Survey Heart Logo Image
     **/
    public void setLogoImage(Uri imageUri) {
        // A null URI does nothing: the spinner and the current image are left as they were.
        if (imageUri != null) {
            findViewById(R.id.progress_circular_logo).setVisibility(View.VISIBLE);
            /*
              Load selected image without caching
             */
            Picasso.get().load(imageUri).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE)
                    .placeholder(R.drawable.loading).into(logoImage, new Callback() {
                @Override
                public void onSuccess() {
                    // The spinner is hidden on the UI thread and only while the dialog is still
                    // showing, so a load that finishes after dismissal touches no views.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isShowing()) {
                                findViewById(R.id.progress_circular_logo).setVisibility(View.GONE);
                            }
                        }
                    });
                }

                @Override
                public void onError(Exception e) {
                    // Errors go no further than this callback; the spinner is hidden in the same
                    // way as on success.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isShowing()) {
                                findViewById(R.id.progress_circular_logo).setVisibility(View.GONE);
                            }
                        }
                    });
                }
            });
        }
    }
}
