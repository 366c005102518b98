/*
 * Runs the main dashboard screen. onCreate builds the view binding and wires the bottom navigation
 * to the nav host, then checks stored block flags. For a stored account with both tokens it starts
 * billing, plan, usage and update checks and routes push-notification extras to detail screens;
 * otherwise it hands off to logoutToLogin. The companion object holds static flags and lists read
 * and written across screens, plus helpers that refresh the visible dashboard fragment and apply a
 * server subscription response to the shared PremiumFeaturesViewModel and to FCM topic
 * subscriptions. Sign-out clears stored keys and tables, then logoutToLogin drops every topic and
 * resets the flags.
 */
package com.torrafen.views.activities

import android.Manifest
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.viewbinding.ViewBindings
import com.android.billingclient.api.BillingClient
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.internal.measurement.l3_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.torrafen.R
import com.torrafen.TorraFenApplication
import com.torrafen.modules.AccountColorModel
import com.torrafen.modules.Form
import com.torrafen.modules.Notifications
import com.torrafen.modules.NotificationsBody
import com.torrafen.modules.PictureStyleModel
import com.torrafen.modules.Quiz
import com.torrafen.modules.SubscriptionBody
import com.torrafen.modules.SubscriptionResponse
import com.torrafen.modules.UserInfoQuiz
import com.torrafen.services.FCMPushService
import com.torrafen.views.fragments.FormDashboardFragmentKotlin
import com.torrafen.views.fragments.MoreOptionDashboardFragmentKotlin
import com.torrafen.views.fragments.QuizFragmentDashboardKotlin
import com.torrafen.views.fragments.SharedDashboardFragment
import billing.BillingConnectionListener
import billing.PremiumFeaturesViewModel
import dialogs.LoadingDialog2
import dialogs.PictureStyleDialog
import dialogs.SocialMediaDialog
import kotlinx.coroutines.launch
import listeners.PictureCardClickListener
import org.json.JSONException
import org.json.JSONObject
import prefs.AccountPrefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import usage.UsageDetailViewModel
import utils.AlertHelper
import utils.AppConstants
import utils.NotificationReceiver
import utils.SharedStore
import utils.ViewExtensions
import viewmodels.BlockedAccountExplanationListener
import viewmodels.CloseDialogClickListener
import viewmodels.CurrentPlanCallback
import viewmodels.LaunchActivityCallback
import viewmodels.LaunchCoroutineExceptionHandler
import viewmodels.NewLaunchActivityViewModel
import viewmodels.NotificationViewModel
import viewmodels.NotificationsReceivedListener
import viewmodels.PurchaseUpdateObserver
import viewmodels.SaveUserInfoCallback

/**
 * Host activity for the form, quiz, shared and more-options dashboards, switched through the
 * bottom navigation; most of its setup happens in onCreate, and the companion helpers expect an
 * instance whose onCreate has completed.
 */
class NewLaunchActivity : AppCompatActivity() {

    /**
     * Obtained from PremiumFeaturesViewModel.getInstance() rather than ViewModelProvider, so it is
     * not scoped to this activity's ViewModelStore; billing setup, handleSubscriptionResponse and
     * sendSubscriptionPurchase all write plan and verification state into it.
     */
    val accountState: PremiumFeaturesViewModel by lazy {
        PremiumFeaturesViewModel.getInstance()
    }

    /**
     * Assigned in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var usageDetailViewModel: UsageDetailViewModel
    /**
     * Registered in onCreate, since registerForActivityResult has to be called before the activity
     * reaches STARTED.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Static state lives for the whole process, outliving any one instance and configuration
     * changes, so stale values are only cleared where the code resets them explicitly.
     */
    companion object {
        // isFormFlowActive, isNotificationFlowActive, isQuizFlowActive and isDataLoaded are reset
        // together to false by handleBackPress and logoutToLogin.
        @JvmField
        var isFormFlowActive: Boolean = false
        // Also cleared in onCreate when the launch intent carries INTENT_NOTIFICATION_PUSH with a
        // form type.
        @JvmField
        var isNotificationFlowActive: Boolean = false
        @JvmField
        var isQuizFlowActive: Boolean = false
        // While false, onCreate asks the view model to refresh the form list; once true, later
        // launches in the same process skip that request.
        @JvmField
        var isDataLoaded: Boolean = false
        // True only between onResume and onPause of the latest instance.
        @JvmField
        var isActivityResumed: Boolean = false
        @JvmField
        var isOwnerFlow: Boolean = false
        @JvmField
        var isSubscriptionChecked: Boolean = false
        // val fixes only the list reference; the contents stay mutable and are shared by every
        // reader in the process.
        @JvmField
        val forms: ArrayList<Form> = ArrayList()
        @JvmField
        val quizzes: ArrayList<Quiz> = ArrayList()

        // Sends the quiz user info asynchronously; the caller's LoadingDialog2 and the activity
        // are handed to SaveUserInfoCallback, which receives the Retrofit result.
        @JvmStatic
        fun submitUserInfo(
            userInfo: UserInfoQuiz, activity: NewLaunchActivity,
            quizDialog: LoadingDialog2
        ) {
            // newLaunchActivityViewModel is lateinit, so this helper needs an activity whose
            // onCreate has already set it.
            val vm = activity.newLaunchActivityViewModel
            // enqueue returns immediately; on Android, Retrofit delivers the callback on the main
            // thread.
            vm.submitUserInfo(userInfo).enqueue(
                SaveUserInfoCallback(activity, quizDialog)
            )
        }

        // Refreshes notifications, then refreshes whichever dashboard fragment is at index 0 of
        // the nav host's child fragments. Each typed cast is tried in turn, and a
        // ClassCastException skips to the next. For example, with the quiz dashboard shown, the
        // form cast fails, the quiz cast succeeds, and resetList then refreshList run on it; the
        // shared and more-options casts then fail and are skipped.
        @JvmStatic
        fun refreshDashboardFragments(activity: NewLaunchActivity) {
            // A NullPointerException from any step ends the whole sequence silently, so later
            // fragment types are not tried.
            try {
                // Runs before the fragment lookup, so notifications are requested even when no
                // dashboard type matches.
                activity.fetchNotifications()
                val fm = activity.supportFragmentManager
                val navHostFragment =
                    fm.findFragmentById(R.id.nav_launch_fragment) as NavHostFragment?
                try {
                    // Only the form dashboard gets forceRefresh, and it is set before the reset
                    // and reload calls.
                    val formFragmentDashboardKotlin: FormDashboardFragmentKotlin =
                        navHostFragment?.childFragmentManager?.fragments
                            ?.get(0) as FormDashboardFragmentKotlin
                    formFragmentDashboardKotlin.forceRefresh = true
                    formFragmentDashboardKotlin.resetList()
                    formFragmentDashboardKotlin.refreshList()
                } catch (ignored: ClassCastException) {
                }
                try {
                    val quizFragmentDashboardKotlin: QuizFragmentDashboardKotlin =
                        navHostFragment?.childFragmentManager?.fragments
                            ?.get(0) as QuizFragmentDashboardKotlin
                    quizFragmentDashboardKotlin.resetList()
                    quizFragmentDashboardKotlin.refreshList()
                } catch (ignored: ClassCastException) {
                }
                try {
                    // The shared dashboard is only reloaded, not reset first.
                    val sharedDashboardKotlin: SharedDashboardFragment =
                        navHostFragment?.childFragmentManager?.fragments
                            ?.get(0) as SharedDashboardFragment
                    sharedDashboardKotlin.refreshList()
                } catch (ignored: ClassCastException) {
                }
                try {
                    // The more-options dashboard refreshes account info instead of a list.
                    val moreDashboardKotlin: MoreOptionDashboardFragmentKotlin =
                        navHostFragment?.childFragmentManager?.fragments
                            ?.get(0) as MoreOptionDashboardFragmentKotlin
                    moreDashboardKotlin.refreshAccountInfo()
                } catch (ignored: ClassCastException) {
                }
            } catch (ignored: NullPointerException) {
            }
        }

        /**
         * Applies the plan returned by the server to the account state and
         * the FCM topic subscriptions; on an error body, retries the
         * verification when the purchase token is still unverified.
         */
        @JvmStatic
        fun handleSubscriptionResponse(
            activity: NewLaunchActivity,
            response: Response<SubscriptionResponse>
        ) {
            // A 2xx reply whose body is null or whose result is not "SUCCESS" changes nothing
            // here, including the cancelled flag.
            if (response.isSuccessful) {
                val subscriptionResponse: SubscriptionResponse? = response.body()
                // Kotlin's String?.equals returns false when the left side is null and the right
                // is not, so a missing body or result falls through.
                if (subscriptionResponse?.result.equals("SUCCESS", ignoreCase = true)) {
                    // An expired subscription wins over the plan name: the plan drops to free, but
                    // no topics change and no detail refresh is requested.
                    if (subscriptionResponse?.userSubscriptionData?.isExpired == true) {
                        val accountState = activity.accountState
                        accountState.currentPlan = "com.torrafen.free"
                        accountState.currentPlanLiveData.h("com.torrafen.free")
                    } else {
                        // Maps the server plan name to a product id and keeps only one tier topic
                        // subscribed. For example, "gold-monthly" becomes "com.torrafen.gold":
                        // it joins GOLD_SUBSCRIBED_USER_TOPIC and leaves the silver, bronze and
                        // free topics plus FREE_LIMIT_BUYER_TOPIC and PAYMENT_NOT_DONE_TOPIC. Case
                        // is ignored, and a null plan matches none of the names.
                        val plan = subscriptionResponse?.userSubscriptionData?.subscriptionPlan
                        if (plan.equals("free-user", ignoreCase = true)) {
                            val accountState = activity.accountState
                            accountState.currentPlan = "com.torrafen.free"
                            accountState.currentPlanLiveData.h("com.torrafen.free")
                            FirebaseMessaging.getInstance().subscribeToTopic("FREE_USER_TOPIC")
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("GOLD_SUBSCRIBED_USER_TOPIC")
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("SILVER_SUBSCRIBED_USER_TOPIC")
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("BRONZE_SUBSCRIBED_USER_TOPIC")
                        } else if (plan.equals("gold-monthly", ignoreCase = true)) {
                            val accountState = activity.accountState
                            accountState.currentPlan = "com.torrafen.gold"
                            accountState.currentPlanLiveData.h("com.torrafen.gold")
                            FirebaseMessaging.getInstance().subscribeToTopic("GOLD_SUBSCRIBED_USER_TOPIC")
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("FREE_LIMIT_BUYER_TOPIC")
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("PAYMENT_NOT_DONE_TOPIC")
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("SILVER_SUBSCRIBED_USER_TOPIC")
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("BRONZE_SUBSCRIBED_USER_TOPIC")
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("FREE_USER_TOPIC")
                        } else if (plan.equals("silver-monthly", ignoreCase = true)) {
                            val accountState = activity.accountState
                            accountState.currentPlan = "com.torrafen.silver"
                            accountState.currentPlanLiveData.h("com.torrafen.silver")
                            FirebaseMessaging.getInstance().subscribeToTopic("SILVER_SUBSCRIBED_USER_TOPIC")
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("FREE_LIMIT_BUYER_TOPIC")
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("PAYMENT_NOT_DONE_TOPIC")
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("GOLD_SUBSCRIBED_USER_TOPIC")
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("BRONZE_SUBSCRIBED_USER_TOPIC")
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("FREE_USER_TOPIC")
                        } else if (plan.equals("bronze-monthly", ignoreCase = true)) {
                            val accountState = activity.accountState
                            accountState.currentPlan = "com.torrafen.bronze"
                            accountState.currentPlanLiveData.h("com.torrafen.bronze")
                            FirebaseMessaging.getInstance().subscribeToTopic("BRONZE_SUBSCRIBED_USER_TOPIC")
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("FREE_LIMIT_BUYER_TOPIC")
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("PAYMENT_NOT_DONE_TOPIC")
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("GOLD_SUBSCRIBED_USER_TOPIC")
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("SILVER_SUBSCRIBED_USER_TOPIC")
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("FREE_USER_TOPIC")
                        } else {
                            // A plan that matches none of the four names, including null, is
                            // handled exactly like free-user.
                            val accountState = activity.accountState
                            accountState.currentPlan = "com.torrafen.free"
                            accountState.currentPlanLiveData.h("com.torrafen.free")
                            FirebaseMessaging.getInstance().subscribeToTopic("FREE_USER_TOPIC")
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("GOLD_SUBSCRIBED_USER_TOPIC")
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("SILVER_SUBSCRIBED_USER_TOPIC")
                            FirebaseMessaging.getInstance().unsubscribeFromTopic("BRONZE_SUBSCRIBED_USER_TOPIC")
                        }
                        // The refresh runs for every plan except "free-user", including unmatched
                        // plans that were just mapped to free; for example, a null plan makes
                        // equals false, the negation true, and the request is sent.
                        if (!subscriptionResponse?.userSubscriptionData?.subscriptionPlan
                                .equals("free-user", ignoreCase = true)
                        ) {
                            val viewModel = activity.newLaunchActivityViewModel
                            // If the stored token is missing, the header is "Bearer " followed by
                            // an empty string.
                            val auth = "Bearer " + (activity.getSharedPreferences(
                                "torraFenKey",
                                MODE_PRIVATE
                            )?.getString("FORM_CURRENT_ACCOUNT_API_TOKEN", "") ?: "null")
                            viewModel.refreshSubscriptionDetails(auth)
                        }
                    }
                    // Runs for expired and non-expired subscriptions alike; a missing isCancelled
                    // value is stored as false.
                    val cancelled = subscriptionResponse?.userSubscriptionData?.isCancelled
                    if (cancelled != null) {
                        // The !! here cannot throw, because the same property was checked for null
                        // on the line above.
                        activity.accountState.isSubscriptionCancelled =
                            subscriptionResponse.userSubscriptionData?.isCancelled!!
                    } else {
                        activity.accountState.isSubscriptionCancelled = false
                    }
                }
            } else {
                // Any non-2xx reply downgrades the local plan to free before the error body is
                // read, so even a reply that triggers a retry below leaves the account on free
                // until that retry succeeds.
                val accountState = activity.accountState
                accountState.currentPlan = "com.torrafen.free"
                accountState.currentPlanLiveData.h("com.torrafen.free")
                try {
                    // errorBody().string() consumes the body stream, so it can be read only once;
                    // a null body, malformed JSON or a read error ends in the catch below and
                    // keeps only the downgrade.
                    val errorResponse: SubscriptionResponse? = Gson().fromJson(
                        response.errorBody()?.string(),
                        SubscriptionResponse::class.java
                    )
                    // Three outcomes: "Could Not Verify Purchase Token" shows a long toast,
                    // "Unverified Purchase Token" or "ACKNOWLEDGEMENT_STATE_PENDING" retries the
                    // verification, and any other result stops after the downgrade. Matching
                    // ignores case.
                    if (errorResponse?.result.equals("Could Not Verify Purchase Token", ignoreCase = true)) {
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.payment_done_but_server_error),
                            Toast.LENGTH_LONG
                        ).show()
                    } else if (errorResponse?.result.equals("Unverified Purchase Token", ignoreCase = true)
                        || errorResponse?.result.equals("ACKNOWLEDGEMENT_STATE_PENDING", ignoreCase = true)
                    ) {
                        // The retry uses the subscription id and purchase token echoed back in the
                        // error body; the retry's own reply comes back through this same method.
                        val subscriptionId = errorResponse?.subscriptionId
                        val purchaseToken = errorResponse?.purchaseToken
                        // A retry needs both values non-null and non-empty; if either is missing,
                        // nothing is sent.
                        if (!subscriptionId.isNullOrEmpty() && !purchaseToken.isNullOrEmpty()) {
                            activity.sendSubscriptionPurchase(subscriptionId, purchaseToken)
                        }
                    }
                } catch (ignored: Exception) {
                }
            }
        }
    }

    /**
     * Set in onCreate once the layout is bound; getBottomNavigation, onResume and handleBackPress
     * read it.
     */
    lateinit var bottomNavigationView: BottomNavigationView
    /**
     * Built in onCreate only after both required child views are found in the inflated layout.
     */
    lateinit var binding: l3_2
    lateinit var notificationViewModel: NotificationViewModel
    /**
     * Holds the dialog from showUnapprovedDialog, so showAccountBlockedDialog can dismiss it when
     * it is showing.
     */
    var alertDialog: AlertDialog? = null
    /**
     * Its dismiss listener finishes the activity, so closing it in any way leaves this screen.
     */
    var accountBlockedDialog: androidx.appcompat.app.AlertDialog? = null
    lateinit var newLaunchActivityViewModel: NewLaunchActivityViewModel
    lateinit var navController: NavController
    /**
     * Created at the end of a successful onCreate; onStart registers it and onStop unregisters it,
     * each only when it is non-null.
     */
    var broadcastReceiver: NotificationReceiver? = null

    /**
     * Wraps the base context in the stored language before any resource lookup, so every getString
     * in this activity returns text for that locale.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            SharedStore.setLocale(newBase, SharedStore.getSelectedLanguage(newBase))
        )
    }

    /**
     * Wipes the local session and the per-user Room tables.
     */
    fun clearSession() {
        // commit() writes synchronously, so the blanked values are on disk before the table clears
        // start.
        getSharedPreferences(
            "torraFenKey",
            MODE_PRIVATE
        ).edit().putString("SURVEY_HEART_CURRENT_ACCOUNT_KEY", "").commit()
        getSharedPreferences(
            "torraFenKey",
            MODE_PRIVATE
        ).edit().putString("QUIZZORY_CURRENT_ACCOUNT_API_TOKEN", "").commit()
        // Owner and non-owner tables for both forms and quizzes are cleared, then both
        // notification tables.
        newLaunchActivityViewModel.clearFormTable()
        newLaunchActivityViewModel.clearQuestionTable()
        newLaunchActivityViewModel.clearQuizTable()
        newLaunchActivityViewModel.clearQuizQuestionTable()
        newLaunchActivityViewModel.clearOwnerQuizTable()
        newLaunchActivityViewModel.clearOwnerFormTable()
        notificationViewModel.clearNotificationTable()
        notificationViewModel.clearLowPriorityNotificationTable()
    }

    /**
     * Two-step back behaviour: from any tab other than the form dashboard it first switches to
     * that tab; from the form dashboard it finishes. For example, on the quiz tab, the first back
     * shows forms and the second one closes the screen.
     */
    fun handleBackPress() {
        if (getBottomNavigation().selectedItemId != R.id.fragment_form_dashboard) {
            getBottomNavigation().setSelectedItemId(R.id.fragment_form_dashboard)
        } else {
            finish()
            // finish() only schedules the close, so these resets still run in this call.
            isFormFlowActive = false
            isNotificationFlowActive = false
            isQuizFlowActive = false
            isDataLoaded = false
        }
    }

    fun getBottomNavigation(): BottomNavigationView = bottomNavigationView

    /**
     * Binds the layout by hand, then sets up view models, permissions, navigation and account
     * checks, and routes launch-intent extras. It returns early on success; if a required view is
     * missing it falls through to the throw at the end.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate but before inflation, so the inflated views use this theme.
        setTheme(R.style.AppThemePrimary)
        // Inflated without a parent; the root view becomes the content view once both required
        // children are found.
        val rootView = layoutInflater.inflate(R.layout.activity_new_launch, null, false)
        // Tracks which required id is being looked up, so the exception at the end names the first
        // view that was missing.
        var missingViewId = R.id.bottom_navigation
        val bottomNavigation: BottomNavigationView? =
            ViewBindings.findChildViewById(rootView, R.id.bottom_navigation)
        if (bottomNavigation != null) {
            missingViewId = R.id.button_form_type_chooser
            val buttonFormTypeChooser: FloatingActionButton? =
                ViewBindings.findChildViewById(rootView, R.id.button_form_type_chooser)
            if (buttonFormTypeChooser != null) {
                // The layout root must be a CoordinatorLayout; any other root type throws
                // ClassCastException here.
                val coordinatorLayout: CoordinatorLayout =
                    rootView as CoordinatorLayout
                binding = l3_2(
                    coordinatorLayout,
                    bottomNavigation, buttonFormTypeChooser, coordinatorLayout
                )
                // setContentView must precede findNavController below, which searches the content
                // view for the nav host.
                setContentView(coordinatorLayout)

                // Each creation resets both sort selections to the localized "modified date"
                // label, so sort choices do not persist across launches or recreations.
                val dateTag = getString(R.string.modified_date)
                getSharedPreferences("torraFenKey", MODE_PRIVATE).edit()
                    .putString(
                        "FORM_SORT_SELECTION_KEY", dateTag
                    ).commit()
                getSharedPreferences("torraFenKey", MODE_PRIVATE).edit()
                    .putString(
                        "QUIZ_SORT_SELECTION_KEY", dateTag
                    ).commit()

                // ViewModelProvider keeps these instances in this activity's store, so they
                // survive configuration changes.
                newLaunchActivityViewModel = ViewModelProvider(
                    this,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(application)
                ).get(NewLaunchActivityViewModel::class.java)
                notificationViewModel = ViewModelProvider(
                    this,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(application)
                ).get(NotificationViewModel::class.java)
                usageDetailViewModel = ViewModelProvider(
                    this,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(application)
                ).get(UsageDetailViewModel::class.java)

                // From API 33, posting notifications needs a runtime grant; the request, with
                // request code 1, is made only when the permission is not already granted.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.POST_NOTIFICATIONS
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            1
                        )
                    }
                }
                // Both registrations happen in onCreate, before the activity is started, as the
                // Activity Result API requires.
                activityResultLauncher = registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult()
                ) { result ->
                }
                // LaunchActivityCallback receives this activity; the same class is also used below
                // as an observer of the app LiveData.
                registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult(),
                    LaunchActivityCallback(this)
                )

                // Either block flag shows the blocked-account dialog; setup continues afterwards,
                // and dismissing that dialog finishes the activity.
                val prefs = getSharedPreferences("torraFenKey", MODE_PRIVATE)
                val isBlocked = prefs?.getBoolean("BLOCK_USER_PREFERENCE_KEY", false) ?: false
                if (isBlocked) {
                    showAccountBlockedDialog()
                } else {
                    // The second flag is checked only when the first is false, so this step shows
                    // the dialog at most once.
                    val isQuizzoryBlocked = getSharedPreferences("torraFenKey", MODE_PRIVATE)
                        ?.getBoolean("QUIZZORY_BLOCK_USER_PREFERENCE_KEY", false) ?: false
                    if (isQuizzoryBlocked) {
                        showAccountBlockedDialog()
                    }
                }

                // Defaults are set first, then non-empty stored URLs override them; for example,
                // an absent FORM_HOME_URL reads as "" and the default stays.
                SharedStore.initDefaults()
                val formHomeUrl = (getSharedPreferences("torraFenKey", MODE_PRIVATE)
                    ?.getString("FORM_HOME_URL", "") ?: "null")
                if (formHomeUrl.isNotEmpty()) AppConstants.formHomeUrl = formHomeUrl
                val quizHomeUrl = (getSharedPreferences("torraFenKey", MODE_PRIVATE)
                    ?.getString("QUIZ_HOME_URL", "") ?: "null")
                if (quizHomeUrl.isNotEmpty()) AppConstants.quizHomeUrl = quizHomeUrl
                // The observer is tied to this activity's lifecycle, so LiveData removes it when
                // the activity is destroyed.
                SharedStore.getAppRepository()
                SharedStore.getAppRepository().getAppLiveData()
                    .observe(this, LaunchActivityCallback(this))
                // Read now and tested below to choose between the signed-in setup and
                // logoutToLogin.
                val name: String = AccountPrefs.getCurrentAccount(this)

                // Slide animations for bottom navigation destinations
                val navOptions = NavOptions.Builder()
                    .setLaunchSingleTop(false)
                    .setPopUpTo(-1, false)
                    .setEnterAnim(R.anim.nav_default_enter_anim)
                    .setExitAnim(R.anim.nav_default_exit_anim)
                    .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                    .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
                    .build()
                bottomNavigationView = binding.b as BottomNavigationView
                // Resolves the controller from the nav host in the content view set above.
                navController = findNavController(R.id.nav_launch_fragment)
                NavigationUI.setupWithNavController(getBottomNavigation(), navController)
                NavigationUI.setupWithNavController(getBottomNavigation(), navController)
                // Replaces the item-selected listener that NavigationUI installed, so each tab tap
                // navigates with the slide navOptions; returning true marks the tapped item
                // selected.
                getBottomNavigation().setOnItemSelectedListener { item ->
                    navController.navigate(item.itemId, null, navOptions)
                    return@setOnItemSelectedListener true
                }
                // A quiz-blocked account is moved to the quiz tab; setSelectedItemId goes through
                // the listener above and navigates there.
                val quizzoryBlocked = getSharedPreferences("torraFenKey", MODE_PRIVATE)
                    ?.getBoolean("QUIZZORY_BLOCK_USER_PREFERENCE_KEY", false) ?: false
                if (quizzoryBlocked) {
                    getBottomNavigation().setSelectedItemId(R.id.fragment_quiz_dashboard)
                }
                (binding.c as FloatingActionButton).setOnClickListener {
                    // Each tap opens FormTypeChooserActivity on top of this screen.
                    startActivity(Intent(this, FormTypeChooserActivity::class.java))
                }

                // On API 26 and above, startService throws IllegalStateException while the app is
                // in the background; the catch logs it and continues.
                if (!isFinishing) {
                    try {
                        startService(Intent(this, FCMPushService::class.java))
                    } catch (exception: java.lang.Exception) {
                        Log.d("FCM", "BG")
                    }
                }
                // The signed-in path needs a non-empty account name and two non-empty API tokens;
                // missing either token, or the name, goes to logoutToLogin.
                if (name.isNotEmpty()) {
                    val accountToken = (getSharedPreferences("torraFenKey", MODE_PRIVATE)
                        ?.getString("QUIZZORY_CURRENT_ACCOUNT_API_TOKEN", "") ?: "null")
                    if (accountToken.isNotEmpty() && AccountPrefs.getApiToken(this).isNotEmpty()) {
                        // Counts launches, once per onCreate, recreations included; for example, a
                        // stored 4 becomes 5.
                        val count =
                            getSharedPreferences("torraFenKey", MODE_PRIVATE).getInt(
                                "SH_USAGE_COUNT",
                                0
                            ) + 1
                        getSharedPreferences("torraFenKey", MODE_PRIVATE).edit()
                            .putInt("SH_USAGE_COUNT", count).commit()
                        // A second observer on the same app LiveData, next to the
                        // LaunchActivityCallback added above.
                        SharedStore.getAppRepository().getAppLiveData()
                            .observe(this, PurchaseUpdateObserver(this))

                        // An immediate in-app update starts only when an update is available and
                        // the immediate type is allowed; otherwise the success listener does
                        // nothing.
                        val appUpdateManager = AppUpdateManagerFactory.create(this)
                        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
                        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
                            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                            ) {
                                appUpdateManager.startUpdateFlowForResult(
                                    appUpdateInfo,
                                    AppUpdateType.IMMEDIATE,
                                    this,
                                    1
                                )
                            }
                        }

                        // The listener is stored on the shared state before the client is built,
                        // and the same object is then given to setListener to receive purchase
                        // updates.
                        accountState.listener = PurchaseUpdateObserver(this)
                        val billingClient = BillingClient.newBuilder(this)
                            .setListener(accountState.listener)
                            .enablePendingPurchases()
                            .build()
                        accountState.billingClient = billingClient
                        // startConnection is asynchronous; BillingConnectionListener gets both the
                        // shared state and this activity for when the connection result arrives.
                        billingClient.startConnection(BillingConnectionListener(accountState, this))

                        // The loading dialog is shown before the plan request and passed to
                        // CurrentPlanCallback along with this activity.
                        val pd = LoadingDialog2(this)
                        pd.show()
                        val auth =
                            "Bearer " + (getSharedPreferences("torraFenKey", MODE_PRIVATE)
                                ?.getString("FORM_CURRENT_ACCOUNT_API_TOKEN", "") ?: "null")
                        // The plan request uses the form account token as a Bearer header.
                        newLaunchActivityViewModel.getCurrentPlan(
                            auth
                        ).enqueue(CurrentPlanCallback(this, pd))
                        // Usage details are requested with the stored account key; a missing key
                        // is sent as "".
                        usageDetailViewModel.getUsageDetails(
                            getSharedPreferences(
                                "torraFenKey",
                                MODE_PRIVATE
                            )
                                ?.getString("SURVEY_HEART_CURRENT_ACCOUNT_KEY", "") ?: "null"
                        )
                        val isSocialMediaButtonClicked = getSharedPreferences(
                            "torraFenKey",
                            MODE_PRIVATE
                        )?.getBoolean("IS_SOCIAL_MEDIA_BUTTON_CLICKED_KEY", false) ?: false
                        val usageCount =
                            getSharedPreferences("torraFenKey", MODE_PRIVATE).getInt(
                                "SH_USAGE_COUNT",
                                0
                            )
                        // With the increment above, for example, counts 5 and 10 show the dialog,
                        // while 6 through 9 do not.
                        val exceptionHandler = LaunchCoroutineExceptionHandler()
                        // Every fifth launch, until the user has opened a social media link
                        if (!isSocialMediaButtonClicked && usageCount % 5 == 0) {
                            // Launched in lifecycleScope, so the coroutine is cancelled when the
                            // activity is destroyed; LaunchCoroutineExceptionHandler receives any
                            // uncaught exception from it.
                            lifecycleScope.launch(exceptionHandler) {
                                SocialMediaDialog(this@NewLaunchActivity).show()
                            }
                        }
                        // Notification extras: a URL takes precedence and opens with ACTION_VIEW;
                        // otherwise both TITLE and BODY are needed to open NotificationViewer.
                        val title = intent.getStringExtra("TITLE")
                        val body = intent.getStringExtra("BODY")
                        val url = intent.getStringExtra("URL")
                        if (url != null) {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        } else if (title != null && body != null) {
                            val viewerIntent = Intent(this, NotificationViewer::class.java)
                            viewerIntent.putExtra("title", title)
                            viewerIntent.putExtra("description", body)
                            startActivity(viewerIntent)
                        }
                    } else {
                        logoutToLogin()
                    }
                } else {
                    logoutToLogin()
                }
                // These push-routing checks run after both branches above, including after
                // logoutToLogin, because finish() does not stop onCreate.
                val formType = intent.getStringExtra("FORM_TYPE")
                // A QUIZ response push selects the quiz tab; the block further down also opens the
                // answer analysis screen.
                if (intent.getBooleanExtra(
                        "INTENT_RESPONSE_PUSH",
                        false
                    ) && formType != null && formType == "QUIZ"
                ) {
                    getBottomNavigation().setSelectedItemId(R.id.fragment_quiz_dashboard)
                }
                // A GENERAL response push copies the form id, title and flags into the analysis
                // intent; is_active defaults to true and COLLABORATOR_ROLE_ID to -1 when absent.
                if (intent.getBooleanExtra(
                        "INTENT_RESPONSE_PUSH",
                        false
                    ) && formType != null && formType == "GENERAL"
                ) {
                    val newResponseAnalyzeIntent = Intent(
                        this,
                        NewResponseAnalyzeActivity::class.java
                    )
                    newResponseAnalyzeIntent.putExtra(
                        "INTENT_FORM_ID",
                        getIntent().getStringExtra("INTENT_FORM_ID")
                    )
                    newResponseAnalyzeIntent.putExtra(
                        "FORM_TITLE",
                        getIntent().getStringExtra("FORM_TITLE")
                    )
                    newResponseAnalyzeIntent.putExtra(
                        "INTENT_RESPONSE_PUSH",
                        getIntent().getBooleanExtra("INTENT_RESPONSE_PUSH", false)
                    )
                    newResponseAnalyzeIntent.putExtra(
                        "is_active",
                        getIntent().getBooleanExtra("is_active", true)
                    )
                    newResponseAnalyzeIntent.putExtra(
                        "INTENT_IS_OWNER",
                        getIntent().getBooleanExtra("INTENT_IS_OWNER", false)
                    )
                    newResponseAnalyzeIntent.putExtra(
                        "COLLABORATOR_ROLE_ID",
                        getIntent().getIntExtra("COLLABORATOR_ROLE_ID", -1)
                    )
                    // The screen opens only if SharedStore accepts the form JSON; otherwise the
                    // unavailable alert is shown. A missing INTENT_FORM_DATA becomes the text
                    // "null", which does not parse as a JSON object, so JSONException is printed
                    // and nothing opens.
                    try {
                        if (SharedStore.isValidForm(
                                JSONObject(
                                    getIntent().getStringExtra(
                                        "INTENT_FORM_DATA"
                                    )
                                        .toString()
                                )
                            )
                        ) {
                            startActivity(newResponseAnalyzeIntent)
                        } else {
                            AlertHelper.showFormUnavailableAlert(this)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                // Mirrors the GENERAL branch for quizzes, without a collaborator role extra, and
                // opens AnswerAnalyzeActivityKotlin.
                if (intent.getBooleanExtra(
                        "INTENT_RESPONSE_PUSH", false
                    ) && formType != null && formType == "QUIZ"
                ) {
                    val answerAnalyzeIntent =
                        Intent(this, AnswerAnalyzeActivityKotlin::class.java)
                    answerAnalyzeIntent.putExtra(
                        "INTENT_FORM_ID",
                        getIntent().getStringExtra("INTENT_FORM_ID")
                    )
                    answerAnalyzeIntent.putExtra(
                        "FORM_TITLE",
                        getIntent().getStringExtra("FORM_TITLE")
                    )
                    answerAnalyzeIntent.putExtra(
                        "INTENT_RESPONSE_PUSH",
                        getIntent().getBooleanExtra("INTENT_RESPONSE_PUSH", false)
                    )
                    answerAnalyzeIntent.putExtra(
                        "is_active",
                        getIntent().getBooleanExtra("is_active", true)
                    )
                    answerAnalyzeIntent.putExtra(
                        "INTENT_IS_OWNER",
                        getIntent().getBooleanExtra("INTENT_IS_OWNER", false)
                    )
                    try {
                        val quizStringData =
                            getIntent().getStringExtra("INTENT_FORM_DATA")
                                .toString()
                        val jsonObject = JSONObject(quizStringData)
                        SharedStore.isValidForm(
                            jsonObject
                        )
                        // A rejected quiz shows the quiz-unavailable alert instead of the analysis
                        // screen.
                        if (SharedStore.isValidForm(
                                jsonObject
                            )
                        ) {
                            startActivity(answerAnalyzeIntent)
                        } else {
                            AlertHelper.showQuizUnavailableAlert(this)

                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
                // A notification push with any non-null form type switches to the shared dashboard
                // tab.
                if (intent.getBooleanExtra(
                        "INTENT_NOTIFICATION_PUSH",
                        false
                    ) && formType != null
                ) {
                    isNotificationFlowActive = false
                    getBottomNavigation().setSelectedItemId(R.id.fragment_shared_dashboard)
                }
                // Runs on every creation, independent of the signed-in checks above.
                fetchNotifications()
                // Skipped once isDataLoaded has been set to true.
                if (!isDataLoaded) {
                    newLaunchActivityViewModel.refreshFormList()
                }
                // Created here but registered only in onStart, and unregistered in onStop.
                val notificationReceiver = NotificationsReceivedListener(this)
                broadcastReceiver = NotificationReceiver(notificationReceiver)
                // Skips the missing-view exception below.
                return
            }
        }
        // Reached only when a required child view was not found; getResourceName turns the tracked
        // id into its resource name for the message.
        val missingId = "Missing required view with ID: ${
            rootView.resources.getResourceName(
                missingViewId
            )
        }"
        // Thrown as NullPointerException with that message, ending onCreate.
        throw NullPointerException(missingId)
    }

    override fun onPause() {
        super.onPause()
        isActivityResumed = false
    }


    /**
     * Matches the tab to the application's currentFormType, ignoring case: QUIZ or QUIZ_EDIT
     * selects the quiz dashboard, FORM or FORM_EDIT selects the form dashboard, and any other
     * value, null included, leaves the tab as it is.
     */
    override fun onResume() {
        super.onResume()
        isActivityResumed = true
        val torraFenApplication = application as TorraFenApplication
        if (torraFenApplication.currentFormType.equals(
                "QUIZ",
                ignoreCase = true
            ) || torraFenApplication.currentFormType.equals(
                "QUIZ_EDIT",
                ignoreCase = true
            )
        ) {
            // setSelectedItemId is called only when the target tab is not already the selected
            // one.
            if (getBottomNavigation().selectedItemId != R.id.fragment_quiz_dashboard) {
                getBottomNavigation().setSelectedItemId(R.id.fragment_quiz_dashboard)
            }
        } else if (torraFenApplication.currentFormType.equals("FORM", ignoreCase = true) || torraFenApplication.currentFormType.equals("FORM_EDIT", ignoreCase = true)) {
            if (getBottomNavigation().selectedItemId != R.id.fragment_form_dashboard) {
                getBottomNavigation().setSelectedItemId(R.id.fragment_form_dashboard)
            }
        }
    }

    /**
     * Registration is paired with onStop, so "Get_Notifications" broadcasts reach the receiver
     * only while the activity is visible.
     */
    override fun onStart() {
        super.onStart()
        val receiver = broadcastReceiver
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(receiver, IntentFilter("Get_Notifications"))
        }
    }

    override fun onStop() {
        super.onStop()
        val receiver = broadcastReceiver
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(receiver)
        }
    }

    /**
     * Sends two independent asynchronous requests, for regular and low-priority notifications,
     * with the same account-key body. Each non-empty result is passed to insertNotifications; a
     * failure, an error status, a null body or an empty result leaves stored notifications
     * unchanged.
     */
    fun fetchNotifications() {
        val prefs = getSharedPreferences("torraFenKey", MODE_PRIVATE)
        val notificationsBody = NotificationsBody(
            prefs?.getString("SURVEY_HEART_CURRENT_ACCOUNT_KEY", "") ?: "null"
        )
        notificationViewModel.getNotifications(notificationsBody)
            .enqueue(
                object : Callback<Notifications> {
                    override fun onResponse(
                        call: Call<Notifications>,
                        response: Response<Notifications>,
                    ) {
                        // Non-2xx replies are dropped without any message.
                        if (response.isSuccessful) {
                            val notifications: Notifications? = response.body()
                            if (notifications != null) {
                                val result = notifications.result
                                // A null or empty list skips the insert, so existing rows remain.
                                if (result != null && result.isNotEmpty()) {
                                    notificationViewModel.insertNotifications(result)
                                }
                            }
                        }
                    }

                    // Network failures are ignored; the other request is not affected.
                    override fun onFailure(call: Call<Notifications>, t: Throwable) {
                    }
                }
            )
        notificationViewModel.getLowPriorityNotifications(notificationsBody)
            .enqueue(
                object : Callback<Notifications> {
                    override fun onResponse(
                        call: Call<Notifications>,
                        response: Response<Notifications>,
                    ) {
                        if (response.isSuccessful) {
                            val notifications: Notifications? = response.body()
                            if (notifications != null) {
                                val result = notifications.result
                                if (result != null && result.isNotEmpty()) {
                                    notificationViewModel.insertNotifications(result)
                                }
                            }
                        }
                    }

                    override fun onFailure(call: Call<Notifications>, t: Throwable) {
                    }
                }
            )
    }

    /**
     * Shows the account dialog with the stored account key, a sign-out action and an avatar letter
     * tinted per first character. The click listener is set on the model after PictureStyleDialog
     * has been given that same model object.
     */
    fun showAccountDialog() {
        val prefs = getSharedPreferences("torraFenKey", MODE_PRIVATE)
        val email = prefs?.getString("SURVEY_HEART_CURRENT_ACCOUNT_KEY", "") ?: "null"
        // Created up front and captured by the sign-out handler, which shows it while signing out.
        val progressDialog = LoadingDialog2(this)
        val c = PictureStyleModel()
        c.title = this.getString(R.string.account)
        c.message = email
        c.positiveButtonText = this.getString(R.string.sign_out)
        c.negativeButtonText = this.getString(R.string.cancel)
        c.imageId = R.drawable.ic_account_logo_white
        val userAccountDisplayDialog = PictureStyleDialog(this, c)

        c.pictureCardClickListener = object : PictureCardClickListener {
            // Sign-out clears the session, swaps the account dialog for the progress dialog, signs
            // out of Google when an account is signed in, logs the event and cancels tray
            // notifications; 2000 ms later it closes the progress dialog and calls logoutToLogin.
            // An IllegalArgumentException from these steps is swallowed.
            override fun onPositiveButtonClick() {
                val dialog = progressDialog
                val activity = this@NewLaunchActivity
                try {
                    // Wipes local state and Room tables
                    activity.clearSession()

                    // The progress dialog is shown before the account dialog is dismissed, so
                    // there is no moment without a dialog.
                    dialog.setMessage(activity.getString(R.string.signing_out))
                    dialog.show()

                    userAccountDisplayDialog.dismiss()

                    // Google sign-out
                    if (GoogleSignIn.getLastSignedInAccount(activity) != null) {
                        val signInOptions =
                            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                                .requestEmail()
                                .build()
                        // signOut returns a Task that is not awaited; the delayed logout does not
                        // depend on it completing.
                        GoogleSignIn.getClient(activity, signInOptions).signOut()
                    }

                    // Hide progress after 2 seconds
                    Handler(Looper.getMainLooper()).postDelayed({
                        // Runs on the main looper after the delay, even if sign-out steps after
                        // this post threw.
                        dialog.dismiss()
                        activity.logoutToLogin()
                    }, 2000L)

                    SharedStore.logEvent(
                        activity,
                        "Clicked_signout"
                    )

                    // Clear any pending notifications from the tray
                    (activity.applicationContext
                        .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                        .cancelAll()
                } catch (ignored: IllegalArgumentException) {
                }
            }

            // Cancel only closes the dialog and logs the event; no stored state changes.
            override fun onNegativeButtonClick() {
                userAccountDisplayDialog.dismiss()
                SharedStore.logEvent(
                    this@NewLaunchActivity,
                    "cancelled_signout"
                )
            }
        }
        userAccountDisplayDialog.show()
        // The account layout is made visible only after show().
        userAccountDisplayDialog.binding.accountInfoLayout.visibility = View.VISIBLE
        // Reads the same preference file again through the dialog's context; a null context yields
        // "null", which is non-empty.
        val context1: Context? = userAccountDisplayDialog.context
        val email1: String =
            context1?.getSharedPreferences("torraFenKey", MODE_PRIVATE)
                ?.getString("SURVEY_HEART_CURRENT_ACCOUNT_KEY", "") ?: "null"
        // An empty account key leaves the avatar without a letter and with its default background.
        if (email1.isNotEmpty()) {
            // The first character, for example "m", sets both the avatar text and, through
            // AccountColorModel.getAccountColor("m"), the tint. The background must be a
            // StateListDrawable whose first child is a GradientDrawable; any other structure
            // throws here.
            val firstChar = email1[0].toString()
            userAccountDisplayDialog.binding
                .imgAccountInfo
                .text = firstChar

            // Get the android:background drawable of the TorraFenBoldTextView
            val childBackground: Drawable =
                userAccountDisplayDialog.binding
                    .imgAccountInfo.background

            // Cast it to StateListDrawable
            val stateListDrawable =
                childBackground as StateListDrawable

            // Get the constant state holding the background's children
            val currentState =
                stateListDrawable.getConstantState() as DrawableContainer.DrawableContainerState?
            val currentDrawable = currentState!!.getChildren()[0]

            // Cast the first child to GradientDrawable
            val gradientDrawable =
                currentDrawable as GradientDrawable

            // Create a mutable version of the GradientDrawable to avoid modifying the cached
            // drawable
            val mutableDrawable: GradientDrawable =
                gradientDrawable.mutate() as GradientDrawable

            // Set the solid color derived from the first character
            mutableDrawable.setColor(
                AccountColorModel().getAccountColor(
                    firstChar
                )
            )
        }
        // The premium badge is hidden in every case.
        ViewExtensions.hide(
            userAccountDisplayDialog.binding.premiumBadge
        )
    }

    /**
     * Leaves all six FCM topics, the four tier topics and the two payment topics, resets the four
     * static flags, starts LoginActivity and then finishes this screen.
     */
    fun logoutToLogin() {
        FirebaseMessaging.getInstance().unsubscribeFromTopic("GOLD_SUBSCRIBED_USER_TOPIC")
        FirebaseMessaging.getInstance().unsubscribeFromTopic("FREE_LIMIT_BUYER_TOPIC")
        FirebaseMessaging.getInstance().unsubscribeFromTopic("PAYMENT_NOT_DONE_TOPIC")
        FirebaseMessaging.getInstance().unsubscribeFromTopic("SILVER_SUBSCRIBED_USER_TOPIC")
        FirebaseMessaging.getInstance().unsubscribeFromTopic("BRONZE_SUBSCRIBED_USER_TOPIC")
        FirebaseMessaging.getInstance().unsubscribeFromTopic("FREE_USER_TOPIC")
        isFormFlowActive = false
        isNotificationFlowActive = false
        isQuizFlowActive = false
        isDataLoaded = false
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }


    /**
     * Explains that a form or quiz is unapproved and offers a support link. An isQuiz value of
     * null or false selects the form strings and CONTACT_SUPPORT; only true selects the quiz
     * strings and CONTACT_US.
     */
    fun showUnapprovedDialog(quiz: Quiz) {
        val builder = AlertDialog.Builder(
            this
        )
        val title = if (quiz.isQuiz == true)
            getString(R.string.unapproved_quiz)
        else
            getString(R.string.unapproved_form)
        val alertText =
            if (quiz.isQuiz == true)
                getString(R.string.unapproved_quiz_alert)
            else
                getString(R.string.unapproved_form_alert)
        val contactSupportUrl =
            if (quiz.isQuiz == true)
                AppConstants.CONTACT_US
            else
                AppConstants.CONTACT_SUPPORT
        // The message is the quoted welcome-screen title, a blank line, then the alert text;
        // trimIndent removes the shared indentation of the raw string.
        val alertString = """
             "${quiz.welcomeScreen?.title}"
             
             $alertText
             """.trimIndent()
        builder.setTitle(title)
        builder.setMessage(alertString)
        // Opens the support URL in a viewer; AlertDialog dismisses itself after a button press.
        builder.setPositiveButton(
            R.string.provide_explanation
        ) { dialog, id ->
            val openCommunityIntent =
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(contactSupportUrl)
                )
            startActivity(openCommunityIntent)
        }
        builder.setNegativeButton(
            R.string.close
        ) { dialog, id -> dialog.dismiss() }
        // Kept in alertDialog so showAccountBlockedDialog can dismiss it.
        alertDialog = builder.create()
        alertDialog?.show()
        SharedStore.logEvent(
            this,
            "invalid_form_alert"
        )
    }

    /**
     * Shows the blocked-account dialog, first closing the unapproved dialog if it is showing.
     * Because the dismiss listener finishes the activity, pressing either button, pressing back or
     * cancelling the dialog leaves the screen.
     */
    fun showAccountBlockedDialog() {
        if (alertDialog != null && alertDialog!!.isShowing) {
            alertDialog!!.dismiss()
        }
        // Uses the AppCompat builder with dialogTheme, unlike the platform AlertDialog in
        // showUnapprovedDialog.
        val builder =
            androidx.appcompat.app.AlertDialog.Builder(
                this,
                R.style.dialogTheme
            )
        builder.setIcon(R.drawable.ic_warning_white_vector)
        builder.setTitle(getString(R.string.account_blocked))
        builder.setMessage(getString(R.string.account_blocked_alert))
        builder.setPositiveButton(
            this.getString(R.string.provide_explanation),
            BlockedAccountExplanationListener(this)
        )
        builder.setNegativeButton(
            this.getString(
                R.string.close
            ),
            CloseDialogClickListener()
        )
        accountBlockedDialog = builder.create()
        // Set before the dialog is shown, so every dismissal closes the activity.
        accountBlockedDialog!!.setOnDismissListener {
            finish()
        }
        // Nothing is shown once the activity is finishing.
        if (!isFinishing) {
            // runOnUiThread runs the block at once on the main thread, or posts it from any other
            // thread.
            runOnUiThread {
                accountBlockedDialog?.show()
            }
        }
    }

    /**
     * Re-sends a purchase for server verification. The verify flag is raised before the request
     * and lowered after either outcome. A reply goes through handleSubscriptionResponse, while a
     * network failure only shows a toast and leaves the plan state unchanged.
     */
    fun sendSubscriptionPurchase(productId: String, purchaseToken: String) {
        accountState.accountVerifyLiveData.h(true)
        val authToken =
            "Bearer " + (getSharedPreferences("torraFenKey", MODE_PRIVATE)
                ?.getString("FORM_CURRENT_ACCOUNT_API_TOKEN", "")
                ?: "null")
        // The product id goes into the body's subscriptionId field; retries from
        // handleSubscriptionResponse pass the id the server echoed back.
        val body = SubscriptionBody()
        body.subscriptionId = productId
        body.purchaseToken = purchaseToken

        newLaunchActivityViewModel.verifySubscription(authToken, body)
            .enqueue(object : Callback<SubscriptionResponse> {
                override fun onResponse(
                    call: Call<SubscriptionResponse>,
                    response: Response<SubscriptionResponse>,
                ) {
                    // The reply is applied before the verify flag is cleared, so observers see the
                    // flag drop only after the plan has been updated.
                    handleSubscriptionResponse(this@NewLaunchActivity, response)
                    accountState.accountVerifyLiveData.h(false)
                }

                // Covers network and conversion failures; the toast shows the throwable's message,
                // which can be null.
                override fun onFailure(call: Call<SubscriptionResponse>, t: Throwable) {
                    accountState.accountVerifyLiveData.h(false)
                    Toast.makeText(
                        this@NewLaunchActivity,
                        "Subscription Purchase Error -" + t.message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            })
    }

}
