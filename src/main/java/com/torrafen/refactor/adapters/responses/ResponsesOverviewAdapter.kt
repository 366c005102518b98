/*
 * Feeds a RecyclerView that summarizes a form's responses: row 0 is a status card showing the
 * response count and an active or inactive toggle, an optional row lists responder emails when the
 * form's setting collects them, and every later row summarizes one ResponseAnalytics entry.
 * onBindViewHolder sends row 0 to activeInactiveUI and other rows to questionsUI, which maps the
 * adapter position to an analytics index and then dispatches on the question type to one renderer.
 * The renderers read the shared form, responseAnalytics and responsesList fields, look questions
 * up on the form's first page by case-insensitive id, and fill the holder's answer container. The
 * three update methods replace those fields and trigger a full or status-card-only rebind; status
 * changes chosen in the popup go out through formStatusInterFace.
 */
package com.torrafen.refactor.adapters.responses

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.torrafen.R
import com.torrafen.databinding.ActiveInactiveCardBinding
import com.torrafen.databinding.CustomDropdownLayoutBinding
import com.torrafen.databinding.SummaryAnswerTextTypeInflateBinding
import com.torrafen.databinding.SummaryInflateBinding
import com.torrafen.refactor.models.apiResponse.ResponseAnalytics
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.dbmodels.Response
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils.getNonNull
import com.torrafen.refactor.utils.FormUtils
import com.torrafen.refactor.utils.RoundedCornersTransformation
import com.torrafen.refactor.views.interfaces.FormStatusInterFace
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import java.util.Locale
import app.listeners.TextUtils2

/**
 * responseAnalytics holds one entry per question row, in display order, while responsesList holds
 * individual submissions of which each text, email, agreement or signature row reads at most the
 * first five; context is nullable, so every string lookup through it yields null when it is
 * absent.
 */
class ResponsesOverviewAdapter(
        private val context: Context?,
        private var responseAnalytics: List<ResponseAnalytics>,
        private var form: Form,
        private var responsesList: List<Response>?,
        private val formStatusInterFace: FormStatusInterFace,
        private val iRecyclerViewListenerKotlin: IRecyclerViewListenerKotlin,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; only these two values exist.
     */
    private val ACTIVE_INACTIVE_CARD_VIEW = 0
    private val TEXT_QUESTION_TYPE = 1

    /**
     * Binds the status card from the form's setting alone; a missing setting or isActive value
     * counts as inactive.
     */
    private fun activeInactiveUI(activeInactiveViewHolder: ActiveInactiveViewHolder) {
        activeInactiveViewHolder.binding.responsesCount.text = form.responseCount.toString()

        val currentStatus: Boolean = form.setting?.isActive == true

        // Locale.ROOT keeps the upper-casing independent of the device language, so letters such
        // as i are not case-mapped by locale-specific rules.
        val statusActive = context?.getString(R.string.active)?.uppercase(Locale.ROOT)
        val statusInactive = context?.getString(R.string.inactive)?.uppercase(Locale.ROOT)

        val displayText = if (currentStatus) statusActive else statusInactive
        // The text color is reused for the dropdown icon tint, and the popup below swaps the two
        // colors so it always shows the opposite state's color.
        val textColor = if (currentStatus) Color.parseColor("#44BB47") else Color.parseColor("#DE0026")
        val background = if (currentStatus) R.drawable.curved_bg_green else R.drawable.curved_bg_red

        val userRoleId = FormUtils.getRoleId(context, form)
        // Role ids below 1 hide the whole status control, leaving only the response count visible.
        if (userRoleId < 1) {
            activeInactiveViewHolder.binding.formStatusResponseScreenParent.visibility = View.GONE
        }

        activeInactiveViewHolder.binding.formStatusResponseScreen.text = displayText
        activeInactiveViewHolder.binding.formStatusResponseScreen.setTextColor(textColor)

        activeInactiveViewHolder.binding.formStatusResponseScreenParent.background =
                context?.let { ContextCompat.getDrawable(it, background) }

        activeInactiveViewHolder.binding.dropDownIcon.setColorFilter(textColor)

        // A new popup is inflated on every bind, so each bind's listeners capture that bind's
        // currentStatus value.
        val popUpInflate = CustomDropdownLayoutBinding.inflate(LayoutInflater.from(context))

        // The fourth argument makes the popup focusable, so a touch outside it dismisses it and
        // fires the dismiss listener below.
        val popup = PopupWindow(
                popUpInflate.root,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                true
        )

        popup.elevation = 40f

        val popUpText = popUpInflate.itemButton
        // The popup offers only the opposite of the current state, so choosing it always requests
        // a toggle.
        popUpText.text = if (currentStatus) statusInactive else statusActive

        val popUpTextColor = if (currentStatus) Color.parseColor("#DE0026") else Color.parseColor("#44BB47")

        popUpText.setTextColor(popUpTextColor)

        popUpParams(popUpText)

        // The icon is rotated to 180 when the popup opens; both the item click and the dismiss
        // listener rotate it back to 0.
        activeInactiveViewHolder.binding.formStatusResponseScreenParent.setOnClickListener {
            popup.showAsDropDown(activeInactiveViewHolder.binding.formStatusResponseScreenParent, 0, 0, Gravity.CENTER)
            TextUtils2.rotateView(activeInactiveViewHolder.binding.dropDownIcon, 180f)
        }

        popUpInflate.itemButton.setOnClickListener {
            popUpParams(popUpText)
            TextUtils2.rotateView(activeInactiveViewHolder.binding.dropDownIcon, 0f)
            // The adapter does not change form itself; the new value reaches the card only when
            // updateForm is later called with a differing form, which rebinds position 0.
            formStatusInterFace.onStatusClickListener(!currentStatus)
            popup.dismiss()
        }

        popup.setOnDismissListener {
            TextUtils2.rotateView(activeInactiveViewHolder.binding.dropDownIcon, 0f)
        }

    }

    /**
     * Sizes the popup item from the form's current isActive value: active gives a start margin of
     * 80 and a width of 95dp, inactive gives 50 and 105dp.
     */
    private fun popUpParams(popUpViewText: View) {

        val currentStatus: Boolean = form.setting?.isActive == true

        val paramsButton = popUpViewText.layoutParams as ViewGroup.MarginLayoutParams
        // This margin is assigned as a raw pixel value with no density conversion, unlike the
        // width below.
        val startMargin = if (currentStatus) 80 else 50
        paramsButton.marginStart = startMargin

        val width = if (currentStatus) 95f else 105f
        // applyDimension multiplies by the display density, e.g. 95dp on a density of 2.0 becomes
        // 190 pixels, truncated by toInt; the variable holds the width in pixels despite its name.
        val marginStartInDp = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                width,
                context?.resources?.displayMetrics,
        ).toInt()

        paramsButton.width = marginStartInDp
        popUpViewText.layoutParams = paramsButton
        popUpViewText.requestLayout()
    }

    /**
     * Entered for every position above 0; the position shift depends on whether the email row is
     * present.
     */
    private fun questionsUI(questionViewHolder: QuestionViewHolder, position: Int) {

        // Position 0 is the status card, and with email collection position 1 is the email row, so
        // for example position 2 maps to analytics index 0 with email on, and position 1 maps to
        // index 0 with it off.
        val refactoredPosition = if (form.setting?.isEmail == true) position - 2 else position - 1


        // Returns early, so the click, title, skipped-count and attachment steps below never run
        // for the email row; setCollectEmailUI sets its own title and listener and hides the
        // skipped text.
        if (form.setting?.isEmail == true && position == 1) {
            setCollectEmailUI(questionViewHolder)
            return
        }

        // getItemCount adds exactly the rows that refactoredPosition subtracts, so the index stays
        // within responseAnalytics for every question row.
        val analytics = responseAnalytics[refactoredPosition]
        val questionType = analytics.questionType

        // Types outside these branches render no answers but still get the listener, title,
        // skipped count and attachment below.
        when (questionType) {

            "STAR_RATING_SCALE",
            "SMILEY", "LINEAR_SCALE", "MULTIPLE_CHOICE",
            "DROPDOWN_CHOICE", "CHECKBOX_CHOICE",
            -> {
                setOptionAnswers(questionViewHolder, refactoredPosition)
            }

            "NUMBER",
            "FILE_UPLOAD",
            "LONG_TEXT",
            "DATE",
            "TIME",
            "EMAIL",
            "SHORT_TEXT",
            -> {
                setTextTypeAnswers(questionViewHolder, refactoredPosition)
            }

            "SLIDER" -> {
                setSliderQT(questionViewHolder, refactoredPosition)
            }

            "PICTURE_QUESTION" -> {
                setPictureQTAnswers(questionViewHolder, refactoredPosition)
            }

            "RANKING_CHOICE" -> {
                setRankingQTAnswers(questionViewHolder, refactoredPosition)
            }

            "SIGNATURE_QUESTION" -> {
                setSignatureQT(questionViewHolder, refactoredPosition)
            }

            "MULTIPLE_CHOICE_GRID", "CHECKBOX_GRID" -> {
                setGridAnswers(questionViewHolder, refactoredPosition)
            }

            "AGREEMENT" -> {
                setAgreementAnswer(questionViewHolder, refactoredPosition)
            }

            else -> {
            }
        }

        // These steps run after the type renderer for every question row, so they overwrite the
        // title, click listener and skipped text whatever the renderer set.
        setClickListener(refactoredPosition, questionViewHolder)
        setQuestionTitle(refactoredPosition, questionViewHolder)


        skippedCountUI(refactoredPosition, questionViewHolder)

        setAttachmentUI(refactoredPosition, questionViewHolder)

    }

    /**
     * Lists up to five individual answers to an agreement question, each text produced by
     * FormUtils.getResponseText for the question found on the first page.
     */
    private fun setAgreementAnswer(questionViewHolder: QuestionViewHolder, refactoredPosition: Int) {
        questionViewHolder.binding.answerContainer.removeAllViews()
        val size = responsesList?.size.getNonNull()
        // render max 5 answers
        val answerCount = if (size > 4) 5 else size

        val qId = responseAnalytics[refactoredPosition].questionId

        for (index in 0 until answerCount) {

            val inflate = SummaryAnswerTextTypeInflateBinding.inflate(LayoutInflater.from(context))

            val question = form.pages[0].questions.firstOrNull {
                it.id.equals(qId, true)
            }

            val responseText: CharSequence? = if (question != null) {
                // index never reaches answerCount, which is at most the list size, so get stays
                // within bounds.
                var responses = responsesList?.get(index)
                FormUtils.getResponseText(question, responses, questionViewHolder.binding.root.context)
            } else {
                null
            }

            val noAnswer = context?.getString(R.string.no_answer)

            // Both a null result, which happens when the question is not on the first page, and an
            // empty one show the no-answer string.
            if (responseText.isNullOrEmpty()) {
                inflate.txtAnswer.text = noAnswer
            } else {
                inflate.txtAnswer.text = responseText
            }


            // The label is the form's response count minus the row index, not a percentage: with
            // 120 responses the rows read 120, 119, 118 and so on.
            val percentage = form.responseCount.getNonNull() - index
            // set font size
            if (percentage in 100..999) inflate.txtQuizAnswerPercentage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            else if (percentage > 999) inflate.txtQuizAnswerPercentage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)

            inflate.txtQuizAnswerPercentage.text = percentage.toString()

            questionViewHolder.binding.answerContainer.addView(inflate.root)
        }

        // show view more only when there are more than 5 responses
        questionViewHolder.binding.button.text = context?.getString(R.string.view_more)
        // With exactly five responses all are already shown, so the view-more controls appear only
        // from six upward.
        if (responsesList?.size.getNonNull() <= 5) {
            questionViewHolder.binding.button.visibility = View.GONE
            questionViewHolder.binding.imageViewDown.visibility = View.GONE
        } else {
            questionViewHolder.binding.button.visibility = View.VISIBLE
            questionViewHolder.binding.imageViewDown.visibility = View.VISIBLE
        }
    }

    /**
     * Shows a question's attachment by fileType: IMAGE uses the single image view, while VIDEO and
     * WEBSITE use the link container with a preview, title, description and URL.
     */
    private fun setAttachmentUI(refactoredPosition: Int, questionViewHolder: QuestionViewHolder) {


        val qId = responseAnalytics[refactoredPosition].questionId

        val question = form.pages[0].questions.firstOrNull {
            it.id.equals(qId, true)
        }

        val attachment = question?.attachment

        if (attachment != null) {
            if (attachment.fileType == "IMAGE") {
                questionViewHolder.binding.imgFormItemAttachmentLink.visibility = View.VISIBLE
                questionViewHolder.binding.linearLayoutAttachmentWebContainer.visibility = View.GONE

                // An empty or null imageUrl skips the load, so the image view stays visible
                // without a new image.
                if (attachment.imageUrl?.isNotEmpty() == true) {
                    Picasso.get().load(attachment.imageUrl).placeholder(R.drawable.loading).fit().centerInside()
                            .into(questionViewHolder.binding.imgFormItemAttachmentLink)
                }

            } else if (attachment.fileType == "VIDEO" || attachment.fileType == "WEBSITE") {
                questionViewHolder.binding.imgFormItemAttachmentLink.visibility = View.GONE
                questionViewHolder.binding.linearLayoutAttachmentWebContainer.visibility = View.VISIBLE

                questionViewHolder.binding.linearLayoutAttachmentWebContainer.setOnClickListener {
                    // startActivity throws ActivityNotFoundException when no app handles the URI;
                    // the catch keeps the tap from crashing the screen.
                    try {
                        if (attachment.url != null) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(attachment.url))
                            context?.startActivity(intent)
                        }
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                }

                if (attachment.imageUrl?.isNotEmpty() == true) {
                    Picasso.get().load(attachment.imageUrl).placeholder(R.drawable.ic_insert_link)
                            .into(questionViewHolder.binding.imgFormItemAttachmentWebLinkPreview)
                }

                // Title and description set VISIBLE first and then go through
                // showTextDataViewOnlyAvailable, which still hides them when the text is blank
                // rather than null.
                if (attachment.title != null) {
                    questionViewHolder.binding.txtAttachmentWebTitle.visibility = View.VISIBLE
                    showTextDataViewOnlyAvailable(questionViewHolder.binding.txtAttachmentWebTitle, attachment.title)
                } else {
                    questionViewHolder.binding.txtAttachmentWebTitle.visibility = View.GONE
                }

                if (attachment.description != null) {

                    questionViewHolder.binding.txtAttachmentWebDescription.visibility = View.VISIBLE
                    showTextDataViewOnlyAvailable(questionViewHolder.binding.txtAttachmentWebDescription, attachment.description)
                } else {
                    questionViewHolder.binding.txtAttachmentWebDescription.visibility = View.GONE
                }

                showTextDataViewOnlyAvailable(questionViewHolder.binding.txtAttachmentWebLink, attachment.url)
            }

        } else {
            questionViewHolder.binding.imgFormItemAttachmentLink.visibility = View.GONE
            questionViewHolder.binding.linearLayoutAttachmentWebContainer.visibility = View.GONE
        }
    }

    /**
     * Passes the analytics index rather than the adapter position, so the listener receives 0 for
     * the first question whether or not the email row exists.
     */
    private fun setClickListener(refactoredPosition: Int, questionViewHolder: QuestionViewHolder) {
        questionViewHolder.binding.root.setOnClickListener {
            iRecyclerViewListenerKotlin.onItemClickListener(refactoredPosition, it)
        }
    }

    /**
     * Lists up to five responder emails from responsesList, showing a dash for missing or empty
     * ones.
     */
    private fun setCollectEmailUI(questionViewHolder: QuestionViewHolder) {

        questionViewHolder.binding.root.setOnClickListener {
            // -1 lets the listener tell the email row apart from question rows, whose indices
            // start at 0.
            iRecyclerViewListenerKotlin.onItemClickListener(-1, it)
        }

        questionViewHolder.binding.answerContainer.removeAllViews()

        questionViewHolder.binding.questionTitle.text = context?.getString(R.string.email_addresses)

        val size = responsesList?.size.getNonNull()

        // render max 5 answers
        val answerCount = if (size > 4) 5 else size

        for (index in 0 until answerCount) {

            val inflate = SummaryAnswerTextTypeInflateBinding.inflate(LayoutInflater.from(context))

            if (responsesList?.get(index)?.responderEmailId.isNullOrEmpty()) {
                inflate.txtAnswer.text = "-"

            } else {
                inflate.txtAnswer.text = responsesList?.get(index)?.responderEmailId.toString()
            }

            // Unlike the other lists, these labels keep the layout's default text size for every
            // count.
            val percentage = form.responseCount.getNonNull() - index

            inflate.txtQuizAnswerPercentage.text = percentage.toString()

            questionViewHolder.binding.answerContainer.addView(inflate.root)
        }

        // hide skipped text
        questionViewHolder.binding.skippedText.visibility = View.GONE

        // show view more only when there are more than 5 responses
        questionViewHolder.binding.button.text = context?.getString(R.string.view_more)
        if (responsesList?.size.getNonNull() <= 5) {
            questionViewHolder.binding.button.visibility = View.GONE
            questionViewHolder.binding.imageViewDown.visibility = View.GONE
        } else {
            questionViewHolder.binding.button.visibility = View.VISIBLE
            questionViewHolder.binding.imageViewDown.visibility = View.VISIBLE
        }
    }

    /**
     * Delegates the grid table to FormUtils.setGridAnalyticsUI with a limit of 4, then decides on
     * view-more from the question's row and column counts.
     */
    private fun setGridAnswers(questionViewHolder: QuestionViewHolder, refactoredPosition: Int) {
        val analytics = responseAnalytics[refactoredPosition]

        // Unlike the other lookups this one uses safe calls, so a null question reaches FormUtils
        // and counts as zero rows and columns, which hides view-more.
        val question = form.pages?.get(0)?.questions?.firstOrNull {
            it.id.equals(analytics.questionId, true)
        }

        val gridRootLayout = FormUtils.setGridAnalyticsUI(question, questionViewHolder.binding.root.context,
                analytics, form.responseCount, 4
        )

        questionViewHolder.binding.answerContainer.removeAllViews()
        questionViewHolder.binding.answerContainer.addView(gridRootLayout)

        // show view more when the grid has more than 4 rows or columns
        if (question?.columns?.size.getNonNull() <= 4 && question?.rows?.size.getNonNull() <= 4) {
            questionViewHolder.binding.button.visibility = View.GONE
            questionViewHolder.binding.imageViewDown.visibility = View.GONE

        } else {
            // show more button visible
            questionViewHolder.binding.button.visibility = View.VISIBLE
            questionViewHolder.binding.imageViewDown.visibility = View.VISIBLE
            questionViewHolder.binding.button.text = context?.getString(R.string.view_more) + "(" +
                    "${question?.rows?.size.getNonNull()}X${question?.columns?.size.getNonNull()})"
        }

    }

    /**
     * Delegates drawing to FormUtils.setOptionTypeAnswersAnalyticsUI with a limit of 4, and shows
     * view-more with the total choice count when choices exceed that limit.
     */
    private fun setOptionAnswers(questionViewHolder: QuestionViewHolder, refactoredPosition: Int) {
        val analytics = responseAnalytics[refactoredPosition]
        // render max 4 answers

        val answerCount = if (analytics.choices?.size.getNonNull() > 4) 4 else analytics.choices?.size.getNonNull()

        FormUtils.setOptionTypeAnswersAnalyticsUI(questionViewHolder.binding.answerContainer,
                questionViewHolder.binding.root.context, analytics, form.responseCount, 4
        )

        questionViewHolder.binding.button.let {
            it.text = context?.getString(R.string.view_more) + " (${analytics.choices?.size.getNonNull()})"
        }

        // answerCount is at most 4, so this is true only above 4 choices: 7 choices show view-more
        // labelled (7), 4 or fewer hide it.
        if (answerCount < analytics.choices?.size.getNonNull()) {
            questionViewHolder.binding.button.visibility = View.VISIBLE
            questionViewHolder.binding.imageViewDown.visibility = View.VISIBLE
        } else {
            questionViewHolder.binding.button.visibility = View.GONE
            questionViewHolder.binding.imageViewDown.visibility = View.GONE
        }
    }

    /**
     * Same cap-at-4 view-more rule as the option renderer, but drawing goes through
     * FormUtils.setPictureQTAnalytics, which also receives the form.
     */
    private fun setPictureQTAnswers(questionViewHolder: QuestionViewHolder, refactoredPosition: Int) {
        questionViewHolder.binding.answerContainer.removeAllViews()

        val analytics = responseAnalytics[refactoredPosition]
        // render max 4 answers
        val answerCount = if (analytics.choices?.size.getNonNull() > 4) 4 else analytics.choices?.size.getNonNull()

        FormUtils.setPictureQTAnalytics(questionViewHolder.binding.answerContainer,
                questionViewHolder.binding.root.context, analytics, 4, form)

        questionViewHolder.binding.button.let {
            it.text = context?.getString(R.string.view_more) + " (${analytics.choices?.size.getNonNull()})"
        }

        if (answerCount < analytics.choices?.size.getNonNull()) {
            questionViewHolder.binding.button.visibility = View.VISIBLE
            questionViewHolder.binding.imageViewDown.visibility = View.VISIBLE
        } else {
            questionViewHolder.binding.button.visibility = View.GONE
            questionViewHolder.binding.imageViewDown.visibility = View.GONE
        }
    }

    /**
     * Numbers titles from the analytics index plus one, so the email row does not shift the
     * numbering: index 0 is always titled 1.
     */
    private fun setQuestionTitle(refactoredPosition: Int, questionViewHolder: QuestionViewHolder) {
        val analytics = responseAnalytics[refactoredPosition]
        val question = form.pages?.get(0)?.questions?.firstOrNull {
            it.id.equals(analytics.questionId, true)
        }

        questionViewHolder.binding.questionTitle.text = "${refactoredPosition + 1}. ${question?.title}"
    }

    /**
     * Delegates ranking bars to FormUtils.setRankingAnalyticsUI with a limit of 4 and applies the
     * same view-more rule as the option renderer.
     */
    private fun setRankingQTAnswers(questionViewHolder: QuestionViewHolder, refactoredPosition: Int) {
        val analytics = responseAnalytics[refactoredPosition]
        // render max 4 answers
        val answerCount = if (analytics.choices?.size.getNonNull() > 4) 4 else analytics.choices?.size.getNonNull()

        FormUtils.setRankingAnalyticsUI(questionViewHolder.binding.answerContainer,
                questionViewHolder.binding.root.context, analytics, 4
        )

        questionViewHolder.binding.button.let {
            it.text = context?.getString(R.string.view_more) + " (${analytics.choices?.size.getNonNull()})"
        }

        if (answerCount < analytics.choices?.size.getNonNull()) {
            questionViewHolder.binding.button.visibility = View.VISIBLE
            questionViewHolder.binding.imageViewDown.visibility = View.VISIBLE
        } else {
            questionViewHolder.binding.button.visibility = View.GONE
            questionViewHolder.binding.imageViewDown.visibility = View.GONE
        }
    }

    /**
     * Renders up to five signature answers as images, falling back to text when the response text
     * equals the no-answer string.
     */
    private fun setSignatureQT(questionViewHolder: QuestionViewHolder, refactoredPosition: Int) {
        questionViewHolder.binding.answerContainer.removeAllViews()

        val size = responsesList?.size.getNonNull()
        // render max 5 answers
        val answerCount = if (size > 4) 5 else size
        val qId = responseAnalytics[refactoredPosition].questionId

        for (index in 0 until answerCount) {

            val inflate = SummaryAnswerTextTypeInflateBinding.inflate(LayoutInflater.from(context))

            val question = form.pages[0].questions.firstOrNull {
                it.id.equals(qId, true)
            }

            val responseText = if (question != null) {
                var responses = responsesList?.get(index)
                FormUtils.getResponseText(question, responses, questionViewHolder.binding.root.context)
            } else {
                null
            }

            val noAnswer = context?.getString(R.string.no_answer)

            // The comparison ignores case; any other result, including null when the question is
            // missing, is passed to Picasso as an image path.
            if (responseText.equals(noAnswer, true)) {
                inflate.imageView.visibility = View.GONE
                inflate.txtAnswer.visibility = View.VISIBLE
                inflate.txtAnswer.text = responseText

            } else {
                inflate.imageView.visibility = View.VISIBLE
                inflate.txtAnswer.visibility = View.GONE
                // RoundedCornersTransformation(14) is applied before fit and centerInside scale
                // the image into the row.
                Picasso.get().load(responseText).transform(RoundedCornersTransformation(14))
                        .placeholder(R.drawable.loading).fit().centerInside().into(inflate.imageView)
            }

            val percentage = form.responseCount.getNonNull() - index
            // set font size
            if (percentage in 100..999) inflate.txtQuizAnswerPercentage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            else if (percentage > 999) inflate.txtQuizAnswerPercentage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)

            inflate.txtQuizAnswerPercentage.text = percentage.toString()

            questionViewHolder.binding.answerContainer.addView(inflate.root)
        }

        // show view more only when there are more than 5 responses
        questionViewHolder.binding.button.text = context?.getString(R.string.view_more)
        if (responsesList?.size.getNonNull() <= 5) {
            questionViewHolder.binding.button.visibility = View.GONE
            questionViewHolder.binding.imageViewDown.visibility = View.GONE
        } else {
            questionViewHolder.binding.button.visibility = View.VISIBLE
            questionViewHolder.binding.imageViewDown.visibility = View.VISIBLE
        }
    }

    /**
     * Replaces the answer area with the single view built by FormUtils.setSliderSummary; slider
     * rows get no view-more handling, so the button keeps whatever state the recycled holder had.
     */
    private fun setSliderQT(questionViewHolder: QuestionViewHolder, refactoredPosition: Int) {
        val analytics = responseAnalytics[refactoredPosition]

        val question = form.pages?.get(0)?.questions?.firstOrNull {
            it.id.equals(analytics.questionId, true)
        }

        questionViewHolder.binding.answerContainer.removeAllViews()

        val sliderInflate = FormUtils.setSliderSummary(question, analytics, form,
                questionViewHolder.binding.root.context)

        questionViewHolder.binding.answerContainer.addView(sliderInflate.root)
    }

    /**
     * Unlike the agreement and signature renderers, reads the raw answer directly from each
     * submission's responses list, matching questionId without case.
     */
    private fun setTextTypeAnswers(questionViewHolder: QuestionViewHolder, refactoredPosition: Int) {
        questionViewHolder.binding.answerContainer.removeAllViews()

        val size = responsesList?.size.getNonNull()
        // render max 5 answers
        val answerCount = if (size > 4) 5 else size
        val qId = responseAnalytics[refactoredPosition].questionId

        for (index in 0 until answerCount) {

            val responses = responsesList?.get(index)?.responses

            val rQuestion = responses?.firstOrNull {
                it.questionId.equals(qId, true)
            }

            val inflate = SummaryAnswerTextTypeInflateBinding.inflate(LayoutInflater.from(context))

            if (rQuestion?.text.isNullOrEmpty()) {
                inflate.txtAnswer.text = context?.getString(R.string.no_answer)

            } else {
                // Only TIME answers go through CommonUtils.convert24HourTo12HourFormat; every
                // other type shows its stored text unchanged.
                if (rQuestion?.type.equals("TIME", ignoreCase = true)) {
                    inflate.txtAnswer.text = CommonUtils.convert24HourTo12HourFormat(rQuestion?.text,
                            questionViewHolder.binding.root.context
                    )
                } else {
                    inflate.txtAnswer.text = rQuestion?.text
                }

            }

            val percentage = form.responseCount.getNonNull() - index
            // set font size
            if (percentage in 100..999) inflate.txtQuizAnswerPercentage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            else if (percentage > 999) inflate.txtQuizAnswerPercentage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)

            inflate.txtQuizAnswerPercentage.text = percentage.toString()

            questionViewHolder.binding.answerContainer.addView(inflate.root)
        }

        // show view more only when there are more than 5 responses
        questionViewHolder.binding.button.text = context?.getString(R.string.view_more)
        if (responsesList?.size.getNonNull() <= 5) {
            questionViewHolder.binding.button.visibility = View.GONE
            questionViewHolder.binding.imageViewDown.visibility = View.GONE
        } else {
            questionViewHolder.binding.button.visibility = View.VISIBLE
            questionViewHolder.binding.imageViewDown.visibility = View.VISIBLE
        }
    }

    // shows the view only when the text is not blank
    private fun showTextDataViewOnlyAvailable(view: TextView?, textData: String?) {
        // Trimming is only used for the test; the untrimmed text is what gets displayed, and a
        // null view is tolerated on both paths.
        if (textData != null && textData.trim().toString().isNotEmpty()) {
            view?.visibility = View.VISIBLE
            view?.text = textData
            return
        }
        view?.visibility = View.GONE
    }

    /**
     * skippedCount is compared with 0L, so only an exact zero hides the line; the text is set even
     * when hidden.
     */
    private fun skippedCountUI(
            refactoredPosition: Int,
            questionViewHolder: QuestionViewHolder,
    ) {
        val analytics = responseAnalytics[refactoredPosition]
        val skippedCount = analytics.skippedCount

        if (skippedCount == 0L) questionViewHolder.binding.skippedText.visibility = View.GONE
        else questionViewHolder.binding.skippedText.visibility = View.VISIBLE

        questionViewHolder.binding.skippedText.text = "${context?.getString(R.string.skipped)}: ${skippedCount}"

    }


    class ActiveInactiveViewHolder(val binding: ActiveInactiveCardBinding) :
            RecyclerView.ViewHolder(binding.root)

    class QuestionViewHolder(val binding: SummaryInflateBinding) :
            RecyclerView.ViewHolder(binding.root)

    /**
     * Every position except 0, including the email row, shares the question layout and holder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) ACTIVE_INACTIVE_CARD_VIEW
        else TEXT_QUESTION_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder.itemViewType == ACTIVE_INACTIVE_CARD_VIEW -> {
                // The cast holds because onCreateViewHolder builds an ActiveInactiveViewHolder for
                // this view type and a QuestionViewHolder for the other.
                val secondTypeViewHolder = holder as ActiveInactiveViewHolder
                activeInactiveUI(secondTypeViewHolder)
            }

            holder.itemViewType == TEXT_QUESTION_TYPE -> {
                val qResponseHolder = holder as QuestionViewHolder

                if (form.pages.isNullOrEmpty()) {
                    // nothing to show without pages
                    return
                }

                questionsUI(qResponseHolder, position)
            }
        }
    }

    /**
     * An empty analytics list yields zero rows, so even the status card is hidden; otherwise, e.g.
     * 3 entries give 5 rows with email collection and 4 without.
     */
    override fun getItemCount(): Int {
        return if (responseAnalytics.isNullOrEmpty()) 0
        else if (form.setting?.isEmail == true) responseAnalytics.size + 2 // +1 extra active inactive item +1 for email collection
        else responseAnalytics.size + 1
    }


    /**
     * Inflates with attachToRoot false so RecyclerView adds the view itself; the else branch
     * cannot be reached with the two types getItemViewType returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == ACTIVE_INACTIVE_CARD_VIEW -> {
                val binding =
                        ActiveInactiveCardBinding.inflate(
                                LayoutInflater.from(parent.context), parent,
                                false,
                        )
                ActiveInactiveViewHolder(binding)
            }

            viewType == TEXT_QUESTION_TYPE -> {
                val binding =
                        SummaryInflateBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent, false,
                        )
                QuestionViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Unknown view type")
        }
    }


    /**
     * Replaces all three data sources together and rebinds every row, since row count and every
     * position's content may change.
     */
    fun updateData(responseAnalytics: List<ResponseAnalytics>, form: Form, responseList: List<Response>?) {
        this.responseAnalytics = responseAnalytics
        this.form = form
        this.responsesList = responseList

        notifyDataSetChanged()
    }

    /**
     * Ignores null and forms that compare equal by equals, and rebinds only the status card, so
     * question rows keep the previous form until the next full update.
     */
    fun updateForm(formData: Form?) {
        if (formData != null && this.form != formData) {
            this.form = formData
            notifyItemChanged(0)
        }
    }

    /**
     * Despite its name this only swaps the submissions list; the counts shown in labels still come
     * from form.responseCount, and every row is rebound.
     */
    fun updateResponseCount(responseList: List<Response>?) {
        this.responsesList = responseList
        notifyDataSetChanged()
    }

}
