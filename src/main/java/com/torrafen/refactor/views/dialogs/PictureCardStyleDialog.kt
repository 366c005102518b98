/*
 * Shows an image card with a title, a message and two buttons, all described by a
 * PictureStyleModel, and forwards button taps to the model's pictureCardClickListener without
 * dismissing itself. Text and image are applied in show rather than onCreate, after super.show has
 * created the views. An optional account strip shows the first letter of the user's email in a
 * tinted circle, plus a subscription badge.
 */
package com.torrafen.refactor.views.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.torrafen.databinding.LayoutDialogTorraFenPictureCardBinding
import com.torrafen.refactor.models.utilsModels.AccountColorModel
import com.torrafen.refactor.models.utilsModels.PictureStyleModel
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.utils.SubscriptionUtils

class PictureCardStyleDialog(context: Context, val pictureStyleModel: PictureStyleModel) :
    Dialog(context) {

    private lateinit var binding: LayoutDialogTorraFenPictureCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LayoutDialogTorraFenPictureCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.buttonPositivePictureStyleDialog.setOnClickListener {
            pictureStyleModel.pictureCardClickListener?.triggerPositiveButtonAction()
        }
        binding.buttonNegativePictureStyleDialog.setOnClickListener {
            pictureStyleModel.pictureCardClickListener?.triggerNegativeButtonAction()
        }
        setCanceledOnTouchOutside(true)
    }

    /**
     * Needs binding, which is set only in onCreate, so it must be called after the dialog has been
     * shown; earlier calls throw UninitializedPropertyAccessException.
     */
    fun setPositiveButtonColor(color : Int){
        binding.buttonPositivePictureStyleDialog.setTextColor(color)
    }



    override fun show() {
        // super.show() runs onCreate on the first show, so binding exists before the fields below
        // are filled.
        super.show()
        validateViewText(binding.txtPictureStyleDialogTitle, pictureStyleModel.title)
        validateViewText(binding.textMessagePictureStyleDialog, pictureStyleModel.message)
        validateViewText(
            binding.buttonNegativePictureStyleDialog,
            pictureStyleModel.negativeButtonText
        )
        validateViewText(
            binding.buttonPositivePictureStyleDialog,
            pictureStyleModel.positiveButtonText
        )
        binding.imagePictureStyleDialog.setImageResource(pictureStyleModel.imageId)
    }

    /**
     * An empty string hides the view instead of showing blank text; text must not be null.
     */
    private fun validateViewText(textView: TextView, text: String?) {
        if (text!!.isEmpty()) {
            textView.visibility = View.GONE
        } else {
            textView.text = text
        }
    }

    /**
     * Function to show hide the account UI based on differentiator
     */
    fun showAccountUI(show: Boolean) {
        // Like setPositiveButtonColor, this reads binding and so must follow the first show;
        // hiding skips the account lookup entirely.
        binding.imgAccountInfoContianer.visibility = if (show) View.VISIBLE else View.GONE

        if (show) {
            setAccountUI()
        }
    }

    /**
     * Function to set the account info UI.
     */
    private fun setAccountUI() {
        //set account info
        val email = UserRepository.getUserAccountEmail(context)
        // An empty email leaves the letter and its color unset; e.g. an email starting with "k"
        // puts "k" in the circle and takes its color from AccountColorModel.
        if (email.isNotEmpty()) {
            val userIdFirstLetter = email[0].toString()
            binding.imgAccountInfo.text = userIdFirstLetter
            setAccountInfoColor(binding.imgAccountInfo, userIdFirstLetter)
        }
        // set the premium label view
        SubscriptionUtils.setToolbarBadge(binding.premiumBadge)
    }

    /**
     * This function is responsible to set the color to the account info text view
     * based on the first letter of the userId.
     */
    private fun setAccountInfoColor(accountInfo: TextView, userIdFirstLetter: String) {
        // Expects the view's background to be a StateListDrawable whose first child is a
        // GradientDrawable; mutate() gives this view its own copy of that shape so that the new
        // color does not spread to other views sharing the same drawable resource.
        val background = accountInfo.background as StateListDrawable
        val frame = background.constantState as DrawableContainer.DrawableContainerState
        val shape = frame.children[0] as GradientDrawable
        shape.mutate()
        shape.setColor(AccountColorModel().getAccountColor(userIdFirstLetter))
    }
}
