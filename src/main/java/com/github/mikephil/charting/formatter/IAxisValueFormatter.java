package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/**
 * Interface that allows custom formatting of the values along an axis.
 *
 */
public interface IAxisValueFormatter
{
    /**
     * Called when a value from an axis is formatted.
     *
     * @param value the value to be formatted
     * @param axis  the axis the value belongs to
     * @return the formatted label
     */
    String getFormattedValue(float value, AxisBase axis);

}
