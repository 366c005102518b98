/*
 * Forwards navigation destination changes to the hosting builder activity: selector 0 treats the
 * activity as a FormBuilderContainer, any other value as a QuizBuilderContainer. The stored view
 * is passed along with the controller, destination and arguments to that class's static
 * handleNavDestinationChanged, so one listener class serves both builders.
 */
package com.torrafen.refactor.views.builder.formBuilder;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.torrafen.refactor.views.builder.quizBuilder.QuizBuilderContainer;

public final class FormNavigationListener implements NavController.OnDestinationChangedListener {
    public final int selector;
    public final View view;
    public final AppCompatActivity activity;

    public FormNavigationListener(AppCompatActivity appCompatActivity, View view, int i) {
        this.selector = i;
        this.activity = appCompatActivity;
        this.view = view;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle bundle) {
        // The activity is cast only when a destination changes, so a selector that doesn't match
        // the activity's type fails at that moment with ClassCastException, not at construction.
        switch (this.selector) {
            case 0:
                FormBuilderContainer formBuilderContainer = (FormBuilderContainer) this.activity;
                FormBuilderContainer.handleNavDestinationChanged(formBuilderContainer, this.view, navController, navDestination, bundle);
                return;
            default:
                QuizBuilderContainer quizBuilderContainer = (QuizBuilderContainer) this.activity;
                QuizBuilderContainer.handleNavDestinationChanged(quizBuilderContainer, this.view, navController, navDestination, bundle);
                return;
        }
    }
}
