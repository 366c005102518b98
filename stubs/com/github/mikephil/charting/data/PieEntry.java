/*
 * Stand-in for MPAndroidChart 3.0.x's PieEntry (the library is not served): one slice's value and label.
 */
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }
}
