/*
 * Shows the signed-in account's forms as a list backed by a JSON array. It first loads a cached
 * copy from offline storage, then replaces it with the server copy when the device is online.
 * formList holds what the adapter currently displays; while a title search is open, tempFormList
 * holds the unfiltered snapshot that formList was taken from. Searches, deletions and refreshes
 * all reassign formList and then call refreshFormList to push it to the adapter. A long press
 * switches the list into a multi-select mode whose chosen form ids feed a bulk delete request,
 * after which both arrays and the offline copy are pruned. Results from the form control, builder
 * and response screens, network changes and a static response listener all lead back to reloading
 * or redrawing the same list.
 */
package com.torrafen.views.fragments;

import android.app.ActivityOptions;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.google.android.material.snackbar.Snackbar;
import com.torrafen.R;
import com.torrafen.controllers.interfaces.IFormAPIListener;
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener;
import com.torrafen.controllers.interfaces.IRecyclerViewListener;
import com.torrafen.controllers.interfaces.IRecyclerViewLongPressItemListener;
import com.torrafen.controllers.interfaces.IResponseReceiveListener;
import com.torrafen.controllers.util.AppConstants;
import com.torrafen.controllers.util.Helper;
import com.torrafen.controllers.util.PreferenceStorage;
import com.torrafen.kotlin_migration.views.activities.NewResponseAnalyzeActivity;
import com.torrafen.models.AccountColorModel;
import com.torrafen.refactor.models.utilsModels.PictureStyleModel;
import com.torrafen.quiz.apis.QuizAPIService;
import com.torrafen.repos.FormRepository;
import com.torrafen.repos.UserRepository;
import com.torrafen.views.activities.FormControlActivity;
import com.torrafen.views.activities.LaunchActivity;
import com.torrafen.views.adapters.TorraFenFormListAdapter;
import com.torrafen.views.apis.FormAPIService;
import com.torrafen.views.dialogs.BoxLoadingDialog;
import com.torrafen.views.dialogs.PictureCardStyleDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be hosted by LaunchActivity, because several methods cast getActivity() to it to set the
 * action bar, show dialogs and open the store page.
 */
public class FormDashboardFragment extends Fragment {

    /**
     * Root of the inflated layout; most view lookups go through it, so any method that touches
     * views must run after onCreateView.
     */
    private View fragmentRootView;

    private Toolbar toolBar;

    /**
     * True from the moment the search field is opened until resetSearchUI. While true, formList
     * may be a filtered subset, so deletion saves tempFormList instead and onActivityResult keeps
     * the current list.
     */
    private boolean isSearchEnabled = false;
    /**
     * Unfiltered snapshot taken when the search field opens. searchForm always filters from it, so
     * typing a shorter keyword widens the result again. At the moment of the snapshot it is the
     * same array object as formList, not a copy.
     */
    private JSONArray tempFormList;
    /**
     * Forms currently shown, in array order; list positions map to it in reverse, as traced in
     * updateMultipleDeleteSelection.
     */
    public JSONArray formList;
    private SwipeRefreshLayout swipeRefresh;
    private Snackbar snackbar;
    private FormAPIService formAPIService;
    private QuizAPIService quizAPIService;
    private TorraFenFormListAdapter formListAdapter;

    private boolean newAccountSelected = false;
    /**
     * Failure code from the form list request that marks the account as blocked.
     */
    private final int USER_BLOCKED_CODE = 450;
    private NetworkBroadcastReceiver networkBroadcastReceiver;

    /**
     * Ids of forms picked in multi-select mode; replaced with a fresh list on entering and on
     * leaving the mode, and toggled one id at a time.
     */
    private List<String> multipleDeleteFormIdList;
    public boolean isFormListLongPressEnabled;

    /**
     * Static so code outside this fragment can reach it; assigned in initializeBasicUIElements, so
     * it is tied to the instance that last built its view.
     */
    public static IResponseReceiveListener responseReceiveListener;

    private BoxLoadingDialog boxLoadingDialog;
    private UserRepository userRepository;
    /**
     * True between onResume and onPause; shared by all instances because it is static.
     */
    public static boolean isAppOpened;

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them; only
     * plain state is set here because no context exists yet.
     */
    public FormDashboardFragment() {
        userRepository = new UserRepository();
        isFormListLongPressEnabled = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The API services and the loading dialog need a context, which is available from onCreate
        // onward.
        formAPIService = new FormAPIService(getContext());
        quizAPIService = new QuizAPIService(getContext());
        boxLoadingDialog = new BoxLoadingDialog(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentRootView = inflater.inflate(R.layout.layout_fragment_form_dashboard, container, false);

        // The adapter is created before initializeBasicUIElements assigns formList, so its data
        // arrives later through refreshFormList, which hands the current array to updateGridList.
        initializeFormListView();
        initializeBasicUIElements();

        return fragmentRootView;
    }

    private void initializeFormListView() {
        /* Adding LayoutManager to RecyclerView */
        RecyclerView recyclerViewFormList = fragmentRootView.findViewById(R.id.recycler_dashboard_forms);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerViewFormList.setLayoutManager(layoutManager);

        // Both listeners are inner classes so they can read formList and the selection state
        // directly.
        formListAdapter = new TorraFenFormListAdapter(getActivity(), formList,new FormListRecyclerViewListener(),new FormListLongPressItemListener());
        recyclerViewFormList.setAdapter(formListAdapter);

    }

    private void initializeBasicUIElements() {
        // Starts from an empty list so later calls such as refreshFormList get a non-null array
        // even when no account is signed in.
        formList = new JSONArray();

        initializeActionBar();

        swipeRefresh = fragmentRootView.findViewById(R.id.swipe_refresh_launch);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh closes the search field and leaves multi-select mode first, so
                // the reloaded list is neither filtered nor partly selected.
                resetSearchUI();
                resetLongPressSelectionUI();

                //reload content
                Helper.sendFirebaseEvent(getContext(),"SH_home_swipe_refresh");
                fetchFormListFromServer();
            }
        });

        // An empty email means no account is signed in. In that case no cached or server forms are
        // loaded, the notification intent is ignored and no sign-in banner is shown. The length
        // check relies on getUserAccountEmail returning non-null.
        String accountEmail = UserRepository.getUserAccountEmail(getContext());

        if (accountEmail.length()>0){
            // Cached forms are drawn first so the list shows something before the network reply
            // arrives and overwrites formList.
            displayOfflineForms();

            if (Helper.isDeviceOnline(getContext()))
                fetchFormListFromServer();

            // Reads the hosting activity's launch intent, so a push that opened the app leads
            // straight to the response screen.
            handleCallFromNotification();
            // 2000 is a duration in milliseconds, passed straight to Snackbar.make.
            showSnackBar(getString(R.string.signed_in_as)+" "+accountEmail, "", 2000);
        }

        networkBroadcastReceiver = new NetworkBroadcastReceiver();

        // Reloads from offline storage rather than the server. The redraw is posted to the UI
        // thread, so the callback may be invoked from any thread, and the activity check skips
        // work when the fragment is detached or its activity is closing.
        responseReceiveListener = new IResponseReceiveListener() {
            @Override
            public void onResponseReceive(int responseCount) {
                if (getActivity()!=null && !getActivity().isFinishing()){
                    // Marking the alert as shown here stops onActivityResult from doing its
                    // one-time redraw again.
                    Helper.isLaunchScreenNewResponseAlertShown = true;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            formList = FormRepository.getFormsListOffline(getContext());
                            refreshFormList();
                        }
                    });
                }
            }
        };

        handleLongPressToolBarEvents();
        // Builds the loading dialog again with the same activity as in onCreate, replacing that
        // instance.
        boxLoadingDialog = new BoxLoadingDialog(getActivity());
        fragmentRootView.findViewById(R.id.img_account_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickChooseAccount();
            }
        });
        updateAccountInfo();
    }

    /**
     * Replaces formList with the cached array and redraws only when it holds at least one form. A
     * null or empty cache leaves the empty-state text and progress spinner as they were.
     */
    public void displayOfflineForms() {
        formList = FormRepository.getFormsListOffline(getContext());
        if (formList != null && formList.length() > 0)
            refreshFormList();
    }

    /**
     * Shows the first character of the signed-in email on the avatar view; for example, an email
     * starting with k shows k. An empty email skips this step, since charAt(0) would throw.
     */
    public void updateAccountInfo() {
        String accountEmail = UserRepository.getUserAccountEmail(getContext());
        if (accountEmail.length() > 0){
            TextView accountInfo = fragmentRootView.findViewById(R.id.img_account_info);
            String accountCharacter = String.valueOf(accountEmail.charAt(0));
            accountInfo.setText(accountCharacter);
            setAccountInfoColor(accountInfo,accountCharacter);
        }
    }

    /**
     * Expects the view background to be a StateListDrawable whose first child is a
     * GradientDrawable; any other background makes a cast fail. mutate gives that child its own
     * state, so the new colour does not spread to other views sharing the same resource.
     */
    private void setAccountInfoColor(TextView textView,String accountCharacter) {
            StateListDrawable stateListDrawable = (StateListDrawable) textView.getBackground();
            DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) stateListDrawable.getConstantState();
            Drawable[] children = drawableContainerState.getChildren();
        GradientDrawable enabledDrawable = (GradientDrawable) children[0];
            enabledDrawable.mutate();
            enabledDrawable.setColor(new AccountColorModel().getAccountColor(accountCharacter));

    }

    /**
     * Sets the toolbar as the activity's action bar and wires up the search field and its toggle
     * icon. tempFormList starts as an empty array, so until search is first opened it holds no
     * forms.
     */
    private void initializeActionBar() {
        toolBar = (Toolbar) fragmentRootView.findViewById(R.id.tool_bar);
        tempFormList = new JSONArray();

        ((LaunchActivity) getActivity()).setSupportActionBar(toolBar);

        final AutoCompleteTextView searchEditText = toolBar.findViewById(R.id.edt_toolbar_search);

        // Fills the autocomplete suggestions from stored keywords; after each successful server
        // fetch the adapter is rebuilt.
        setSearchKeywords(searchEditText);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence searchKeyword, int start, int before, int count) {
                // Every keystroke re-filters from tempFormList, so narrowing and widening the
                // keyword both work on the full snapshot.
                searchForm(searchKeyword.toString());
                // When the search text is empty, the full snapshot is shown in place of the
                // filtered result.
                if (searchKeyword.length()==0){
                    formList = tempFormList;
                    refreshFormList();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        final View searchIcon = toolBar.findViewById(R.id.img_toolbar_search);
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The search field's visibility decides the toggle: GONE opens search, and any
                // other state closes it.
                if (toolBar.findViewById(R.id.edt_toolbar_search).getVisibility()==View.GONE){
                    ((ImageView)view).setImageResource(R.drawable.ic_close_white);
                    toolBar.findViewById(R.id.edt_toolbar_search).setVisibility(View.VISIBLE);
                    toolBar.findViewById(R.id.txt_toolbar_title).setVisibility(View.GONE);

                    isSearchEnabled = true;

                    // Takes the snapshot before any filtering; searchForm and the empty-keyword
                    // path restore formList from this reference.
                    tempFormList = formList;

                    searchEditText.requestFocus();
                    // Get the Input Method Manager.
                    final InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Without an input method service the keyboard step is skipped, but search
                    // stays open.
                    if (null == inputManager) return;

                    // Show the IME.
                    // Parameters: focused view and additional flags
                    inputManager.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
                }else{
                    ((LaunchActivity) getActivity()).hideSoftKeyboard();
                    resetSearchUI();
                }
            }
        });

    }

    /**
     * Cancels every notification this app has posted. It runs on each resume, so alerts clear once
     * the list is in view.
     */
    private void killAllNotifications() {
        NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager!=null){
            notificationManager.cancelAll();
        }

    }

    /**
     * Back leaves multi-select mode without deleting; delete asks for confirmation before any
     * request is sent.
     */
    private void handleLongPressToolBarEvents() {
        fragmentRootView.findViewById(R.id.img_toolbar_long_press_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetLongPressSelectionUI();
            }
        });

        fragmentRootView.findViewById(R.id.img_toolbar_long_press_delete_forms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMultipleFormDeleteAlert();
            }
        });

    }

    private void updateLongPressToolBarUI() {
        fragmentRootView.findViewById(R.id.linear_layout_long_press_toolbar).setVisibility(View.VISIBLE);
    }

    private void hideLongPressToolBarUI() {
        fragmentRootView.findViewById(R.id.linear_layout_long_press_toolbar).setVisibility(View.GONE);
    }

    /**
     * The first long press enters multi-select mode: it creates a new id list, applies the
     * adapter's selection styling and puts the selection toolbar in place of the main one. That
     * press, and every later long press, then toggles the pressed row.
     */
    private class FormListLongPressItemListener implements IRecyclerViewLongPressItemListener {

        @Override
        public void onItemLongPressListener(int position, View itemView) {
            if (!isFormListLongPressEnabled) {
                multipleDeleteFormIdList = new ArrayList<>();
                isFormListLongPressEnabled = true;
                formListAdapter.updateLongPressSelectionUI(isFormListLongPressEnabled);
                updateLongPressToolBarUI();
                toolBar.setVisibility(View.GONE);
            }
            updateMultipleDeleteSelection(position);
        }
    }

    /**
     * Toggles the form at a list position in the selection. Positions count from the end of
     * formList: with 5 forms, position 0 is array index 4 and position 4 is index 0. A form picked
     * twice is removed again. Once the list is empty the mode ends; for example, picking A and B
     * shows a count of 2, and tapping both again brings back the normal toolbar.
     */
    private void updateMultipleDeleteSelection(int position) {
        JSONObject selectedFormDictionary;
        try {
            selectedFormDictionary = formList.getJSONObject((formList.length() - 1) - position);

            String selectedFormId = selectedFormDictionary.getString("_id");

            if (!multipleDeleteFormIdList.contains(selectedFormId)) {
                multipleDeleteFormIdList.add(selectedFormId);
            }else{
                multipleDeleteFormIdList.remove(selectedFormId);
            }
        } catch (JSONException e) {
            // A form without _id leaves the selection unchanged. The code below still runs, so an
            // empty selection still ends the mode.
            e.printStackTrace();
        }
        // The position is passed so the adapter can restyle that row.
        formListAdapter.updateLongPressSelectionData(multipleDeleteFormIdList,position);

        if (multipleDeleteFormIdList.size()==0){
            resetLongPressSelectionUI();
        }else{
            ((TextView)fragmentRootView.findViewById(R.id.txt_toolbar_long_press_selected_items_count)).setText(String.valueOf(multipleDeleteFormIdList.size())+" "+getString(R.string.selected));
        }
    }
    /**
     * Sends all selected ids in one request. The loading dialog shown from the confirmation dialog
     * is dismissed on success and on failure. On success, the local arrays and offline cache are
     * pruned only when the reply's result flag is true; otherwise the selection stays as it is.
     * The context checks skip replies that arrive after the fragment is detached.
     */
    private void deleteMultipleFormsById() {
        JSONObject data = prepareMultipleFormDeleteData();
        formAPIService.deleteMultipleForm(data, new IFormAPIListener() {
            @Override
            public void onSuccess(JSONObject apiResponse) {
                if (getContext()!=null && getActivity()!=null) {
                    JSONObject apiResponseObject;
                    if (boxLoadingDialog!=null && boxLoadingDialog.isShowing())
                        boxLoadingDialog.dismiss();

                    try {
                        // Re-parses the reply from its string form; a reply without a boolean
                        // result throws, is caught, and leaves the list unchanged.
                        apiResponseObject = new JSONObject(String.valueOf(apiResponse));
                        if (apiResponseObject.getBoolean("result")) {
                            showSnackBar(getString(R.string.deleted),"",Snackbar.LENGTH_SHORT);
                            // Local removal must come before refreshFormList so the redraw shows
                            // the pruned array. It must also precede resetLongPressSelectionUI,
                            // which discards the id list read here.
                            deleteMultipleFormsByIdLocally();
                            refreshFormList();
                            resetLongPressSelectionUI();

                            Helper.sendFirebaseEvent(getContext(),"delete_multiple_forms");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Integer responseCode) {
                if(getContext()!=null && getActivity()!=null) {
                    if (boxLoadingDialog!=null && boxLoadingDialog.isShowing())
                        boxLoadingDialog.dismiss();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    /**
     * Removes each selected id from both the shown list and the search snapshot, so closing search
     * does not bring deleted forms back. While searching, formList is only the filtered subset, so
     * the snapshot is what gets saved as the offline copy.
     */
    private void deleteMultipleFormsByIdLocally() {
        if (multipleDeleteFormIdList != null && multipleDeleteFormIdList.size() > 0) {
            if (this.formList != null) {
                for (int i = 0; i < multipleDeleteFormIdList.size(); i++) {
                    formList = Helper.removeFormFromListById(multipleDeleteFormIdList.get(i), formList);
                    tempFormList = Helper.removeFormFromListById(multipleDeleteFormIdList.get(i), tempFormList);
                }

                FormRepository.saveFormsListOffline(getContext(), isSearchEnabled ? tempFormList : formList);
            }
        }
    }

    /**
     * Builds the request body from the account object plus a form_ids array that holds the
     * selected ids in selection order.
     */
    private JSONObject prepareMultipleFormDeleteData() {
        JSONObject postData = userRepository.getUserAccountObject(getContext());
        JSONArray formIdList = new JSONArray();
        for (int i = 0;i < multipleDeleteFormIdList.size(); i++) {
            formIdList.put(multipleDeleteFormIdList.get(i));
        }

        try {
            postData.put("form_ids", formIdList);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return postData;
    }

    /**
     * Acts only when the hosting activity was launched with INTENT_RESPONSE_PUSH true and
     * FORM_TYPE equal to GENERAL. The form id, title and push flag are forwarded to the response
     * screen. That screen opens only if the form data in INTENT_FORM_DATA is supported; form data
     * that fails to parse opens nothing.
     */
    private void handleCallFromNotification() {
        String formType = getActivity().getIntent().getStringExtra("FORM_TYPE");

        if (getActivity().getIntent().getBooleanExtra("INTENT_RESPONSE_PUSH",false) && formType!=null && formType.equals("GENERAL")) {
            Intent analyzeIntent = new Intent(getContext(), NewResponseAnalyzeActivity.class);
            analyzeIntent.putExtra("INTENT_FORM_ID", getActivity().getIntent().getStringExtra("INTENT_FORM_ID"));
            analyzeIntent.putExtra("FORM_TITLE", getActivity().getIntent().getStringExtra("FORM_TITLE"));
            analyzeIntent.putExtra("INTENT_RESPONSE_PUSH", getActivity().getIntent().getBooleanExtra("INTENT_RESPONSE_PUSH",false));

            JSONObject mFormDictionary;

            try {
                mFormDictionary = new JSONObject(getActivity().getIntent().getStringExtra("INTENT_FORM_DATA"));
                if (Helper.isFormSupported(mFormDictionary)) {
                    // Request code 50002 makes onActivityResult simply redraw the list when that
                    // screen returns.
                    int RESPONSE_PUSH_REQUEST_CODE = 50002;
                    this.startActivityForResult(analyzeIntent, RESPONSE_PUSH_REQUEST_CODE);
                }else{
                    showFormNotSupportedAlert();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Routes row taps. In multi-select mode a tap toggles the row, as a long press does; otherwise
     * the tap opens the form, subject to a one-second repeat guard.
     */
    private class FormListRecyclerViewListener implements IRecyclerViewListener {
        long clickThresholdInMillis;
        long lastClickedTimeInMillis = 0;
        private FormListRecyclerViewListener() {
            clickThresholdInMillis = 1000;
        }
        @Override
        public void onItemClickListener(int position, View itemView) {
            if (!isFormListLongPressEnabled) {
                handleFormClick(position, itemView);
            }else{
                updateMultipleDeleteSelection(position);
            }
        }

        /**
         * A tap is accepted only if at least clickThresholdInMillis have passed since the previous
         * tap, accepted or not, because lastClickedTimeInMillis is updated on every call. With
         * taps at 0, 600 and 1300 ms, only the first opens a form: 600 is too soon, and 1300 is
         * just 700 ms after 600.
         */
        private void handleFormClick(int position, View itemView) {
            if (System.currentTimeMillis() - lastClickedTimeInMillis >= clickThresholdInMillis) {

                // Hides the row's new-response badge at once rather than waiting for a reload.
                if (itemView.findViewById(R.id.txt_grid_new_response).getVisibility() == View.VISIBLE) {
                    itemView.findViewById(R.id.txt_grid_new_response).setVisibility(View.GONE);
                }

                try {
                    JSONObject selectedFormDictionary = formList.getJSONObject((formList.length() - 1) - position);

                    // Forms flagged is_valid false get the activity's invalid-form alert; forms
                    // without the flag are treated as valid.
                    if (selectedFormDictionary.has("is_valid")) {
                        if (!selectedFormDictionary.getBoolean("is_valid")) {
                            ((LaunchActivity) getActivity()).showInvalidFormAlert(selectedFormDictionary);
                        } else {
                            // Passes the array index rather than the list position, so
                            // showFormControls and the controls screen read the right form.
                            showFormControls((formList.length() - 1) - position, itemView);
                        }
                    } else {
                        showFormControls((formList.length() - 1) - position, itemView);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            lastClickedTimeInMillis = System.currentTimeMillis();
        }
    }

    /**
     * Filters tempFormList with a case-insensitive substring match on welcome_screen.title; for
     * example, FEED matches Customer feedback, and an empty keyword matches every form. A form
     * lacking welcome_screen or title throws JSONException. The catch runs after formList has been
     * reset to the snapshot, so the full list is kept but not redrawn.
     */
    private void searchForm(String searchKeyword) {
        try {

            formList = tempFormList;
            JSONArray mTempFormList = new JSONArray();

            for (int i = 0; i < formList.length(); i++) {
                JSONObject selectedFormData = formList.getJSONObject(i);
                JSONObject welcomeScreen = selectedFormData.getJSONObject("welcome_screen");
                String formTitle = welcomeScreen.getString("title");
                if (formTitle.toLowerCase().contains(searchKeyword.toLowerCase())) {
                    mTempFormList.put(selectedFormData);
                }
            }

            formList = mTempFormList;
            refreshFormList();

        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }
    /**
     * Snackbar anchored on the form list. Callers pass an empty action string where no retry is
     * wanted; where an action is shown, it re-fetches from the server. The latest snackbar is kept
     * so handleNetworkChangeEvent can inspect it.
     */
    private void showSnackBar(String message, String action, int duration) {
        snackbar = Snackbar.make(fragmentRootView.findViewById(R.id.recycler_dashboard_forms), message, duration)
                .setAction(action, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        fetchFormListFromServer();
                    }
                });

        snackbar.show();
    }

    /**
     * index is an array index into formList. Supported forms open the controls screen under
     * request code 4001, with a shared-element transition on the row image named formImage.
     * Unsupported forms get the web-version alert instead.
     */
    public void showFormControls(int index, View itemView) {
        Intent formControlsIntent = new Intent(getContext(), FormControlActivity.class);
        try {
            formControlsIntent.putExtra("INTENT_SELECTED_FORM_DATA", formList.getJSONObject(index).toString());
            formControlsIntent.putExtra("INTENT_FORM_INDEX", index);
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(), Pair.create((View) itemView.findViewById(R.id.img_grid_image), "formImage"));
            boolean isSupported = Helper.isFormSupported(formList.getJSONObject(index));
            if (isSupported){
                startActivityForResult(formControlsIntent, 4001, options.toBundle());
            }else{
                showFormNotSupportedAlert();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Search is closed first, so the search field and snapshot are reset before the account dialog
     * opens.
     */
    public void onClickChooseAccount() {
        Helper.sendFirebaseEvent(getContext(),"SH_home_account_change");
        if (isSearchEnabled)
            resetSearchUI();
        ((LaunchActivity) getActivity()).showAccountDialog();
    }

    /**
     * Method called while refreshing the list for new forms
     */
    private void refreshFormList() {
        // The empty-state text shows when there is no list, no adapter or no forms. The progress
        // spinner is hidden in every case, so this also ends the loading state shown by
        // fetchFormListFromServer.
        if (formList != null){
            if (formListAdapter!=null){
                formListAdapter.updateGridList(formList);
                formListAdapter.notifyDataSetChanged();
                if (formList.length()==0){
                    fragmentRootView.findViewById(R.id.txt_center_launch).setVisibility(View.VISIBLE);
                }else{
                    fragmentRootView.findViewById(R.id.txt_center_launch).setVisibility(View.GONE);
                }
            }else{
                //error loading forms
                fragmentRootView.findViewById(R.id.txt_center_launch).setVisibility(View.VISIBLE);
            }
        }else{
            //error loading forms
            fragmentRootView.findViewById(R.id.txt_center_launch).setVisibility(View.VISIBLE);
        }
        fragmentRootView.findViewById(R.id.progress_circular_launch).setVisibility(View.GONE);
    }


    /**
     * Called when an activity started from this fragment returns
     *
     * @param reqCode Request code for the intent which started the activity
     * @param resultCode Result code by the called activity
     * @param data Data from the called activity
     */
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // While search is closed, formList is reloaded from the offline copy so that changes the
        // returned screen saved there show up; during search the filtered list is kept.
        if (!formList.toString().equals(FormRepository.getFormsListOffline(getContext())) && !isSearchEnabled)
            formList = FormRepository.getFormsListOffline(getContext());

        // Request 4001 is the form controls screen: result 4002 means the form was deleted, and
        // 50001 means it changed, so the list is fetched again. Request 50001 redraws and may show
        // the invalid-form alert. Request 50002 is the response screen opened from a notification.
        switch (reqCode) {
            /* When the activity is returned as form is modified */
            case 4001:
                if (resultCode == 4002) {
                    showSnackBar(getString(R.string.form_deleted),"",Snackbar.LENGTH_SHORT);
                    refreshFormList();
                }else if (resultCode==50001){
                    fetchFormListFromServer();
                    refreshFormList();
                    // When the builder returns form data, that form is shown in the activity's
                    // invalid-form alert.
                    if (data!= null && data.getStringExtra("INTENT_FORM_DATA") != null && data.getBooleanExtra("INTENT_CALLED_FROM_BUILDER", false)) {
                        JSONObject invalidFormDictionary;
                        try {
                            fetchFormListFromServer();
                            invalidFormDictionary = new JSONObject(data.getStringExtra("INTENT_FORM_DATA"));
                            (((LaunchActivity) getActivity())).showInvalidFormAlert(invalidFormDictionary);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 50001:
                if (resultCode==50001){
                    refreshFormList();
                    if (data!= null && data.getStringExtra("INTENT_FORM_DATA") != null && data.getBooleanExtra("INTENT_CALLED_FROM_BUILDER", false)) {
                        JSONObject invalidFormDictionary;
                        try {
                            invalidFormDictionary = new JSONObject(data.getStringExtra("INTENT_FORM_DATA"));
                            (((LaunchActivity) getActivity())).showInvalidFormAlert(invalidFormDictionary);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case 50002:
                refreshFormList();
                break;
        }


        // The static flag allows this extra redraw only while it is false; the response listener
        // also sets it, which skips the redraw here.
        if (!Helper.isLaunchScreenNewResponseAlertShown) {
            Helper.isLaunchScreenNewResponseAlertShown = true;
            refreshFormList();
        }

        ((LaunchActivity)getActivity()).refreshDraftDashboard();
    }

    /**
     * Fetch Form List from API
     */
    public void fetchFormListFromServer() {
        // Shows the spinner and hides the empty-state text before the request; refreshFormList or
        // the failure path hides the spinner again. The request body is the account object from
        // UserRepository.
        fragmentRootView.findViewById(R.id.progress_circular_launch).setVisibility(View.VISIBLE);
        JSONObject postData  = userRepository.getUserAccountObject(getContext());

        fragmentRootView.findViewById(R.id.txt_center_launch).setVisibility(View.GONE);
        formAPIService.getFormsList(postData, new IFormAPIListener() {
            @Override
            public void onSuccess(JSONObject apiResponse) {
                if(getActivity() != null && getContext()!=null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The server array replaces formList outright, whether or not
                                // search is open.
                                formList = apiResponse.getJSONArray("result");

                                if (swipeRefresh != null)
                                    swipeRefresh.setRefreshing(false);
                                refreshFormList();

                                // The server copy becomes the offline cache that
                                // displayOfflineForms and onActivityResult read.
                                FormRepository.saveFormsListOffline(getContext(), formList);

                                setSearchKeywords((AutoCompleteTextView)toolBar.findViewById(R.id.edt_toolbar_search));

                                // Viewed response counts are seeded from the server only while
                                // this preference is false; updateResponseCountOffline sets it
                                // once seeding completes.
                                boolean isResponseCountStoredOffline = PreferenceStorage.getPreferenceBoolean(getContext(),"IS_RESPONSE_COUNT_STORED_OFFLINE",false);

                                if (!isResponseCountStoredOffline)
                                    updateResponseCountOffline(formList);

                                // After refreshAccount, an empty list for the new account opens
                                // the form type chooser. The flag is cleared only on that path, so
                                // it stays set while fetches keep returning forms.
                                if (formList.length() == 0 && newAccountSelected) {
                                    newAccountSelected = false;

                                    boolean isUserBlocked = PreferenceStorage.getPreferenceBoolean(getContext(), "BLOCK_USER_PREFERENCE_KEY",false);
                                    boolean isUserBlockedQuizzory = PreferenceStorage.getPreferenceBoolean(getContext(), "QUIZZORY_BLOCK_USER_PREFERENCE_KEY",false);

                                    if (!isUserBlocked || !isUserBlockedQuizzory) {
                                        ((LaunchActivity) (getActivity())).showFormTypeChooser();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // A successful fetch clears the stored blocked flag. Any open blocked
                            // dialog is dismissed with its dismiss listener removed first, so that
                            // listener does not run.
                            boolean isUserBlocked = PreferenceStorage.getPreferenceBoolean(getContext(), "BLOCK_USER_PREFERENCE_KEY",false);
                            if (isUserBlocked){
                                PreferenceStorage.setPreferenceBoolean(getContext(), "BLOCK_USER_PREFERENCE_KEY",false);
                                if (((LaunchActivity)getActivity()).accountBlockedDialog != null && ((LaunchActivity)getActivity()).accountBlockedDialog.isShowing()){
                                    ((LaunchActivity)getActivity()).accountBlockedDialog.setOnDismissListener(null);
                                    ((LaunchActivity)getActivity()).accountBlockedDialog.dismiss();
                                }
                            }
                        }
                    });
                }

            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }

            @Override
            public void onFailure(Integer responseCode) {
                // Code 450 marks the account as blocked: the blocked message is shown unless its
                // dialog is already open, the offline cache is emptied, and the flag is stored for
                // the next successful fetch to clear. Other failure codes just stop the refresh
                // indicators.
                if(getActivity()!=null && getContext() != null) {
                    if (responseCode!=null && responseCode==USER_BLOCKED_CODE){
                        if (((LaunchActivity)getActivity()).accountBlockedDialog == null || !((LaunchActivity)getActivity()).accountBlockedDialog.isShowing())
                            ((LaunchActivity) (getActivity())).showUserBlockedMessage();
                        FormRepository.saveFormsListOffline(getContext(), new JSONArray());
                        PreferenceStorage.setPreferenceBoolean(getContext(),"BLOCK_USER_PREFERENCE_KEY",true);
                    }else{
                        if (swipeRefresh != null)
                            swipeRefresh.setRefreshing(false);
                        fragmentRootView.findViewById(R.id.progress_circular_launch).setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Records each form's response_count as its viewed count, keyed by _id, and skips forms
     * without a count. The done flag is set only after the whole loop, so a JSONException partway
     * through leaves it false and the next fetch tries again.
     */
    private void updateResponseCountOffline(JSONArray formList) {
        JSONObject sampleFormData;
        try {
            for (int i=0; i<formList.length(); i++){
                sampleFormData = formList.getJSONObject(i);
                if (sampleFormData.has("response_count")){
                    Helper.setViewedFormResponseCount(getContext(),sampleFormData.getString("_id"),sampleFormData.getInt("response_count"));
                }
            }
            PreferenceStorage.setPreferenceBoolean(getContext(),"IS_RESPONSE_COUNT_STORED_OFFLINE",true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*
     * Helper methods for searching form title using auto-complete text view
     */

    private String[] getSearchKeywords() {
        // Reads the stored keywords as a JSON array string, defaulting to an empty array. If the
        // stored string does not parse, the empty array declared below is returned.
        JSONArray searchKeywordList;
        String[] searchKeywordArray = new String[0];
        try {
            searchKeywordList = new JSONArray(PreferenceStorage.getPreferenceString(getContext(), "SH_SEARCH_AUTOCOMPLETE_FORM_WORDS_KEY", new JSONArray().toString()));
            // This sized array is replaced by the helper's result on the next line.
            searchKeywordArray = new String[searchKeywordList.length()];
            Helper helperInstance = new Helper();
            searchKeywordArray = helperInstance.convertJSONArrayToArray(searchKeywordList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return searchKeywordArray;
    }

    private void setSearchKeywords(AutoCompleteTextView autoCompleteTextView) {
        // Suggestions are read fresh on each call, so rebuilding the adapter is how new keywords
        // reach the search field.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.layout_inflate_survey_heart_search_text, getSearchKeywords());
        autoCompleteTextView.setAdapter(adapter);
    }

    /**
     * Closes search without touching tempFormList directly. Clearing the text notifies the text
     * watcher with an empty keyword, which puts the snapshot back in formList and redraws.
     */
    private void resetSearchUI() {
        isSearchEnabled = false;
        toolBar.findViewById(R.id.edt_toolbar_search).setVisibility(View.GONE);
        toolBar.findViewById(R.id.txt_toolbar_title).setVisibility(View.VISIBLE);
        ((AutoCompleteTextView) toolBar.findViewById(R.id.edt_toolbar_search)).setText("");
        ((ImageView) fragmentRootView.findViewById(R.id.img_toolbar_search)).setImageResource(R.drawable.ic_search_vector);
    }

    /**
     * Leaves multi-select mode: clears the selection, restores normal row styling and puts the
     * main toolbar back in place of the selection toolbar. formListAdapter must already exist, so
     * this needs onCreateView to have run.
     */
    public void resetLongPressSelectionUI() {
        isFormListLongPressEnabled = false;
        multipleDeleteFormIdList = new ArrayList<>();
        formListAdapter.updateLongPressSelectionUI(isFormListLongPressEnabled);
        hideLongPressToolBarUI();
        toolBar.setVisibility(View.VISIBLE);
    }

    /**
     * Called after an account change: marks the next fetch as a new-account load, redraws the
     * avatar initial and reloads forms for the account that is now current.
     */
    public void refreshAccount() {
        newAccountSelected = true;
        updateAccountInfo();
        fetchFormListFromServer();
    }

    /**
     * Going offline shows an indefinite no-connection banner. Coming back online replaces it with
     * a connected banner that offers refresh, but only while an indefinite snackbar is showing, so
     * a reconnect with no banner up shows nothing.
     */
    private void handleNetworkChangeEvent(boolean isNetworkAvailable) {
        if (!isNetworkAvailable) {
            showSnackBar(getString(R.string.no_connection),"",Snackbar.LENGTH_INDEFINITE);
        }else if (snackbar!=null && snackbar.isShown() && snackbar.getDuration()==Snackbar.LENGTH_INDEFINITE) {
            showSnackBar(getString(R.string.connected), getString(R.string.refresh),Snackbar.LENGTH_INDEFINITE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering a receiver that is not registered throws IllegalArgumentException, which
        // this catch absorbs.
        if (networkBroadcastReceiver!=null)
            try {
                getActivity().unregisterReceiver(networkBroadcastReceiver);
            }catch (Exception e){ /* Catch Necessary Exception */}
        isAppOpened = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed and paired with the unregister in onPause, so network
        // banners appear only while the fragment is in front.
        if (networkBroadcastReceiver!=null) {
            IntentFilter networkIntentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            getActivity().registerReceiver(networkBroadcastReceiver, networkIntentFilter);
        }

        isAppOpened = true;
        killAllNotifications();

    }

    /**
     * Reacts to connectivity broadcasts by re-checking online state through Helper rather than
     * reading the intent extras.
     */
    public class NetworkBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            handleNetworkChangeEvent(Helper.isDeviceOnline(getContext()));
        }
    }

    /**
     * Stores the typed text as the current account id and reloads the form list with it; cancel
     * closes the dialog and changes nothing.
     */
    private void showUserIdInputDialog() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getContext());
        alertBuilder.setTitle("Enter User ID");

        final EditText input = new EditText(getContext());
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        alertBuilder.setView(input);

        alertBuilder.setPositiveButton("Fetch", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PreferenceStorage.setPreferenceString(getContext(), "SURVEY_HEART_CURRENT_ACCOUNT_KEY", input.getText().toString());
                fetchFormListFromServer();
            }
        });
        alertBuilder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        alertBuilder.show();
    }

    /**
     * Confirmation for bulk delete. The positive label appends the selected count in parentheses,
     * for example (3) for three ids. Confirming shows the loading dialog before the request, so
     * deleteMultipleFormsById can dismiss it when the reply arrives.
     */
    private void showMultipleFormDeleteAlert() {
        final PictureStyleModel styleModel = new PictureStyleModel();
        styleModel.title = getString(R.string.delete);
        styleModel.message = getString(R.string.delete_forms_alert);
        styleModel.positiveButtonText = getString(R.string.delete)+String.valueOf(" ("+multipleDeleteFormIdList.size()+")");
        styleModel.negativeButtonText = getString(R.string.cancel);
        styleModel.imageId = R.drawable.ic_delete_vector;

        final PictureCardStyleDialog pictureCardStyleDialog = new PictureCardStyleDialog(getContext(),styleModel);
        styleModel.pictureCardClickListener = new IPictureCardClickListener() {
            @Override
            public void triggerPositiveButtonAction() {

                boxLoadingDialog.setLoadingMessage(getString(R.string.deleting));
                boxLoadingDialog.show();

                pictureCardStyleDialog.dismiss();

                deleteMultipleFormsById();
            }

            @Override
            public void triggerNegativeButtonAction() {
                pictureCardStyleDialog.dismiss();
            }
        };
        pictureCardStyleDialog.show();
        pictureCardStyleDialog.setPositiveButtonColor(Color.parseColor("#f44336"));
    }

    /**
     * Warns that the form cannot be opened here. The positive button opens the web app page by
     * appending /app to the base URL and passing it to an ACTION_VIEW intent.
     */
    private void showFormNotSupportedAlert() {
        final PictureStyleModel styleModel = new PictureStyleModel();
        styleModel.title = getString(R.string.unavailable);
        styleModel.message = getString(R.string.this_form_is_not_supported_in_this_app_version);
        styleModel.positiveButtonText = getString(R.string.web_version);
        styleModel.negativeButtonText = getString(R.string.cancel);
        styleModel.imageId = R.drawable.ic_warning_white_vector;

        final PictureCardStyleDialog pictureCardStyleDialog = new PictureCardStyleDialog(getContext(),styleModel);
        styleModel.pictureCardClickListener = new IPictureCardClickListener() {
            @Override
            public void triggerPositiveButtonAction() {

                pictureCardStyleDialog.dismiss();

                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(AppConstants.SURVEY_HEART_URL+"/app")));

            }

            @Override
            public void triggerNegativeButtonAction() {
                pictureCardStyleDialog.dismiss();
            }
        };
        pictureCardStyleDialog.show();
        pictureCardStyleDialog.setPositiveButtonColor(Color.parseColor("#004ba0"));
    }

    /**
     * Shows the rating card with the given texts and wires its buttons again on each call. The
     * rate button opens the store page through the activity, records SH_RATE_CLICKED and hides the
     * card, while the close button only hides it. Before onCreateView there is no root view, so
     * nothing happens.
     */
    public void showCustomSnackBar(String message,String rateText){
        if(fragmentRootView!=null) {
            fragmentRootView.findViewById(R.id.card_rating_message).setVisibility(View.VISIBLE);
            ((TextView) fragmentRootView.findViewById(R.id.txt_snack_bar_message)).setText(message);
            ((TextView) fragmentRootView.findViewById(R.id.txt_snack_bar_button)).setText(rateText);
            fragmentRootView.findViewById(R.id.txt_snack_bar_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((LaunchActivity) getActivity()).gotoGooglePlayMarket();
                    PreferenceStorage.setPreferenceBoolean(getActivity(), "SH_RATE_CLICKED", true);
                    fragmentRootView.findViewById(R.id.card_rating_message).setVisibility(View.GONE);
                }
            });

            fragmentRootView.findViewById(R.id.button_snack_bar_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragmentRootView.findViewById(R.id.card_rating_message).setVisibility(View.GONE);
                }
            });
        }
    }
}
