/*
 * Binds a mixed list of quizzes and quiz drafts to one card layout, reading the list back to front
 * so that its last element shows first. A Quiz card gets its answer count and date, active and
 * availability state, publish state, theme thumbnail and draft badge. A draft card resets the
 * quiz-only views and shows only its date, theme and draft badge. Selection mode is driven from
 * outside: updateLongPressSelectionUI switches it for all rows, and updateLongPressSelectionData
 * swaps the selected id list and redraws one row.
 */
package com.torrafen.refactor.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.torrafen.R
import com.torrafen.databinding.LayoutTorraFenFormSingleListViewAdapterBinding
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.models.dbmodels.QuizDraft
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.QuizUtils
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import com.torrafen.refactor.views.interfaces.IRecyclerViewLongPressItemListenerKotlin

/**
 * The quiz counterpart of FormListAdapter: shows Quiz and QuizDraft items from one mixed list in
 * reverse order, with answer counts and the publish status of quizzes that have answers. The
 * positions passed to both listeners are adapter positions, not indexes into that list.
 */
class QuizListAdapter(
    val activity: Activity,
    val recyclerViewListener: IRecyclerViewListenerKotlin,
    private val recyclerViewLongPressItemListener: IRecyclerViewLongPressItemListenerKotlin
) :
    RecyclerView.Adapter<QuizListAdapter.ViewHolder>() {

    /**
     * While true, valid quizzes show a selection marker; drafts and invalid quizzes never do.
     */
    private var isLongPressSelectionEnabled = false
    /**
     * Ids of the quizzes picked in selection mode; null means none are picked.
     */
    private var multipleDeleteQuizIdList: MutableList<String>? = ArrayList()
    /**
     * Holds Quiz and QuizDraft objects, and the order is reversed only at bind time.
     */
    private var combinedList = emptyList<Any>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(combinedList: List<Any>) {
        this.combinedList = combinedList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = combinedList.size

    /**
     * The list reference is kept rather than copied, and only the row at position is redrawn.
     */
    fun updateLongPressSelectionData(multipleDeleteQuizIdList: MutableList<String>?, position: Int) {
        this.multipleDeleteQuizIdList = multipleDeleteQuizIdList
        notifyItemChanged(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateLongPressSelectionUI(isLongPressSelectionEnabled: Boolean) {
        this.isLongPressSelectionEnabled = isLongPressSelectionEnabled
        notifyDataSetChanged()
    }

    /**
     * Position p binds index size - 1 - p, so with 5 items position 0 shows index 4 and position 4
     * shows index 0. An element that is neither a Quiz nor a QuizDraft matches no branch and
     * leaves the card as last bound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (combinedList.isEmpty()) return
        // Items are shown in reverse order of the list
        when (val quizObject = combinedList[combinedList.size - 1 - position]) {
            is Quiz -> bindQuiz(holder, quizObject, position)
            is QuizDraft -> bindDraft(holder, quizObject, position)
        }
    }

    private fun bindQuiz(holder: ViewHolder, quiz: Quiz, position: Int) {
        holder.binding.txtGridTitle.text = quiz.welcomeScreen?.title
        // The count replaces the subtitle and setDate appends the date to it, so this runs first.
        setAnswerCountUI(holder, quiz)
        setDate(holder, quiz.dateEdited, true)
        setQuizStatusUI(holder, quiz)
        setQuizAvailability(holder, quiz)
        setPublishStatusUI(holder, quiz)
        setTheme(holder, quiz.theme)
        handleClickEvents(holder, position, quiz)
        // The draft badge shows only when hasDraft is true, and null counts as false.
        holder.binding.txtTorraFenFormDraft.visibility = if (quiz.hasDraft == true) View.VISIBLE else View.GONE
    }

    /**
     * A draft card clears everything bindQuiz may have set on a recycled card: badges, status
     * views, the colour filter and the dimmed alpha.
     */
    private fun bindDraft(holder: ViewHolder, draft: QuizDraft, position: Int) {
        holder.binding.txtGridTitle.text = draft.welcomeScreen?.title
        holder.binding.txtGridSubTitle.text = ""
        holder.binding.txtGridNewResponse.visibility = View.GONE
        holder.binding.txtTorraFenFormStatus.visibility = View.GONE
        holder.binding.txtTorraFenFormAvailability.visibility = View.GONE
        holder.binding.linearLayoutQuizPublishedStatusContainer.visibility = View.GONE
        holder.binding.imgShareCollab.visibility = View.GONE
        holder.binding.imgGridImage.clearColorFilter()
        holder.binding.txtGridTitle.alpha = 1.0f
        holder.binding.txtGridSubTitle.alpha = 1.0f
        holder.binding.txtGridNewResponse.alpha = 1.0f
        setDate(holder, draft.dateCreated, false)
        setTheme(holder, draft.theme)
        handleClickEvents(holder, position, draft)
        holder.binding.txtTorraFenFormDraft.visibility = View.VISIBLE
    }

    /**
     * Both listeners get the position this card was bound at, captured in the lambdas.
     */
    private fun handleClickEvents(holder: ViewHolder, position: Int, quizObject: Any) {
        holder.binding.root.setOnClickListener {
            recyclerViewListener.onItemClickListener(position, holder.itemView)
        }

        holder.binding.root.setOnLongClickListener {
            // An invalid quiz shows a toast instead of entering selection.
            if (quizObject is Quiz && !quizObject.isValid) {
                Toast.makeText(
                    holder.binding.root.context,
                    holder.binding.root.context.getString(R.string.invalidated_form_cannot_be_added),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                recyclerViewLongPressItemListener.onItemLongPressListener(position, holder.itemView)
            }
            // Returning true consumes the long press, so no plain click follows it.
            true
        }

        // Every branch sets the marker's visibility because recycled rows keep their last state.
        if (isLongPressSelectionEnabled && quizObject is Quiz && quizObject.isValid) {
            holder.binding.imgLongPressSelection.visibility = View.VISIBLE
            // Selection is matched by quiz id, so the tick follows the quiz rather than the row.
            if (multipleDeleteQuizIdList?.contains(quizObject.id) == true) {
                holder.binding.imgLongPressSelection.setBackgroundResource(R.drawable.circle_background_primary)
                holder.binding.imgLongPressSelection.setImageResource(R.drawable.ic_tick_white)
            } else {
                holder.binding.imgLongPressSelection.setImageResource(R.color.transparent)
                holder.binding.imgLongPressSelection.setBackgroundResource(R.drawable.circle_background_transparent_black)
            }
        } else {
            holder.binding.imgLongPressSelection.visibility = View.GONE
        }
    }

    /**
     * The stored date is epoch milliseconds as a string. A quiz appends it to its answer count; a
     * draft has no count, so its text is replaced.
     */
    private fun setDate(holder: ViewHolder, date: String?, append: Boolean) {
        // The string must be a plain integer, or toLong throws NumberFormatException.
        if (!date.isNullOrEmpty()) {
            val resultDate = activity.getString(R.string.modified) + ": " +
                    CommonUtils.convertMillisToDateTime(activity, date.toLong(), false)
            if (append) holder.binding.txtGridSubTitle.append(resultDate)
            else holder.binding.txtGridSubTitle.text = resultDate
        }
    }

    /**
     * "3 Answers - " with the unread count badge when more answers arrived than the user viewed;
     * a negative viewed count hides the badge.
     */
    private fun setAnswerCountUI(holder: ViewHolder, quiz: Quiz) {
        val answerCount = quiz.responseCount
        // For example, 3 gives "3 " plus the answers string plus " - ", while 1 and 0 use the
        // answer_s string.
        val answerTxt = if (answerCount > 1) activity.getString(R.string.answers) else activity.getString(R.string.answer_s)
        holder.binding.txtGridSubTitle.text = "$answerCount $answerTxt - "

        val viewedCount = CommonUtils.getViewedFormResponseCount(activity, quiz.id)
        // For example, 5 answers with 2 viewed shows "3" followed by the unread text, and 2
        // answers with 2 viewed hides the badge.
        if (viewedCount > -1 && answerCount > viewedCount) {
            holder.binding.txtGridNewResponse.visibility = View.VISIBLE
            holder.binding.txtGridNewResponse.text = "${answerCount - viewedCount}"
            holder.binding.txtGridNewResponse.append(" " + activity.getString(R.string.unread_answer))
        } else {
            holder.binding.txtGridNewResponse.visibility = View.GONE
        }
    }

    private fun setQuizStatusUI(holder: ViewHolder, quiz: Quiz) {
        // The inactive label shows only when isActive is exactly false, so a null setting or a
        // null flag hides it.
        holder.binding.txtTorraFenFormStatus.visibility =
            if (quiz.setting?.isActive == false) View.VISIBLE else View.GONE
        // The collaborator icon is shown only to the quiz's owner.
        holder.binding.imgShareCollab.visibility =
            if (quiz.userId.equals(UserRepository.getUserAccountEmail(activity), false) && quiz.collaborators.isNotEmpty()) View.VISIBLE
            else View.GONE
    }

    /**
     * Supported quizzes reset the caption, the filter and the alpha, so a recycled card does not
     * stay dimmed.
     */
    private fun setQuizAvailability(holder: ViewHolder, quiz: Quiz) {
        val supported = QuizUtils.isQuizSupported(quiz)
        holder.binding.txtTorraFenFormAvailability.visibility = if (supported) View.GONE else View.VISIBLE
        // Alpha 155/255 darkens the thumbnail of a quiz this build cannot open.
        holder.binding.imgGridImage.setColorFilter(
            Color.argb(if (supported) 0 else 155, 0, 0, 0),
            android.graphics.PorterDuff.Mode.SRC_ATOP
        )
        val alpha = if (supported) 1.0f else 0.5f
        holder.binding.txtGridTitle.alpha = alpha
        holder.binding.txtGridSubTitle.alpha = alpha
        holder.binding.txtGridNewResponse.alpha = alpha
    }

    /**
     * Publish status shows only for quizzory v2 quizzes that have at least one answer and a
     * supported version.
     */
    private fun setPublishStatusUI(holder: ViewHolder, quiz: Quiz) {
        if (quiz.isQuizzoryV2 == true && quiz.responseCount > 0 && QuizUtils.isQuizSupported(quiz)) {
            holder.binding.linearLayoutQuizPublishedStatusContainer.visibility = View.VISIBLE
            // A null isPublish counts as unpublished.
            if (quiz.isPublish == true) {
                holder.binding.imgPublishedStatusIcon.setImageResource(R.drawable.ic_published_status)
                holder.binding.txtPublishStatus.text = activity.getString(R.string.published)
            } else {
                holder.binding.imgPublishedStatusIcon.setImageResource(R.drawable.ic_unpublished_status)
                holder.binding.txtPublishStatus.text = activity.getString(R.string.unpublished)
            }
        } else {
            holder.binding.linearLayoutQuizPublishedStatusContainer.visibility = View.GONE
        }
    }

    /**
     * A theme is an absolute URL, one of two built-in names, or a file name: "x.png", for example,
     * loads IMAGE_PATH_URL followed by /thumbnail_512_342/x.png.
     */
    private fun setTheme(holder: ViewHolder, theme: String?) {
        when {
            // With no theme, the image view is left as it was.
            theme.isNullOrEmpty() -> return
            // A URL load falls back to the classic image on error, but the file-name load below
            // has no placeholder or error image.
            theme.startsWith("http") -> Picasso.get().load(theme).fit().centerCrop()
                .placeholder(R.drawable.loading).error(R.drawable.classic)
                .into(holder.binding.imgGridImage)
            theme == "dark_theme" -> holder.binding.imgGridImage.setImageResource(R.drawable.dark_mode_icon)
            theme == "classic_theme" -> holder.binding.imgGridImage.setImageResource(R.drawable.classic)
            else -> Picasso.get().load("${AppConstants.IMAGE_PATH_URL}/thumbnail_512_342/$theme")
                .fit().centerCrop().into(holder.binding.imgGridImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutTorraFenFormSingleListViewAdapterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * RecyclerView uses these ids only when stable ids are on, and since they are positions, an
     * item's id changes when the list changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    class ViewHolder(val binding: LayoutTorraFenFormSingleListViewAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)
}
