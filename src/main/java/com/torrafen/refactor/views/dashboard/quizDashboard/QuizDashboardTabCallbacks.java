/*
 * One class that serves several callback interfaces; type matters only in onConfigureTab. Type 0
 * sets up tabs through QuizDashboardContainer.configureTab, and any other type uses
 * SharedDashboardContainer.initViewPagerTab. Window insets are handed to
 * SupportActivity.applySystemBarInsets. shouldCompact passes Realm's total and used byte counts to
 * Realm.Companion.b.
 */
package com.torrafen.refactor.views.dashboard.quizDashboard;

import android.database.Cursor;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.torrafen.refactor.views.dashboard.sharedDashboard.SharedDashboardContainer;
import com.torrafen.refactor.views.monetize.support.SupportActivity;

import io.realm.kotlin.CompactOnLaunchCallback;
import io.realm.kotlin.Realm;

import k0.o_2;

public final class QuizDashboardTabCallbacks implements TabLayoutMediator.TabConfigurationStrategy, OnApplyWindowInsetsListener, CompactOnLaunchCallback, o_2 {
    public final int type;

    public QuizDashboardTabCallbacks(int type) {
        this.type = type;
    }

    @Override
    public Object apply(Object obj) {
        // The input must be a Cursor; the result is a boxed true for one or more rows and false
        // for an empty cursor.
        return ((Cursor) obj).getCount() > 0;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return SupportActivity.applySystemBarInsets(view, windowInsetsCompat);
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        switch (this.type) {
            case 0:
                QuizDashboardContainer.configureTab(tab, position);
                break;
            default:
                SharedDashboardContainer.initViewPagerTab(tab, position);
                break;
        }
    }

    @Override
    public boolean shouldCompact(long totalBytes, long usedBytes) {
        return Realm.Companion.b(totalBytes, usedBytes);
    }
}
