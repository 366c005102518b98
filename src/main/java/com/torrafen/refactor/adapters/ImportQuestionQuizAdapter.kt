/*
 * Fills RecyclerView rows from a nullable list of Quiz records, showing each quiz's welcome-screen
 * title, theme image and modified date in the same row layout the form adapter uses. A null list
 * counts as zero rows. Rows appear in reverse list order, and a click reports the on-screen
 * position to the given listener. updateList replaces the list and redraws every row. The theme
 * and date helpers only write when their field is non-empty.
 */
package com.torrafen.refactor.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.torrafen.AppResources
import com.torrafen.databinding.LayoutTorraFenFormSingleListViewAdapterBinding
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin

/**
 * quizList is public and mutable; assigning it directly does not notify the RecyclerView, so only
 * updateList refreshes the rows.
 */
class ImportQuestionQuizAdapter(var quizList: List<Quiz>?,
                                val recyclerViewListener: IRecyclerViewListenerKotlin
) : RecyclerView.Adapter<ImportQuestionQuizAdapter.ViewHolder>() {

    class ViewHolder(val binding: LayoutTorraFenFormSingleListViewAdapterBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * dateEdited is non-null here, so only emptiness is checked; a non-empty value must parse as a
     * millisecond Long or toLong throws.
     */
    private fun setDate(holder: ViewHolder, formObject: Quiz) {
        if (formObject.dateEdited.isNotEmpty()) {
            val dmy = holder.binding.root.context.getString(/* id = */ AppResources.string.modified) + ": "
            val strDate = CommonUtils.convertMillisToDateTime(
                holder.binding.root.context,
                formObject.dateEdited.toLong(),
                false
            )
            holder.binding.txtGridSubTitle.text = "$dmy$strDate"
        }
    }

    /**
     * Theme strings are tested in order: http-prefixed URLs load with placeholder and classic
     * fallback, then the dark and classic built-in names, then any other value is fetched as a
     * thumbnail file name under AppConstants.IMAGE_PATH_URL.
     */
    private fun setTheme(holder: ViewHolder, formObject: Quiz) {
        val theme = formObject.theme
        if (theme.isNotEmpty()) {
            if (theme.startsWith("http")) {
                Picasso.get()
                    .load(theme)
                    .fit()
                    .centerCrop()
                    .placeholder(AppResources.drawable.loading)
                    .error(AppResources.drawable.classic)
                    .into(holder.binding.imgGridImage)
            } else if (theme == "dark_theme") {
                holder.binding.imgGridImage.setImageResource(AppResources.drawable.dark_mode_icon)
            } else if (theme == "classic_theme") {
                holder.binding.imgGridImage.setImageResource(AppResources.drawable.classic)
            } else {
                Picasso.get()
                    .load(AppConstants.IMAGE_PATH_URL + "/thumbnail_512_342/" + theme)
                    .fit()
                    .centerCrop()
                    .into(holder.binding.imgGridImage)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutTorraFenFormSingleListViewAdapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // A null list yields 0, so onBindViewHolder is never called while quizList is null.
        return quizList?.size ?: 0
    }

    /**
     * The id is just the display position and does not follow a quiz when the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun updateList(forms: List<Quiz>) {
        quizList = forms
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reverse mapping: with 3 quizzes, position 0 reads index 2 and position 2 reads index 0.
        val i = (quizList?.size ?: 0) - 1 - position
        val formObject = quizList?.get(i)

        // The null check covers the nullable list access; with a non-null list and a valid
        // position the quiz is always found.
        if (formObject != null) {
            holder.binding.txtGridTitle.text = formObject.welcomeScreen?.title

            setTheme(holder, formObject)
            setDate(holder, formObject)

            // adding click listener for adapter
            holder.binding.root.setOnClickListener {
                // Passes the display position rather than index i, so listeners must reverse it to
                // find the quiz.
                recyclerViewListener.onItemClickListener(position, holder.itemView)
            }
        }
    }
}
