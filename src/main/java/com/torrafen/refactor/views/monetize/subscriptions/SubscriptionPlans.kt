/*
 * Shows subscription plans read from a JSON asset chosen by the app language, lets the user switch
 * between monthly and yearly prices, and opens a plan's detail screen when one is tapped. onCreate
 * builds the adapter in initView before addObserver registers, so purchase updates reach an
 * adapter that already exists. handleDeepLink runs last and may close this screen. The adapter
 * gets this activity as its listener, so plan taps come back through onItemClicked.
 */
package com.torrafen.refactor.views.monetize.subscriptions

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrafen.R
import com.torrafen.databinding.ActivityPremiumFeaturesBinding
import com.torrafen.refactor.adapters.SubscriptionAdapter
import com.torrafen.refactor.models.utilsModels.SubscriptionPlan
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.views.dashboard.DashboardActivity
import com.torrafen.kotlin_migration.views.interfaces.IndividualAnalyzeInterface
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubscriptionPlans : Hilt_SubscriptionPlans(), IndividualAnalyzeInterface {

    private val subscriptionViewModel: SubscriptionViewModel by viewModels()
    private var adapter: SubscriptionAdapter? = null
    lateinit var binding: ActivityPremiumFeaturesBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPremiumFeaturesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.premiumPlanBackButton.setOnClickListener { finish() }
        initView()
        addObserver()
        handleDeepLink()
    }

    private fun addObserver() {

        // The adapter starts with the purchased id known at creation, and this keeps its mark
        // current as the value changes. If no adapter was built, the updates are dropped.
        subscriptionViewModel.getPurchasedSubscription().observe(this) { subscriptionId ->
            adapter?.setPurchasedSubscription(subscriptionId)
        }
    }

    private fun handleDeepLink() {
        intent.data?.let { uri ->
            val path = uri.path
            // A link whose path starts with "pricing" (any case) is not shown here. The whole task
            // is cleared, and the dashboard opens with a flag asking it to show the premium
            // screen.
            if (path != null && path.startsWith("pricing", ignoreCase = true)) {
                finishAffinity()
                val intent = Intent(this, DashboardActivity::class.java)
                intent.putExtra("OPEN_PREMIUM_SCREEN", true)
                startActivity(intent)
            }
        }
    }


    private fun initView() {
        val jsonString = CommonUtils.getJsonDataFromAsset(
            this,
            "premium_plans/plan_details_" + CommonUtils.getAppLanguage() + ".json"
        )
        // If the asset is missing or blank, no adapter is made, so the list stays empty and the
        // toggles below change only their own buttons.
        if (!jsonString.isNullOrBlank()) {
            val subscriptionPlan = Gson().fromJson(jsonString, SubscriptionPlan::class.java)
            adapter = SubscriptionAdapter(
                this,
                subscriptionPlan,
                this,
                subscriptionViewModel.getPurchasedSubscription().value ?: "com.torrafen.free",
                subscriptionViewModel.getAvailableSubscriptionList()
            )
            binding.recyclerViewPlans.layoutManager = LinearLayoutManager(this)
            binding.recyclerViewPlans.adapter = adapter

        }
        // The two toggles mirror each other: the tapped button gets the filled background and
        // white text, the other loses both, and the savings label shows only for yearly.
        binding.btnMonthly.setOnClickListener {
            binding.btnMonthly.background = AppCompatResources.getDrawable(
                this,
                R.drawable.rounded_background_primary
            )
            binding.btnYearly.background = null
            binding.btnMonthly.setTextColor(getColor(R.color.white))
            binding.btnYearly.setTextColor(getColor(R.color.colorNearlyBlack))
            binding.save20Text.visibility = View.GONE

            adapter?.updateData("MONTHLY")
        }
        binding.btnYearly.setOnClickListener {
            binding.btnYearly.background = AppCompatResources.getDrawable(
                this,
                R.drawable.rounded_background_primary
            )
            binding.btnMonthly.background = null
            binding.btnYearly.setTextColor(getColor(R.color.white))
            binding.btnMonthly.setTextColor(getColor(R.color.colorNearlyBlack))
            binding.save20Text.visibility = View.VISIBLE

            adapter?.updateData("YEARLY")
        }
    }

    override fun onItemClicked(id: String) {
        // The event name carries the plan id, so id "pro" logs "clicked_view_plan_pro". The
        // details screen then receives the id under the extra "name".
        FirebaseUtils.logEvent(this, "clicked_view_plan_$id")
        startActivity(Intent(this, SubscriptionPlanDetails::class.java).putExtra("name", id))
    }
}
