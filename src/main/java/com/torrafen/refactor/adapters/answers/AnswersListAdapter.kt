/*
 * Shows a quiz's submitted answers in a RecyclerView, with an optional card at the top and an
 * optional loading row at the end. Answer rows come from the list submitted to ListAdapter and are
 * compared by AnswerDiffCallback. The top card is either a response-limit card or an
 * active/inactive status card, chosen from responseLimitReached and hideActiveInactive.
 * getItemCount and getItemViewType add these extra rows, and onBindViewHolder moves answer
 * positions back by one when a top card is present before reading the list. Callers change
 * loading, quiz, count and selection state through the public setters, and each setter sends its
 * own notify call.
 */
package com.torrafen.refactor.adapters.answers

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.listeners.TextUtils2
import com.torrafen.R
import com.torrafen.databinding.ActiveInactiveCardBinding
import com.torrafen.databinding.AnswerQuotaCardBinding
import com.torrafen.databinding.CustomDropdownLayoutBinding
import com.torrafen.databinding.InflateLoadingBinding
import com.torrafen.databinding.LayoutInflateQuizSummaryAnswerBinding
import com.torrafen.refactor.models.dbmodels.Answer
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.models.dbmodels.SubAnswers
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.QuizUtils
import com.torrafen.refactor.utils.SubscriptionUtils
import com.torrafen.refactor.views.interfaces.FormStatusInterFace
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import com.torrafen.refactor.views.interfaces.IRecyclerViewLongPressItemListenerKotlin
import com.torrafen.refactor.views.monetize.responseAddons.ResponseAddonsActivity
import com.torrafen.refactor.views.monetize.subscriptions.SubscriptionPlans
import io.realm.kotlin.types.RealmList
import java.text.NumberFormat
import java.util.Locale

/**
 * answersCount is used only to number the rows from the top down. quiz supplies the status, role,
 * response count, email setting and questions used for scoring. responseLimitReached and
 * hideActiveInactive are fixed for the adapter's lifetime and decide whether position 0 holds a
 * card.
 */
class AnswersListAdapter(
    private val context: Context,
    private var answersCount: Int,
    private var quiz: Quiz,
    private val iRecyclerViewListener: IRecyclerViewListenerKotlin,
    private val iRecyclerViewLongPressItemListener: IRecyclerViewLongPressItemListenerKotlin,
    private val responseLimitReached: Boolean,
    private val formStatusListener: FormStatusInterFace,
    private val hideActiveInactive: Boolean = false
) : ListAdapter<Answer, RecyclerView.ViewHolder>(AnswerDiffCallback) {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; any other
     * value makes onCreateViewHolder throw.
     */
    private val ITEM_TYPE_ANSWER = 0
    private val ITEM_TYPE_ACTIVE_INACTIVE = 1
    private val ITEM_TYPE_LOADING = 2
    private val ITEM_TYPE_LIMIT_REACHED = 3

    /**
     * When true, one extra row is counted at the end. Change it only through setLoading, so that
     * the insert or remove notification matches the count.
     */
    private var isLoading = false
    private var isLongPressSelectionEnabled = false
    /**
     * Ids of the answers ticked in selection mode; longPressUI checks each bound answer's id
     * against this list.
     */
    private var multipleDeleteResponseIdList: List<String> = listOf()

        /**
         * Binds the status card: it shows the response count and the current state in green or
         * red, and builds a popup whose single button offers the opposite state. Tapping the card
         * opens the popup and turns the arrow 180 degrees. Tapping the button reports !isActive to
         * formStatusListener and closes the popup, and any dismissal turns the arrow back to 0.
         * isActive is read once per bind, so row 0 must be rebound (see setQuiz) for the labels to
         * flip.
         */
        private fun activeInactiveUI(
            activeInactiveHolder: ActiveInactiveViewHolder,
            holder: ActiveInactiveViewHolder
        ) {
            activeInactiveHolder.binding.responsesCount.text =
                ExtensionUtils.getNonNull(quiz.responseCount).toString()
            activeInactiveHolder.binding.torraFenTextView13.text =
                context.getString(R.string.answers)
            val isActive = quiz.setting?.isActive == true
            val nameToDisplay = (if (isActive) context.getString(R.string.active)
                    .uppercase(Locale.ROOT) else context.getString(R.string.inactive)
                    .uppercase(Locale.ROOT))
            val colorCode =
                if (isActive) "#44BB47".toColorInt() else "#DE0026".toColorInt()
            val drawableResId: Int =
                if (isActive) R.drawable.curved_bg_green else R.drawable.curved_bg_red

            // Role ids below 1 hide the status toggle. This method never sets the toggle back to
            // visible for higher roles.
            if (QuizUtils.getRoleId(context, quiz) < 1) {
                holder.binding.formStatusResponseScreenParent.visibility = View.GONE
            }
            holder.binding.formStatusResponseScreen.text = nameToDisplay
            holder.binding.formStatusResponseScreen.setTextColor(colorCode)
            holder.binding.formStatusResponseScreenParent.background =
                ContextCompat.getDrawable(context, drawableResId)
            holder.binding.dropDownIcon.setColorFilter(colorCode)
            val binding = CustomDropdownLayoutBinding.inflate(
                LayoutInflater
                    .from(context)
            )
            // A new popup and layout are built on every bind; the final true makes the popup
            // focusable.
            val popupWindow =
                PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popupWindow.elevation = 40f
            binding.itemButton.text =
                if (isActive) context.getString(R.string.inactive)
                    .uppercase(Locale.ROOT) else context.getString(R.string.active)
                    .uppercase(Locale.ROOT)
            val text = if (isActive) "#DE0026".toColorInt() else "#44BB47".toColorInt()
            binding.itemButton.setTextColor(text)
            // Sizes the button before the popup is first shown, and again on each click.
            popUpParams(binding.itemButton)
            holder.binding.formStatusResponseScreenParent.setOnClickListener {
                popupWindow.showAsDropDown(holder.binding.formStatusResponseScreenParent, 0, 0, Gravity.CENTER)
                TextUtils2.rotateView(holder.binding.dropDownIcon, 180f)
            }
            binding.itemButton.setOnClickListener {
                popUpParams(binding.itemButton)
                TextUtils2.rotateView(holder.binding.dropDownIcon, 0f)
                formStatusListener.onStatusClickListener(!isActive)
                popupWindow.dismiss()
            }
            popupWindow.setOnDismissListener {
                TextUtils2.rotateView(holder.binding.dropDownIcon, 0f)
            }
        }

    /**
     * Both callbacks receive the list index already shifted by onBindViewHolder, not the adapter
     * position, so it indexes the submitted list directly. The long-press handler returns true to
     * consume the event.
     */
    private fun clickListeners(
        holder: AnswerViewHolder,
        position: Int
    ) {
        holder.binding.root.setOnClickListener { iRecyclerViewListener.onItemClickListener(position, it) }
        holder.binding.root.setOnLongClickListener {
            iRecyclerViewLongPressItemListener.onItemLongPressListener(position,holder.itemView)
            true
        }
    }

    /**
     * Scores the answer against the questions of the first page only, so quiz.pages must not be
     * empty here. Example: a score of 75 shows "75%" and fills the ring to 75.
     */
    private fun evaluateResult(
        holder: AnswerViewHolder,
        answer: Answer?
    ) {
        val score =
            QuizUtils.getAnswerPercentage(
                quiz.pages[0].questions,
                answer
            )
        holder.binding.txtQuizAnswerPercentage.text =
            "$score%"
        holder.binding.circularProgressScoreList.progress = (
            score.toFloat()
        )
        updateEvaluationStatusUI(holder, true)
    }

    /**
     * Outside selection mode the marker is hidden. Inside it, answers whose id is in
     * multipleDeleteResponseIdList get a tick on a primary circle, and all others get an empty
     * dark circle.
     */
    private fun longPressUI(holder: AnswerViewHolder, answer: Answer?) {
        if (isLongPressSelectionEnabled) {
            holder.binding.imgLongPressSelection.visibility = View.VISIBLE
            if (multipleDeleteResponseIdList.contains(answer?.id)) {
                holder.binding.imgLongPressSelection.setBackgroundResource(R.drawable.circle_background_primary)
                holder.binding.imgLongPressSelection.setImageResource(R.drawable.ic_tick_white)
            } else {
                holder.binding.imgLongPressSelection.setBackgroundResource(R.drawable.circle_background_transparent_black)
                holder.binding.imgLongPressSelection.setImageResource(R.color.transparent)
            }
        } else {
            holder.binding.imgLongPressSelection.visibility = View.GONE
        }
    }

        /**
         * marginStart is set in raw pixels (80 or 50), while the width is given in dp and
         * converted: at a density of 2, 95 dp becomes 190 pixels. The view's layout params must be
         * MarginLayoutParams, or the cast throws.
         */
        private fun popUpParams(
            popUpViewText: View
        ) {
            val isActive: Boolean = quiz.setting?.isActive == true
            val layoutParams =
                popUpViewText.layoutParams as MarginLayoutParams
            layoutParams.marginStart = if (isActive) 80 else 50
            val widthDp = if (isActive) 95f else 105f
            layoutParams.width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                widthDp, context.resources?.displayMetrics
            ).toInt()
            popUpViewText.layoutParams = layoutParams
            popUpViewText.requestLayout()
        }

    /**
     * When quiz.isQuizzoryV2 is true, any response with null marks makes the row show as pending:
     * a dotted placeholder, an empty ring and grey styling. Otherwise the row is scored, but only
     * if the quiz has pages. With no pages it returns early and leaves the score views as they
     * were. Other quizzes go straight to evaluateResult.
     */
    private fun setQuizResult(
        holder: AnswerViewHolder,
        answer: Answer?
    ) {
        if (quiz.isQuizzoryV2 == true) {
            holder.binding.linearLayoutQuizEvaluatedStatusContainer.visibility = View.VISIBLE
            val isTextQuestionAvailable = answer?.responses?.any {
                it.marks == null
            }
            if (isTextQuestionAvailable == true) {
                holder.binding.txtQuizAnswerPercentage.text =
                    "•••"
                holder.binding.circularProgressScoreList.progress = (0f)
                updateEvaluationStatusUI(holder, isEvaluated = false)
            } else {
                if (quiz.pages.isEmpty()) {
                    return
                }
                evaluateResult(holder, answer)
            }
        } else {
            evaluateResult(holder, answer)
        }
    }

    /**
     * Acts only when the quiz collects email. A missing address shows "-".
     */
    private fun setUserEmail(holder: AnswerViewHolder, answer: Answer?) {
        if (quiz.setting?.isEmail == true) {
            if (answer?.responderEmail != null) {
                holder.binding.txtEmailAddress.text = answer.responderEmail
            } else {
                holder.binding.txtEmailAddress.text = "-"
            }
            holder.binding.txtEmailAddress.visibility = View.VISIBLE
        }
    }

    /**
     * Numbers rows from the top down: with answersCount 10, list index 0 shows "10. " and index 9
     * shows "1. ". The submit time passes through getNonNullLong before formatting.
     */
    private fun setUserInfoAndDateTime(holder: AnswerViewHolder, answer: Answer?, position: Int) {
        holder.binding.txtQuizAnswerTime
            .text = CommonUtils.convertMillisToDateTime(
            context,
            ExtensionUtils.getNonNullLong(
                answer?.submitTime?.toLong()
            ), true
        )
        holder.binding.txtQuizUserInfoText.text =
            (answersCount - position).toString() + ". " + answer?.quizData?.userInfo?.userInfo1
    }

    /**
     * Switches the icon, label and colours between the evaluated style (green label, dark text and
     * ring) and the pending style (yellow label, grey text and ring). Because views are recycled,
     * both branches set every field.
     */
    private fun updateEvaluationStatusUI(holder: AnswerViewHolder, isEvaluated: Boolean) {
        if (isEvaluated) {
            holder.binding.imgQuizAnswerEvaluatedStatusIcon.setImageResource(R.drawable.ic_status_evaluated)
            holder.binding.txtQuizAnswerEvaluatedStatus.text =
                context.getString(R.string.evaluated)
            holder.binding.txtQuizAnswerEvaluatedStatus.setTextColor(
                context.getColor(
                    R.color.colorCorrectGreen
                )
            )
            holder.binding.txtQuizAnswerPercentage.setTextColor(
                context.getColor(
                    R.color.colorNearlyBlack
                )
            )
            holder.binding.circularProgressScoreList.color = (
                context.getColor(
                    R.color.colorPrimaryDark
                )
            )
        } else {
            holder.binding.imgQuizAnswerEvaluatedStatusIcon.setImageResource(R.drawable.ic_status_pending)
            holder.binding.txtQuizAnswerEvaluatedStatus.text =
                context.getString(R.string.pending_evaluation)
            holder.binding.txtQuizAnswerEvaluatedStatus.setTextColor("#FBC02D".toColorInt())
            holder.binding.txtQuizAnswerPercentage.setTextColor(context.getColor(R.color.colorGrey))
            holder.binding.circularProgressScoreList.color = (context.getColor(R.color.colorGrey))
        }
    }

    /**
     * Holders that only keep the generated binding for each row layout.
     */
    class AnswerViewHolder(val binding: LayoutInflateQuizSummaryAnswerBinding) : RecyclerView.ViewHolder(binding.root)

    class ActiveInactiveViewHolder(val binding: ActiveInactiveCardBinding) : RecyclerView.ViewHolder(binding.root)
    class AnswersLimitReachedViewHolder(val binding: AnswerQuotaCardBinding) : RecyclerView.ViewHolder(binding.root)
    class LoadingViewHolder(val binding: InflateLoadingBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Adds one row for the top card when either the limit card or the status card applies, and one
     * for the loading row. Example: 10 answers, status card shown and loading on gives 12 rows.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + (if (responseLimitReached || !hideActiveInactive) 1 else 0) + (if (isLoading) 1 else 0)
    }

    /**
     * The checks run in order. With 12 rows, position 11 is loading. Position 0 is the limit card
     * if the limit is reached, otherwise the status card unless it is hidden. All other positions
     * are answers. When both the limit and the status card apply, only the limit card is shown.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isLoading && position == itemCount - 1) {
            ITEM_TYPE_LOADING
        } else if (responseLimitReached && position == 0) {
            ITEM_TYPE_LIMIT_REACHED
        } else if (position == 0 && !hideActiveInactive) {
            ITEM_TYPE_ACTIVE_INACTIVE
        } else {
            ITEM_TYPE_ANSWER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        when (getItemViewType(pos)) {
            ITEM_TYPE_ANSWER -> {
                // Moves back one position when a card occupies row 0, using the same condition as
                // getItemCount; adapter position 1 then reads list index 0.
                var position = pos
                if (responseLimitReached || !hideActiveInactive) {
                    position--
                }
                val answer = getItem(position)
                val answerViewHolder = holder as AnswerViewHolder

                setUserEmail(answerViewHolder, answer)
                setUserInfoAndDateTime(answerViewHolder, answer, position)
                setQuizResult(answerViewHolder, answer)
                clickListeners(answerViewHolder, position)
                longPressUI(answerViewHolder,answer)
            }

            ITEM_TYPE_ACTIVE_INACTIVE -> {
                activeInactiveUI(holder as ActiveInactiveViewHolder, holder)
            }

            ITEM_TYPE_LOADING -> Unit
            ITEM_TYPE_LIMIT_REACHED -> {
                val limitReachedHolder = holder as AnswersLimitReachedViewHolder
                // Formats the response count with number grouping for the app's language locale.
                val formatter =
                    NumberFormat.getInstance(Locale(CommonUtils.getAppLanguage()))
                limitReachedHolder.binding.textResponseCount.text =
                    formatter.format(
                        quiz.responseCount
                    )
                // This listener is replaced below when the role id is 3 or more.
                limitReachedHolder.binding.textUpgradeButton.setOnClickListener {
                    openSubscriptionPlans(it)
                }

                // Role ids below 3 see the owner-upgrade message with no upgrade button. Higher
                // roles get the upgrade button, plus the buy-responses button when the
                // subscription rank is at least 1.
                if (QuizUtils.getRoleId(context, quiz) < 3) {
                    limitReachedHolder.binding.torraFenTextView18.text =
                        context.getString(R.string.owner_upgrade_plan)
                    limitReachedHolder.binding.textUpgradeButton.visibility = View.GONE
                } else {
                    if (SubscriptionUtils.getSubscriptionRank() >= 1) {
                        limitReachedHolder.binding.btnBuyResponses.visibility = View.VISIBLE
                        limitReachedHolder.binding.btnBuyResponses.setOnClickListener {
                            openResponseAddons(
                                it
                            )
                        }
                    } else {
                        limitReachedHolder.binding.btnBuyResponses.visibility = View.GONE
                    }
                    limitReachedHolder.binding.textUpgradeButton.visibility = View.VISIBLE
                    limitReachedHolder.binding.textUpgradeButton.setOnClickListener {
                        openUpgradePlans(
                            it
                        )
                    }
                }
            }
        }
    }

    /**
     * Each open helper starts its screen from the adapter's context; the clicked view is not used.
     */
    private fun openSubscriptionPlans(view: View) {
        context.startActivity(Intent(context, SubscriptionPlans::class.java))
    }

    private fun openUpgradePlans(view: View) {
        context.startActivity(Intent(context, SubscriptionPlans::class.java))
    }

    private fun openResponseAddons(view: View) {
        context.startActivity(Intent(context, ResponseAddonsActivity::class.java))
    }

    /**
     * Inflates the layout for each view type without attaching it, as RecyclerView requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_TYPE_ACTIVE_INACTIVE -> {
                val binding = ActiveInactiveCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ActiveInactiveViewHolder(binding)
            }

            ITEM_TYPE_ANSWER -> {
                val binding =
                    LayoutInflateQuizSummaryAnswerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AnswerViewHolder(binding)
            }

            ITEM_TYPE_LOADING -> {
                val binding = InflateLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LoadingViewHolder(binding)
            }

            ITEM_TYPE_LIMIT_REACHED -> {
                val binding = AnswerQuotaCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                AnswersLimitReachedViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    /**
     * ListAdapter's own diff notifications use list indexes, which are one less than adapter
     * positions when a top card is shown. The full refresh afterwards rebinds every row, including
     * the card and numbering.
     */
    override fun onCurrentListChanged(
        previousList: MutableList<Answer>,
        currentList: MutableList<Answer>,
    ) {
        super.onCurrentListChanged(previousList, currentList)
        notifyDataSetChanged()
    }

    /**
     * Ids decide whether two entries are the same answer. Contents also compare form id, submit
     * time, storage used and responses.
     */
    object AnswerDiffCallback : DiffUtil.ItemCallback<Answer>() {
        /**
         * Compares if two Responses have same data or not
         *[areResponsesSame] compares RealmList of SubAnswers because by default it is not comparing
         * realm lists which realm has created as a list alternative
         */

        override fun areItemsTheSame(oldItem: Answer, newItem: Answer): Boolean {
            return oldItem.id == newItem.id
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Answer, newItem: Answer): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.formId == newItem.formId &&
                    oldItem.submitTime == newItem.submitTime &&
                    oldItem.storageUsed == newItem.storageUsed &&
                    areResponsesSame(oldItem.responses, newItem.responses)
        }

        /**
         * The two lists must have the same size. For non-empty lists, only the first SubAnswers
         * entry is compared field by field. Two empty lists count as the same.
         */
        private fun areResponsesSame(
            oldResponses: RealmList<SubAnswers>,
            newResponses: RealmList<SubAnswers>,
        ): Boolean {
            if (oldResponses.size != newResponses.size) {
                return false
            }
            if (oldResponses.size > 0) {
                val oldResponse = oldResponses[0]
                val newResponse = newResponses[0]
                return oldResponse.questionId ==
                        newResponse.questionId &&
                        oldResponse.type ==
                        newResponse.type &&
                        oldResponse.text ==
                        newResponse.text &&
                        oldResponse.choice ==
                        newResponse.choice &&
                        oldResponse.fileSize ==
                        newResponse.fileSize
            }
            return true
        }
    }

    /**
     * Updates the count used for row numbers without notifying, so the numbers change only as rows
     * are rebound.
     */
    fun setAnswersCount(listResponseCount: Int) {
        answersCount = listResponseCount
    }

    /**
     * The flag is set before notifying, so itemCount already reflects the change. Turning loading
     * on with 11 rows makes 12 and inserts at 11. Turning it off drops the count back to 11 and
     * removes at 11, the old last position.
     */
    fun setLoading(loading: Boolean) {
        if (isLoading != loading) {
            isLoading = loading
            if (loading) {
                notifyItemInserted(itemCount - 1)
            } else {
                notifyItemRemoved(itemCount)
            }
        }
    }

    /**
     * Replaces the quiz and rebinds row 0, the top card. Answer rows keep their scores and email
     * until they are rebound.
     */
    fun setQuiz(quizFromServer: Quiz) {
        this.quiz = quizFromServer
        notifyItemChanged(0)
    }

    /**
     *  Use to update notify data of responses if it is added or removed from multiple selection
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateLongPressSelectionData(
        multipleSelectedResponsesIdList: List<String>,
        position: Int
    ) {
        // Only the row at the given position is rebound, so its marker picks up the new selection
        // list.
        multipleDeleteResponseIdList = multipleSelectedResponsesIdList
        notifyItemChanged(position)
    }

    /**
     *  Use to update Response Information UI enabling or disabling selection mode
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateLongPressSelectionUI(longPressSelectionMode: Boolean) {
        // Every row rebinds, so each answer shows or hides its selection marker.
        isLongPressSelectionEnabled = longPressSelectionMode
        notifyDataSetChanged()
    }
}
