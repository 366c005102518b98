/*
 * Keeps one lazily built BillingClient and connects it. It loads subscription product details into
 * a cached list and launches purchases from that list, so a successful fetchAvailableSubscriptions
 * must come before launchPurchaseFlow can do anything. Besides the client it holds plain in-memory
 * plan state: the purchased SKU as LiveData, expiry, platform, add-on count and the cancelled
 * flag. Other classes write that state through the setters and read it through the getters. None
 * of it is persisted, so it starts empty again in a new process.
 */
package com.torrafen.refactor.data

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.torrafen.refactor.utils.SubscriptionUtils

/**
 * Google Play Billing for the subscriptions, and the user's plan as the app last learnt it. The
 * plan SKU, expiry, platform, cancelled flag and response add-ons are set by
 * SubscriptionRepository from the server's answer; SubscriptionUtils gates features on the SKU.
 * One instance per application (BillingModule).
 */
class BillingManager {

    /**
     * Null until the first startBillingConnection and reused afterwards. While it is null, the
     * query and purchase methods return early or answer from the cache.
     */
    private var billingClient: BillingClient? = null

    private val _purchasedSkuId = MutableLiveData<String>()
    val purchasedSkuId: LiveData<String> = _purchasedSkuId

    /**
     * The last product list the store answered OK with. A later failed query keeps it, and
     * launchPurchaseFlow searches it for the SKU.
     */
    private var subscriptions: List<ProductDetails> = emptyList()
    val availableSubscriptionList: List<ProductDetails>
        get() = subscriptions

    private var expiry: String? = null
    val expiresOn: String?
        get() = expiry

    private var platform: String? = null
    val subscriptionPlatform: String?
        get() = platform

    private var addOnCount = 0L
    val responseAddOnCount: Long
        get() = addOnCount

    /**
     * False until setIsCancelled is called; it is read through getIsCancelled rather than a
     * property.
     */
    private var isCancelled = false

    /**
     * Connects to Play Billing; purchases made later are reported to purchasesUpdatedListener.
     * Calling it again (e.g. after a disconnect) reconnects the same client.
     */
    fun startBillingConnection(
        listener: BillingClientStateListener,
        purchasesUpdatedListener: PurchasesUpdatedListener,
        context: Context
    ) {
        // The Elvis operator keeps an existing client, so on a later call the new
        // purchasesUpdatedListener and context are ignored and only startConnection runs again.
        // The client is built on the application context, so it holds no activity.
        val client = billingClient ?: BillingClient.newBuilder(context.applicationContext)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
            .also { billingClient = it }
        // The outcome arrives later in listener.onBillingSetupFinished. Until then isReady is
        // false and fetchAvailableSubscriptions answers from the cache.
        client.startConnection(listener)
    }

    /**
     * Loads the store's details of the given subscription SKUs; the callback gets the list kept
     * for the plan screens (unchanged when the store does not answer OK).
     */
    fun fetchAvailableSubscriptions(skuList: List<String>, callback: (List<ProductDetails>) -> Unit) {
        val client = billingClient
        // With no client or no connection yet, the callback still runs at once with whatever list
        // is cached, which is empty before the first successful query.
        if (client == null || !client.isReady) {
            callback(subscriptions)
            return
        }
        // Every id is queried as a SUBS product in one request, e.g. two ids give one query with
        // two products.
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(skuList.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            })
            .build()
        // On any response code but OK the old list stays, so a failed refresh does not clear the
        // plans already shown; the callback runs in both cases.
        client.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                subscriptions = productDetailsList
            }
            callback(subscriptions)
        }
    }

    /**
     * Opens Play's purchase sheet for skuId with its first offer. With the token of the plan bought
     * before, the purchase replaces that plan as SubscriptionUtils.getUpgradeParams rules. Nothing
     * happens when the store has not listed skuId.
     */
    fun launchPurchaseFlow(activity: Activity, skuId: String, purchaseToken: String?) {
        // Returns without any feedback when there is no client, when skuId (matched ignoring case)
        // is not in the cached list, or when the product has no offer.
        val client = billingClient ?: return
        val productDetails = subscriptions.firstOrNull { it.productId.equals(skuId, true) } ?: return
        // Only the first offer the store lists for the product is used; other offers of the same
        // product cannot be launched through this method.
        val offerToken = productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: return
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(offerToken)
                        .build()
                )
            )
        // Update params are set only when getUpgradeParams returns some. With null the flow is a
        // new purchase that replaces nothing.
        SubscriptionUtils.getUpgradeParams(skuId, purchaseToken)?.let { params.setSubscriptionUpdateParams(it) }
        // The purchase result reaches the PurchasesUpdatedListener given to
        // startBillingConnection, not this method.
        client.launchBillingFlow(activity, params.build())
    }

    /** Published at once on the main thread, posted from any other. */
    fun setPurchasedSkuId(skuId: String) {
        // On the main thread setValue makes the value visible to observers and to the getter at
        // once. From another thread postValue delivers it later, and of several quick posts only
        // the last is kept.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            _purchasedSkuId.value = skuId
        } else {
            _purchasedSkuId.postValue(skuId)
        }
    }

    fun setExpiresOn(expiresOn: String?) {
        expiry = expiresOn
    }

    fun setSubscriptionPlatform(subscriptionPlatform: String?) {
        platform = subscriptionPlatform
    }

    fun setResponseAddOnCount(count: Long) {
        addOnCount = count
    }

    fun getIsCancelled(): Boolean = isCancelled

    fun setIsCancelled(cancelled: Boolean) {
        isCancelled = cancelled
    }
}
