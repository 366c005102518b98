/*
 * Fetches billing history from the server one page at a time through SubscriptionRepository and
 * saves each page to the local database. It also reports the request state through serverResponse,
 * while getDataFromLocalDB copies the stored rows into billingHistoryLocalLiveData.
 * getBillingHistoryData posts Loading first and clears the cache only when it is fetching page 0.
 * It moves currentPage forward only after a successful response has been saved, so a failed call
 * asks for the same page again on the next call.
 */
package com.torrafen.refactor.views.monetize.billingHistory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.apiResponse.BillingHistoryBody
import com.torrafen.refactor.models.dbmodels.BillingHistoryItem
import com.torrafen.refactor.repository.SubscriptionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class BillingHistoryViewModel @Inject constructor(private val subscriptionRepository: SubscriptionRepository) : ViewModel() {
    /**
     * Stays 0 until a response succeeds, then each later success overwrites it with the server's
     * reported total.
     */
    var totalItemCount = 0
    private var currentPage = 0
    private var limit = 100

    private val _billingHistoryLocalLiveData = MutableLiveData<List<BillingHistoryItem>>()
    val billingHistoryLocalLiveData: LiveData<List<BillingHistoryItem>> = _billingHistoryLocalLiveData

    private val _serverResponse = MutableLiveData<Resource<List<BillingHistoryItem>>>()
    val serverResponse: LiveData<Resource<List<BillingHistoryItem>>> = _serverResponse

    fun getBillingHistoryData() {
        // Set directly rather than posted, so this call must run on the main thread; results from
        // the coroutine use postValue.
        _serverResponse.value = Resource.Loading()
        val billingHistoryBody = BillingHistoryBody(currentPage, limit)
        viewModelScope.launch {
            try {
                // The first page replaces the locally cached history
                if (currentPage == 0) {
                    subscriptionRepository.deleteBillingHistory()
                }
                val response = subscriptionRepository.billingHistory(billingHistoryBody)
                if (response.isSuccessful && response.body() != null) {
                    response.body()?.let {
                        totalItemCount = it.totalBillingHistoryCount
                        subscriptionRepository.saveBillingHistory(it)
                        _serverResponse.postValue(Resource.Success(it.billingHistory))
                        // Advanced only after the page is stored: after pages 0 and 1 succeed, the
                        // next call asks for page 2 with limit 100.
                        currentPage++
                    }
                } else {
                    _serverResponse.postValue(Resource.Error(response.errorBody()?.string().toString()))
                }
            } catch (e: Exception) {
                _serverResponse.postValue(Resource.Error(e.message ?: "ERROR"))
            }
        }
    }

    fun getDataFromLocalDB() {
        viewModelScope.launch {
            // collect does not return while the flow is active, so this coroutine lasts until
            // viewModelScope is cleared, and each call adds another collector.
            subscriptionRepository.billingData.collect {
                _billingHistoryLocalLiveData.postValue(it)
            }
        }
    }
}
