/*
 * Exposes the repository's quiz list as LiveData for the dashboard screen and sends edited lists
 * back to the repository to be stored. The repository is created with, and every call is given,
 * the application's base context.
 */
package com.torrafen.quiz.views.viewModels;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.torrafen.quiz.repos.QuizRepository;

import org.json.JSONArray;

public class QuizDashboardViewModel extends AndroidViewModel {
    private QuizRepository quizRepository;
    private MutableLiveData<JSONArray> quizList;

    public QuizDashboardViewModel(Application application) {
        super(application);
        quizRepository = new QuizRepository(application.getBaseContext());
        quizList = new MutableLiveData<>();
        // The empty LiveData from the line above is replaced by the repository's own instance,
        // which is the one getQuizList hands out.
        quizList = quizRepository.getQuizList(application.getBaseContext());
    }

    public MutableLiveData<JSONArray> getQuizList() {
        return quizList;
    }


    public void refreshQuizList() {
        quizList = quizRepository.getQuizList(getApplication().getBaseContext());
    }

    public void setQuizList(JSONArray quizList) {
        // A null list is ignored, so nothing is written.
        if(quizList != null) {
            quizRepository.setQuizList(getApplication().getBaseContext(), quizList);
        }
    }
}
