/*
 * Shows the details of one subscription plan, picked by the intent's "name" extra or the free plan
 * id when that extra is absent. onCreate inflates the layout, loads the language-specific plan
 * list from a JSON asset, renders it through initView, then registers observers. Each
 * purchased-subscription update reruns initView, so the subscribe and cancel controls follow
 * purchase state. Prices come from the asset for free and yearly plans and from the view model's
 * product list for others. One shared loading dialog tracks verification and cancellation, and
 * cancelling goes through a confirmation dialog first.
 */
package com.torrafen.refactor.views.monetize.subscriptions

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.google.gson.Gson
import com.torrafen.R
import com.torrafen.databinding.LayoutInflateTorraFenPremiumFeatureBinding
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.utilsModels.PictureStyleModel
import com.torrafen.refactor.models.utilsModels.PlanDetails
import com.torrafen.refactor.models.utilsModels.SubscriptionPlan
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import com.torrafen.refactor.views.dialogs.PictureCardStyleDialog
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubscriptionPlanDetails : Hilt_SubscriptionPlanDetails() {
    private lateinit var binding: LayoutInflateTorraFenPremiumFeatureBinding
    /**
     * Assigned only in getPlanFromAsset; initView reads it, so it must be set before any initView
     * call, including those made by the purchased-subscription observer.
     */
    private lateinit var planDetailsList: List<PlanDetails>
    private val subscriptionViewModel: SubscriptionViewModel by viewModels()
    /**
     * Lazy, so the dialog is only built when first shown or dismissed; onDestroy's dismiss creates
     * it if it was never used.
     */
    private val boxLoadingDialog by lazy {
        BoxLoadingDialog(this)
    }
    /**
     * Set in onCreate before getPlanFromAsset and addObserver, both of which reach initView and
     * read it.
     */
    private lateinit var planId: String

    private fun addObserver() {
        // LiveData hands an already set value to a new observer, so initView can run a second time
        // right after the first render from the asset.
        subscriptionViewModel.getPurchasedSubscription().observe(this) {
            initView()
        }
        subscriptionViewModel.getIsVerifyingLiveData().observe(this) {
            if (it) {
                boxLoadingDialog.show()
            } else {
                boxLoadingDialog.dismiss()
            }
        }
        // Loading shows the shared dialog; Error and Success close it, and Success also hides the
        // cancel link so it cannot be pressed again.
        subscriptionViewModel.cancelledBooleanLiveData.observe(this) {
            when (it) {
                is Resource.Error -> {
                    boxLoadingDialog.dismiss()
                    ExtensionUtils.showShortToast(
                        this,
                        it.message ?: this.getString(R.string.server_error_alert)
                    )
                }
                is Resource.Loading -> {
                    boxLoadingDialog.show()
                }
                is Resource.Success -> {
                    boxLoadingDialog.dismiss()
                    ExtensionUtils.showShortToast(this, getString(R.string.done))
                    binding.textCancelSubscription.visibility = View.GONE
                }
            }
        }
    }

    private fun cancelSubscriptionDialog() {
        val pictureStyleModel = PictureStyleModel()
        pictureStyleModel.title = getString(R.string.cancel_subscription)
        pictureStyleModel.imageId = R.drawable.ic_close_white
        pictureStyleModel.message = getString(R.string.cancel_subscription_message)
        pictureStyleModel.positiveButtonText = getString(R.string.yes)
        pictureStyleModel.negativeButtonText = getString(R.string.no)
        // The dialog is built before the listener is attached because the listener's callbacks
        // need this reference to dismiss it.
        val pictureCardStyleDialog = PictureCardStyleDialog(this, pictureStyleModel)
        pictureStyleModel.pictureCardClickListener = object : IPictureCardClickListener {
            override fun triggerNegativeButtonAction() {
                pictureCardStyleDialog.dismiss()
            }

            override fun triggerPositiveButtonAction() {
                // Only requests cancellation; its progress and outcome come back through
                // cancelledBooleanLiveData in addObserver.
                subscriptionViewModel.cancelSubscription()
                pictureCardStyleDialog.dismiss()
            }
        }
        pictureCardStyleDialog.show()
    }

    private fun getPlanFromAsset() {
        // For a language code L the asset read is premium_plans/plan_details_L.json; a null or
        // blank result leaves planDetailsList unassigned and draws nothing.
        val json: String? = CommonUtils.getJsonDataFromAsset(
            this,
            "premium_plans/plan_details_${CommonUtils.getAppLanguage()}.json"
        )
        if (!json.isNullOrBlank()) {
            val subscriptionPlan = Gson().fromJson(json, SubscriptionPlan::class.java)
            // Only the map's values are kept, in its iteration order; the keys are dropped.
            planDetailsList = subscriptionPlan.plans.values.toList()
            initView()
        }
    }

    private fun initView() {
        // Both branches pick the first plan whose planId equals planId ignoring case, giving null
        // when none matches.
        val item: PlanDetails? = if (planId.equals("com.torrafen.free", true)) {
            planDetailsList.firstOrNull { it.planId.equals(planId, true) }
        } else {
            planDetailsList.find { it.planId.equals(planId, true) }
        }

        // Free plan: raw asset price, duration hidden. Yearly id: asset price prefixed with "₹"
        // and "/ year" label. Any other id: price from the view model's subscription product.
        val price: String? = if (planId.equals("com.torrafen.free", true)) {
            binding.subscriptionDuration.visibility = View.GONE
            item?.price
        } else {
            binding.subscriptionDuration.visibility = View.VISIBLE
            when {
                // Case-insensitive, so an id containing "yearly" or "Yearly" also takes this
                // branch.
                planId.contains("YEARLY", true) -> {
                    binding.subscriptionDuration.text =
                        "/ " + getString(R.string.year)
                    "₹" + item?.price
                }
                else -> {
                    binding.subscriptionDuration.text = getString(R.string.plan_duration)
                    // Matches the product whose productId equals planId ignoring case; null if the
                    // list has none.
                    val productDetails =
                        subscriptionViewModel.getAvailableSubscriptionList()
                            .firstOrNull { it.productId.equals(planId, true) }
                    // With two or more offers, offer 1's first pricing phase is shown struck
                    // through next to offer 0's price. A product with one offer shows only its
                    // main price.
                    if (ExtensionUtils.getNonNull(
                            productDetails?.subscriptionOfferDetails?.size
                        ) > 1
                    ) {
                        // Any exception while reading offer 1 is swallowed, and the main price
                        // below is still computed.
                        try {
                            binding.textViewOfferPrice.visibility = View.VISIBLE
                            binding.textViewOfferPrice.text =
                                productDetails?.subscriptionOfferDetails?.get(
                                    1
                                )?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice + " " +
                                        getString(R.string.plan_duration)
                            // show strikethrough on the offer price

                            binding.textViewOfferPrice.paintFlags =
                                binding.textViewOfferPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        } catch (_: Exception) {
                        }
                    }
                    // The shown price is the formatted price of the first pricing phase of offer
                    // 0. It is null when no product matched.
                    productDetails
                        ?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(
                            0
                        )?.formattedPrice
                }
            }
        }
        // With no matching plan nothing is bound, and neither the subscribe nor the cancel click
        // listener is set.
        if (item != null) {
            binding.textTitle.text = item.planeName
            binding.subscriptionPlan.text = item.planeName
            binding.subscriptionPrice.text = price
            binding.planStorageText.text = item.storage.value
            binding.planCustomThemeText.text = item.customThemeImages.value
            binding.planFileUploadText.text = item.fileUploadQuestionsImages.value
            binding.planEmailSupportText.text = item.mailSupport.value
            binding.planCustomThankYouText.text = item.customizableThankYouPages.value
            binding.planLogicJumpText.text = item.logicJump.value
            binding.planResponseCountText.text = item.responseCount.value
            binding.planRemoveBrandingText.text = item.removeBranding.value
            binding.planImageAttachmentText.text = item.imagesAttachments.value
            binding.planResponseEditText.text = item.responseEdit.value
            binding.planOnCallSupportText.text = item.onCallSupport.value
            binding.planRemoveAdsText.text = item.removeAds.value

            // Each feature the plan lacks gets the closed icon and grey text. Nothing here
            // restores the allowed look, which only matters if a later run shows a different plan
            // in this view.
            if (!item.removeAds.allowed) {
                binding.planRemoveAds.setImageResource(R.drawable.ic_closed_for_premium)
                binding.planRemoveAdsText.setTextColor(Color.parseColor("#8E8E8E"))
            }
            if (!item.onCallSupport.allowed) {
                binding.planOnCallSupport.setImageResource(R.drawable.ic_closed_for_premium)
                binding.planOnCallSupportText.setTextColor(Color.parseColor("#8E8E8E"))
            }

            if (!item.logicJump.allowed) {
                binding.planLogicJump.setImageResource(R.drawable.ic_closed_for_premium)
                binding.planLogicJumpText.setTextColor(Color.parseColor("#8E8E8E"))
            }
            if (!item.customizableThankYouPages.allowed) {
                binding.planCustomThankYou.setImageResource(R.drawable.ic_closed_for_premium)
                binding.planCustomThankYouText.setTextColor(Color.parseColor("#8E8E8E"))
            }

            if (!item.mailSupport.allowed) {
                binding.planEmailSupport.setImageResource(R.drawable.ic_closed_for_premium)
                binding.planEmailSupportText.setTextColor(Color.parseColor("#8E8E8E"))
            }

            if (!item.removeBranding.allowed) {
                binding.planRemoveBranding.setImageResource(R.drawable.ic_closed_for_premium)
                binding.planRemoveBrandingText.setTextColor(Color.parseColor("#8E8E8E"))
            }

            if (!item.responseEdit.allowed) {
                binding.planResponseEdit.setImageResource(R.drawable.ic_closed_for_premium)
                binding.planResponseEditText.setTextColor(Color.parseColor("#8E8E8E"))
            }
            if (!item.responseAddOns.allowed) {
                binding.responseAddOnsImage.setImageResource(R.drawable.ic_closed_for_premium)
                binding.responseAddOnsText.setTextColor(Color.parseColor("#8E8E8E"))
            }

            // The subscribe button is hidden for the free plan and for the plan already purchased.
            // For example, a purchased paid plan not yet cancelled shows only the cancel link,
            // while an unpurchased paid plan shows only the subscribe button.
            if (item.planId.equals("com.torrafen.free", true) ||
                item.planId.equals(subscriptionViewModel.getPurchasedSubscription().value, true)
            ) {
                binding.subscribeButton.visibility = View.GONE
                if (item.planId.equals("com.torrafen.free", true).not()) {
                    if (subscriptionViewModel.getIsCancelled()) {
                        binding.textCancelSubscription.visibility = View.GONE
                    } else {
                        binding.textCancelSubscription.visibility = View.VISIBLE
                    }
                } else {
                    binding.textCancelSubscription.visibility = View.GONE
                }
            } else {
                binding.subscribeButton.visibility = View.VISIBLE
                binding.textCancelSubscription.visibility = View.GONE
            }

            // Setting the listener replaces the previous one, so repeated initView runs do not
            // stack click handlers.
            binding.subscribeButton.setOnClickListener {
                FirebaseUtils.logEvent(this, "clicked_subscribe_plan_" + item.planId)
                // yearly plans are subscribed to from the web
                if (item.planId.contains("YEARLY", true)) {
                    CommonUtils.showSubscribeFromWebBottomSheet(this)
                } else {
                    // Passes the planId field, not item.planId; the two are equal ignoring case
                    // but may differ in letter case.
                    subscriptionViewModel.getOldTokenAndDoPurchase(this, planId)
                }
            }

            binding.textCancelSubscription.setOnClickListener {
                FirebaseUtils.logEvent(this, "clicked_cancel_subscription_" + item.planId)
                cancelSubscriptionDialog()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutInflateTorraFenPremiumFeatureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.premiumPlanBackButton.setOnClickListener { finish() }

        // A missing extra falls back to the free plan id, which hides the duration and the
        // subscribe button.
        planId = intent.getStringExtra("name") ?: "com.torrafen.free"
        // The asset is loaded and first rendered before the observers are registered, so their
        // initView calls find planDetailsList already set.
        getPlanFromAsset()
        addObserver()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the loading dialog so it does not outlive the activity's window if a verification
        // or cancellation is still showing it.
        boxLoadingDialog.dismiss()
    }
}
