/*
 * Turns a date callback that receives a boxed Long into a call on one of two fragment types,
 * chosen by the int given at construction. Id 0 casts the stored fragment to ControlSettings and
 * any other id casts it to ControlQuizSettings, so the fragment must match its id or invoke throws
 * ClassCastException.
 */
package com.torrafen.refactor.views.builder.formBuilder.settings;

import androidx.fragment.app.Fragment;

import com.torrafen.refactor.views.builder.quizBuilder.settings.ControlQuizSettings;

import java.text.SimpleDateFormat;

import kotlin.jvm.functions.Function1;

public final class ControlDateFunction implements Function1 {
    public final int id;
    public final Fragment fragment;
    public final Long date;
    public final SimpleDateFormat format;

    public ControlDateFunction(Fragment fragment, Long date, SimpleDateFormat format, int i) {
        this.id = i;
        this.fragment = fragment;
        this.date = date;
        this.format = format;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.id;
        // The argument must be a non-null Long, because it is unboxed here.
        long longValue = ((Long) obj).longValue();
        switch (i) {
            case 0:
                return ControlSettings.onDateSelected((ControlSettings) this.fragment, this.date, this.format, longValue);
            default:
                return ControlQuizSettings.onDateSelected((ControlQuizSettings) this.fragment, this.date, this.format, longValue);
        }
    }
}
