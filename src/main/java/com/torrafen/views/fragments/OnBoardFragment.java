/*
 * Builds one onboarding slide for the intro-screen library. onCreateView inflates the slide layout
 * and, when arguments exist, passes the "BOARD_INDEX" value to showOnBoardScreen, which picks a
 * title, description and image for that page. The remaining overrides give the slide its colours
 * and let the user always move on.
 */
package com.torrafen.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrafen.R;

import io.github.dreierf.materialintroscreen.SlideFragment;

public class OnBoardFragment extends SlideFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_survey_heart_on_board, container, false);
        // Without arguments the layout is returned unchanged, keeping whatever text and image its
        // XML defines.
        if(getArguments() != null) {
            // A missing index falls back to 0, which matches no case below.
            int pageNo = getArguments().getInt("BOARD_INDEX", 0);
            showOnBoardScreen(pageNo, view);
        }
        return view;
    }

    private void showOnBoardScreen(int pageNo, View view){
        String title = "";
        String description = "";
        // These defaults cover any index other than 1, 2 or 3. For example, index 0 shows empty
        // title and description text with the launcher icon.
        int image = R.mipmap.ic_launcher;
        switch (pageNo) {

            case 1:
                title = getString(R.string.builder);
                description = getString(R.string.form_builder_promo);
                image = R.drawable.ic_builder_onboard;
                break;

            case 2:
                title = getString(R.string.notification);
                description = getString(R.string.notification_promo);
                image = R.drawable.onboard_live_notification;
                break;

            case 3:
                title = getString(R.string.torrafen_home_url);
                description = getString(R.string.webapp_promo_text);
                image = R.drawable.ic_webapp_onboard;
                break;
        }
        ((TextView)view.findViewById(R.id.textview_board_title)).setText(title);
        ((TextView)view.findViewById(R.id.textview_board_description)).setText(description);
        ((ImageView)view.findViewById(R.id.imageview_board)).setImageResource(image);
    }

    /**
     * These return colour resource ids, not resolved colour values.
     */
    @Override
    public int backgroundColor() {
        return android.R.color.white;
    }

    @Override
    public int buttonsColor() {
        return R.color.colorPrimaryDark;
    }

    @Override
    public boolean canMoveFurther() {
        // Returning true means this slide never blocks moving forward, so the empty message below
        // goes with that.
        return true;
    }

    @Override
    public String cantMoveFurtherErrorMessage() {
        return "";
    }

}
