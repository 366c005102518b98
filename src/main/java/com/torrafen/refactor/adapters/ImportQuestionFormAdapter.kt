/*
 * Fills RecyclerView rows from a list of Form records, showing each form's welcome-screen title, a
 * theme thumbnail and a last-modified date in one shared row layout. Rows come out in reverse list
 * order, because onBindViewHolder reads from the end of the list. Clicks report the on-screen
 * position to the IRecyclerViewListenerKotlin passed in. updateList swaps the whole list and
 * redraws every row. setTheme and setDate each fill one part of a row and leave it as it is when
 * their source field is empty.
 */
package com.torrafen.refactor.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.torrafen.AppResources
import com.torrafen.databinding.LayoutTorraFenFormSingleListViewAdapterBinding
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin

class ImportQuestionFormAdapter(private var formsList: List<Form>,
                                val recyclerViewListener: IRecyclerViewListenerKotlin
) : RecyclerView.Adapter<ImportQuestionFormAdapter.ViewHolder>() {

    class ViewHolder(val binding: LayoutTorraFenFormSingleListViewAdapterBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Writes "<modified label>: <formatted time>" into the subtitle only when dateEdited is
     * non-null and non-empty; the string must hold a decimal millisecond count, since toLong
     * throws NumberFormatException otherwise.
     */
    private fun setDate(holder: ViewHolder, formObject: Form) {
        val dateEdited = formObject.dateEdited
        if (dateEdited != null && dateEdited.length != 0) {
            val dmy = holder.binding.root.context.getString(/* id = */ AppResources.string.modified) + ": "
            val strDate = CommonUtils.convertMillisToDateTime(
                holder.binding.root.context,
                dateEdited.toLong(),
                false
            )
            holder.binding.txtGridSubTitle.text = "$dmy$strDate"
        }
    }

    /**
     * Picks the image source from the theme string, checked in this order: a value starting with
     * http is loaded directly with a loading placeholder and the classic drawable on error; the
     * two named built-in themes use local drawables; anything else is treated as a file name
     * appended to AppConstants.IMAGE_PATH_URL plus /thumbnail_512_342/, loaded with no placeholder
     * or error image.
     */
    private fun setTheme(holder: ViewHolder, formObject: Form) {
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
        return formsList.size
    }

    /**
     * Ids equal the display position, so an item's id changes whenever the list is replaced.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Replaces the backing list reference and rebinds every row, with no diffing.
     */
    fun updateList(forms: List<Form>) {
        formsList = forms
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Maps display position to list index in reverse: with 5 forms, position 0 reads index 4
        // and position 4 reads index 0.
        val i = formsList.size - 1 - position
        val formObject = formsList[i]

        holder.binding.txtGridTitle.text = formObject.welcomeScreen?.title

        setTheme(holder, formObject)
        setDate(holder, formObject)

        // adding click listener for adapter
        holder.binding.root.setOnClickListener {
            // Reports the display position, not the reversed index i, so the receiver must apply
            // the same reversal to reach the clicked form.
            recyclerViewListener.onItemClickListener(position, holder.itemView)
        }
    }
}
