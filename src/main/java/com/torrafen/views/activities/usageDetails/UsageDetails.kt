/*
 * Shows the signed-in account's usage as text and progress bars: form images, theme images,
 * storage bytes and submissions, each measured against a limit. onCreate inflates the layout and
 * builds the binding by hand, obtains the activity-scoped UsageDetailViewModel, starts an
 * asynchronous usage fetch and attaches observers to the view model's and the current plan's live
 * data. updateImageUsage and updateStorageUsage read the shared usage JSON, the view model's
 * counters and the current plan ID, then write labels and progress values. Both methods depend on
 * binding and usageDetailViewModel, which are assigned only in onCreate.
 */
package com.torrafen.views.activities.usageDetails

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import bindings.ActivityUsageDetailsBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.torrafen.R
import com.torrafen.refactor.views.customViews.TorraFenTextView
import listeners.ClickHandler
import observers.PlanChangeObserver
import plans.PlanObserver
import premium.PremiumFeaturesViewModel
import usage.UsageCallback
import usage.UsageClickListener
import usage.UsageDetailViewModel
import usage.UsageObserver
import utils.LanguageHelper
import utils.UsageLimits

class UsageDetails : AppCompatActivity() {
    /**
     * The base context is wrapped with the saved language before the activity resolves any
     * resources, so every string on this screen loads in that language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageHelper.wrapContext(newBase, LanguageHelper.savedLanguage(newBase)))
    }

    /**
     * Both properties are assigned in onCreate; calling either update method before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var usageDetailViewModel: UsageDetailViewModel
    lateinit var binding: ActivityUsageDetailsBinding

    companion object {
        const val DEFAULT_VARIANT = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent, so its root view is the CoordinatorLayout that
        // is cast below and passed to the binding as both root and coordinator field.
        val view = layoutInflater.inflate(R.layout.activity_usage_details, null, false)

        // Every view of the layout is required; a missing one fails with its resource name
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val backButton = requireChild<ImageView>(R.id.backButton)
        val coordinatorLayout = view as CoordinatorLayout
        val imageProgress = requireChild<LinearProgressIndicator>(R.id.image_progress)
        val imageValue = requireChild<TorraFenTextView>(R.id.image_value)
        val planText = requireChild<TorraFenTextView>(R.id.plan_text)
        val rootToolbar = requireChild<Toolbar>(R.id.root_Toolbar)
        val storageProgress = requireChild<LinearProgressIndicator>(R.id.storage_progress)
        val storageValue = requireChild<TorraFenTextView>(R.id.storage_value)
        val submissionProgress = requireChild<LinearProgressIndicator>(R.id.submission_progress)
        val submissionValue = requireChild<TorraFenTextView>(R.id.submission_value)
        val themeProgress = requireChild<LinearProgressIndicator>(R.id.theme_progress)
        val themeValue = requireChild<TorraFenTextView>(R.id.theme_value)
        val toolBarContainer = requireChild<AppBarLayout>(R.id.tool_bar_container)
        val upgradePlan = requireChild<CardView>(R.id.upgrade_plan)
        // Arguments are positional and must follow the order of the binding's constructor
        // parameters, or views end up in the wrong fields.
        binding = ActivityUsageDetailsBinding(
            coordinatorLayout, backButton, coordinatorLayout, imageProgress, imageValue,
            planText, rootToolbar, storageProgress, storageValue, submissionProgress,
            submissionValue, themeProgress, themeValue, toolBarContainer, upgradePlan
        )
        // The AndroidViewModelFactory scopes the view model to this activity, so it survives
        // configuration changes instead of being rebuilt on rotation.
        usageDetailViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[UsageDetailViewModel::class.java]
        setContentView(binding.root)
        // The fetch runs asynchronously; its result or failure goes to UsageCallback, which holds
        // a reference to this activity.
        usageDetailViewModel.fetchUsage().enqueue(UsageCallback(this))
        binding.backButton.setOnClickListener(UsageClickListener(0, this))
        binding.upgradePlan.setOnClickListener(ClickHandler(25, this))
        usageDetailViewModel.imageUsage.liveData().observe(this, UsageObserver(this, 0))
        usageDetailViewModel.storageUsage.liveData().observe(this, PlanObserver(1, this))
        val prefs = getSharedPreferences("torraFenKey", MODE_PRIVATE)
        val currentAccountKey = "SURVEY_HEART_CURRENT_ACCOUNT_KEY"
        // When no account is stored, the empty-string default is passed on; the call only becomes
        // the text "null" if getString itself returns null.
        UsageDetailViewModel.setCurrentAccount(prefs?.getString(currentAccountKey, "").toString())

        // usageData lives on the companion object, so every instance of this screen observes and
        // reads the same data.
        UsageDetailViewModel.usageData.observe(this, UsageObserver(this, 1))
        PremiumFeaturesViewModel.currentPlan().planChanges.observe(
            this,
            PlanChangeObserver(3, this)
        )
    }

    /**
     * The form and theme rows share one rule: count the JSON array, or show "-" when the data or
     * array is absent. For example, a silver plan with 12 form images reads "12 of 500 Used".
     */
    fun updateImageUsage() {
        val jsonData = UsageDetailViewModel.usageData.value
        val imagesArray = jsonData?.optJSONArray("form_images")
        val usedImages: String = imagesArray?.length()?.toString() ?: "-"
        val imageText = when {
            // A matching lifetime plan takes priority over the current plan and shows "Unlimited".
            // Otherwise the gold tier prints Int.MAX_VALUE as 2147483647.
            usageDetailViewModel.lifeTimePlan.equals("com.torrafen.gold", ignoreCase = true) -> { "$usedImages of Unlimited Used" }
            else -> {
                val planId = PremiumFeaturesViewModel.currentPlan().planId
                val imageLimit = when {
                    planId.equals("com.torrafen.gold", ignoreCase = true) -> Int.MAX_VALUE
                    planId.equals("com.torrafen.silver", ignoreCase = true) -> 500
                    planId.equals("com.torrafen.bronze", ignoreCase = true) -> 200
                    else -> 50
                }
                "$usedImages of $imageLimit Used"
            }
        }
        binding.imageValue.text = imageText
        binding.imageProgress.max = UsageLimits.imageLimit()
        // The bar falls back to 0 when the array is missing, while the label shows "-" for the
        // same case.
        binding.imageProgress.progress =
            UsageDetailViewModel.usageData.value?.optJSONArray("form_images")?.length() ?: 0
        // Theme images use the same plan tiers and fallbacks as form images, read from the
        // "theme_images" array.
        val themeImageArray = UsageDetailViewModel.usageData.value?.optJSONArray("theme_images")
        val usedThemeImages: String = themeImageArray?.length()?.toString() ?: "-"
        val themeText = when {
            usageDetailViewModel.lifeTimePlan.equals("com.torrafen.gold", ignoreCase = true) -> { "$usedThemeImages of Unlimited Used" }
            else -> {
                val planId = PremiumFeaturesViewModel.currentPlan().planId
                val themeLimit = when {
                    planId.equals("com.torrafen.gold", ignoreCase = true) -> Int.MAX_VALUE
                    planId.equals("com.torrafen.silver", ignoreCase = true) -> 500
                    planId.equals("com.torrafen.bronze", ignoreCase = true) -> 200
                    else -> 50
                }
                "$usedThemeImages of $themeLimit Used"
            }
        }
        binding.themeValue.text = themeText
        binding.themeProgress.max = UsageLimits.imageLimit()
        binding.themeProgress.progress =
            UsageDetailViewModel.usageData.value?.optJSONArray("theme_images")?.length() ?: 0
    }

    fun updateStorageUsage() {
        // formatBytes turns the raw byte count into the label text; the limit below goes through
        // the same call so both halves match.
        val usedStorage = UsageDetailViewModel.formatBytes(usageDetailViewModel.storageUsed())
        val storagePlanId = PremiumFeaturesViewModel.currentPlan().planId
        // The first plan ID that matches case-insensitively picks the byte limit; any other ID
        // gets the smallest one.
        val storageLimit = when {
            storagePlanId.equals("com.torrafen.gold", ignoreCase = true) -> 153600000000L
            storagePlanId.equals("com.torrafen.silver", ignoreCase = true) -> 51200000000L
            storagePlanId.equals("com.torrafen.bronze", ignoreCase = true) -> 25600000000L
            else -> 1024000000L
        }
        binding.storageValue.text = "$usedStorage of ${UsageDetailViewModel.formatBytes(storageLimit)} Used"
        // The maximum is divided by 1024 just like the progress value, so the bar keeps the same
        // used-to-limit ratio in kilobytes.
        binding.storageProgress.max = (UsageLimits.storageLimit() / 1024).toInt()
        // Storage is scaled from bytes to kilobytes here, so it fits the Int range of the progress bar.
        binding.storageProgress.progress = (usageDetailViewModel.storageUsed() / 1024).toInt()

        val submissionPlanId = PremiumFeaturesViewModel.currentPlan().planId
        val submissionLimit = when {
            submissionPlanId.equals("com.torrafen.gold", ignoreCase = true) -> 150000
            submissionPlanId.equals("com.torrafen.silver", ignoreCase = true) -> 75000
            submissionPlanId.equals("com.torrafen.bronze", ignoreCase = true) -> 35000
            else -> 10000
        }
        // A null submission count is shown as "-" rather than a number, while the limit still
        // comes from the plan tier.
        binding.submissionValue.text = if (usageDetailViewModel.submissionCount != null) {
            "${usageDetailViewModel.submissionCount} of $submissionLimit Used"
        } else "- of $submissionLimit Used"
        binding.submissionProgress.max = UsageLimits.submissionLimit()
        // A null count sets the bar to 10 rather than 0.
        binding.submissionProgress.progress = usageDetailViewModel.submissionCount?.toInt() ?: 10
    }
}
