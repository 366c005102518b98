/*
 * Shows subscription plan cards in a RecyclerView, drawing row 0 as a free-plan card and every
 * later row as a premium card. The selected duration drives everything. Yearly mode lists the
 * plans whose planId contains YEARLY and derives a monthly price from each plan's price. Other
 * modes read Play Billing ProductDetails from the end of productList, match each one to a plan by
 * id and show the store's formatted price. updateData and setPurchasedSubscription change that
 * shared state and then rebind all rows, and a tap reports the row's planId through the interface.
 */
package com.torrafen.refactor.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import com.torrafen.R
import com.torrafen.databinding.PlanCardFreeBinding
import com.torrafen.databinding.PlanCardPremiumBinding
import com.torrafen.refactor.models.utilsModels.PlanDetails
import com.torrafen.refactor.models.utilsModels.SubscriptionPlan
import com.torrafen.kotlin_migration.views.interfaces.IndividualAnalyzeInterface

class SubscriptionAdapter(
        private val context: Context,
        private val dataList: SubscriptionPlan,
        private val individualAnalyzeInterface: IndividualAnalyzeInterface,
        private var purchasedSkuId: String,
        private val productList: List<ProductDetails>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the plans for the current duration and is reassigned by setPlanDetailList whenever
     * selectedDuration changes.
     */
    private var planDetailsList: List<PlanDetails>

    private lateinit var selectedDuration: String
    private val VIEW_TYPE_FREE = 0
    private val VIEW_TYPE_PREMIUM = 1

    init {
        // This is set before setPlanDetailList runs, because that method reads this lateinit
        // property and would throw if it were still unset.
        selectedDuration = "MONTHLY"
        // This assignment lets the compiler treat the non-lateinit property as initialized, and
        // setPlanDetailList overwrites it right after.
        planDetailsList = dataList.plans.values.toList()
        setPlanDetailList()
    }

    private fun setPlanDetailList() {
        // Only a case-insensitive YEARLY selects the yearly subset, and any other value, such as
        // MONTHLY, gets every plan whose planId lacks YEARLY.
        planDetailsList = if (selectedDuration.equals("YEARLY", ignoreCase = true)) {
            dataList.plans.values.filter { it.planId.contains("YEARLY", ignoreCase = true) }
        } else {
            dataList.plans.values.filterNot { it.planId.contains("YEARLY", ignoreCase = true) }
        }
    }

    /**
     * The duration is stored as given, and the whole list is rebound because both the row count
     * and each row's contents depend on it.
     */
    fun updateData(duration: String) {
        this.selectedDuration = duration
        setPlanDetailList()
        notifyDataSetChanged()
    }

    class ViewHolderFree(val binding: PlanCardFreeBinding) :
            RecyclerView.ViewHolder(binding.root)

    class ViewHolderPremium(val binding: PlanCardPremiumBinding) :
            RecyclerView.ViewHolder(binding.root)

    /**
     * Yearly mode counts the filtered plans, while other modes count the store products, so the
     * monthly list has one row per ProductDetails entry.
     */
    override fun getItemCount(): Int {
        return if (selectedDuration.equals("YEARLY", ignoreCase = true)) {
            planDetailsList.size
        } else {
            productList.size
        }
    }

    /**
     * Row 0 always uses the free card layout, whichever plan lands there.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            VIEW_TYPE_FREE
        } else {
            VIEW_TYPE_PREMIUM
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val planDetails: PlanDetails?
        val formattedPrice: String?

        if (selectedDuration.equals("YEARLY", ignoreCase = true)) {
            planDetails = planDetailsList[position]
            // The monthly figure comes from the yearly price by integer division, so a price of
            // 1200 gives ₹100 and 1199 gives ₹99.
            formattedPrice = "₹" + (planDetails.price.toInt() / 12).toString()
        } else {
            // Products are read from the end of the list
            planDetails = planDetailsList.firstOrNull {
                // With three products, position 0 reads index 2 and position 2 reads index 0, and
                // planDetails is null when no planId equals that productId ignoring case.
                it.planId.equals(productList[productList.size - position - 1].productId, ignoreCase = true)
            }
            // Takes the first offer's first pricing phase, and any missing level along the chain
            // leaves the price null.
            val  formattedPrice1 = productList[productList.size - position - 1]
                    .subscriptionOfferDetails?.get(0)
                    ?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice

            // Only a trailing .00 is dropped, so ₹199.00 shows as ₹199 while ₹199.50 is kept as
            // is.
            formattedPrice =  if (formattedPrice1?.endsWith(".00") == true) {
                formattedPrice1.removeSuffix(".00")
            } else {
                formattedPrice1
            }
        }

        when (holder) {
            is ViewHolderFree -> {
                with(holder.binding) {
                    // One of the monthly suffix and the billed-annually block is shown for MONTHLY
                    // or YEARLY, and any other duration hides both.
                    monthText.visibility = if (selectedDuration.equals("MONTHLY", ignoreCase = true)) View.VISIBLE else View.GONE
                    billedAnnuallyLayout.visibility = if (selectedDuration.equals("YEARLY", ignoreCase = true)) View.VISIBLE else View.GONE
                    val text2 = StringBuilder("/")
                            .append(context.getString(R.string.month)).append(" ")
                            .append(context.getString(R.string.billed_annually))
                    billedAnnually.text = text2
                    planName.text = planDetails?.planeName
                    planPrice.text = formattedPrice

                    // The card is marked as current when its planId matches purchasedSkuId
                    // ignoring case, and a null planId never matches.
                    if (purchasedSkuId.equals(planDetails?.planId, ignoreCase = true)) {
                        currentPlanContainer.visibility = View.VISIBLE
                    } else {
                        currentPlanContainer.visibility = View.GONE
                    }
                    root.setOnClickListener {
                        // Rows with no matched plan report com.torrafen.free as the clicked id.
                        individualAnalyzeInterface.onItemClicked(planDetails?.planId ?: "com.torrafen.free")
                    }
                }
            }

            is ViewHolderPremium -> {
                with(holder.binding) {
                    // The background tier is picked by substring of planId, checking bronze, then
                    // silver, then gold, and other ids do not set a background in this call.
                    if (planDetails?.planId?.contains("com.torrafen.bronze", ignoreCase = true) == true) {
                        container.setBackgroundResource(R.drawable.bronze_plan_background)
                    } else if (planDetails?.planId?.contains("com.torrafen.silver", ignoreCase = true) == true) {
                        container.setBackgroundResource(R.drawable.silver_plan_background)
                    } else if (planDetails?.planId?.contains("com.torrafen.gold", ignoreCase = true) == true) {
                        container.setBackgroundResource(R.drawable.gold_plan_background)
                    }
                    monthText.visibility = if (selectedDuration.equals("MONTHLY", ignoreCase = true)) View.VISIBLE else View.GONE
                    billedAnnuallyLayout.visibility = if (selectedDuration.equals("YEARLY", ignoreCase = true)) View.VISIBLE else View.GONE
                    val text2 = StringBuilder("/")
                            .append(context.getString(R.string.month)).append(" ")
                            .append(context.getString(R.string.billed_annually))
                    billedAnnually.text = text2
                    planName.text = planDetails?.planeName
                    planPrice.text = formattedPrice

                    if (purchasedSkuId.equals(planDetails?.planId, ignoreCase = true)) {
                        currentPlanContainer.visibility = View.VISIBLE
                    } else {
                        currentPlanContainer.visibility = View.GONE
                    }
                    root.setOnClickListener {
                        individualAnalyzeInterface.onItemClicked(planDetails?.planId ?: "com.torrafen.free")
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_FREE -> {
                val binding = PlanCardFreeBinding.inflate(inflater, parent, false)
                ViewHolderFree(binding)
            }

            VIEW_TYPE_PREMIUM -> {
                val binding = PlanCardPremiumBinding.inflate(inflater, parent, false)
                ViewHolderPremium(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * A null subscription is ignored, which keeps the previous id and leaves the current rows as
     * they are.
     */
    fun setPurchasedSubscription(subscription: String?) {
        if (subscription != null) {
            purchasedSkuId = subscription
            notifyDataSetChanged()
        }
    }
}
