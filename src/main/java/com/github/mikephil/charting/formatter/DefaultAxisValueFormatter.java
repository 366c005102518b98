/*
 * Turns an axis value into a label with grouping separators and exactly mDigits decimals, through
 * the one DecimalFormat built by the constructor. getFormattedValue uses that format for every
 * label, and getDecimalDigits reports the count the pattern was built from.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

/**
 * Formats axis labels with a fixed number of decimal digits; the pattern is built once in the
 * constructor and never changes.
 */
public class DefaultAxisValueFormatter implements IAxisValueFormatter
{
    public final DecimalFormat mFormat;

    /**
     * Constructor. Specify the number of decimal digits.
     *
     * @param digits number of decimal digits
     */
    public DefaultAxisValueFormatter(int digits)
    {
        this.mDigits = digits;

        StringBuffer b = new StringBuffer();
        for (int i = 0; i < digits; i++)
        {
            // The point goes in only before the first zero, so digits 1 gives ".0" and 3 gives
            // ".000".
            if (i == 0)
                b.append(".");

            b.append("0");
        }

        // With digits 2 the pattern is "###,###,###,##0.00". Zero or negative digits give no
        // decimal point.
        mFormat = new DecimalFormat("###,###,###,##0" + b.toString());
    }

    public final int mDigits;

    @Override
    public final String getFormattedValue(float value, AxisBase axis)
    {
        // The label depends only on value: with digits 2, 1234.5f gives "1,234.50" in an English
        // locale.
        return mFormat.format(value);
    }

    public int getDecimalDigits()
    {
        return mDigits;
    }
}
