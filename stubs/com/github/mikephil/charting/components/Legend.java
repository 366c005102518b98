/*
 * Stand-in for MPAndroidChart 3.0.x's Legend (the library is not served); drawing left out.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
