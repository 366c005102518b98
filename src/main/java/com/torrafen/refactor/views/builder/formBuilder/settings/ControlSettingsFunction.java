/*
 * Single-argument callback that, depending on its construction id, passes entered text or a
 * selected Long date value to ControlSettings and returns the handler's result.
 */
package com.torrafen.refactor.views.builder.formBuilder.settings;

import kotlin.jvm.functions.Function1;

public final class ControlSettingsFunction implements Function1 {
    public final int id;
    public final ControlSettings settings;

    public ControlSettingsFunction(ControlSettings settings, int i) {
        this.id = i;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object obj) {
        // Id 0 expects a String, and any other id expects a non-null Long, since that value is
        // unboxed before the call.
        switch (this.id) {
            case 0:
                return ControlSettings.onTextEntered(this.settings, (String) obj);
            case 1:
                return ControlSettings.onFirstDateSelected(this.settings, ((Long) obj).longValue());
            default:
                return ControlSettings.onSecondDateSelected(this.settings, ((Long) obj).longValue());
        }
    }
}
