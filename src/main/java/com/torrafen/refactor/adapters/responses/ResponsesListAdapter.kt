/*
 * Lists a form's submitted responses as cards and may add two extra rows: a quota card at the top
 * when the response limit is reached, and a loading row at the end while more responses load. Each
 * response card is numbered by counting down from responseCount and shows the answers to the
 * form's first two non-section questions, as text or as an image. Row types come from
 * getItemViewType, and bound response rows use the list index with the quota card's offset
 * removed. Long-press selection state is held in the adapter and pushed in through the update
 * methods, which trigger a rebind.
 */
package com.torrafen.refactor.adapters.responses

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.torrafen.R
import com.torrafen.databinding.InflateLoadingBinding
import com.torrafen.databinding.LayoutInflateTorraFenSummaryResponseBinding
import com.torrafen.databinding.ResponseQuotaCardBinding
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.models.dbmodels.Response
import com.torrafen.refactor.models.dbmodels.ResponseQuestionItem
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.FormUtils
import com.torrafen.refactor.utils.RoundedCornersTransformation
import com.torrafen.refactor.utils.SubscriptionUtils
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import com.torrafen.refactor.views.interfaces.IRecyclerViewLongPressItemListenerKotlin
import com.torrafen.refactor.views.monetize.responseAddons.ResponseAddonsActivity
import com.torrafen.refactor.views.monetize.subscriptions.SubscriptionPlans
import io.realm.kotlin.types.RealmList

class ResponsesListAdapter(
    private val context: Context,
    private var responseCount: Int,
    private val form: Form,
    private val recyclerViewListener: IRecyclerViewListenerKotlin,
    private val iRecyclerViewLongPressItemListenerKotlin: IRecyclerViewLongPressItemListenerKotlin,
    private val responseLimitReached: Boolean
) :
    ListAdapter<Response, RecyclerView.ViewHolder>(ResponseDiffCallback) {
    /**
     * Holds the first page's questions without those of type SECTION, compared ignoring case. A
     * question with a null type is also left out, because null is not equal to false. For example,
     * types SECTION, TEXT, null, PICTURE_QUESTION leave TEXT and PICTURE_QUESTION. If reading the
     * first page throws, for example because there are no pages, the list is empty and response
     * cards show no question answers.
     */
    private val questions: List<Questions> = try {
        form.pages.get(0).questions.filter { it.type?.equals("SECTION", true) == false }
    } catch (e: Exception) {
        emptyList()
    }

    /**
     * Set only through setLoading, which also tells the adapter about the added or removed row.
     */
    private var isLoading = false

    // if true each response shows a selection indicator
    private var isLongPressSelectionEnabled = false

    // To check if any item is selected by long pressing for deleting multiple responses in the list
    private var multipleDeleteResponseIdList: List<String> = emptyList()

    /**
     * The three values returned by getItemViewType and handled by onCreateViewHolder and
     * onBindViewHolder.
     */
    private val ITEM_TYPE_RESPONSE = 0
    private val ITEM_TYPE_LOADING = 1
    private val ITEM_TYPE_LIMIT_REACHED = 2

    class ResponseViewHolder(val binding: LayoutInflateTorraFenSummaryResponseBinding) :
        RecyclerView.ViewHolder(binding.root)

    class LoadingViewHolder(val binding: InflateLoadingBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ResponseLimitReachedViewHolder(val binding: ResponseQuotaCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    // DiffUtil ensures efficient updates by only refreshing changed items in the list.
    object ResponseDiffCallback : DiffUtil.ItemCallback<Response>() {
        /**
         * Two lists count as the same when their sizes match and, if they are not empty, their
         * first items agree on question id, type, text, choice and file size. Items after the
         * first are not compared. Two empty lists count as the same.
         */
        private fun areResponsesSame(
            first: RealmList<ResponseQuestionItem>,
            second: RealmList<ResponseQuestionItem>
        ): Boolean {
            if (first.size != second.size) return false

            if (first.isNotEmpty()) {
                val firstItem = first[0]
                val secondItem = second[0]
                return firstItem.questionId == secondItem.questionId &&
                        firstItem.type == secondItem.type &&
                        firstItem.text == secondItem.text &&
                        firstItem.choice == secondItem.choice &&
                        firstItem.fileSize == secondItem.fileSize
            }

            return true
        }

        override fun areItemsTheSame(oldItem: Response, newItem: Response): Boolean {
            // Identity is the response id. Changed content with the same id is handled by
            // areContentsTheSame.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Response, newItem: Response): Boolean {
            return oldItem.id == newItem.id &&
                    oldItem.formId == newItem.formId &&
                    oldItem.submitTime == newItem.submitTime &&
                    oldItem.storageUsed == newItem.storageUsed &&
                    areResponsesSame(oldItem.responses, newItem.responses)
        }
    }

    /**
     * The position passed in is the index in the response list, which already has the quota card's
     * offset removed, and it is captured when the row is bound.
     */
    private fun clickListeners(position: Int, holder: ResponseViewHolder) {
        holder.binding.root.setOnClickListener {
            recyclerViewListener.onItemClickListener(position, holder.itemView)
        }

        holder.binding.root.setOnLongClickListener {
            iRecyclerViewLongPressItemListenerKotlin.onItemLongPressListener(
                position,
                holder.itemView
            )
            // Returning true marks the long press as handled, so a normal click is not also sent.
            true
        }
    }

    /**
     * Shows the form's stored response count. When the role id is below 3, an owner message
     * replaces the text and both upgrade actions stay hidden. Otherwise the upgrade button always
     * opens the plans screen, and the buy-responses button is shown only when the subscription
     * rank is at least 1.
     */
    private fun limitReachedUI(holder: ResponseLimitReachedViewHolder) {
        holder.binding.textResponseCount.text = form.responseCount.toString()
        if (FormUtils.getRoleId(context, form) < 3) {
            holder.binding.torraFenTextView18.text =
                context.getString(R.string.owner_upgrade_plan)
            holder.binding.textUpgradeButton.visibility = View.GONE
        } else {
            if (SubscriptionUtils.getSubscriptionRank() >= 1) {
                holder.binding.btnBuyResponses.visibility = View.VISIBLE
                holder.binding.btnBuyResponses.setOnClickListener {
                    context.startActivity(Intent(context, ResponseAddonsActivity::class.java))
                }
            } else {
                holder.binding.btnBuyResponses.visibility = View.GONE
            }

            holder.binding.textUpgradeButton.visibility = View.VISIBLE
            holder.binding.textUpgradeButton.setOnClickListener {
                context.startActivity(Intent(context, SubscriptionPlans::class.java))
            }
        }
    }

    /**
     * Both branches set the image and the background, so a recycled row never keeps the tick from
     * a response it showed before. A null response id is looked up like any other id.
     */
    private fun selectedItemsUI(response: Response?, holder: ResponseViewHolder) {
        if (isLongPressSelectionEnabled) {
            holder.binding.imgLongPressSelection.visibility = View.VISIBLE

            val selectedResponses = multipleDeleteResponseIdList.contains(response?.id)

            // Selection UI
            if (selectedResponses) {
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
     * Picture and signature answers are shown as an image, with the answer text used as the
     * Picasso load target, unless the answer is the "no answer" string. Then the plain answer text
     * is shown. When the form has no usable questions, this slot is left as inflated.
     */
    private fun setFirstQuestionUI(response: Response?, holder: ResponseViewHolder) {
        if (questions.isNotEmpty()) {
            val question = questions[0]

            holder.binding.apply {
                val responseTextGot = FormUtils.getResponseText(question, response, context)

                txtFormQuestionTitle1.text = question.title

                if ((question.type.equals(
                        "PICTURE_QUESTION",
                        true
                    ) || question.type.equals("SIGNATURE_QUESTION", true))
                    && !responseTextGot.equals(
                        context.getString(R.string.no_answer), true
                    )
                ) {
                    // Only picture answers keep their aspect ratio through adjustViewBounds;
                    // signatures fill the fitted bounds.
                    imageViewResponse1.adjustViewBounds =
                        question.type.equals("PICTURE_QUESTION", true)
                    Picasso.get().load(responseTextGot)
                        .transform(RoundedCornersTransformation(8)).placeholder(R.drawable.loading)
                        .fit().centerInside()

                        .into(imageViewResponse1)
                    // INVISIBLE rather than GONE keeps the text view's space in the layout while
                    // the image is shown.
                    txtFormResponse1.visibility = View.INVISIBLE
                    imageViewResponse1.visibility = View.VISIBLE
                } else {
                    txtFormResponse1.text = responseTextGot
                    txtFormResponse1.visibility = View.VISIBLE
                    imageViewResponse1.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Same as setFirstQuestionUI but for the second question, except that the whole second block
     * is hidden when the form has fewer than two questions.
     */
    private fun setSecondQuestionUI(response: Response?, holder: ResponseViewHolder) {
        if (questions.size > 1) {
            holder.binding.apply {
                val question = questions[1]

                layoutFormResponses2.visibility = View.VISIBLE

                val responseTextGot = FormUtils.getResponseText(question, response, context)

                txtFormQuestionTitle2.text = question.title

                if ((question.type.equals(
                        "PICTURE_QUESTION",
                        true
                    ) || question.type.equals("SIGNATURE_QUESTION", true))
                    && !responseTextGot.equals(
                        context.getString(R.string.no_answer), true
                    )
                ) {
                    imageViewResponse2.adjustViewBounds =
                        question.type.equals("PICTURE_QUESTION", true)
                    Picasso.get().load(responseTextGot)
                        .transform(RoundedCornersTransformation(8)).placeholder(R.drawable.loading)
                        .fit().centerInside()
                        .into(imageViewResponse2)
                    txtFormResponse2.visibility = View.INVISIBLE
                    imageViewResponse2.visibility = View.VISIBLE
                } else {
                    txtFormResponse2.text = responseTextGot
                    txtFormResponse2.visibility = View.VISIBLE
                    imageViewResponse2.visibility = View.GONE
                }
            }
        } else {
            holder.binding.layoutFormResponses2.visibility = View.GONE
        }
    }

    private fun setUserInfo(position: Int, response: Response?, holder: ResponseViewHolder) {
        // Whether the line is shown depends on the form's userInfo1 setting, not on this response.
        // The text is still set in both cases.
        if (form.userInfo?.userInfo1 != null) {
            holder.binding.userInfoResponse.visibility = View.VISIBLE
        } else {
            holder.binding.userInfoResponse.visibility = View.GONE
        }

        holder.binding.userInfoResponse.text = CommonUtils.getUpdatedFileName(
            position,
            response?.formUserData?.userInfo1
        )
    }

    private fun submitTime(position: Int, response: Response?, holder: ResponseViewHolder) {
        try {
            // Responses count down from responseCount: with responseCount 50, list index 0 shows
            // "50." and index 3 shows "47.". A missing submit time is formatted as 0 ms.
            val responseNo = responseCount - position
            holder.binding.txtResponseSubmitTime.text =
                HtmlCompat.fromHtml(
                    "<b>$responseNo. </b> ${
                        CommonUtils.convertMillisToDateTime(
                            context,
                            response?.submitTime?.toLong() ?: 0,
                            true
                        )
                    }",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
        } catch (e: Exception) {
            // If converting or formatting the time throws, only the response number is shown,
            // without bold or date.
            holder.binding.txtResponseSubmitTime.text = (responseCount - position).toString()
        }
    }

    override fun getItemCount(): Int {
        // For example, 10 responses with the loading row and the quota card both present give 12
        // rows.
        return super.getItemCount() + (if (isLoading) 1 else 0) + (if (responseLimitReached) 1 else 0)
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // Loading is checked first, so when both extra rows are present the last row is always
            // the loading row and row 0 is the quota card.
            isLoading && position == itemCount - 1 -> ITEM_TYPE_LOADING
            responseLimitReached && position == 0 -> ITEM_TYPE_LIMIT_REACHED
            else -> ITEM_TYPE_RESPONSE
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (getItemViewType(position)) {
            ITEM_TYPE_RESPONSE -> {
                // The quota card takes adapter position 0, so response rows are shifted back by
                // one: adapter position 1 reads list item 0.
                val currentPosition = if (responseLimitReached) {
                    position - 1
                } else {
                    position
                }

                val response = getItem(currentPosition)

                val responseViewHolder = holder as ResponseViewHolder

                // All of these helpers receive the list index, so numbering, user info and click
                // positions ignore the quota card.
                submitTime(currentPosition, response, responseViewHolder)
                setFirstQuestionUI(response, responseViewHolder)
                setSecondQuestionUI(response, responseViewHolder)
                setUserInfo(currentPosition, response, responseViewHolder)
                clickListeners(currentPosition, responseViewHolder)
                selectedItemsUI(response, responseViewHolder)
            }

            ITEM_TYPE_LOADING -> {
                // No data to bind for loading view
            }

            ITEM_TYPE_LIMIT_REACHED -> {
                val limitReachedViewHolder = holder as ResponseLimitReachedViewHolder
                limitReachedUI(limitReachedViewHolder)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Each view type returned by getItemViewType needs a branch here; any other value throws.
        return when (viewType) {
            ITEM_TYPE_RESPONSE -> {
                val binding = LayoutInflateTorraFenSummaryResponseBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ResponseViewHolder(binding)
            }

            ITEM_TYPE_LOADING -> {

                val binding = InflateLoadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LoadingViewHolder(binding)
            }

            ITEM_TYPE_LIMIT_REACHED -> {
                val binding = ResponseQuotaCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ResponseLimitReachedViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun onCurrentListChanged(
        previousList: List<Response>,
        currentList: List<Response>
    ) {
        super.onCurrentListChanged(previousList, currentList)
        // Every row is rebound after a new list is applied, so the countdown numbers and the extra
        // rows match the new list, not only the items DiffUtil reports as changed.
        notifyDataSetChanged()
    }

    fun setLoading(loading: Boolean) {
        if (isLoading != loading) {
            isLoading = loading
            // The flag is set first, so itemCount already includes the loading row and itemCount -
            // 1 is its index.
            if (loading) {
                notifyItemInserted(itemCount - 1)
            } else {
                // the loading row was the last one before the count shrank
                notifyItemRemoved(itemCount)
            }
        }
    }

    /**
     * Neither count setter notifies the adapter. The new numbering appears only when rows are next
     * bound, for example after the next submitted list triggers onCurrentListChanged.
     */
    fun setResponseCount(listResponseCount: Int) {
        responseCount = listResponseCount
    }

    fun setSearchedResponseCount(responsesListSearched: Int) {
        responseCount = responsesListSearched
    }

    // Method to update the list of selected responses for deleting multiple at a time
    fun updateLongPressSelectionData(
        multipleSelectedResponsesIdList: List<String>,
        position: Int
    ) {
        // The list is replaced rather than merged, and only the given adapter position is rebound.
        // Any other row whose selection changed stays stale until it is bound again.
        multipleDeleteResponseIdList = multipleSelectedResponsesIdList
        notifyItemChanged(position)
    }

    // Update the Long press item selection UI
    fun updateLongPressSelectionUI(isLongPressSelectionEnabled: Boolean) {
        this.isLongPressSelectionEnabled = isLongPressSelectionEnabled
        // Turning selection mode on or off changes the indicator on every response row, so all
        // rows are rebound.
        notifyDataSetChanged()
    }
}
