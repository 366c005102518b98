/*
 * Shows the current plan and progress bars for image, theme, storage and submission usage against
 * the plan's limits. The image and theme bars are filled at once in initUI. The storage and
 * submission bars wait for the view model's storageAndResponseCount LiveData: onCreate starts the
 * fetch, and the observer then shows a loading dialog, fills those bars on Success, or shows the
 * error message in a toast.
 */
package com.torrafen.refactor.views.dashboard.others.usageDetails

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.torrafen.databinding.ActivityUsageDetailsBinding
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.utils.AwsUtils
import com.torrafen.refactor.utils.ExtensionUtils.getNonNullLong
import com.torrafen.refactor.utils.SubscriptionUtils
import com.torrafen.refactor.views.dialogs.BoxLoadingDialog
import com.torrafen.refactor.views.monetize.subscriptions.SubscriptionPlans
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UsageDetails : Hilt_UsageDetails() {
    private lateinit var binding: ActivityUsageDetailsBinding
    private val usageDetailsViewModel by viewModels<UsageDetailsViewModel>()
    /**
     * lazy delays building the dialog until the first observed result needs it.
     */
    private val boxLoading: BoxLoadingDialog by lazy { BoxLoadingDialog(this) }
    private fun initUI() {
        binding.planText.text = SubscriptionUtils.getPlanTitle()
        binding.backButton.setOnClickListener { finish() }

        binding.upgradePlan.setOnClickListener {
            startActivity(Intent(this, SubscriptionPlans::class.java))
        }

        updateImageAndThemeUI()
    }

    private fun updateImageAndThemeUI() {
        binding.imageValue.text = usageDetailsViewModel.getImageAttachmentString()
        binding.imageProgress.max = SubscriptionUtils.getAttachmentThreshold()
        binding.imageProgress.progress = AwsUtils.getImagesUsed()

        binding.themeValue.text = usageDetailsViewModel.getThemeString()
        // The theme bar uses the same attachment threshold as its maximum as the image bar.
        binding.themeProgress.max = SubscriptionUtils.getAttachmentThreshold()
        binding.themeProgress.progress = AwsUtils.getThemeUsed()
    }

    private fun updateStorageAndResponseCountUI() {
        binding.storageValue.text = usageDetailsViewModel.getStorageString()
        // Storage values are divided by 1,000,000 so they fit the Int progress range. For example,
        // 2,500,000,000 allowed gives a max of 2500. Integer division truncates, so 999,999 used
        // shows as 0.
        binding.storageProgress.max =
            (SubscriptionUtils.getAllowedStorage() / 1000000L).toInt()
        binding.storageProgress.progress = usageDetailsViewModel.totalStorageUsed.getNonNullLong().div(1000000L).toInt()

        binding.submissionValue.text = usageDetailsViewModel.getSubmissionString()
        binding.submissionProgress.max = SubscriptionUtils.getAllowedResponses()
        // When getSubmission returns null, the bar shows 10.
        binding.submissionProgress.progress = usageDetailsViewModel.getSubmission()?.getNonNullLong()?.toInt() ?: 10
    }

    private fun addObserver() {
        // The observer is bound to this activity's lifecycle, so it stops receiving updates once
        // the activity is destroyed.
        usageDetailsViewModel.storageAndResponseCount.observe(this) { it ->
            when (it) {
                is Resource.Loading -> boxLoading.show()
                is Resource.Success -> {
                    boxLoading.dismiss()
                    updateStorageAndResponseCountUI()
                }

                is Resource.Error -> {
                    boxLoading.dismiss()
                    Toast.makeText(this, it.message.toString(), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUsageDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The fetch starts before the observer is attached. LiveData hands its latest value to a
        // new observer, so a result posted in between is still delivered.
        usageDetailsViewModel.getStorageAndResponsesCount()

        initUI()
        addObserver()
    }
}
