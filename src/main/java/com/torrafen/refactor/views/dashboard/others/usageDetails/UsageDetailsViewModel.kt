/*
 * Backs a usage-details screen by fetching storage and response totals from the form repository
 * and publishing them as a Resource through LiveData. It also turns those totals and the
 * subscription limits into "X of Y Used" strings. A fetch first posts Loading, then posts either
 * Success with the body or Error with a message. On success it caches the submission count and
 * storage bytes, which the storage and submission strings read, so those strings show fallbacks
 * until a fetch succeeds. The image and theme strings take their counts from AwsUtils instead of
 * the fetch.
 */
package com.torrafen.refactor.views.dashboard.others.usageDetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.apiResponse.UsageDetailsResponse
import com.torrafen.refactor.repository.FormRepository
import com.torrafen.refactor.utils.AwsUtils
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.SubscriptionUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class UsageDetailsViewModel @Inject constructor(private val formRepository: FormRepository) :
    ViewModel() {

    /**
     * Written with postValue from the IO coroutine, while observers get only the read-only view
     * below.
     */
    private val _storageAndResponseCount =
        MutableLiveData<com.torrafen.refactor.common.Resource<UsageDetailsResponse>>()
    val storageAndResponseCount: LiveData<Resource<UsageDetailsResponse>> get() = _storageAndResponseCount

    /**
     * Stays null until a fetch succeeds, and a body without a count also leaves it null.
     */
    var submissionCount : Long? = null
    var totalStorageUsed: Long? = null

    fun getImageAttachmentString() : String
    {
        val chunk: String = AwsUtils.getImagesUsed().toString()
        val threshold: Int = SubscriptionUtils.getAttachmentThreshold()
        // Integer.MAX_VALUE marks no limit, so the text reads like "3 of Unlimited Used" instead
        // of showing the number.
        if(threshold == Integer.MAX_VALUE) {
            return "$chunk of Unlimited Used"
        }
        else {
            return "$chunk of $threshold Used"
        }
    }

    fun getStorageAndResponsesCount() {
        _storageAndResponseCount.postValue(com.torrafen.refactor.common.Resource.Loading())
        // postValue is needed because this block runs on an IO thread, not the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = formRepository.getStorageAndResponsesCount()
                if (response.isSuccessful) {
                    submissionCount = response.body()?.totalUserResponseCount
                    totalStorageUsed = response.body()?.totalUserStorage
                    _storageAndResponseCount.postValue(com.torrafen.refactor.common.Resource.Success(response.body()))
                } else {
                    _storageAndResponseCount.postValue(com.torrafen.refactor.common.Resource.Error(response.errorBody()?.string().toString()))
                }
            }
            catch (e: Exception) {
                _storageAndResponseCount.postValue(com.torrafen.refactor.common.Resource.Error(e.message.toString()))
            }
        }
    }

    fun getStorageString() : String {
        // totalStorageUsed is null until a successful fetch, so it passes through getNonNullLong
        // before it is formatted.
        val usedPart = CommonUtils.findStorageFromBytes(ExtensionUtils.getNonNullLong(totalStorageUsed))
        val totalPart = CommonUtils.findStorageFromBytes(SubscriptionUtils.getAllowedStorage())
        return "$usedPart of $totalPart Used"
    }

    fun getSubmission() : Long? {
        return submissionCount
    }

    fun getSubmissionString() : String {
        return when (getSubmission()) {
            // Before any successful fetch the count shows as a dash, as in "- of 100 Used".
            null -> "- of ${SubscriptionUtils.getAllowedResponses()} Used"
            else -> "$submissionCount of ${SubscriptionUtils.getAllowedResponses()} Used"
        }
    }

    fun getThemeString() : String{
        val chunk: String = AwsUtils.getThemeUsed().toString()
        // Uses the same attachment threshold as the image string, so an unlimited plan gives "N of
        // Unlimited Used" here too.
        val threshold: Int = SubscriptionUtils.getAttachmentThreshold()
        if(threshold == Integer.MAX_VALUE) {
            return "$chunk of Unlimited Used"
        }
        else {
            return "$chunk of $threshold Used"
        }
    }
}
