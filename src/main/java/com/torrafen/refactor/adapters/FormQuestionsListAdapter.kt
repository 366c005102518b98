/*
 * Binds a mutable RealmList of questions to two row kinds chosen by the type string: a section
 * header (view type 1) and a question preview card (view type 0). A question card gets its running
 * number, type hint, icon, required switch, option count and attachment preview, and the quiz-only
 * fields are hidden. Delete and duplicate edit the list in place and redraw every row, so anything
 * else holding the same RealmList sees the change. responseCount is a public var that is read on
 * each delete tap, so a value set after construction applies to the next tap.
 */
package com.torrafen.refactor.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.torrafen.R
import com.torrafen.databinding.LayoutInflateTorraFenFormItemPreviewBinding
import com.torrafen.databinding.LayoutInflateTorraFenFormItemSectionPreviewBinding
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.FormUtils
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import io.realm.kotlin.types.RealmList

/**
 * The builder's question list: one preview card per question and a title card per SECTION. A tap
 * on a card, its title, its options button or its required switch goes to itemClickListener with
 * the tapped view, so the editor opens on that field. Delete and duplicate change questionsList
 * itself, which is the form's first-page list.
 */
class FormQuestionsListAdapter(
    private val activity: Activity,
    private var questionsList: RealmList<Questions>,
    var responseCount: Int,
    private val itemClickListener: IRecyclerViewListenerKotlin
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class QuestionViewHolder(val binding: LayoutInflateTorraFenFormItemPreviewBinding) :
        RecyclerView.ViewHolder(binding.root)

    class SectionViewHolder(val binding: LayoutInflateTorraFenFormItemSectionPreviewBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Only the reference is swapped, so later deletes and duplicates edit the new list.
     */
    fun updateList(questions: RealmList<Questions>) {
        questionsList = questions
        notifyDataSetChanged()
    }

    /**
     * Only the type string decides the row kind, and any other type, including null, gets a
     * question card.
     */
    override fun getItemViewType(position: Int): Int =
        if (questionsList[position].type == "SECTION") 1 else 0

    override fun getItemCount(): Int = questionsList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 1) {
            SectionViewHolder(LayoutInflateTorraFenFormItemSectionPreviewBinding.inflate(inflater, parent, false))
        } else {
            QuestionViewHolder(LayoutInflateTorraFenFormItemPreviewBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val question = questionsList[position]
        // Section rows return early, so none of the question-card setup below runs for them.
        if (holder is SectionViewHolder) {
            holder.binding.txtFormItemSectionTitle.text = question.title
            CommonUtils.hideTextIfDataEmpty(holder.binding.txtFormItemSectionDescription, question.description)
            holder.binding.cardViewQuestionContainer.setOnClickListener {
                // The position is read when the tap happens, not captured at bind time.
                itemClickListener.onItemClickListener(holder.adapterPosition, it)
            }
            return
        }
        val binding = (holder as QuestionViewHolder).binding
        // Sections are not numbered, so the number counts only the questions up to this one.
        val number = questionsList.take(position + 1).count { it.type != "SECTION" }
        // For example, with [SHORT_TEXT, SECTION, EMAIL], the EMAIL row at position 2 counts two
        // non-sections and reads "2. " plus its title; a null title leaves only "2. ".
        binding.edtFormItemQuestionTitle.text = "$number. ${question.title ?: ""}"
        binding.edtFormItemHint.hint = CommonUtils.getItemName(activity, question.type)
        binding.imgFormItemIcon.setImageResource(CommonUtils.getQuestionIcon(question.type))
        // isRequired is nullable, and null shows as not required.
        binding.switchFormItem.isChecked = question.isRequired == true
        setChoiceUI(binding, question)
        setAttachmentUI(binding, question)
        // This adapter never shows the quiz answer, mark or error fields, so they are hidden on
        // every bind.
        binding.quizCorrectAnswerImage.visibility = View.GONE
        binding.txtQuizCorrectAnswerSelected.visibility = View.GONE
        binding.txtQuizCorrectAnswerTitle.visibility = View.GONE
        binding.txtQuizCustomMarkPreview.visibility = View.GONE
        binding.txtFormItemQuestionError.visibility = View.GONE

        // The tapped view goes with the click, so the editor can focus the title or toggle the
        // required switch.
        val openEditor = View.OnClickListener { itemClickListener.onItemClickListener(holder.adapterPosition, it) }
        binding.cardViewQuestionContainer.setOnClickListener(openEditor)
        binding.edtFormItemQuestionTitle.setOnClickListener(openEditor)
        binding.btnFormItemShowOption.setOnClickListener(openEditor)
        binding.switchFormItem.setOnClickListener {
            // The editor flips the stored value, so the switch shows the stored one until then.
            binding.switchFormItem.isChecked = question.isRequired == true
            itemClickListener.onItemClickListener(holder.adapterPosition, it)
        }
        // Delete and duplicate are handled in this adapter rather than by the listener, and both
        // ignore NO_POSITION.
        binding.btnDeleteFormItem.setOnClickListener { deleteQuestion(holder.adapterPosition) }
        binding.btnDuplicateFormItem.setOnClickListener { duplicateQuestion(holder.adapterPosition) }
    }

    /**
     * Types without choices hide the options button. Grids show the row and column counts, such as
     * "(3 X 4)", and all other types show the choice count.
     */
    private fun setChoiceUI(binding: LayoutInflateTorraFenFormItemPreviewBinding, question: Questions) {
        when (question.type) {
            "SHORT_TEXT", "LONG_TEXT", "EMAIL", "NUMBER", "FILE_UPLOAD",
            "DATE", "TIME", "SLIDER", "SIGNATURE_QUESTION" -> {
                binding.btnFormItemShowOption.visibility = View.GONE
            }
            "MULTIPLE_CHOICE_GRID", "CHECKBOX_GRID" -> {
                binding.btnFormItemShowOption.text = activity.getString(R.string.show_rows_columns) +
                        " (" + question.rows.size + " X " + question.columns.size + ")"
                binding.btnFormItemShowOption.visibility = View.VISIBLE
            }
            else -> {
                // Types not listed above, including null, land here and show choices.size, which
                // may be 0.
                binding.btnFormItemShowOption.text =
                    activity.getString(R.string.show_options) + " (" + question.choices.size + ")"
                binding.btnFormItemShowOption.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Both attachment views are hidden first and shown again only by a matching branch, so a
     * recycled card does not keep an earlier question's preview. An IMAGE needs a non-empty
     * imageUrl, while VIDEO and WEBSITE need a non-null url and fill the web card's title,
     * description and link.
     */
    private fun setAttachmentUI(binding: LayoutInflateTorraFenFormItemPreviewBinding, question: Questions) {
        val attachment = question.attachment
        binding.imgFormItemAttachmentLink.visibility = View.GONE
        binding.linearLayoutAttachmentWebContainer.visibility = View.GONE
        // A null attachment gives a null subject, which matches no branch.
        when (attachment?.fileType) {
            "IMAGE" -> if (!attachment.imageUrl.isNullOrEmpty()) {
                binding.imgFormItemAttachmentLink.visibility = View.VISIBLE
                Picasso.get().load(attachment.imageUrl).placeholder(R.drawable.loading)
                    .into(binding.imgFormItemAttachmentLink)
            }
            "VIDEO", "WEBSITE" -> if (attachment.url != null) {
                binding.linearLayoutAttachmentWebContainer.visibility = View.VISIBLE
                CommonUtils.hideTextIfDataEmpty(binding.txtAttachmentWebTitle, attachment.title)
                CommonUtils.hideTextIfDataEmpty(binding.txtAttachmentWebDescription, attachment.description)
                CommonUtils.hideTextIfDataEmpty(binding.txtAttachmentWebLink, attachment.url)
                // Without a preview image the web card shows the link icon instead, which replaces
                // any image from a previous bind.
                if (!attachment.imageUrl.isNullOrEmpty()) {
                    Picasso.get().load(attachment.imageUrl).placeholder(R.drawable.loading)
                        .into(binding.imgFormItemAttachmentWebLinkPreview)
                } else {
                    binding.imgFormItemAttachmentWebLinkPreview.setImageResource(R.drawable.ic_insert_link)
                }
            }
        }
    }

    /**
     * As in the editor, a saved question (one with an id) on a form with responses is deleted only
     * after the user confirms.
     */
    private fun deleteQuestion(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        // removeAt edits the shared RealmList directly, and the full redraw also renumbers the
        // questions below. The lambda keeps the position from the tap, whether it runs now or
        // later from the confirm dialog.
        val remove = {
            questionsList.removeAt(position)
            notifyDataSetChanged()
        }
        // Both conditions must hold to ask first; an unsaved question, or any question on a form
        // with no responses, is removed at once.
        if (responseCount > 0 && !questionsList[position].id.isNullOrEmpty()) {
            FormUtils.showItemDeleteAlert(activity) { remove() }
        } else {
            remove()
        }
    }

    /**
     * The copy goes right below the original. It has no id, so the server stores it as a new
     * question, and no logic, since logic ids point at one question only.
     */
    private fun duplicateQuestion(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        // The Gson round trip builds a new Questions object, with its own choices, rows and
        // columns, from the original's JSON.
        val gson = CommonUtils.getGsonForConversion()
        val copy = gson.fromJson(gson.toJson(questionsList[position]), Questions::class.java)
        copy.id = null
        copy.logicQuestionId = null
        copy.isLogicEnabled = false
        // Choice, row and column ids are cleared as well, along with each choice's
        // targetQuestionId, so the copy carries none of the original's ids.
        copy.choices.forEach { it.id = null; it.targetQuestionId = null }
        copy.rows.forEach { it.id = null }
        copy.columns.forEach { it.id = null }
        // For a list of 3, duplicating position 1 leaves the original at 1, puts the copy at 2 and
        // moves the old index 2 to 3.
        questionsList.add(position + 1, copy)
        notifyDataSetChanged()
    }
}
