/*
 * Reacts to the outcome of loading an attachment preview for a question editor. On success it
 * stores the URL on the editor's attachment, if there is one, and shows the attachment image. On
 * error it hides the image and video icon for VIDEO attachments, then shows the fallback view with
 * a padded link icon instead.
 */
package com.torrafen.views.activities.quizBuilder

import android.view.View
import android.widget.ImageView

import com.torrafen.R

import w9.e

class ImageLoadCallback(
    val editor: QuestionCardQuizEditor,
    val imageUrl: String,
    val attachmentView: ImageView,
    val attachmentType: String,
    val fallbackView: ImageView,
) : e {
    public override fun onError(e: Exception) {
        if (this.attachmentType == "VIDEO") {
            this.attachmentView.visibility = View.GONE
            this.editor.getLayoutView().findViewById<View>(R.id.img_form_item_attachment_video_icon).visibility =
                View.GONE
        }
        val view: ImageView = this.fallbackView
        view.visibility = View.VISIBLE
        view.setPadding(30, 30, 30, 30)
        view.setImageResource(R.drawable.ic_insert_link)
    }

    public override fun onSuccess() {
        val attachment = this.editor.attachment
        if (attachment != null) {
            attachment.setImageUrl(this.imageUrl)
        }
        this.attachmentView.visibility = View.VISIBLE
    }
}
