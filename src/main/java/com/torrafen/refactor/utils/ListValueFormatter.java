/*
 * Chart axis formatter that turns an axis value into a label by handing the stored label list, the
 * value and the axis to one of two FormUtils methods. Kind 0 uses formatAxisLabel and every other
 * kind uses formatAxisValue.
 */
package com.torrafen.refactor.utils;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;

public final class ListValueFormatter implements IAxisValueFormatter {
    // Selects which formatter this instance forwards to.
    public final int kind;
    public final ArrayList labels;

    public ListValueFormatter(ArrayList arrayList, int i) {
        this.kind = i;
        this.labels = arrayList;
    }

    @Override
    public final String getFormattedValue(float value, AxisBase axis) {
        switch (this.kind) {
            case 0:
                return FormUtils.formatAxisLabel(this.labels, value, axis);
            default:
                return FormUtils.formatAxisValue(this.labels, value, axis);
        }
    }
}
