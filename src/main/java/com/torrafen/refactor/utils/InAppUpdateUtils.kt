package com.torrafen.refactor.utils

import android.content.IntentSender
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

object InAppUpdateUtils {
    /**
     * Display the update state message for debugging.
     */
    private fun logUpdateResult(result: ActivityResult) {
        // Any code other than OK or CANCELED is logged as a failure with its raw value.
        when (result.resultCode) {
            AppCompatActivity.RESULT_OK -> {
                Log.v("MyActivity", "Update flow completed!")
            }
            AppCompatActivity.RESULT_CANCELED -> {
                Log.v("MyActivity", "User cancelled Update flow!")
            }
            else -> {
                Log.v("MyActivity", "Update flow failed with resultCode:${result.resultCode}")
            }
        }
    }

    /**
     * Launches the update flow when an update is available and the flow has not been started yet.
     */
    private fun checkAndLaunchUpdate(
        resultLauncher: ActivityResultLauncher<IntentSenderRequest>?,
        appUpdateInfo: AppUpdateInfo,
        appUpdateManager: AppUpdateManager
    ) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // The launch options are built and used only when an immediate update is allowed.
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    val launchOptions: AppUpdateOptions = AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                    // The manager launches an info object once, so a second call with it does not
                    // launch again.
                    if (resultLauncher != null && appUpdateInfo.isUpdateTypeAllowed(launchOptions)) {
                        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, resultLauncher, launchOptions)
                    }
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun getResultLauncher(activity: AppCompatActivity): ActivityResultLauncher<IntentSenderRequest> {
        // registerForActivityResult throws once the activity is started; the try in
        // inAppUpdateTrigger swallows that, and no update check runs.
        return activity.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result: ActivityResult ->
            logUpdateResult(
                result
            )
        }
    }

    /**
     * Triggers the update state and displays it if available for the user.
     */
    fun inAppUpdateTrigger(activity: AppCompatActivity) {
        try {
            val resultLauncher = getResultLauncher(activity)
            val appUpdateManager = AppUpdateManagerFactory.create(activity)
            val appUpdateInfoTask = appUpdateManager.getAppUpdateInfo()
            // Only success is handled; if the task fails, nothing is shown or logged.
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                checkAndLaunchUpdate(resultLauncher, appUpdateInfo, appUpdateManager)
            }
        } catch (ignored: Exception) {
        }
    }
}
