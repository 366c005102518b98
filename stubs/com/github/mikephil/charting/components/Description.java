/*
 * Stand-in for MPAndroidChart 3.0.x's Description (the library is not served): the chart's caption.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    /**
     * The caption starts empty, where the library's starts as "Description Label".
     */
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }
}
