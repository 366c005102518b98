/*
 * Formats a number with one DecimalFormat and appends " %", for both value labels and axis labels.
 * The no-argument constructor fixes grouping and one decimal place. The other constructor takes a
 * caller's format, which both getFormattedValue methods then use as given. Both labels depend only
 * on the value.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

public class PercentFormatter implements IValueFormatter, IAxisValueFormatter
{
    public final DecimalFormat mFormat;

    public PercentFormatter()
    {
        // One decimal place: 12.34 becomes "12.3", and then " %" is appended.
        mFormat = new DecimalFormat("###,###,##0.0");
    }

    /**
     * Allows a custom format to be used
     *
     * @param format the format to use
     */
    public PercentFormatter(DecimalFormat format)
    {
        // getDecimalDigits still reports 1, whatever this format's digit count.
        this.mFormat = format;
    }

    @Override
    public final String getFormattedValue(
            float value,
            Entry entry,
            int dataSetIndex,
            ViewPortHandler viewPortHandler)
    {
        // The value is printed as given; it is not multiplied by 100.
        return mFormat.format(value) + " %";
    }

    @Override
    public final String getFormattedValue(float value, AxisBase axis)
    {
        // Gives the same text as the value-label method for the same value: with the default
        // format, 45.67f gives "45.7 %".
        return mFormat.format(value) + " %";
    }

    /**
     * This will always return one
     *
     * @return 1
     */
    public int getDecimalDigits() { return 1; }
}
