package com.torrafen.refactor.utils

import android.content.IntentSender
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.a_2
import com.google.android.play.core.appupdate.d_2
import com.google.android.play.core.appupdate.r_2
import com.google.android.play.core.appupdate.s_2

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
        appUpdateInfo: a_2
    ) {
        if (appUpdateInfo.a == 2) {
            val allowedCheckOptionsBuilder = r_2()
            allowedCheckOptionsBuilder.a = 1
            // Sets the two lowest bits of b and keeps any other bits as they were.
            allowedCheckOptionsBuilder.b = (allowedCheckOptionsBuilder.b.toInt() or 1 or 2).toByte()
            // The launch options are built and used only when this first check returns non-null.
            if (appUpdateInfo.a(allowedCheckOptionsBuilder.a()) != null) {
                try {
                    val launchOptionsBuilder = r_2()
                    launchOptionsBuilder.a = 0
                    launchOptionsBuilder.b = (launchOptionsBuilder.b.toInt() or 1 or 2).toByte()
                    val launchOptions: s_2 = launchOptionsBuilder.a()
                    // h is set just before launching, so a second call with the same info object
                    // does not launch again.
                    if (resultLauncher != null && appUpdateInfo.a(launchOptions) != null && !appUpdateInfo.h) {
                        appUpdateInfo.h = true
                        resultLauncher.launch(
                            IntentSenderRequest.Builder(appUpdateInfo.a(launchOptions)!!.intentSender).build()
                        )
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
            val appUpdateManager = d_2.q(activity)
            val appUpdateInfoTask = appUpdateManager.getAppUpdateInfo()
            // Only success is handled; if the task fails, nothing is shown or logged.
            appUpdateInfoTask.addOnSuccessListener { appUpdateInfo: a_2 ->
                checkAndLaunchUpdate(resultLauncher, appUpdateInfo)
            }
        } catch (ignored: Exception) {
        }
    }
}
