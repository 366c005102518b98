/*
 * Stand-in for MPAndroidChart 3.0.x's AxisBase (the library is not served): an axis' settings and
 * the formatter that names its values.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;
    private int labelCount;
    private IAxisValueFormatter valueFormatter;
    private Float axisMinimum, axisMaximum;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setLabelCount(int count) {
        // The count is stored unclamped. The library limits it to 2 through 25 and starts it at 6.
        labelCount = count;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }
}
