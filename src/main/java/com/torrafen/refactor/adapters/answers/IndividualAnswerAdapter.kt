/*
 * Shows one respondent's quiz result in a RecyclerView list: row 0 is a score card and each later
 * row shows one non-section question from the quiz's first page with the respondent's answer.
 * onBindViewHolder picks the row kind. Score rows go to setScoreCard, which either shows a pending
 * notice or calls evaluateResult; setAnswerCount fills the correct, wrong and skipped breakdown.
 * Question rows go through the marks button, answer text, evaluation status, description and
 * attachment helpers. The mutable answer field is shared by all of them, and setAnswer replaces it
 * and rebinds every row.
 */
package com.torrafen.refactor.adapters.answers

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.torrafen.R
import com.torrafen.databinding.LayoutInflateQuizIndividualAnswerItemBinding
import com.torrafen.databinding.LayoutInflateQuizScoreCardBinding
import com.torrafen.refactor.models.dbmodels.Answer
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.models.dbmodels.QuizQuestions
import com.torrafen.refactor.models.dbmodels.SubAnswers
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils.getNonNull
import com.torrafen.refactor.utils.ExtensionUtils.getNonNullLong
import com.torrafen.refactor.utils.QuizUtils
import com.torrafen.refactor.utils.QuizUtils.calculatePercentage
import com.torrafen.refactor.utils.QuizUtils.calculateUnansweredMarks
import com.torrafen.refactor.utils.QuizUtils.getAnswer
import com.torrafen.refactor.utils.SeeMoreTexView
import com.torrafen.refactor.views.interfaces.FileDownloadInterface
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin

/**
 * context is nullable, so string, color and drawable lookups through it are guarded with ?.let or
 * ?. and skipped without a context; some calls use the row view's own context instead. Mark-button
 * taps go to iRecyclerViewListenerKotlin and file-answer taps go to fileDownloadInterface.
 */
class IndividualAnswerAdapter(private val context: Context?, private var answer: Answer?, private val quiz: Quiz, private val iRecyclerViewListenerKotlin: IRecyclerViewListenerKotlin, private val fileDownloadInterface: FileDownloadInterface) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows come only from the first page. The SECTION check is case-sensitive, so only exactly
     * "SECTION" is dropped.
     */
    var questions = quiz.pages[0].questions.filter { !it.type.equals("SECTION",false) }

    /**
     * View-type ids: 0 is the single score card at the top, 1 is every question row.
     */
    private var RESULTS_VIEW = 0
    private val ANSWERS_VIEW = 1

    class AnswersViewHolder(val binding: LayoutInflateQuizIndividualAnswerItemBinding) : RecyclerView.ViewHolder(binding.root)
    class ResultsViewHolder(val binding: LayoutInflateQuizScoreCardBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * One extra row for the score card, so three questions give four items.
     */
    override fun getItemCount(): Int {
        return questions.size.getNonNull() + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Only adapter position 0 is the score card; every later position is a question.
        return if (position == 0) return RESULTS_VIEW else ANSWERS_VIEW
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AnswersViewHolder) {
            // Shifts past the score card, so position 3 binds questions[2].
            val question = questions[position - 1]

            // Finds the response whose questionId matches this question, ignoring case; it is null
            // when the respondent has no response for it.
            val answerIndividual = answer?.responses?.firstOrNull { it.questionId.equals(question.id,true) }

            holder.binding.apply {
                // The adapter position doubles as the 1-based question number shown in the title.
                txtInflateItemTitle.text = "$position. ${question.title}"
            }

            // The zero-based question index, not the adapter position, is what the click listener
            // receives.
            marksButtonUI(holder, answerIndividual, question, position - 1)
            setAnswerTextUI(question, answerIndividual, holder)
            showEvaluatedStatus(answerIndividual?.marks, holder)

            setDescription(holder, question)
            setAttachments(holder, question)
        } else if (holder is ResultsViewHolder) {
            // The correct/wrong/skipped breakdown is shown only when every question on every page
            // is one of the three auto-graded types. This check is case-sensitive and does not
            // exclude SECTION, so any section item also hides it.
            if (quiz.pages.any { page -> page.questions.any { question -> question.type !in listOf("MULTIPLE_CHOICE", "DROPDOWN_CHOICE", "PICTURE_QUESTION") }
                }) {
                holder.binding.linearLayoutScoreDenomination.visibility = View.GONE
            } else {
                holder.binding.linearLayoutScoreDenomination.visibility = View.VISIBLE
                setAnswerCount(holder)
            }
            // Runs for both branches, so the score card or pending notice is always refreshed.
            setScoreCard(holder)
        }
    }

    private fun evaluateResult(
        holder: ResultsViewHolder,
        answer: Answer?
    ) {
        holder.binding.apply {
            // Despite the name, this is the total of the question marks, not a count of questions.
            var totalNumberOfQuestion = quiz.pages[0].questions.filter { !it.type.equals("SECTION",false) }.sumOf { it.marks.getNonNull() }
            var totalScore = answer?.responses?.sumOf { it.marks.getNonNullLong() }

            txtScoreTotal.text = totalNumberOfQuestion.getNonNull().toString()

            txtScoreValue.text = (totalScore.getNonNullLong()).toString()
            val percentage = QuizUtils.getAnswerPercentage(quiz.pages[0].questions, answer)

            txtScorePercentage.text = "$percentage%"
            // The same percentage drives both the ring color chosen by QuizUtils.getScoreColor and
            // the animated progress.
            val cutOff = percentage.toFloat()
            val colorString = QuizUtils.getScoreColor(cutOff)
            val color = Color.parseColor(colorString)
            circularProgressScoreSummaryPercentage.color = (color)
            circularProgressScoreSummaryPercentage.setProgressWithAnimation(cutOff)

            circularProgressScoreValue.color = (color)
            // The value ring is always drawn full; only the percentage ring animates to the score.
            circularProgressScoreValue.progress = 100f

            // Reverses the pending state that setScoreCard may have set on this holder earlier.
            linearLayoutScoreCardContainer.visibility = View.VISIBLE
            linearLayoutPendingInfoContainer.visibility = View.GONE
        }
    }

    private fun marksButtonUI(
        holder: AnswersViewHolder,
        it: SubAnswers?,
        question: QuizQuestions,
        position: Int
    ) {
        holder.binding.apply {
            // Builds text such as "(3/5 …)" with the lowercased marks label, or "( - /5 …)" when
            // the response has no marks yet or there is no response.
            val charSequence = StringBuilder("(")
                .append(it?.marks ?: " - ")
                .append("/")
                .append("${question.marks.getNonNull()}")
                .append(" ${context?.getString(R.string.marks)?.lowercase()}")
                .append(")")
            txtQuizIndividualAnswerMarkPreview.text = charSequence

            // Auto-graded types get a ripple background with dark text; every other type gets the
            // rounded primary background with white text. The click listener below is attached in
            // both cases.
            if (question.type.equals("MULTIPLE_CHOICE", true) || question.type.equals("DROPDOWN_CHOICE", true) || question.type.equals("PICTURE_QUESTION", true)) {
                linearQuizIndividualAnswerMark.background = context?.let { ContextCompat.getDrawable(it, R.drawable.ripple) }
                context?.let { ctx ->
                    txtQuizIndividualAnswerMarkPreview.setTextColor(ctx.getColor(R.color.colorPrimaryDark))
                }
            } else {
                linearQuizIndividualAnswerMark.background = context?.let { ContextCompat.getDrawable(it, R.drawable.round_corner_background_primary) }
                context?.let { ctx ->
                    txtQuizIndividualAnswerMarkPreview.setTextColor(
                        ctx.getColor(android.R.color.white)
                    )
                }
            }

            linearQuizIndividualAnswerMark.setOnClickListener {
                iRecyclerViewListenerKotlin.onItemClickListener(
                    position, it
                )
            }
        }
    }

    private fun setAnswerCount(holder: ResultsViewHolder) {
        holder.binding.apply {
            val totalOverallQuestion = quiz.pages[0].questions.filter { !it.type.equals("SECTION",false) }.sumOf { it.marks.getNonNull() }
            val totalScore = answer?.responses?.sumOf { it.marks.getNonNullLong() }
            val unAnswered = answer?.calculateUnansweredMarks(quiz)

            // Whatever is neither scored nor unanswered counts as wrong: total marks 10, score 6
            // and unanswered marks 2 give 2 wrong.
            val wrongCount = totalOverallQuestion.toLong().minus(totalScore.getNonNullLong()).minus(unAnswered.getNonNull())
            txtScoreWrongCount.text = wrongCount.toString()
            txtScoreCorrectCount.text = totalScore.getNonNullLong().toString()
            txtScoreSkippedCount.text = unAnswered.toString()

            // The three percentages are each taken against total marks, so the 10/6/2 example
            // splits the card into the scored, wrong and unanswered shares of 10.
            val correctPercentage = totalScore?.calculatePercentage(totalOverallQuestion)

            val wrongPercentage = wrongCount.calculatePercentage(totalOverallQuestion)
            val unAnsweredPercentage =  unAnswered.getNonNull().toLong().calculatePercentage(totalOverallQuestion)

            val correctPercentageText = "${correctPercentage}%"
            val wrongPercentageText = "${wrongPercentage}%"
            val unAnsweredPercentageText = "${unAnsweredPercentage}%"

            txtScoreCorrectPercentage.text = correctPercentageText
            txtScoreWrongPercentage.text = wrongPercentageText
            txtScoreSkippedPercentage.text = unAnsweredPercentageText
        }

    }

    private fun setAnswerTextUI(question: QuizQuestions, answerIndividual: SubAnswers?, holder: AnswersViewHolder) {
        // data is the display string QuizUtils builds for this response. It is a file path or URL
        // for uploads, an image source for picture questions, and text otherwise.
        val data = question.getAnswer(answerIndividual, context)

        when {
            // Type matching lowercases both sides, so it ignores case.
            question.type?.lowercase() == "FILE_UPLOAD".lowercase() -> {
                // Keeps the text after the last '/', so "a/b/c.pdf" becomes "c.pdf". With no
                // slash, lastIndexOf gives -1 and the whole string is kept.
                val fileName = data?.substring(data.lastIndexOf('/') + 1)
                holder.binding.apply {
                    pictureChoiceResponseParentContainer.visibility = View.GONE
                    txtInflateItemResponse.visibility = View.VISIBLE
                    context?.let {
                        txtInflateItemResponse.setTextColor(it.getColor(R.color.colorPrimaryDark))
                    }

                    // Text selection is turned off here, unlike the text branch, so the tap
                    // reaches the download listener.
                    txtInflateItemResponse.setTextIsSelectable(false)
                    txtInflateItemResponse.text = fileName
                    txtInflateItemResponse.paintFlags = txtInflateItemResponse.paintFlags  or Paint.UNDERLINE_TEXT_FLAG

                    txtInflateItemResponse.setOnClickListener {
                        fileDownloadInterface.onClickedDownload(data)
                    }

                    // When the name reads as removed or as the no-answer string, the underline,
                    // link color and download listener set just above are all undone.
                    if (fileName?.contains("is removed", false) == true || fileName.equals(context?.getString(R.string.no_answer), true)) {
                        // Replacing the flags outright drops the underline bit added above.
                        txtInflateItemResponse.paintFlags = Paint.ANTI_ALIAS_FLAG
                        txtInflateItemResponse.setTextColor(root.context.getColor(R.color.colorNearlyBlack))
                        txtInflateItemResponse.setOnClickListener(null)
                    }
                }
            }
            // For picture Choice questions we show image
            question.type?.lowercase() == "PICTURE_QUESTION".lowercase() -> {

                holder.binding.apply {
                    txtInflateItemResponse.visibility = View.GONE
                    pictureChoiceResponseParentContainer.visibility = View.VISIBLE

                    // Picasso fits and crops the chosen picture into the answer image, showing a
                    // loading drawable first and a fallback drawable if loading fails.
                    Picasso.get().load(data).fit().centerCrop()
                        .placeholder(R.drawable.loading)
                        .error(R.drawable.classic)
                        .into(pictureChoiceResponseAnswer)
                }
            }
            else -> {
                holder.binding.apply {
                    pictureChoiceResponseParentContainer.visibility = View.GONE
                }

                // For choice questions, a response worth 0 marks is colored red as wrong; every
                // other case uses the normal dark color.
                if (question.type.equals("MULTIPLE_CHOICE", true) || question.type.equals
                        ("DROPDOWN_CHOICE", true)){
                    if (answerIndividual?.marks.getNonNullLong() == 0L) {
                        holder.binding.txtInflateItemResponse.setTextColor(holder.binding.root.context.getColor(R.color
                            .colorWrongRed))
                    }else {
                        holder.binding.txtInflateItemResponse.setTextColor(holder.binding.root.context.getColor(R.color
                            .colorNearlyBlack))
                    }

                }else {
                    holder.binding.txtInflateItemResponse.setTextColor(holder.binding.root.context.getColor(R.color
                        .colorNearlyBlack))
                }
                // all text questions
                holder.binding.apply {
                    txtInflateItemResponse.visibility = View.VISIBLE
                    // Rows are recycled, so the download listener, underline and non-selectable
                    // state left by a file-upload binding must be cleared here.
                    txtInflateItemResponse.setOnClickListener(null)
                    txtInflateItemResponse.setTextIsSelectable(true)

                    // The answer text is converted by CommonUtils.createHyperLinkFromText.
                    // LinkMovementMethod is set so that any link spans in the result respond to
                    // taps.
                    val mLink = CommonUtils.createHyperLinkFromText(data)
                    holder.binding.txtInflateItemResponse.movementMethod = LinkMovementMethod.getInstance()

                    txtInflateItemResponse.paintFlags = Paint.ANTI_ALIAS_FLAG
                    txtInflateItemResponse.text = mLink
                }

            }
        }
    }

    private fun setAttachments(holder: AnswersViewHolder, question: QuizQuestions) {
        // let's update attachments
        if (question.attachment != null) { // show attachments if any
            val attachment = question.attachment!!
            // fileType is lowercased and compared against lowercased literals, so the match
            // ignores case.
            when (attachment.fileType?.lowercase()) {
                "IMAGE".lowercase() -> {
                    holder.binding.imgFormItemAttachmentLink.visibility = View.VISIBLE
                    holder.binding.linearLayoutAttachmentWebContainer.visibility = View.GONE

                    if (attachment.imageUrl != null) {
                        // A null or empty imageUrl leaves the image view without a new load.
                        if (attachment.imageUrl!!.isNotEmpty()) {
                            Picasso.get().load(attachment.imageUrl).placeholder(R.drawable.loading).fit().centerInside()
                                .into(holder.binding.imgFormItemAttachmentLink)

                        }
                    }
                }
                "VIDEO".lowercase(), "WEBSITE".lowercase() -> {
                    holder.binding.imgFormItemAttachmentLink.visibility = View.GONE
                    holder.binding.linearLayoutAttachmentWebContainer.visibility = View.VISIBLE

                    // The tap handler reads attachment.url when it fires. With no url the tap does
                    // nothing.
                    holder.binding.linearLayoutAttachmentWebContainer.setOnClickListener {
                        if (attachment.url != null) {
                            try {
                                // If no app can open the URL, the exception is caught and only
                                // printed, so the tap cannot crash the list.
                                context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(attachment.url)))
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    // If link is available we will show a web preview immediately
                    if (attachment.imageUrl != null) {
                        if (attachment.imageUrl!!.isNotEmpty()) {
                            Picasso.get().load(attachment.imageUrl).placeholder(R.drawable.ic_insert_link)
                                .error(R.drawable.ic_insert_link).into(
                                holder.binding.imgFormItemAttachmentWebLinkPreview)
                        }

                    }

                    // A missing title, description or url hides its text view. A present one is
                    // handed to CommonUtils.showTextDataViewOnlyAvailable to show.
                    if (attachment.title != null) {
                        CommonUtils.showTextDataViewOnlyAvailable(holder.binding.txtAttachmentWebTitle, attachment.title)
                    }else {
                        holder.binding.txtAttachmentWebTitle.visibility = View.GONE
                    }

                    if (attachment.description != null) {
                        CommonUtils.showTextDataViewOnlyAvailable(holder.binding.txtAttachmentWebDescription,
                            attachment.description)
                    }else {
                        holder.binding.txtAttachmentWebDescription.visibility = View.GONE
                    }

                    if (attachment.url != null) {
                        CommonUtils.showTextDataViewOnlyAvailable(holder.binding.txtAttachmentWebLink, attachment.url)
                    }else {
                        holder.binding.txtAttachmentWebLink.visibility = View.GONE
                    }
                }
            }
        } else {
            // Questions without an attachment hide both attachment views, which matters when a
            // recycled row had one.
            holder.binding.imgFormItemAttachmentLink.visibility = View.GONE
            holder.binding.linearLayoutAttachmentWebContainer.visibility = View.GONE
        }
    }

    private fun setDescription(holder: AnswersViewHolder, question: QuizQuestions) {
        // A null or empty description hides the view, so blank space is not kept.
        if (question.description != null && question.description.orEmpty().isNotEmpty()) {
            holder.binding.responseQuestionDescriptionQuiz.visibility = View.VISIBLE
            holder.binding.responseQuestionDescriptionQuiz.text = question.description

            // Wraps the description view with a three-line limit.
            SeeMoreTexView(holder.binding.root.context, holder.binding.responseQuestionDescriptionQuiz, maxLines = 3)
        } else {
            holder.binding.responseQuestionDescriptionQuiz.visibility = View.GONE
        }
    }


    private fun setScoreCard(holder: ResultsViewHolder) {
        // In the isQuizzoryV2 mode, any response without marks means the result is still pending.
        // isManual is null when there is no answer or no responses, and that counts as not
        // pending.
        if (quiz.isQuizzoryV2 == true) {
            // answers still waiting for manual evaluation have no marks yet
            val isManual = answer?.responses?.any { it.marks == null }

            if (isManual == true) {
                holder.binding.apply {
                    linearLayoutPendingInfoContainer.visibility = View.VISIBLE
                    linearLayoutScoreCardContainer.visibility = View.GONE
                }
            } else {
                // With no pages, the score card is left unchanged.
                if (quiz.pages.isEmpty()) return

                evaluateResult(holder, answer)
            }

        } else {
            evaluateResult(holder, answer)
        }
    }

    /**
     * A response counts as evaluated once it has marks, even 0. With null marks, or no response at
     * all, the row shows pending.
     */
    private fun showEvaluatedStatus(marks: Long?, holder: AnswersViewHolder) {
        if (marks != null) {
            holder.binding.imgAnswerEvaluatedStatusIcon.setImageResource(R.drawable.ic_status_evaluated)
            holder.binding.txtAnswerEvaluatedStatus.text = context?.getString(R.string.evaluated)
        } else {
            holder.binding.imgAnswerEvaluatedStatusIcon.setImageResource(R.drawable.ic_status_pending)
            holder.binding.txtAnswerEvaluatedStatus.text = context?.getString(R.string.pending)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the two ids is rejected with an exception.
        return when (viewType) {
            RESULTS_VIEW -> {
                val binding = LayoutInflateQuizScoreCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ResultsViewHolder(binding)
            }

            ANSWERS_VIEW -> {
                val binding =
                    LayoutInflateQuizIndividualAnswerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AnswersViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    /**
     * Every row reads answer, including the score card, so the whole list is rebound rather than
     * single items.
     */
    fun setAnswer(answer: Answer) {
        this.answer = answer
        notifyDataSetChanged()
    }
}
