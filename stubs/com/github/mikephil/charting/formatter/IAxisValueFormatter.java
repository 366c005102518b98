/*
 * Stand-in for MPAndroidChart 3.0.x's IAxisValueFormatter (the library is not served): writes an
 * axis value as text.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
