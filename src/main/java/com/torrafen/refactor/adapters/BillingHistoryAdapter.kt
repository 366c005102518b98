/*
 * Shows payment rows from billingHistory, plus one trailing loading row while isLoading is set.
 * submitList replaces the whole list and setLoading adds or removes the trailing row; both redraw
 * everything through notifyDataSetChanged, so no per-row animations run. getItemViewType picks the
 * row kind by comparing the position with the list size, onCreateViewHolder inflates the matching
 * binding, and onBindViewHolder fills only payment rows.
 */
package com.torrafen.refactor.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.databinding.BillingHistoryInflateLoadingBinding
import com.torrafen.databinding.BillingHistoryItemsListBinding
import com.torrafen.refactor.models.dbmodels.BillingHistoryItem
import com.torrafen.refactor.utils.CommonUtils

/**
 * The billing history of BillingHistoryActivity, newest first as the server sends it, with a
 * loading row at the end while a further page loads. The latest payment shows when the plan
 * renews (expiresOn).
 */
class BillingHistoryAdapter(private val expiresOn: String?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var billingHistory: List<BillingHistoryItem> = emptyList()
    private var isLoading = false

    fun submitList(list: List<BillingHistoryItem>?) {
        // A null list is stored as empty, so the adapter then shows at most the loading row.
        billingHistory = list ?: emptyList()
        notifyDataSetChanged()
    }

    fun setLoading(loading: Boolean) {
        // Redraws only on a real change, so repeated calls with the same value cost nothing.
        if (isLoading != loading) {
            isLoading = loading
            notifyDataSetChanged()
        }
    }

    class BillingHistoryViewHolder(val binding: BillingHistoryItemsListBinding) :
        RecyclerView.ViewHolder(binding.root)

    class LoadingViewHolder(binding: BillingHistoryInflateLoadingBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Any position past the payments is the loading row. With 3 payments and loading on, positions
     * 0 to 2 are ITEM and position 3 is LOADING.
     */
    override fun getItemViewType(position: Int) =
        if (position < billingHistory.size) ITEM else LOADING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == ITEM) {
            BillingHistoryViewHolder(BillingHistoryItemsListBinding.inflate(inflater, parent, false))
        } else {
            LoadingViewHolder(BillingHistoryInflateLoadingBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * The loading row counts only while isLoading is set.
     */
    override fun getItemCount() = billingHistory.size + if (isLoading) 1 else 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading row has nothing to bind.
        if (holder !is BillingHistoryViewHolder) return
        val item = billingHistory[position]
        val context = holder.itemView.context
        with(holder.binding) {
            txtPlanType.text = item.plan.orEmpty()
            txtPrice.text = item.price.orEmpty()
            txtIsPaid.text = item.status.orEmpty()
            txtTransactionId.text = item.transactionId.orEmpty()
            // A dateTime that parses as a whole number is read as milliseconds and formatted. Any
            // other text is shown as sent, and null shows empty.
            txtDate.text = item.dateTime?.toLongOrNull()
                ?.let { CommonUtils.convertMillisToDateTime(context, it, true) } ?: item.dateTime.orEmpty()
            // Only the first row gets the renewal text, with the same parse-or-show-as-sent rule.
            // Every other row is set to empty so a reused view doesn't keep an old value.
            txtPlanRenewOn.text = if (position == 0) expiresOn?.toLongOrNull()
                ?.let { CommonUtils.convertMillisToDateTime(context, it, false) } ?: expiresOn.orEmpty() else ""
        }
    }

    private companion object {
        const val ITEM = 0
        const val LOADING = 1
    }
}
