package com.torrafen.refactor.views.builder.formBuilder.questionCard

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.torrafen.R
import com.torrafen.databinding.LayoutInflateTorraFenFormItemOptionsBinding
import com.torrafen.refactor.models.dbmodels.ChoicesItem
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.utils.AwsUtils
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.PreferenceStorage
import com.torrafen.refactor.views.customViews.TorraFenEditTextView
import com.torrafen.refactor.views.customViews.TorraFenTextView
import com.torrafen.refactor.views.dialogs.TorraFenImagesDialog
import com.torrafen.refactor.views.interfaces.DeleteImageInterface
import com.torrafen.refactor.views.interfaces.ImageSelectionInterface
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class FormQuestionCard : AppCompatActivity(), DeleteImageInterface {

    private lateinit var layoutView: View
    private lateinit var itemBinding: ViewBinding
    private lateinit var questionObject: Questions
    private var imageSelectionDialog: TorraFenImagesDialog? = null
    private var attachmentImage: ImageView? = null
    private var attachmentLink: TorraFenEditTextView? = null
    private var attachmentErrorText: TorraFenTextView? = null
    private var imageInterface: ImageSelectionInterface? = null
    private var insertQuestionIndex: Int? = null
    private val cardViewModel: CardViewModel by viewModels()
    /**
     * Registered as a property initializer because an activity may only register result launchers
     * before it reaches the STARTED state. Result codes other than OK and CANCELED are ignored.
     */
    private val imageResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback {
                if (it.resultCode == Activity.RESULT_OK) {
                    if (it.data?.data != null) {
                        // Only a non-null result URI goes on to cropping; an OK result with no
                        // data does nothing.
                        launchUCrop(it.data?.data!!)
                    }
                } else if (it.resultCode == Activity.RESULT_CANCELED) {
                    ExtensionUtils.showShortToast(this, getString(R.string.cancel))
                }
            })

    private fun handleAttachmentEvents() {
        attachmentImage = layoutView.findViewById(R.id.img_form_item_attachment_link)
        attachmentLink = layoutView.findViewById(R.id.edt_form_item_attachment_link)
        attachmentErrorText = layoutView.findViewById(R.id.txt_attachment_error_text)
        // Fetches the link preview once the entered text is a valid URL and the device is online
        attachmentLink?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Text of four characters or fewer is rejected without calling isValidURL and is
                // treated the same as an invalid link.
                if (s.toString().length > 4) {
                    if (CommonUtils.isValidURL(s.toString())) {
                        if (CommonUtils.isDeviceOnline(this@FormQuestionCard)) {
                            try {
                                cardViewModel.getOGData(s.toString())
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                            // The error text is hidden even when getOGData throws, because the
                            // exception is only printed.
                            attachmentErrorText?.visibility = View.GONE
                        } else {
                            attachmentErrorText?.visibility = View.VISIBLE
                            attachmentErrorText?.text = getString(R.string.no_connection)
                        }
                    } else {
                        // Clearing the URL matters because the container click handler only opens
                        // a link while attachment.url is non-null, so a stale link can no longer
                        // be launched after the text turns invalid.
                        questionObject.attachment?.url = null
                        attachmentErrorText?.visibility = View.VISIBLE
                        attachmentErrorText?.text = getString(R.string.invalid_link)
                        layoutView.findViewById<View>(R.id.linear_layout_attachment_container).visibility =
                            View.GONE
                    }
                } else {
                    questionObject.attachment?.url = null
                    attachmentErrorText?.visibility = View.VISIBLE
                    attachmentErrorText?.text = getString(R.string.invalid_link)
                    layoutView.findViewById<View>(R.id.linear_layout_attachment_container).visibility =
                        View.GONE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
                // no need of implementation
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // no need of implementation
            }
        })
        // The preview depends on fileType: IMAGE loads only a non-empty imageUrl, VIDEO and
        // WEBSITE share one setup, and any other type shows nothing.
        questionObject.attachment?.let {
            when (it.fileType) {
                "IMAGE" -> {
                    if (it.imageUrl != null && it.imageUrl!!.isNotEmpty()) {
                        // Visibility follows the load result: the image is shown on success and
                        // hidden on error.
                        Picasso.get().load(questionObject.attachment?.imageUrl)
                            .placeholder(R.drawable.loading)
                            .into(attachmentImage, object : Callback {
                                override fun onSuccess() {
                                    attachmentImage?.visibility = View.VISIBLE
                                }

                                override fun onError(e: Exception) {
                                    attachmentImage?.visibility = View.GONE
                                }
                            })
                    }
                }
                "VIDEO" -> {
                    setAttachmentUIElements()
                }
                "WEBSITE" -> {
                    setAttachmentUIElements()
                }
            }
        }
        layoutView.findViewById<View>(R.id.btn_attachment_form_item).setOnClickListener {
            FirebaseUtils.logEvent(this, "clicked_attachment")
            // The flag is saved on every click, before the connectivity check, so it is set even
            // when offline.
            PreferenceStorage.setPreferenceBoolean(this, "ATTACHMENT_FEATURE_KEY", true)
            if (CommonUtils.isDeviceOnline(this)) {
                showItemAttachmentAddOption()
            } else {
                Toast.makeText(this, getString(R.string.no_connection), Toast.LENGTH_SHORT).show()
            }
        }
        layoutView.findViewById<View>(R.id.img_form_item_attachment_close).setOnClickListener {
            // Closing removes the whole attachment, not just its URL.
            questionObject.attachment = null
            attachmentLink?.visibility = View.GONE
            layoutView.findViewById<View>(R.id.linear_layout_attachment_container).visibility =
                View.GONE
        }
        layoutView.findViewById<View>(R.id.linear_layout_attachment_container)
            .setOnClickListener {
                // Opens the attached link in an external viewer
                if (questionObject.attachment?.url != null) {
                    // A URL that no app can open is caught here, and its message is shown as a
                    // toast.
                    try {
                        val uri = Uri.parse(questionObject.attachment?.url)
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (e: java.lang.Exception) {
                        ExtensionUtils.showShortToast(this, e.message.toString())
                    }
                }
            }
        // This runs last, after every listener and the initial preview are in place.
        prepareAttachmentViews()
    }

    /**
     * A null URI is ignored. Any exception thrown while compressing or starting the upload is
     * printed, and no image is passed to imageInterface.
     */
    private fun handleImageUpload(filePathURI: Uri?) {
        filePathURI?.let {
            try {
                // The dialog is dismissed before the compression work starts.
                if (imageSelectionDialog != null && imageSelectionDialog!!.isShowing) {
                    imageSelectionDialog?.dismiss()
                }
                val file = File(
                    CommonUtils.compressImage(
                        this,
                        it, 512, -1, Bitmap.CompressFormat.JPEG
                    )
                )
                AwsUtils.uploadImageToS3(file, object : TransferListener {
                    override fun onStateChanged(id: Int, state: TransferState?) {
                        // Only the COMPLETED state does anything; progress and error callbacks are
                        // left empty.
                        if (state == TransferState.COMPLETED) {
                            FirebaseUtils.logEvent(this@FormQuestionCard, "image_uploaded_success")
                            val imageUrl = "https://media.example/images/" + file.name
                            // The URL is appended and the JSON re-uploaded only when cached user
                            // image data exists and already has a form_images array.
                            // onImageSelection is called either way.
                            AwsUtils.userImageJsonData?.let { form ->
                                if (form.has("form_images")) {
                                    val imagesJsonArray =
                                        form.getJSONArray("form_images")
                                    imagesJsonArray?.put("https://media.example/images/" + file.name)
                                    AwsUtils.uploadUserImageJSONData(form, this@FormQuestionCard)
                                }
                            }
                            imageInterface?.onImageSelection(imageUrl)
                        }
                    }

                    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                    }

                    override fun onError(id: Int, ex: java.lang.Exception?) {
                    }
                })
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun handleQuestionChangeEvent() {
        layoutView.findViewById<View>(R.id.button_builder_question_change)
            .setOnClickListener {
                // A null type is checked as an empty string; the change dialog opens only when the
                // category is zero or greater.
                if (CommonUtils.getQuestionCategory(questionObject.type ?: "") >= 0) {
                    // Cleared before the dialog opens so that no earlier insert position carries
                    // into this change.
                    insertQuestionIndex = null
                    FirebaseUtils.logEvent(this, "changed_q_type")
                    showQuestionChangeDialog()
                }
            }
    }

        private fun initChoiceQuestion() {
            val questionTextInput = layoutView.findViewById<View>(R.id.edt_form_item_hint) as TorraFenTextView
            // Types not matched below keep this radio icon and leave the add button and the
            // "other" container as the layout defines them.
            var addOptionImage = R.mipmap.ic_action_radio_button_checked
            // The cast throws unless itemBinding is the options layout binding, so this may only
            // run for choice-type cards.
            val binding = itemBinding as LayoutInflateTorraFenFormItemOptionsBinding
            questionObject.type?.let {
                when (it) {
                    "STAR_RATING_SCALE" -> {
                        // Star rating, smiley and agreement questions get no add-option button, so
                        // their options come only from the existing choices.
                        binding.btnFormItemAddOption.visibility = View.GONE
                        questionTextInput.setHint(getString(R.string.star_rating))
                        addOptionImage = R.drawable.ic_star
                        binding.linearLayoutSwitchFormOtherOptionContainer.visibility = View.GONE
                    }
                    "SMILEY" -> {
                        binding.btnFormItemAddOption.visibility = View.GONE
                        questionTextInput.setHint(getString(R.string.smile))
                        addOptionImage = R.drawable.ic_emoji_question_icon
                        binding.linearLayoutSwitchFormOtherOptionContainer.visibility = View.GONE
                    }
                    "RANKING_CHOICE" -> {
                        questionTextInput.setHint(getString(R.string.ranking))
                        binding.linearLayoutSwitchFormOtherOptionContainer.visibility = View.GONE
                    }
                    "AGREEMENT" -> {
                        binding.btnFormItemAddOption.visibility = View.GONE
                        questionTextInput.setHint(getString(R.string.agreement))
                        addOptionImage = R.drawable.ic_agreement
                        binding.agreementContainerParent.visibility = View.VISIBLE
                        binding.linearLayoutSwitchFormOtherOptionContainer.visibility = View.GONE
                        binding.termsAndConditionsText.text = questionObject.termsAndConditions
                        // Added after the initial text is set, so loading termsAndConditions into
                        // the view does not write it straight back into the question.
                        binding.termsAndConditionsText.addTextChangedListener(object : TextWatcher {
                            override fun afterTextChanged(s: Editable?) {
                                questionObject.termsAndConditions = s.toString()
                            }

                            override fun beforeTextChanged(
                                s: CharSequence?,
                                start: Int,
                                count: Int,
                                after: Int,
                            ) {
                                // no need of implementation
                            }

                            override fun onTextChanged(
                                s: CharSequence?,
                                start: Int,
                                before: Int,
                                count: Int,
                            ) {
                                // no need of implementation
                            }
                        })
                    }
                    "MULTIPLE_CHOICE" -> {
                        questionTextInput.setHint(getString(R.string.multiple_choice))
                        addOptionImage = R.mipmap.ic_action_radio_button_checked
                        binding.linearLayoutSwitchFormOtherOptionContainer.visibility = View.VISIBLE
                    }
                    "DROPDOWN_CHOICE" -> {
                        questionTextInput.setHint(getString(R.string.drop_down))
                        addOptionImage = R.mipmap.ic_action_arrow_drop_down_circle
                        binding.linearLayoutSwitchFormOtherOptionContainer.visibility = View.GONE
                    }
                    "CHECKBOX_CHOICE" -> {
                        questionTextInput.setHint(getString(R.string.check_box))
                        addOptionImage = R.mipmap.ic_action_check_box
                        binding.linearLayoutSwitchFormOtherOptionContainer.visibility = View.VISIBLE
                    }
                }
            }
            binding.btnFormItemAddOption.setOnClickListener {
                // The lambda reads addOptionImage when clicked, and the when block above has
                // already fixed its value.
                createNewOptionV2(ChoicesItem(), addOptionImage, true)
            }
            // A null isOthersAllowed is stored as false, so the question always leaves setup with
            // a definite value.
            if (questionObject.isOthersAllowed == null) {
                questionObject.isOthersAllowed = false
            }
            binding.linearLayoutCorrectAnswerSelectionContainer.visibility = View.GONE
            binding.switchFormAddOtherOption.visibility = View.VISIBLE
            // The checked state is set before the listener is attached, so restoring the saved
            // value does not trigger the listener.
            binding.switchFormAddOtherOption.isChecked =
                questionObject.isOthersAllowed == true
            binding.switchFormAddOtherOption.setOnCheckedChangeListener { _, isChecked ->
                questionObject.isOthersAllowed = isChecked
            }
            if (questionObject.choices.isNotEmpty()) {
                val choices = questionObject.choices
                for (j in choices.indices) {
                    // Existing choices are drawn with the default third argument, while the add
                    // button passes true.
                    createNewOptionV2(
                        choices[j],
                        addOptionImage
                    )
                }
            }
        }
}
