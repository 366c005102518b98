/*
 * Forwards each navigation destination change, with controller, destination and arguments, to a
 * static handler on the stored activity. Because the activity is held as AppCompatActivity and
 * cast per kind, pairing kind 0 with anything but an AnswersActivity, or another kind with
 * anything but a ResponseActivity, throws ClassCastException on the first change.
 */
package com.torrafen.refactor.views.answers;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.torrafen.refactor.views.responses.ResponseActivity;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    // 0 forwards to AnswersActivity, any other value to ResponseActivity.
    public final int kind;
    public final AppCompatActivity activity;

    public NavDestinationListener(AppCompatActivity appCompatActivity, int i) {
        this.kind = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        switch (this.kind) {
            case 0:
                AnswersActivity.onDestinationChanged((AnswersActivity) this.activity, controller, destination, bundle);
                return;
            default:
                ResponseActivity.onNavDestinationChanged((ResponseActivity) this.activity, controller, destination, bundle);
                return;
        }
    }
}
