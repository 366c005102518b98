/*
 * Stand-in for MPAndroidChart 3.0.x's Entry (the library is not served): one value of a data set.
 */
package com.github.mikephil.charting.data;

public class Entry {
    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
