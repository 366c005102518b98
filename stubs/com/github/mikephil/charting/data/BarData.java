/*
 * Stand-in for MPAndroidChart 3.0.x's BarData (the library is not served).
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    /** Width of a bar in x units. */
    private float barWidth = 1f;

    /**
     * The bar width starts at 1 here, where the library starts it at 0.85.
     */
    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }
}
