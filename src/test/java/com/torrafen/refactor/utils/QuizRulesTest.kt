/*
 * Runs QuizUtils and the result calculator on small quizzes built in code. A choice question with
 * no correct option fails validation, and score percentages count the marks of questions but skip
 * sections. Blank text counts as unanswered, and the score colour changes exactly at 25 and 90.
 * The question helper gives each choice the id c_ followed by its label, which is how the answers
 * pick choices.
 */
package com.torrafen.refactor.utils

import com.torrafen.R
import com.torrafen.refactor.models.dbmodels.Answer
import com.torrafen.refactor.models.dbmodels.PagesItemQuiz
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.models.dbmodels.QuizChoices
import com.torrafen.refactor.models.dbmodels.QuizQuestions
import com.torrafen.refactor.models.dbmodels.SubAnswers
import com.torrafen.refactor.models.dbmodels.WelcomeScreen
import com.torrafen.refactor.utils.QuizUtils.calculatePercentage
import com.torrafen.refactor.utils.QuizUtils.calculateUnansweredMarks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.torrafen.testing.AppTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules QuizUtils holds for quizzes: validation, marks and score, answers as text. */
@RunWith(AppTestRunner::class)
class QuizRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Each option is a label paired with whether it is correct; marks may be null.
     */
    private fun question(id: String, type: String, marks: Int?, vararg options: Pair<String, Boolean>) = QuizQuestions().apply {
        this.id = id
        this.type = type
        this.title = "Question $id"
        this.marks = marks
        options.forEach { (label, right) -> choices.add(QuizChoices().apply { this.id = "c_$label"; this.label = label; isAnswer = right }) }
    }

    /**
     * Puts all the questions on a single page under a welcome title.
     */
    private fun quiz(vararg questions: QuizQuestions) = Quiz().apply {
        welcomeScreen = WelcomeScreen().apply { title = "Quiz" }
        pages.add(PagesItemQuiz().apply { this.questions.addAll(questions) })
    }

    @Test
    fun aChoiceQuestionNeedsACorrectAnswer() {
        val noAnswerMarked = quiz(question("q1", "MULTIPLE_CHOICE", 1, "A" to false, "B" to false))
        val result = QuizUtils.validateQuizData(context, noAnswerMarked)
        // second.second holds the message and third the indexes of the failing questions, here the
        // only question, at index 0.
        assertEquals(context.getString(R.string.incomplete_question), result.second.second)
        assertEquals(listOf(0), result.third)

        assertTrue(QuizUtils.validateQuizData(context, quiz(question("q1", "MULTIPLE_CHOICE", 1, "A" to false, "B" to true))).first)

        // A picture choice is its picture (image_url, as the builder's picture grid shows it).
        val pictures = question("q2", "PICTURE_QUESTION", 1, "cat" to true, "dog" to false)
        // Labels are cleared, so only the image url identifies each choice.
        pictures.choices.forEach { it.imageUrl = "https://media.example/images/${it.label}.jpg"; it.label = null }
        assertTrue(QuizUtils.validateQuizData(context, quiz(pictures)).first)
        assertEquals("https://media.example/images/cat.jpg", QuizUtils.getCorrectAnswer(pictures))
    }

    @Test
    fun scoreCountsTheMarksOfQuestionsNotSections() {
        val quiz = quiz(
            question("q1", "MULTIPLE_CHOICE", 2, "A" to true, "B" to false),
            question("s1", AppConstants.SECTION_QUESTION_TYPE, 5),
            question("q2", "SHORT_TEXT", 3)
        )
        val answer = Answer().apply {
            responses.add(SubAnswers().apply { questionId = "q1"; choice = "c_A"; marks = 2 })
            responses.add(SubAnswers().apply { questionId = "q2"; text = " " })
        }
        // The section's 5 marks are left out, so the total is 2 + 3 = 5 and 2 were earned: 2 / 5 =
        // 40 percent.
        assertEquals(40, QuizUtils.getAnswerPercentage(quiz.pages[0].questions, answer))
        // A blank text is no answer.
        assertEquals(3, answer.calculateUnansweredMarks(quiz))
        // A total of zero gives 0 instead of dividing by zero.
        assertEquals(0, 2L.calculatePercentage(0))
        assertEquals("A", QuizUtils.getAnswer(quiz.pages[0].questions[0], answer.responses[0], context))
        // The blank text is shown as no answer.
        assertEquals(context.getString(R.string.no_answer), QuizUtils.getAnswer(quiz.pages[0].questions[2], answer.responses[1], context))
    }

    @Test
    fun olderResultCountsTheQuestionsAfterASection() {
        val questions = org.json.JSONArray("""[{"_id":"s1","type":"SECTION"},
            {"_id":"q1","type":"MULTIPLE_CHOICE","marks":2,"choices":[{"_id":"c_A","is_answer":true},{"_id":"c_B"}]},
            {"_id":"q2","type":"SHORT_TEXT","marks":3,"correct_answer":"Paris"}]""")
        val answers = org.json.JSONArray("""[{"question_id":"q1","type":"MULTIPLE_CHOICE","choice":"c_A"}]""")
        val result = com.torrafen.quiz.utils.QuizV2ResultCalculator().calculateResult(questions, answers)
        // The total of 5 is q1's 2 plus q2's 3 after the section; q1's right choice gives a
        // correct score of 2, and the unanswered q2 gives a skipped value of 3.
        assertEquals(listOf(5, 2, 3), listOf(result.getInt("total"), result.getInt("correct"), result.getInt("skipped")))
    }

    @Test
    fun scoreColourChangesAtTheBandEdges() {
        // 24.9 and 89.9 stay in the lower bands, while 25 and 90 start the next ones.
        assertEquals("#f44336", QuizUtils.getScoreColor(24.9f))
        assertEquals("#ff9800", QuizUtils.getScoreColor(25f))
        assertEquals("#8bc34a", QuizUtils.getScoreColor(89.9f))
        assertEquals("#4caf50", QuizUtils.getScoreColor(90f))
    }
}
