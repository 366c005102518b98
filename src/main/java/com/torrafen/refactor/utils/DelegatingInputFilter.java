/*
 * Text input filter that hands every filter call, with all its arguments unchanged, to
 * CommonUtils.filterInput and returns that result.
 */
package com.torrafen.refactor.utils;

import android.text.InputFilter;
import android.text.Spanned;

public final class DelegatingInputFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return CommonUtils.filterInput(source, start, end, dest, dstart, dend);
    }
}
