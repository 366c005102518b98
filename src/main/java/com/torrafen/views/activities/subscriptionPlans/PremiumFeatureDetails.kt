/*
 * Shows one subscription plan's feature list and price, and lets the user buy, switch to or cancel
 * that plan. onCreate reads the plan id from the intent, loads localized plan descriptions from a
 * JSON asset, and calls bindPlanDetails, which runs again whenever the shared view model's product
 * or purchase LiveData emits. bindPlanDetails merges the static JSON entry with Play product
 * pricing and the view model's current subscription state to choose which price, buttons and
 * locked icons to show. The subscribe button goes through launchBillingFlow, params and
 * subscriptionUpdateParams to build a Google Play billing request, adding replacement settings
 * only when a purchase token is present.
 */
package com.torrafen.views.activities.subscriptionPlans

import databinding.ActivityPremiumFeatureBinding

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.SubscriptionUpdateParams.ReplacementMode
import com.torrafen.R
import com.torrafen.modules.PlanDetails
import com.torrafen.modules.SubscriptionPlan

import utils.AssetReader
import utils.SharedStore

import json.JsonParser

import viewmodels.PremiumFeaturesViewModel

import dialogs.LoadingDialog2

class PremiumFeatureDetails : AppCompatActivity() {
    lateinit var loadingDialog: LoadingDialog2
    lateinit var binding: ActivityPremiumFeatureBinding
    lateinit var planId: String
    lateinit var planDetailsList: List<PlanDetails>
    /**
     * Obtained through getInstance, so product details, the billing client, the billing token and
     * the current subscription state are read from that shared instance rather than held by this
     * activity.
     */
    val viewModel: PremiumFeaturesViewModel = PremiumFeaturesViewModel.getInstance()
    /**
     * Wraps the base context with the stored language before the activity attaches it, so string
     * and layout resources resolved later use that locale.
     */
    override fun attachBaseContext(newBase: Context) {
        val lang = SharedStore.getSelectedLanguage(newBase)
        val context = SharedStore.updateLocale(newBase, lang)

        super.attachBaseContext(context)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            ActivityPremiumFeatureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.premiumPlanBackButton.setOnClickListener { finish() }
        // A missing "name" extra falls back to the free plan id, for which the subscribe and
        // cancel controls are hidden later.
        planId = intent.getStringExtra("name") ?: "com.torrafen.free"
        // Read the plan details JSON for the selected language
        val selectedLanguage = SharedStore.getSelectedLanguage(this)
        val fileName = "premium_plans/plan_details_$selectedLanguage.json"
        val pricePlanStream = AssetReader.readAssetFile(this, fileName)
        // If the asset is absent or blank, planDetailsList is not assigned and nothing is bound
        // here.
        if (!pricePlanStream.isNullOrBlank()) {
            val planObject = JsonParser().fromJson(
                pricePlanStream,
                SubscriptionPlan::class.java
            )
            // Only the map values are kept; bindPlanDetails matches entries by their own planId
            // field, ignoring case, not by map key.
            planDetailsList = planObject.plans.values.toList()
            bindPlanDetails()
        }
        // Refresh the plan details once products and purchases are loaded
        viewModel.productDetailsLiveData.observe(this) { bindPlanDetails() }
        viewModel.loadPurchasesLiveData.observe(this) { bindPlanDetails() }
    }

    fun launchBillingFlow(planId: String, purchaseToken: String?) {
        // Displays the Google Play purchase window
        val billingFlowParams = params(planId, purchaseToken) ?: return
        viewModel.billingClient.launchBillingFlow(this, billingFlowParams)
    }

    private fun params(planId: String, purchaseToken: String?): BillingFlowParams? {
        val thisSelectedPlan =
            viewModel.productDetailsMap.firstOrNull { it.productId.equals(planId, true) }
        if (thisSelectedPlan == null) {
            Toast.makeText(this, getString(R.string.network_error_alert), Toast.LENGTH_SHORT).show()
            return null
        }
        // The offer token of the first subscription offer is used
        val productDetailsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(thisSelectedPlan)
                .setOfferToken(thisSelectedPlan.subscriptionOfferDetails?.get(0)?.offerToken.toString())
                .build()
        )
        // Null for a first purchase or for a plan pair not listed below, in which case the builder
        // gets no update params and the request is a plain purchase.
        val subscriptionUpdateParams = subscriptionUpdateParams(planId, purchaseToken)
        val builder = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsList)
        if (subscriptionUpdateParams != null) {
            builder.setSubscriptionUpdateParams(subscriptionUpdateParams)
        }
        return builder.build()
    }

    // Replaces the current subscription when switching between plans; null for a new purchase
    private fun subscriptionUpdateParams(
        newSkuId: String,
        purchaseToken: String?
    ): BillingFlowParams.SubscriptionUpdateParams? {
        if (purchaseToken.isNullOrEmpty()) {
            return null
        }
        // The plan being replaced comes from the shared view model, while the token is passed in
        // by the caller.
        val currentActiveSubscriptionKey =
            PremiumFeaturesViewModel.getInstance().currentSubscriptionPlanId
        // Gold replacing silver or bronze, and silver replacing bronze, charge the prorated price;
        // silver replacing gold, and bronze replacing silver or gold, are DEFERRED. For example
        // new gold with current silver gives CHARGE_PRORATED_PRICE, while new silver with current
        // silver hits else and returns null, so no update params are built.
        val subUpgradeDowngrade: Int = if (newSkuId.equals("com.torrafen.gold", true)) {
            when {
                currentActiveSubscriptionKey.equals("com.torrafen.silver", true) ->
                    ReplacementMode.CHARGE_PRORATED_PRICE
                currentActiveSubscriptionKey.equals("com.torrafen.bronze", true) ->
                    ReplacementMode.CHARGE_PRORATED_PRICE
                else -> return null
            }
        } else if (newSkuId.equals("com.torrafen.silver", true)) {
            when {
                currentActiveSubscriptionKey.equals("com.torrafen.gold", true) ->
                    ReplacementMode.DEFERRED
                currentActiveSubscriptionKey.equals("com.torrafen.bronze", true) ->
                    ReplacementMode.CHARGE_PRORATED_PRICE
                else -> return null
            }
        } else if (newSkuId.equals("com.torrafen.bronze", true)) {
            when {
                currentActiveSubscriptionKey.equals("com.torrafen.silver", true) ->
                    ReplacementMode.DEFERRED
                currentActiveSubscriptionKey.equals("com.torrafen.gold", true) ->
                    ReplacementMode.DEFERRED
                else -> return null
            }
        } else {
            return null
        }
        return BillingFlowParams.SubscriptionUpdateParams.newBuilder()
            .setOldPurchaseToken(purchaseToken)
            .setSubscriptionReplacementMode(subUpgradeDowngrade)
            .build()
    }

    fun bindPlanDetails() {
        // Case-insensitive lookup; a null result still sets price and duration visibility but
        // skips all text, icons and buttons below.
        val details = planDetailsList.find { it.planId.equals(planId, true) }
        val price: String?
        if (!planId.equals("com.torrafen.free", true)) {
            binding.subscriptionDuration.visibility = View.VISIBLE
            val matchedProduct =
                viewModel.productDetailsMap.find { it.productId.equals(planId, true) }
            // A second offer, if present, is shown as a struck-through price: the formatted price
            // of its first pricing phase followed by the plan_duration string. With zero or one
            // offer this block is skipped.
            if ((matchedProduct?.subscriptionOfferDetails?.size ?: 0) > 1) {
                try {
                    binding.textViewOfferPrice.visibility = View.VISIBLE
                    binding.textViewOfferPrice.text =
                        "${matchedProduct?.subscriptionOfferDetails?.get(1)?.pricingPhases?.pricingPhaseList?.get(
                            0
                        )?.formattedPrice} ${
                            this@PremiumFeatureDetails.getString(
                                R.string.plan_duration
                            )
                        }"
                    binding.textViewOfferPrice.paintFlags =
                        binding.textViewOfferPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                } catch (e: Exception) {
                    // The offer price is optional
                }
            }
            // The displayed price is the first pricing phase of the first offer, or null while no
            // matching product has been loaded.
            price =
                matchedProduct?.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(
                    0
                )?.formattedPrice
        } else {
            price =
                details?.price
            binding.subscriptionDuration.visibility = View.GONE
        }

        if (details != null) {
            binding.textTitle.text = details.planeName
            binding.subscriptionPlan.text = details.planeName
            binding.subscriptionPrice.text = price
            binding.planStorageText.text = details.storage.value
            binding.planCustomThemeText.text = details.customThemeImages.value
            binding.planFileUploadText.text = details.fileUploadQuestionsImages.value
            binding.planEmailSupportText.text = details.mailSupport.value
            binding.planCustomThankYouText.text = details.customizableThankYouPages.value
            binding.planLogicJumpText.text = details.logicJump.value
            binding.planResponseCountText.text = details.responseCount.value
            binding.planRemoveBrandingText.text = details.removeBranding.value
            binding.planImageAttachmentText.text = details.imagesAttachments.value
            binding.planResponseEditText.text = details.responseEdit.value
            binding.planOnCallSupportText.text = details.onCallSupport.value
            binding.planRemoveAdsText.text = details.removeAds.value
            // Seven features are checked for allowed here; each one not allowed gets the closed
            // icon and dimmed text, while the other feature texts are set without any icon change.
            if (!details.removeAds.allowed) {
                binding.planRemoveAds.setImageResource(R.drawable.ic_closed_for_premium)
                binding.planRemoveAdsText.setTextColor(Color.parseColor("#8E8E8E"))
            }
            if (!details.onCallSupport.allowed) {
                binding.planOnCallSupport.setImageResource(R.drawable.ic_closed_for_premium)
                binding.planOnCallSupportText.setTextColor(Color.parseColor("#8E8E8E"))
            }
            if (!details.logicJump.allowed) {
                binding.planLogicJump.setImageResource(R.drawable.ic_closed_for_premium)
                binding.planLogicJumpText.setTextColor(Color.parseColor("#8E8E8E"))
            }
            if (!details.customizableThankYouPages.allowed) {
                binding.planCustomThankYou.setImageResource(R.drawable.ic_closed_for_premium)
                binding.planCustomThankYouText.setTextColor(Color.parseColor("#8E8E8E"))
            }
            if (!details.mailSupport.allowed) {
                binding.planEmailSupport.setImageResource(R.drawable.ic_closed_for_premium)
                binding.planEmailSupportText.setTextColor(Color.parseColor("#8E8E8E"))
            }
            if (!details.removeBranding.allowed) {
                binding.planRemoveBranding.setImageResource(R.drawable.ic_closed_for_premium)
                binding.planRemoveBrandingText.setTextColor(Color.parseColor("#8E8E8E"))
            }
            if (!details.responseEdit.allowed) {
                binding.planResponseEdit.setImageResource(R.drawable.ic_closed_for_premium)
                binding.planResponseEditText.setTextColor(Color.parseColor("#8E8E8E"))
            }

            // The subscribe button is hidden for the free plan and for the plan the user already
            // has. Cancel appears only for the current paid plan and only when isSameSubscription
            // is false; any other plan shows subscribe and hides cancel.
            if (details.planId.equals("com.torrafen.free", true) || details.planId.equals(viewModel.currentSubscriptionPlanId, true)) {
                binding.subscribeButton.visibility = View.GONE
                if (!details.planId.equals("com.torrafen.free", true)) {
                    if (viewModel.isSameSubscription) {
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

            // Listeners are reassigned on every bind, replacing the previous ones, and pass
            // viewModel.billingToken so subscriptionUpdateParams can decide whether this purchase
            // replaces an existing one.
            binding.subscribeButton.setOnClickListener {
                launchBillingFlow(details.planId, viewModel.billingToken)
            }
            binding.textCancelSubscription.setOnClickListener {
                // Ask for confirmation before cancelling the subscription
                val builder = AlertDialog.Builder(this)
                builder.setMessage(getString(R.string.cancel_subscription_message))
                    .setTitle(getString(R.string.cancel_subscription))
                // Confirming hands the product matching the current plan id to the view model; the
                // !! throws if no current plan id is set when the button is pressed.
                builder.setPositiveButton(R.string.cancel_subscription) { _, _ ->
                    viewModel.cancelPurchase(
                        context = this,
                        subscribedProductDetails = viewModel.productDetailsMap.find {
                            it.productId.equals(
                                viewModel.currentSubscriptionPlanId,
                                true
                            )
                        },
                        subscriptionToken = viewModel.currentSubscriptionPlanId!!
                    )
                }
                // The negative button does nothing beyond the dialog's default dismissal.
                builder.setNegativeButton(
                    R.string.general_cancel
                ) { _, _ ->

                }
                builder.show()
            }
        }
    }
}
