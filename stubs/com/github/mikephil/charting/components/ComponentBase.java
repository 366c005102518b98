/*
 * Stand-in for MPAndroidChart 3.0.x's ComponentBase (the library is not served): the settings a
 * chart part keeps.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * The size is stored as given, where the library clamps it to 6 through 24 and converts it
     * from dp to pixels.
     */
    public void setTextSize(float size) {
        textSize = size;
    }
}
