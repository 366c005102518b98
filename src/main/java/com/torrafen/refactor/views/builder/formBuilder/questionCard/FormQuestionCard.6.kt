package com.torrafen.refactor.views.builder.formBuilder.questionCard

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.torrafen.R
import com.torrafen.databinding.LayoutInflateTorraFenFormItemOptionsBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormItemSectionBinding
import com.torrafen.refactor.models.dbmodels.ChoicesItem
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.models.utilsModels.FormDataHolder
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.PreferenceStorage
import com.torrafen.refactor.utils.SubscriptionUtils
import com.torrafen.refactor.views.builder.formBuilder.LogicJumpActivity
import com.torrafen.refactor.views.customViews.LinearLayoutReorder
import com.torrafen.refactor.views.interfaces.DeleteImageInterface
import com.yalantis.ucrop.UCrop
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlin.jvm.internal.Ref

@AndroidEntryPoint
class FormQuestionCard : LanguageBaseActivity(), DeleteImageInterface {
    private lateinit var optionAutoCompleteAdapter: ArrayAdapter<String>
    private var optionContainer: LinearLayoutReorder? = null
    internal lateinit var questionObject: Questions
    private lateinit var itemBinding: ViewBinding
    private lateinit var layoutView: View

    private var selectedQuestionIndex: Int = -1
    private var questionCardClickedViewID = -1
    private var responseCount: Int = 0

    /**
     * Both launchers are registered in property initializers, so registration happens during
     * construction, before the activity reaches STARTED, as registerForActivityResult requires.
     */
    private val logicJumpResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            logicJumpResultReceived(this, it)
        }
    private val mGetContent: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            mGetContentResultReceived(this, it)
        }

    private var insertQuestionIndex: Int? = null


    /**
     * The `when` shows at most one hint per call, the question-type hint before the attachment
     * hint. Neither appears until the question has a non-empty title.
     */
    private fun initFeatureDiscovery() {
        when {
            !PreferenceStorage.getPreferenceBoolean(this, "QUESTION_TYPE_FEATURE_KEY", false) -> {
                if (questionObject.title != null && questionObject.title!!.isNotEmpty()) {
                    val button = layoutView.findViewById<View>(R.id.button_builder_question_change)
                    val title = getString(R.string.question_type)
                    val description = getString(R.string.change_question_type_alert)
                    featureDiscovery(button, "QUESTION_TYPE_FEATURE_KEY", title, description, 50)
                }
            }

            !PreferenceStorage.getPreferenceBoolean(this, "ATTACHMENT_FEATURE_KEY", false) -> {
                if (questionObject.title != null && questionObject.title!!.isNotEmpty()) {
                    val button: View = layoutView.findViewById(R.id.btn_attachment_form_item)
                    val title = getString(R.string.attachment)
                    val description = getString(R.string.attachment_add_alert)
                    featureDiscovery(button, "ATTACHMENT_FEATURE_KEY", title, description, 50)
                }
            }
        }
    }

    private fun initIntentData() {
        selectedQuestionIndex = intent.getIntExtra("INTENT_SELECTED_QUESTION_INDEX", -1)
        responseCount = intent.getIntExtra("INTENT_FORM_RESPONSE_COUNT", 0)

        // When the list is empty or the index is past its end, questionObject is not assigned. It
        // keeps the previous question, or stays uninitialized on the first call.
        if (FormDataHolder.questionList.size > 0 && FormDataHolder.questionList.size > selectedQuestionIndex) {
            questionObject = FormDataHolder.questionList[selectedQuestionIndex]
        }
        questionCardClickedViewID =
            intent.getIntExtra("INTENT_QUESTION_CARD_CLICKED_VIEW_ID", -1)
    }


    private fun initShuffleFeature() {
        changeShuffleOptionUI()
        if (questionObject.type.equals(
                "SMILEY",
                true
            ) || questionObject.type.equals("STAR_RATING_SCALE", true)
            || questionObject.type.equals("DROPDOWN_CHOICE", true)
            || questionObject.type.equals("AGREEMENT", true)
        ) {
            // Shuffle is not offered for these rating and agreement types. The click handler also
            // rejects SMILEY, STAR_RATING_SCALE and AGREEMENT through its `else` branch.
            layoutView.findViewById<View>(R.id.shuffle_container)?.visibility = View.GONE
        }
        // Holds the last shown shuffle toast so that the next click can cancel it
        val toast = Ref.ObjectRef<Toast?>()
        layoutView.findViewById<View>(R.id.shuffle_container)?.setOnClickListener {
            initShuffleFeatureClick(this, toast, it)
        }
    }

    private fun initializeQuestionElements() {
        try {
            // The container is cleared first because this method runs again after a logic-jump
            // result, and the new card would otherwise stack under the old one.
            if (binding.linearLayoutQuestionCardContainer.childCount > 0) {
                binding.linearLayoutQuestionCardContainer.removeAllViews()
            }
            // The SECTION branch does not assign layoutView or the option adapter, and it shows no
            // feature hints.
            if (questionObject.type == "SECTION") {
                itemBinding = LayoutInflateTorraFenFormItemSectionBinding.inflate(layoutInflater, null, false)
                binding.linearLayoutQuestionCardContainer.addView(itemBinding.root)
                setSectionUIElements()
            } else {
                itemBinding = CommonUtils.getItemViewBinding(questionObject.type, this)
                layoutView = itemBinding.root
                binding.linearLayoutQuestionCardContainer.addView(itemBinding.root)
                optionAutoCompleteAdapter = ArrayAdapter(
                    this,
                    R.layout.layout_inflate_survey_heart_search_text,
                    getOptionDataStorage().optionKeyWords
                )
                setQuestionUIElements()
                initFeatureDiscovery()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun launchUCrop(uri: Uri) {
        val options: BitmapFactory.Options = BitmapFactory.Options()

        // This reads only the image dimensions, without allocating the bitmap. If decoding fails,
        // outHeight and outWidth are -1.
        options.inJustDecodeBounds = true
        // The URI path is read as a local file path, so the dimensions are found only for file
        // URIs.
        val path = uri.path?.let { File(it).absolutePath }
        BitmapFactory.decodeFile(path, options)

        val height = options.outHeight
        val width = options.outWidth
        // Every crop writes to the same cache file and overwrites the previous result.
        val intent = UCrop.of(uri, Uri.fromFile(File(cacheDir, "photo.jpg")))
            .withOptions(CommonUtils.getCropOptions(height, width, this))
            .getIntent(this)
        mGetContent.launch(intent)
    }

    private fun logicJump() {
        changeLogicJumpUI()
        layoutView.findViewById<View>(R.id.logic_container)?.setOnClickListener {
            initLogicJumpClick(this, it)
        }
    }


    companion object {

        private fun initShuffleFeatureClick(card: FormQuestionCard, toast: Ref.ObjectRef<Toast?>, v: View) {
            FirebaseUtils.logEvent(card, "form_clicked_shuffle_option")
            // Only picture and choice questions can be shuffled. Any other type returns without a
            // message.
            when (card.questionObject.type) {
                "PICTURE_QUESTION" -> {
                    // `run` is inline, so this `return` leaves initShuffleFeatureClick, not just
                    // the block.
                    run {
                        if (card.questionObject.choices.isEmpty()) {

                            Toast.makeText(
                                card, R.string.add_option_enable_feature,
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                    }
                }
                "MULTIPLE_CHOICE",
                "DROPDOWN_CHOICE",
                "CHECKBOX_CHOICE",
                "RANKING_CHOICE" -> {
                    // Choice types check the option views on screen, not the model. When
                    // optionContainer is null, the check passes.
                    if (card.optionContainer != null && card.optionContainer!!.childCount == 0) {
                        Toast.makeText(
                            card, R.string.add_option_enable_feature,
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                }
                else -> return
            }

            // Cancelling the previous toast keeps rapid taps from queueing messages.
            toast.element?.cancel()
            // A null flag counts as false, so the first tap enables shuffle.
            card.questionObject.isOptionsShuffled =
                card.questionObject.isOptionsShuffled != true

            if (card.questionObject.isOptionsShuffled == true) {
                toast.element = Toast.makeText(
                    card,
                    card.getString(R.string.shuffle_enabled),
                    Toast.LENGTH_SHORT
                )
            } else {
                toast.element = Toast.makeText(
                    card,
                    card.getString(R.string.shuffle_disabled),
                    Toast.LENGTH_SHORT
                )
            }
            toast.element?.show()
            card.changeShuffleOptionUI()
            return
        }

        private fun initLogicJumpClick(card: FormQuestionCard, view: View) {
            FirebaseUtils.logEvent(card, "form_clicked_logic_jump")
            // The last question has no later question to jump to.
            if (card.selectedQuestionIndex == FormDataHolder.questionList.size - 1) {
                Toast.makeText(
                    card,
                    card.getString(R.string.cannot_add_logic), Toast.LENGTH_SHORT
                ).show()
                return
            }

            if (SubscriptionUtils.isLogicJumpAllowed()) {
                when (card.questionObject.type) {
                    "SMILEY",
                    "STAR_RATING_SCALE",
                    "MULTIPLE_CHOICE",
                    "CHECKBOX_CHOICE",
                    "DROPDOWN_CHOICE" -> {
                        // Option-based types need at least one option before jumps can be set. A
                        // null container passes this check.
                        if (card.optionContainer != null && card.optionContainer!!.childCount == 0) {
                            Toast.makeText(
                                card,
                                R.string.add_option_enable_feature,
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                        val intent = Intent(card, LogicJumpActivity::class.java)
                        intent.putExtra("INTENT_SELECTED_QUESTION_INDEX", card.selectedQuestionIndex)
                        card.logicJumpResultLauncher.launch(intent)
                    }

                    else -> {
                        val intent = Intent(card, LogicJumpActivity::class.java)
                        intent.putExtra("INTENT_SELECTED_QUESTION_INDEX", card.selectedQuestionIndex)
                        card.logicJumpResultLauncher.launch(intent)
                    }
                }
            } else {
                CommonUtils.premiumBottomSheetDialog(card)
            }
        }

        private fun logicJumpResultReceived(card: FormQuestionCard, result: ActivityResult) {
            // The question is reloaded from FormDataHolder and the card rebuilt whatever the
            // result code is, including when the user cancels.
            card.initIntentData()
            card.initializeQuestionElements()
        }

        private fun mGetContentResultReceived(card: FormQuestionCard, result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                // A RESULT_OK result is assumed to carry data. A missing intent throws here.
                val data = result.data!!
                card.handleImageUpload(UCrop.getOutput(data))
            }
        }

        private fun initChoiceQuestionAddOption(
            card: FormQuestionCard,
            optionIcon: Ref.IntRef,
            view: View
        ) {
            if (!card.rankingQTLimitReached()) {
                val newOption = ChoicesItem()

                // A new option goes right after insertQuestionIndex. For example, index 2 puts it
                // at position 3. Null or -1 appends it at the end.
                if (card.insertQuestionIndex != null && card.insertQuestionIndex != -1) {
                    try {
                        card.questionObject.choices.add(card.insertQuestionIndex!! + 1, newOption)
                    } catch (exception: Exception) {
                    }
                } else {
                    card.questionObject.choices.add(newOption)
                }
                card.createNewOptionV2(newOption, optionIcon.element, showKeyBoard = true)
            }
        }


        private fun initChoiceQuestionOthersToggle(
            card: FormQuestionCard,
            choiceQTBinding: LayoutInflateTorraFenFormItemOptionsBinding,
            buttonView: CompoundButton,
            isShowOthers: Boolean
        ) {
            // With logic enabled, "Other" cannot be switched on: the switch is reset and
            // othersAllowed is forced false. Switching it off leaves othersAllowed untouched. The
            // reset fires this listener again with false, which then does nothing.
            if (card.questionObject.isLogicEnabled == true) {
                if (isShowOthers) {
                    choiceQTBinding.switchFormAddOtherOption.isChecked = false
                    Toast.makeText(
                        card,
                        card.getString(R.string.not_allowed),
                        Toast.LENGTH_SHORT
                    ).show()
                    card.questionObject.othersAllowed = false
                }
            } else {
                card.questionObject.othersAllowed = isShowOthers
            }
        }
    }
}
