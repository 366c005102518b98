/*
 * Runs the forms dashboard screen: a toolbar with search, sort, account avatar and notifications
 * above tabs of form lists. onCreateView reads the current account key and API token from shared
 * preferences. It then either observes the forms stored on the device or first fetches them from
 * the server, depending on NewLaunchActivity.isFormListLoaded and network availability. A
 * successful fetch stores the forms on an IO coroutine, then back on the main thread observes the
 * local LiveData again, refreshes search suggestions and settles the blocked and empty-account
 * states. Sorting and back presses reach the selected list through getCurrentTabFragment.
 */
package com.torrafen.views.fragments

import adapters.FormItemAdapter
import adapters.MultiClickListener
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.torrafen.R
import com.torrafen.TorraFenApplication
import com.torrafen.modules.AccountColorModel
import com.torrafen.modules.Form
import com.torrafen.modules.GetFormsBody
import com.torrafen.modules.RootForm
import com.torrafen.modules.SHBody
import com.torrafen.views.activities.NewLaunchActivity
import com.torrafen.refactor.views.customViews.TorraFenAutoCompleteEditTextView
import com.torrafen.refactor.views.customViews.TorraFenBoldTextView
import dashboard.DashboardActionListener
import dashboard.DashboardButtonListener
import dashboard.DashboardClickListener
import dashboard.DashboardTabListener
import dashboard.FormListFragment
import dashboard.FormsViewModel
import dashboard.FragmentEventObserver
import dashboard.FragmentObserver
import dashboard.SearchEditorActionListener
import dashboard.SearchTextWatcher
import dashboard.UndoSnackbarCallback
import dashboard.UsageCallback
import databinding.FormDashboardFragmentKotlinFragmentBinding
import dialogs.EmptyFormsDialog
import dialogs.LoadingDialog2
import helpers.FormListUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.SortOptionListener
import network.RetrofitClient
import observers.DashboardStateObserver
import org.json.JSONArray
import org.json.JSONException
import premium.PremiumFeaturesViewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import usage.UsageDetailViewModel
import utils.AssetReader
import utils.FormSort
import utils.PremiumUtils
import utils.SharedStore
import viewmodels.DialogActionHandler
import viewmodels.NotificationViewModel

/**
 * Implements SortOptionListener, so onSortOptionSelected receives the sort picked by the user and
 * applies it to the selected tab's list.
 */
class FormDashboardFragmentKotlin : Fragment(), SortOptionListener {
    companion object {
        @JvmStatic var isDashboardVisible = false
    }

    lateinit var binding: FormDashboardFragmentKotlinFragmentBinding
    lateinit var viewModel: FormsViewModel
    lateinit var notificationViewModel: NotificationViewModel
    /**
     * Reset to an empty list in onCreateView and replaced by the server result in onResponse; the
     * coroutine there reads it again later, so it holds whatever the most recent response
     * assigned.
     */
    var forms: ArrayList<Form>? = null
    var searchAdapter: FormItemAdapter? = null
    var listAdapter: FormItemAdapter? = null
    /**
     * Both fields are filled in onCreateView; fetchFormListFromServer builds its own local header
     * from preferences instead of reading authorizationHeader.
     */
    var currentAccountKey: String = ""
    var authorizationHeader: String = ""

    /**
     * Badge text views, sized by setBadgeCount.
     */
    var badgeCount: TorraFenBoldTextView? = null
    var firstTabBadge: TorraFenBoldTextView? = null
    var secondTabBadge: TorraFenBoldTextView? = null
    var secondTabView: View? = null
    var thirdTabBadge: TorraFenBoldTextView? = null
    var thirdTabView: View? = null

    var currentSnackbar: Snackbar? = null

    // Observer wrapper for forms LiveData
    var formsObserver: FragmentObserver? = null
    /**
     * Kept together with formsObserver so fetchFormListFromServer can detach the observer from
     * this exact LiveData before a new request.
     */
    var formsLiveData: LiveData<List<Form>>? = null

    /**
     * One-shot flag read only on a successful fetch; it is cleared before the empty-forms dialog
     * can show, so that dialog appears once per time the flag is set.
     */
    var showBlockDialogOnEmpty: Boolean = false

    // Response code the server sends for a blocked account
    val blockedStatusCode: Int = 450

    /**
     * The three list fragments that getCurrentTabFragment chooses between.
     */
    var firstTab: FormListFragment? = null
    var secondTab: FormListFragment? = null
    var singleTab: FormListFragment? = null

    /**
     * Activity-scoped through activityViewModels, so usage details survive this fragment's view
     * being recreated and are fetched only while usageDetails is still null.
     */
    val formsViewModel by activityViewModels<UsageDetailViewModel>()

    /**
     * Taken from getInstance rather than a ViewModelProvider; only its premiumStatus is observed
     * here.
     */
    val viewModel1: PremiumFeaturesViewModel = PremiumFeaturesViewModel.getInstance()

    /** Snackbar shown after delete, offering an undo */
    var deleteSnackbar: Snackbar? = null

    // Whether the toolbar search is open
    var isSearchActive = false

    /**
     * Undoes the open-search layout: restores the icon position and image, hides the text box, and
     * shows the title, account, premium badge and notification views again.
     */
    fun closeSearch() {
        isSearchActive = false
        // move the search icon back from the end of the toolbar
        val params = (binding.toolBar.imgToolbarSearch as ImageView).layoutParams as RelativeLayout.LayoutParams
        // Without ALIGN_PARENT_END the icon falls back to its other layout rules inside the
        // RelativeLayout.
        params.removeRule(RelativeLayout.ALIGN_PARENT_END)
        (binding.toolBar.imgToolbarSearch as ImageView).layoutParams = params
        // hide the search box and show the title again
        binding.toolBar.edtToolbarSearch.visibility = View.GONE
        binding.toolBar.txtToolbarTitle.visibility = View.VISIBLE
        // clear the search text and restore the "open search" icon
        binding.toolBar.edtToolbarSearch.setText("")
        (binding.toolBar.imgToolbarSearch as ImageView)
            .setImageResource(R.drawable.ic_search_vector)

        binding.toolBar.imgAccountInfo.visibility = View.VISIBLE

        PremiumUtils.showPremiumBadge(binding.toolBar.premiumBadge as ImageView)
        // Same rule as updateFavouriteIcon: with exactly two tabs and the first one selected the
        // sort icon is hidden; unlike that method, the form count is not checked here.
        if ((binding.toolBar.tabLayout as TabLayout).tabCount == 2 &&
            (binding.toolBar.tabLayout as TabLayout).selectedTabPosition == 0
        ) {
            (binding.toolBar.imgToolbarSort as ImageView).visibility = View.GONE
        } else {
            (binding.toolBar.imgToolbarSort as ImageView).visibility = View.VISIBLE
        }
        (binding.toolBar.layoutToolbarNotification as ConstraintLayout).visibility = View.VISIBLE
    }

    /**
     * Counts above 99 switch the badge to wrap content with 12px padding so the digits fit, e.g.
     * 150. Smaller counts get a fixed 24dp square with no padding, e.g. at density 2.0: 24*2+0.5 =
     * 48.5, truncated to 48px.
     */
    fun setBadgeCount(i: Int, view: TorraFenBoldTextView?) {
        view?.text = i.toString()
        if (i > 99) {
            val params = view?.layoutParams
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            view?.layoutParams = params
            view?.setPadding(12, 12, 12, 12)
        } else {
            val params = view?.layoutParams
            // 24dp in pixels
            val size = context?.resources?.displayMetrics?.density?.let { (24 * it + 0.5f).toInt() }
            // Requires the fragment to be attached: without a context, size is null and the !!
            // throws.
            params?.width = size!!
            params?.height = size!!
            view?.layoutParams = params
            view?.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * Fills the search box's suggestions with the words stored in shared preferences.
     */
    fun setupSearchSuggestions(view: TorraFenAutoCompleteEditTextView) {
        // Stays null when there is no context, so setAdapter receives null and no suggestions are
        // offered.
        var adapter: ArrayAdapter<String?>? = null
        context?.let {
            var suggestions = arrayOfNulls<String>(0)
                var jsonArray  = JSONArray()
                try {
                    // The default is an empty JSONArray's string form, so a missing key parses to
                    // zero suggestions.
                    val jsonArrayString = context?.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)
                        ?.getString("SH_SEARCH_AUTOCOMPLETE_FORM_WORDS_KEY", jsonArray.toString())
                    // Text that is not a valid JSON array throws JSONException, which is caught,
                    // leaving suggestions as a zero-length array.
                    jsonArray = JSONArray(jsonArrayString.toString())

                    suggestions = arrayOfNulls(jsonArray.length())
                    suggestions = SharedStore.jsonArrayToStringArray(jsonArray)

                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            // Built only when a context exists; each suggestion is shown using the given item
            // layout.
            adapter = ArrayAdapter(
                it,
                R.layout.layout_inflate_survey_heart_search_text,
                suggestions
            )
        }
        view.setAdapter(adapter)
    }

    /**
     * Shows the message card with its action and close buttons.
     */
    fun showMessageCard(titleKey: String, ctaKey: String) {
        // The two strings are shown as passed in, not looked up as resources; the action and close
        // buttons get listener codes 0 and 2.
        binding.cardRatingMessage.visibility = View.VISIBLE
        binding.txtSnackBarMessage.text = titleKey
        binding.txtSnackBarButton.text = ctaKey
        binding.txtSnackBarButton.setOnClickListener(DashboardButtonListener(this, 0))
        binding.buttonSnackBarClose.setOnClickListener(DashboardActionListener(this, 2))
    }

    /** Update search, sort and favourite icons based on selected tab / forms */
    fun updateFavouriteIcon(forms: ArrayList<Form>?) {
        // If we have no forms, hide the search icon
        if (forms != null && forms.isEmpty()) {
            (binding.toolBar.imgToolbarSearch as ImageView).visibility = View.GONE
        } else {
            (binding.toolBar.imgToolbarSearch as ImageView).visibility = View.VISIBLE
        }

        // On the first of two tabs the method returns early with the remove-favourite icon, so the
        // search-state check and the white favourite icon below are skipped.
        if ((binding.toolBar.tabLayout as TabLayout).tabCount == 2) {
            if ((binding.toolBar.tabLayout as TabLayout).selectedTabPosition == 0) {
                // On the first tab hide the sort icon
                (binding.toolBar.imgToolbarSort as ImageView).visibility = View.GONE
                binding.imgToolbarPressFavForms.setImageDrawable(resources.getDrawable(R.drawable.ic_fav_remove, null))
                return
            }
        }
        // While search is open the sort icon keeps its current visibility.
        if (!isSearchActive) {
            if (forms != null && forms.isEmpty()) {
                (binding.toolBar.imgToolbarSort as ImageView).visibility = View.GONE
            } else {
                (binding.toolBar.imgToolbarSort as ImageView).visibility = View.VISIBLE
            }
        }

        // Reached for every case except the first of two tabs.
        binding.imgToolbarPressFavForms.setImageDrawable(resources.getDrawable(R.drawable.ic_favourite_white_icon, null))
    }

    /**
     * Anchored to the view pager; the snackbar is kept in currentSnackbar so connectivityReceiver
     * can check whether it is still shown and indefinite. The length is either a Snackbar constant
     * or a duration in milliseconds, e.g. 2000.
     */
    fun showSnackbar(length: Int, message: String, actionText: String) {
        val snackbar = Snackbar.make(binding.viewPager, message, length)

        // The action's click is handled by DashboardClickListener with code 0.
        snackbar.setAction(actionText, DashboardClickListener(this, 0))

        currentSnackbar = snackbar
        snackbar.show()
    }

    /**
     * Sets account initial in the avatar background.
     */
    fun setAccountInitial() {
        // The first character of the stored account key becomes the avatar text.
        val btnAccountSelector: TextView = binding.toolBar.imgAccountInfo as TextView
        val accountKeyInitial = context?.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)
            ?.getString("SURVEY_HEART_CURRENT_ACCOUNT_KEY", "")
            .toString().ifEmpty { null }

        // For a key of "abc" the avatar shows "a" and its colour comes from AccountColorModel for
        // "a".
        if (!accountKeyInitial.isNullOrEmpty()) {
            val initial = accountKeyInitial[0].toString()
            btnAccountSelector.text = initial

            // Get the StateListDrawable
            val stateListDrawable = btnAccountSelector.background as StateListDrawable
            val drawableContainerState = stateListDrawable.constantState as DrawableContainer.DrawableContainerState
            val normalDrawable = drawableContainerState.children[0] as GradientDrawable

            // Mutate the drawable to ensure that changes don't affect other instances
            normalDrawable.mutate()

            // Change the background color for this account
            val colors = AccountColorModel()
            // The same initial always maps to the colour AccountColorModel returns for it.
            val initialColor = colors.getAccountColor(initial)
            normalDrawable.setColor(initialColor)
        }
    }


    fun updateFreeLimitCard() {
        // When the free limit is exceeded the card is shown and the device is subscribed to the
        // Firebase messaging topic on each call; otherwise the card is hidden.
        if (formsViewModel.isFreeLimitExceeded()) {
            (binding.limitReached.cardLimitReached as CardView).visibility = View.VISIBLE
            FirebaseMessaging.getInstance().subscribeToTopic("FREE_LIMIT_BUYER_TOPIC")
        } else {
            (binding.limitReached.cardLimitReached as CardView).visibility = View.GONE
        }

        (binding.limitReached.linearBuyPremium as LinearLayout).setOnClickListener(DashboardClickListener(this, 4))

    }

    // ---------------------------
    // Lifecycle: onCreateView
    // ---------------------------
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to the container; the root is returned at the end for the
        // fragment manager to attach.
        binding = FormDashboardFragmentKotlinFragmentBinding.inflate(inflater, container, false)

        // Scoped to this fragment, unlike formsViewModel, which is scoped to the activity.
        viewModel = ViewModelProvider(this).get(FormsViewModel::class.java)
        notificationViewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)

        currentAccountKey = context?.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)
            ?.getString("SURVEY_HEART_CURRENT_ACCOUNT_KEY", "").toString()

        val apiToken = context?.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)
            ?.getString("FORM_CURRENT_ACCOUNT_API_TOKEN", "").toString()
        // Sent as a bearer token in the Authorization header.
        authorizationHeader = "Bearer $apiToken"

        // Cleared before any load so no list from an earlier view survives.
        this.forms = ArrayList()
        (activity as NewLaunchActivity?)!!.setSupportActionBar(binding.toolBar.toolbar as Toolbar)

        // Setup the search box
        val searchView = binding.toolBar.edtToolbarSearch as TorraFenAutoCompleteEditTextView
        // Loaded from preferences now and reloaded after every successful fetch.
        setupSearchSuggestions(searchView)
        searchView.setOnEditorActionListener(SearchEditorActionListener(searchView, this, 0))
        searchView.addTextChangedListener(SearchTextWatcher(this))
        (binding.toolBar.imgToolbarSearch as ImageView).setOnClickListener(MultiClickListener(13, this, searchView))
        val accountKey = context?.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)?.getString("SURVEY_HEART_CURRENT_ACCOUNT_KEY", "").toString()
        // With no stored account key nothing is loaded; only the listeners below are wired.
        if (accountKey.isNotEmpty()) {
            // Loaded flag set: observe local forms. Not loaded and online: fetch from the server
            // first. Not loaded and offline: observe local forms. For example, the first open with
            // network goes to the server.
            if (NewLaunchActivity.isFormListLoaded) {
                binding.progressCircularLaunch.visibility = View.VISIBLE
                observeForms()
            } else {
                if (SharedStore.isNetworkAvailable(context)) {
                    fetchFormListFromServer()
                } else {
                    binding.progressCircularLaunch.visibility = View.VISIBLE
                    observeForms()
                }
            }

            // The signed-in snackbar shows while no fetch in this process has succeeded, since a
            // successful fetch sets isFormListLoaded.
            if (!NewLaunchActivity.isFormListLoaded) {
                showSnackbar(2000,getString(R.string.signed_in_as) + " " + accountKey,"")
            }
        }
        binding.imgToolbarLongPressBack.setOnClickListener(DashboardActionListener(this, 3))
        binding.imgToolbarLongPressDeleteForms.setOnClickListener(DashboardClickListener(this, 3))
        binding.imgToolbarPressFavForms.setOnClickListener(DashboardButtonListener(this, 1))
        activity?.let { LoadingDialog2(it) }

        binding.toolBar.imgAccountInfo.setOnClickListener(DashboardClickListener(this, 2))
        setAccountInitial()

        (binding.toolBar.imgToolbarSort as ImageView).setOnClickListener(DashboardClickListener(this, 1))
        (binding.toolBar.tabLayout as TabLayout).addOnTabSelectedListener(DashboardTabListener(this))

        // LiveData observer wiring
        notificationViewModel.getNotifications().observe(viewLifecycleOwner, FragmentEventObserver(this, 2))
        (binding.toolBar.layoutToolbarNotification as ConstraintLayout).setOnClickListener(DashboardActionListener(this, 1))
        // Usage details are requested only while the activity-scoped model has none, and the
        // result goes to UsageCallback.
        if (formsViewModel.usageDetails == null) {
            formsViewModel.fetchUsageDetails().enqueue(UsageCallback(this))
        }

        // The observers use viewLifecycleOwner, so they stop when the view is destroyed; the
        // number passed tells each observer which source it is handling.
        UsageDetailViewModel.dashboardEvent.observe(viewLifecycleOwner, FragmentEventObserver(this, 0))
        formsViewModel.usageRepository.getLiveData().observe(viewLifecycleOwner, FragmentObserver(this, 0))
        formsViewModel.accountRepository.getLiveData().observe(viewLifecycleOwner, DashboardStateObserver(5, this))
        viewModel1.premiumStatus.observe(viewLifecycleOwner, FragmentEventObserver(this, 1))
        val mActivity: ComponentActivity? = activity
        if (mActivity != null) {
            // Registered against viewLifecycleOwner, so the callback is removed with the view and
            // a recreated view adds a fresh one.
            mActivity.onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // A back press first leaves selection mode in the selected tab. Otherwise
                        // the activity finishes and the four loaded flags are reset, so the next
                        // launch loads forms, notifications, quizzes and templates again.
                        if (getCurrentTabFragment()?.isSelectionMode == true) {
                            getCurrentTabFragment()?.exitSelectionMode()
                        } else {
                            activity?.finish()
                            NewLaunchActivity.isFormListLoaded = false
                            NewLaunchActivity.isNotificationsLoaded = false
                            NewLaunchActivity.isQuizzesLoaded = false
                            NewLaunchActivity.isTemplatesLoaded = false
                        }
                    }
                }
            )
        }

        return binding.root
    }

    /**
     * Unregistering is wrapped in try because unregisterReceiver throws IllegalArgumentException
     * when the receiver is not registered, e.g. when onResume had no activity to register it with.
     */
    override fun onPause() {
        super.onPause()
        // unregister receiver if registered
        try {
            requireActivity().unregisterReceiver(connectivityReceiver)
        } catch (ignored: Exception) {}
        (activity?.application as TorraFenApplication).currentScreen = ""
        isDashboardVisible = false
    }

    override fun onResume() {
        super.onResume()

        // Registered on each resume and removed on each pause, so connectivity changes are handled
        // only while the dashboard is in front.
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        activity?.registerReceiver(connectivityReceiver, intentFilter)

        isDashboardVisible = true

        // Every notification posted by the app is cleared when the dashboard comes to the front.
        val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()

        // show delete undo snackbar if needed
        if (NewLaunchActivity.isFormDeleted) {
            NewLaunchActivity.isFormDeleted = false
            val msg = "1 " + getString(R.string.form_deleted)

            val snackbar = Snackbar.make(binding.viewPager, msg, 5000)
            // The undo action uses DashboardActionListener with code 0, and UndoSnackbarCallback
            // is told when the snackbar is dismissed.
            snackbar.setAction(getString(R.string.undo), DashboardActionListener(this, 0))
            deleteSnackbar = snackbar
            snackbar.duration = 5000
            snackbar.addCallback(UndoSnackbarCallback(this))
            deleteSnackbar?.show()
        }
    }

    /**
     * Start observing the forms stored on the device.
     */
    fun observeForms() {
        // A new observer replaces the old reference on each call, so fetchFormListFromServer can
        // detach only the most recent observer and LiveData pair.
        formsObserver = FragmentObserver(this, 1)

        // Observing happens only while the fragment is attached to an activity; otherwise the new
        // observer is stored but not registered.
        if (isAdded && activity != null) {
            val liveData = viewModel.repository.getAllForms()
            formsLiveData = liveData
            val liveDataObserver = formsObserver
            if (liveDataObserver != null && liveData != null) {
                liveData.observe(viewLifecycleOwner, liveDataObserver)
            }
        }
    }

    /**
     * Fetch forms from server for the currently-selected account.
     */
    fun fetchFormListFromServer() {
        // The local list stops updating while the request runs. It is observed again after a
        // failure, after a non-blocked error, and after a successful store; after a blocked
        // response it is not.
        val observer = formsObserver
        if (observer != null) {
            formsLiveData?.removeObserver(observer)
        }
        // Show progress and start networking
        binding.progressCircularLaunch.visibility = View.VISIBLE

        // The request body carries the current account key, and the header is rebuilt from
        // preferences at call time.
        val requestBody = GetFormsBody(
            SHBody(context?.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)?.getString("SURVEY_HEART_CURRENT_ACCOUNT_KEY", "").toString())
        )
        val authToken = context?.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)?.getString("FORM_CURRENT_ACCOUNT_API_TOKEN", "").toString()
        val authorizationHeader = "Bearer $authToken"

        binding.txtCenterLaunch.visibility = View.GONE

        // Retrofit on Android delivers these callbacks on the main thread, so they touch views
        // directly.
        RetrofitClient.getApiService().getForms(requestBody, authorizationHeader, "application/json").enqueue(object : Callback<RootForm> {
            // A failed call logs, stops the indicators and observes the local forms again.
            override fun onFailure(call: Call<RootForm>, t: Throwable) {
                Log.v("retrofit", "call failed")
                // The IllegalStateException that fragment calls such as viewLifecycleOwner throw
                // after the view is gone is caught and ignored.
                try {
                    val currentTab = getCurrentTabFragment()
                    if (currentTab != null && currentTab.viewBinding != null) {
                        (currentTab.binding.swipeRefreshLayout as SwipeRefreshLayout).isRefreshing = false
                    }
                    binding.progressCircularLaunch.visibility = View.GONE
                    observeForms()
                } catch (e: IllegalStateException) {
                }
            }

            override fun onResponse(call: Call<RootForm>, response: Response<RootForm>) {
                try {
                    if (!response.isSuccessful) {
                        // Status 450 marks a blocked account. The block dialog is shown unless it
                        // is already showing, all local forms are deleted, the block flag is
                        // saved, and the method returns without observing forms again.
                        if (response.code() == blockedStatusCode) {
                            if ((activity as NewLaunchActivity?)?.blockDialog == null ||
                                (activity as NewLaunchActivity?)?.blockDialog?.isShowing == false
                            ) {
                                (activity as NewLaunchActivity?)?.showBlockedDialog()
                            }
                            viewModel.deleteAllForms()
                            context?.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)
                                ?.edit()
                                ?.apply {
                                    putBoolean("BLOCK_USER_PREFERENCE_KEY", true)
                                    // This apply is Kotlin's scope function, not
                                    // SharedPreferences.apply; commit writes the flag
                                    // synchronously.
                                    commit()
                                }

                            return
                        }
                        // Any other error stops the pull-to-refresh indicator and the spinner
                        // and observes the local forms again; they are left as they are.
                        val currentTab = getCurrentTabFragment()
                        if (currentTab != null) {
                            if (currentTab.viewBinding != null) {
                                (currentTab.binding.swipeRefreshLayout as SwipeRefreshLayout).isRefreshing = false
                            }
                        }
                        binding.progressCircularLaunch.visibility = View.GONE
                        observeForms()

                        return
                    }

                    // successful
                    NewLaunchActivity.isFormListLoaded = true

                    val svr = response.body()
                    // A null body leaves forms null, so nothing is stored and the checks below
                    // that need the list are skipped.
                    forms = svr?.result

                    // The insert runs on an IO thread before switching to the main thread, so
                    // observeForms starts watching after the server list has been stored.
                    GlobalScope.launch(Dispatchers.IO) {
                        // store the fetched forms on the device
                        val fetchedForms = forms
                        if (fetchedForms != null) {
                            viewModel.insertForms(fetchedForms)
                        }
                        withContext(Dispatchers.Main) {
                            val currentTab = getCurrentTabFragment()
                            if (currentTab != null && currentTab.viewBinding != null) {
                                (currentTab.binding.swipeRefreshLayout as SwipeRefreshLayout).isRefreshing = false
                            }
                            observeForms()
                            val ctx = context
                            if (ctx != null) {
                                val savedForms = forms
                                if (savedForms != null) {
                                    AssetReader.cacheForms(ctx, savedForms)
                                }
                            }
                            // Suggestions are reloaded here, after the fetch has succeeded.
                            setupSearchSuggestions(binding.toolBar.edtToolbarSearch as TorraFenAutoCompleteEditTextView)

                            // store each form's response count once
                            if (context?.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)
                                    ?.getBoolean("IS_RESPONSE_COUNT_STORED_OFFLINE", false) != true
                            ) {
                                val formList = forms
                                if (formList != null) {
                                    try {
                                        for (i in 0 until formList.size) {
                                            val form = formList[i]
                                            if (form.responseCount != null) {
                                                val responseCount = form.responseCount
                                                if (responseCount != null) {
                                                    SharedStore.saveResponseCount(context, responseCount.toInt(), form.id)
                                                }
                                            }
                                        }
                                        val editor = context?.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)?.edit()
                                        editor?.putBoolean("IS_RESPONSE_COUNT_STORED_OFFLINE", true)
                                        editor?.commit()
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }

                            val loadedForms = forms
                            // The empty-forms dialog needs three things at once: a non-null empty
                            // list, the one-shot flag set, and the block check below passing.
                            if (loadedForms != null && loadedForms.size == 0 && showBlockDialogOnEmpty) {
                                showBlockDialogOnEmpty = false
                                val isBlocked = context?.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)
                                    ?.getBoolean("BLOCK_USER_PREFERENCE_KEY", false) == true
                                // The dialog is skipped only when both block flags are true; for
                                // example, BLOCK_USER_PREFERENCE_KEY false shows it whatever the
                                // second flag holds. The block flag is read here before the step
                                // below clears it.
                                if (!isBlocked || context?.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)
                                        ?.getBoolean("QUIZZORY_BLOCK_USER_PREFERENCE_KEY", false) != true
                                ) {
                                    val launchActivity = activity as NewLaunchActivity?
                                    if (launchActivity != null) {
                                        EmptyFormsDialog(launchActivity, DialogActionHandler(launchActivity)).show()
                                    }
                                }
                            }

                            // the account is no longer blocked: clear the flag and close the dialog
                            if (context?.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)
                                    ?.getBoolean("BLOCK_USER_PREFERENCE_KEY", false) == true
                            ) {
                                val editor = context?.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE)?.edit()
                                editor?.putBoolean("BLOCK_USER_PREFERENCE_KEY", false)
                                editor?.commit()
                                // Because of the ||, this runs whenever the activity holds a block
                                // dialog. The dismiss listener is removed first so dismissing the
                                // dialog does not run its dismiss handling.
                                if ((activity as NewLaunchActivity?)?.blockDialog != null ||
                                    (activity as NewLaunchActivity?)?.blockDialog?.isShowing == true
                                ) {
                                    (activity as NewLaunchActivity?)?.blockDialog?.setOnDismissListener(null)
                                    (activity as NewLaunchActivity?)?.blockDialog?.dismiss()
                                }
                            }
                        }
                    }

                } catch (e: IllegalStateException) {
                }
            }
        })
    }

    /**
     * With no network, an indefinite "no connection" snackbar is shown. When the network returns,
     * the snackbar is replaced only if the current one is still shown and indefinite, giving a
     * "connected" message with a refresh action. That replacement is also indefinite, so a further
     * connected broadcast while it is shown replaces it again.
     */
    val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!SharedStore.isNetworkAvailable(this@FormDashboardFragmentKotlin.context)) {
                // no network — show persistent snackbar
                showSnackbar(Snackbar.LENGTH_INDEFINITE, this@FormDashboardFragmentKotlin.context?.getString(R.string.no_connection).toString(), "")
            } else {
                currentSnackbar?.let {
                    if (it.isShown && it.duration == Snackbar.LENGTH_INDEFINITE) {
                        val text = getString(R.string.connected)
                        val label = getString(R.string.refresh)
                        showSnackbar(Snackbar.LENGTH_INDEFINITE, text, label)
                    }
                }

            }
        }
    }

    /**
     * An empty stored key gives MODIFIED_DATE. Any other key is turned into a sort option by
     * AssetReader, falling back to MODIFIED_DATE when there is no context.
     */
    fun getSortOption(): FormSort.SortOption {
        val sharedPref = context?.getSharedPreferences(
            "torraFenKey",
            Context.MODE_PRIVATE
        )
        
        val sortKey = sharedPref
            ?.getString("FORM_SORT_SELECTION_KEY", "")
            .toString()

        val defaultSort = FormSort.SortOption.MODIFIED_DATE

        return if (sortKey.isEmpty()) {
            defaultSort
        } else {
            context?.let { AssetReader.getSortOption(it, sortKey) } ?: defaultSort
        }
    }

    // Helper: get the fragment of the selected tab

    fun getCurrentTabFragment(): FormListFragment? {
        // While the tab layout is visible, position 0 gives firstTab and 1 gives secondTab. Any
        // other position gives singleTab, including -1, which TabLayout returns when no tab is
        // selected. A hidden tab layout always gives singleTab.
        return if ((binding.toolBar.tabLayout as TabLayout).visibility == View.VISIBLE) {
            when ((binding.toolBar.tabLayout as TabLayout).selectedTabPosition) {
                0 -> firstTab
                1 -> secondTab
                else -> singleTab
            }
        } else singleTab
    }

    override fun onSortOptionSelected(sortOption: FormSort.SortOption) {
        // The event name ends with the string form of the chosen option.
        SharedStore.logEvent(
            context,
            "sort_selected_$sortOption"
        )

        // the first tab is not sorted
        if ((binding.toolBar.tabLayout as TabLayout).visibility == View.VISIBLE) {
            if ((binding.toolBar.tabLayout as TabLayout).selectedTabPosition == 0) {
                return
            }
        }
        val fragment: FormListFragment? = getCurrentTabFragment()
        if (fragment != null) {
            val sortedList = fragment.formList
            // The return value of sortFormList is not used; the same list object is written back
            // to the fragment and handed to its adapter.
            FormListUtils.sortFormList(sortedList, sortOption)
            fragment.formList = sortedList
            if (sortedList != null) {
                fragment.adapter?.apply {
                    forms = sortedList
                    // The whole list is redrawn, because every position may have moved.
                    notifyDataSetChanged()
                }
            }
        }
    }

}
