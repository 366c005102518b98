/*
 * Stand-in for MPAndroidChart 3.0.x's ViewPortHandler (the library is not served): the drawing area,
 * which the stand-in charts do not lay out.
 */
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
