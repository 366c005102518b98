/*
 * Binds a mixed list of Form and FormDraft records into cards of a RecyclerView, with the last
 * list entry shown first. updateList swaps the whole list. onBindViewHolder maps each adapter
 * position to its list index and passes the record to bindForm or bindDraft, which call the set*
 * helpers to fill the title, subtitle, badges, theme image and listeners. The long-press selection
 * flag and the list of selected form ids are shared by all rows: updateLongPressSelectionUI turns
 * the mode on or off for every row, and updateLongPressSelectionData redraws one row after the
 * caller changes the selection. Click callbacks report the adapter position, not the list index.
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
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.dbmodels.FormDraft
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.utils.AppConstants
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.FormUtils
import com.torrafen.refactor.views.interfaces.IRecyclerViewListenerKotlin
import com.torrafen.refactor.views.interfaces.IRecyclerViewLongPressItemListenerKotlin

import java.util.ArrayList

import org.json.JSONException

class FormListAdapter(
    val activity: Activity,
    val recyclerViewListener: IRecyclerViewListenerKotlin,
    private val recyclerViewLongPressItemListener: IRecyclerViewLongPressItemListenerKotlin
) :
    RecyclerView.Adapter<FormListAdapter.ViewHolder>() {

    /**
     * When true, each valid Form row shows a selection circle. It is set only through
     * updateLongPressSelectionUI.
     */
    private var isLongPressSelectionEnabled = false
    /**
     * Ids of the Forms drawn as selected. The caller owns and replaces this list, and it must be
     * non-null while selection mode is on, since handleClickEvents dereferences it with !!.
     */
    private var multipleDeleteFormIdList: MutableList<String>? = ArrayList()
    /**
     * Holds Form and FormDraft objects. Any other element is counted by getItemCount, but its row
     * gets nothing bound.
     */
    private var combinedList = emptyList<Any>()

    @SuppressLint("NotifyDataSetChanged")
    fun updateList(combinedList: List<Any>) {
        this.combinedList = combinedList
        // Every row is redrawn because the new list may differ from the old one in length and
        // order.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = combinedList.size

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    fun updateLongPressSelectionData(multipleDeleteFormIdList: MutableList<String>?, position: Int) {
        // Only the row at position is redrawn, so the caller must pass the adapter position of the
        // row whose selection changed.
        this.multipleDeleteFormIdList = multipleDeleteFormIdList
        notifyItemChanged(position)
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    fun updateLongPressSelectionUI(isLongPressSelectionEnabled: Boolean) {
        this.isLongPressSelectionEnabled = isLongPressSelectionEnabled
        // Every row is redrawn because entering or leaving selection mode changes the indicator on
        // all of them.
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n", "CheckResult")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A JSONException thrown while binding is only printed, and the row keeps whatever was set
        // before the throw.
        try {
            if (combinedList.isNullOrEmpty()) return

            // Items are shown in reverse order of the list
            when (val formObject = combinedList[combinedList.size - 1 - position]) {
                is Form -> bindForm(holder, formObject, position)
                is FormDraft -> bindDraft(holder, formObject, position)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun bindForm(holder: ViewHolder, formObject: Form, position: Int) {
        // The title comes from the welcome screen, which must be non-null here.
        holder.binding.txtGridTitle.text = formObject.welcomeScreen!!.title

        val responseTxt = activity.getString(R.string.response)
        val responsesTxt = activity.getString(R.string.responses)
        val unreadResponseTXT = activity.getString(R.string.unread_response)
        // setResponseCountUI writes the subtitle first and setDate then appends the date to it, so
        // these two calls must stay in this order.
        setResponseCountUI(holder, formObject, responseTxt, responsesTxt, unreadResponseTXT)
        setDate(holder, formObject)
        setFormStatusUI(holder, formObject)
        setFormAvailability(holder, formObject)
        setPublishStatusUI(holder)
        setTheme(holder, formObject)
        handleClickEvents(holder, position, formObject)
        draftUI(holder, formObject)
    }

    private fun bindDraft(holder: ViewHolder, formObject: FormDraft, position: Int) {
        holder.binding.txtGridTitle.text = formObject.welcomeScreen!!.title
        // Rows are recycled, so a draft must undo the badges, dimming and colour filter that a
        // Form row may have left on the same views.
        holder.binding.txtGridNewResponse.visibility = View.GONE
        holder.binding.txtTorraFenFormStatus.visibility = View.GONE
        holder.binding.imgShareCollab.visibility = View.GONE
        holder.binding.txtTorraFenFormAvailability.visibility = View.GONE
        holder.binding.imgGridImage.clearColorFilter()
        holder.binding.txtGridTitle.alpha = 1.0f
        holder.binding.txtGridSubTitle.alpha = 1.0f
        holder.binding.txtGridNewResponse.alpha = 1.0f
        setDate(holder, formObject)
        setTheme(holder, formObject)
        handleClickEvents(holder, position, formObject)
        draftUI(holder, formObject)
    }

    /**
     * Shows the draft label on every FormDraft, and on a Form only when hasDraft is true; a null
     * hasDraft counts as false.
     */
    private fun draftUI(holder: ViewHolder, formObject: Any) {
        when (formObject) {
            is Form -> holder.binding.txtTorraFenFormDraft.visibility =
                if (formObject.hasDraft == true) View.VISIBLE else View.GONE

            is FormDraft -> holder.binding.txtTorraFenFormDraft.visibility = View.VISIBLE
        }
    }

    private fun handleClickEvents(holder: ViewHolder, position: Int, formObject: Any) {
        // position is the adapter position captured at bind time. With a list of 5, a tap on the
        // top row reports 0 while the record shown is combinedList[4].
        holder.binding.root.setOnClickListener {
            recyclerViewListener.onItemClickListener(position, holder.itemView)
        }

        holder.binding.root.setOnLongClickListener {
            when (formObject) {
                is Form -> {
                    // An invalid Form cannot be picked for selection: a toast explains this and
                    // the long-press listener is not called.
                    if (!formObject.isValid) {
                        Toast.makeText(
                            holder.binding.root.context,
                            holder.binding.root.context?.getString(R.string.invalidated_form_cannot_be_added),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        recyclerViewLongPressItemListener.onItemLongPressListener(
                            position,
                            holder.itemView
                        )
                    }
                }

                is FormDraft -> {
                    recyclerViewLongPressItemListener.onItemLongPressListener(
                        position,
                        holder.itemView
                    )
                }
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            true
        }

        // In selection mode the circle appears only on valid Forms. It is drawn as a filled tick
        // when the id is in multipleDeleteFormIdList and as an empty dark circle otherwise.
        // Drafts, and all rows outside selection mode, hide it.
        if (this.isLongPressSelectionEnabled) {
            when (formObject) {
                is Form -> {
                    @Suppress("DEPRECATION")
                    if (formObject.isValid == true) {
                        holder.binding.imgLongPressSelection.visibility = View.VISIBLE
                    } else {
                        holder.binding.imgLongPressSelection.visibility = View.GONE
                    }
                    if (this.multipleDeleteFormIdList!!.contains(formObject.id)) {
                        holder.binding.imgLongPressSelection.setBackgroundResource(R.drawable.circle_background_primary)
                        holder.binding.imgLongPressSelection.setImageResource(R.drawable.ic_tick_white)
                    } else {
                        holder.binding.imgLongPressSelection.setImageResource(R.color.transparent)
                        holder.binding.imgLongPressSelection.setBackgroundResource(R.drawable.circle_background_transparent_black)
                    }
                }

                is FormDraft -> holder.binding.imgLongPressSelection.visibility = View.GONE
            }
        } else {
            holder.binding.imgLongPressSelection.visibility = View.GONE
        }
    }

    private fun setDate(holder: ViewHolder, formObject: Any) {
        // A Form shows its edit time and a draft its creation time, both held as millisecond
        // strings and converted with toLong.
        val date = when (formObject) {
            is Form -> formObject.dateEdited
            is FormDraft -> formObject.dateCreated
            else -> null
        }

        // With a null or empty date the subtitle is left as it is.
        if (!date.isNullOrEmpty()) {
            val resultDate =
                activity.getString(R.string.modified) + ": " + CommonUtils.convertMillisToDateTime(
                    activity,
                    date.toLong(),
                    false
                )
            // For a Form the date follows the response count already in the subtitle, giving the
            // count text, then the modified label and the date. A draft has no count, so its
            // subtitle is replaced.
            if (formObject is Form) {
                holder.binding.txtGridSubTitle.append(resultDate)
            } else if (formObject is FormDraft) {
                holder.binding.txtGridSubTitle.text = resultDate
            }
        }
    }

    private fun setPublishStatusUI(holder: ViewHolder) {
        // The quiz publish status block is hidden on every Form row.
        holder.binding.linearLayoutQuizPublishedStatusContainer.visibility = View.GONE
    }

    private fun setFormAvailability(holder: ViewHolder, formObject: Form) {
        // A supported form gets a fully transparent filter and full text opacity. Any other form
        // gets a black overlay with alpha 155 of 255, half-opaque texts and the availability
        // label. Both branches set every property because rows are recycled.
        if (FormUtils.isFormSupported(formObject)) {
            holder.binding.txtTorraFenFormAvailability.visibility = View.GONE
            holder.binding.imgGridImage.setColorFilter(
                Color.argb(0, 0, 0, 0),
                android.graphics.PorterDuff.Mode.SRC_ATOP
            )
            holder.binding.txtGridTitle.alpha = 1.0f
            holder.binding.txtGridSubTitle.alpha = 1.0f
            holder.binding.txtGridNewResponse.alpha = 1.0f
        } else {
            holder.binding.txtTorraFenFormAvailability.visibility = View.VISIBLE
            holder.binding.imgGridImage.setColorFilter(
                Color.argb(155, 0, 0, 0),
                android.graphics.PorterDuff.Mode.SRC_ATOP
            )
            holder.binding.txtGridTitle.alpha = 0.5f
            holder.binding.txtGridSubTitle.alpha = 0.5f
            holder.binding.txtGridNewResponse.alpha = 0.5f
        }
    }

    private fun setTheme(holder: ViewHolder, formObject: Any) {
        // theme is a URL, one of two built-in theme names, or an image name on the server. An
        // empty value leaves the image view untouched.
        var theme = ""
        when (formObject) {
            is Form -> theme = formObject.theme.toString()
            is FormDraft -> theme = formObject.theme.toString()
        }

        if (theme.isNotEmpty()) {
            when {
                theme.startsWith("http") -> {
                    // Remote theme images show a loading drawable while they are fetched and fall
                    // back to the classic drawable on error.
                    Picasso.get()
                        .load(theme)
                        .fit()
                        .centerCrop()
                        .placeholder(R.drawable.loading)
                        .error(R.drawable.classic)
                        .into(holder.binding.imgGridImage)
                }

                theme.equals("dark_theme") -> {
                    holder.binding.imgGridImage.setImageResource(R.drawable.dark_mode_icon)
                }

                theme.equals("classic_theme") -> {
                    holder.binding.imgGridImage.setImageResource(R.drawable.classic)
                }

                else -> {
                    // Any other value is treated as a file name and loaded from the 512x342
                    // thumbnail folder under IMAGE_PATH_URL, with no placeholder or error image.
                    Picasso.get().load("${AppConstants.IMAGE_PATH_URL}/thumbnail_512_342/$theme")
                        .fit()
                        .centerCrop()
                        .into(holder.binding.imgGridImage)
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun setFormStatusUI(holder: ViewHolder, formObject: Form) {
        // setting and isActive must be non-null. An inactive form shows the status label.
        if (!formObject.setting?.isActive!!) {
            holder.binding.txtTorraFenFormStatus.visibility = View.VISIBLE
        } else {
            holder.binding.txtTorraFenFormStatus.findViewById<View>(R.id.txt_survey_heart_form_status).visibility =
                View.GONE
        }
        // The collaborator icon shows only to the owner, and only when the form has collaborators.
        // The owner is found by a case-sensitive comparison of userId with the account email.
        if (formObject.userId.equals(UserRepository.getUserAccountEmail(activity), false)) {
            if (formObject.collaborators.isNotEmpty()) {
                holder.binding.imgShareCollab.visibility = View.VISIBLE
            } else {
                holder.binding.imgShareCollab.visibility = View.GONE
            }
        } else {
            holder.binding.imgShareCollab.visibility = View.GONE
        }
    }

    private fun setResponseCountUI(
        holder: ViewHolder,
        formObject: Form,
        responseTxt: String,
        responsesTxt: String,
        newResponseTxt: String
    ) {
        // A missing count is treated as 0.
        val responseCount = formObject.responseCount ?: 0
        val offlineResponseListSize =
            CommonUtils.getOfflineResponseList(activity, formObject.id!!).length()
        var offlineResponseCountText = responseCount.toString()
        if (offlineResponseListSize > 0) {
            // Responses stored offline are added in brackets: 3 on the server and 2 offline give
            // "(3 + 2)".
            offlineResponseCountText = "($responseCount + $offlineResponseListSize)"
        }
        // The plural is chosen from the server count alone, so 0 and 1 both use the singular, and
        // offline responses don't change the choice.
        if (responseCount > 1) {
            holder.binding.txtGridSubTitle.text =
                StringBuilder(offlineResponseCountText).append(" $responsesTxt - ").toString()
        } else {
            holder.binding.txtGridSubTitle.text =
                StringBuilder(offlineResponseCountText)
                    .append(" $responseTxt - ").toString()
        }

        val offlineResponseSize =
            CommonUtils.getViewedFormResponseCount(activity, formObject.id!!)
        // A stored viewed count below 0 hides the badge. Otherwise the badge shows the difference:
        // 5 responses with 3 viewed shows "2" followed by the unread text.
        if (offlineResponseSize > -1) {
            if (responseCount > offlineResponseSize) {
                holder.binding.txtGridNewResponse.visibility = View.VISIBLE
                holder.binding.txtGridNewResponse.text =
                    "${(responseCount - offlineResponseSize)}"
                holder.binding.txtGridNewResponse.append(" $newResponseTxt")
            } else {
                holder.binding.txtGridNewResponse.visibility = View.GONE
            }
        } else {
            holder.binding.txtGridNewResponse.visibility = View.GONE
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

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so they change whenever updateList reorders the items.
        return position.toLong()
    }

    class ViewHolder(val binding: LayoutTorraFenFormSingleListViewAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)

}
