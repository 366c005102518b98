/*
 * Shows each add-on plan's detail text and its price after a rupee sign, one row per entry of a
 * list that is fixed at construction. The "get plan" button reports the row's position and the
 * plan's name to ResponseAddonsInterFace.
 */
package com.torrafen.refactor.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.databinding.LayoutInflateResponseAddonsBinding
import com.torrafen.refactor.models.utilsModels.ResponseAddonPlanDetails

/**
 * The response add-on plans of ResponseAddonsActivity; "get plan" hands the plan's name on.
 */
class ResponseAddonAdapter(
    private val plans: List<ResponseAddonPlanDetails>,
    private val responseAddonsInterFace: ResponseAddonsInterFace
) : RecyclerView.Adapter<ResponseAddonAdapter.ResponseAddonViewHolder>() {

    inner class ResponseAddonViewHolder(private val binding: LayoutInflateResponseAddonsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun binds(plan: ResponseAddonPlanDetails) {
            binding.responsesDetailsResponseAddOn.text = plan.planDetail
            binding.priceResponseAddOn.text = "₹" + plan.price
            // bindingAdapterPosition is read when the button is tapped, while planName comes from
            // the plan bound to this row.
            binding.btnGetPlan.setOnClickListener {
                responseAddonsInterFace.onPlanSelected(bindingAdapterPosition, plan.planName)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ResponseAddonViewHolder(
        LayoutInflateResponseAddonsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount() = plans.size

    override fun onBindViewHolder(holder: ResponseAddonViewHolder, position: Int) {
        holder.binds(plans[position])
    }
}
