/*
 * Keeps the app's subscription state in step with a billing client, a backend API and a local
 * Realm store. Purchase updates from the billing flow reach this repository's listener, which
 * sends each purchase token to the server for verification. verifyResponsePremium then turns the
 * server's answer into a sku id, a Firebase topic, an expiry, a cancel flag and an add-on count on
 * BillingManager. An observable flag is true while a verification runs. Billing history is written
 * to Realm and read back as a flow, and the open ticket numbers for the mail and phone channels
 * are held in memory for callers.
 */
package com.torrafen.refactor.repository

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.gson.Gson
import com.torrafen.R
import com.torrafen.refactor.data.BillingManager
import com.torrafen.refactor.models.apiResponse.BillingHistoryBody
import com.torrafen.refactor.models.apiResponse.BillingHistoryResponse
import com.torrafen.refactor.models.apiResponse.CreateZohoTicketBody
import com.torrafen.refactor.models.apiResponse.SubscriptionResponse
import com.torrafen.refactor.models.dbmodels.BillingHistoryItem
import com.torrafen.refactor.network.FormApiClient
import com.torrafen.refactor.utils.ExtensionUtils.getNonNullLong
import com.torrafen.refactor.utils.ExtensionUtils.showLongToast
import com.torrafen.refactor.utils.FirebaseUtils
import io.realm.kotlin.Realm
import io.realm.kotlin.ext.query
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Response

/**
 * Mostly passes calls through to BillingManager and FormApiClient; the state it owns itself is the
 * verifying flag and the two ticket numbers.
 */
class SubscriptionRepository(
    private val billingManager: BillingManager,
    private val formApiClient: FormApiClient,
    private val context: Context,
    private val realm: Realm
) {

    /**
     * Set to true on the main thread before each server verification and back to false after
     * verifyResponsePremium returns, so observers can show progress.
     */
    internal val _isVerifyingLiveData = MutableLiveData(false)
    val isVerifyingLiveData: LiveData<Boolean> = _isVerifyingLiveData

    /**
     * An empty string means no open ticket is known for that channel; getOpenZohoDeskTickets or
     * the setters below fill these.
     */
    private var callTicketId = ""
    private var mailTicketId = ""

    /**
     * Handed to BillingManager when the connection starts, so every purchase update from the
     * billing client is routed to handlePurchaseUpdate here.
     */
    private val purchaseListener = PurchasesUpdatedListener { billingResult, purchases ->
        handlePurchaseUpdate(billingResult, purchases)
    }

    /**
     * Purchases launched after this call report back through purchaseListener rather than through
     * the caller's listener.
     */
    fun startBillingConnection(listener: BillingClientStateListener, context: Context) {
        billingManager.startBillingConnection(listener, purchaseListener, context)
    }

    fun startPurchaseFlow(
        activity: Activity,
        skuId: String,
        purchaseToken: String? = null
    ) {
        billingManager.launchPurchaseFlow(activity, skuId, purchaseToken)
    }

    private fun handlePurchaseUpdate(billingResult: BillingResult, purchases: List<Purchase>?) {
        when {
            // Each purchase gets its own IO coroutine and is verified with its first product id
            // and its token; the verifying flag is toggled on Main around the work because
            // LiveData.value must be set from the main thread.
            billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null -> {
                purchases.forEach { purchase ->
                    CoroutineScope(Dispatchers.IO).launch {
                        withContext(Dispatchers.Main) {
                            _isVerifyingLiveData.value = true
                        }
                        val skuId = purchase.products[0]
                        val purchaseToken = purchase.purchaseToken
                        val response = verifySubscriptionOnServer(skuId, purchaseToken)
                        verifyResponsePremium(response)
                        withContext(Dispatchers.Main) {
                            _isVerifyingLiveData.value = false
                        }
                    }
                }
            }

            // A cancel only counts as payment not done when the current sku is the free one; any
            // other response code is ignored.
            billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED &&
                    "com.torrafen.free".equals(billingManager.purchasedSkuId.value, ignoreCase = true) -> {
                FirebaseUtils.subscribeToPaymentNotDone()
            }
        }
    }

    private suspend fun verifySubscriptionOnServer(
        subscriptionId: String,
        purchaseToken: String
    ): Response<SubscriptionResponse> {
        // For example, a gold purchase sends {"purchase_token": token, "subscription_id":
        // "com.torrafen.gold"} as a JSON body.
        val jsonObject = JSONObject().apply {
            put("purchase_token", purchaseToken)
            put("subscription_id", subscriptionId)
        }
        val requestBody = jsonObject.toString()
            .toRequestBody("application/json".toMediaType())
        return formApiClient.verifySubscription(requestBody)
    }

    suspend fun getPurchaseToken() = formApiClient.getPurchaseToken()

    /**
     * These getters read BillingManager on every access and keep no copy here.
     */
    val purchasedSkuId: LiveData<String>
        get() = billingManager.purchasedSkuId
    val expiresOn: String?
        get() = billingManager.expiresOn
    val subscriptionPlatform: String?
        get() = billingManager.subscriptionPlatform
    val availableSubscriptionList: List<ProductDetails>
        get() = billingManager.availableSubscriptionList

    fun getIsCancelled(): Boolean = billingManager.getIsCancelled()

    fun setIsCancelled(cancelled: Boolean) {
        billingManager.setIsCancelled(cancelled)
    }

    fun getAvailableSubscriptions(skuList: List<String>, callback: (List<ProductDetails>) -> Unit) {
        billingManager.fetchAvailableSubscriptions(skuList, callback)
    }

    fun setPurchasedSkuId(skuId: String) {
        billingManager.setPurchasedSkuId(skuId)
    }

    suspend fun billingHistory(billingHistoryBody: BillingHistoryBody) =
        formApiClient.billingHistory(billingHistoryBody)

    suspend fun cancelSubscription() = formApiClient.cancelSubscription()

    /**
     * The attachment endpoint is chosen only when partFile is set; the other endpoint is sent no
     * file or attachment fields.
     */
    suspend fun createZohoDeskTicket(createZohoTicketBody: CreateZohoTicketBody) =
        if (createZohoTicketBody.partFile != null) {
            formApiClient.createZohoDeskTicketWithAttachment(
                createZohoTicketBody.partFile!!,
                createZohoTicketBody.subject,
                createZohoTicketBody.description,
                createZohoTicketBody.category,
                createZohoTicketBody.channel,
                createZohoTicketBody.phoneNumber,
                createZohoTicketBody.attachment
            )
        } else {
            formApiClient.createZohoDeskTicket(
                createZohoTicketBody.subject,
                createZohoTicketBody.description,
                createZohoTicketBody.category,
                createZohoTicketBody.channel,
                createZohoTicketBody.phoneNumber
            )
        }


    /**
     * Takes the first open ticket for each channel, matching "Email" and "Phone" in any case. A
     * channel with no open ticket resets its id to "", and a failed response leaves both ids
     * unchanged.
     */
    private suspend fun getOpenZohoDeskTickets() {
        val response = formApiClient.getOpenZohoDeskTickets()
        if (response.isSuccessful && response.body() != null) {
            val zohoResponse = response.body()
            val mailTicket =
                zohoResponse?.openTickets?.firstOrNull { it.channel.equals("Email", true) }
            mailTicketId = mailTicket?.ticketNumber ?: ""
            val phoneTicket =
                response.body()?.openTickets?.firstOrNull { it.channel.equals("Phone", true) }
            callTicketId = phoneTicket?.ticketNumber ?: ""
        }
    }

    /**
     * Every item is copied inside one write transaction, so if a copy throws, the transaction is
     * cancelled and none of the batch is kept.
     */
    suspend fun saveBillingHistory(billingHistoryResponse: BillingHistoryResponse) {
        realm.write {
            billingHistoryResponse.billingHistory.forEach {
                copyToRealm(it)
            }
        }
    }

    /**
     * TRUEPREDICATE matches every stored item. Each access builds a new query flow that emits a
     * fresh mutable copy of the full list on each change.
     */
    val billingData: Flow<List<BillingHistoryItem>>
        get() = realm.query<BillingHistoryItem>("TRUEPREDICATE").find().asFlow()
            .map { it.list.toMutableList() }

    /**
     * Removes all billing history items in a single transaction.
     */
    suspend fun deleteBillingHistory() {
        realm.write {
            val billingResults = query<BillingHistoryItem>().find()
            delete(billingResults)
        }
    }

    suspend fun getUserSubscription() = formApiClient.getSubscriptionPlan()

    fun fetchMailTicketId() = mailTicketId

    fun fetchCallTicketId() = callTicketId


    /**
     * A null argument keeps the current ticket number instead of clearing it.
     */
    fun setMailTicketId(mailTicketId: String?) {
        if (mailTicketId != null) {
            this.mailTicketId = mailTicketId
        }
    }

    fun setCallTicketId(callTicketId: String?) {
        if (callTicketId != null) {
            this.callTicketId = callTicketId
        }
    }

    /**
     * Applies the server's subscription data only when the HTTP call succeeded and result equals
     * "SUCCESS" in any case; a successful call with another result changes nothing. A failed call
     * drops the user to the free sku and then inspects the error body.
     */
    suspend fun verifyResponsePremium(response: Response<SubscriptionResponse>) {
        if (response.isSuccessful) {
            response.body().run {
                if("SUCCESS".equals(this?.result, true)) {
                    // The add-on count is stored before the expiry check, so it is updated for
                    // expired plans too.
                    billingManager.setResponseAddOnCount(this?.userSubscriptionData?.responseAddonCount.getNonNullLong())
                    // An expired plan only resets the sku to free. It subscribes to no topic and
                    // leaves the platform, expiry and tickets untouched.
                    if (this?.userSubscriptionData?.isExpired == true) {
                        setPurchasedSkuId("com.torrafen.free")
                    } else {
                        billingManager.setSubscriptionPlatform(this?.userSubscriptionData?.subscriptionPlatform)
                        // The plan is lowercased before matching, so "Gold-Yearly" maps to
                        // "com.torrafen.gold.yearly" and the gold topic. A null or unknown plan
                        // falls to the free sku and free topic.
                        when (this?.userSubscriptionData?.subscriptionPlan?.lowercase()) {
                            "starter-monthly" -> {
                                setPurchasedSkuId("com.torrafen.starter")
                                FirebaseUtils.subscribeToStarterTopic()
                            }

                            "starter-yearly" -> {
                                setPurchasedSkuId("com.torrafen.starter.yearly")
                                FirebaseUtils.subscribeToStarterTopic()
                            }

                            "bronze-monthly" -> {
                                setPurchasedSkuId("com.torrafen.bronze")
                                FirebaseUtils.subscribeToBronzeTopic()
                            }

                            "bronze-yearly" -> {
                                setPurchasedSkuId("com.torrafen.bronze.yearly")
                                FirebaseUtils.subscribeToBronzeTopic()
                            }

                            "silver-monthly" -> {
                                setPurchasedSkuId("com.torrafen.silver")
                                FirebaseUtils.subscribeToSilverTopic()
                            }

                            "silver-yearly" -> {
                                setPurchasedSkuId("com.torrafen.silver.yearly")
                                FirebaseUtils.subscribeToSilverTopic()
                            }

                            "gold-monthly" -> {
                                setPurchasedSkuId("com.torrafen.gold")
                                FirebaseUtils.subscribeToGoldTopic()
                            }

                            "gold-yearly" -> {
                                setPurchasedSkuId("com.torrafen.gold.yearly")
                                FirebaseUtils.subscribeToGoldTopic()
                            }

                            else -> {
                                setPurchasedSkuId("com.torrafen.free")
                                FirebaseUtils.subscribeToFreeTopic()
                            }
                        }

                        // The original plan string is compared here, not the lowercased one. For
                        // example, "Free-User" takes the else branch above to the free sku and
                        // also skips the ticket lookup.
                        if (!"free-user".equals(
                                this?.userSubscriptionData?.subscriptionPlan, ignoreCase = true
                            )
                        ) {
                            getOpenZohoDeskTickets()
                        }
                        // The expiry is passed as received, so a missing value passes null to
                        // BillingManager.
                        billingManager.setExpiresOn(this?.userSubscriptionData?.expiresOn)
                    }
                    // Runs for both expired and active plans; a missing flag counts as not
                    // cancelled.
                    setIsCancelled(this?.userSubscriptionData?.isCancelled ?: false)
                }
            }
        } else {
            // The free sku is set before the error body is parsed, so it holds even when parsing
            // throws and the catch below swallows the error.
            setPurchasedSkuId("com.torrafen.free")
            try {
                val gson = Gson()
                // The error body is read as the same SubscriptionResponse shape, because the
                // server puts its reason in result and may echo the ids back.
                val errorResult = gson.fromJson(response.errorBody()?.string(), SubscriptionResponse::class.java)
                if ("Could Not Verify Purchase Token".equals(errorResult?.result, ignoreCase = true)) {
                    // This case means payment went through but the server could not verify it, so
                    // the user is shown a long toast explaining that.
                    context.getString(R.string.payment_done_but_server_error).run {
                        context.showLongToast(this)
                    }
                } else if ("Unverified Purchase Token".equals(errorResult?.result, true) || "ACKNOWLEDGEMENT_STATE_PENDING".equals(errorResult?.result, ignoreCase = true)) {
                    val subscriptionId = errorResult?.subscriptionId
                    val purchaseToken = errorResult?.purchaseToken
                    // The request is re-sent only when the error body carried both a non-empty
                    // subscription id and a non-empty token.
                    if(!subscriptionId.isNullOrEmpty() && !purchaseToken.isNullOrEmpty()) {
                        verifySubscriptionOnServer(subscriptionId, purchaseToken)
                    }
                }
            } catch (_: Exception) {}
        }
    }
}
