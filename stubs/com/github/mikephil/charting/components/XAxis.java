/*
 * Stand-in for MPAndroidChart 3.0.x's XAxis (the library is not served).
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    /**
     * The position starts null and only BOTTOM exists, where the library starts at TOP and has
     * more positions.
     */
    private XAxisPosition position;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public enum XAxisPosition {
        BOTTOM
    }
}
