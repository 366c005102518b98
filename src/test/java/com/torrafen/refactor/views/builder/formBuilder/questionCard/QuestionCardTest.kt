/*
 * Tests the question card editor that the builder opens for a new question: Builder.addQuestion
 * opens a card of the given type, the test edits its views, and closeCard returns the card's
 * result so the question lands in FormDataHolder.questionList, which each test reads. rows lists
 * the option fields of an options, rows or columns container in view order, and delete presses one
 * child's delete icon, so indices after it shift down by one. Attachment tests go through dialogs,
 * gallery and crop results with an S3 upload, or a fetched web page, so they wait on the holder
 * with TestApp.idleUntil.
 */
package com.torrafen.refactor.views.builder.formBuilder.questionCard

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.widget.SwitchCompat
import com.torrafen.R
import com.torrafen.refactor.models.utilsModels.FormDataHolder
import com.torrafen.refactor.views.builder.formBuilder.Builder.addQuestion
import com.torrafen.refactor.views.builder.formBuilder.Builder.click
import com.torrafen.refactor.views.builder.formBuilder.Builder.closeCard
import com.torrafen.refactor.views.builder.formBuilder.Builder.idle
import com.torrafen.refactor.views.builder.formBuilder.Builder.type
import com.torrafen.refactor.views.builder.formBuilder.BuilderTestSupport
import com.torrafen.refactor.views.builder.formBuilder.FormBuilderContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.torrafen.testing.AppTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import android.app.Activity
import android.graphics.BitmapFactory
import android.net.Uri
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.AwsUtils
import com.torrafen.testing.TestApp
import com.yalantis.ucrop.UCrop
import java.io.File
import java.net.URL

/** The question editor, opened from the builder's question sheet as the user adds a question. */
@RunWith(AppTestRunner::class)
class QuestionCardTest {
    private lateinit var builder: FormBuilderContainer

    @Before
    fun openBlankForm() {
        BuilderTestSupport.signIn()
        builder = BuilderTestSupport.blankForm()
    }

    /**
     * Each child is one option row; its text field is looked up inside that row, keeping the
     * container's order.
     */
    private fun rows(card: FormQuestionCard, container: Int): List<EditText> {
        val group = card.findViewById<ViewGroup>(container)
        return (0 until group.childCount).map { group.getChildAt(it).findViewById(R.id.edt_form_item_multiple_choice_option) }
    }

    private fun delete(card: FormQuestionCard, container: Int, index: Int) {
        card.findViewById<ViewGroup>(container).getChildAt(index)
            .findViewById<View>(R.id.img_form_item_multiple_choice_option_delete).performClick()
        // Lets the removal posted by the click run before the next lookup of the container.
        idle()
    }

    @Test
    fun textQuestionKeepsItsTitleDescriptionAndRequiredSwitch() {
        val card = addQuestion(builder, "SHORT_TEXT")
        type(card, R.id.edt_form_item_question_title, "Your name")
        // The description is typed between two presses of its button, and the text is still kept
        // on the question.
        click(card, R.id.question_description_button)
        type(card, R.id.question_description_edit_test, "As on your badge")
        click(card, R.id.question_description_button)
        card.findViewById<SwitchCompat>(R.id.switch_form_item).isChecked = true
        closeCard(builder, card)

        val question = FormDataHolder.questionList.single()
        // A short text question gets a maxValue of 100 without the test setting one.
        assertEquals(listOf("Your name", "As on your badge", true, 100), listOf(question.title, question.description, question.isRequired, question.maxValue))
    }

    @Test
    fun choicesAreAddedDeletedNamedAndShuffled() {
        val card = addQuestion(builder, "MULTIPLE_CHOICE")
        type(card, R.id.edt_form_item_question_title, "Dish")
        // Three new rows; Pasta goes in row 0, Salad in row 2 and the middle row is left
        // untouched.
        repeat(3) { click(card, R.id.btn_form_item_add_option) }
        val options = rows(card, R.id.container_multiple_choice_option)
        options[0].setText("Pasta")
        options[2].setText("Salad")
        // Deleting row 0 removes Pasta, so the saved labels are the untouched row as "Option 1"
        // followed by "Salad".
        delete(card, R.id.container_multiple_choice_option, 0)
        card.findViewById<SwitchCompat>(R.id.switch_form_add_other_option).isChecked = true
        // Shuffle is switched on by clicking its container rather than a switch.
        click(card, R.id.shuffle_container)
        closeCard(builder, card)

        val question = FormDataHolder.questionList.single()
        assertEquals(listOf("Option 1", "Salad"), question.choices.map { it.label })
        assertEquals(listOf(true, true), listOf(question.isOthersAllowed, question.isOptionsShuffled))
    }

    @Test
    fun gridRowsAndColumnsAreAddedAndDeleted() {
        val card = addQuestion(builder, "CHECKBOX_GRID")
        type(card, R.id.edt_form_item_question_title, "Availability")
        // A new grid card starts with one row and one column: one add-row press and two add-column
        // presses give two rows and three columns, so row index 1 and column index 2 are the new
        // ones; deleting column 1 then leaves "Column 1" and "Evening".
        click(card, R.id.btn_form_item_add_row)
        click(card, R.id.btn_form_item_add_column)
        click(card, R.id.btn_form_item_add_column)
        rows(card, R.id.container_row_option)[1].setText("Tuesday")
        rows(card, R.id.container_column_option)[2].setText("Evening")
        delete(card, R.id.container_column_option, 1)
        closeCard(builder, card)

        val question = FormDataHolder.questionList.single()
        assertEquals(listOf("Row 1", "Tuesday"), question.rows.map { it.label })
        assertEquals(listOf("Column 1", "Evening"), question.columns.map { it.label })
    }

    @Test
    fun linearScaleStartsAtZeroAndSliderReportsARangeItCannotHave() {
        val scale = addQuestion(builder, "LINEAR_SCALE")
        type(scale, R.id.edt_form_item_question_title, "How likely")
        // With start-at-zero on, the scale's first choice label is "0".
        scale.findViewById<SwitchCompat>(R.id.switch_start_zero).isChecked = true
        type(scale, R.id.leftLabel, "Never")
        closeCard(builder, scale)
        assertEquals("0", FormDataHolder.questionList[0].choices.first().label)
        assertEquals("Never", FormDataHolder.questionList[0].startLabel)

        BuilderTestSupport.paidPlan() // the slider is a paid type
        val slider = addQuestion(builder, "SLIDER")
        // A minimum of 50 above a maximum of 20 shows the error text; raising the maximum to 80
        // hides it.
        type(slider, R.id.slider_minimum, "50")
        type(slider, R.id.slider_maximum, "20")
        val error = slider.findViewById<android.widget.TextView>(R.id.slider_error_text)
        assertEquals(slider.getString(R.string.slider_minimum_more_than_maximum), error.text.toString())
        type(slider, R.id.slider_maximum, "80")
        assertEquals(View.GONE, error.visibility)
        closeCard(builder, slider)
        // Index 1 because the slider is the second question of the form.
        assertEquals(listOf(50, 80), FormDataHolder.questionList[1].let { listOf(it.sliderMinimumValue, it.sliderMaximumValue) })
    }

    @Test
    fun typeChangesWithinItsCategoryKeepingTheChoices() {
        val card = addQuestion(builder, "MULTIPLE_CHOICE")
        click(card, R.id.btn_form_item_add_option)
        rows(card, R.id.container_multiple_choice_option)[0].setText("Yes")
        click(card, R.id.button_builder_question_change)
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<ListView>(R.id.listView_inflate_question_card_items)
        // Position 1 of the change-type list is expected to be CHECKBOX_CHOICE, in the same
        // category as multiple choice.
        list.performItemClick(list.adapter.getView(1, null, list), 1, 1)
        idle()
        assertEquals("CHECKBOX_CHOICE", FormDataHolder.questionList.single().type)
        // The option row and its text survive the type change in the same container.
        assertEquals(listOf("Yes"), rows(card, R.id.container_multiple_choice_option).map { it.text.toString() })
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun pictureAttachedFromTheGalleryIsCroppedAndUploadedToS3() {
        // The attachment picker decides from this JSON whether to show earlier images, so it must
        // be loaded first.
        TestApp.idleUntil { AwsUtils.getUserImageJsonData() != null }
        val card = addQuestion(builder, "SHORT_TEXT")
        click(card, R.id.btn_attachment_form_item)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_attachment_form_item_image).performClick()
        idle() // the user has no images yet, so the picker goes straight to camera or gallery
        // The image button of the second dialog leads to the gallery, which the ACTION_GET_CONTENT
        // check below confirms.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_attachment_item_image).performClick()
        idle()
        val picked = BuilderTestSupport.picture(card)
        val gallery = shadowOf(card).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        shadowOf(card).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(picked))
        idle()
        val crop = shadowOf(card).nextStartedActivityForResult
        val cropped = crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        // The picked file is copied to UCrop's output URI, as if cropping had written it there.
        File(picked.path!!).copyTo(File(cropped.path!!), overwrite = true)
        shadowOf(card).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped))
        // The upload runs asynchronously; the attachment gets its imageUrl only when it finishes.
        TestApp.idleUntil { FormDataHolder.questionList.single().attachment?.imageUrl != null }

        val url = FormDataHolder.questionList.single().attachment!!.imageUrl!!
        assertEquals("IMAGE", FormDataHolder.questionList.single().attachment!!.fileType)
        val stored = URL(AppConstants.AWS_S3_ENDPOINT + "/torrafen-local/images/" + url.substringAfterLast('/')).readBytes()
        // Decoding the stored bytes to a bitmap of positive width shows an image, not just some
        // bytes, was uploaded.
        assertTrue(BitmapFactory.decodeByteArray(stored, 0, stored.size).width > 0)
    }

    @Test
    fun websiteLinkShowsThePagePreview() {
        // The page serves an og:title meta tag, which the card reads for the attachment title.
        val page = BuilderTestSupport.webPage("<html><head><meta property=\"og:title\" content=\"Lunch menu\"></head></html>")
        val card = addQuestion(builder, "SHORT_TEXT")
        click(card, R.id.btn_attachment_form_item)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_attachment_form_item_website).performClick()
        idle()
        type(card, R.id.edt_form_item_attachment_link, page)
        // The link preview is fetched asynchronously; the title appears once the page is read.
        TestApp.idleUntil { FormDataHolder.questionList.single().attachment?.title != null }
        val attachment = FormDataHolder.questionList.single().attachment!!
        assertEquals(listOf("WEBSITE", page, "Lunch menu"), listOf(attachment.fileType, attachment.url, attachment.title))
        // Text that is not a link shows the invalid-link error under the field.
        type(card, R.id.edt_form_item_attachment_link, "no link")
        assertEquals(card.getString(R.string.invalid_link), card.findViewById<android.widget.TextView>(R.id.txt_attachment_error_text).text.toString())
    }
}
