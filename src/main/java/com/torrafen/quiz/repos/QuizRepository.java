/*
 * Keeps the quiz list as LiveData, backed by a cached copy in shared preferences and refreshed
 * from the server. The constructor publishes the cached list and then listens for changes to its
 * preference key. getQuizList starts a server fetch through QuizAPIService and returns the same
 * LiveData at once. When the reply arrives, setQuizList updates that LiveData and writes the list
 * back to the cache, along with the quiz titles used for search suggestions. A blocked-user status
 * code clears the list and sets a block flag, which the next successful fetch clears.
 */
package com.torrafen.quiz.repos;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.torrafen.controllers.interfaces.IQuizAPIListener;
import com.torrafen.controllers.util.AppConstants;
import com.torrafen.controllers.util.PreferenceStorage;
import com.torrafen.quiz.apis.QuizAPIService;
import com.torrafen.repos.UserRepository;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuizRepository {

    private MutableLiveData<JSONArray> quizList = new MutableLiveData<JSONArray>();
    private static final String QUIZ_LIST_OFFLINE_PREFERENCE_KEY = "QUIZ_LIST_OFFLINE_PREFERENCE_KEY";
    private QuizAPIService quizAPIService;
    /**
     * Held in a field because SharedPreferences keeps registered listeners only weakly, so a local
     * variable could be collected and updates would stop.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener offlineQuizListListener;

    public QuizRepository(Context context) {
        // postValue delivers later on the main thread, so observers receive the cached list after
        // construction returns.
        quizList.postValue(getQuizListOffline(context));
        observeOfflineQuizList(context);
    }

    public MutableLiveData<JSONArray> getQuizList(Context context) {
        fetchQuizListFromServer(context);
        // Returned before the fetch completes; the server reply arrives later through setQuizList.
        return quizList;
    }

    private void observeOfflineQuizList(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("torraFenKey", Context.MODE_PRIVATE);
        offlineQuizListListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
            @Override
            public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                // Only the offline list key triggers a reload, and the stored string is parsed
                // again rather than reusing the array that was written.
                if (QUIZ_LIST_OFFLINE_PREFERENCE_KEY.equals(key)) {
                    quizList.postValue(getQuizListOffline(context));
                }
            }
        };
        sharedPreferences.registerOnSharedPreferenceChangeListener(offlineQuizListListener);
    }

    public static void saveQuizListOffline(Context context, JSONArray offlineQuizList) {
        if (offlineQuizList != null) {
            PreferenceStorage.setPreferenceString(context, QUIZ_LIST_OFFLINE_PREFERENCE_KEY, offlineQuizList.toString());
            saveQuizSearchKeyWords(context, offlineQuizList);
        }
    }

    public static JSONArray getQuizListOffline(Context context) {
        try {
            // A missing entry defaults to an empty array string, and a stored string that does not
            // parse falls through to the empty array below.
            return new JSONArray(PreferenceStorage.getPreferenceString(context, QUIZ_LIST_OFFLINE_PREFERENCE_KEY, new JSONArray().toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new JSONArray();
    }

    private void fetchQuizListFromServer(Context context) {
        // The service is created on the first fetch and reused by later fetches.
        if(quizAPIService == null) {
            quizAPIService = new QuizAPIService(context);
        }
        quizAPIService.getQuizList(new UserRepository().getUserAccountObject(context), new IQuizAPIListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // A reply without result leaves the current list and the block flag untouched.
                if (response.has("result")) {
                    try {
                        setQuizList(context, response.getJSONArray("result"));
                        if (PreferenceStorage.getPreferenceBoolean(context, "QUIZZORY_BLOCK_USER_PREFERENCE_KEY", false)) {
                            PreferenceStorage.setPreferenceBoolean(context, "QUIZZORY_BLOCK_USER_PREFERENCE_KEY", false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Integer statusCode) {
                // Only USER_BLOCKED_CODE changes state; other codes and a null code leave both the
                // list and the flag as they are.
                if(statusCode != null && statusCode == AppConstants.USER_BLOCKED_CODE) {
                    PreferenceStorage.setPreferenceBoolean(context, "QUIZZORY_BLOCK_USER_PREFERENCE_KEY", true);
                    setQuizList(context, new JSONArray());
                }
            }
        });
    }

    public void setQuizList(Context context, JSONArray quizList) {
        this.quizList.postValue(quizList);
        saveQuizListOffline(context, quizList);
    }

    private static void saveQuizSearchKeyWords(Context context, JSONArray offlineQuizList) {
        JSONArray keywordList = new JSONArray();
        for(int i=0; i<offlineQuizList.length(); i++) {
            try {
                // A title is added only if its text does not already occur in the serialized
                // keyword array. Entries lacking welcome_screen or title are skipped by the catch.
                if(!keywordList.toString().contains(offlineQuizList.getJSONObject(i).getJSONObject("welcome_screen").getString("title"))) {
                    keywordList.put(offlineQuizList.getJSONObject(i).getJSONObject("welcome_screen").getString("title"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // Written even when the array is empty, replacing the previous suggestions.
        PreferenceStorage.setPreferenceString(context, "SH_SEARCH_AUTOCOMPLETE_QUIZ_WORDS_KEY", keywordList.toString());
    }
}
