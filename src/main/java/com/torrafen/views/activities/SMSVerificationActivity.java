/*
 * Runs phone number verification by one-time code in three stages that share a single layout:
 * number entry, code entry and a success view, toggled by visibility. A confirmed ten-digit number
 * is posted to the send-code endpoint, and the code returned in the response is kept in a field.
 * The code is then either typed by the user or read from an SMS through the SMS User Consent flow:
 * the receiver registered in onCreate launches the consent screen, and onActivityResult pulls the
 * code out of the message. A code that matches the stored one triggers a second request that
 * registers the number. When that request succeeds, the activity stores the returned user data,
 * sets a success result and finishes.
 */
package com.torrafen.views.activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.torrafen.R;
import com.torrafen.controllers.util.AppConstants;
import com.torrafen.controllers.util.Helper;
import com.torrafen.controllers.util.PreferenceStorage;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class SMSVerificationActivity extends AppCompatActivity
{
    /**
     * Phone number input; its text watcher controls whether the round submit button is enabled.
     */
    private EditText smsVerificationNumber = null;
    private EditText otpVerificationNumber = null;
    /**
     * Set on each submit attempt, before the length check, and read by the confirmation dialog,
     * the send-code request and the verify request.
     */
    private String phoneNumber = null;
    /**
     * Code returned by the send-code endpoint; stays null until that response arrives, so any code
     * entered before then fails the comparison in verifyReceivedOTP.
     */
    private String OTPSent = null;
    /**
     * Identifies the consent screen's result in onActivityResult; other request codes are ignored
     * there.
     */
    private static final int SMS_CONSENT_REQUEST_CODE = 9096;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_sms_verification);

        // Initialize the UI Views
        initializePhoneNumberVerificationViews();
        // Registered with SmsRetriever.SEND_PERMISSION so only senders holding that permission can
        // deliver this broadcast; it stays registered until onDestroy.
        ContextCompat.registerReceiver(this, smsVerificationReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED);

        // Log Activity Event
        Helper.sendFirebaseEvent(this, "Opened SMS Verification Screen");
    }

    /**
     * Fires when the consent API has matched an SMS. A SUCCESS status carries a consent intent,
     * which is launched so the user can allow the app to read that one message. Other statuses and
     * missing extras are ignored.
     */
    private final BroadcastReceiver smsVerificationReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
                Bundle extras = intent.getExtras();
                if (extras != null)
                {
                    Status smsRetrieverStatus = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                    if (smsRetrieverStatus != null && smsRetrieverStatus.getStatusCode() == CommonStatusCodes.SUCCESS) {
                        // Get consent intent
                        Intent consentIntent = extras.getParcelable(
                                SmsRetriever.EXTRA_CONSENT_INTENT);
                        try {

                            Helper.sendFirebaseEvent(SMSVerificationActivity.this, "OTP_ALERT_IN_APP");

                            // Start activity to show the consent dialog to the user
                            startActivityForResult(consentIntent, SMS_CONSENT_REQUEST_CODE);

                        } catch (ActivityNotFoundException e) {
                        }
                    }
                }
            }
        }
        };

    @Override
    protected void onDestroy()
    {
        // Pairs with the registration in onCreate.
        unregisterReceiver(smsVerificationReceiver);
        super.onDestroy();
    }

    /**
     * Method that initializes the views for enabling the SMS Reader
     */

    private void initializePhoneNumberVerificationViews()
    {
        // Initialize the Send Phone Number Verification Button
        final ImageView smsVerificationSubmitButton = findViewById(R.id.btn_sms_verification_submit);
        // The button starts disabled because the field starts empty; the text watcher enables it
        // only at exactly ten characters.
        smsVerificationSubmitButton.setEnabled(false);
        smsVerificationSubmitButton.setBackgroundResource(R.drawable.circle_background_grey);

        // Initialize the SMS Verification Number Edit Text
        smsVerificationNumber = findViewById(R.id.edt_sms_verification_number);
        smsVerificationNumber.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent)
            {
                // Enter starts the same validation as the submit button. Returning false lets the
                // key event continue to the EditText's default handling.
                if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER))
                    validateSMSVerificationCall();

                return false;
            }
        });
        smsVerificationNumber.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Runs on every edit, including the ones made by setText below, so a stripped
                // paste re-enters here with length 10 and enables the button.
                if (s.length() == 10)
                {
                    smsVerificationSubmitButton.setEnabled(true);
                    smsVerificationSubmitButton.setBackgroundResource(R.drawable.circle_background_primary_dark);
                }
                else
                {
                        smsVerificationSubmitButton.setEnabled(false);
                        smsVerificationSubmitButton.setBackgroundResource(R.drawable.circle_background_grey);
                }

                // A check to see if the Paste "91"
                if (s.length() == 12 && s.toString().startsWith("91"))
                    smsVerificationNumber.setText(s.toString().replaceFirst("91", ""));

                    // A check to see if the Paste "0"
                else if (s.length() == 11 && s.toString().startsWith("0"))
                    smsVerificationNumber.setText(s.toString().replaceFirst("0", ""));
            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }
        });
        smsVerificationSubmitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
               validateSMSVerificationCall();
            }
        });

        // Initialize the OTP Verification Number EditText
        otpVerificationNumber = findViewById(R.id.edt_otp_verification_number);
        View otpVerificationSubmitButton = findViewById(R.id.btn_otp_verification_submit);
        otpVerificationSubmitButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Typed codes take the same path as codes read from an SMS.
                verifyReceivedOTP(otpVerificationNumber.getText().toString());
            }
        });
    }

    /**
     * Method that filters the incoming phone number to accept only 10 digit numbers
     */

    private void validateSMSVerificationCall()
    {
        // Stores the text even when its length is wrong; the dialog appears only for exactly ten
        // characters.
        phoneNumber = smsVerificationNumber.getText().toString();
        if (phoneNumber.length() == 10)
            showSMSNumberConfirmationDialog();
    }

    /**
     * Show a dialog to confirm the entered 10 digit number
     */

    private void showSMSNumberConfirmationDialog()
    {
        AlertDialog.Builder confirmPhoneNumberDialog = new AlertDialog.Builder(this);
        // The dialog shows the number with a fixed "+91 " prefix, while only the ten digits are
        // sent to the server.
        confirmPhoneNumberDialog.setTitle("+91 " + phoneNumber);
        confirmPhoneNumberDialog.setMessage("Is this OK, or would you like to edit the number?");
        confirmPhoneNumberDialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                dialogInterface.dismiss();
                // OK sends the code request and switches to the code-entry stage.
                sendOTPSMS();

                Helper.sendFirebaseEvent(SMSVerificationActivity.this, "Clicked_number_confirm_OK");
            }
        });
        // Edit only closes the dialog, so the user stays on the number entry stage with the text
        // unchanged.
        confirmPhoneNumberDialog.setNeutralButton("Edit", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                Helper.sendFirebaseEvent(SMSVerificationActivity.this, "Clicked_number_confirm_Edit");
                dialogInterface.dismiss();
            }
        });
        confirmPhoneNumberDialog.show();
    }

    /**
     * Method that displays the UI view to enter the phone number
     */

    private void showPhoneNumberEntryScreen()
    {
        // Clearing the field fires the text watcher, which disables the submit button again.
        smsVerificationNumber.setText("");
        findViewById(R.id.linear_layout_sms_verification_phone_number).setVisibility(View.VISIBLE);
        findViewById(R.id.linear_layout_sms_verification_success).setVisibility(View.GONE);
        findViewById(R.id.linear_layout_sms_verification_otp).setVisibility(View.GONE);
    }

    /**
     * Method that displays the UI view to enter the OTP
     */

    private void showOTPEntryScreen()
    {
        // Clears any earlier attempt so a stale code does not linger in the field.
        otpVerificationNumber.setText("");
        findViewById(R.id.linear_layout_sms_verification_phone_number).setVisibility(View.GONE);
        findViewById(R.id.linear_layout_sms_verification_success).setVisibility(View.GONE);
        findViewById(R.id.linear_layout_sms_verification_otp).setVisibility(View.VISIBLE);
    }

    /**
     * Method that displays the Verification Success screen
     */

    private void showOTPVerifiedScreen()
    {
        Helper.sendFirebaseEvent(SMSVerificationActivity.this, "Shown_OTP_verified_screen");

        findViewById(R.id.linear_layout_sms_verification_phone_number).setVisibility(View.GONE);
        findViewById(R.id.linear_layout_sms_verification_success).setVisibility(View.VISIBLE);
        findViewById(R.id.linear_layout_sms_verification_otp).setVisibility(View.GONE);

        // Returns the launching intent with the success result code. Finishing is delayed 1200 ms
        // so the success view stays visible briefly.
        setResult(AppConstants.RESULT_CODE_PHONE_NUMBER_VERIFICATION_SUCCESS, getIntent());
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                finish();
            }
        }, 1200);

    }

    /**
     * Method that sends the confirmed Phone Number back to the server to perform verification
     */

    private void sendPhoneNumbertoServer()
    {
        // Null only if no number was ever submitted; callers reach this method only after the code
        // has matched.
        if (phoneNumber != null)
        {
            AsyncHttpClient shUserAPIClient = new AsyncHttpClient();

            try
            {
                JSONObject phoneNumberInfo = new JSONObject();
                // The user id comes from preferences and falls back to an empty string when none
                // is stored.
                phoneNumberInfo.put("user_id", (PreferenceStorage.getPreferenceString(SMSVerificationActivity.this, "SURVEY_HEART_CURRENT_ACCOUNT_KEY", "")));
                phoneNumberInfo.put("phone_number", phoneNumber);

                JSONObject shData = new JSONObject();
                shData.put("sh_data", phoneNumberInfo);

                // Body is {"sh_data":{"user_id":...,"phone_number":...}}; StringEntity declares
                // UnsupportedEncodingException, which the catch below handles.
                StringEntity entity = new StringEntity(shData.toString());

                shUserAPIClient.post(this, "https://forms-api.example/shverifyotp", entity, "application/json", new AsyncHttpResponseHandler()
                {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] responseData)
                    {
                        try
                        {
                            JSONObject responseJSON = new JSONObject(new String(responseData));
                            // getBoolean throws JSONException if "result" is missing or not
                            // boolean; the catch below then prints it and the screen does not
                            // change.
                            boolean result = responseJSON.getBoolean("result");

                            if (result)
                            {
                                // The finish scheduled by showOTPVerifiedScreen runs 1200 ms
                                // later, so the user data below is saved before the activity
                                // closes.
                                showOTPVerifiedScreen();

                                JSONObject responseDataObject = responseJSON.getJSONObject("data");
                                // Saves the server's "data" object as a JSON string; getJSONObject
                                // throws if it is absent, which skips the save and the event but
                                // not the success view already shown.
                                PreferenceStorage.setPreferenceString(SMSVerificationActivity.this, "SURVEY_HEART_USER_DATA_PREFERENCE_KEY", responseDataObject.toString());

                                //Firebase Event Logging
                                Helper.sendFirebaseEvent(SMSVerificationActivity.this, "pnumber_reached_server");
                            }
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable)
                    {

                    }
                });


            }
            catch (UnsupportedEncodingException | JSONException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Override of the Device "Back Button"
     * Used for the Exiting from the Phone Number Validation Views
     */
    @Override
    public void onBackPressed()
    {
        // Back does not close the activity directly; it asks for confirmation first.
        showSMSVerificationOnBackConfirmationDialog();
    }

    private void showSMSVerificationOnBackConfirmationDialog()
    {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Verify Phone Number");
        alertDialog.setMessage("Are you sure, do you want to exit the verification process");

        // The positive button is labelled "no" and keeps the user in the flow; the negative
        // button, labelled "yes", exits.
        alertDialog.setPositiveButton(getString(R.string.no), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                dialogInterface.dismiss();
            }
        });

        alertDialog.setNegativeButton(getString(R.string.yes), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                dialogInterface.dismiss();
                finish();
            }
        });

        alertDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the consent screen's result is handled; any other request code passes through to
        // super alone.
        if (requestCode == SMS_CONSENT_REQUEST_CODE ) {

        // RESULT_OK means the user allowed the message to be read. The first space-separated token
        // is treated as the code, e.g. "123456 is your code" gives "123456". A message that starts
        // with other text yields a token that fails the check in verifyReceivedOTP.
        if (resultCode == RESULT_OK)
        {
            Helper.sendFirebaseEvent(SMSVerificationActivity.this, "GOT_AUTO_OTP");
            // Get SMS message content
            String message = data.getStringExtra(
                    SmsRetriever.EXTRA_SMS_MESSAGE);
            // Extract the one-time code from the message and verify it
            String[] splitMessageBody = message.split(" ");
            verifyReceivedOTP(splitMessageBody[0]);
        }
        }
    }

    private void verifyReceivedOTP(String otpCode)
    {
        // Shows the code in the field whether it was typed or read from an SMS.
        otpVerificationNumber.setText(otpCode);

        // Requires exactly six characters and an exact match with the code returned by the
        // send-code response; a null OTPSent makes equals return false.
        if (otpCode.length() == 6 && otpCode.equals(OTPSent))
        {
            Helper.sendFirebaseEvent(SMSVerificationActivity.this, "OTP_VERIFIED");
            sendPhoneNumbertoServer();
        }
        else
        {
            Helper.sendFirebaseEvent(SMSVerificationActivity.this, "INVALID_OTP");
            Toast.makeText(SMSVerificationActivity.this, "Invalid OTP", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Method that Sends the OTP for SMS Verification
     */

    private void sendOTPSMS()
    {
        if (phoneNumber != null && phoneNumber.length() == 10)
        {
            // Starts listening before the request goes out so the incoming SMS can be matched;
            // null means a message from any sender is accepted.
            SmsRetriever.getClient(this).startSmsUserConsent(null);
            AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
            try
            {
                JSONObject phoneNumberData = new JSONObject();
                phoneNumberData.put("phone_number", phoneNumber);

                JSONObject shData = new JSONObject();
                shData.put("sh_data", phoneNumberData);

                // Body is {"sh_data":{"phone_number":...}}. The response handler runs later, after
                // this method has already shown the code-entry screen.
                asyncHttpClient.post(this, "https://forms-api.example/shsendotp", new StringEntity(shData.toString()), "application/json", new AsyncHttpResponseHandler()
                {
                    @Override
                    public void onSuccess(int i, Header[] headers, byte[] responseData)
                    {
                        try
                        {
                            JSONObject responseJSON = new JSONObject(new String(responseData));
                            boolean result = responseJSON.getBoolean("result");

                            // The server returns the code itself; it is kept for the comparison in
                            // verifyReceivedOTP.
                            if (result && responseJSON.has("otp"))
                            {
                                OTPSent = responseJSON.getString("otp");
                                Helper.sendFirebaseEvent(SMSVerificationActivity.this, "sent_OTP");
                            }
                            else if (responseJSON.has("isPhoneNumberPresent") && responseJSON.getBoolean("isPhoneNumberPresent"))
                            {
                                showPhoneNumberEntryScreen();
                                showPhoneNumberAlreadyRegisteredAlert();
                            }

                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable)
                    {
                        // A network or HTTP failure returns to number entry with a toast, and the
                        // field is cleared.
                        showPhoneNumberEntryScreen();
                        Toast.makeText(SMSVerificationActivity.this, getString(R.string.network_error_alert), Toast.LENGTH_SHORT).show();
                    }
                });
            }
            catch (UnsupportedEncodingException | JSONException e)
            {
                e.printStackTrace();
            }

            // Runs as soon as the request is queued, whether or not it was built; the response
            // callbacks may later switch back to number entry.
            showOTPEntryScreen();
        }
    }

    private void showPhoneNumberAlreadyRegisteredAlert()
    {
        Helper.sendFirebaseEvent(SMSVerificationActivity.this, "Shown number already reg");
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // Uses the same "+91 " display format as the confirmation dialog.
        alertDialog.setTitle("+91 " + phoneNumber);
        alertDialog.setMessage("The phone number you entered has been registered already with another account");

        alertDialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i)
            {
                dialogInterface.dismiss();
            }
        });

        alertDialog.show();

    }

}
