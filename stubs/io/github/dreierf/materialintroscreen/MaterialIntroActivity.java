/*
 * Stand-in for material-intro-screen's MaterialIntroActivity (io.github.dreierf:material-intro-screen
 * is not served). A plain pager of the added slides with back and next buttons; the last "next"
 * calls onFinish() and closes the activity. The library's parallax and exit animations are left out.
 */
package io.github.dreierf.materialintroscreen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class MaterialIntroActivity extends AppCompatActivity {
    private final List<SlideFragment> slides = new ArrayList<>();
    private LinearLayout root;
    private ViewPager pager;
    private Button backButton;
    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return slides.get(position);
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSlide(position);
            }
        });
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout buttons = new LinearLayout(this);
        backButton = new Button(this);
        backButton.setText("<");
        backButton.setOnClickListener(v -> pager.setCurrentItem(pager.getCurrentItem() - 1));
        nextButton = new Button(this);
        nextButton.setText(">");
        nextButton.setOnClickListener(v -> moveFurther());
        buttons.addView(backButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(nextButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        setContentView(root);
    }

    public void addSlide(SlideFragment slide) {
        slides.add(slide);
        pager.getAdapter().notifyDataSetChanged();
        showSlide(pager.getCurrentItem());
    }

    public void hideBackButton() {
        backButton.setVisibility(View.GONE);
    }

    /** The fade-out of the last slide is drawing, which the stand-in leaves out. */
    public void enableLastSlideAlphaExitTransition(boolean enable) {
    }

    /** Called once the user has moved past the last slide, just before the activity finishes. */
    public void onFinish() {
    }

    private void moveFurther() {
        int position = pager.getCurrentItem();
        if (position >= slides.size()) return;
        SlideFragment slide = slides.get(position);
        if (!slide.canMoveFurther()) {
            // The error message shows here as a short Toast, where the library's
            // MaterialIntroActivity shows it in a Snackbar.
            Toast.makeText(this, slide.cantMoveFurtherErrorMessage(), Toast.LENGTH_SHORT).show();
        } else if (position < slides.size() - 1) {
            pager.setCurrentItem(position + 1);
        } else {
            onFinish();
            finish();
        }
    }

    private void showSlide(int position) {
        if (position >= slides.size()) return;
        SlideFragment slide = slides.get(position);
        root.setBackgroundColor(ContextCompat.getColor(this, slide.backgroundColor()));
        nextButton.setTextColor(ContextCompat.getColor(this, slide.buttonsColor()));
        backButton.setTextColor(ContextCompat.getColor(this, slide.buttonsColor()));
        nextButton.setText(position == slides.size() - 1 ? "\u2713" : ">");
    }
}
