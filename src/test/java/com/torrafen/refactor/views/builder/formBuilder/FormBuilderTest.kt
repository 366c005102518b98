package com.torrafen.refactor.views.builder.formBuilder

import android.view.View
import com.torrafen.R
import com.torrafen.refactor.views.builder.formBuilder.Builder.addQuestion
import com.torrafen.refactor.views.builder.formBuilder.Builder.click
import com.torrafen.refactor.views.builder.formBuilder.Builder.closeCard
import com.torrafen.refactor.views.builder.formBuilder.Builder.tab
import com.torrafen.refactor.views.builder.formBuilder.Builder.type
import com.torrafen.refactor.views.builder.formBuilder.BuilderTestSupport.next
import com.torrafen.refactor.views.dashboard.DashboardActivity
import com.torrafen.refactor.views.formControl.FormControl
import com.torrafen.refactor.views.templates.formTemplate.FormTemplates
import com.torrafen.testing.TestApp
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FormBuilderTest {
    @Before
    fun setUp() = BuilderTestSupport.signIn()

    @Test
    fun blankFormFromTheDashboardIsPublished() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        click(dashboard, R.id.button_form_type_chooser)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_general_form_type).performClick()
        val templates = next<FormTemplates>(dashboard)
        click(templates, R.id.button_blank_form)
        val builder = next<FormBuilderContainer>(templates)
        type(builder, R.id.edt_form_compose_title, "Team lunch")

        val name = addQuestion(builder, "SHORT_TEXT")
        type(name, R.id.edt_form_item_question_title, "Your name")
        closeCard(builder, name)
        val dish = addQuestion(builder, "MULTIPLE_CHOICE")
        type(dish, R.id.edt_form_item_question_title, "Dish")
        click(dish, R.id.btn_form_item_add_option)
        closeCard(builder, dish)

        tab(builder, R.id.submitBuilder)
        tab(builder, R.id.submitBuilder)
        TestApp.idleUntil { shadowOf(builder).peekNextStartedActivity()?.component?.className == FormControl::class.java.name }
        println("SERVER " + BuilderTestSupport.call("POST", "/v2/getforms", "{}"))
    }
}
