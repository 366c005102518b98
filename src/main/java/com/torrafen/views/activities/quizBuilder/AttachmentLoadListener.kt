/*
 * Fills an attachment view once an image URL is ready. onImageLoaded builds a request with
 * s_2.d().g(imageUrl), configures it and hands it the attached_image view. It then writes the URL
 * into the attachment label, shows the attachment container and hides the image_attachment view,
 * and finally closes the loading dialog it was given.
 */
package com.torrafen.views.activities.quizBuilder

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.torrafen.R
import com.torrafen.refactor.views.customViews.TorraFenTextView

import ea.ImageRequestTransform

import org.json.JSONException

import ta.LoadingDialog

import va.AttachmentLoadCallback

import w9.s_2

class AttachmentLoadListener(val view: View) : AttachmentLoadCallback {
    public override fun onImageLoaded(dialog: LoadingDialog, imageUrl: String) {
        val request = s_2.d().g(imageUrl)
        request.h(ImageRequestTransform(14))
        request.g(R.drawable.loading)
        request.c = true
        request.a()
        request.d(this.view.findViewById<ImageView>(R.id.attached_image), null)
        try {
            this.view.findViewById<TorraFenTextView>(R.id.textImageAttachment).setText(imageUrl)
            this.view.findViewById<ConstraintLayout>(R.id.attached_image_container).visibility =
                View.VISIBLE
            this.view.findViewById<ImageView>(R.id.image_attachment).visibility =
                View.GONE
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The dialog closes only after the views are updated; an exception other than
        // JSONException skips it.
        dialog.dismiss()
    }
}
