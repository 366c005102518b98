/*
 * Helpers that hold no state of their own, apart from the fixed list of choice types, over the
 * quiz models. validateQuizData runs its checks in a fixed order and stops at the first that
 * fails, leaving each question to isQuestionComplete. The marks helpers all count only the
 * non-section questions of the first page, so totals and unanswered marks agree. The text helpers
 * turn the option ids stored on an answer into labels or a picture URL, and the sort helpers map a
 * saved preference string to a sort enum. getNewDraft converts an old draft through its JSON, and
 * the alert functions need a live context to show their dialogs.
 */
package com.torrafen.refactor.utils

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.torrafen.R
import com.torrafen.refactor.models.dbmodels.Answer
import com.torrafen.refactor.models.dbmodels.QuizChoices
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.models.dbmodels.QuizDraft
import com.torrafen.refactor.models.dbmodels.QuizQuestions
import com.torrafen.refactor.models.dbmodels.SubAnswers
import com.torrafen.refactor.repository.UserRepository

/**
 * The rules of quizzes: validation, marks and scores of an answer, the answer and correct answer
 * of a question as text, sorting the dashboard and the answers, drafts.
 */
object QuizUtils {

    /**
     * The question types whose options and correct answer isQuestionComplete checks; any other
     * type needs only a title.
     */
    private val choiceTypes = listOf(
        AppConstants.MULTIPLE_CHOICE_QUESTION_TYPE, AppConstants.CHECKBOX_CHOICE_QUESTION_TYPE,
        AppConstants.DROPDOWN_CHOICE_QUESTION_TYPE, AppConstants.PICTURE_CHOICE_QUESTION_TYPE
    )

    // ---------------------------------------------------------------- rules

    /**
     * Checks a quiz before it is previewed or saved: (valid, (message, title), indexes of the
     * incomplete questions). A choice question needs its options and a correct answer.
     */
    fun validateQuizData(context: Context, quiz: Quiz): Triple<Boolean, Pair<String?, String?>, List<Int>> {
        // Fetched once because two of the failures use it as the dialog title.
        val warning = context.getString(R.string.warning)
        // The checks return on the first failure, so a quiz with no title and no questions reports
        // only the title; only the incomplete-question case returns indexes.
        if (quiz.welcomeScreen?.title.isNullOrBlank()) {
            return Triple(false, Pair(context.getString(R.string.title_required), warning), emptyList())
        }
        // Only the first page is checked; with no pages the list is empty and the next check
        // fails.
        val questions = quiz.pages.firstOrNull()?.questions ?: emptyList()
        // Sections alone don't count, so a quiz made only of sections fails here.
        if (questions.none { it.type != AppConstants.SECTION_QUESTION_TYPE }) {
            return Triple(false, Pair(context.getString(R.string.add_question_alert_quiz), warning), emptyList())
        }
        // Indexes run over the whole first-page list, sections included, so a section with a blank
        // title is reported too, since isQuestionComplete checks every title.
        val incomplete = questions.indices.filter { !isQuestionComplete(questions[it]) }
        if (incomplete.isNotEmpty()) {
            return Triple(
                false,
                Pair(context.getString(R.string.finish_incomplete_question), context.getString(R.string.incomplete_question)),
                incomplete
            )
        }
        // A null or empty redirect is allowed; only a given one must pass CommonUtils.isValidURL.
        val redirectUrl = quiz.setting?.redirectUrl
        if (!redirectUrl.isNullOrEmpty() && !CommonUtils.isValidURL(redirectUrl)) {
            return Triple(false, Pair(context.getString(R.string.web_link_invalid), context.getString(R.string.invalid_url)), emptyList())
        }
        // Valid means both texts are null and no indexes are returned.
        return Triple(true, Pair(null, null), emptyList())
    }

    /**
     * A title is enough for any non-choice type; for example, a dropdown with options "A" and ""
     * fails even when A is marked correct, because every option must be filled.
     */
    fun isQuestionComplete(question: QuizQuestions): Boolean {
        if (question.title.isNullOrBlank()) return false
        if (question.type !in choiceTypes) return true
        val options = question.choices
        // Picture options are judged by their image URL and the rest by their label, so a picture
        // option needs no label.
        val filled = if (question.type == AppConstants.PICTURE_CHOICE_QUESTION_TYPE) options.none { it.imageUrl.isNullOrBlank() }
        else options.none { it.label.isNullOrBlank() }
        // none on an empty list is true, so only isNotEmpty rejects a choice question that has no
        // options.
        return options.isNotEmpty() && filled && options.any { it.isAnswer == true }
    }

    /** 1.0 for quizzes of text and choice questions, 2.0 once pictures or uploads are used. */
    fun getFeatureVersion(questions: List<QuizQuestions>): Double =
        if (questions.none {
                // A single picture-choice or file-upload question anywhere in the list is enough
                // to give 2.0.
                it.type == AppConstants.PICTURE_CHOICE_QUESTION_TYPE || it.type == AppConstants.FILE_UPLOAD_QUESTION_TYPE
            }) 1.0 else 2.0

    /**
     * The count ignores case; the result is true while fewer than the limit exist, so the last
     * allowed upload question can still be added.
     */
    fun canAddFUP(questions: List<QuizQuestions>): Boolean =
        questions.count { it.type.equals(AppConstants.FILE_UPLOAD_QUESTION_TYPE, true) } < CommonUtils.MAX_FILE_UPLOAD_QUESTIONS

    /**
     * A quiz without webAppVersion is compared as 0.0.
     */
    fun isQuizSupported(quiz: Quiz): Boolean = (quiz.webAppVersion ?: 0.0) <= AppConstants.EXISTING_WEB_APP_VERSION

    /** 3 for the owner, else the user's collaborator role (0 when the user is none). */
    fun getRoleId(context: Context?, quiz: Quiz): Int {
        // Emails are compared ignoring case, and the owner check comes first, so an owner who is
        // also listed as a collaborator still gets 3.
        val email = UserRepository.getUserAccountEmail(context)
        if (quiz.userId.equals(email, true)) return 3
        // The first matching collaborator decides; a matching collaborator whose role is null also
        // gives 0.
        return quiz.collaborators.firstOrNull { it.userId.equals(email, true) }?.role ?: 0
    }

    /**
     * Stores a single app-wide flag, not one per quiz.
     */
    fun setIsUserBlockedForQuiz(isBlocked: Boolean, context: Context) =
        PreferenceStorage.setPreferenceBoolean(context, AppConstants.QUIZZORY_BLOCK_USER_PREFERENCE_KEY, isBlocked)

    fun saveAutoCompleteQuestions(quiz: Quiz?, context: Context) {
        // A null quiz returns without saving anything; blank and missing titles are skipped, and
        // every page is read, unlike validation, which reads only the first.
        val titles = quiz?.pages?.flatMap { page -> page.questions.mapNotNull { it.title?.takeIf(String::isNotBlank) } } ?: return
        AutoCompleteQuestionProvider().saveUserCustomQuestionsQuiz(context, ArrayList(titles))
    }

    // ---------------------------------------------------------------- marks and scores

    private fun questionsWithMarks(questions: List<QuizQuestions>) = questions.filter { it.type != AppConstants.SECTION_QUESTION_TYPE }

    /**
     * A null SubAnswers counts as unanswered, and so does one whose text and choice are both
     * blank.
     */
    private fun SubAnswers?.isAnswered() = this != null && (!text.isNullOrBlank() || !choice.isNullOrBlank())

    /** The marks of the questions this answer left unanswered. */
    fun Answer.calculateUnansweredMarks(quiz: Quiz): Int =
        questionsWithMarks(quiz.pages.firstOrNull()?.questions ?: emptyList())
            .filter { question -> !responses.firstOrNull { it.questionId == question.id }.isAnswered() }
            .sumOf { it.marks ?: 0 }

    /** This many marks as a whole percent of total: 3 of 4 gives 75; no total gives 0. */
    fun Long.calculatePercentage(total: Int): Int = CommonUtils.calculatePercentage(this, total.toLong())

    /** The answer's score as a whole percent of the marks of the quiz's questions. */
    fun getAnswerPercentage(questions: List<QuizQuestions>, answer: Answer?): Int {
        // Sections are left out and null marks count as 0, while the response marks are summed as
        // they stand, without matching them to questions; for example, questions of 2, 3 and null
        // marks and responses of 4 and null give 4 of 5, which is 80.
        val total = questionsWithMarks(questions).sumOf { it.marks ?: 0 }
        val scored = answer?.responses?.sumOf { it.marks ?: 0L } ?: 0L
        return scored.calculatePercentage(total)
    }

    /** The colour of a score: red below 25 %, through orange and yellows, to green from 90 %. */
    fun getScoreColor(percentage: Float): String = when {
        // The branches run top down, so each bound is exclusive: exactly 25 takes the second
        // branch, and a value above 100 takes the else branch.
        percentage < 25 -> "#f44336"
        percentage < 40 -> "#ff9800"
        percentage < 60 -> "#ffc107"
        percentage < 80 -> "#ffeb3b"
        percentage < 90 -> "#8bc34a"
        percentage <= 100 -> "#4caf50"
        else -> "#ffc107"
    }

    // ---------------------------------------------------------------- answers as text

    /** The respondent's answer: the chosen labels (the picture for a picture choice), the text, or no_answer. */
    fun getAnswer(question: QuizQuestions, answer: SubAnswers?, context: Context?): String? {
        // Fetched before the check because it is also the result; with a null context an
        // unanswered question gives null.
        val noAnswer = context?.getString(R.string.no_answer)
        if (!answer.isAnswered()) return noAnswer
        // The choice field holds option ids joined by commas, and each id is trimmed, so "a, b"
        // matches options a and b.
        val chosen = answer?.choice?.split(",")?.map { it.trim() }.orEmpty()
        // The matched options keep the question's order, not the order in which the ids were
        // stored.
        val options = question.choices.filter { it.id in chosen }
        return when {
            // When no id matches an option, as with a text answer, the text is returned, or the
            // raw choice when there is no text.
            options.isEmpty() -> answer?.text ?: answer?.choice
            // Only the first matched option's picture is returned, even when several ids matched.
            question.type == AppConstants.PICTURE_CHOICE_QUESTION_TYPE -> options.first().imageUrl
            else -> options.joinToString(", ") { it.label ?: "" }
        }
    }

    /**
     * The extension would compile to the same JVM signature as the three-argument getAnswer above,
     * so it needs its own JVM name.
     */
    @JvmName("getAnswerOf")
    fun QuizQuestions.getAnswer(answer: SubAnswers?, context: Context?): String? = getAnswer(this, answer, context)

    /** The correct answer: the picture of a picture choice, the correct labels, else the question's own. */
    fun getCorrectAnswer(question: QuizQuestions): String? {
        // Correctness comes only from the isAnswer flags; when none is flagged the result falls
        // back to correctAnswer, which may be null.
        val correct = question.choices.filter { it.isAnswer == true }
        return when {
            correct.isEmpty() -> question.correctAnswer
            // Only the first correct picture is returned.
            question.type == AppConstants.PICTURE_CHOICE_QUESTION_TYPE -> correct.first().imageUrl
            else -> getCorrectAnswerText(question.choices)
        }
    }

    /**
     * The correct labels are joined in option order, and a null label gives an empty piece; the
     * result is an empty string when no option is correct.
     */
    fun getCorrectAnswerText(choices: List<QuizChoices>): String =
        choices.filter { it.isAnswer == true }.joinToString(", ") { it.label ?: "" }

    // ---------------------------------------------------------------- dashboard and answers list

    fun getDefaultSort(context: Context?): AppConstants.SORT_METHOD_DASHBOARD {
        // Without a context no preference can be read, so the sort falls back to modified date.
        context ?: return AppConstants.SORT_METHOD_DASHBOARD.MODIFIED_DATE
        return CommonUtils.getSortMethodBySortName(
            PreferenceStorage.getPreferenceString(context, AppConstants.QUIZ_SORT_SELECTION_KEY, ""), context
        )
    }

    /** The answers' sort the user chose last, by its saved label; submitted time when none. */
    fun getSavedSort(context: Context): AppConstants.SORT_METHOD =
        when (PreferenceStorage.getPreferenceString(context, AppConstants.SORT_SELECTION_KEY, "")) {
            // The saved value is a localized label, so a value saved under another language
            // matches none of these and falls back to submitted time.
            context.getString(R.string.alphabet) -> AppConstants.SORT_METHOD.ALPHABETICAL_ORDER
            context.getString(R.string.not_evaluated) -> AppConstants.SORT_METHOD.UNEVALUATED
            context.getString(R.string.evaluated) -> AppConstants.SORT_METHOD.EVALUATED
            context.getString(R.string.percentage_ascending) -> AppConstants.SORT_METHOD.PERCENTAGE_ASCENDING
            context.getString(R.string.percentage_descending) -> AppConstants.SORT_METHOD.PERCENTAGE_DESCENDING
            else -> AppConstants.SORT_METHOD.SUBMITTED_TIME
        }

    /**
     * Keeps the drafts whose id matches no quiz id; a set makes each lookup quick.
     */
    fun getDraftsWithoutQuiz(drafts: List<QuizDraft>, quizzes: List<Quiz>): List<QuizDraft> {
        val quizIds = quizzes.map { it.id }.toSet()
        return drafts.filter { it.id !in quizIds }
    }

    /** As FormUtils.sortCombinedList, for quizzes and their drafts. */
    fun sortCombinedList(list: ArrayList<Any>, sortMethod: AppConstants.SORT_METHOD_DASHBOARD): ArrayList<Any> =
        ArrayList(CommonUtils.sortDashboardItems(list, sortMethod) { item ->
            when (item) {
                is Quiz -> Triple(item.dateEdited.ifEmpty { item.dateCreated }, item.dateCreated, item.welcomeScreen?.title)
                is QuizDraft -> Triple(item.dateEdited ?: item.dateCreated, item.dateCreated, item.welcomeScreen?.title)
                else -> Triple(null, null, null)
            }
        })

    /**
     * An old quiz draft kept by Room (modules.Draft), as the Realm draft that replaces it: the same
     * JSON, its key as the id and its quiz_pages as the pages. Null when it cannot be read.
     */
    fun getNewDraft(oldDraft: Any): QuizDraft? = try {
        // Serialises the old object under its own field names; asJsonObject throws for anything
        // that isn't an object, and the catch turns that into null.
        val json = Gson().toJsonTree(oldDraft).asJsonObject
        // key and quiz_pages are copied, not moved, into the names the new model reads, so the
        // original fields stay in the JSON.
        json.get("key")?.let { json.add("_id", it) }
        json.get("quiz_pages")?.let { json.add("pages", it) }
        // Read back with the shared converter so that the new model's field mapping applies.
        CommonUtils.gsonForConversion.fromJson(json, QuizDraft::class.java)
    } catch (e: Exception) {
        // Any failure, from a non-object value to a field that doesn't fit, gives null instead of
        // an exception.
        null
    }

    // ---------------------------------------------------------------- alerts

    fun showQuizNotSupportedAlert(context: Context) {
        // Informational only: OK just closes the dialog.
        AlertDialog.Builder(context)
            .setMessage(R.string.this_quiz_is_not_supported_in_this_app_version)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /** The quiz was not approved: the user may explain it through the appeal form. */
    fun showInvalidQuizAlert(quiz: Quiz, activity: Activity) {
        // The web view is started by class name, and the link it opens is built from the quiz by
        // InvalidateFormUtils.
        AlertDialog.Builder(activity)
            .setTitle(R.string.unapproved_quiz)
            .setMessage("\"${quiz.welcomeScreen?.title}\"\n\n${activity.getString(R.string.unapproved_quiz_alert)}")
            .setPositiveButton(R.string.provide_explanation) { _, _ ->
                activity.startActivity(
                    android.content.Intent().setClassName(activity, "com.torrafen.refactor.views.webviews.WebViewActivity")
                        .putExtra(
                            AppConstants.INTENT_WEB_ACTIVITY_URL,
                            InvalidateFormUtils().getPreparedUnapprovedQuizLink(activity, AppConstants.UNAPPROVED_QUIZ_APPLICATION_URL, quiz)
                        )
                )
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }
}
