/*
 * Shows notifications as rows with a countdown serial, title, description and formatted time. Rows
 * whose isNotified is not true briefly fade their background from a light grey to white. Taps on a
 * row and on its delete icon forward the bound position to NotificationInterface. updateData
 * replaces the whole list and rebinds every row.
 */
package com.torrafen.refactor.adapters

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.R
import com.torrafen.databinding.LayoutInflateNotificationsBinding
import com.torrafen.refactor.models.dbmodels.Notifications
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.views.interfaces.NotificationInterface

class NotificationAdapter(
    val context: Context,
    private var notificationList: List<Notifications>,
    private val notificationInterface: NotificationInterface
) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    class ViewHolder(val binding: LayoutInflateNotificationsBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Swaps in the new list reference and calls notifyDataSetChanged, so every visible row rebinds
     * with positions and serials based on the new list.
     */
    fun updateData(notificationList: List<Notifications>) {
        this.notificationList = notificationList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutInflateNotificationsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return notificationList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = notificationList[position]
        // The serial counts down from the list size. With 5 items, position 0 shows "5" and
        // position 4 shows "1".
        holder.binding.txtSerial.text = (notificationList.size - position).toString()
        holder.binding.txtTitle.text = currentItem.title
        holder.binding.txtDesc.text = currentItem.description
        // A null date leaves the time text null. Otherwise the value is converted with toLong and
        // formatted by CommonUtils.convertMillisToDateTime with true as its flag.
        holder.binding.txtTime.text = currentItem.date?.let {
            CommonUtils.convertMillisToDateTime(
                context,
                it.toLong(),
                true
            )
        }

        // Both null and false count as not notified. Each such bind starts a new 2-second ARGB
        // fade from colorVeryLightGrey to white on the row background.
        if (currentItem.isNotified != true) {
            val colorFrom = context.getColor(R.color.colorVeryLightGrey)
            val colorTo = context.getColor(R.color.white)
            val colorAnimation =
                ValueAnimator.ofObject(ArgbEvaluator(), colorFrom, colorTo)
            colorAnimation.duration = 2000 // milliseconds
            colorAnimation.addUpdateListener { animator ->
                holder.binding.root.setBackgroundColor(
                    animator.animatedValue as Int
                )
            }

            colorAnimation.start()
        }

        // Both click listeners capture the position from this bind, not a position read at tap
        // time.
        holder.binding.root.setOnClickListener {
            notificationInterface.clickToIndividual(position)
        }

        holder.binding.imageViewDelete.setOnClickListener {
            // The delete callback also receives the row view along with its position.
            notificationInterface.clickedDelete(position, holder.itemView)

        }

        // Every bind makes the row visible again, whatever state the recycled view was left in.
        holder.itemView.visibility = View.VISIBLE
    }
}
