/*
 * Shows a loading dialog with a transparent window background; its message defaults to the loading
 * string and can be replaced before showing, and show does nothing while the activity is
 * finishing.
 */
package com.torrafen.refactor.views.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.torrafen.R
import com.torrafen.databinding.LayoutDialogTorraFenBoxLoadingBinding

class BoxLoadingDialog(private val activity: Activity) : Dialog(activity) {

    private lateinit var binding: LayoutDialogTorraFenBoxLoadingBinding
    private var loadingMessage: String? = activity.getString(R.string.loading)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LayoutDialogTorraFenBoxLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setLoadingMessage(loadingMessage: String?) {
        // A null argument throws here; a new message appears only on the next call to show.
        this.loadingMessage = loadingMessage!!
    }

    override fun show() {
        if (!activity.isFinishing) {
            super.show()
            // Set after super.show because the first show runs onCreate, which creates binding.
            binding.txtBoxAnimationMessage.text = loadingMessage!!
        }
    }
}
