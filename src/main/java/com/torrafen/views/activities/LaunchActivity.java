/*
 * Runs the app's home screen: on create it either hands off to onboarding or builds four dashboard
 * fragments behind a bottom navigation bar and reselects the last saved tab. Sign-in state lives
 * in UserRepository, and when the email or either API token is missing the account picker is
 * opened. Its result stores the email, starts the push service and uploads user data to the form
 * service, then to the quiz service, before the fragments refresh their account info. Public
 * static update flags, which this class only reads and clears, decide which list is reloaded and
 * which tab is selected on return from the template screens. Remote config fetches decide whether
 * to prompt for a review and store home URLs that are applied on the following launch.
 */
package com.torrafen.views.activities;

import android.accounts.AccountManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.VolleyError;
import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.torrafen.R;
import com.torrafen.refactor.views.interfaces.FormTypeSelectionListener;
import com.torrafen.controllers.interfaces.IFormAPIListener;
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener;
import com.torrafen.controllers.interfaces.IQuizAPIListener;
import com.torrafen.controllers.services.FCMPushService;
import com.torrafen.controllers.util.AppConstants;
import com.torrafen.controllers.util.Helper;
import com.torrafen.controllers.util.InvalidateFormHelper;
import com.torrafen.controllers.util.PreferenceStorage;
import com.torrafen.refactor.models.utilsModels.PictureStyleModel;
import com.torrafen.models.TorraFenFormModel;
import com.torrafen.quiz.apis.QuizAPIService;
import com.torrafen.quiz.repos.QuizRepository;
import com.torrafen.quiz.views.activities.QuizTemplatesActivity;
import com.torrafen.quiz.views.fragments.QuizDashboardFragment;
import com.torrafen.repos.FormRepository;
import com.torrafen.repos.UserRepository;
import com.torrafen.views.apis.FormAPIService;
import com.torrafen.views.dialogs.BoxLoadingDialog;
import com.torrafen.views.dialogs.FormTypeSelectionDialog;
import com.torrafen.views.dialogs.PictureCardStyleDialog;
import com.torrafen.views.fragments.DraftDashboardFragment;
import com.torrafen.views.fragments.FormDashboardFragment;
import com.torrafen.views.fragments.LaunchScreenMoreOptionFragment;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LaunchActivity extends AppCompatActivity {
    /**
     * Preference key for the last selected bottom navigation item id; only the form and quiz tabs
     * write it, so only those two can be restored.
     */
    private static final String SAVED_DASHBOARD_MENU_KEY = "SAVED_DASHBOARD_MENU_KEY";
    // check for logo changes
    public static boolean IS_LOGO_CHANGED = false;
    // key used to store usage count in shared preferences
    private final String SURVEY_HEART_USAGE_COUNT = "SH_USAGE_COUNT";
    // Bottom Navigation View
    private BottomNavigationView bottomNavigationView;
    // Dashboard fragments
    private final FormDashboardFragment formDashboardFragment = new FormDashboardFragment();
    private final QuizDashboardFragment quizDashboardFragment = new QuizDashboardFragment();
    private final DraftDashboardFragment draftDashboardFragment = new DraftDashboardFragment();
    private final LaunchScreenMoreOptionFragment moreFeatureFragment = new LaunchScreenMoreOptionFragment();
    // fragment manager
    private final FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * Starts as the form dashboard because initializeFragments leaves only that fragment unhidden;
     * setActiveFragment hides whatever this points to, so it has to match the visible fragment at
     * all times.
     */
    private Fragment activeFragment = formDashboardFragment;
    private FormAPIService formAPIService;
    private QuizAPIService quizAPIService;
    /**
     * Shared by both template launches in showFormTypeChooser, so onActivityResult cannot tell a
     * form pick from a quiz pick by request code alone.
     */
    private final int ADD_BUTTON_ACTIVITY_REQUEST_CODE = 4012;

    /**
     * Read and reset by refreshFormDashboard; when true the offline form list is redisplayed and
     * the form tab selected.
     */
    public static boolean isFormListUpdated;
    /**
     * Read and reset by refreshQuizDashboard, which reloads the cached quiz list and selects the
     * quiz tab.
     */
    public static boolean isQuizListUpdated;
    /**
     * Read and reset by refreshDraftDashboard, which updates the draft list and selects the draft
     * tab.
     */
    public static boolean isDraftListUpdated;

    /**
     * Kept so showUserBlockedMessage can close an open unapproved-form alert before showing the
     * blocked dialog.
     */
    private Dialog invalidFormDialog;
    /**
     * Its dismiss listener finishes the activity, so closing it by any button also closes the home
     * screen.
     */
    public Dialog accountBlockedDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemePrimary);
        setContentView(R.layout.layout_launch_new);

        // Both services are built before the onboarding check, so they exist even on the path
        // where the activity finishes at once.
        formAPIService = new FormAPIService(this);
        quizAPIService = new QuizAPIService(this);

        // start OnBoard Activity for the First Time
        boolean isOnBoardFinished = PreferenceStorage.getPreferenceBoolean(this, "ON_BOARD_KEY", false);

        // The flag defaults to false, so a fresh install with no stored value goes to onboarding.
        if (!isOnBoardFinished) {
            startOnBoardActivity();
        } else {
            initializeActivity();
        }
    }

    // Onboard page for the first time show screen
    private void startOnBoardActivity() {
        // finish() only marks the activity to close, so startActivity still runs; the launch
        // screen is not left on the back stack beneath onboarding.
        finish();
        Intent onBoardIntent = new Intent(LaunchActivity.this, OnBoardActivity.class);
        startActivity(onBoardIntent);
    }

    // Initialize Activity Specific Data
    private void initializeActivity() {
        // check if user is already blocked for forms or quizzes
        if (PreferenceStorage.getPreferenceBoolean(this, "BLOCK_USER_PREFERENCE_KEY", false) || PreferenceStorage.getPreferenceBoolean(this, "QUIZZORY_BLOCK_USER_PREFERENCE_KEY", false)) {
            // Setup below still runs after this dialog is shown; the dialog's dismiss listener is
            // what closes the activity.
            showUserBlockedMessage();
        }
        // firebase config initialization
        Helper.initializeFireBaseRemoteConfig();
        // Stored URLs are applied at once; the fetched ones are only saved for a later launch.
        checkFirebaseConfigHomeURLChange();

        String userAccountEmail = UserRepository.getUserAccountEmail(this);

        initializeUIViews();

        registerFCM();

        // check user email account address available
        if (userAccountEmail.length() > 0 && UserRepository.getQuizUserAPIToken(this).length() > 0 && UserRepository.getFormUserAPIToken(this).length() > 0) {
            // Signed in means email and both API tokens are non-empty; for example an email with
            // an empty quiz token still falls to the account picker branch.
            addEntryCount();
            checkFirebaseConfigToShowReview();
            inAppUpdateTrigger();
        } else {
            showDialogToChooseAccount();
        }

        handleCallFromNotification();

        // Selecting the item fires the navigation listener, which shows the matching fragment and,
        // for form or quiz, saves the id again; with nothing saved the form dashboard is chosen.
        bottomNavigationView.setSelectedItemId(getLastBottomNavigationLocation());
    }

    // Initialize UI Views Specific to Activity and also contains click listeners
    private void initializeUIViews() {
        // Initialize bottom navigation
        initializeBottomNavigation();

        initializeFragments();

        // button actions and logic
        findViewById(R.id.button_form_type_chooser).setOnClickListener(v -> showFormTypeChooser());
    }

    public void showFormTypeChooser() {
        // Each choice logs its own event and opens its template screen for a result under
        // ADD_BUTTON_ACTIVITY_REQUEST_CODE.
        FormTypeSelectionListener formTypeSelectionListener = new FormTypeSelectionListener() {
            @Override
            public void onGeneralFormSelected() {
                Helper.sendFirebaseEvent(LaunchActivity.this, "sh_home_add_fab");
                Intent intent = new Intent(LaunchActivity.this, TemplatesActivity.class);
                startActivityForResult(intent, ADD_BUTTON_ACTIVITY_REQUEST_CODE);
            }

            @Override
            public void onQuizSelected() {
                Helper.sendFirebaseEvent(LaunchActivity.this, "quiz_home_add_fab");
                Intent intent = new Intent(LaunchActivity.this, QuizTemplatesActivity.class);
                // The quiz path marks the template screen with FORM_TYPE "QUIZ"; the general form
                // path passes no extra.
                intent.putExtra("FORM_TYPE", "QUIZ");
                startActivityForResult(intent, ADD_BUTTON_ACTIVITY_REQUEST_CODE);
            }
        };
        FormTypeSelectionDialog formTypeSelectionDialog = new FormTypeSelectionDialog(this, formTypeSelectionListener);
        formTypeSelectionDialog.show();
    }

    // show user block message
    public void showUserBlockedMessage() {
        // Closing the unapproved-form alert first keeps only the blocked dialog on screen.
        if (invalidFormDialog != null && invalidFormDialog.isShowing()) {
            invalidFormDialog.dismiss();
        }
        // initializing dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialogTheme);
        // setting values
        builder.setIcon(R.drawable.ic_warning_white_vector);
        builder.setTitle(getString(R.string.account_blocked));
        builder.setMessage(getString(R.string.account_blocked_alert));
        // set positive button click listener
        builder.setPositiveButton(getString(R.string.provide_explanation), (dialog, which) -> {
            dialog.dismiss();
            // open web page
            InvalidateFormHelper unApprovedFormHelper = new InvalidateFormHelper();
            // The appeal link comes from InvalidateFormHelper and is opened with an ACTION_VIEW
            // intent.
            Uri uriUrl = Uri.parse(unApprovedFormHelper.getPreparedAccountBlockAppealFormLink(LaunchActivity.this));
            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
            startActivity(launchBrowser);
        });

        // set negative button click listener
        builder.setNegativeButton(getString(R.string.close), (dialog, which) -> dialog.dismiss());

        // creating dialog
        accountBlockedDialog = builder.create();

        if (accountBlockedDialog != null) {
            // Any dismissal, including after the explanation button opens the browser, finishes
            // the activity, so a blocked user cannot stay on the home screen.
            accountBlockedDialog.setOnDismissListener(dialog -> finish());

            // Nothing is shown while the activity is closing, and any exception thrown by show()
            // is swallowed.
            if (!isFinishing()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            accountBlockedDialog.show();
                        } catch (Exception ignore) {
                        }
                    }
                });
            }
        }
    }

    private void initializeFragments() {
        // After recreation the fragment manager brings back fragments under tags "1" to "4";
        // removing them keeps only this instance's field fragments in the container, so they are
        // not stacked twice.
        for (String tag : new String[]{"1", "2", "3", "4"}) {
            Fragment restoredFragment = fragmentManager.findFragmentByTag(tag);
            if (restoredFragment != null) {
                fragmentManager.beginTransaction().remove(restoredFragment).commit();
            }
        }
        // Fragments are added with tags "4" down to "1" and all but the form dashboard are hidden,
        // matching the initial value of activeFragment; each add is its own asynchronous commit.
        fragmentManager.beginTransaction().add(R.id.fragment_launch_navigation, moreFeatureFragment, "4").hide(moreFeatureFragment).commit();
        fragmentManager.beginTransaction().add(R.id.fragment_launch_navigation, draftDashboardFragment, "3").hide(draftDashboardFragment).commit();
        fragmentManager.beginTransaction().add(R.id.fragment_launch_navigation, quizDashboardFragment, "2").hide(quizDashboardFragment).commit();
        fragmentManager.beginTransaction().add(R.id.fragment_launch_navigation, formDashboardFragment, "1").commit();
    }

    // initialize bottom navigation bar
    private void initializeBottomNavigation() {
        bottomNavigationView = findViewById(R.id.bottom_navigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        // Returning true marks the tapped item selected; the default branch
                        // returns false and leaves the selection unchanged.
                        switch (item.getItemId()) {
                            case R.id.fragment_form_dashboard:
                                saveLastBottomNavigationLocation(R.id.fragment_form_dashboard);
                                Helper.sendFirebaseEvent(LaunchActivity.this, "nav_form");
                                return setActiveFragment(formDashboardFragment);

                            case R.id.fragment_quiz_dashboard:
                                saveLastBottomNavigationLocation(R.id.fragment_quiz_dashboard);
                                Helper.sendFirebaseEvent(LaunchActivity.this, "nav_quiz");
                                return setActiveFragment(quizDashboardFragment);

                            // Unlike form and quiz, the draft tab is not saved, so a later launch
                            // never restores it.
                            case R.id.fragment_draft_dashboard:
                                Helper.sendFirebaseEvent(LaunchActivity.this, "nav_draft");
                                return setActiveFragment(draftDashboardFragment);

                            case R.id.fragment_more_features:
                                // The flag is cleared before refreshing, so the logo is reloaded
                                // once per change and not on every visit to this tab.
                                if (moreFeatureFragment != null && IS_LOGO_CHANGED) {
                                    IS_LOGO_CHANGED = false;
                                    moreFeatureFragment.refreshAccountLogo();
                                }

                                Helper.sendFirebaseEvent(LaunchActivity.this, "nav_more");
                                return setActiveFragment(moreFeatureFragment);

                            default:
                                return false;
                        }
                    }

                    private boolean setActiveFragment(Fragment fragment) {
                        // Hides the previously active fragment and shows the new one in one
                        // transaction, then records the new one so the next switch hides it.
                        fragmentManager.beginTransaction().hide(activeFragment).show(fragment).commit();
                        activeFragment = fragment;

                        return true;
                    }
                });
    }

    private void saveLastBottomNavigationLocation(int navigationID) {
        PreferenceStorage.setPreferenceInteger(this, SAVED_DASHBOARD_MENU_KEY, navigationID);
    }

    private int getLastBottomNavigationLocation() {
        // Falls back to the form dashboard id when no tab has been saved.
        return PreferenceStorage.getPreferenceInteger(this, SAVED_DASHBOARD_MENU_KEY, R.id.fragment_form_dashboard);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with the chosen language before any resources are loaded, so
        // later getString calls return strings in that locale.
        String language = Helper.getSelectedLanguage(base);
        super.attachBaseContext(Helper.setLocaleLanguage(base, language));
    }

    // add to existing user app counts
    private void addEntryCount() {
        // Incremented once per signed-in creation of this activity, e.g. a stored 5 becomes 6; the
        // prefix increment makes the stored value the new one.
        int entryCount = PreferenceStorage.getPreferenceInteger(this, SURVEY_HEART_USAGE_COUNT, 0);
        PreferenceStorage.setPreferenceInteger(this, SURVEY_HEART_USAGE_COUNT, ++entryCount);
    }

    private void inAppUpdateTrigger() {
        AppUpdateManager appUpdateManager = AppUpdateManagerFactory.create(this);

        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(
                appUpdateInfo -> {
                    // An update flow starts only when an update is available and the immediate
                    // type is allowed; a SendIntentException is printed and the screen carries on.
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        try {
                            appUpdateManager.startUpdateFlowForResult(
                                    appUpdateInfo,
                                    AppUpdateType.IMMEDIATE,
                                    this,
                                    4011);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    // check for firebase config value and show Snack Bar notification for review
    private void checkFirebaseConfigToShowReview() {
        Helper.firebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(@NonNull Task<Boolean> task) {
                        // The review snackbar needs a successful fetch, the config flag on, a
                        // usage count strictly above the config threshold and no earlier rate
                        // click; with a threshold of 10, a count of 11 shows it and 10 does not.
                        if (task.isSuccessful()) {
                            int torraFenUsageCount = PreferenceStorage.getPreferenceInteger(LaunchActivity.this, SURVEY_HEART_USAGE_COUNT, 0);
                            boolean isRateClicked = PreferenceStorage.getPreferenceBoolean(LaunchActivity.this, "SH_RATE_CLICKED", false);

                            if (Helper.firebaseRemoteConfig.getBoolean("sh_show_app_review_alert") &&
                                    torraFenUsageCount > Helper.firebaseRemoteConfig.getLong("sh_app_usage_count") && !isRateClicked && formDashboardFragment != null) {
                                formDashboardFragment.showCustomSnackBar(getString(R.string.review_message), getString(R.string.review_button));
                            }
                        }
                    }
                });
    }

    public void gotoGooglePlayMarket() {
        // Tries the market scheme first; if no app handles it, the catch opens the store web page
        // for the same package.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        // FLAG_ACTIVITY_NEW_DOCUMENT exists only from API 21, so older devices get the other two
        // flags alone.
        if (Build.VERSION.SDK_INT >= 21) {
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        } else {
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        }

        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    // show account info dialog
    public void showAccountDialog() {
        // The stored account email is shown as the dialog message.
        String preparedAccountText = UserRepository.getUserAccountEmail(this);

        BoxLoadingDialog loadingDialog = new BoxLoadingDialog(this);

        PictureStyleModel pictureStyleModel = new PictureStyleModel();
        pictureStyleModel.title = getString(R.string.account);
        pictureStyleModel.message = preparedAccountText;
        pictureStyleModel.positiveButtonText = getString(R.string.sign_out);
        pictureStyleModel.negativeButtonText = getString(R.string.cancel);
        pictureStyleModel.imageId = R.drawable.ic_account_logo_white;
        PictureCardStyleDialog pictureCardStyleDialog = new PictureCardStyleDialog(this, pictureStyleModel);

        // Assigned onto the same model passed to the dialog above, before show() is called.
        pictureStyleModel.pictureCardClickListener = new IPictureCardClickListener() {
            @Override
            public void triggerPositiveButtonAction() {
                // sign out: clear local account data
                clearLocalUserAccountData();
                // Local data is already cleared here; after a two second delay both dialogs close
                // and the picker opens, and cancelling it with no stored email finishes the
                // activity through onActivityResult.
                loadingDialog.setLoadingMessage(getString(R.string.signing_out));
                loadingDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pictureCardStyleDialog.dismiss();
                        loadingDialog.dismiss();
                        showDialogToChooseAccount();
                    }
                }, 2000);
                Helper.sendFirebaseEvent(LaunchActivity.this, "Clicked_signout");
                // kill all notifications
                killAllNotifications();
            }

            @Override
            public void triggerNegativeButtonAction() {
                pictureCardStyleDialog.dismiss();
                Helper.sendFirebaseEvent(LaunchActivity.this, "cancelled_signout");
            }
        };

        pictureCardStyleDialog.show();
    }

    /**
     * Empties the cached form and quiz lists along with the account data, so the next account does
     * not see the previous account's offline lists.
     */
    private void clearLocalUserAccountData() {
        UserRepository.clearUserAccountData(this);
        FormRepository.saveFormsListOffline(this, new JSONArray());
        QuizRepository.saveQuizListOffline(this, new JSONArray());
    }

    public void showDialogToChooseAccount() {
        // Limits the picker to accounts of type "com.google".
        String[] accountTypes = new String[]{"com.google"};
        Intent intent = AccountPicker.newChooseAccountIntent(new AccountPicker.AccountChooserOptions.Builder()
                .setAllowableAccountsTypes(Arrays.asList(accountTypes))
                .build());

        try {
            // Request code 1000 is matched in onActivityResult; if no activity can handle the
            // intent, nothing happens and the user stays signed out.
            startActivityForResult(intent, 1000);
        } catch (ActivityNotFoundException ignored) {

        }
    }

    /**
     * NotificationManager.cancelAll removes every notification this app has posted; used on sign
     * out.
     */
    private void killAllNotifications() {
        Context context = getApplicationContext();
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(ns);

        if (notificationManager != null) {
            notificationManager.cancelAll();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result from the account picker started in showDialogToChooseAccount.
        if (requestCode == 1000) {
            if (data != null) {
                // KEY_ACCOUNT_NAME carries the chosen account's name, which is stored as the user
                // email.
                String accountAddress = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);

                if (accountAddress != null && accountAddress.length() > 0) {
                    // Saved before registerToServer, which reads the email back from
                    // UserRepository.
                    UserRepository.setUserAccountEmail(this, accountAddress);

                    registerFCM();

                    registerToServer();
                } else {
                    // A result without an account name finishes the activity only when no email is
                    // stored, so an earlier account stays usable.
                    if (UserRepository.getUserAccountEmail(this).length() == 0) {
                        finish();
                    }
                }
            } else {
                // With no result data the activity closes unless email and both tokens are all
                // present.
                if (UserRepository.getUserAccountEmail(this).length() == 0 || UserRepository.getQuizUserAPIToken(this).length() == 0 || UserRepository.getFormUserAPIToken(this).length() == 0) {
                    finish();
                }
            }
        } else if (requestCode == ADD_BUTTON_ACTIVITY_REQUEST_CODE) {
            // Runs on every return from the template screens, with or without data; each refresh
            // only acts when its flag is set.
            refreshDashboard();
            if (data != null && data.getStringExtra("INTENT_FORM_DATA") != null) {
                // Only results flagged as coming from the builder reload a list and always show
                // the unapproved alert for the returned form.
                if (data.getBooleanExtra("INTENT_CALLED_FROM_BUILDER", false)) {
                    try {
                        JSONObject formObject = new JSONObject(data.getStringExtra("INTENT_FORM_DATA"));

                        // A missing is_quiz key is treated as a form, so the form list is fetched
                        // from the server.
                        if (formObject.has("is_quiz") && formObject.getBoolean("is_quiz")) {
                            quizDashboardFragment.quizDashboardViewModel.refreshQuizList();
                        } else {
                            formDashboardFragment.fetchFormListFromServer();
                        }
                        showInvalidFormAlert(formObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Each refresh selects its own tab, so when several flags are set the last one run wins; with
     * quiz and draft set, the quiz tab ends selected, and the form tab wins whenever its flag is
     * set.
     */
    private void refreshDashboard() {
        refreshDraftDashboard();
        refreshQuizDashboard();
        refreshFormDashboard();
    }

    public void refreshFormDashboard() {
        if (isFormListUpdated) {
            isFormListUpdated = false;
            formDashboardFragment.displayOfflineForms();
            bottomNavigationView.setSelectedItemId(R.id.fragment_form_dashboard);
        }
    }

    public void refreshQuizDashboard() {
        if (isQuizListUpdated) {
            isQuizListUpdated = false;
            // Uses the offline cached quiz list rather than fetching from the server.
            quizDashboardFragment.quizDashboardViewModel.setQuizList(QuizRepository.getQuizListOffline(this));
            bottomNavigationView.setSelectedItemId(R.id.fragment_quiz_dashboard);
        }
    }

    public void refreshDraftDashboard() {
        if (isDraftListUpdated) {
            isDraftListUpdated = false;
            draftDashboardFragment.updateDraftList();
            bottomNavigationView.setSelectedItemId(R.id.fragment_draft_dashboard);
        }
    }

    /**
     * Called only after both user data uploads succeed, so every fragment picks up the new account
     * together.
     */
    private void triggerAccountChangeInFragments() {
        formDashboardFragment.refreshAccount();
        quizDashboardFragment.refreshAccount();
        draftDashboardFragment.updateAccountInfo();
        moreFeatureFragment.updateAccountInfo();
    }

    // Register to Firebase FCM Service
    private void registerFCM() {
        // Skipped while the activity is closing, so the service is not started from a screen on
        // its way out.
        if (isFinishing()) {
            return;
        }

        Intent fcmIntent = new Intent(this, FCMPushService.class);
        startService(fcmIntent);
    }

    // uploading account from the device
    private void registerToServer() {
        // Shown at once and dismissed on every path below, including the offline branch.
        BoxLoadingDialog loadingDialog = new BoxLoadingDialog(this);
        loadingDialog.show();

        String userAccountEmail = UserRepository.getUserAccountEmail(this);
        String userAccountFCM = UserRepository.getFCMToken(this);

        // With no email or no network the dialog is closed without an upload and without any
        // message.
        if (userAccountEmail.length() > 0 && Helper.isDeviceOnline(this)) {
            // preparing user data to send to the server and updating recent fcm id
            UserRepository userRepository = new UserRepository();
            JSONObject userInfoObject = userRepository.prepareUserInfoData(this, userAccountFCM);

            //uploading user data to server
            formAPIService.uploadUserData(userInfoObject, new IFormAPIListener() {
                @Override
                public void onSuccess(JSONObject successObject) {
                    quizAPIService.uploadUserData(userInfoObject, new IQuizAPIListener() {
                        @Override
                        public void onSuccess(JSONObject successObject) {
                            // The quiz callbacks do nothing once the activity is finishing and
                            // post their UI work to the main thread.
                            if (!isFinishing()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.dismiss();
                                        triggerAccountChangeInFragments();
                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailure(Integer responseCode) {
                            if (!isFinishing()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.dismiss();
                                        Toast.makeText(LaunchActivity.this, "Oops! there is a problem while signing in", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Integer responseCode) {
                    // show error toast message invalid request send
                    loadingDialog.dismiss();
                    Toast.makeText(LaunchActivity.this, "Oops! there is a problem while signing in ", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    loadingDialog.dismiss();
                    Toast.makeText(LaunchActivity.this, "Oops! there is a problem while signing in ", Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // These static listeners live on the fragment classes and outlive this instance, so they
        // are set to null when it is destroyed.
        super.onDestroy();
        // reset form response listener
        FormDashboardFragment.responseReceiveListener = null;
        // quiz
        QuizDashboardFragment.responseReceiveListener = null;
    }

    // select the quiz dashboard when opened from a quiz response notification
    private void handleCallFromNotification() {
        // Only a push notification intent with FORM_TYPE "QUIZ" switches to the quiz tab; any
        // other type leaves the selection as is.
        String formType = getIntent().getStringExtra("FORM_TYPE");
        boolean isPushNotification = getIntent().getBooleanExtra("INTENT_RESPONSE_PUSH", false);

        if (isPushNotification && formType != null) {
            if (formType.equals("QUIZ")) {
                bottomNavigationView.setSelectedItemId(R.id.fragment_quiz_dashboard);
            }
        }
    }

    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // Without a focused view a new View is created so getWindowToken can still be called on an
        // object.
        if (view == null) {
            view = new View(LaunchActivity.this);
        }

        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showInvalidFormAlert(JSONObject formObject) {
        // The model parsed from the same JSON supplies the quiz flag, the welcome screen title and
        // the appeal link data.
        TorraFenFormModel formLookupModel = new TorraFenFormModel(formObject);

        // initializing dialog
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);

        String title, message, invalidateAppealFormURL;

        // Quiz and form each get their own title, message and appeal URL constant.
        if (formLookupModel.isQuiz) {
            title = getString(R.string.unapproved_quiz);
            message = getString(R.string.unapproved_quiz_alert);
            invalidateAppealFormURL = AppConstants.UNAPPROVED_QUIZ_APPLICATION_URL;
        } else {
            title = getString(R.string.unapproved_form);
            message = getString(R.string.unapproved_form_alert);
            invalidateAppealFormURL = AppConstants.UNAPPROVED_FORM_APPLICATION_URL;
        }

        // setting values
        message = "\"" + formLookupModel.welcomeScreen.title + "\"\n\n" + message;

        // The message is prefixed with the quoted welcome screen title; a title of Survey A gives
        // "Survey A" in quotes, a blank line, then the alert text.
        builder.setTitle(title);
        builder.setMessage(message);

        // set positive button click listener
        builder.setPositiveButton(R.string.provide_explanation, (dialog, which) -> {
            dialog.dismiss();
            // open web page
            InvalidateFormHelper unApprovedFormHelper = new InvalidateFormHelper();
            // The appeal link is built from the chosen URL and the form model, then opened in the
            // browser.
            Uri uriUrl = Uri.parse(unApprovedFormHelper.getPreparedUnapprovedFormLink(LaunchActivity.this, invalidateAppealFormURL, formLookupModel));
            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
            startActivity(launchBrowser);
        });

        // set negative button click listener
        builder.setNegativeButton(R.string.close, (dialog, which) -> dialog.dismiss());
        // creating dialog
        invalidFormDialog = builder.create();
        // Stored in invalidFormDialog so a later blocked-account message can close it.
        invalidFormDialog.show();
        Helper.sendFirebaseEvent(this, "invalid_form_alert");
    }

    @Override
    public void onBackPressed() {
        // Back is passed to the default handling unless the form or quiz tab is in long-press
        // selection mode, where it only clears the selection.
        boolean isSuperBackPressConsumable = true;

        switch (bottomNavigationView.getSelectedItemId()) {
            case R.id.fragment_form_dashboard:
                if (formDashboardFragment.isFormListLongPressEnabled) {
                    isSuperBackPressConsumable = false;
                    formDashboardFragment.resetLongPressSelectionUI();
                }
                break;

            case R.id.fragment_quiz_dashboard:
                if (quizDashboardFragment.isQuizListLongPressEnabled) {
                    isSuperBackPressConsumable = false;
                    quizDashboardFragment.resetLongPressSelectionUI();
                }
                break;
        }

        if (isSuperBackPressConsumable) {
            super.onBackPressed();
        }
    }

    // apply saved home urls and store the latest home urls from firebase config
    private void checkFirebaseConfigHomeURLChange() {
        // get preferences
        String torraFenHomeURLPreference = PreferenceStorage.getPreferenceString(LaunchActivity.this, "FORM_HOME_URL", "");
        String quizHomeURLPreference = PreferenceStorage.getPreferenceString(LaunchActivity.this, "QUIZ_HOME_URL", "");

        // A non-empty stored URL overrides the constant for this run; an empty one keeps the value
        // already in AppConstants.
        if (torraFenHomeURLPreference.length() > 0)
            AppConstants.SURVEY_HEART_URL = torraFenHomeURLPreference;

        if (quizHomeURLPreference.length() > 0)
            AppConstants.QUIZ_BASE_URL = quizHomeURLPreference;

        // Fetched URLs are saved, not applied, so they take effect on the next launch; an empty
        // fetched string is stored and then ignored by the length checks above.
        if (Helper.firebaseRemoteConfig != null) {
            Helper.firebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(@NonNull Task<Boolean> task) {
                            if (task.isSuccessful()) {
                                String torraFenHomeURL = Helper.firebaseRemoteConfig.getString("FORM_HOME_URL");
                                String quizHomeURL = Helper.firebaseRemoteConfig.getString("QUIZ_HOME_URL");

                                PreferenceStorage.setPreferenceString(LaunchActivity.this, "FORM_HOME_URL", torraFenHomeURL);
                                PreferenceStorage.setPreferenceString(LaunchActivity.this, "QUIZ_HOME_URL", quizHomeURL);
                            }
                        }
                    });
        }
    }
}
