/*
 * Shows the user's billing history in a paged list, along with the current plan name. onCreate
 * inflates the layout, sets up the list and its scroll listener, registers observers, then
 * requests a server page and starts reading the local database. The list is filled only from the
 * local-database LiveData. Server state only switches the adapter's loading state. Scrolling near
 * the end requests more pages.
 */
package com.torrafen.refactor.views.monetize.billingHistory

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrafen.databinding.ActivityBillingHistoryBinding
import com.torrafen.refactor.adapters.BillingHistoryAdapter
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.utils.SubscriptionUtils
import com.torrafen.refactor.views.monetize.subscriptions.SubscriptionPlans
import com.torrafen.refactor.views.monetize.subscriptions.SubscriptionViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BillingHistoryActivity : Hilt_BillingHistoryActivity() {

    /**
     * Assigned in initUI, using the expiry value read once from the subscription view model.
     */
    lateinit var billingHistoryAdapter: BillingHistoryAdapter
    private lateinit var binding: ActivityBillingHistoryBinding
    internal val billingViewModel: BillingHistoryViewModel by viewModels()
    private val subscriptionViewModel: SubscriptionViewModel by viewModels()

    private fun addObserver() {

        //Livedata for collecting data from the local database
        billingViewModel.billingHistoryLocalLiveData.observe(this@BillingHistoryActivity) {
            billingHistoryAdapter.submitList(it)
        }

        // The plan title comes from SubscriptionUtils, not from the emitted value. An emission
        // only triggers a refresh of the text.
        subscriptionViewModel.getPurchasedSubscription().observe(this) {
            binding.txtPlanName.text = SubscriptionUtils.getPlanTitle()
        }

        billingViewModel.serverResponse.observe(this@BillingHistoryActivity) {
            // Loading turns the adapter's loading state on, and both Error and Success turn it
            // off.
            when (it) {
                is Resource.Error -> billingHistoryAdapter.setLoading(false)
                is Resource.Loading -> billingHistoryAdapter.setLoading(true)
                is Resource.Success -> billingHistoryAdapter.setLoading(false)
            }
        }
    }

    private fun backToMoreFragment() {
        binding.imgToolbarNavigation.setOnClickListener {
            finish()
        }
    }

    private fun initUI() {

        backToMoreFragment()

        billingHistoryAdapter = BillingHistoryAdapter(subscriptionViewModel.getExpiresOn())
        binding.billingHistoryRecyclerView.run {
            adapter = billingHistoryAdapter

            // Implementation of endless scrolling
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The cast throws unless the RecyclerView's layout manager is a
                    // LinearLayoutManager.
                    val layoutManager = this@run.layoutManager as LinearLayoutManager

                    val totalCount = layoutManager.findLastCompletelyVisibleItemPosition()
                    val count = billingHistoryAdapter.itemCount

                    // If loader is already in loading state or all items are already loaded,
                    // the code below will not be executed
                    if (billingViewModel.serverResponse.value !is Resource.Loading
                        && totalCount >= count - 11
                        && count < billingViewModel.totalItemCount
                    ) {
                        billingViewModel.getBillingHistoryData()
                    }
                }
            })
        }

        binding.btnSeeAllPlan.setOnClickListener {
            startActivity(Intent(this, SubscriptionPlans::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBillingHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initUI must run before addObserver, because the observers use billingHistoryAdapter,
        // which is lateinit and assigned in initUI.
        initUI()
        addObserver()
        billingViewModel.getBillingHistoryData()
        billingViewModel.getDataFromLocalDB()
    }
}
