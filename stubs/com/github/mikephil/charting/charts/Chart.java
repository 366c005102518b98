/*
 * Stand-in for MPAndroidChart 3.0.x's Chart (com.github.PhilJay:MPAndroidChart is not served; it is
 * a renderer). A real View that keeps its data, description and legend; the drawing is left out.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;

public abstract class Chart<T extends ChartData<?>> extends View {
    private T data;
    private Description description = new Description();
    private final Legend legend = new Legend();

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(T data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public T getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void notifyDataSetChanged() {
        // This only redraws, where the library recomputes the axis ranges, the legend and the
        // offsets from the data at this point.
        invalidate();
    }

    /** The animation is drawing, which the stand-in leaves out. */
    public void animateY(int durationMillis) {
    }

    /** The view as it is drawn now (at least 1 x 1 pixels). */
    public Bitmap getChartBitmap() {
        // Where the view has no background, the library first fills the bitmap with white. Here
        // those pixels stay transparent.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
