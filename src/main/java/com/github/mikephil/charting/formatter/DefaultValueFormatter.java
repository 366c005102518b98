/*
 * Formats in-chart value labels with grouping separators and mDigits decimals. The constructor
 * hands the digit count to setup, which stores it and builds mFormat. getFormattedValue then
 * formats every value with whatever mFormat setup built last, and getDecimalDigits reports the
 * matching count.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.utils.ViewPortHandler;

import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

public class DefaultValueFormatter implements IValueFormatter
{
    public DecimalFormat mFormat;

    /**
     * Constructor. Specify the number of decimal digits.
     *
     * @param digits number of decimal digits
     */
    public DefaultValueFormatter(int digits)
    {
        setup(digits);
    }

    /**
     * Calling setup again replaces both mDigits and mFormat, so later format calls use the new
     * digit count.
     */
    public void setup(int digits)
    {
        this.mDigits = digits;

        StringBuffer b = new StringBuffer();
        // Zero or negative digits append nothing; 3 appends ".000".
        for (int i = 0; i < digits; i++)
        {
            if (i == 0)
                b.append(".");

            b.append("0");
        }

        mFormat = new DecimalFormat("###,###,###,##0" + b.toString());
    }

    public int mDigits;

    @Override
    public final String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler)
    {
        // Only value shapes the label. With digits 1, 0.25f gives "0.2" in an English locale,
        // because DecimalFormat rounds half to even.
        return mFormat.format(value);
    }

    public int getDecimalDigits()
    {
        return mDigits;
    }
}
