/*
 * Kotlin Function1 that passes one callback value, along with the stored dashboard, to a static
 * QuizDashboard handler chosen by type, and returns that handler's result. Types 0 and 2 take a
 * Resource. Type 1 takes a Boolean that stays boxed, so null is passed through. Type 3 takes a
 * FilteredQuizList, and any other type takes a List for onDraftListChanged.
 */
package com.torrafen.refactor.views.dashboard.quizDashboard;

import com.torrafen.refactor.common.Resource;
import com.torrafen.refactor.models.utilsModels.FilteredQuizList;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class QuizDashboardFunction implements Function1 {
    public final int type;
    public final QuizDashboard dashboard;

    public QuizDashboardFunction(QuizDashboard quizDashboard, int type) {
        this.type = type;
        this.dashboard = quizDashboard;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return QuizDashboard.handleQuizResource(this.dashboard, (Resource) obj);
            case 1:
                return QuizDashboard.onLongPressResetRequested(this.dashboard, (Boolean) obj);
            case 2:
                return QuizDashboard.handleRemoteQuizResource(this.dashboard, (Resource) obj);
            case 3:
                return QuizDashboard.applyFilteredQuizList(this.dashboard, (FilteredQuizList) obj);
            default:
                return QuizDashboard.onDraftListChanged(this.dashboard, (List) obj);
        }
    }
}
