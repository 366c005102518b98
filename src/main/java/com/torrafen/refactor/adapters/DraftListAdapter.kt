/*
 * Renders a mixed list of form and quiz drafts as cards, each showing the draft's welcome title,
 * its creation time, a black "form" or "quiz" badge and a theme image. onBindViewHolder checks
 * each item's runtime type, fills the shared text views from the matching draft class and passes
 * the theme string to setTheme. setTheme chooses between a remote load, a bundled drawable or a
 * thumbnail path under the app's image base URL. Taps and long presses go to the two listener
 * interfaces with the bound position, and updateDraftList swaps the whole list and redraws every
 * row.
 */
package com.torrafen.refactor.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.torrafen.AppResources
import com.torrafen.databinding.LayoutTorraFenFormSingleListViewAdapterBinding
import com.torrafen.refactor.models.dbmodels.FormDraft
import com.torrafen.refactor.models.dbmodels.QuizDraft
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import com.torrafen.refactor.views.interfaces.IRecyclerViewLongPressItemListenerKotlin

/**
 * The list is typed Any so that form and quiz drafts can share one adapter; a null list counts as
 * empty in getItemCount.
 */
class DraftListAdapter(
    val activity: Activity,
    private var draftList: List<Any>?,
    val recyclerViewListener: IRecyclerViewListenerKotlin,
    private val recyclerViewLongPressItemListener: IRecyclerViewLongPressItemListenerKotlin
) : RecyclerView.Adapter<DraftListAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return draftList?.size ?: 0
    }

    /**
     * Stores the given list reference and calls notifyDataSetChanged, so every visible row is
     * rebound because no per-item difference is computed.
     */
    fun updateDraftList(forms: List<Any>) {
        this.draftList = forms
        notifyDataSetChanged()
    }

    /**
     * A null or empty theme leaves the image view unchanged. Strings starting with "http" load as
     * full URLs with loading and classic placeholders, and the two fixed keys map to bundled
     * drawables. Any other value is treated as a file name, e.g. "x.png" becomes IMAGE_PATH_URL +
     * "/thumbnail_512_342/x.png".
     */
    private fun setTheme(themeImage: String?, holder: ViewHolder) {
        if (themeImage?.isNotEmpty() == true) {
            if (themeImage.startsWith("http")) {
                Picasso.get().load(themeImage)
                    .fit()
                    .centerCrop()
                    .placeholder(AppResources.drawable.loading)
                    .error(AppResources.drawable.classic)
                    .into(holder.binding.imgGridImage)
            } else {
                when (themeImage) {
                    "dark_theme" -> holder.binding.imgGridImage.setImageResource(
                        AppResources.drawable.dark_mode_icon
                    )
                    "classic_theme" -> holder.binding.imgGridImage.setImageResource(
                        AppResources.drawable.classic
                    )
                    else -> {
                        Picasso.get().load("${AppConstants.IMAGE_PATH_URL}/thumbnail_512_342/$themeImage")
                            .fit().centerCrop().into(holder.binding.imgGridImage)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutTorraFenFormSingleListViewAdapterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * Ids equal positions, so an id names a slot in the list rather than a particular draft.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            // Badge styling is reapplied on every bind because view holders are recycled between
            // rows.
            txtTorraFenFormStatus.visibility = View.VISIBLE
            txtTorraFenFormStatus.setBackgroundResource(AppResources.drawable.round_corner_background_black)
            txtTorraFenFormStatus.setTextColor(
                this@DraftListAdapter.activity.getColor(
                    android.R.color.white
                )
            )

            val currentItem = draftList?.get(position)
            // A null item takes this branch: the title is set to null, the badge reads form, and
            // the date is built from 0 millis.
            if (currentItem == null || currentItem is FormDraft) {
                val formDraft: FormDraft? = currentItem as? FormDraft
                txtGridTitle.text = formDraft?.welcomeScreen?.title
                txtGridSubTitle.text =
                    CommonUtils.convertMillisToDateTime(activity, (formDraft?.dateCreated ?: "0").toLong(), true)
                txtTorraFenFormStatus.text = activity.getString(AppResources.string.form)
                setTheme(formDraft?.theme, holder)
            } else if (currentItem == null || currentItem is QuizDraft) {
                val quizDraft: QuizDraft? = currentItem as? QuizDraft
                txtGridTitle.text = quizDraft?.welcomeScreen?.title
                txtGridSubTitle.text =
                    CommonUtils.convertMillisToDateTime(activity, (quizDraft?.dateCreated ?: "0").toLong(), true)
                txtTorraFenFormStatus.text = activity.getString(AppResources.string.quiz)
                setTheme(quizDraft?.theme, holder)
            }

            // Both listeners receive the position captured here at bind time, together with the
            // row's root view.
            root.setOnClickListener { recyclerViewListener.onItemClickListener(position, holder.itemView) }
            root.setOnLongClickListener {
                recyclerViewLongPressItemListener.onItemLongPressListener(position, holder.itemView)
                // Returning true consumes the long press, so no ordinary click is delivered after
                // it.
                true
            }
        }
    }

    class ViewHolder(val binding: LayoutTorraFenFormSingleListViewAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)
}
