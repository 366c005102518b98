/*
 * Kotlin Function1 that passes one callback value, along with the stored container, to a static
 * QuizDashboardContainer handler chosen by type. Types 0 and 2 to 5 unbox a Boolean for the flag
 * handlers. Type 1 passes a Resource, types 6 and 9 a String, type 7 a FilteredQuizList and type 8
 * a List. Any other type passes a List to onSecondListChanged. invoke returns the handler's result
 * unchanged.
 */
package com.torrafen.refactor.views.dashboard.quizDashboard;

import com.torrafen.refactor.common.Resource;
import com.torrafen.refactor.models.utilsModels.FilteredQuizList;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class QuizDashboardContainerFunction implements Function1 {
    public final int type;
    public final QuizDashboardContainer container;

    public QuizDashboardContainerFunction(QuizDashboardContainer quizDashboardContainer, int type) {
        this.type = type;
        this.container = quizDashboardContainer;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // Unboxing throws NullPointerException on null and ClassCastException on a
                // non-Boolean, so callers must pass a non-null Boolean for types 0 and 2 to 5.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                QuizDashboardContainer quizDashboardContainer = this.container;
                return QuizDashboardContainer.onFirstFlagChanged(quizDashboardContainer, booleanValue);
            case 1:
                // The Resource is only cast and not unwrapped, so a null value reaches
                // handleResource unchanged.
                return QuizDashboardContainer.handleResource(this.container, (Resource) obj);
            case 2:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                QuizDashboardContainer quizDashboardContainer2 = this.container;
                return QuizDashboardContainer.onSecondFlagChanged(quizDashboardContainer2, booleanValue2);
            case 3:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                QuizDashboardContainer quizDashboardContainer3 = this.container;
                return QuizDashboardContainer.onThirdFlagChanged(quizDashboardContainer3, booleanValue3);
            case 4:
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                QuizDashboardContainer quizDashboardContainer4 = this.container;
                return QuizDashboardContainer.onFourthFlagChanged(quizDashboardContainer4, booleanValue4);
            case 5:
                boolean booleanValue5 = ((Boolean) obj).booleanValue();
                QuizDashboardContainer quizDashboardContainer5 = this.container;
                return QuizDashboardContainer.onFifthFlagChanged(quizDashboardContainer5, booleanValue5);
            case 6:
                return QuizDashboardContainer.onFirstTextChanged(this.container, (String) obj);
            case 7:
                return QuizDashboardContainer.applyFilteredQuizList(this.container, (FilteredQuizList) obj);
            case 8:
                return QuizDashboardContainer.onFirstListChanged(this.container, (List) obj);
            case 9:
                return QuizDashboardContainer.onSecondTextChanged(this.container, (String) obj);
            // Default arm: type 10 or any value not listed above, such as -1, casts the input to
            // List.
            default:
                return QuizDashboardContainer.onSecondListChanged(this.container, (List) obj);
        }
    }
}
