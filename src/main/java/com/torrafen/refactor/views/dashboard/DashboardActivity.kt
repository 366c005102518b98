/*
 * Runs the signed-in home screen: on creation it sets up remote config, then either sends a
 * logged-out user to the login screen or inflates the layout, links the bottom navigation to the
 * navigation host, loads forms, quizzes, drafts and notifications, and starts billing, ads,
 * notification permission and background service setup. Two view models hold the data. The
 * activity observes logout, account deletion, follow-prompt and block flags from the dashboard
 * view model and answers with dialogs or navigation. The companion object's flags and lists carry
 * deleted items into onResume, which hands them to the view model. Launch extras from push
 * notifications are read once in handleIntent and then discarded.
 */
package com.torrafen.refactor.views.dashboard

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torrafen.R
import com.torrafen.databinding.ActivityNewLaunchBinding
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.data.BillingManager
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.dbmodels.FormDraft
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.models.dbmodels.QuizDraft
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.services.FirebaseMessagingService
import com.torrafen.refactor.utils.AwsUtils
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.InAppUpdateUtils
import com.torrafen.refactor.utils.PreferenceStorage
import com.torrafen.refactor.utils.SubscriptionUtils
import com.torrafen.refactor.views.answers.AnswersActivity
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import com.torrafen.refactor.views.dialogs.FormTypeSelectionDialog
import com.torrafen.refactor.views.interfaces.FormTypeSelectionListener
import com.torrafen.refactor.views.login.LoginActivity
import com.torrafen.refactor.views.monetize.subscriptions.SubscriptionPlans
import com.torrafen.refactor.views.monetize.subscriptions.SubscriptionViewModel
import com.torrafen.refactor.views.notifications.NotificationViewer
import com.torrafen.refactor.views.responses.ResponseActivity
import com.torrafen.refactor.views.templates.formTemplate.FormTemplates
import com.torrafen.refactor.views.templates.quizTemplate.QuizTemplates

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DashboardActivity : Hilt_DashboardActivity() {
    /**
     * Assigned only on the logged-in path of checkUserLoggedIn, so every use of it depends on that
     * branch having run first.
     */
    private lateinit var binding: ActivityNewLaunchBinding
    private val dashboardViewModel: DashboardViewModel by viewModels()

    /**
     * Hilt fills this during super.onCreate, so it is ready when checkUserLoggedIn passes it to
     * SubscriptionUtils.initialize.
     */
    @Inject
    lateinit var billingManager: BillingManager
    private val subscriptionViewModel: SubscriptionViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both remote config calls run before the login check, so they happen for logged-out
        // launches too.
        FirebaseUtils.initializeFireBaseRemoteConfig()
        FirebaseUtils.checkFirebaseConfigHomeURLChange(this@DashboardActivity)
        checkUserLoggedIn()
    }

    /**
     * Created only on the first deletion state that shows or dismisses it; cancellation is turned
     * off so neither back nor an outside tap can close it while deletion is loading.
     */
    private val boxLoadingDialog by lazy { BoxLoadingDialog(this).apply {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    } }

    private fun addObservers() {
        dashboardViewModel.isLogOutClicked.observe(this) {
            if (it) logOut()
        }

        dashboardViewModel.deleteAccountResponse.observe(this) {
            when(it) {
                is Resource.Error -> {
                    boxLoadingDialog.dismiss()
                    // Falls back to the generic server error text when the error carries no
                    // message.
                    ExtensionUtils.showShortToast(this,it.message ?: getString(R.string.server_error_alert))
                }
                is Resource.Loading -> {
                    boxLoadingDialog.show()
                }
                is Resource.Success -> {
                    boxLoadingDialog.dismiss()
                    val intent = Intent(this,LoginActivity::class.java)
                    // These flags are distinct single bits, so adding them gives the same value as
                    // combining them with or; the new task clears this activity from the back
                    // stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                }
            }
        }

        dashboardViewModel.showFollowBottomSheet.observe(this) {
            val isSocialMediaButtonClicked = PreferenceStorage.getPreferenceBoolean(this,"IS_SOCIAL_MEDIA_BUTTON_CLICKED_KEY",false)
            val usageCount = PreferenceStorage.getPreferenceInteger(this,"SH_USAGE_COUNT",0)
            // The prompt appears only when the flag is true, the social button was never clicked
            // and the usage count is a multiple of five, e.g. counts 0, 5 and 10 qualify while 7
            // does not.
            if (it && !isSocialMediaButtonClicked && usageCount % 5 == 0) CommonUtils.showFollowUsDialogBox(this)
        }

        dashboardViewModel.showBlockForQuiz.observe(this) {
            if (it) {
                CommonUtils.showUserBlockedMessage(this)
            }
        }
    }

    /**
     * Remote fetches run only when online, but the local reads below always run, so an offline
     * user still sees stored forms, quizzes and drafts.
     */
    private fun getData() {
        if (CommonUtils.isDeviceOnline(this)) {
            dashboardViewModel.getAllFormsFromRemote()
            dashboardViewModel.getAllSharedFormsFromRemote()
            dashboardViewModel.getAllFormsNotification()
            dashboardViewModel.getAllQuizFromRemote()
            dashboardViewModel.getAllSharedQuizFromRemote()
            dashboardViewModel.getAllQuizNotification()
            dashboardViewModel.getAllNotificationsLocally()
            // The limit check is passed as a callback, so it runs after the subscription lookup
            // reports back rather than immediately.
            subscriptionViewModel.getUserSubscription { dashboardViewModel.getLimitReached() }
        } else ExtensionUtils.showShortToast(this, getString(R.string.no_connection))
        // The account email is looked up separately for each of the five local queries.
        dashboardViewModel.getAllFormsFromLocal(UserRepository.getUserAccountEmail(this))
        dashboardViewModel.getDraftsFromLocal(UserRepository.getUserAccountEmail(this))
        dashboardViewModel.getAllQuizFromLocal(UserRepository.getUserAccountEmail(this))
        dashboardViewModel.getQuizDraftsFromLocal(UserRepository.getUserAccountEmail(this))
        dashboardViewModel.getTotalResponseCount(UserRepository.getUserAccountEmail(this))
    }

    private fun checkUserBlock() {
        // Either of the two stored block flags is enough to show the blocked message.
        if (PreferenceStorage.getPreferenceBoolean(this,"BLOCK_USER_PREFERENCE_KEY",false) || PreferenceStorage.getPreferenceBoolean(this,
                "QUIZZORY_BLOCK_USER_PREFERENCE_KEY",false)) {
            CommonUtils.showUserBlockedMessage(this)
        }
    }

    private fun checkUserLoggedIn() {
        if (dashboardViewModel.isUserLoggedIn()) {
            // The layout must be set before initUI, which finds the navigation host inside it, and
            // before handleIntent, which selects a bottom navigation item.
            binding = ActivityNewLaunchBinding.inflate(layoutInflater)
            setContentView(binding.root)
            // Runs before getData issues its local draft reads.
            dashboardViewModel.saveOldDraftsInNew()
            dashboardViewModel.setDefaultSortingPreference()
            checkUserBlock()
            SubscriptionUtils.initialize(billingManager)
            initUI()
            getData()
            addObservers()
            initSubscriptions()
            notificationPermissions()
            startFirebaseService()
            CommonUtils.addEntryCount(this)
            InAppUpdateUtils.inAppUpdateTrigger(this)
            AwsUtils.initAws(this)
            // The lifecycle scope cancels this fetch if the activity is destroyed, and the IO
            // dispatcher keeps the network work off the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                if (CommonUtils.isDeviceOnline(this@DashboardActivity)) AwsUtils.fetchUserImageJsonData(this@DashboardActivity)
            }
            initMobileAds()
            handleIntent()
        } else {
            // Logged-out path: no layout is set, and the clear-task flag removes this activity
            // along with the rest of its task.
            val intent = Intent(this,LoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK + Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
    }

    private fun logOut() {
        FirebaseUtils.logEvent(this,"sh_home_account_change")
        // Nothing below runs unless the user confirms in the account dialog; local data is deleted
        // before the login screen opens and this activity finishes.
        CommonUtils.showAccountDialog(this) {
            FirebaseUtils.logEvent(this,"clicked_sign_out")
            dashboardViewModel.deleteData()
            startActivity(Intent(this,LoginActivity::class.java))
            finish()
        }
    }


    private fun startFirebaseService() {
        // Skips the start when the activity is already closing; any exception from startService is
        // caught and dropped.
        if (this.isFinishing) return
        try {
            startService(Intent(this,FirebaseMessagingService::class.java))
        } catch (exception: Exception) {

        }
    }

    private fun notificationPermissions() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13, so earlier versions
        // return without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), 1)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // When a deletion is pending, the form tab is selected first, and after a 300 ms delay
            // the stored items are copied into the view model before the shared lists are cleared.
            if (isFormDeleted) {
                if (binding.bottomNavigation.selectedItemId != R.id.fragment_form_dashboard) binding.bottomNavigation.selectedItemId = R.id.fragment_form_dashboard
                Handler(Looper.getMainLooper()).postDelayed({
                    // addAll copies the elements, so clearing the companion lists afterwards
                    // leaves the view model's lists filled.
                    dashboardViewModel.deletedFormList.addAll(deletedForms)
                    dashboardViewModel.deletedDraftFormList.addAll(deletedFormDraft)
                    dashboardViewModel.showSnackBar.value = true
                    isFormDeleted = false
                    deletedForms.clear()
                    deletedFormDraft.clear()
                },300)
            }
            // Handled like forms but switches to the quiz tab; if both flags are set, both delayed
            // blocks run and each sets the snack bar flag.
            if (isQuizDeleted) {
                if (binding.bottomNavigation.selectedItemId != R.id.fragment_quiz_dashboard) binding.bottomNavigation.selectedItemId = R.id.fragment_quiz_dashboard
                Handler(Looper.getMainLooper()).postDelayed({
                    dashboardViewModel.deletedQuizList.addAll(deletedQuiz)
                    dashboardViewModel.deletedDraftQuizList.addAll(deletedQuizDraft)
                    dashboardViewModel.showSnackBar.value = true
                    isQuizDeleted = false
                    deletedQuiz.clear()
                    deletedQuizDraft.clear()
                },300)
            }
        } catch (_: Exception) { }
    }

    private fun initUI() {
        initBottomNavigation()
        binding.buttonFormTypeChooser.setOnClickListener { showFormTypeChooser() }
    }

    private fun showFormTypeChooser() {
        val listener = object : FormTypeSelectionListener {
            override fun onGeneralFormSelected() {
                FirebaseUtils.logEvent(this@DashboardActivity,"form_home_add_fab")
                val intent = Intent(this@DashboardActivity, FormTemplates::class.java)
                startActivity(intent)
            }
            override fun onQuizSelected() {
                FirebaseUtils.logEvent(this@DashboardActivity,"quiz_home_add_fab")
                val intent = Intent(this@DashboardActivity, QuizTemplates::class.java)
                startActivity(intent)
            }
        }

        val dialog = FormTypeSelectionDialog(this, listener)
        dialog.show()
    }

    private fun initBottomNavigation() {
        // The id must belong to a navigation host inside the inflated layout; tab selection then
        // drives fragment navigation.
        val controller = findNavController(R.id.nav_launch_fragment)
        val bottomNavigationView: BottomNavigationView = binding.bottomNavigation
        NavigationUI.setupWithNavController(bottomNavigationView,controller)
    }

    private fun initMobileAds() {
        // This coroutine scope is not tied to the activity lifecycle, so initialization continues
        // even if the screen closes first.
        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.initialize(this@DashboardActivity) {}
        }
        // Runs on the calling thread right away, without waiting for the ads initialization above.
        FirebaseUtils.getAdsConfig(this)
    }

    private fun initSubscriptions() {
        subscriptionViewModel.startBillingConnection(object :BillingClientStateListener {
            // Here this is the listener object itself, so each disconnect starts a new connection
            // with the same listener.
            override fun onBillingServiceDisconnected() { subscriptionViewModel.startBillingConnection(this, this@DashboardActivity) }
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // On a good setup the subscription products for the configured ids are fetched and
                // the callback result is ignored; any other response shows a long toast with the
                // billing debug message.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) { subscriptionViewModel.getAvailableSubscriptions(SubscriptionUtils.getSubscriptionIds()) { _ -> } }
                else { Toast.makeText(this@DashboardActivity, "Google Play Billing Error -" + billingResult.debugMessage, Toast.LENGTH_LONG).show() }
            }
        }, this)
    }

    private fun handleIntent() {
        val bundle = intent
        val notificationType = bundle.getBooleanExtra("INTENT_NOTIFICATION_PUSH", false)
        val id = bundle.getStringExtra("INTENT_FORM_ID")
        // A missing FORM_TYPE extra defaults to GENERAL.
        val fromType = bundle.getStringExtra("FORM_TYPE") ?: "GENERAL"

        if (notificationType) {
            // The notification branch compares the type ignoring case, refreshes the matching
            // shared list and opens the shared tab.
            if (fromType.equals("GENERAL",true))dashboardViewModel.getAllSharedFormsFromRemote()
            else if (fromType.equals("QUIZ",true)) dashboardViewModel.getAllSharedQuizFromRemote()
            binding.bottomNavigation.selectedItemId = R.id.fragment_shared_dashboard
        }
        if (intent.getBooleanExtra("INTENT_RESPONSE_PUSH", false)) {
            // This branch compares the type exactly, so only the upper-case values open
            // ResponseActivity or AnswersActivity; the form id may be null if the extra is absent.
            if (fromType == "GENERAL") {
                val responseIntent = Intent(this, ResponseActivity::class.java).apply {
                    putExtra("INTENT_FORM_ID", id)
                }
                startActivity(responseIntent)
            } else if (fromType == "QUIZ") {
                val answersIntent = Intent(this, AnswersActivity::class.java).apply {
                    putExtra("INTENT_FORM_ID", id)
                }
                startActivity(answersIntent)
            }
        }
        if (intent.getBooleanExtra("GENERAL_NOTIFICATION", false)) {
            val title = intent.getStringExtra("TITLE")
            val description = intent.getStringExtra("BODY")
            val url = intent.getStringExtra("URL")

            // A URL wins over title and body; the early return also skips the premium screen check
            // and the intent reset below.
            if (url != null) {
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                startActivity(browserIntent)
                return
            } else if (title != null && description != null) {
                val notificationIntent = Intent(this, NotificationViewer::class.java).apply {
                    putExtra("title", title)
                    putExtra("description", description)
                }
                startActivity(notificationIntent)
            }
        }
        if (intent.getBooleanExtra("OPEN_PREMIUM_SCREEN", false)) startActivity(Intent(this,
            SubscriptionPlans::class.java))
        // Replacing the intent with an empty one means a later handleIntent call in this instance
        // finds no extras and does nothing.
        intent = Intent()
    }


    /**
     * These flags and lists live in the process rather than in an activity instance, so they
     * survive this screen closing; onResume reads them and clears them on the main looper.
     */
    companion object {
        var isFormDeleted = false
        val deletedForms = mutableListOf<Form>()
        val deletedFormDraft = mutableListOf<FormDraft>()
        var isQuizDeleted = false
        val deletedQuiz = mutableListOf<Quiz>()
        val deletedQuizDraft = mutableListOf<QuizDraft>()
    }
}
