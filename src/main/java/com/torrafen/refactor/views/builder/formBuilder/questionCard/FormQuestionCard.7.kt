package com.torrafen.refactor.views.builder.formBuilder.questionCard

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.google.gson.JsonObject
import com.torrafen.R
import com.torrafen.databinding.LayoutInflateTorraFenFormItemSliderBinding
import com.torrafen.refactor.models.dbmodels.ChoicesItem
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.models.utilsModels.OptionDataStorage
import com.torrafen.refactor.utils.ExtensionUtils.getBooleanOrNull
import com.torrafen.refactor.utils.ExtensionUtils.getStringOrNull
import com.torrafen.refactor.views.customViews.LinearLayoutReorder
import com.torrafen.refactor.views.customViews.TorraFenEditTextView
import com.torrafen.refactor.views.customViews.TorraFenTextView
import com.torrafen.refactor.views.interfaces.DeleteImageInterface
import dagger.hilt.android.AndroidEntryPoint
import io.realm.kotlin.ext.realmListOf
import okhttp3.ResponseBody

@AndroidEntryPoint
class FormQuestionCard: Hilt_FormQuestionCard(), DeleteImageInterface {
    private lateinit var itemBinding: ViewBinding

    private lateinit var questionObject: Questions

    private var optionContainer: LinearLayoutReorder? = null
    private lateinit var layoutView: View

    private var attachmentErrorText: TorraFenTextView? = null
    private var attachmentLink: TorraFenEditTextView? = null

    private var attachmentImage: ImageView? = null

    private var questionCardClickedViewID = -1

    private val optionDataStorage: OptionDataStorage by lazy { OptionDataStorage() }

    /**
     * Parses the link-preview response body. A null body gives a null response, so nothing
     * changes. Nothing changes either when the question has no attachment.
     */
    private fun ogSuccess(data: ResponseBody?) {
        val json = data?.string()
        val response = getGson().fromJson(json, JsonObject::class.java)
        if (response != null) {
            if (questionObject.attachment != null) {
                if (response.getBooleanOrNull("success") == true && response["data"] != null) {
                    val data = response.getAsJsonObject("data")
                    // set Link
                    questionObject.attachment?.url = attachmentLink?.text?.toString() ?: ""
                    // set Title
                    questionObject.attachment?.title = data.getStringOrNull("ogTitle")
                    // set Description
                    questionObject.attachment?.description = data.getStringOrNull("ogDescription")
                    // set Image Url
                    questionObject.attachment?.imageUrl = data.getStringOrNull("ogImage")
                    layoutView.findViewById<View>(R.id.txt_attachment_error_text).visibility = View.GONE
                    // The file type becomes WEBSITE only when no ogVideo is returned; otherwise
                    // the type already set on the attachment is kept.
                    if (data.getStringOrNull("ogVideo") == null)
                        questionObject.attachment?.fileType = "WEBSITE"
                } else if (response.getBooleanOrNull("success") == false) {
                    // Clearing the attachment makes prepareAttachmentViews hide the whole
                    // attachment container below.
                    questionObject.attachment = null
                    attachmentErrorText?.visibility = View.VISIBLE
                    attachmentErrorText?.text = getString(R.string.invalid_link)
                    layoutView.findViewById<View>(R.id.linear_layout_attachment_container).visibility = View.GONE
                }
                // Runs after a success, after a failure, and when "success" is absent or "data" is
                // missing, so the views always follow the current attachment state.
                prepareAttachmentViews()
                setAttachmentUIElements()
            }
        }
    }

    private fun prepareAttachmentViews() {
        val fileType = questionObject.attachment?.fileType
        if (fileType != null) {
            layoutView.findViewById<View>(R.id.linear_layout_attachment_container).visibility = View.VISIBLE
            // The container stays visible for any non-null type. A type not listed here leaves the
            // inner views as they were.
            when (fileType) {
                "IMAGE" -> {
                    attachmentImage?.visibility = View.VISIBLE
                    layoutView.findViewById<View>(R.id.img_form_item_attachment_video_icon).visibility =
                        View.GONE
                    layoutView.findViewById<View>(R.id.linear_layout_attachment_web_container).visibility =
                        View.GONE
                    attachmentLink?.visibility = View.GONE
                }
                "VIDEO" -> {
                    attachmentImage?.visibility = View.VISIBLE
                    layoutView.findViewById<View>(R.id.img_form_item_attachment_video_icon).visibility =
                        View.VISIBLE
                    layoutView.findViewById<View>(R.id.linear_layout_attachment_web_container).visibility =
                        View.VISIBLE
                    layoutView.findViewById<View>(R.id.img_form_item_attachment_web_link_preview).visibility =
                        View.GONE
                }
                "WEBSITE" -> {
                    attachmentImage?.visibility = View.GONE
                    layoutView.findViewById<View>(R.id.img_form_item_attachment_video_icon).visibility =
                        View.GONE
                    layoutView.findViewById<View>(R.id.linear_layout_attachment_web_container).visibility =
                        View.VISIBLE
                    layoutView.findViewById<View>(R.id.img_form_item_attachment_web_link_preview).visibility =
                        View.VISIBLE
                }
            }
        } else layoutView.findViewById<View>(R.id.linear_layout_attachment_container).visibility =
            View.GONE
    }

    /**
     * Only RANKING_CHOICE questions are capped, at 20 choices, and the type match ignores case.
     * Hitting the cap also shows the limit dialog.
     */
    private fun rankingQTLimitReached(): Boolean {
        var isEmpty = false
        if (questionObject.type.equals("RANKING_CHOICE", true)) {
            if (questionObject.choices.size >= 20) isEmpty = true
        }
        if (isEmpty) {
            showOptionsLimitDialog()
        }
        return isEmpty
    }

    private fun removeFromList(pos: Int) {
        // Builds a new list without the removed item and assigns it, so choices is replaced rather
        // than edited in place. A pos outside the list throws.
        val removeData = realmListOf<ChoicesItem>()
        removeData.addAll(questionObject.choices)
        removeData.removeAt(pos)
        questionObject.choices = removeData
        setUpDownButtonsUI()
    }

    private fun removeLogicJump() {
        // remove Logic Jump
        if (optionContainer?.childCount == 0) {
            questionObject.apply { isLogicEnabled = false }
            changeLogicJumpUI()
        }
    }

    private fun removerFromView(pos: Int) {
        val ctvDotsView: LinearLayout? = layoutView.findViewById<LinearLayout>(R.id.linear_dots)
        val ctvTextView: LinearLayout? = layoutView.findViewById<LinearLayout>(R.id.linear_text)
        // The same index is removed from both columns so dots and texts stay paired. Either column
        // may be missing.
        ctvDotsView?.removeViewAt(pos)
        ctvTextView?.removeViewAt(pos)
    }

    private fun requiredUI() {
        val compat = layoutView.findViewById<SwitchCompat>(R.id.switch_form_item)
        when (questionCardClickedViewID) {
            R.id.switch_form_item -> {
                // With logic enabled, a tap on the switch cannot make the question optional.
                if (questionObject.isLogicEnabled == true) {
                    questionObject.isRequired = true
                    compat.isChecked = true
                } else {
                    // This toggles isRequired, which must be non-null here or the !! throws.
                    questionObject.apply { isRequired = !(isRequired)!! }
                    compat.isChecked = questionObject.isRequired == true
                }
            }
            else -> {
                compat.isChecked = questionObject.isRequired == true
            }
        }
        // With logic enabled, unchecking is undone and a message is shown. The reset fires this
        // listener again with true, which changes nothing.
        compat.setOnCheckedChangeListener { _, isChecked ->
            if (questionObject.isLogicEnabled == true) {
                if (!isChecked) {
                    Toast.makeText(this, getString(R.string.required), Toast.LENGTH_SHORT)
                        .show()
                    compat.isChecked = true
                }
            } else {
                questionObject.isRequired = isChecked
            }
        }
    }

    /**
     * itemBinding must be a slider binding, or the cast throws.
     */
    private fun resetStepsError() {
        (itemBinding as LayoutInflateTorraFenFormItemSliderBinding).apply {
            sliderStepsErrorText.visibility = View.GONE
            sliderStepsErrorText.text = ""
            sliderSteps.setBackgroundResource(R.drawable.round_corner_background_ghost_5dp_grey)
            sliderErrorText.text = ""
            // The first state means not focused and the empty state matches everything else. Both
            // map to grey, so the outline is grey whether or not the field has focus.
            val states = arrayOf(intArrayOf(-android.R.attr.state_focused), intArrayOf())
            val colors = intArrayOf(
                ContextCompat.getColor(this@FormQuestionCard, R.color.colorGrey),
                ContextCompat.getColor(this@FormQuestionCard, R.color.colorGrey),
            )
            val colorStateList = ColorStateList(states, colors)
            sliderTextStyleMin.boxStrokeColorStateList =
                colorStateList
            sliderTextStyleMax.boxStrokeColorStateList =
                colorStateList
            sliderErrorText.visibility = View.GONE
        }
    }
}
