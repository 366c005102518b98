/*
 * Builds the dashboard's "More" screen: account, storage, support, billing, language, notification
 * and info actions, each opening an activity, a dialog or a web page. Two activity-scoped view
 * models are shared with the rest of the dashboard. DashboardViewModel feeds the storage totals,
 * notification badge, limit status and account actions. SubscriptionViewModel feeds the
 * plan-dependent UI and the open support ticket ids. onCreateView registers the support launcher,
 * wires every button through initUI and then attaches the LiveData observers. Each
 * purchased-subscription emission re-applies all plan-gated visibility, and support results come
 * back through handleSupportResult, which stores the ticket id and refreshes the ticket
 * indicators.
 */
package com.torrafen.refactor.views.dashboard.others

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.torrafen.R
import com.torrafen.databinding.FragmentMoreOptionDashboardKotlinBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormTypeChooserBinding
import com.torrafen.databinding.SupportSubmitDialogBinding
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.models.utilsModels.PictureStyleModel
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.PreferenceStorage
import com.torrafen.refactor.utils.SubscriptionUtils
import com.torrafen.refactor.views.dashboard.DashboardViewModel
import com.torrafen.refactor.views.dashboard.others.featureSpotlight.FeatureSpotlightActivity
import com.torrafen.refactor.views.dashboard.others.storage.form.ManageStorageByFormsIds
import com.torrafen.refactor.views.dashboard.others.storage.quiz.ManageStorageByQuizIds
import com.torrafen.refactor.views.dashboard.others.usageDetails.UsageDetails
import com.torrafen.refactor.views.dialogs.LanguageSelectionDialog
import com.torrafen.refactor.views.dialogs.PictureCardStyleDialog
import com.torrafen.refactor.views.draft.DraftActivity
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener
import com.torrafen.refactor.views.interfaces.LanguageSelectedInterface
import com.torrafen.refactor.views.monetize.billingHistory.BillingHistoryActivity
import com.torrafen.refactor.views.monetize.responseAddons.ResponseAddonsActivity
import com.torrafen.refactor.views.monetize.subscriptions.SubscriptionPlans
import com.torrafen.refactor.views.monetize.subscriptions.SubscriptionViewModel
import com.torrafen.refactor.views.monetize.support.SupportActivity
import com.torrafen.refactor.views.notifications.NotificationsActivity
import com.torrafen.refactor.views.webviews.WebViewActivity
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Represents the more dashboard option fragment of the application.
 */
@AndroidEntryPoint
class MoreFragment : Hilt_MoreFragment(), LanguageSelectedInterface {

    /**
     * Backing field for the view binding: set in onCreateView and nulled in onDestroy; reach it
     * through binding, which throws while it is null.
     */
    private var _binding: FragmentMoreOptionDashboardKotlinBinding? = null
    /**
     * Scoped to the host activity, so this fragment sees the same instance, and the same storage
     * and notification data, as the other dashboard screens.
     */
    private val dashboardViewModel: DashboardViewModel by activityViewModels()
    /**
     * Also activity-scoped; it holds the purchased subscription and the stored mail and call
     * ticket ids read by the support buttons.
     */
    private val subscriptionViewModel: SubscriptionViewModel by activityViewModels()
    /**
     * Registered in onCreateView before initUI runs, because the support click listeners launch it
     * and would fail on an uninitialized lateinit.
     */
    private lateinit var supportActivityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Cached sum of all local forms' storageUsed, written only by sumFormStorage; stays 0 until
     * formListFromLocal first emits, and that 0 is what the manage-storage dialog shows.
     */
    private var formTotalStorage = 0L
    /**
     * Quiz counterpart of formTotalStorage, written by sumQuizStorage and read by
     * setManageStorageDialog.
     */
    private var quizTotalStorage = 0L

    /**
     * ActivityResultLauncher added to trigger "Manage Forms" dialog.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // Shown only on a grant; a denial just returns, and the user must tap Manage
                // Storage again to be asked once more.
                setManageStorageDialog()
            }
        }

    // This property is only valid between onCreateView and
    // onDestroy.
    private val binding get() = _binding!!

    /**
     * Runs after onCreateView, so binding.root already exists when the insets listener is
     * attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads only the bottom by the system bar height, so the last rows are not hidden behind
        // the navigation bar, while top and sides stay at 0.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(0, 0, 0, systemBars.bottom)
            // Returning the insets unchanged lets child views still receive them.
            insets
        }
    }

    /**
     * Order matters: inflate first, because initUI and addObservers read binding; then register
     * the launcher, which the support buttons use; then wire the UI and observers.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        _binding = FragmentMoreOptionDashboardKotlinBinding.inflate(inflater, container, false)
        supportActivityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                handleSupportResult(it)
            }
        // Sets up static listeners and the initial ticket indicators; plan-dependent sections are
        // filled in later by the subscription observer.
        initUI()
        addObservers()
        return binding.root
    }

    /**
     * The binding is released here instead of in onDestroyView, so between those two calls binding
     * still points at the old view hierarchy.
     */
    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    /**
     * Adds the various UI observers to the view.
     */
    private fun addObservers() {
        // Any change in the purchased subscription re-runs every plan-gated setter, so visibility
        // of billing history, add-ons, crowns, storage limit and plan title follows the current
        // plan without the screen being recreated.
        subscriptionViewModel.getPurchasedSubscription().observe(viewLifecycleOwner) {
            SubscriptionUtils.setToolbarBadge(binding.toolBar.premiumBadge)
            setBillingHistory()
            setSupportCrownImage()
            setResponseAddons()
            // Refreshed here because the allowed storage shown after the slash comes from
            // SubscriptionUtils.getAllowedStorage and can change with the plan.
            updateStorageUI()
            binding.viewUserPlan.text = SubscriptionUtils.getPlanTitle()
        }

        // Loading shows the spinner, Error only hides it and leaves the storage views unchanged,
        // and Success redraws the storage section, which hides the spinner too.
        dashboardViewModel.isLimitReached.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Resource.Error -> {
                    binding.progressCircularLaunch.visibility = View.GONE
                }
                is Resource.Loading -> {
                    binding.progressCircularLaunch.visibility = View.VISIBLE
                }
                is Resource.Success -> {
                    updateStorageUI()
                }
            }
        }

        // Every emission replaces the cached form total, so the dialog always uses the most recent
        // list rather than an accumulated sum.
        dashboardViewModel.formListFromLocal.observe(viewLifecycleOwner) {
            sumFormStorage(it)
        }

        // Same pattern for quizzes: the latest list fully replaces quizTotalStorage.
        dashboardViewModel.quizListFromLocal.observe(viewLifecycleOwner) {
            sumQuizStorage(it)
        }
    }

    /**
     * Sums up all the [Form] storage.
     *
     * @param formList The list of saved forms.
     */
    private fun sumFormStorage(formList: ArrayList<Form>) {
        // Adds each form's storageUsed after passing it through ExtensionUtils.getNonNullLong; an
        // empty list yields 0.
        var sum = 0L
        formList.forEach { form ->
            sum += ExtensionUtils.getNonNullLong(form.storageUsed)
        }
        // Assigned once after the loop, so a reader never sees a half-summed value.
        formTotalStorage = sum
    }

    /**
     * Sums up all the [Quiz] storage.
     *
     * @param quizList The list of saved quizzes.
     */
    private fun sumQuizStorage(quizList: ArrayList<Quiz>) {
        // Same summation as sumFormStorage, over quizzes' storageUsed.
        var sum = 0L
        quizList.forEach { quiz ->
            sum += ExtensionUtils.getNonNullLong(quiz.storageUsed)
        }
        // Overwrites the previous total rather than adding to it.
        quizTotalStorage = sum
    }

    /**
     * Shows the used and allowed storage with its percentage.
     */
    private fun updateStorageUI() {
        // Shows the storage widgets and hides the spinner, so this both reveals the section the
        // first time and ends the loading state.
        binding.progressCircularLaunch.visibility = View.GONE
        binding.circularProgressPercentage.visibility = View.VISIBLE
        binding.txtPercentage.visibility = View.VISIBLE
        binding.manageStorage.visibility = View.VISIBLE
        binding.storageUsed.visibility = View.VISIBLE
        binding.torraFenTextView.visibility = View.VISIBLE
        // Formats used and allowed sizes as "used / allowed" through findStorageFromBytes; the
        // used value is the view model's totalStorageUsed, not the form and quiz sums kept in this
        // fragment.
        val storageText =
            "${CommonUtils.findStorageFromBytes(dashboardViewModel.totalStorageUsed)} / ${
                CommonUtils.findStorageFromBytes(SubscriptionUtils.getAllowedStorage())
            }"
        binding.storageUsed.text = storageText
        // The same percentage drives the ring's fill, its colour from getPercentageColor, and the
        // label below.
        val percentageFromBytes =
            CommonUtils.getPercentageFromBytes(dashboardViewModel.totalStorageUsed)
        binding.circularProgressPercentage.progress = (percentageFromBytes.toFloat())
        binding.circularProgressPercentage.color = (
            Color.parseColor(CommonUtils.getPercentageColor(percentageFromBytes))
        )
        // Going through the string gives a BigDecimal with the decimal digits as printed, and
        // HALF_EVEN sends exact halves to the even neighbour: 42.5 becomes 42, 43.5 becomes 44,
        // 99.5 becomes 100.
        val roundedPercentage = BigDecimal(percentageFromBytes.toString())
            .setScale(0, RoundingMode.HALF_EVEN).toDouble()
        // Branches are checked in order: 0.0 gives "0%"; any value below 1, such as 0.4, gives "<
        // 1%" rather than a rounded "0%"; anything over 100, such as 130, is capped at "100%";
        // otherwise the rounded value, for example 57.3 gives "57%".
        binding.txtPercentage.text = when {
            percentageFromBytes == 0.0 -> "0%"
            percentageFromBytes < 1.0 -> "< 1%"
            percentageFromBytes > 100.0 -> "100%"
            else -> "${roundedPercentage.toInt()}%"
        }
    }

    /**
     * Sets the manage storage dialog.
     */
    private fun setManageStorageDialog() {
        // Reuses the form-type chooser layout: the create-new labels are hidden and the storage
        // labels shown, turning it into a storage picker.
        val builder = AlertDialog.Builder(context)
        val dialogBinding = LayoutInflateTorraFenFormTypeChooserBinding.inflate(layoutInflater)
        builder.setView(dialogBinding.root)
        val alertDialog = builder.create()

        // Transparent window background lets the layout's own shape and corners show instead of
        // the default dialog frame.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialogBinding.apply {
            formStorageView.visibility = View.VISIBLE
            quizStorageView.visibility = View.VISIBLE
            createNewFormText.visibility = View.GONE
            createNewQuizText.visibility = View.GONE

            // Shows the cached totals from the list observers; these are 0 if the lists have not
            // emitted yet.
            formStorageView.text = CommonUtils.findStorageFromBytes(formTotalStorage)
            quizStorageView.text = CommonUtils.findStorageFromBytes(quizTotalStorage)

            // Each option opens its manage-storage screen and then dismisses the dialog, so
            // returning from that screen does not bring the picker back.
            buttonGeneralFormType.setOnClickListener {
                startActivity(Intent(context, ManageStorageByFormsIds::class.java))
                alertDialog.dismiss()
            }

            buttonQuizFormType.setOnClickListener {
                startActivity(Intent(context, ManageStorageByQuizIds::class.java))
                alertDialog.dismiss()
            }
        }
        alertDialog.show()
    }

    /**
     * Initialize the UI components
     */
    private fun initUI() {
        // Every call here only sets initial state or click listeners; none depends on the
        // subscription, which the observer applies later.
        initNotificationBadge()
        setOnDraftsUI()
        setSubscriptionUI()
        setOnSupportClickListener()
        setSupportActivityUI()
        setFeatureSpotlight()
        setManageStorage()
        setUsageDetails()
        setOnShareAppClick()
        setOnFollowUsClick()
        setOnFAQVideosClick()
        setOnPrivacyPolicyClick()
        setOnFeedbackClick()
        setLanguageSelection()
        setOnDeleteAccountClick()
        setNotificationControl()
        // Sort and search in the shared toolbar layout do nothing on this screen, so they are
        // hidden.
        binding.toolBar.imgSort.visibility = View.GONE
        binding.toolBar.imgToolbarSearch.visibility = View.GONE
        // The account icon does not open anything here; it passes true to the shared view model's
        // logOutClicked, and the observer of that state acts on it.
        binding.toolBar.imgAccountInfo.setOnClickListener {
            dashboardViewModel.logOutClicked(true)
        }
        // Skipped when the fragment has no context.
        context?.let { context -> CommonUtils.updateAccountInfo(binding.toolBar.imgAccountInfo, context) }
    }

    /**
     * Handles the [LanguageSelectionDialog] visibility functionality.
     */
    private fun setLanguageSelection() {
        // The fragment itself is passed as the LanguageSelectedInterface, so the dialog's choice
        // comes back through onLanguageSelected.
        binding.buttonLanguage.setOnClickListener {
            FirebaseUtils.logEvent(activity, "clicked_language_from_more")
            context?.let { context ->
                LanguageSelectionDialog(
                    context,
                    this
                ).show()
            }
        }
    }

    /**
     * Implements the "Feature Spotlight" button functionality triggered from
     * [MoreFragment].
     */
    private fun setFeatureSpotlight() {
        // Each tap logs an analytics event before starting the activity.
        binding.buttonFeatureSpotLight.setOnClickListener {
            FirebaseUtils.logEvent(activity, "clicked_feature_spotlight_from_more")
            startActivity(
                Intent(
                    context,
                    FeatureSpotlightActivity::class.java
                )
            )
        }
    }

    /**
     * Sets the usage details for the user.
     */
    private fun setUsageDetails() {
        // Opens UsageDetails with no extras.
        binding.buttonUsageDetails.setOnClickListener {
            FirebaseUtils.logEvent(activity, "clicked_usage_details_from_more")
            startActivity(Intent(context, UsageDetails::class.java))
        }
    }

    /**
     * Sets the manage storage dialog to allow user to manage the storage of its forms.
     */
    private fun setManageStorage() {
        // Reading local media needs a permission first; only when it is already granted does the
        // dialog open directly.
        binding.manageStorage.setOnClickListener {
            FirebaseUtils.logEvent(activity, "clicked_manage_storage_from_more")
            if (CommonUtils.isStorageReadPermitted(context).not()) {
                // From Android 13 (TIRAMISU) the image-specific media permission is requested;
                // older versions request WRITE_EXTERNAL_STORAGE.
                val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Manifest.permission.READ_MEDIA_IMAGES
                } else {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                }
                // The result is handled by requestPermissionLauncher, which opens the dialog only
                // when the permission is granted.
                requestPermissionLauncher.launch(permission)
            } else {
                setManageStorageDialog()
            }
        }
    }

    /**
     * Shows the open ticket progress containers for call and mail support.
     */
    private fun setSupportActivityUI() {
        // A non-empty stored call ticket id means a call ticket is open, so its progress container
        // is shown; an empty id hides it.
        if (subscriptionViewModel.fetchCallTicketId().isNotEmpty()) binding.progressContainerCall.visibility =
            View.VISIBLE
        else binding.progressContainerCall.visibility = View.GONE

        // Same rule for the mail ticket and its container.
        if (subscriptionViewModel.fetchMailTicketId().isNotEmpty()) binding.progressContainer.visibility =
            View.VISIBLE
        else binding.progressContainer.visibility = View.GONE
    }

    /**
     * Handles the support activity UI via subscription status ImageViews visibility.
     */
    private fun setSupportCrownImage() {
        // The crown marks a support type the current plan does not include: it is hidden when the
        // plan allows that support and shown otherwise.
        if (SubscriptionUtils.isCallSupportAllowed()) binding.imageViewCrownCall.visibility =
            View.GONE
        else binding.imageViewCrownCall.visibility = View.VISIBLE

        // The mail crown follows isMailSupportAllowed in the same way.
        if (SubscriptionUtils.isMailSupportAllowed()) binding.imageViewCrownMail.visibility =
            View.GONE
        else binding.imageViewCrownMail.visibility = View.VISIBLE
    }

    /**
     * Sets the onClickListener to mail support & call support buttons.
     *
     * If a ticket is already open for that support, its status dialog is shown instead.
     */
    private fun setOnSupportClickListener() {
        // Three outcomes per tap: plan lacks mail support gives the premium bottom sheet; an open
        // mail ticket gives the already-submitted dialog; otherwise SupportActivity opens for a
        // new mail ticket.
        binding.btnMailSupport.setOnClickListener {
            FirebaseUtils.logEvent(activity, "clicked_mail_support_from_more")
            if (SubscriptionUtils.isMailSupportAllowed()) {
                if (subscriptionViewModel.fetchMailTicketId().isNotEmpty()) showPublishSuccessDialog(
                    subscriptionViewModel.fetchMailTicketId(),
                    true
                )
                else {
                    val intent = Intent(context, SupportActivity::class.java)
                    // The "type" extra tells SupportActivity which channel to use;
                    // handleSupportResult later reads a "type" extra from the returned data and
                    // compares it with "Email".
                    intent.putExtra("type", "Email")
                    // Launched for a result so the ticket id SupportActivity creates comes back to
                    // handleSupportResult.
                    supportActivityResultLauncher.launch(intent)
                }
            } else activity?.let { context -> CommonUtils.premiumBottomSheetDialog(context) }
        }
        // Mirrors the mail button but checks the call permission, the call ticket id and sends
        // type "Phone".
        binding.btnCallSupport.setOnClickListener {
            FirebaseUtils.logEvent(activity, "clicked_call_support_from_more")
            if (SubscriptionUtils.isCallSupportAllowed()) {
                if (subscriptionViewModel.fetchCallTicketId().isNotEmpty()) {
                    showPublishSuccessDialog(
                        subscriptionViewModel.fetchCallTicketId(),
                        true
                    )
                } else {
                    val intent = Intent(context, SupportActivity::class.java)
                    intent.putExtra("type", "Phone")
                    supportActivityResultLauncher.launch(intent)
                }
            } else {
                // The bottom sheet needs an activity; nothing happens if the fragment is detached.
                activity?.let { context -> CommonUtils.premiumBottomSheetDialog(context) }
            }
        }
    }

    /**
     * Handles the billing history upon subscription status.
     */
    private fun setBillingHistory() {
        // Re-run on every subscription emission; when hidden, the listener set on an earlier call
        // stays on the button but cannot be tapped.
        if (SubscriptionUtils.isBillingHistoryAllowed()) {
            binding.btnBillingHistoryFeatures.visibility = View.VISIBLE
            binding.btnBillingHistoryFeatures.setOnClickListener {
                FirebaseUtils.logEvent(activity, "clicked_billing_history_from_more")
                startActivity(Intent(context, BillingHistoryActivity::class.java))
            }
        } else {
            binding.btnBillingHistoryFeatures.visibility = View.GONE
        }
    }

    /**
     * Handles the response addOns to show for eligible users.
     */
    private fun setResponseAddons() {
        // Same visibility pattern as billing history, gated by isResponseAddOnAllowed.
        if (SubscriptionUtils.isResponseAddOnAllowed()) {
            binding.btnResponsesAddOns.visibility = View.VISIBLE
            binding.btnResponsesAddOns.setOnClickListener {
                FirebaseUtils.logEvent(activity, "clicked_response_addons_from_more")
                startActivity(Intent(context, ResponseAddonsActivity::class.java))
            }
        } else {
            binding.btnResponsesAddOns.visibility = View.GONE
        }
    }

    /**
     * Sets the Premium feature button to open the subscription plans.
     */
    private fun setSubscriptionUI() {
        // Always shown, whatever the plan; it opens the plan list.
        binding.btnPremiumFeature.setOnClickListener {
            FirebaseUtils.logEvent(activity, "clicked_premium_plans_from_more")
            startActivity(Intent(context, SubscriptionPlans::class.java))
        }
    }

    /**
     * Initializes the notification badge layout to manage notification access.
     */
    private fun initNotificationBadge() {
        // Defining observer to always update notification badge to dashboard
        dashboardViewModel.notificationListFromLocal.observe(viewLifecycleOwner) {
            // Re-run on each local notification list change, so the toolbar badge matches the
            // stored notifications.
            CommonUtils.setNotificationBadgeUI(it, binding.toolBar, context)
        }

        // Notification click to handle the activity launch.
        binding.toolBar.notificationContainer.setOnClickListener {
            // Logged under the same event name as the badge on the other dashboard screens.
            FirebaseUtils.logEvent(activity, "clicked_notification_icon")
            startActivity(Intent(context, NotificationsActivity::class.java))
        }
    }

    /**
     * Sets the button listener for launching the drafts activity.
     */
    private fun setOnDraftsUI() {
        // Opens DraftActivity with no extras.
        binding.buttonDraft.setOnClickListener {
            FirebaseUtils.logEvent(activity, "clicked_draft_icon_from_more")
            startActivity(Intent(context, DraftActivity::class.java))
        }
    }

    /**
     * Implements the share app functionality.
     */
    private fun setOnShareAppClick() {
        binding.buttonLaunchShareApp.setOnClickListener {
            // The try covers startActivity, which throws ActivityNotFoundException when no app can
            // handle a plain-text send.
            try {
                FirebaseUtils.logEvent(activity, "clicked_share_app_from_more")
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                // The store listing is built from the running app's package name, so the shared
                // text always points at this package.
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "Formly - http://play.google.com/store/apps/details?id=" + activity?.packageName
                )
                intent.type = "text/plain"
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Shown instead of crashing when no share target exists.
                Toast.makeText(context, getString(R.string.app_not_found), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * Shows the follow us dialog.
     */
    private fun setOnFollowUsClick() {
        binding.buttonFollowUs.setOnClickListener {
            FirebaseUtils.logEvent(activity, "clicked_follow_us_from_more")
            // Needs a context; nothing is shown while detached.
            context?.let { it1 -> CommonUtils.showFollowUsDialogBox(it1) }
        }
    }

    /**
     * Launches the FAQ videos responsible from more option.
     */
    private fun setOnFAQVideosClick() {
        // Opens the URL with ACTION_VIEW, so any installed app or browser that handles it may open
        // it.
        binding.buttonLaunchFaqVideos.setOnClickListener {
            FirebaseUtils.logEvent(activity, "clicked_faq_from_more")
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.youtube.com/channel/YOUR_CHANNEL_ID")
                )
            )
        }
    }

    /**
     * Launches Delete account dialog.
     */
    private fun setOnDeleteAccountClick() {
        // Only shows the warning; deletion happens in the dialog's positive action.
        binding.buttonDeleteAccount.setOnClickListener {
            FirebaseUtils.logEvent(activity, "clicked_delete_account_from_more")
            showDeleteAccountWarning()
        }
    }

    /**
     * Show the "Delete Account" Warning dialog.
     */
    private fun showDeleteAccountWarning() {
        // The dialog is described by a PictureStyleModel holding the texts, icon and click
        // callbacks.
        val pictureCardStyleModel = PictureStyleModel()
        pictureCardStyleModel.title = getString(R.string.delete_account)
        pictureCardStyleModel.message = getString(R.string.delete_account_warning)
        pictureCardStyleModel.positiveButtonText = getString(R.string.delete)
        pictureCardStyleModel.negativeButtonText = getString(R.string.cancel)
        pictureCardStyleModel.imageId = R.drawable.ic_delete_vector
        // The dialog is null when the fragment has no context; every later call uses ?. so nothing
        // is shown in that case.
        val dialog = context?.let { PictureCardStyleDialog(it, pictureCardStyleModel) }
        // The listener is set on the model after the dialog is built; its callbacks reach the
        // dialog through the captured nullable reference.
        pictureCardStyleModel.pictureCardClickListener = object : IPictureCardClickListener {
            override fun triggerPositiveButtonAction() {
                // Deletion is handed to the shared view model before the dialog closes.
                dashboardViewModel.deleteAccount()
                dialog?.dismiss()
            }

            override fun triggerNegativeButtonAction() {
                dialog?.dismiss()
            }
        }
        dialog?.show()
        // Called after show, giving the positive button a red colour for the destructive action.
        dialog?.setPositiveButtonColor(Color.parseColor("#f44336"))
    }

    /**
     * Implements the "Privacy Policy" button functionality from [MoreFragment].
     */
    private fun setOnPrivacyPolicyClick() {
        binding.buttonLaunchPrivacy.setOnClickListener {
            FirebaseUtils.logEvent(activity, "clicked_privacy_policy_from_more")
            // WebViewActivity reads the page to load from the WEB_ACTIVITY_URL extra; the privacy
            // page path is appended to the AppConstants base URL.
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(
                "WEB_ACTIVITY_URL",
                "${AppConstants.SURVEY_HEART_URL}/html/privacy-policy.html"
            )
            startActivity(intent)
        }
    }

    /**
     * Implements the "Feedback" button functionality from [MoreFragment].
     */
    private fun setOnFeedbackClick() {
        binding.buttonLaunchFeedback.setOnClickListener {
            FirebaseUtils.logEvent(activity, "clicked_feedback_from_more")
            // Same WebViewActivity route as the privacy policy, but with the feedback form URL
            // constant.
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(
                "WEB_ACTIVITY_URL",
                AppConstants.FEEDBACK_FORM_URL
            )
            startActivity(intent)
        }
    }

    /**
     * Implements the 'Notification controls' button functionality for triggering the notifications.
     */
    private fun setNotificationControl() {
        // Starts checked when no preference has been saved yet, since the default passed is true.
        binding.switchFormNotificationControl.isChecked =
            PreferenceStorage.getPreferenceBoolean(
                context,
                "IS_SURVEY_HEART_NOTIFICATION_ALLOWED",
                true
            )

        // Registered after the initial isChecked assignment, so loading the saved value does not
        // trigger a write back.
        binding.switchFormNotificationControl.setOnCheckedChangeListener { _, isChecked ->
            PreferenceStorage.setPreferenceBoolean(
                context,
                "IS_SURVEY_HEART_NOTIFICATION_ALLOWED",
                isChecked
            )
        }
        // The whole row toggles the switch; changing isChecked fires the listener above, which
        // persists the new value.
        binding.btnNotificationControl.setOnClickListener {
            // The negation is read before the toggle, so the event name carries the state the
            // switch is about to take, for example notification_switched_false when turning it
            // off.
            FirebaseUtils.logEvent(activity, "notification_switched_${!binding.switchFormNotificationControl.isChecked}")
            binding.switchFormNotificationControl.isChecked =
                !binding.switchFormNotificationControl.isChecked
        }
    }

    /**
     * Handles the result returned by [SupportActivity] and stores the created ticket id.
     */
    private fun handleSupportResult(it: ActivityResult) {
        // Cancelled or failed results change nothing.
        if (it.resultCode == Activity.RESULT_OK) {
            val type = it.data?.getStringExtra("type")
            val id = it.data?.getStringExtra("_id")
            // Compared ignoring case; a missing type or any value other than "Email" stores the id
            // as the call ticket.
            if (type.equals("Email", true)) {
                subscriptionViewModel.setMailTicketId(id)
            } else {
                subscriptionViewModel.setCallTicketId(id)
            }
            // Re-reads both stored ids so the progress container for the new ticket appears at
            // once.
            setSupportActivityUI()
            // The dialog needs a ticket id to show, so a result without _id only updates the
            // stored value and the indicators.
            if (id != null) {
                showPublishSuccessDialog(id, false)
            }
        }
    }

    /**
     * Shows the support ticket submitted dialog.
     */
    private fun showPublishSuccessDialog(id: String, showExisting: Boolean) {
        // Uses one layout for both cases; showExisting chooses the texts, the progress label and
        // the icon tint.
        val builder = AlertDialog.Builder(context)
        val dialogBinding =
            SupportSubmitDialogBinding.inflate(layoutInflater)
        // true for a ticket that is already open: shows the progress label, the already-submitted
        // texts with the id and an amber tick.
        if (showExisting) {
            dialogBinding.progressText.visibility = View.VISIBLE
            dialogBinding.titleText.text = getString(R.string.already_submitted)
            dialogBinding.messageText.text = getString(R.string.already_submitted_message, id)
            dialogBinding.imageViewTick.imageTintList =
                ColorStateList.valueOf(Color.parseColor("#F5C965"))
        } else {
            // false for a just-created ticket: hides the progress label and shows the success
            // texts with the id and a green tick.
            dialogBinding.progressText.visibility = View.GONE
            dialogBinding.titleText.text = getString(R.string.submitted_successfully)
            dialogBinding.messageText.text = getString(R.string.ticket_message, id)
            dialogBinding.imageViewTick.imageTintList =
                ColorStateList.valueOf(Color.parseColor("#46A24A"))
        }
        builder.setView(dialogBinding.root)
        val alertDialog = builder.create()
        // Transparent window background so only the layout's own card is visible.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogBinding.buttonClose.setOnClickListener {
            alertDialog.dismiss()
        }
        alertDialog.show()
    }

    /**
     * Only the position is used; it is mapped to a language by getLanguageFromPos, and
     * selectedLanguage is ignored.
     */
    override fun onLanguageSelected(selectedLanguage: String, pos: Int) {
        CommonUtils.setAppLanguage(CommonUtils.getLanguageFromPos(pos))
    }

}
