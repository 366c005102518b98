/*
 * Lists the questions of a form's first page, leaving out SECTION entries, each with its answer
 * from one response. The list can be framed by a header row showing the welcome-screen title and a
 * footer row showing the powered-by text. Binding a question row builds its numbered title, asks
 * FormUtils for the answer text, then lets setResponseText, setQuestionDescription and
 * setAttachment fill the row. The question list is fixed at construction, while setResponse and
 * addHeaderAndFooterView swap the response or the framing flag and rebind every row. Taps on
 * file-upload answers are reported through the listener.
 */
package com.torrafen.refactor.adapters.responses

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.torrafen.R
import com.torrafen.databinding.LayoutInflateTorraFenFormItemResponsesBinding
import com.torrafen.databinding.LayoutTorraFenInflateTextViewBinding
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.dbmodels.PagesItem
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.models.dbmodels.Response
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils.getNonNull
import com.torrafen.refactor.utils.FormUtils
import com.torrafen.refactor.utils.RoundedCornersTransformation
import com.torrafen.refactor.utils.SeeMoreTexView
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin

class IndividualResponseAdapter(
    private val context: Context?,
    private var response: Response?,
    private val form: Form,
    private val iRecyclerViewListenerKotlin: IRecyclerViewListenerKotlin
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type ids that getItemViewType returns and onCreateViewHolder switches on;
     * onCreateViewHolder rejects any other id.
     */
    private val HEADER_FOOTER_VIEW = 1
    private var RESPONSE_VIEW = 0
    /**
     * When true, position 0 is the header and the last position the footer, and question rows
     * shift down by one.
     */
    private var headerAndFooterView = false

    /**
     * Built once when the adapter is created. If the first page is missing or is not a PagesItem,
     * the exception is swallowed and the list is empty, so at most the header and footer show. The
     * SECTION check is case-sensitive.
     */
    var questions: List<Questions> = try {
        val pagesItem = form.pages[0] as PagesItem
        pagesItem.questions.filter { !it.type.equals("SECTION") }
    } catch (e: Exception) {
        emptyList()
    }


    private fun setAttachment(question: Questions?, holder: IndividualResponseViewHolder) {
        val attachment = question?.attachment
        if (attachment != null) {
            // Only IMAGE, WEBSITE and VIDEO change the attachment views. IMAGE shows the picture
            // and hides the link card, and the other two do the reverse.
            when (attachment.fileType) {
                "IMAGE" -> {
                    holder.binding.linearLayoutAttachmentWebContainer.visibility = View.GONE
                    holder.binding.imgFormItemAttachmentLink.visibility = View.VISIBLE
                    attachment.imageUrl?.let { imageUrl ->
                        if (imageUrl.isNotEmpty()) {
                            Picasso.get().load(attachment.imageUrl)
                                .placeholder(R.drawable.loading).fit()
                                .centerInside().into(holder.binding.imgFormItemAttachmentLink)
                        }
                    }
                }
                "WEBSITE", "VIDEO" -> {
                    holder.binding.imgFormItemAttachmentLink.visibility = View.GONE
                    holder.binding.linearLayoutAttachmentWebContainer.visibility = View.VISIBLE
                    // Opens the link in whatever app handles a VIEW intent. A failure such as no
                    // matching app is printed and ignored, and nothing happens without a URL or a
                    // context.
                    holder.binding.linearLayoutAttachmentWebContainer.setOnClickListener {
                        attachment.url?.let { url ->
                            try {
                                context?.startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(url)
                                    )
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // The preview falls back to the link icon when loading fails.
                    attachment.imageUrl?.let { imageUrl ->
                        if (imageUrl.isNotEmpty()) {
                            Picasso.get().load(attachment.imageUrl)
                                .error(R.drawable.ic_insert_link).into(holder.binding.imgFormItemAttachmentWebLinkPreview)
                        }
                    }
                    // A null title or description hides its view; a blank one is hidden by
                    // showTextDataViewOnlyAvailable instead.
                    attachment.title?.let {
                        holder.binding.txtAttachmentWebTitle.visibility = View.VISIBLE
                        showTextDataViewOnlyAvailable(holder.binding.txtAttachmentWebTitle, it)
                    } ?: kotlin.run {
                        holder.binding.txtAttachmentWebTitle.visibility = View.GONE
                    }
                    attachment.description?.let {
                        holder.binding.txtAttachmentWebDescription.visibility = View.VISIBLE
                        showTextDataViewOnlyAvailable(
                            holder.binding.txtAttachmentWebDescription,
                            it
                        )
                    } ?: kotlin.run {
                        holder.binding.txtAttachmentWebDescription.visibility = View.GONE
                    }
                    showTextDataViewOnlyAvailable(holder.binding.txtAttachmentWebLink, attachment.url)
                }
            }
        } else {
            holder.binding.imgFormItemAttachmentLink.visibility = View.GONE
            holder.binding.linearLayoutAttachmentWebContainer.visibility = View.GONE
        }
    }

    private fun setQuestionDescription(holder: IndividualResponseViewHolder, description: String?) {
        with(holder.binding.responseQuestionDescriptionForms) {
            // Null and empty both hide the view, so rows without a description take no space.
            if (description.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                text = description

                visibility = View.VISIBLE
                ellipsize = TextUtils.TruncateAt.END
                SeeMoreTexView(
                    holder.binding.root.context,
                    holder.binding.responseQuestionDescriptionForms,
                    3
                )
            }
        }
    }

    private fun setResponseText(question: Questions?, responseText: String?, holder: IndividualResponseViewHolder) {
        // Each branch resets selectability, click listener, paint flags, colour and which of the
        // text or image is visible. A recycled holder may still carry the settings of a different
        // question type.
        if (question?.type.equals("FILE_UPLOAD", true)) {
            // Keeps everything after the first slash: "abc/report.pdf" becomes "report.pdf" and
            // "a/b/c.pdf" becomes "b/c.pdf". A value without a slash is kept whole, because
            // indexOf gives -1 and the start becomes 0.
            val replacedResponseText = responseText?.substring(
                responseText.indexOf('/') + 1
            )
            holder.binding.run {
                txtInflateItemResponse.setTextIsSelectable(false)
                txtInflateItemResponse.visibility = View.VISIBLE
                imageView.visibility = View.GONE
                txtInflateItemResponse.text = replacedResponseText
                txtInflateItemResponse.paintFlags =
                    txtInflateItemResponse.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                // The tap goes to the listener with the row's current position, and the caller
                // handles the file action.
                txtInflateItemResponse.setOnClickListener {
                    iRecyclerViewListenerKotlin.onItemClickListener(
                        holder.absoluteAdapterPosition,
                        it
                    )
                }
                context?.getColor(R.color.colorPrimaryDark)?.let {
                    txtInflateItemResponse.setTextColor(it)
                }
                // Reads as (non-empty and contains "is removed") or (equals the no-answer string,
                // ignoring case). Either case undoes the link styling.
                if (!replacedResponseText.isNullOrEmpty() &&
                    replacedResponseText.contains("is removed") || replacedResponseText.equals(
                        context?.getString(
                            R.string.no_answer
                        ), true
                    )
                ) {
                    // Assigning ANTI_ALIAS_FLAG alone replaces all flags, which drops the
                    // underline added above.
                    txtInflateItemResponse.paintFlags =
                        Paint.ANTI_ALIAS_FLAG
                    txtInflateItemResponse.setTextColor(
                        root.context.getColor(
                            R.color.colorNearlyBlack
                        )
                    )
                    txtInflateItemResponse.setOnClickListener(null)
                }
            }
        } else if(question?.type.equals("PICTURE_QUESTION", true)
            || question?.type.equals("SIGNATURE_QUESTION",true)){
            holder.binding.run {
                txtInflateItemResponse.setTextIsSelectable(false)
                txtInflateItemResponse.setOnClickListener(null)
                // A no-answer value is shown as text. Any other value is treated as an image URL
                // and loaded with rounded corners.
                if(responseText.equals(context?.getString(R.string.no_answer), true)){
                    imageView.visibility = View.GONE
                    txtInflateItemResponse.visibility = View.VISIBLE
                    txtInflateItemResponse.text = responseText
                }else{
                    // Only picture answers keep their aspect ratio through adjustViewBounds;
                    // signatures do not.
                    imageView.adjustViewBounds = question?.type.equals("PICTURE_QUESTION", true)
                    imageView.visibility = View.VISIBLE
                    Picasso.get().load(responseText).transform(RoundedCornersTransformation(8))
                        .placeholder(R.drawable.loading).fit()
                        .centerInside().into(imageView)
                    txtInflateItemResponse.visibility = View.GONE
                }
                txtInflateItemResponse.paintFlags =
                    Paint.ANTI_ALIAS_FLAG
                txtInflateItemResponse.setTextColor(
                    root.context.getColor(
                        R.color.colorNearlyBlack
                    )
                )

            }
        }else {
            holder.binding.run {
                txtInflateItemResponse.setTextIsSelectable(true)
                txtInflateItemResponse.setOnClickListener(null)
                // Lets links in the generated text respond to taps while the text stays
                // selectable.
                holder.binding.txtInflateItemResponse.setMovementMethod(LinkMovementMethod.getInstance());
                val checkedLabel = CommonUtils.createHyperLinkFromText(responseText)
                txtInflateItemResponse.visibility = View.VISIBLE
                imageView.visibility = View.GONE
                txtInflateItemResponse.paintFlags =
                    Paint.ANTI_ALIAS_FLAG
                txtInflateItemResponse.setTextColor(
                    root.context.getColor(
                        R.color.colorNearlyBlack
                    )
                )
                txtInflateItemResponse.text = checkedLabel
            }
        }
    }

    /**
     * Shows the view with the text only when the text has non-whitespace content, and hides it
     * otherwise. A null view is tolerated.
     */
    private fun showTextDataViewOnlyAvailable(view: TextView?, textData: String?) {
        if (textData != null && textData.trim().isNotEmpty()) {
            view?.visibility = View.VISIBLE
            if (view != null) {
                view.text = textData
            }
        } else {
            view?.visibility = View.GONE
        }
    }

    /**
     * Changes the row count by two, so the whole list is rebound rather than notified as single
     * inserts.
     */
    fun addHeaderAndFooterView(headerAndFooter: Boolean) {
        headerAndFooterView = headerAndFooter
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Example: 5 questions give 7 rows with framing on (header at 0, footer at 6) and 5 rows
        // without.
        return if (headerAndFooterView) questions.size.getNonNull() + 2 else questions.size.getNonNull()
    }

    override fun getItemViewType(position: Int): Int {
        // The last position comes from itemCount, so it follows the current question count and
        // flag.
        return if (headerAndFooterView && (position == 0 || position == itemCount - 1)) HEADER_FOOTER_VIEW else RESPONSE_VIEW
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        var position = pos
        val viewType = getItemViewType(position)

        if (viewType == RESPONSE_VIEW) {
            // Removes the header offset, so adapter position 1 maps to question index 0, which is
            // then shown as number 1.
            if (headerAndFooterView) position -= 1
            val questionsData = questions[position]
            var text: StringBuilder? = StringBuilder()
            text = text?.append((position + 1).toString())?.append(". ")
                ?.append(questionsData?.title)
            // The cast relies on onCreateViewHolder creating this holder type for RESPONSE_VIEW.
            val individualResponseViewHolder = holder as IndividualResponseViewHolder
            individualResponseViewHolder.binding.txtInflateItemTitle.setText(text)
            val responseText = FormUtils.getResponseText(
                questionsData,
                response,
                individualResponseViewHolder.binding.root.context
            )
            setResponseText(
                questionsData,
                responseText,
                individualResponseViewHolder
            )
            setQuestionDescription(
                individualResponseViewHolder,
                questionsData?.description
            )
            setAttachment(questionsData, individualResponseViewHolder)

        } else if (viewType == HEADER_FOOTER_VIEW) {
            // Here the position is unshifted, so 0 is the header and the only other framing
            // position is the footer.
            if (position == 0) {
                (holder as HeaderFooterViewHolder).binding.root.text =
                    form.welcomeScreen?.title
            } else {
                (holder as HeaderFooterViewHolder).binding.root.text =
                    context?.getString(R.string.powered_by_torrafen_com)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_FOOTER_VIEW -> {
                val binding = LayoutTorraFenInflateTextViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderFooterViewHolder(binding)
            }

            RESPONSE_VIEW -> {
                val binding =
                    LayoutInflateTorraFenFormItemResponsesBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                IndividualResponseViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Unknown view type")
        }
    }


    fun setResponse(responseData: Response) {
        // Questions are not recomputed; only the answer texts change on rebind.
        this.response = responseData
        notifyDataSetChanged()
    }

    class IndividualResponseViewHolder(val binding: LayoutInflateTorraFenFormItemResponsesBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Its binding root is itself a text view, which onBindViewHolder fills directly.
     */
    class HeaderFooterViewHolder(val binding: LayoutTorraFenInflateTextViewBinding) :
        RecyclerView.ViewHolder(binding.root)
}
