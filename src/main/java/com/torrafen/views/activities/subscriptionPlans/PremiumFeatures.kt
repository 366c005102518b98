/*
 * Shows the premium subscription plans. The activity inflates its layout, requires each child view
 * by ID, bundles them into a binding and shows the root. The plan list is read from a JSON asset
 * whose name carries the current language code, parsed with Gson into one SubscriptionPlan and
 * shown in a vertical RecyclerView through PlanAdapter. This activity serves as the adapter's
 * FeatureClickListener, so a feature click opens PremiumFeatureDetails with the clicked id. The
 * base context is wrapped with LocaleHelper's language code before creation, so resources and the
 * asset name follow the same code.
 */
package com.torrafen.views.activities.subscriptionPlans

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.datepicker.c_2
import com.google.gson.Gson
import com.torrafen.R
import com.torrafen.modules.SubscriptionPlan
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView
import com.torrafen.refactor.views.customViews.TorraFenTextView

import adapters.PlanAdapter
import helpers.AssetReader
import helpers.LocaleHelper
import listeners.FeatureClickListener
import viewmodels.PremiumFeaturesViewModel
import views.ViewFinder

class PremiumFeatures : AppCompatActivity(), FeatureClickListener {
    private val viewModel = PremiumFeaturesViewModel.getInstance()
    /**
     * Assigned in onCreate before the click listener or adapter use it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: c_2
    private var planAdapter: PlanAdapter? = null

    /**
     * This runs before onCreate, so every resource lookup in this activity, including the strings
     * used in error messages, uses the language applied here.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.applyLanguage(newBase, LocaleHelper.getLanguageCode(newBase)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, because the root is handed to setContentView below rather than
        // attached to a container.
        val view = layoutInflater.inflate(R.layout.activity_premium_features, null, false)
        // Each required view is looked up by ID. A missing one throws a NullPointerException
        // naming its resource, so layout mismatches fail at startup instead of later.
        val backButton = ViewFinder.findChildViewById(view, R.id.premium_plan_back_button) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.premium_plan_back_button)
            )
        val plansRecyclerView = ViewFinder.findChildViewById(view, R.id.recycler_view_plans) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recycler_view_plans)
            )
        val relativeLayout = ViewFinder.findChildViewById(view, R.id.relativeLayout) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.relativeLayout)
            )
        val torraFenBoldTextView6 =
            ViewFinder.findChildViewById(view, R.id.torraFenBoldTextView6) as TorraFenBoldTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.torraFenBoldTextView6)
                )
        val torraFenBoldTextView7 =
            ViewFinder.findChildViewById(view, R.id.torraFenBoldTextView7) as TorraFenTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.torraFenBoldTextView7)
                )
        val torraFenBoldTextView8 =
            ViewFinder.findChildViewById(view, R.id.torraFenBoldTextView8) as TorraFenTextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.torraFenBoldTextView8)
                )
        val toolBarContainer = ViewFinder.findChildViewById(view, R.id.tool_bar_container) as AppBarLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tool_bar_container)
            )
        val rootLayout = view as CoordinatorLayout
        binding = c_2(
            rootLayout, backButton, plansRecyclerView, relativeLayout, torraFenBoldTextView6,
            torraFenBoldTextView7, torraFenBoldTextView8, toolBarContainer, 1
        )
        // The content view is the same root object stored in the binding, so the binding's views
        // are the ones on screen.
        setContentView(rootLayout)

        (binding.c as ImageView).setOnClickListener {
            onBackPressed()
        }

        // With a language code of "en", this reads premium_plans/plan_details_en.json. If the read
        // gives null or blank text, no adapter is set and the list stays empty.
        val fileName = "premium_plans/plan_details_${LocaleHelper.getLanguageCode(this)}.json"
        val jsonString = AssetReader.readAssetFile(this,fileName)
        if (!jsonString.isNullOrBlank()){
            // Gson maps the whole file onto a single SubscriptionPlan. Text that is not valid JSON
            // makes fromJson throw here.
            val items: SubscriptionPlan = Gson().fromJson(jsonString, SubscriptionPlan::class.java)

            // This activity is both a Context and the FeatureClickListener, so it fills both roles
            // in the adapter.
            planAdapter = PlanAdapter(this,items,this)

            (binding.d as RecyclerView).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            (binding.d as RecyclerView).adapter = planAdapter
        }

        viewModel.state.observe(this) {
        }
    }


    /**
     * The feature id is forwarded under the extra key "name", which is the key the details
     * activity receives it by.
     */
    override fun openFeatureDetails(id: String) {
        val intent = Intent(this, PremiumFeatureDetails::class.java)
        intent.putExtra("name",id)
        startActivity(intent)
    }

}
