/*
 * Displays the user's quizzes from QuizDashboardViewModel in a RecyclerView and lets the user
 * search them by title, open one, or long-press to select several and delete them through
 * QuizAPIService. The ViewModel's LiveData holds the full list: its observer redraws through
 * refreshQuizList unless a search is active, while searchForm and the delete path redraw a
 * filtered copy kept in searchedQuizList. Adapter positions run opposite to array order, so every
 * lookup turns position p into length - 1 - p in whichever list is on screen. Several steps cast
 * the host activity to LaunchActivity, so the fragment expects to be hosted there. A static
 * listener, set when the view is created, reloads the list from offline storage when invoked, and
 * a static flag records whether the fragment is resumed.
 */
package com.torrafen.quiz.views.fragments;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torrafen.R;
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener;
import com.torrafen.controllers.interfaces.IQuizAPIListener;
import com.torrafen.controllers.interfaces.IRecyclerViewListener;
import com.torrafen.controllers.interfaces.IRecyclerViewLongPressItemListener;
import com.torrafen.controllers.interfaces.IResponseReceiveListener;
import com.torrafen.controllers.util.AppConstants;
import com.torrafen.controllers.util.Helper;
import com.torrafen.controllers.util.PreferenceStorage;
import com.torrafen.models.AccountColorModel;
import com.torrafen.refactor.models.utilsModels.PictureStyleModel;
import com.torrafen.quiz.apis.QuizAPIService;
import com.torrafen.quiz.repos.QuizRepository;
import com.torrafen.quiz.views.activities.AnswerAnalyzeActivity;
import com.torrafen.quiz.views.activities.QuizControlActivity;
import com.torrafen.quiz.views.viewModels.QuizDashboardViewModel;
import com.torrafen.repos.UserRepository;
import com.torrafen.views.activities.LaunchActivity;
import com.torrafen.views.adapters.TorraFenFormListAdapter;
import com.torrafen.refactor.views.customViews.TorraFenTextView;
import com.torrafen.views.dialogs.BoxLoadingDialog;
import com.torrafen.views.dialogs.PictureCardStyleDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuizDashboardFragment extends Fragment {

    /**
     * Public ViewModel that owns the full quiz list; every path that changes the full list goes
     * through its setQuizList or refreshQuizList.
     */
    public QuizDashboardViewModel quizDashboardViewModel;
    /**
     * True between onResume and onPause, false otherwise; shared by all instances because it is
     * static.
     */
    public static boolean isAppOpened = false;
    /**
     * Assigned in handleOnNewResponseArrival each time a view is created, so it always refers to
     * the most recently created fragment.
     */
    public static IResponseReceiveListener responseReceiveListener;
    private View fragmentRootView;
    private QuizAPIService quizAPIService;
    private RecyclerView recyclerView;
    /**
     * Current search results, kept in the same order as the full list so the reversed position
     * lookup works on either list; only read while isSearchEnabled is true.
     */
    private JSONArray searchedQuizList;
    /**
     * When true, taps toggle selection instead of opening a quiz; set by the first long press and
     * cleared by resetLongPressSelectionUI.
     */
    public boolean isQuizListLongPressEnabled = false;
    private TorraFenFormListAdapter quizListAdapter;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * The _id values picked for bulk deletion; stays null until the first long press or selection
     * reset creates a list.
     */
    private List<String> multipleDeleteQuizIdList;
    /**
     * True while the search box is open; decides which list positions refer to and whether
     * observed list changes are drawn.
     */
    private boolean isSearchEnabled = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The ViewModel is scoped to this fragment, so it survives configuration changes together
        // with the fragment.
        quizDashboardViewModel = ViewModelProviders.of(this).get(QuizDashboardViewModel.class);
        fragmentRootView = inflater.inflate(R.layout.layout_fragment_quiz_dashboard, container, false);
        quizAPIService = new QuizAPIService(getContext());
        // The UI must be built first: the observer registered next uses recyclerView, swipeRefresh
        // and the search box, which initializeUI creates or finds.
        initializeUI();
        ObserveQuizListData();
        return fragmentRootView;
    }

    /**
     * Observe the QuizList JsonArray Data
     * <p>
     * If it is empty then show a message to user.
     * </p>
     * <p>
     * If it is not empty then prepare the list and create quizList adapter
     * if list is already exists then update it.
     * </p>
     * <p>
     * Hide the loading and swipeRefresh view.
     * </p>
     */

    private void ObserveQuizListData() {
        // Bound to the view lifecycle owner, so the observer stops when the view is destroyed even
        // if the fragment instance stays.
        quizDashboardViewModel.getQuizList().observe(getViewLifecycleOwner(), new Observer<JSONArray>() {
            final JSONArray currentQuizList = new JSONArray();

            @Override
            public void onChanged(JSONArray quizList) {
                // While a search is active, new values are not drawn, so the filtered results stay
                // on screen; updateQuizList closes the search before setting a changed list so its
                // value is drawn.
                if (!currentQuizList.toString().equals(quizList) && !isSearchEnabled) {
                    refreshQuizList(quizList);
                }

                // Ends the swipe spinner on every update, whether it came from a pull or from
                // another source.
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }

                // check user block status
                checkUserBlockStatus();

                // The autocomplete word list is reloaded from preferences after each list change.
                setSearchKeywords(fragmentRootView.findViewById(R.id.edt_toolbar_search));
            }
        });
    }

    /**
     * Reads the stored block flag and asks LaunchActivity to show its blocked-account dialog,
     * skipping it when that dialog already exists and is showing, so repeated list updates do not
     * stack copies.
     */
    private void checkUserBlockStatus() {
        if (PreferenceStorage.getPreferenceBoolean(getContext(), "QUIZZORY_BLOCK_USER_PREFERENCE_KEY", false)) {
            if (((LaunchActivity) getActivity()).accountBlockedDialog == null || !((LaunchActivity) getActivity()).accountBlockedDialog.isShowing()) {
                ((LaunchActivity) getActivity()).showUserBlockedMessage();
            }
        }
    }

    /**
     * Draws the given list, which may be the full list or search results; the adapter is created
     * on the first non-null list and reused afterwards.
     */
    private void refreshQuizList(JSONArray quizList) {
        if (quizList != null) {
            if (quizListAdapter == null) {
                quizListAdapter = new TorraFenFormListAdapter(getActivity(), quizList, new QuizListRecyclerEventListener(), new QuizListLongPressItemListener());
                recyclerView.setAdapter(quizListAdapter);
            } else {
                quizListAdapter.updateGridList(quizList);
                quizListAdapter.notifyDataSetChanged();
            }

            // An empty list and a null list both show the "no quiz available" text; any non-empty
            // list hides it.
            if (quizList.length() == 0) {
                fragmentRootView.findViewById(R.id.txt_center_launch).setVisibility(View.VISIBLE);
            } else {
                fragmentRootView.findViewById(R.id.txt_center_launch).setVisibility(View.GONE);
            }
        } else {
            fragmentRootView.findViewById(R.id.txt_center_launch).setVisibility(View.VISIBLE);
        }

        // The loading spinner shown by initializeUI is hidden in every case, including a null
        // list.
        fragmentRootView.findViewById(R.id.progress_circular_launch).setVisibility(View.GONE);
    }

    /**
     * Initialize the UI
     * All the UI related tasks will be triggered in this method
     */

    private void initializeUI() {
        // The spinner stays visible until the first list reaches refreshQuizList.
        fragmentRootView.findViewById(R.id.progress_circular_launch).setVisibility(View.VISIBLE);
        ((TorraFenTextView) fragmentRootView.findViewById(R.id.txt_center_launch)).setText(getString(R.string.no_quiz_available));
        // Order matters: the top bar wires search and long-press buttons, then the list view
        // creates recyclerView and swipeRefresh, before the response listener and notification
        // handling run.
        initializeTopBar();
        initializeQuizListView();
        handleOnNewResponseArrival();
        handleCallFromNotification();
    }

    /**
     * Handles a launch from a response notification: only when the activity intent has
     * INTENT_RESPONSE_PUSH true and FORM_TYPE equal to "QUIZ" does it open AnswerAnalyzeActivity
     * with the form id and title copied from that intent.
     */
    private void handleCallFromNotification() {
        final String formType = getActivity().getIntent().getStringExtra("FORM_TYPE");

        if (getActivity().getIntent().getBooleanExtra("INTENT_RESPONSE_PUSH", false) && formType != null && formType.equals("QUIZ")) {
            Intent answerAnalyzer = new Intent(getContext(), AnswerAnalyzeActivity.class);
            answerAnalyzer.putExtra("INTENT_FORM_ID", getActivity().getIntent().getStringExtra("INTENT_FORM_ID"));
            answerAnalyzer.putExtra("FORM_TITLE", getActivity().getIntent().getStringExtra("FORM_TITLE"));
            answerAnalyzer.putExtra("INTENT_RESPONSE_PUSH", getActivity().getIntent().getBooleanExtra("INTENT_RESPONSE_PUSH", false));

            try {
                // The form JSON in INTENT_FORM_DATA decides whether the analyzer opens or the
                // unsupported-quiz alert is shown; if it fails to parse, the exception is printed
                // and nothing opens.
                final JSONObject formJson = new JSONObject(getActivity().getIntent().getStringExtra("INTENT_FORM_DATA"));
                Helper.isFormSupported(formJson);

                if (Helper.isFormSupported(formJson)) {
                    // Request code 50002; onActivityResult treats every request code the same way.
                    startActivityForResult(answerAnalyzer, 50002);
                } else {
                    showQuizNotSupportedAlert();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    private void handleOnNewResponseArrival() {
        // Whoever invokes this listener reloads the offline copy of the quiz list into the
        // ViewModel, which the observer then draws; the int code argument is not read.
        responseReceiveListener = new IResponseReceiveListener() {
            @Override
            public void onResponseReceive(int code) {
                Helper.isLaunchScreenNewResponseAlertShown = true;
                quizDashboardViewModel.setQuizList(QuizRepository.getQuizListOffline(getContext()));
            }
        };
    }

    /**
     * Sets up the account button, search and long-press toolbar; the click listener is attached
     * before updateAccountInfo, which changes the same view's text and background.
     */
    private void initializeTopBar() {
        // Set Onclick event
        fragmentRootView.findViewById(R.id.img_account_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LaunchActivity) getActivity()).showAccountDialog();
            }
        });

        // Update Account information after setting onclick event
        updateAccountInfo();

        // initialize Search
        initializeSearch();

        // handle long press top bar
        handleLongPressTopBarChanges();
    }

    /**
     * Wires the selection toolbar: back clears the selection and restores the normal toolbar,
     * delete asks for confirmation first.
     */
    private void handleLongPressTopBarChanges() {
        // back button action
        fragmentRootView.findViewById(R.id.img_toolbar_long_press_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetLongPressSelectionUI();
            }
        });

        // delete selected quiz action
        fragmentRootView.findViewById(R.id.img_toolbar_long_press_delete_forms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMultipleFormDeleteAlert();
            }
        });
    }

    /**
     * Builds the confirmation dialog for bulk delete; the positive label carries the selection
     * count, e.g. three selected quizzes give the delete text followed by " (3)".
     */
    private void showMultipleFormDeleteAlert() {
        final PictureStyleModel pictureStyleModel = new PictureStyleModel();
        pictureStyleModel.title = getString(R.string.delete);
        pictureStyleModel.message = getString(R.string.delete_quizzes_alert);
        pictureStyleModel.positiveButtonText = getString(R.string.delete) + " (" + multipleDeleteQuizIdList.size() + ")";
        pictureStyleModel.negativeButtonText = getString(R.string.cancel);
        pictureStyleModel.imageId = R.drawable.ic_delete_vector;
        final PictureCardStyleDialog pictureCardStyleDialog = new PictureCardStyleDialog(getContext(), pictureStyleModel);

        pictureStyleModel.pictureCardClickListener = new IPictureCardClickListener() {
            @Override
            public void triggerPositiveButtonAction() {
                // The server delete runs before the dialog closes; the loading dialog shown by
                // handleMultipleQuizDelete takes over the screen.
                handleMultipleQuizDelete();
                pictureCardStyleDialog.dismiss();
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
     * Sends the selected ids to the server behind a loading dialog; on success the quizzes are
     * removed locally and the selection is cleared, on failure only the dialog closes and the
     * selection stays as it was.
     */
    private void handleMultipleQuizDelete() {
        final BoxLoadingDialog boxLoadingDialog = new BoxLoadingDialog(getActivity());
        boxLoadingDialog.setLoadingMessage(getString(R.string.deleting));
        boxLoadingDialog.show();

        quizAPIService.deleteMultipleQuiz(prepareMultipleQuizDeleteData(), new IQuizAPIListener() {
            @Override
            public void onSuccess(JSONObject serverResponse) {
                dismissLoadingDialog();
                // Must run before resetLongPressSelectionUI, which replaces
                // multipleDeleteQuizIdList with an empty list that the local delete would then
                // find nothing in.
                deleteMultipleQuizByIdLocally();
                resetLongPressSelectionUI();
            }

            @Override
            public void onFailure(Integer errorCode) {
                dismissLoadingDialog();
            }

            private void dismissLoadingDialog() {
                // Dismisses only while the activity is still alive, since the reply can arrive
                // after the user has left the screen.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    boxLoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Removes every selected id from the ViewModel's full list and, when searching, from
     * searchedQuizList too, so both lists stay in step for later position lookups.
     */
    private void deleteMultipleQuizByIdLocally() {
        if (multipleDeleteQuizIdList != null && multipleDeleteQuizIdList.size() > 0) {
            JSONArray quizList = quizDashboardViewModel.getQuizList().getValue();
            if (quizList != null) {
                for (int i = 0; i < multipleDeleteQuizIdList.size(); i++) {
                    // Helper.removeFormFromListById returns the list to keep, so the result
                    // replaces quizList on each pass.
                    quizList = Helper.removeFormFromListById(multipleDeleteQuizIdList.get(i), quizList);

                    if (isSearchEnabled) {
                        searchedQuizList = Helper.removeFormFromListById(multipleDeleteQuizIdList.get(i), searchedQuizList);
                    }
                }
                // The shrunk full list is set once after the loop rather than once per id.
                quizDashboardViewModel.setQuizList(quizList);

                // The observer does not draw while search is on, so the filtered list is redrawn
                // here to drop the deleted rows from view.
                if (isSearchEnabled && searchedQuizList != null) {
                    refreshQuizList(searchedQuizList);
                }
            }
        }
    }

    /**
     * Request body is the user account object from UserRepository with a "form_ids" array added
     * holding every selected id in selection order.
     */
    private JSONObject prepareMultipleQuizDeleteData() {
        JSONObject userAccountData = new UserRepository().getUserAccountObject(getContext());
        JSONArray formIdArray = new JSONArray();

        for (int i = 0; i < multipleDeleteQuizIdList.size(); i++) {
            formIdArray.put(multipleDeleteQuizIdList.get(i));
        }

        try {
            userAccountData.put("form_ids", formIdArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return userAccountData;
    }

    /**
     * Fills the autocomplete words, then wires the search icon toggle and live filtering on text
     * changes.
     */
    private void initializeSearch() {
        final AutoCompleteTextView searchEditText = fragmentRootView.findViewById(R.id.edt_toolbar_search);
        setSearchKeywords(searchEditText);
        setSearchIconClickEvent(searchEditText);
        setSearchOnTextChangeEvent(searchEditText);
    }

    /**
     * Each keystroke filters the full list again from scratch rather than narrowing the previous
     * results.
     */
    private void setSearchOnTextChangeEvent(AutoCompleteTextView searchEditText) {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // When resetSearchUI clears the box, the full list is shown again. Otherwise the
                // current text, even if empty, is searched.
                if (text.length() == 0 && !isSearchEnabled) {
                    refreshQuizList(quizDashboardViewModel.getQuizList().getValue());
                } else {
                    searchForm(text.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The search icon toggles: when the box is hidden it opens search and shows the keyboard,
     * otherwise it closes search and draws the full list.
     */
    private void setSearchIconClickEvent(final AutoCompleteTextView searchEditText) {
        fragmentRootView.findViewById(R.id.img_toolbar_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Visibility of the search box, not isSearchEnabled, decides which branch runs.
                if (fragmentRootView.findViewById(R.id.edt_toolbar_search).getVisibility() == View.GONE) {
                    ((ImageView) view).setImageResource(R.drawable.ic_close_white);
                    fragmentRootView.findViewById(R.id.edt_toolbar_search).setVisibility(View.VISIBLE);
                    fragmentRootView.findViewById(R.id.txt_toolbar_title).setVisibility(View.GONE);
                    isSearchEnabled = true;

                    // focus edit text
                    searchEditText.requestFocus();
                    // The soft keyboard is requested only if the input method service is
                    // available.
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
                    }

                    // Each time search opens the result list is rebuilt from the current text, so
                    // stale results from an earlier search are not used for index lookups.
                    searchedQuizList = new JSONArray();
                    // Search runs only when a full list has been loaded, since searchForm reads
                    // its length.
                    if (quizDashboardViewModel.getQuizList().getValue() != null) {
                        searchForm(searchEditText.getText().toString());
                    }
                } else {
                    // The full list is drawn before resetSearchUI clears the box; clearing the box
                    // then fires the text watcher, which draws the full list again.
                    refreshQuizList(quizDashboardViewModel.getQuizList().getValue());
                    ((LaunchActivity) getActivity()).hideSoftKeyboard();
                    resetSearchUI();
                }
            }
        });
    }

    /**
     * Clears isSearchEnabled before emptying the box so the text watcher takes its full-list
     * branch instead of searching an empty query.
     */
    private void resetSearchUI() {
        isSearchEnabled = false;
        fragmentRootView.findViewById(R.id.edt_toolbar_search).setVisibility(View.GONE);
        fragmentRootView.findViewById(R.id.txt_toolbar_title).setVisibility(View.VISIBLE);
        ((AutoCompleteTextView) fragmentRootView.findViewById(R.id.edt_toolbar_search)).setText("");
        ((ImageView) fragmentRootView.findViewById(R.id.img_toolbar_search)).setImageResource(R.drawable.ic_search_vector);
    }

    /**
     * Search Quiz list while searching and updating search box keywords
     *
     * @param searchQuery Quiz name query keywords
     */

    private void searchForm(String searchQuery) {
        try {
            // A local list, assigned to the field only after the whole loop succeeds, so a failed
            // search leaves the previous results in place.
            JSONArray searchedQuizList = new JSONArray();

            // Each quiz's title is read from welcome_screen.title; a quiz without either key
            // throws and ends the whole search without redrawing.
            for (int i = 0; i < quizDashboardViewModel.getQuizList().getValue().length(); i++) {
                JSONObject quiz = quizDashboardViewModel.getQuizList().getValue().getJSONObject(i);
                String quizName = quiz.getJSONObject("welcome_screen").getString("title");

                // Case-insensitive substring match: the query "geo" matches a title "World
                // Geography", and an empty query matches every quiz.
                if (quizName.toLowerCase().contains(searchQuery.toLowerCase())) {
                    searchedQuizList.put(quiz);
                }
            }

            this.searchedQuizList = searchedQuizList;
            refreshQuizList(searchedQuizList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Initialize the Quiz list view and their swipe refresh
     */

    private void initializeQuizListView() {
        // A vertical LinearLayoutManager shows quizzes one per row.
        recyclerView = fragmentRootView.findViewById(R.id.recycler_dashboard_quizzes);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        initializeSwipeRefresh();
    }

    private void initializeSwipeRefresh() {
        swipeRefresh = fragmentRootView.findViewById(R.id.swipe_refresh_launch);
        // A pull asks the ViewModel to reload and closes any open search and selection, so
        // positions once again refer to the full list.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Helper.sendFirebaseEvent(getContext(), "SH_home_quiz_swipe_refresh");
                quizDashboardViewModel.refreshQuizList();
                resetSearchUI();
                resetLongPressSelectionUI();
            }
        });
    }

    /**
     * Refresh Account
     * <p>
     * update user account information section and refresh forms
     * </p>
     */

    public void refreshAccount() {
        updateAccountInfo();
        quizDashboardViewModel.refreshQuizList();

        quizAPIService.uploadUserData(new UserRepository().prepareUserInfoData(getContext(), UserRepository.getFCMToken(getContext())), new IQuizAPIListener() {
            @Override
            public void onSuccess(JSONObject serverResponse) {

            }

            @Override
            public void onFailure(Integer errorCode) {

            }
        });
    }

    /**
     * Update Account Information
     * <p>
     * Show the first letter of the user account email
     * on a background colored by that letter.
     * </p>
     */

    public void updateAccountInfo() {
        TextView tmpText = fragmentRootView.findViewById(R.id.img_account_info);
        String tmp = UserRepository.getUserAccountEmail(getContext());

        if (tmp.length() > 0) {
            String firstLetter = String.valueOf(tmp.charAt(0));
            tmpText.setText(firstLetter);
            setAccountInfoColor(tmpText, firstLetter);
        }
    }

    /**
     * Recolors the first state drawable inside the badge's StateListDrawable background; the
     * background must be a StateListDrawable whose first child is a GradientDrawable, or the casts
     * throw.
     */
    private void setAccountInfoColor(TextView tmpText, String firstLetter) {
        StateListDrawable stateListDrawable = (StateListDrawable) tmpText.getBackground();
        DrawableContainer.DrawableContainerState drawableContainerState = (DrawableContainer.DrawableContainerState) stateListDrawable.getConstantState();
        Drawable[] children = drawableContainerState.getChildren();
        GradientDrawable gradientDrawableChecked = (GradientDrawable) children[0];
        // mutate() gives this drawable its own state before recoloring, so other drawables loaded
        // from the same resource keep their color.
        gradientDrawableChecked.mutate();
        gradientDrawableChecked.setColor(new AccountColorModel().getAccountColor(firstLetter));
    }

    /**
     * Display the quiz controls. When all quiz conditions are correct and supported then open
     * quiz control activity.
     *
     * @param position Clicked quiz list index
     * @param quiz     Selected quiz json object
     */

    public void showFormControls(int position, JSONObject quiz, View clickedView) {
        Intent openQuizControl = new Intent(getContext(), QuizControlActivity.class);
        openQuizControl.putExtra("INTENT_SELECTED_FORM_DATA", quiz.toString());
        openQuizControl.putExtra("INTENT_FORM_INDEX", position);

        // Shares the row's img_grid_image with QuizControlActivity under the transition name
        // "formImage" for the opening animation.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(getActivity(),
                Pair.<View, String>create(clickedView.findViewById(R.id.img_grid_image), "formImage")
        );

        Helper.isFormSupported(quiz);

        if (Helper.isFormSupported(quiz)) {
            // Request code 4001; the result is handled in onActivityResult together with every
            // other request.
            startActivityForResult(openQuizControl, 4001, options.toBundle());
        } else {
            showQuizNotSupportedAlert();
        }
    }

    private void updateLongPressToolBarUI() {
        fragmentRootView.findViewById(R.id.linear_layout_long_press_toolbar).setVisibility(View.VISIBLE);
    }

    /**
     * Toggles one row in the bulk-delete selection; with 5 quizzes and no search, position 0 maps
     * to index 4, the last array entry.
     */
    private void updateMultipleDeleteSelection(int position) {
        String selectedQuizId = null;

        try {
            if (isSearchEnabled) {
                selectedQuizId = searchedQuizList.getJSONObject(searchedQuizList.length() - 1 - position).getString("_id");
            } else {
                selectedQuizId = quizDashboardViewModel.getQuizList().getValue().getJSONObject(quizDashboardViewModel.getQuizList().getValue().length() - 1 - position).getString("_id");
            }

            // A second tap on the same quiz removes it from the selection again.
            if (!multipleDeleteQuizIdList.contains(selectedQuizId)) {
                multipleDeleteQuizIdList.add(selectedQuizId);
            } else {
                multipleDeleteQuizIdList.remove(selectedQuizId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The adapter gets the updated id list and the tapped adapter position so it can redraw
        // that row's selection state.
        quizListAdapter.updateLongPressSelectionData(multipleDeleteQuizIdList, position);

        // Unselecting the last item ends selection mode and brings back the normal toolbar.
        if (multipleDeleteQuizIdList.size() == 0) {
            resetLongPressSelectionUI();
        } else {
            ((TextView) fragmentRootView.findViewById(R.id.txt_toolbar_long_press_selected_items_count)).setText(String.valueOf(multipleDeleteQuizIdList.size()) + " " + getString(R.string.selected));
        }
    }

    /**
     * Leaves selection mode: a fresh empty id list, adapter selection UI off, selection toolbar
     * hidden and the main toolbar shown; quizListAdapter must already exist here.
     */
    public void resetLongPressSelectionUI() {
        isQuizListLongPressEnabled = false;
        multipleDeleteQuizIdList = new ArrayList<>();
        quizListAdapter.updateLongPressSelectionUI(isQuizListLongPressEnabled);
        hideLongPressToolBarUI();
        fragmentRootView.findViewById(R.id.tool_bar).setVisibility(View.VISIBLE);
    }

    private void hideLongPressToolBarUI() {
        fragmentRootView.findViewById(R.id.linear_layout_long_press_toolbar).setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every returning activity reloads the offline list; when it differs from what is shown,
        // any open search is closed and the new list set.
        super.onActivityResult(requestCode, resultCode, data);
        updateQuizList();

        // when quiz created from builder activity then open invalid dialog
        if (data != null && data.getStringExtra("INTENT_FORM_DATA") != null && data.getBooleanExtra("INTENT_CALLED_FROM_BUILDER", false)) {
            try {
                // For a quiz returned from the builder, a reload is requested and LaunchActivity
                // shows its invalid-form alert for that quiz JSON.
                quizDashboardViewModel.refreshQuizList();
                JSONObject quiz = new JSONObject(data.getStringExtra("INTENT_FORM_DATA"));
                ((LaunchActivity) getActivity()).showInvalidFormAlert(quiz);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // update draft dashboard
        ((LaunchActivity) getActivity()).refreshDraftDashboard();
    }

    @Override
    public void onPause() {
        super.onPause();
        isAppOpened = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isAppOpened = true;
    }

    /**
     * Handles row taps: in normal mode opens the quiz, in selection mode toggles the row.
     */
    private class QuizListRecyclerEventListener implements IRecyclerViewListener {
        long lastClickedTimeInMillis = 0;
        /**
         * Taps closer than one second to the previous tap are ignored.
         */
        long clickThresholdInMillis = 1000;  // 1sec

        @Override
        public void onItemClickListener(int position, View clickedView) {
            if (!isQuizListLongPressEnabled) {
                handleFormClick(position, clickedView);
            } else {
                updateMultipleDeleteSelection(position);
            }
        }

        private void handleFormClick(int position, View clickedView) {
            long currentClickTimeInMillis = System.currentTimeMillis();
            // Timestamp is updated on every tap, handled or not: taps at 0 ms (handled), 600 ms
            // and 1200 ms are each under 1000 ms from the previous one, so the last two are
            // ignored.
            if (currentClickTimeInMillis - lastClickedTimeInMillis >= clickThresholdInMillis) {
                // Hides the row's new-response badge once the quiz is opened.
                if (clickedView.findViewById(R.id.txt_grid_new_response).getVisibility() == View.VISIBLE) {
                    clickedView.findViewById(R.id.txt_grid_new_response).setVisibility(View.GONE);
                }

                try {
                    int index;
                    JSONObject quiz;

                    // pick form
                    if (!isSearchEnabled) {
                        // Rows are shown newest first, so with 8 quizzes position 2 maps to index
                        // 5.
                        index = quizDashboardViewModel.getQuizList().getValue().length() - 1 - position;
                        quiz = quizDashboardViewModel.getQuizList().getValue().getJSONObject(index);
                    } else {
                        index = searchedQuizList.length() - 1 - position;
                        quiz = searchedQuizList.getJSONObject(index);
                    }

                    // Only an explicit "is_valid": false counts as invalid; a quiz without that
                    // key opens normally.
                    if (quiz.has("is_valid") && !quiz.getBoolean("is_valid")) {
                        ((LaunchActivity) getActivity()).showInvalidFormAlert(quiz);
                    } else {
                        showFormControls(index, quiz, clickedView);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            lastClickedTimeInMillis = System.currentTimeMillis();
        }
    }

    /**
     * The first long press enters selection mode and swaps the toolbars; every long press,
     * including that first one, then toggles the pressed row.
     */
    private class QuizListLongPressItemListener implements IRecyclerViewLongPressItemListener {
        @Override
        public void onItemLongPressListener(int position, View clickedView) {
            if (!isQuizListLongPressEnabled) {
                multipleDeleteQuizIdList = new ArrayList<>();
                isQuizListLongPressEnabled = true;
                quizListAdapter.updateLongPressSelectionUI(isQuizListLongPressEnabled);
                updateLongPressToolBarUI();
                fragmentRootView.findViewById(R.id.tool_bar).setVisibility(View.GONE);
            }

            updateMultipleDeleteSelection(position);
        }
    }

    /**
     * Compares the stored offline list with the ViewModel's by their JSON text; nothing happens
     * when they match or when the ViewModel holds no list yet.
     */
    private void updateQuizList() {
        JSONArray newQuizList = QuizRepository.getQuizListOffline(getContext());
        if (quizDashboardViewModel != null && quizDashboardViewModel.getQuizList() != null && quizDashboardViewModel.getQuizList().getValue() != null) {
            if (!quizDashboardViewModel.getQuizList().getValue().toString().equals(newQuizList.toString())) {
                // An open search is closed before the list changes so search positions do not
                // point into stale results.
                if (isSearchEnabled) {
                    resetSearchUI();
                }
                quizDashboardViewModel.setQuizList(newQuizList);
            }
        }
    }

    private void setSearchKeywords(AutoCompleteTextView searchEditText) {
        // Fills the autocomplete suggestions from preferences using a custom row layout.
        ArrayAdapter<String> searchKeywordsAdapter = new ArrayAdapter<String>(getContext(), R.layout.layout_inflate_survey_heart_search_text, getSearchKeywords());
        searchEditText.setAdapter(searchKeywordsAdapter);
    }

    private String[] getSearchKeywords() {
        String[] keywords = {};
        try {
            // The stored value is a JSON array string of keywords; a missing value parses as an
            // empty array, and a parse failure also returns no keywords.
            JSONArray searchKeywordsArray = new JSONArray(PreferenceStorage.getPreferenceString(getContext(), "SH_SEARCH_AUTOCOMPLETE_QUIZ_WORDS_KEY", new JSONArray().toString()));
            keywords = new String[searchKeywordsArray.length()];
            keywords = new Helper().convertJSONArrayToArray(searchKeywordsArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return keywords;
    }

    /**
     * Tells the user the quiz cannot be opened in the app; the positive button opens a web page
     * instead.
     */
    private void showQuizNotSupportedAlert() {
        final PictureStyleModel pictureCardModel = new PictureStyleModel();
        pictureCardModel.title = getString(R.string.unavailable);
        pictureCardModel.message = getString(R.string.this_quiz_is_not_supported_in_this_app_version);
        pictureCardModel.positiveButtonText = getString(R.string.web_version);
        pictureCardModel.negativeButtonText = getString(R.string.cancel);
        pictureCardModel.imageId = R.drawable.ic_warning_white_vector;
        final PictureCardStyleDialog pictureCardStyleDialog = new PictureCardStyleDialog(getContext(), pictureCardModel);

        pictureCardModel.pictureCardClickListener = new IPictureCardClickListener() {
            @Override
            public void triggerPositiveButtonAction() {
                pictureCardStyleDialog.dismiss();
                // Builds the page address from AppConstants with "/app" appended and opens it with
                // an ACTION_VIEW intent.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.SURVEY_HEART_URL + "/app")));
            }

            @Override
            public void triggerNegativeButtonAction() {
                pictureCardStyleDialog.dismiss();
            }
        };

        pictureCardStyleDialog.show();
        pictureCardStyleDialog.setPositiveButtonColor(Color.parseColor("#004ba0"));
    }
}
