/*
 * Stand-in for material-intro-screen's SlideFragment (the library is not served): one page of the
 * MaterialIntroActivity stand-in. The page's own fragment draws its content.
 */
package io.github.dreierf.materialintroscreen;

import androidx.fragment.app.Fragment;

public class SlideFragment extends Fragment {
    /** Colour resource of the page's background. */
    public int backgroundColor() {
        return android.R.color.white;
    }

    /** Colour resource of the back and next buttons. */
    public int buttonsColor() {
        return android.R.color.black;
    }

    public boolean canMoveFurther() {
        return true;
    }

    public String cantMoveFurtherErrorMessage() {
        return "";
    }
}
