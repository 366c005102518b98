/*
 * Exposes subscription, billing and support-ticket operations to the UI, passing almost every call
 * to SubscriptionRepository. Network calls run in viewModelScope. Their results reach observers
 * through two LiveData streams wrapped in Resource: Loading is posted first, then Success or
 * Error. Plain getters and setters pass straight through to repository state.
 * getOldTokenAndDoPurchase chooses its branch from the purchased SKU and subscription platform
 * held by the repository, so its outcome depends on whatever those values are when it is called.
 */
package com.torrafen.refactor.views.monetize.subscriptions

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.ProductDetails
import com.torrafen.R
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.apiResponse.CreateZohoTicketBody
import com.torrafen.refactor.models.apiResponse.SubscriptionResponse
import com.torrafen.refactor.models.apiResponse.ZohoResponse
import com.torrafen.refactor.repository.SubscriptionRepository
import com.torrafen.refactor.utils.ExtensionUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
) : ViewModel() {

    private val _zohoTicketResponse = MutableLiveData<Resource<ZohoResponse>>()
    val zohoTicketResponse: LiveData<Resource<ZohoResponse>> = _zohoTicketResponse

    private val _cancelledBooleanLiveData = MutableLiveData<Resource<SubscriptionResponse>>()
    val cancelledBooleanLiveData: LiveData<Resource<SubscriptionResponse>> = _cancelledBooleanLiveData

    /**
     * Only getOldTokenAndDoPurchase calls this. Leaving oldToken null starts a purchase with no
     * existing subscription token handed to the repository.
     */
    private fun startPurchaseFlow(activity: Activity, purchaseId: String, oldToken: String? = null) {
        subscriptionRepository.startPurchaseFlow(activity, purchaseId, oldToken)
    }

    fun cancelSubscription() {
        _cancelledBooleanLiveData.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val res = subscriptionRepository.cancelSubscription()
                if (res.isSuccessful) {
                    // The result check ignores case, and a null body compares false. So only a
                    // SUCCESS result marks the subscription as cancelled in the repository and
                    // posts Success, which makes the later body!! non-null.
                    if (res.body()?.result.equals("SUCCESS", true)) {
                        subscriptionRepository.setIsCancelled(true)
                        _cancelledBooleanLiveData.postValue(Resource.Success(res.body()!!))
                    }
                } else {
                    // Observers get the server's error body text, or the literal "ERROR" when
                    // there is none.
                    _cancelledBooleanLiveData.postValue(Resource.Error(res.errorBody()?.string() ?: "ERROR"))
                }
            } catch (e: Exception) {
                // Network or parsing failures surface as Error with the exception message, falling
                // back to "ERROR".
                _cancelledBooleanLiveData.postValue(Resource.Error(e.message ?: "ERROR"))
            }
        }
    }

    fun createZohoDeskTicket(createZohoTicketBody: CreateZohoTicketBody) {
        _zohoTicketResponse.postValue(Resource.Loading())
        // This runs on the IO dispatcher, which is why results go through postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = subscriptionRepository.createZohoDeskTicket(createZohoTicketBody)
                if (response.isSuccessful && response.body() != null)
                    _zohoTicketResponse.postValue(Resource.Success(response.body()!!))
                else
                    _zohoTicketResponse.postValue(Resource.Error(response.errorBody()?.string().toString()))
            } catch (e: Exception) {
                // toString on a null message gives the text "null" rather than a fallback.
                _zohoTicketResponse.postValue(Resource.Error(e.message.toString()))
            }
        }
    }

    fun fetchCallTicketId() = subscriptionRepository.fetchCallTicketId()

    fun fetchMailTicketId() = subscriptionRepository.fetchMailTicketId()

    fun getAvailableSubscriptionList() = subscriptionRepository.availableSubscriptionList

    fun getAvailableSubscriptions(skuList: List<String>, callback: (list: List<ProductDetails>) -> Unit) {
        subscriptionRepository.getAvailableSubscriptions(skuList, callback)
    }

    fun getExpiresOn() = subscriptionRepository.expiresOn

    fun getIsCancelled() = subscriptionRepository.getIsCancelled()

    fun getIsVerifyingLiveData() = subscriptionRepository.isVerifyingLiveData

    /**
     * There are three paths. A free SKU starts a fresh purchase. A WEBAPP platform, matched
     * without regard to case, only shows a toast and starts no purchase. Any other plan first
     * fetches the existing purchase token so the new plan can replace it.
     */
    fun getOldTokenAndDoPurchase(activity: Activity, planId: String) {
        val currentSku = getPurchasedSubscription().value
        // This match is case-sensitive. A null LiveData value compares false and falls through to
        // the platform check.
        if (currentSku.equals("com.torrafen.free")) {
            startPurchaseFlow(activity, planId)
        } else if (subscriptionRepository.subscriptionPlatform.equals("WEBAPP", true)) {
            ExtensionUtils.showLongToast(activity, activity.getString(R.string.subscribe_from_web))
        } else {
            ExtensionUtils.showLongToast(activity, activity.getString(R.string.please_wait))
            viewModelScope.launch {
                try {
                    val res = subscriptionRepository.getPurchaseToken()
                    if (res.isSuccessful) {
                        // A successful response whose result is not SUCCESS starts no purchase
                        // flow. HTTP failures and exceptions fall back to a purchase without a
                        // token.
                        if (res.body()?.result.equals("SUCCESS", true))
                            startPurchaseFlow(activity, planId, res.body()?.purchaseToken)
                    } else
                        startPurchaseFlow(activity, planId)
                } catch (e: Exception) {
                    startPurchaseFlow(activity, planId)
                }
            }
        }
    }

    fun getPurchasedSubscription() = subscriptionRepository.purchasedSkuId

    /**
     * The callback runs after the response has been verified, on the IO thread, so callers must
     * switch threads before touching views.
     */
    fun getUserSubscription(onLimitReached: (() -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            val res = subscriptionRepository.getUserSubscription()
            subscriptionRepository.verifyResponsePremium(res)
            onLimitReached?.invoke()
        }
    }

    fun setCallTicketId(callId: String?) {
        subscriptionRepository.setCallTicketId(callId)
    }

    fun setMailTicketId(mailId: String?) {
        subscriptionRepository.setMailTicketId(mailId)
    }

    /**
     * The listener passed in receives the billing connection's setup and disconnect callbacks.
     */
    fun startBillingConnection(listener: BillingClientStateListener, context: Context) {
        subscriptionRepository.startBillingConnection(listener, context)
    }
}
