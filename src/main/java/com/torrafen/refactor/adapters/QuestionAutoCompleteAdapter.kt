/*
 * Shows autocomplete suggestions for a typed query in a RecyclerView and reports taps through the
 * listener passed in. The owner calls updateList to replace both the list and the query and redraw
 * every row. The first row always gets the primary colour, its own icon and plain text, while
 * later rows may show the query in bold.
 */
package com.torrafen.refactor.adapters

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.R
import com.torrafen.databinding.LayoutInflateQuestionAutoCompleteBinding
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import java.util.regex.Pattern

class QuestionAutoCompleteAdapter(
    private var suggestionsList: List<String>,
    private var searchString: String,
    private val iRecyclerViewListenerKotlin: IRecyclerViewListenerKotlin
) : RecyclerView.Adapter<QuestionAutoCompleteAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return suggestionsList.size
    }

    /**
     * Replaces the list and query together and does a full refresh, so every visible row is
     * rebound against the new query.
     */
    fun updateList(suggestionsList: ArrayList<String>, searchString: String) {
        this.suggestionsList = suggestionsList
        this.searchString = searchString
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val data = suggestionsList[position]

        // Both branches set the colour and the icon, so a recycled holder never keeps the other
        // row's style.
        if (position == 0) {
            holder.binding.titleText.setTextColor(holder.binding.root.context.getColor(R.color.colorPrimary))
            holder.binding.imgFormItemMultipleChoiceOptionIcon.setImageResource(R.drawable.ic_search_import)
        } else {
            holder.binding.titleText.setTextColor(Color.parseColor("#424242"))
            holder.binding.imgFormItemMultipleChoiceOptionIcon.setImageResource(R.drawable.ic_search_vector)
        }
        var spanText: SpannableString? = null
        // With an empty query no span is built, and the row falls through to plain text below.
        if (searchString.isNotEmpty()) {
            spanText = SpannableString(data)
            // Quoting makes the query literal, and the flag ignores case: "a.b" matches only a
            // real dot, and "cat" also finds "Cat".
            val p = Pattern.compile(Pattern.quote(searchString), Pattern.CASE_INSENSITIVE)
            val m = p.matcher(data)

            val style: StyleSpan = StyleSpan(Typeface.BOLD)
            while (m.find()) {
                spanText.setSpan(style, m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // Row 0 shows plain text even when a span was built.
        if (spanText != null && position != 0) {
            holder.binding.titleText.text = spanText
        } else {
            holder.binding.titleText.text = data
        }
        // The listener receives the position captured at bind time along with the tapped row view.
        holder.binding.root.setOnClickListener { view ->
            iRecyclerViewListenerKotlin.onItemClickListener(position, view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflateQuestionAutoCompleteBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    class ViewHolder(val binding: LayoutInflateQuestionAutoCompleteBinding) :
        RecyclerView.ViewHolder(binding.root)
}
