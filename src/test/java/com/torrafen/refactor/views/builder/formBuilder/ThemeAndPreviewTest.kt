/*
 * Drives the form builder under Robolectric through its themes and preview tabs, then checks the
 * shared FormDataHolder, the selected bottom tab, the uploaded image and the preview WebView. Each
 * test signs in, then openBuilder makes a blank form with one dropdown question and closes its
 * card, so every test starts on the builder tab with one question. pickTheme switches to the
 * themes tab and clicks a grid cell by adapter position. The custom image path runs gallery, crop
 * and upload in that order, and the test feeds each activity result back to the builder as it
 * would arrive.
 */
package com.torrafen.refactor.views.builder.formBuilder

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.R
import com.torrafen.refactor.models.utilsModels.FormDataHolder
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.AwsUtils
import com.torrafen.refactor.views.builder.formBuilder.Builder.addQuestion
import com.torrafen.refactor.views.builder.formBuilder.Builder.closeCard
import com.torrafen.refactor.views.builder.formBuilder.Builder.idle
import com.torrafen.refactor.views.builder.formBuilder.Builder.tab
import com.torrafen.refactor.views.builder.formBuilder.Builder.type
import com.torrafen.testing.TestApp
import com.yalantis.ucrop.UCrop
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.torrafen.testing.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL
import java.net.URLDecoder

/** The themes and preview tabs of the builder. */
@RunWith(AppTestRunner::class)
class ThemeAndPreviewTest {
    private lateinit var builder: FormBuilderContainer

    @Before
    fun setUp() {
        BuilderTestSupport.signIn()
    }

    /**
     * A null title leaves the form untitled, which the first test relies on to make the builder
     * refuse the theme step with a dialog.
     */
    private fun openBuilder(title: String?) {
        builder = BuilderTestSupport.blankForm()
        title?.let { type(builder, R.id.edt_form_compose_title, it) }
        val card = addQuestion(builder, "DROPDOWN_CHOICE")
        type(card, R.id.edt_form_item_question_title, "Size")
        // One add-option press gives the dropdown a single choice, which the preview test later
        // finds as choices[0].
        Builder.click(card, R.id.btn_form_item_add_option)
        closeCard(builder, card)
    }

    private fun pickTheme(position: Int) {
        tab(builder, R.id.themesFragment)
        val grid = builder.findViewById<RecyclerView>(R.id.gridview_survey_heart_image_selection)
        // Scrolling comes first because a RecyclerView only binds holders for rows it lays out,
        // and findViewHolderForAdapterPosition returns null for unbound positions.
        grid.scrollToPosition(position)
        TestApp.idleUntil { grid.findViewHolderForAdapterPosition(position) != null }
        grid.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Runs the click's posted work, including any tab switch, before the caller reads the
        // bottom tab.
        idle()
    }

    /**
     * The selected bottom item shows where the builder moved after a theme pick.
     */
    private fun bottomTab() = builder.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottom_navigation).selectedItemId

    @Test
    fun themeFromTheBundledListIsSetAndAnIncompleteFormGoesBackToTheBuilder() {
        openBuilder(title = null)
        pickTheme(2) // after the custom image entry: the default and dark themes, then the asset list
        assertEquals("dark_theme", FormDataHolder.formData.theme)
        // An untitled form stays on the builder tab and opens a dialog instead of moving to the
        // preview.
        assertEquals(R.id.builderFragment, bottomTab())
        assertTrue(ShadowDialog.getLatestDialog().isShowing) // the title is missing

        ShadowDialog.getLatestDialog().dismiss()
        type(builder, R.id.edt_form_compose_title, "T-shirts")
        // With a title typed, the same kind of pick succeeds: position 4 sets that bundled file as
        // the theme and the builder moves to the preview tab.
        pickTheme(4)
        assertEquals("mountains.jpg", FormDataHolder.formData.theme)
        assertEquals(R.id.previewFragment, bottomTab())
    }

    @Test
    fun customThemeImageIsCroppedAndUploadedToS3() {
        // pickTheme(0) chooses between the gallery and a list of earlier images from this JSON, so
        // it must be loaded first.
        TestApp.idleUntil { AwsUtils.getUserImageJsonData() != null }
        openBuilder("T-shirts")
        pickTheme(0) // the user has no theme images yet: straight to the gallery
        // The gallery request is taken before its result is sent, so receiveResult matches the
        // request's intent.
        val gallery = shadowOf(builder).nextStartedActivityForResult
        val picked = BuilderTestSupport.picture(builder)
        shadowOf(builder).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(picked))
        idle()
        val crop = shadowOf(builder).nextStartedActivityForResult
        val cropped = crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        // No crop activity runs, so the picked file is copied to the output URI the builder asked
        // UCrop for, as if cropping had written it.
        File(picked.path!!).copyTo(File(cropped.path!!), overwrite = true)
        shadowOf(builder).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped))
        // The upload runs off the main thread; the theme turns into an http URL only once it
        // finishes.
        TestApp.idleUntil { FormDataHolder.formData.theme.startsWith("http") }

        val theme = FormDataHolder.formData.theme
        // The object is fetched by the URL's last path segment under the themes folder of the S3
        // endpoint; non-empty bytes show the file was stored.
        assertTrue(URL(AppConstants.AWS_S3_ENDPOINT + "/torrafen-local/themes/" + theme.substringAfterLast('/')).readBytes().isNotEmpty())
        // The new URL is recorded first in the user's theme_images list.
        assertEquals(theme, AwsUtils.getUserImageJsonData()!!.getJSONArray("theme_images").getString(0))
        assertEquals(R.id.previewFragment, bottomTab())
    }

    @Test
    fun previewPageGetsTheFormWithIdsForItsQuestionsAndChoices() {
        openBuilder("T-shirts")
        tab(builder, R.id.previewFragment)
        val web = builder.findViewById<WebView>(R.id.webview_builder_preview)
        assertEquals(AppConstants.SURVEY_HEART_URL + "/newpreview", shadowOf(web).lastLoadedUrl)
        // The shadow WebView loads nothing, so onPageFinished is called by hand; that callback is
        // what makes the builder send the form to the page.
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl) // as the page finishes loading

        val script = shadowOf(web).lastEvaluatedJavascript
        // The script has the form setPreviewFormData('<encoded JSON>'): the text between the
        // opening quote and the last "')" is URL-decoded as UTF-8 and parsed.
        val sent = JSONObject(URLDecoder.decode(script.substringAfter("setPreviewFormData('").substringBeforeLast("')"), "UTF-8"))
        assertEquals("T-shirts", sent.getJSONObject("welcome_screen").getString("title"))
        val question = sent.getJSONArray("pages").getJSONObject(0).getJSONArray("questions").getJSONObject(0)
        // Both the question and its choice carry 24-character ids in the preview data even though
        // the form was never saved.
        assertEquals(24, question.getString("_id").length)
        assertEquals(24, question.getJSONArray("choices").getJSONObject(0).getString("_id").length)
    }
}
