package com.torrafen.refactor.views.builder.formBuilder.questionCard

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.torrafen.R as AppResources
import com.torrafen.databinding.ActivityQuestionCardEditorKotlinBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormItemOptionsBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormItemSliderBinding
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.FormUtils
import com.torrafen.refactor.views.customViews.LinearLayoutReorder
import com.torrafen.refactor.views.interfaces.DeleteImageInterface
import dagger.hilt.android.AndroidEntryPoint
import io.realm.kotlin.ext.toRealmList

@AndroidEntryPoint
class FormQuestionCard : BaseAppCompatActivity(), DeleteImageInterface {
    private var backPressedDispatcher = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    lateinit var binding: ActivityQuestionCardEditorKotlinBinding

    private var imageUri: Uri? = null
    private lateinit var itemBinding: ViewBinding
    var optionContainer: LinearLayoutReorder? = null
    private lateinit var questionObject: Questions
    private var responseCount: Int = 0

    private val imageResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // A cancelled pick, or a result without a URI, is ignored.
                result.data?.data?.let { launchUCrop(it) }
            }
        }

    private val takePictureLauncher: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                // imageUri is the target passed to openCamera on request 101. The captured photo
                // is cropped from there.
                imageUri?.let { launchUCrop(it) }
            } else {
                ExtensionUtils.showShortToast(this, "PHOTO CAPTURE FAILED")
            }
        }

    companion object {
        // Item click of the question type list; questionCategory selects text (0), choice (1) or grid (2) types
        private fun onQuestionTypeSelected(
            card: FormQuestionCard,
            questionCategory: Int,
            dialog: AlertDialog,
            parent: AdapterView<*>?,
            view: View?,
            index: Int,
            id: Long
        ) {
            var type: String? = card.questionObject.type
            when (questionCategory) {
                2 -> {
                    // Once the form has responses, switching to a grid type is refused. The dialog
                    // closes and the question keeps its current type.
                    if (card.responseCount > 0) {
                        FirebaseUtils.logEvent(card, "not_allow_q_type_change")
                        CommonUtils.showQuestionChangeAlert(
                            card.getString(AppResources.string.not_allowed),
                            card.getString(AppResources.string.choice_question_change_alert),
                            card.getString(AppResources.string.ok),
                            card
                        )

                        dialog.dismiss()
                        return
                    }
                    // index is the position within the list for the selected category, not across
                    // all types.
                    type = AppConstants.FORM_GRID_LIST[index]
                }

                1 -> {
                    // The same response check applies to choice types. Text types in category 0
                    // have no such check.
                    if (card.responseCount > 0) {
                        FirebaseUtils.logEvent(card, "not_allow_q_type_change")
                        CommonUtils.showQuestionChangeAlert(
                            card.getString(AppResources.string.not_allowed),
                            card.getString(AppResources.string.choice_question_change_alert),
                            card.getString(AppResources.string.ok),
                            card
                        )

                        dialog.dismiss()
                        return
                    }
                    type = AppConstants.FORM_CHOICE_TEXT_LIST[index]
                    // A star rating question gets its labels as choices, replacing any existing
                    // ones.
                    if (type == "STAR_RATING_SCALE") {
                        card.questionObject.choices =
                            CommonUtils.getStarRatingOptionLabels(card).toRealmList()
                    }
                }

                0 -> {
                    // SHORT_TEXT is capped at 100 and LONG_TEXT at 10000. Every other text type
                    // has its maxValue cleared.
                    type = AppConstants.FORM_ITEM_TEXT_LIST[index]
                    when (type) {
                        "SHORT_TEXT" -> card.questionObject.maxValue = 100
                        "LONG_TEXT" -> card.questionObject.maxValue = 10000
                        else -> card.questionObject.maxValue = null
                    }
                }
            }
            FirebaseUtils.logEvent(card, "sh_form_change_question_${type}")
            // The type is set before the elements are rebuilt, so the new layout matches the new
            // type.
            card.questionObject.type = type
            card.initializeQuestionElements()
            dialog.dismiss()
        }
    }

    private fun sliderDataValidate() {
        val sliderBinding = itemBinding as LayoutInflateTorraFenFormItemSliderBinding
        val sliderMinInput: Int = ExtensionUtils.getNonNull(questionObject.sliderMinimumValue)
        val sliderMaxInput: Int = ExtensionUtils.getNonNull(questionObject.sliderMaximumValue)
        val sliderStepInput: Int = ExtensionUtils.getNonNull(questionObject.sliderStepsValue)
        val stepDataAdd = sliderMinInput + sliderStepInput
        // Checks run in this order and only the first failing one is reported. Example: min 0, max
        // 10, step 15 gives 0 + 15 = 15 > 10, so the step error for exceeding the acceptable level
        // is shown.
        if (sliderMinInput < -10000) {
            sliderError(getString(AppResources.string.slider_minimum_acceptable_value), "MIN")
        } else if (sliderMinInput == sliderMaxInput) {
            sliderError(getString(AppResources.string.slider_minimum_equals_maximum), "MIN")
        } else if (sliderMinInput > sliderMaxInput) {
            sliderError(getString(AppResources.string.slider_minimum_more_than_maximum), "MIN")
        } else if (stepDataAdd > sliderMaxInput) {
            sliderError(getString(AppResources.string.steps_above_the_acceptable_level), "STEP")
        } else if (sliderMaxInput > 10000) {
            sliderError(getString(AppResources.string.maximum_more_than_acceptable), "MAX")
        } else if (sliderStepInput > sliderMaxInput) {
            sliderError(getString(AppResources.string.stepes_more_than_maximum), "STEP")
        } else if (sliderStepInput < 1) {
            sliderError("$sliderMaxInput ${getString(AppResources.string.stepes_less_than_one)}.", "STEP")
        } else {
            // Only a fully valid slider clears the error text and the grey outlines.
            sliderBinding.sliderErrorText.visibility = View.GONE
            sliderBinding.sliderTextStyleMax.boxStrokeColor =
                ContextCompat.getColor(this, AppResources.color.colorGrey)
            resetStepsError()
        }
    }

    private fun sliderError(errorTxt: String, errorField: String) {
        val sliderBinding = itemBinding as LayoutInflateTorraFenFormItemSliderBinding
        // The steps box is reset to grey first so that only the "STEP" branch leaves it red.
        sliderBinding.sliderSteps.setBackgroundResource(AppResources.drawable.round_corner_background_ghost_5dp_grey)
        sliderBinding.sliderErrorText.text = errorTxt
        sliderBinding.sliderErrorText.visibility = View.VISIBLE
        // Both states use the same colour, so the outline stays red whether or not the field has
        // focus.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_focused),
                intArrayOf()
            ),
            intArrayOf(
                ContextCompat.getColor(
                    this,
                    AppResources.color.colorWrongRed
                ),
                ContextCompat.getColor(this, AppResources.color.colorWrongRed)

            )
        )
        val colorStateListGrey = ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_focused),
                intArrayOf()
            ),
            intArrayOf(
                ContextCompat.getColor(this, AppResources.color.colorGrey),
                ContextCompat.getColor(this, AppResources.color.colorGrey)

            )
        )
        // Only the field named by errorField is outlined red. The other fields are set back to
        // grey so an earlier error does not stay highlighted.
        when (errorField) {
            "MIN" -> {
                sliderBinding.sliderTextStyleMin.setBoxStrokeColorStateList(colorStateList)
                sliderBinding.sliderTextStyleMax.setBoxStrokeColorStateList(colorStateListGrey)
                sliderBinding.sliderSteps.setBackgroundResource(AppResources.drawable.round_corner_background_ghost_5dp_grey)
            }
            "MAX" -> {
                sliderBinding.sliderTextStyleMax.setBoxStrokeColorStateList(colorStateList)
                sliderBinding.sliderTextStyleMin.setBoxStrokeColorStateList(colorStateListGrey)
                sliderBinding.sliderSteps.setBackgroundResource(AppResources.drawable.round_corner_background_ghost_5dp_grey)
            }
            "STEP" -> {
                sliderBinding.sliderTextStyleMin.setBoxStrokeColorStateList(colorStateListGrey)
                sliderBinding.sliderTextStyleMax.setBoxStrokeColorStateList(colorStateListGrey)
                sliderBinding.sliderSteps.setBackgroundResource(AppResources.drawable.round_corner_background_ghost_5dp_red)
            }
        }
    }

    private fun validateAttachment() {
        // The isInitialized check guards calls made before the intent data has set questionObject.
        if (::questionObject.isInitialized && questionObject.attachment != null) {
            // A VIDEO or WEBSITE attachment without a url is dropped.
            if (questionObject.attachment?.url == null && (questionObject.attachment?.fileType == "VIDEO" || questionObject.attachment?.fileType == "WEBSITE")) {
                questionObject.attachment = null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuestionCardEditorKotlinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Tapping outside the inputs hides the keyboard
        binding.linearLayoutQuestionCardContainerParent.setOnClickListener { view ->
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
        // This must run before initializeQuestionElements, because questionObject is lateinit and
        // is set from the intent.
        initIntentData()
        initializeQuestionElements()
        onBackPressedDispatcher.addCallback(this, backPressedDispatcher)
        addObserver()
    }

    override fun onImageDeleted(selectedImage: String?, position: Int) {
        try {
            // A single image URL may be the question attachment, a picture choice or an option
            // attachment, so every case is checked.
            if (questionObject.attachment?.imageUrl.equals(
                    selectedImage,
                    ignoreCase = true
                )
            ) {
                questionObject.attachment = null
                handleAttachmentEvents()
            }
            //For image attachment in picture question
            if (questionObject.type.equals(
                    "PICTURE_QUESTION",
                    ignoreCase = true
                )
            ) {
                (itemBinding as LayoutInflateTorraFenFormItemOptionsBinding).recyclerViewPicture.let {
                    val choice =
                        questionObject.choices.find { choiceImage -> choiceImage.imageUrl?.equals(selectedImage, ignoreCase = true) == true }
                    questionObject.choices.remove(choice)
                    it.adapter?.notifyItemRemoved(position)
                    changeShuffleOptionUI()
                }
            }
            //For image attachment in multiple options question
            questionObject.choices.forEachIndexed { index, choiceItem ->
                if (choiceItem.imageAttachment.equals(selectedImage, ignoreCase = true)) {
                    val optionsBinding = itemBinding as LayoutInflateTorraFenFormItemOptionsBinding
                    choiceItem.imageAttachment = null
                    // This relies on the option views being in the same order as
                    // questionObject.choices.
                    val view =
                        optionsBinding.containerMultipleChoiceOption.getChildAt(
                            index
                        )
                    val imageAttachment =
                        view.findViewById<ImageView>(
                            AppResources.id.image_attachment
                        )
                    imageAttachment.setImageDrawable(
                        ContextCompat.getDrawable(
                            this,
                            AppResources.drawable.ic_action_image
                        )
                    )
                }
            }
            // Any exception in the local cleanup is caught, so the view model deletion below
            // always runs.
            FormUtils.deleteImagesFromOtherQuestions(selectedImage)
        } catch (e: Exception) {
        }
        // This runs even when no local match was found.
        cardViewModel.deleteImageAttachmentAndTheme(selectedImage)
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            101 -> {
                // Request 101 is the camera.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CommonUtils.openCamera(this, takePictureLauncher, imageUri)
                } else {
                    for (permission in permissions) {
                        // If any permission can still be asked again, the method returns without
                        // an alert. The settings alert appears only when none can.
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                            //The permission can still be asked again, so no settings alert is shown.
                            return
                        }
                    }
                    CommonUtils.cameraPermissionDeniedAlert(this)
                }
            }

            // Request 1111 is the image chooser. A denial only shows a toast.
            1111 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CommonUtils.callImageChooserIntent(this, imageResultLauncher)
                } else {
                    Toast.makeText(
                        this,
                        getString(AppResources.string.permission_required),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

}
