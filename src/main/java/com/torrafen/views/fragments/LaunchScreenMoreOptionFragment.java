/*
 * Hosts the more-options screen: buttons that open templates, quiz templates, feedback, FAQ,
 * privacy policy and a share sheet, a notification switch backed by preferences, and the account
 * logo editor. The logo flow runs from showLogoDialog to callImageChooserIntent, after an online
 * check and, if needed, a storage permission request. It then goes through onActivityResult with
 * REQUEST_CODE_IMAGE_LOGO to handleLogoUpload, which compresses the image and passes its file path
 * to uploadLogoToS3. The upload uses the TransferUtility built asynchronously in initializeAWSS3;
 * on completion the loading dialog closes and refreshAccountLogo reloads the image. The upload key
 * and the display URL both end in Helper.getLogoFileName, which ties upload and display together.
 */
package com.torrafen.views.fragments;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferService;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.torrafen.R;
import com.torrafen.refactor.views.interfaces.ILogoDialogButtonListener;
import com.torrafen.controllers.util.AppConstants;
import com.torrafen.controllers.util.Helper;
import com.torrafen.controllers.util.PreferenceStorage;
import com.torrafen.models.AccountColorModel;
import com.torrafen.quiz.views.activities.QuizTemplatesActivity;
import com.torrafen.repos.UserRepository;
import com.torrafen.views.activities.LaunchActivity;
import com.torrafen.views.activities.QRCodeScanActivity;
import com.torrafen.views.activities.TemplatesActivity;
import com.torrafen.refactor.views.webviews.WebViewActivity;
import com.torrafen.views.dialogs.BoxLoadingDialog;
import com.torrafen.views.dialogs.TorraFenLogoDialog;

import java.io.File;

public class LaunchScreenMoreOptionFragment extends Fragment {

    private View fragmentRootView;
    /**
     * Ties the image picker started in callImageChooserIntent to its result in onActivityResult.
     */
    private final int REQUEST_CODE_IMAGE_LOGO = 1002;
    /**
     * Kept so that handleLogoUpload can preview the picked image in the dialog while it is still
     * open.
     */
    private TorraFenLogoDialog logoImageDialog;
    /**
     * Shared by handleLogoUpload, which shows it, and by uploadLogoToS3 and its listener, which
     * dismiss it.
     */
    private BoxLoadingDialog boxLoadingDialog;
    /**
     * Null until AWSMobileClient initialization succeeds; uploadLogoToS3 checks for null before
     * using it.
     */
    private TransferUtility transferUtility;
    private final boolean isShowTorraFenWeb = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentRootView = inflater.inflate(R.layout.layout_fragment_more_features, container,false);
        initializeUI();
        return fragmentRootView;
    }

    private void initializeUI() {
        boxLoadingDialog = new BoxLoadingDialog(getActivity());

        initializeClickListeners();
        initializeActionBar();
        // AWS setup finishes asynchronously. transferUtility stays null until its callback
        // succeeds, and uploadLogoToS3 skips the upload while it is null.
        initializeAWSS3();
    }

    /**
     * Each call binds views in the inflated layout, so this must run after fragmentRootView is
     * set.
     */
    private void initializeClickListeners() {
        setOnClickAccountLogo();
        setOnClickTorraFenWeb();
        setOnClickTemplates();
        setNotificationControl();
        setOnClickFAQ();
        setOnClickFeedback();
        setOnClickPrivacyPolicy();
        setOnClickShare();
    }

    public void setOnClickTorraFenWeb() {
        // The button is hidden before its listener is attached, so the QR-scan handler cannot run
        // while it stays hidden.
        fragmentRootView.findViewById(R.id.button_launch_suveyheart_web).setVisibility(View.GONE);
        fragmentRootView.findViewById(R.id.button_launch_suveyheart_web).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), QRCodeScanActivity.class);
                startActivity(intent);
            }
        });
    }

    public void setOnClickFeedback() {
        fragmentRootView.findViewById(R.id.button_launch_feedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Helper.sendFirebaseEvent(getContext(), "sh_home_feedback");
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                // The URL goes to WebViewActivity as an extra rather than opening an external
                // browser.
                intent.putExtra("WEB_ACTIVITY_URL", AppConstants.FEEDBACK_FORM_URL);
                startActivity(intent);
            }
        });
    }

    public void setOnClickFAQ() {
        fragmentRootView.findViewById(R.id.button_launch_faq_videos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Helper.sendFirebaseEvent(getContext(), "sh_home_faq");
                // Unlike feedback and privacy, this link opens in whatever app handles the URL,
                // not in WebViewActivity.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/CHANNEL_ID"));
                startActivity(intent);
            }
        });
    }

    public void setOnClickPrivacyPolicy() {
        fragmentRootView.findViewById(R.id.button_launch_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Helper.sendFirebaseEvent(getContext(), "sh_home_privacy_policy");
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("WEB_ACTIVITY_URL", AppConstants.SURVEY_HEART_URL + "/html/privacy-policy.html");
                startActivity(intent);
            }
        });
    }

    private void setNotificationControl() {
        final SwitchCompat notificationControl = (SwitchCompat)fragmentRootView.findViewById(R.id.switch_form_notification_control);
        // The switch is set before its listener is attached, so loading the stored value neither
        // writes it back nor logs an event. The value defaults to true when unset.
        notificationControl.setChecked(PreferenceStorage.getPreferenceBoolean(getContext(), "IS_SURVEY_HEART_NOTIFICATION_ALLOWED", true));

        notificationControl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Every user change is persisted and logged here, including changes made through
                // the row button below.
                PreferenceStorage.setPreferenceBoolean(getContext(), "IS_SURVEY_HEART_NOTIFICATION_ALLOWED", b);
                Helper.sendFirebaseEvent(getContext(), "sh_home_notification_status");
            }
        });

        fragmentRootView.findViewById(R.id.btn_notification_control).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the whole row flips the switch, which fires the change listener above,
                // so the preference stays in step.
                notificationControl.setChecked(! notificationControl.isChecked());
            }
        });
    }

    private void setOnClickTemplates() {
        fragmentRootView.findViewById(R.id.button_launch_templates).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Helper.sendFirebaseEvent(getContext(), "SH_home_templates");
                Intent intent = new Intent(getContext(), TemplatesActivity.class);
                startActivity(intent);

            }
        });

        fragmentRootView.findViewById(R.id.button_launch_quiz_templates).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Helper.sendFirebaseEvent(getContext(), "SH_home_quiz_templates");
                Intent intent = new Intent(getContext(), QuizTemplatesActivity.class);
                startActivity(intent);
            }
        });
    }

    public void setOnClickShare() {
        fragmentRootView.findViewById(R.id.button_launch_share_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_SEND);
                    // Shares a store link built from this app's package name as plain text.
                    i.putExtra(Intent.EXTRA_TEXT, "TorraFen - http://play.google.com/store/apps/details?id="+getActivity().getPackageName());
                    i.setType("text/plain");
                    startActivity(i);
                    // The event is sent only after startActivity returns, so a failed share logs
                    // nothing.
                    Helper.sendFirebaseEvent(getContext(), "sh_home_share_app");
                } catch(ActivityNotFoundException e)
                {
                    // Shown when no app on the device accepts the plain-text send.
                    Toast.makeText(getContext(), R.string.app_not_found, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public void refreshAccountLogo() {
        // Both caches are bypassed because each upload reuses the same object name, so a cached
        // copy would show the old logo. The bundled logo appears while loading and on failure.
        Picasso.get()
                .load(Uri.parse("https://media-bucket.example/logos/" + Helper.getLogoFileName(getContext())))
                .memoryPolicy(MemoryPolicy.NO_CACHE ).networkPolicy(NetworkPolicy.NO_CACHE)
                .placeholder(R.drawable.torrafen_logo)
                .error(R.drawable.torrafen_logo)
                .into((ImageView) fragmentRootView.findViewById(R.id.img_launch_account_logo));
    }

    public void setOnClickAccountLogo() {
        // Both the edit button and the logo itself open the same dialog.
        fragmentRootView.findViewById(R.id.button_launch_account_logo_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLogoDialog();

            }
        });

        fragmentRootView.findViewById(R.id.img_launch_account_logo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLogoDialog();
            }
        });
    }

    private void showLogoDialog() {
        // A new dialog is created on each call and stored in logoImageDialog, replacing any
        // earlier reference.
        logoImageDialog = new TorraFenLogoDialog(getActivity(), new ILogoDialogButtonListener() {
            @Override
            public void onChangeLogoButtonClicked() {
                // Picking is refused offline, since the image is uploaded right after selection.
                if(Helper.isDeviceOnline(getContext())) {
                    callImageChooserIntent();
                } else {
                    Toast.makeText(getContext(), getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onDoneButtonClicked() {
                logoImageDialog.dismiss();
                Toast.makeText(getContext(), getString(R.string.logo_updated), Toast.LENGTH_SHORT).show();
            }
        });
        logoImageDialog.show();
        // Shows the currently uploaded logo, using the same name that refreshAccountLogo loads.
        logoImageDialog.setLogoImage(Uri.parse("https://media-bucket.example/logos/" + Helper.getLogoFileName(getContext())));
    }


    private void callImageChooserIntent() {
        // When storage access is not permitted, nothing is picked now. On API 23 and above a
        // permission request with code 1111 goes out, and onRequestPermissionsResult reopens the
        // picker once it is granted; older versions have no runtime request, so the call simply
        // returns.
        if(Helper.isStorageReadPermitted(getContext())) {
            Intent photoPickerIntent = new Intent();
            photoPickerIntent.setType("image/*");
            photoPickerIntent.setAction(Intent.ACTION_PICK);
            startActivityForResult(Intent.createChooser(photoPickerIntent, getString(R.string.select_logo)), REQUEST_CODE_IMAGE_LOGO);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1111);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, as on a cancelled request, shows nothing. A grant for any
        // request code other than 1111, or any denial, shows the permission toast.
        if(grantResults != null && grantResults.length > 0) {
            if(requestCode == 1111 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callImageChooserIntent();
            } else {
                Toast.makeText(getContext(), getString(R.string.permission_required), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns null data and is ignored; resultCode itself is not checked.
        if (requestCode == REQUEST_CODE_IMAGE_LOGO && data != null) {
            handleLogoUpload(data);
        }
    }

    private void handleLogoUpload(Intent data) {
        Uri selectedImage = data.getData();
        // The preview updates only while the dialog is still open; the upload proceeds either way.
        if(selectedImage != null) {

            if(logoImageDialog != null && logoImageDialog.isShowing()) {
                logoImageDialog.setLogoImage(selectedImage);
            }

            // Recreated if missing so the loading message can always be shown before the upload
            // starts.
            if (boxLoadingDialog == null) {
                boxLoadingDialog = new BoxLoadingDialog(getActivity());
            }
            boxLoadingDialog.setLoadingMessage(getString(R.string.uploading));
            boxLoadingDialog.show();

            // compressImage returns a file path. uploadLogoToS3 treats a null or empty path as
            // nothing to upload and just closes the loading dialog.
            uploadLogoToS3(Helper.compressImage(getContext(), selectedImage, 200, -1, Bitmap.CompressFormat.PNG));
        }
    }

    private void initializeAWSS3() {
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(getActivity(), "ap-south-1:COGNITO_IDENTITY_POOL_ID", Regions.AP_SOUTH_1);

        Intent intent = new Intent(getContext(), TransferService.class);
        // TransferUtility uploads run through TransferService, so the service is started before
        // any upload.
        getContext().startService(intent);

        // Initialization completes on a callback; until then uploadLogoToS3 skips uploads.
        AWSMobileClient.getInstance().initialize(getContext(), new Callback<UserStateDetails>() {
            @Override
            public void onResult(UserStateDetails userStateDetails) {

                // The S3 client takes its credentials from AWSMobileClient and is fixed to the
                // AP_SOUTH_1 region.
                AmazonS3Client s3 = new AmazonS3Client(AWSMobileClient.getInstance(), Region.getRegion(Regions.AP_SOUTH_1));

                transferUtility= TransferUtility.builder()
                        .context(getContext())
                        .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                        .s3Client(s3)
                        .build();
            }

            @Override
            public void onError(Exception e) {
                // On failure transferUtility stays null, so every later upload attempt closes the
                // loading dialog without uploading.
                System.out.println("Initialization error.");
                System.out.println(e);
            }
        });
    }

    private void uploadLogoToS3(String filePath) {
        // All three conditions must hold. Otherwise the loading dialog shown by handleLogoUpload
        // is closed here so it does not stay up.
        if(filePath != null && filePath.length() > 0 && transferUtility != null) {
            File file = new File(filePath);
            System.out.println(filePath);
            // The object key reuses the account's logo file name, so a new upload replaces the
            // previous logo. PublicRead lets Picasso load it by plain URL without credentials.
            TransferObserver uploadObserver = transferUtility.upload("logos/" + Helper.getLogoFileName(getContext()), file, CannedAccessControlList.PublicRead);

            // Attach a listener to the observer to get state update and progress notifications
            uploadObserver.setTransferListener(new TransferListener() {
                @Override
                public void onStateChanged(int id, TransferState state) {
                    // Only the COMPLETED state closes the dialog and reloads the logo shown on
                    // this screen.
                    if (TransferState.COMPLETED == state) {
                        // Handle a completed upload.
                        boxLoadingDialog.dismiss();
                        refreshAccountLogo();
                    }
                }

                @Override
                public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                }

                @Override
                public void onError(int id, Exception ex) {
                    // Handle errors
                    System.out.println("error");
                    System.out.println(ex);
                    // Errors close the loading dialog and leave the displayed logo as it was.
                    boxLoadingDialog.dismiss();
                }
            });
        } else {
            boxLoadingDialog.dismiss();
        }
    }

    /*
    Initialize menu views
     */
    private void initializeActionBar() {
        // The host must be LaunchActivity for these casts. The search field is looked up but its
        // icon is hidden, so this screen offers no search.
        Toolbar actionBar = (Toolbar)fragmentRootView.findViewById(R.id.tool_bar);
        ((LaunchActivity) getActivity()).setSupportActionBar(actionBar);
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView)actionBar.findViewById(R.id.edt_toolbar_search);
        //hide search view
        actionBar.findViewById(R.id.img_toolbar_search).setVisibility(View.GONE);

        //open the account dialog
        fragmentRootView.findViewById(R.id.img_account_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LaunchActivity) getActivity()).showAccountDialog();
            }
        });

        updateAccountInfo();
    }

    /*
      Display the account start text
       */
    public void updateAccountInfo() {
        TextView txtView = (TextView)fragmentRootView.findViewById(R.id.img_account_info);
        String accountEmail = UserRepository.getUserAccountEmail(getContext());

        // With an empty email neither the badge nor the logo is refreshed here. For example, an
        // email starting with "m" shows "m" on its matching color, then the logo reloads.
        if(accountEmail.length() > 0) {
            String accountEmailPrefix = String.valueOf(accountEmail.charAt(0));
            txtView.setText(accountEmailPrefix);
            setAccountInfoColor(txtView, accountEmailPrefix);
            refreshAccountLogo();
        }
    }

    /*
   Set the background color for the  textView
    */
    private void setAccountInfoColor(TextView txtView, String accountEmailPrefix) {
        // The badge background must be a state-list drawable whose first child is a
        // GradientDrawable, or these casts throw ClassCastException.
        StateListDrawable stateListDrawable = (StateListDrawable)txtView.getBackground();
        DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState)stateListDrawable.getConstantState();
        Drawable[] children = drawableContainerState.getChildren();
        GradientDrawable gradientDrawable = (GradientDrawable)children[0];
        // mutate() gives the shape its own state, so the new color stays on this badge and does
        // not spread to other users of the drawable resource.
        gradientDrawable.mutate();

        gradientDrawable.setColor(new AccountColorModel().getAccountColor(accountEmailPrefix));
    }
}
