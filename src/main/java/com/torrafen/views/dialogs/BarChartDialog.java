/*
 * Shows a dialog with a bar chart of how many responses each option of one survey question got,
 * and lets the user share a picture of it. The constructor stores the options and the title.
 * onCreate inflates the layout, wires the close and share buttons, and passes the chart view and
 * options to setBarChart, which builds the bars, shortened axis labels and formatters. The inner
 * ShareImageClick listener waits briefly, draws the chart container into a JPEG in the cache
 * directory and hands it to a send intent. Option order sets bar order: the option at index i
 * becomes the bar at x = i.
 */
package com.torrafen.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.torrafen.R;
import com.torrafen.controllers.util.Helper;
import com.torrafen.models.OptionModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public class BarChartDialog extends Dialog {

    private List<OptionModel> optionModelList = new ArrayList<>();
    private Context context;
    private String questionTitle = "";
    /**
     * The thirty colors are the first fifteen listed twice, and the data set gives colors to bars
     * by position, so bar sixteen gets the same color as bar one.
     */
    private final int[] chartColors = new int[]{
            Color.parseColor("#1e88e5"), Color.parseColor("#00e676"), Color.parseColor("#fdd835"), Color.parseColor("#FF8348"),
            Color.parseColor("#ff8f00"), Color.parseColor("#00b8d4"), Color.parseColor("#ff1744"), Color.parseColor("#bdbdbd"),
            Color.parseColor("#795548"), Color.parseColor("#651fff"), Color.parseColor("#33691E"), Color.parseColor("#3E2723"),
            Color.parseColor("#64b5f6"), Color.parseColor("#880E4F"), Color.parseColor("#ffe082"), Color.parseColor("#1e88e5"),
            Color.parseColor("#00e676"), Color.parseColor("#fdd835"), Color.parseColor("#FF8348"), Color.parseColor("#ff8f00"),
            Color.parseColor("#00b8d4"), Color.parseColor("#ff1744"), Color.parseColor("#bdbdbd"), Color.parseColor("#795548"),
            Color.parseColor("#651fff"), Color.parseColor("#33691E"), Color.parseColor("#3E2723"), Color.parseColor("#64b5f6"),
            Color.parseColor("#880E4F"), Color.parseColor("#ffe082")};

    public BarChartDialog(Context context, List<OptionModel> optionModelList, String questionTitle) {
        super(context);
        this.context = context;
        this.optionModelList = optionModelList;
        this.questionTitle = questionTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_inflate_survey_heart_bar_chart);

        findViewById(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // The listener gets the whole container rather than only the chart, so the captured image
        // also holds the question title that is shown during sharing.
        findViewById(R.id.btn_share_summary_barchart).setOnClickListener(new ShareImageClick(findViewById(R.id.layout_summary_barchat_container), questionTitle));

        setBarChart(findViewById(R.id.layout_summary_barChart), optionModelList);

    }

    /**
     * Each option's optionCount becomes one bar and its shortened optionLabel becomes the x-axis
     * label under it. The bars animate upward over one second.
     */
    private void setBarChart(BarChart barChart, List<OptionModel> optionModelList) {

        barChart.setDrawValueAboveBar(true);
        barChart.animateY(1000);

        List<Integer> valuesForYAxis = new ArrayList<>();

        Description description = new Description();
        description.setText("");

        barChart.setDescription(description);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setTextSize(10f);

        List<BarEntry> entries = new ArrayList<>();
        JSONArray optionIndexValuesJArray = new JSONArray();
        ArrayList<String> xAxisLabels = new ArrayList<>();
        // With more than five options the labels get a smaller font and a 5-character limit,
        // otherwise a limit of 9; longer labels are cut and end in "..". With four options,
        // "Dissatisfied" becomes "Dissatisf..", while "Satisfied" (exactly 9 characters) stays
        // whole.
        int optionLabelLength;
        if (optionModelList.size() > 5) {
            xAxis.setTextSize(7f);
            optionLabelLength = 5;
        } else {
            optionLabelLength = 9;
        }
        for (int a = 0; a < optionModelList.size(); a++) {
            if (optionModelList.get(a).optionLabel.length() > optionLabelLength) {
                xAxisLabels.add(optionModelList.get(a).optionLabel.substring(0, optionLabelLength) + "..");
            } else {
                xAxisLabels.add(optionModelList.get(a).optionLabel);
            }
            optionIndexValuesJArray.put(a);
        }
        // The JSON array holds only the indices 0 to n-1, so this loop runs once per option, and
        // bar b gets x = b and the height optionCount of option b.
        for (int b = 0; b < optionIndexValuesJArray.length(); b++) {
            entries.add(new BarEntry(b, optionModelList.get(b).optionCount));
            // The counts are also kept in a plain list so the largest one can set the left axis
            // maximum.
            valuesForYAxis.add(optionModelList.get(b).optionCount);
        }

        // Maps an x position back to its label. Positions outside 0 to n-1 get an empty label, and
        // a fractional position such as 2.4 is cut down to the label at index 2.
        IAxisValueFormatter formatter = new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value < 0 || value >= xAxisLabels.size()) {
                    return "";
                } else {
                    return xAxisLabels.get((int) value);
                }
            }
        };

        // Set on both y axes so that no numeric scale is drawn; the counts appear above the bars
        // instead.
        IAxisValueFormatter emptyFormatter = new IAxisValueFormatter() {

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return "";
            }
        };

        // Prints each bar's value as a whole number, so a count of 7 shows as "7" rather than
        // "7.0".
        IValueFormatter valueFormatter = new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return String.valueOf((int) value);
            }
        };

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // One label slot per option, so every bar can carry its own label.
        xAxis.setLabelCount(xAxisLabels.size());
        xAxis.setValueFormatter(formatter);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setValueFormatter(emptyFormatter);
        leftAxis.setDrawGridLines(false);
        // The axis runs from 0 to the largest count, so with counts 3, 8 and 5 the bar for 8
        // reaches the top.
        leftAxis.setAxisMaximum(Collections.max(valuesForYAxis));
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setValueFormatter(emptyFormatter);
        rightAxis.setDrawGridLines(false);

        BarDataSet dataSet = new BarDataSet(entries, "");
        dataSet.setColors(chartColors);
        dataSet.setHighlightEnabled(true);
        dataSet.setValueFormatter(valueFormatter);

        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet);

        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        // A bar width of 0.9 of the one-unit spacing between x positions leaves a small gap
        // between neighbouring bars.
        data.setBarWidth(0.9f);

        barChart.getLegend().setEnabled(false);
        barChart.setData(data);
    }


    /**
     * Captures the given layout as an image and shares it; the question title is shown in a text
     * view only while the capture is made.
     */
    private class ShareImageClick implements View.OnClickListener {
        private final View layoutView;
        private String questionTitle;

        public ShareImageClick(View layoutView, String questionTitle) {
            this.layoutView = layoutView;
            this.questionTitle = questionTitle;
        }

        @Override
        public void onClick(View v) {
            // v is the clicked share button, hidden so that it does not appear in the image.
            v.setVisibility(View.INVISIBLE);
            if (v.getId() == R.id.btn_share_summary_barchart) {
                ((TextView) findViewById(R.id.txt_summary_question_title_2)).setText(questionTitle);
                findViewById(R.id.txt_summary_question_title_2).setVisibility(View.VISIBLE);
            }

            // The 300 ms delay gives the views time to redraw, with the button hidden and the
            // title shown, before the layout is drawn into the bitmap.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (layoutView != null) {
                        // The bitmap takes the container's current pixel size, so the layout must
                        // already have been measured and laid out.
                        Bitmap returnedBitmap = Bitmap.createBitmap(layoutView.getWidth(), layoutView.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(returnedBitmap);
                        layoutView.draw(canvas);
                        try {
                            // The file name is the current time in milliseconds, so each share
                            // writes a new file to the app's cache directory.
                            File imageFile = new File(context.getCacheDir(), String.valueOf(System.currentTimeMillis()) + ".jpg");
                            FileOutputStream imageOutputStream = new FileOutputStream(imageFile);
                            // JPEG quality 20 out of 100 keeps the file small at the cost of
                            // detail.
                            returnedBitmap.compress(Bitmap.CompressFormat.JPEG, 20, imageOutputStream);
                            imageOutputStream.flush();
                            imageOutputStream.close();
                            imageFile.setReadable(true, false);

                            Intent intent = new Intent(Intent.ACTION_SEND);
                            // Starting an activity from a Context that is not an Activity requires
                            // NEW_TASK, and context here is only typed as Context.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // From API 24 on, file URIs cannot be passed to other apps, so a
                            // FileProvider content URI is built with the authority of package name
                            // plus ".provider"; older versions get the plain file URI.
                            intent.putExtra(Intent.EXTRA_STREAM, Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(context, context.getPackageName() + ".provider", imageFile) : Uri.fromFile(imageFile)); // Add image path
                            intent.setType("image/jpg"); // Set type to image
                            // Lets the receiving app read the content URI.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            context.startActivity(intent);
                            // Once the share chooser has been started, the title is hidden again
                            // and the share button is shown again.
                            if (v.getId() == R.id.btn_share_summary_barchart) {
                                Helper.sendFirebaseEvent(context, "SH_share_barchart");
                                findViewById(R.id.txt_summary_question_title_2).setVisibility(View.GONE);
                                findViewById(R.id.btn_share_summary_barchart).setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }, 300);
        }
    }
}
