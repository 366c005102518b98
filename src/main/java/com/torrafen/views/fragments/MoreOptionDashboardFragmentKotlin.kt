/*
 * Builds the settings-style "more options" dashboard screen and wires its rows to actions.
 * onCreateView inflates the layout and checks that every required child view exists. It then
 * builds the binding, gets the view models and registers the support result launcher before
 * attaching click listeners, most of which delegate to LaunchHelper. Storage usage and
 * support-plan badges are recomputed from AppConfig's product id, both on creation and whenever
 * the purchase status LiveData changes. Language selection comes back through onLanguageSelected,
 * which persists the choice and restarts the launch activity.
 */
package com.torrafen.views.fragments

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import callbacks.CallBackLanguageSelect

import com.torrafen.R
import com.torrafen.modules.AccountColorModel
import com.torrafen.modules.LanguageModel
import com.torrafen.views.activities.NewLaunchActivity
import com.torrafen.refactor.views.customViews.CircleProgressBar
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView
import com.torrafen.refactor.views.customViews.TorraFenTextView

import config.AppConfig

import databinding.DialogStorageBinding
import databinding.FragmentMoreOptionDashboardKotlinBinding
import databinding.ToolbarBinding

import home.LaunchViewModel

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.math.floor
import kotlin.math.ln

import kotlinx.coroutines.launch

import launcher.LaunchHelper

import subscription.SubscriptionViewModel

import utils.ActivityHelper
import utils.SharedStore

import viewlookup.ViewFinder

import viewmodels.DashboardViewModel
import viewmodels.NotificationViewModel

/**
 * Implements CallBackLanguageSelect so that passing this to launchHelper.showLanguageDialog routes
 * the chosen language back to onLanguageSelected.
 */
class MoreOptionDashboardFragmentKotlin : Fragment(), CallBackLanguageSelect
{

    // Byte counts that updateStorageUsage sums and showStorageDialog shows separately; both start
    // at 0, which makes the usage text "0B" and the percent "0%".
    private var cacheBytes: Long = 0L
    private var attachmentBytes: Long = 0L

    // Assigned only in onCreateView; every later access uses !!, so any method that touches it
    // must run after the view is created.
    private var binding: FragmentMoreOptionDashboardKotlinBinding? = null

    // lateinit and assigned in onCreateView, so stringResultLauncher's callback and the switch
    // listener rely on onCreateView having run first.
    private lateinit var notificationViewModel: NotificationViewModel
    private var launchViewModel: LaunchViewModel? = null
    private var subscriptionViewModel: SubscriptionViewModel? = null

    private var launchHelper: LaunchHelper? = null

    // Registered in onCreateView and handed to LaunchHelper for mail and call support; its result
    // goes to the activity-scoped DashboardViewModel.
    private var supportResultLauncher: ActivityResultLauncher<Intent>? = null

    init {
        ArrayList<Any>()
        ArrayList<Any>()
    }

    private val appConfig = AppConfig.getInstance()

    // Scoped to the host activity, so this instance is shared with anything else in the same
    // activity that asks for it this way.
    private val viewModel: DashboardViewModel by activityViewModels()

    // Used by the support-result callback and the dialogs to reach the shared view model.
    fun getDashboardViewModel(): DashboardViewModel {
        return viewModel
    }
    companion object
    {

        const val INITIAL_STATE = 0

        // Output is always in GB (or "0B" for zero): bytes are divided by 1,024,000,000, rounded
        // to two places half-even, and anything under 0.01 is shown as "< 0.01 GB". For example,
        // 1,536,000,000 gives 1.5 and is shown as "1.5 GB", not "1.50 GB", because the Double is
        // printed as is.
        fun formatBytes(bytes: Long): String {
            if (bytes == 0L) {
                return "0B"
            }
            val k: Long = 1024

            val index = floor(ln(bytes.toDouble()) / ln(k.toDouble())).toInt()

            // Sizes are shown in GB, taking 1024000000 bytes as one GB
            val formattedSize = (bytes.toDouble() / 1024000 / 1000).toString()
            // For 5,120,000 bytes the quotient is 0.005; HALF_EVEN rounds it to 0.00 because 0 is
            // even.
            val doubleValue = BigDecimal(formattedSize).setScale(2, RoundingMode.HALF_EVEN).toDouble()
            // That 0.0 falls below 0.01, so small non-zero sizes show as "< 0.01 GB" rather than
            // "0.0 GB".
            return if (doubleValue < 0.01) {
                "< 0.01 GB"
            } else {
                "$doubleValue GB"
            }
        }
    }

    // Registered as a property initializer, so it exists before the fragment is created; the
    // permission answer is stored through notificationViewModel.
    private val stringResultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        notificationViewModel.setNotificationStatus(requireContext(), isGranted)
    }

    // Persists the chosen language code and locale, then restarts NewLaunchActivity so the new
    // locale takes effect. It needs a non-null context and a host that is a NewLaunchActivity;
    // otherwise the !! or the cast throws.
    override fun onLanguageSelected(index: Int, text: String) {
        val languages: ArrayList<LanguageModel> = SharedStore.languages
        val currentContext = context
        val selectedLangCode = SharedStore.getLanguageCodeForIndex(index)
        val pref = currentContext!!.getSharedPreferences(
            "torraFenKey", Context.MODE_PRIVATE
        )
        val editor = pref.edit()
        editor.putString("SELECTED_LANGUAGE_CODE", selectedLangCode)
        // commit writes synchronously, so the code is on disk before the activity is recreated two
        // steps later.
        editor.commit()

        SharedStore.saveLocale(context, SharedStore.getLanguageCodeForIndex(index))

        // Starts a fresh NewLaunchActivity and finishes the current one, which also tears down
        // this fragment.
        val launchActivity = activity as NewLaunchActivity
        launchActivity.startActivity(Intent(launchActivity, NewLaunchActivity::class.java))
        launchActivity.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    // Every listener and observer depends on the binding, view models and launcher set up in the
    // first part, so that order must hold. Observers use viewLifecycleOwner so they stop when the
    // view is destroyed.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_more_option_dashboard_kotlin, container, false)

        // Every view of the layout must be present; a missing one fails with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnCallSupport = ViewFinder.findChildViewById(view, R.id.btn_call_support) as LinearLayout?
            ?: missingView(R.id.btn_call_support)
        val btnMailSupport = ViewFinder.findChildViewById(view, R.id.btn_mail_support) as LinearLayout?
            ?: missingView(R.id.btn_mail_support)
        val btnNotificationControl = ViewFinder.findChildViewById(view, R.id.btn_notification_control) as LinearLayout?
            ?: missingView(R.id.btn_notification_control)
        val btnPremiumFeature = ViewFinder.findChildViewById(view, R.id.btn_premium_feature) as LinearLayout?
            ?: missingView(R.id.btn_premium_feature)
        val buttonDeleteAccount = ViewFinder.findChildViewById(view, R.id.button_delete_account) as LinearLayout?
            ?: missingView(R.id.button_delete_account)
        val buttonDraft = ViewFinder.findChildViewById(view, R.id.button_draft) as LinearLayout?
            ?: missingView(R.id.button_draft)
        val buttonFeatureSpotLight = ViewFinder.findChildViewById(view, R.id.button_feature_spot_light) as LinearLayout?
            ?: missingView(R.id.button_feature_spot_light)
        val buttonFollowUs = ViewFinder.findChildViewById(view, R.id.button_follow_us) as LinearLayout?
            ?: missingView(R.id.button_follow_us)
        val buttonLanguage = ViewFinder.findChildViewById(view, R.id.button_language) as LinearLayout?
            ?: missingView(R.id.button_language)
        val buttonLaunchFaqVideos = ViewFinder.findChildViewById(view, R.id.button_launch_faq_videos) as LinearLayout?
            ?: missingView(R.id.button_launch_faq_videos)
        val buttonLaunchFeedback = ViewFinder.findChildViewById(view, R.id.button_launch_feedback) as LinearLayout?
            ?: missingView(R.id.button_launch_feedback)
        val buttonLaunchPrivacy = ViewFinder.findChildViewById(view, R.id.button_launch_privacy) as LinearLayout?
            ?: missingView(R.id.button_launch_privacy)
        val buttonLaunchQuizTemplates = ViewFinder.findChildViewById(view, R.id.button_launch_quiz_templates) as LinearLayout?
            ?: missingView(R.id.button_launch_quiz_templates)
        val buttonLaunchShareApp = ViewFinder.findChildViewById(view, R.id.button_launch_share_app) as LinearLayout?
            ?: missingView(R.id.button_launch_share_app)
        val buttonLaunchSuveyheartWeb = ViewFinder.findChildViewById(view, R.id.button_launch_suveyheart_web) as LinearLayout?
            ?: missingView(R.id.button_launch_suveyheart_web)
        val buttonLaunchTemplates = ViewFinder.findChildViewById(view, R.id.button_launch_templates) as LinearLayout?
            ?: missingView(R.id.button_launch_templates)
        val buttonUsageDetails = ViewFinder.findChildViewById(view, R.id.button_usage_details) as LinearLayout?
            ?: missingView(R.id.button_usage_details)
        val circularProgressPercentage = ViewFinder.findChildViewById(view, R.id.circular_progress_percentage) as CircleProgressBar?
            ?: missingView(R.id.circular_progress_percentage)
        val imageViewCrownCall = ViewFinder.findChildViewById(view, R.id.imageViewCrownCall) as ImageView?
            ?: missingView(R.id.imageViewCrownCall)
        val imageViewCrownMail = ViewFinder.findChildViewById(view, R.id.imageViewCrownMail) as ImageView?
            ?: missingView(R.id.imageViewCrownMail)
        val manageStorage = ViewFinder.findChildViewById(view, R.id.manage_storage) as CardView?
            ?: missingView(R.id.manage_storage)
        // This view and storage_root are only checked for presence; they are not passed to the
        // binding.
        ViewFinder.findChildViewById(view, R.id.myFrame) as FrameLayout?
            ?: missingView(R.id.myFrame)
        val progressCircularLaunch = ViewFinder.findChildViewById(view, R.id.progress_circular_launch) as LinearLayout?
            ?: missingView(R.id.progress_circular_launch)
        val progressContainer = ViewFinder.findChildViewById(view, R.id.progressContainer) as TorraFenBoldTextView?
            ?: missingView(R.id.progressContainer)
        val progressContainerCall = ViewFinder.findChildViewById(view, R.id.progressContainerCall) as TorraFenBoldTextView?
            ?: missingView(R.id.progressContainerCall)
        ViewFinder.findChildViewById(view, R.id.storage_root) as ConstraintLayout?
            ?: missingView(R.id.storage_root)
        val storageUsed = ViewFinder.findChildViewById(view, R.id.storage_used) as TorraFenBoldTextView?
            ?: missingView(R.id.storage_used)
        val torraFenTextView = ViewFinder.findChildViewById(view, R.id.torraFenTextView) as TorraFenBoldTextView?
            ?: missingView(R.id.torraFenTextView)
        val switchFormNotificationControl = ViewFinder.findChildViewById(view, R.id.switch_form_notification_control) as SwitchCompat?
            ?: missingView(R.id.switch_form_notification_control)
        val toolBarView = ViewFinder.findChildViewById(view, R.id.tool_bar) as View?
            ?: missingView(R.id.tool_bar)
        // The toolbar is an included layout, so it gets its own binding from the found root view.
        val toolBar = ToolbarBinding.bind(toolBarView)
        val txtPercentage = ViewFinder.findChildViewById(view, R.id.txt_percentage) as TorraFenBoldTextView?
            ?: missingView(R.id.txt_percentage)
        val viewUserPlan = ViewFinder.findChildViewById(view, R.id.view_user_plan) as TorraFenTextView?
            ?: missingView(R.id.view_user_plan)

        // Arguments are positional and must follow the binding constructor's parameter order
        // exactly; swapping two views of the same type would compile but bind the wrong views.
        binding = FragmentMoreOptionDashboardKotlinBinding(
            view as LinearLayout, btnCallSupport, btnMailSupport, btnNotificationControl,
            btnPremiumFeature, buttonDeleteAccount, buttonDraft, buttonFeatureSpotLight,
            buttonFollowUs, buttonLanguage, buttonLaunchFaqVideos, buttonLaunchFeedback,
            buttonLaunchPrivacy, buttonLaunchQuizTemplates, buttonLaunchShareApp, buttonLaunchSuveyheartWeb,
            buttonLaunchTemplates, buttonUsageDetails, circularProgressPercentage, imageViewCrownCall, imageViewCrownMail,
            manageStorage, progressCircularLaunch, progressContainer, progressContainerCall, storageUsed,
            torraFenTextView, switchFormNotificationControl, toolBar, txtPercentage, viewUserPlan
        )

        // These three are scoped to this fragment, unlike the activity-scoped DashboardViewModel,
        // so their state lasts only as long as this fragment.
        notificationViewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)
        launchViewModel = ViewModelProvider(this).get(LaunchViewModel::class.java)
        subscriptionViewModel = ViewModelProvider(this).get(SubscriptionViewModel::class.java)

        // Fragment registration is allowed here because the fragment is still in the CREATED state
        // during onCreateView.
        supportResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->
            getDashboardViewModel().handleSupportResult(result)
        }

        // Null when there is no activity; every click handler below calls it with ?., so in that
        // case the clicks do nothing.
        launchHelper = activity?.let { LaunchHelper(it) }

        // The row is hidden and given an empty listener.
        binding!!.buttonLaunchSuveyheartWeb.visibility = View.GONE
        binding!!.buttonLaunchSuveyheartWeb.setOnClickListener { }

        binding!!.buttonLaunchTemplates.setOnClickListener { v ->
            launchHelper?.openTemplates()
        }
        binding!!.buttonLaunchQuizTemplates.setOnClickListener { v ->
            launchHelper?.openQuizTemplates()
        }

        val notificationSwitch = binding!!.switchFormNotificationControl
        val preferences = context?.getSharedPreferences(
            "torraFenKey",
            Context.MODE_PRIVATE
        )
        // Defaults to checked when the key is absent; if there are no preferences, it starts
        // unchecked.
        notificationSwitch.isChecked = preferences != null &&
                preferences.getBoolean("IS_SURVEY_HEART_NOTIFICATION_ALLOWED", true)
        // The listener is attached after the initial isChecked is set, so restoring the saved
        // state does not call setNotificationStatus.
        notificationSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            notificationViewModel.setNotificationStatus(requireContext(), isChecked)
        }
        // Tapping the whole row flips the switch, which fires the change listener above and saves
        // the new state.
        binding!!.btnNotificationControl.setOnClickListener { v ->
            notificationSwitch.isChecked = !notificationSwitch.isChecked
        }

        binding!!.buttonLaunchFaqVideos.setOnClickListener { v ->
            launchHelper?.openFaqVideos()
        }
        binding!!.buttonLaunchFeedback.setOnClickListener { v ->
            launchHelper?.openFeedback()
        }
        binding!!.buttonLaunchPrivacy.setOnClickListener { v ->
            launchHelper?.openPrivacyPolicy()
        }
        binding!!.buttonLaunchShareApp.setOnClickListener { v ->
            launchHelper?.shareApp()
        }

        // Runs on the main dispatcher of lifecycleScope, so it can write to the views directly.
        lifecycleScope.launch { updateStorageUsage() }

        binding!!.buttonDraft.setOnClickListener { v ->
            launchHelper?.openDrafts()
        }
        binding!!.manageStorage.setOnClickListener { v ->
            showStorageDialog()
        }
        binding!!.buttonLanguage.setOnClickListener { v ->
            launchHelper?.showLanguageDialog(this)
        }
        binding!!.btnPremiumFeature.setOnClickListener { v ->
            launchHelper?.openPremiumFeatures()
        }
        binding!!.buttonDeleteAccount.setOnClickListener { v ->
            launchHelper?.openDeleteAccount()
        }
        binding!!.buttonUsageDetails.setOnClickListener { v ->
            launchHelper?.openUsageDetails()
        }
        binding!!.btnMailSupport.setOnClickListener { v ->
            launchHelper?.openMailSupport(supportResultLauncher)
        }
        binding!!.btnCallSupport.setOnClickListener { v ->
            launchHelper?.openCallSupport(supportResultLauncher)
        }
        binding!!.buttonFeatureSpotLight.setOnClickListener { v ->
            launchHelper?.openFeatureSpotlight()
        }
        binding!!.buttonFollowUs.setOnClickListener { v ->
            launchHelper?.openFollowUs()
        }

        // Requires the host to be a NewLaunchActivity; the !! throws if there is no activity.
        val toolbar = binding!!.toolBar.rootToolbar as Toolbar
        val launchActivity = activity as NewLaunchActivity?
        launchActivity!!.setSupportActionBar(toolbar)

        (binding!!.toolBar.imgSidemenu as ImageView).visibility = View.GONE
        binding!!.toolBar.imgAccountInfo.setOnClickListener { v ->
            launchHelper?.openAccountInfo()
        }

        updateAccountInitial()

        // Re-evaluates the plan-dependent badges and storage limit whenever purchase status
        // changes, so a new purchase updates the screen without recreating it.
        appConfig.purchaseStatus.observe(viewLifecycleOwner) {
            updateSupportPlanViews()
            updateStorageUsage()
        }

        (binding!!.toolBar.imgToolbarEnd as ImageView).visibility = View.GONE

        if (activity != null)
        {
            ActivityHelper(requireActivity())
        }

        // The notification list only drives the toolbar badge through LaunchHelper.
        notificationViewModel.getNotifications().observe(viewLifecycleOwner) { notifications ->
            launchHelper?.updateNotificationBadge(notifications)
        }
        (binding!!.toolBar.layoutToolbarAction as ConstraintLayout).setOnClickListener { v ->
            launchHelper?.openNotifications()
        }

        // Bound to viewLifecycleOwner, so the callback is removed with the view. While active,
        // back presses go to NewLaunchActivity.handleBackPress instead of the default behaviour.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                (activity as NewLaunchActivity).handleBackPress()
            }
        })

        return binding!!.root
    }

    // Shows the first character of the stored account key in the toolbar avatar and tints its
    // background with the colour AccountColorModel maps to that character. An empty key leaves the
    // avatar unchanged.
    fun updateAccountInitial() {
        lifecycleScope.launch { updateStorageUsage() }
        val textView = binding!!.toolBar.imgAccountInfo
        val pref = context?.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)
        val initial = pref?.getString("SURVEY_HEART_CURRENT_ACCOUNT_KEY", "").toString()

        if (initial.isNotEmpty())
        {
            val initialChar = initial[0].toString()
            textView.text = initialChar

            // Assumes the avatar background is a StateListDrawable whose first child is a
            // GradientDrawable; any other drawable makes these casts throw.
            val stateListDrawable = textView.background as StateListDrawable
            val drawableContainerState = stateListDrawable.constantState as DrawableContainer.DrawableContainerState
            val gradientDrawable = drawableContainerState.children[0] as GradientDrawable
            // mutate gives this drawable its own state, so recolouring does not change other views
            // built from the same resource.
            gradientDrawable.mutate()
            gradientDrawable.setColor(AccountColorModel().getAccountColor(initialChar))
        }
    }

    // Shows "used / limit" and a percentage ring. The limit comes from the product id: gold 150.0
    // GB, silver 50.0 GB, bronze 25.0 GB, and anything else 1.0 GB, as formatted by formatBytes.
    // The same mapping appears three times below, so all three must change together.
    fun updateStorageUsage() {
        val usedBytes = attachmentBytes + cacheBytes
        // For used = 0 on the bronze plan, the text becomes "0B / 25.0 GB".
        val builder = StringBuilder().append(formatBytes(usedBytes)).append(" / ")
        val productId = AppConfig.getInstance().productId
        // Storage limit of the current plan, in bytes
        val storageText = builder.append(formatBytes(
            when {
                productId.equals("com.torrafen.gold", ignoreCase = true) -> 153600000000L
                productId.equals("com.torrafen.silver", ignoreCase = true) -> 51200000000L
                productId.equals("com.torrafen.bronze", ignoreCase = true) -> 25600000000L
                else -> 1024000000L
            }
        )).toString()
        // storageText is built before the percent, so the label updates even when the ring is left
        // unchanged.
        binding!!.storageUsed.text = storageText

        // The value used for the percentage is capped at the current plan limit, so the ring
        // never passes 100%.
        var usedForPercent = usedBytes.toDouble()
        val planLimit = when {
            productId.equals("com.torrafen.gold", ignoreCase = true) -> 153600000000L
            productId.equals("com.torrafen.silver", ignoreCase = true) -> 51200000000L
            productId.equals("com.torrafen.bronze", ignoreCase = true) -> 25600000000L
            else -> 1024000000L
        }.toDouble()
        // Usage over the limit counts as exactly the limit, so the percentage tops out at 100.
        if (usedForPercent > planLimit) {
            usedForPercent = planLimit
        }
        val percentText: String
        // With zero usage only the text is set to "0%"; the ring's progress and colour keep their
        // previous values.
        if (usedBytes == 0L) {
            percentText = "0%"
        } else {
            val currentProductId = AppConfig.getInstance().productId
            // Example on bronze: 2,560,000,000 used / 25,600,000,000 × 100 = 10.0, giving progress
            // 10 and the text "10%".
            val percent = usedForPercent / (
                when {
                    currentProductId.equals("com.torrafen.gold", ignoreCase = true) -> 153600000000L
                    currentProductId.equals("com.torrafen.silver", ignoreCase = true) -> 51200000000L
                    currentProductId.equals("com.torrafen.bronze", ignoreCase = true) -> 25600000000L
                    else -> 1024000000L
                }
            ) * 100
            binding!!.circularProgressPercentage.progress = (percent.toFloat())
            // The ring switches to the warning colour only above 90 percent; exactly 90.0 keeps
            // the normal colour.
            binding!!.circularProgressPercentage.color = (Color.parseColor(if (percent > 90.0) "#f75b5b" else "#1976D2"))
            // Rounding is half-even to whole numbers, so 12.5 shows as "12%" and 13.5 as "14%";
            // any value below 1 shows as "< 1%".
            val roundedPercent = BigDecimal(percent.toString()).setScale(0, RoundingMode.HALF_EVEN).toDouble()
            percentText = if (percent < 1.0) "< 1%" else "${roundedPercent.toInt()}%"
        }
        binding!!.txtPercentage.text = percentText
    }

    // Product-id checks ignore case. A plan with call or mail support hides that row's crown and
    // shows its progress label only while the view model holds a non-empty ticket id for it.
    fun updateSupportPlanViews() {
        val productId = AppConfig.getInstance().productId
        // Call support comes with the gold and silver plans
        val hasCallSupport = productId.equals("com.torrafen.gold", ignoreCase = true) ||
                productId.equals("com.torrafen.silver", ignoreCase = true)
        if (hasCallSupport) {
            binding!!.imageViewCrownCall.visibility = View.GONE
            val callTicketId = getDashboardViewModel().callSupportTicketId
            // A null or empty ticket id hides the label, so it shows only while a call ticket
            // exists.
            if (callTicketId != null && callTicketId.isNotEmpty()) {
                binding!!.progressContainerCall.visibility = View.VISIBLE
            } else {
                binding!!.progressContainerCall.visibility = View.GONE
            }
        } else {
            // On plans without the feature, only the crown is shown; the progress label keeps
            // whatever visibility it last had.
            binding!!.imageViewCrownCall.visibility = View.VISIBLE
        }

        val currentProductId = AppConfig.getInstance().productId
        // Mail support comes with every paid plan
        if (currentProductId.equals("com.torrafen.gold", ignoreCase = true) ||
            currentProductId.equals("com.torrafen.silver", ignoreCase = true) ||
            currentProductId.equals("com.torrafen.bronze", ignoreCase = true)
        ) {
            binding!!.imageViewCrownMail.visibility = View.GONE
            val mailTicketId = getDashboardViewModel().mailSupportTicketId
            if (mailTicketId != null && mailTicketId.isNotEmpty()) {
                binding!!.progressContainer.visibility = View.VISIBLE
            } else {
                binding!!.progressContainer.visibility = View.GONE
            }
        } else {
            binding!!.imageViewCrownMail.visibility = View.VISIBLE
        }
    }

    // Shows cache and attachment sizes through formatBytes and offers clearing or deletion through
    // the shared view model. Without a context, the builder and dialog are null, every dialog call
    // below is skipped, and nothing is shown.
    fun showStorageDialog() {
        val currentContext = context
        // The dialog layout is inflated either way, because dialogBinding is needed for the labels
        // and buttons.
        val builder = if (currentContext != null) AppCompatAlertDialog.Builder(currentContext) else null
        val dialogBinding = DialogStorageBinding.inflate(layoutInflater)
        builder?.setView(dialogBinding.root)

        val dialog = builder?.create()

        // A transparent window background lets the dialog layout's own card shape show instead of
        // the default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val cacheUsed = formatBytes(cacheBytes)
        val attachmentUsed = formatBytes(attachmentBytes)

        val cachedStorage = dialogBinding.cachedStorage.apply { visibility = View.VISIBLE }
        val attachmentStorage = dialogBinding.attachmentStorage.apply { visibility = View.VISIBLE }

        cachedStorage.text = cacheUsed
        attachmentStorage.text = attachmentUsed

        dialogBinding.imgCache.visibility = View.GONE
        dialogBinding.imgAttachment.visibility = View.GONE

        (dialogBinding.btnClearCache as CardView).setOnClickListener({ v: View ->
            dialog?.dismiss()
            // The dialog is dismissed before the cache is cleared, while the delete button below
            // runs its action first and dismisses afterwards.
            getDashboardViewModel().clearCache()
        })

        (dialogBinding.btnDeleteMyResponse as CardView).setOnClickListener({ v: View ->
            getDashboardViewModel().deleteMyResponses()
            dialog?.dismiss()
        })

        dialog?.show()
    }

    // Shows the result of a support submission with the ticket number inserted into the message
    // string. isAlreadySubmitted picks the title, message, tick tint and whether the progress text
    // is visible. It uses the platform AlertDialog, not the AppCompat one used for storage.
    fun showSubmitDialog(ticketNumber: String, isAlreadySubmitted: Boolean) {
        val dialogBuilder = AlertDialog.Builder(context)
        // Inflated with a null parent because the dialog supplies the container when setView is
        // applied.
        val dialogView = layoutInflater.inflate(R.layout.support_submit_dialog, null, false)

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(id))

        val closeButton: View = ViewFinder.findChildViewById(dialogView, R.id.button_close) as TorraFenBoldTextView?
            ?: missingView(R.id.button_close)
        // The layout's root must be a CardView; otherwise this cast throws before the dialog is
        // built.
        val rootCard = dialogView as CardView
        val tickImageView = ViewFinder.findChildViewById(dialogView, R.id.imageViewTick) as ImageView?
            ?: missingView(R.id.imageViewTick)
        val messageText: TextView = ViewFinder.findChildViewById(dialogView, R.id.messageText) as TorraFenTextView?
            ?: missingView(R.id.messageText)
        val progressText: View = ViewFinder.findChildViewById(dialogView, R.id.progressText) as TorraFenTextView?
            ?: missingView(R.id.progressText)
        val titleText: TextView = ViewFinder.findChildViewById(dialogView, R.id.titleText) as TorraFenBoldTextView?
            ?: missingView(R.id.titleText)

        // The already-submitted branch also shows progressText; a fresh submission hides it and
        // uses the success texts and tint.
        if (isAlreadySubmitted) {
            progressText.visibility = View.VISIBLE
            titleText.text = getString(R.string.already_submitted)
            messageText.text = getString(R.string.already_submitted_message, ticketNumber)
            tickImageView.imageTintList = ColorStateList.valueOf(Color.parseColor("#F5C965"))
        } else {
            progressText.visibility = View.GONE
            titleText.text = getString(R.string.submitted_successfully)
            messageText.text = getString(R.string.ticket_message, ticketNumber)
            tickImageView.imageTintList = ColorStateList.valueOf(Color.parseColor("#46A24A"))
        }

        dialogBuilder.setView(rootCard)
        val alertDialog = dialogBuilder.create()

        // As in showStorageDialog, this clears the window background so only the card is drawn.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The close button only dismisses the dialog; no other state changes.
        closeButton.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

}
