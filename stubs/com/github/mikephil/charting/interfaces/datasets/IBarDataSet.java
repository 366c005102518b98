/*
 * Stand-in for MPAndroidChart 3.0.x's IBarDataSet (the library is not served).
 */
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
