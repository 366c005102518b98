package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.data.Entry;

/**
 * Interface that allows custom formatting of the values inside the chart.
 */
public interface IValueFormatter
{
    /**
     * Called when a value (from labels inside the chart) is formatted.
     *
     * @param value         The value to be formatted
     * @param entry         The entry the value belongs to
     * @param dataSetIndex  The index of the DataSet the entry in focus belongs to
     * @param viewPortHandler the handler passed along with the value
     * @return The formatted label
     */
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
