/*
 * Callback that sends either entered text (id 0) or a Resource update (any other id) to
 * ViewSettings and returns what the handler returns.
 */
package com.torrafen.refactor.views.builder.formBuilder.settings;

import com.torrafen.refactor.common.Resource;

import kotlin.jvm.functions.Function1;

public final class ViewSettingsFunction implements Function1 {
    public final int id;
    public final ViewSettings settings;

    public ViewSettingsFunction(ViewSettings viewSettings, int i) {
        this.id = i;
        this.settings = viewSettings;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                // A non-String argument with id 0 throws ClassCastException here.
                return ViewSettings.onTextEntered(this.settings, (String) obj);
            default:
                return ViewSettings.onResourceChanged(this.settings, (Resource) obj);
        }
    }
}
