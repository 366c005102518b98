/*
 * Robolectric checks that the app's resources match the code that refers to them.
 * everyBindingInflatesWithTheAppTheme finds every view-binding class on the test classpath and
 * inflates each one through its static inflate method inside a themed activity, then reports all
 * failures together. graphsHoldTheDirectionsActionsAndArguments inflates the navigation graphs and
 * checks each Directions factory against them. Each action must exist on its source node and lead
 * to the expected destination, and that destination must declare every argument key the Bundle
 * carries. It also checks start destinations and that the bottom bars' item ids are nodes of their
 * graphs.
 */
package com.torrafen

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.fragment.FragmentNavigator
import com.torrafen.refactor.views.answers.fragments.AnswersListDirections
import com.torrafen.refactor.views.responses.fragments.QuestionWiseResponsesDirections
import com.torrafen.refactor.views.responses.fragments.ResponsesListDirections
import com.torrafen.refactor.views.responses.fragments.ResponsesOverviewDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.torrafen.testing.AppTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

/** The resources the code names: every layout inflates through its binding class, the graphs hold what the Directions use. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() so that onCreate and all later inflation resolve
        // AppTheme attributes, which AppCompat widgets need.
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    @Test
    fun everyBindingInflatesWithTheAppTheme() {
        val activity = activity()
        // <fragment> nav hosts would start their graphs' screens: here they stand as plain frames
        val inflater = activity.layoutInflater.cloneInContext(activity).apply {
            // The clone is used so that the activity's own inflater, whose factory AppCompat has
            // already set, stays untouched.
            factory2 = object : LayoutInflater.Factory2 {
                override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet) =
                    if (name == "fragment") FrameLayout(context, attrs) else null
                // Returning null hands every other tag on to the next factory or to normal
                // inflation.
                override fun onCreateView(name: String, context: Context, attrs: AttributeSet) = null
            }
        }
        // Binding classes are found by listing the databinding package as a directory, which works
        // only when it is a plain directory on the classpath rather than inside a jar;
        // AppResources serves only as the source of the class loader.
        val dir = File(AppResources::class.java.classLoader!!.getResource("com/torrafen/databinding")!!.toURI())
        // Sorting gives the failure report a stable order.
        val bindings = dir.list { _, n -> n.endsWith("Binding.class") }!!.sorted()
        // Failures are collected rather than asserted one at a time, so a single run names every
        // broken layout.
        val failures = bindings.mapNotNull { file ->
            val cls = Class.forName("com.torrafen.databinding." + file.removeSuffix(".class"))
            try {
                // Only inflation errors, which reflection wraps in InvocationTargetException, are
                // collected; any other exception, such as a missing inflate method, fails the test
                // at once.
                assertNotNull(cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater))
                null
            } catch (e: InvocationTargetException) {
                "${cls.simpleName}: ${e.targetException}"
            }
        }
        // Without this check an empty directory would pass, since it produces no failures.
        assertTrue("no binding classes in the build", bindings.isNotEmpty())
        // Comparing the joined text puts every failing binding into the assertion message.
        assertEquals("", failures.joinToString("\n"))
    }

    @Test
    fun graphsHoldTheDirectionsActionsAndArguments() {
        val activity = activity()
        val nav = NavController(activity)
        // Inflating the graphs needs a navigator for fragment destinations; the third value is the
        // container id, which is never used because the test only inflates graphs and never
        // navigates.
        nav.navigatorProvider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, 1))
        fun check(graph: NavGraph, from: Int, directions: NavDirections, to: Int) {
            // getAction also searches the parent graph's actions, so a global action with this id
            // would pass as well.
            val action = graph.findNode(from)!!.getAction(directions.actionId)
            assertEquals(to, action!!.destinationId)
            val declared = graph.findNode(to)!!.arguments.keys
            // Only argument keys are compared, not their types or defaults, and the destination
            // may declare more arguments than the Directions send.
            assertTrue(declared.containsAll(directions.arguments.keySet()))
        }
        val responses = nav.navInflater.inflate(R.navigation.response_nav_graph)
        assertEquals(R.id.responses_overview, responses.startDestinationId)
        check(responses, R.id.responses_overview, ResponsesOverviewDirections.actionResponsesOverviewToQuestionWiseResponses("q"), R.id.question_wise_responses)
        check(responses, R.id.responses_list, ResponsesListDirections.actionResponsesListToIndividualResponse("r", true), R.id.individual_response)
        check(responses, R.id.responses_list, ResponsesListDirections.actionResponsesListToSearchResponse("SEARCH"), R.id.search_response)
        check(responses, R.id.question_wise_responses, QuestionWiseResponsesDirections.actionQuestionWiseResponsesToIndividualResponse("r"), R.id.individual_response)
        val answers = nav.navInflater.inflate(R.navigation.answers_navigation)
        assertEquals(R.id.answers_list, answers.startDestinationId)
        check(answers, R.id.answers_list, AnswersListDirections.actionAnswersListToIndividualAnswers("a"), R.id.individual_answers)
        check(answers, R.id.answers_list, AnswersListDirections.actionAnswersListToSearchAnswers("FILTER"), R.id.search_answers)
        // the bottom bars' items are the destinations they navigate to
        for ((graphId, menuIds) in mapOf(
            R.navigation.launch_navigation to listOf(R.id.fragment_form_dashboard, R.id.fragment_quiz_dashboard, R.id.fragment_shared_dashboard, R.id.fragment_more_dashboard),
            R.navigation.form_builder_navigation to listOf(R.id.builderFragment, R.id.previewFragment, R.id.themesFragment, R.id.settingsFragment),
            R.navigation.quiz_builder_navigation to listOf(R.id.quizBuilderFragment, R.id.quizPreviewFragment, R.id.quizThemesFragment, R.id.quizSettingsFragment),
        )) {
            val graph = nav.navInflater.inflate(graphId)
            // Only the existence of each node is checked; the menu resources themselves are not
            // read here.
            menuIds.forEach { assertNotNull(graph.findNode(it)) }
        }
    }
}
