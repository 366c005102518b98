/*
 * Stand-in for MPAndroidChart 3.0.x's BarLineChartBase (the library is not served): a chart with an
 * x axis and two y axes, and the zoom settings kept as values.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean scaleEnabled = true;
    private float visibleXRangeMaximum = Float.MAX_VALUE;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        // The value is stored as given. The library turns it into a zoom limit from the current x
        // range, so there it takes effect only after setData.
        visibleXRangeMaximum = maxXRange;
    }

    /** Resets the range limit so the whole chart is in view (there is no zoom to reset). */
    public void fitScreen() {
        visibleXRangeMaximum = Float.MAX_VALUE;
        invalidate();
    }
}
