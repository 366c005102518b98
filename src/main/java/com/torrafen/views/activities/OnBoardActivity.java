/*
 * Shows a three-slide intro built on MaterialIntroActivity, where each slide is an OnBoardFragment
 * given its position 1 to 3. It opens LaunchActivity when the intro finishes. ON_BOARD_KEY is
 * stored as true as soon as the slides are built, so it is set even if the user leaves before the
 * last slide.
 */
package com.torrafen.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torrafen.controllers.util.Helper;
import com.torrafen.controllers.util.PreferenceStorage;
import com.torrafen.views.fragments.OnBoardFragment;

import io.github.dreierf.materialintroscreen.MaterialIntroActivity;

public class OnBoardActivity extends MaterialIntroActivity {

    /**
     * The argument key under which each slide's position is stored.
     */
    private String ON_BOARD_INDEX = "BOARD_INDEX";

    @Override
    public void onFinish() {
        super.onFinish();
        // Starts the launch screen after the library's own finish handling has run.
        startActivity(new Intent(OnBoardActivity.this, LaunchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeActivity();
    }

    private void initializeActivity() {
        // Fades the last slide out when the user leaves it.
        enableLastSlideAlphaExitTransition(true);

        hideBackButton();

        Bundle bundle = new Bundle();
        OnBoardFragment onBoardFragment = new OnBoardFragment();
        bundle.putInt(ON_BOARD_INDEX, 1);
        onBoardFragment.setArguments(bundle);
        addSlide(onBoardFragment);


        OnBoardFragment boardFragment2 = new OnBoardFragment();
        Bundle boardBundle2= new Bundle();
        boardBundle2.putInt(ON_BOARD_INDEX, 2);
        boardFragment2.setArguments(boardBundle2);
        addSlide(boardFragment2);

        Bundle boardBundle3= new Bundle();
        OnBoardFragment boardFragment3 = new OnBoardFragment();
        boardBundle3.putInt(ON_BOARD_INDEX, 3);
        boardFragment3.setArguments(boardBundle3);
        addSlide(boardFragment3);

        PreferenceStorage.setPreferenceBoolean(OnBoardActivity.this, "ON_BOARD_KEY", true);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        String language = Helper.getSelectedLanguage(newBase);
        super.attachBaseContext(Helper.setLocaleLanguage(newBase, language));
    }
}
