/*
 * Shows the current logo in a dialog with a transparent background and two buttons, change and
 * done. The logo is loaded from a URL built from CommonUtils.getLogoFileName. Each button logs an
 * event and forwards to ILogoDialogButtonListener. setLogoImage can also be called from outside
 * after onCreate to show another image. Each load skips Picasso's memory and network caches, so a
 * logo replaced under the same name is fetched again. A progress spinner covers each load and is
 * hidden from the Picasso callback.
 */
package com.torrafen.refactor.views.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.torrafen.R
import com.torrafen.databinding.LayoutDialogTorraFenLogoBinding
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.views.interfaces.ILogoDialogButtonListener

class TorraFenLogoDialog(
    val activity: Activity,
    private val logoDialogButtonListener: ILogoDialogButtonListener
) : Dialog(activity) {

    /**
     * Assigned in onCreate, so setLogoImage must not be called before the dialog has been created.
     */
    lateinit var binding: LayoutDialogTorraFenLogoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutDialogTorraFenLogoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        FirebaseUtils.logEvent(activity, "logo_dialog_opened")
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setLogoImage(
            Uri.parse(
                "https://media.example/logos/${CommonUtils.getLogoFileName(context)}"
            )
        )
        initViews()
    }

    private fun initViews(){
        binding.buttonInflateLogoChange.setOnClickListener {
            FirebaseUtils.logEvent(activity, "logo_change_button")
            logoDialogButtonListener.onChangeLogoButtonClicked()
        }

        binding.buttonInflateLogoDone.setOnClickListener {
            FirebaseUtils.logEvent(activity, "Logo_done_button")
            logoDialogButtonListener.onDoneButtonClicked()
        }
    }

    fun setLogoImage(filePathURI: Uri?) {
        // A null Uri does nothing, leaving the spinner and the image as they were.
        filePathURI?.let {
            binding.progressCircularLogo.visibility = View.VISIBLE
            Picasso
                .get()
                .load(it)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .placeholder(R.drawable.loading)
                .into(binding.imgInflateLogoImage, object : Callback {
                    // Both callbacks post to the UI thread before touching views, whichever thread
                    // Picasso calls them on.
                    override fun onError(e: Exception) {
                        activity.runOnUiThread { hideProgressOnError() }
                    }

                    override fun onSuccess() {
                        activity.runOnUiThread { hideProgressOnSuccess() }
                    }
                })
        }
    }

    private fun hideProgressOnError() {
        // A load may finish after the dialog is dismissed, and the isShowing check then skips the
        // view update.
        if (isShowing) {
            binding.progressCircularLogo.visibility = View.GONE
        }
    }

    /**
     * Picasso sets the loaded bitmap itself, so success only needs to hide the spinner, the same
     * as the error path.
     */
    private fun hideProgressOnSuccess() {
        if (isShowing) {
            binding.progressCircularLogo.visibility = View.GONE
        }
    }

}
