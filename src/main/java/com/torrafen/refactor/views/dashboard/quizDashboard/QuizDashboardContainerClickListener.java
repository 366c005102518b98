/*
 * Click listener that routes a click to one of nine static QuizDashboardContainer handlers, chosen
 * by type. Types 0 through 7 map in order to onFirstViewClick through onEighthViewClick. Each
 * handler receives the stored container and the clicked view.
 */
package com.torrafen.refactor.views.dashboard.quizDashboard;

import android.view.View;

public final class QuizDashboardContainerClickListener implements View.OnClickListener {
    public final int type;
    public final QuizDashboardContainer container;

    public QuizDashboardContainerClickListener(QuizDashboardContainer quizDashboardContainer, int type) {
        this.type = type;
        this.container = quizDashboardContainer;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                QuizDashboardContainer.onFirstViewClick(this.container, view);
                break;
            case 1:
                QuizDashboardContainer.onSecondViewClick(this.container, view);
                break;
            case 2:
                QuizDashboardContainer.onThirdViewClick(this.container, view);
                break;
            case 3:
                QuizDashboardContainer.onFourthViewClick(this.container, view);
                break;
            case 4:
                QuizDashboardContainer.onFifthViewClick(this.container, view);
                break;
            case 5:
                QuizDashboardContainer.onSixthViewClick(this.container, view);
                break;
            case 6:
                QuizDashboardContainer.onSeventhViewClick(this.container, view);
                break;
            case 7:
                QuizDashboardContainer.onEighthViewClick(this.container, view);
                break;
            // Default arm: any type outside 0 to 7, such as 8, 12 or -1, runs onNinthViewClick.
            default:
                QuizDashboardContainer.onNinthViewClick(this.container, view);
                break;
        }
    }
}
