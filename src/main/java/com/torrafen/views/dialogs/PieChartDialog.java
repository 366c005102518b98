/*
 * Shows a dialog with a donut pie chart built from a list of option models, and a hand-built
 * legend that lists each option's label and count next to a colored swatch. The constructor only
 * stores the options and title. onCreate inflates the layout, wires the close and share buttons,
 * then passes the chart view and the stored list to setPieChartData. The inner share listener
 * swaps the share button for the question title for a moment. It then draws the chart container
 * into a JPEG in the cache directory and sends it out with an ACTION_SEND intent.
 */
package com.torrafen.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.torrafen.R;
import com.torrafen.controllers.util.Helper;
import com.torrafen.models.OptionModel;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple class that handles Pie Chart Dialog Popup
 * Dialog Popup used for displaying survey form views data.
 */

public class PieChartDialog extends Dialog {
    /**
     * Initialize variables
     */
    private Context context;
    /**
     * Replaced by the constructor argument before onCreate reads it; each entry gives optionCount
     * for its slice and optionLabel for its legend row.
     */
    private List<OptionModel> optionModelList = new ArrayList<>();
    /**
     * Handed to the share listener, which puts it above the chart only while the snapshot is
     * taken.
     */
    private String questionTitle = "";
    /**
     * For applying different colors to each option
     */
    private final int[] chartColors = {
            Color.parseColor("#1e88e5"),
            Color.parseColor("#00e676"),
            Color.parseColor("#fdd835"),
            Color.parseColor("#FF8348"),
            Color.parseColor("#ff8f00"),
            Color.parseColor("#00b8d4"),
            Color.parseColor("#ff1744"),
            Color.parseColor("#bdbdbd"),
            Color.parseColor("#795548"),
            Color.parseColor("#651fff"),
            Color.parseColor("#33691E"),
            Color.parseColor("#3E2723"),
            Color.parseColor("#64b5f6"),
            Color.parseColor("#880E4F"),
            Color.parseColor("#ffe082"),
            Color.parseColor("#1e88e5"),
            Color.parseColor("#00e676"),
            Color.parseColor("#fdd835"),
            Color.parseColor("#FF8348"),
            Color.parseColor("#ff8f00"),
            Color.parseColor("#00b8d4"),
            Color.parseColor("#ff1744"),
            Color.parseColor("#bdbdbd"),
            Color.parseColor("#795548"),
            Color.parseColor("#651fff"),
            Color.parseColor("#33691E"),
            Color.parseColor("#3E2723"),
            Color.parseColor("#64b5f6"),
            Color.parseColor("#880E4F"),
            Color.parseColor("#ffe082")
    };
    /**
     * Pie Chart dialog constructor, create the dialogPopup
     *
     * @param context        current activity context
     * @param optionModels   question options with value
     * @param questionTitle  question title which will be displayed on top
     **/
    public PieChartDialog(Context context, List<OptionModel> optionModels, String questionTitle) {
        super(context);
        // The context is kept for the share step, which needs it for the cache directory, the
        // package name and starting the share activity.
        this.context = context;
        this.optionModelList = optionModels;
        this.questionTitle = questionTitle;
    }

    /**
     * Initialize views and data
     **/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or every lookup in this method and
        // in setPieChartData returns null.
        setContentView(R.layout.layout_inflate_survey_pie_chart);
        /*
          close pie chart dialog
         */
        findViewById(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        /*
          save summary as jpg image and share the image
         */
        findViewById(R.id.btn_share_summary_piechart).setOnClickListener(new ShareImageClick(findViewById(R.id.layout_summary_piechart_container), questionTitle));
        /*
          set pie chart data
         */
        setPieChartData((PieChart) findViewById(R.id.layout_summary_pieChart), optionModelList);
    }

    /**
     * Initialize the pie chart with the list of options.
     **/
    private void setPieChartData(PieChart pieChart, List<OptionModel> optionModels) {
        // Percent mode shows each slice as its share of the total count, and PercentFormatter adds
        // the percent sign; counts 3 and 1 become 75 % and 25 %.
        pieChart.setUsePercentValues(true);
        // Entries carry empty labels and the LinearLayout rows act as the legend, so labels on the
        // slices are switched off.
        pieChart.setDrawEntryLabels(false);
        pieChart.setDrawHoleEnabled(true);
        // The hole radius is given as a percentage of the chart radius, so the ring fills the
        // outer 60 percent.
        pieChart.setHoleRadius(40f);
        pieChart.getDescription().setEnabled(false);
        /*
          Pie entries holding each option count, without label text.
         */
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        /*
          LinearLayout for displaying pie-chart color codes as a legend.
         */
        LinearLayout linearLayout = findViewById(R.id.layout_summary_legend_pie_chart);
        /*
         Reset layout view before adding new label data.
         */
        if (linearLayout.getChildCount() > 0) {
            // Clearing earlier rows keeps the legend from doubling if this method runs again on
            // the same layout.
            linearLayout.removeAllViews();
        }
        /*
          initialize options legend-textview layout
         */
        for (int i = 0; i < optionModels.size(); i++) {
            // Slice i and legend row i are built in the same pass, so slice color index i and
            // swatch color chartColors[i] stay matched.
            pieEntries.add(new PieEntry(optionModels.get(i).optionCount, ""));
            View legendTextTitle = this.getLayoutInflater().inflate(R.layout.layout_inflate_survey_heart_legend_piechart, null);
            TextView legendTextView = legendTextTitle.findViewById(R.id.txt_legend_title);
            // The row shows the label and the raw count, such as "Yes - 3", while the slice itself
            // shows the percentage.
            legendTextView.setText(optionModels.get(i).optionLabel + " - " + String.valueOf(optionModels.get(i).optionCount));
            /*
              add options legend-textview to a layout
             */
            linearLayout.addView(legendTextTitle);
            // Only the first chartColors.length (30) rows get a swatch color; later rows keep the
            // background from the row layout.
            if (chartColors.length > i) {
                /*
                  Assign color
                 */
                legendTextTitle.findViewById(R.id.txt_legend_color).setBackgroundColor(chartColors[i]);
            }
        }
        /*
          Create pie chart data set without label
         */
        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        // This leaves a gap of 2.5 between adjacent slices so that neighbors with similar colors
        // stay apart.
        dataSet.setSliceSpace(2.5f);
        /*
          Set Pie Chart colors
         */
        dataSet.setColors(chartColors);
        /*
          Set pie chart value position.
         */
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        // Both positions are inside the slice; entry labels are off, so only the white percentage
        // text appears in each slice.
        dataSet.setXValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        /*
          For helping more clear user interaction on chart.
         */
        dataSet.setSelectionShift(12f);
        /*
          PieData set and initialize pie chart with data.
         */
        PieData pieData = new PieData(dataSet);
        // This works together with setUsePercentValues above, which supplies the percentages that
        // this formatter prints.
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(12f);
        pieData.setValueTextColor(Color.WHITE);
        pieData.setValueTypeface(Typeface.DEFAULT_BOLD);
        /*
          assign pie data to chart
         */
        pieChart.setData(pieData);
        /*
          hide legend for pie chart customization
         */
        Legend legend = pieChart.getLegend();
        // The chart's own legend is hidden because the LinearLayout rows built above serve as the
        // legend.
        legend.setEnabled(false);
        // These redraw the chart and recompute it from the newly set data.
        pieChart.invalidate();
        pieChart.notifyDataSetChanged();
    }

    /**
     * Share summary image action class
     **/

    private class ShareImageClick implements View.OnClickListener {
        /**
         * This is the container that gets captured into the bitmap, so whatever is visible inside
         * it at capture time ends up in the shared image.
         */
        private final View layoutView;
        private String questionTitle;

        public ShareImageClick(View view, String questionTitle) {
            layoutView = view;
            this.questionTitle = questionTitle;
        }

        @Override
        public void onClick(View v) {
            /*
              hide views
             */
            v.setVisibility(View.INVISIBLE);
            // The title swap happens only for the pie chart share button, and the same id check
            // guards restoring it after sharing.
            if (v.getId() == R.id.btn_share_summary_piechart) {
                ((TextView) findViewById(R.id.txt_summary_question_title_3)).setText(questionTitle);
                findViewById(R.id.txt_summary_question_title_3).setVisibility(View.VISIBLE);
            }
            // The 300 ms delay lets the hidden button and the shown title be laid out and drawn
            // first; capturing at once would still show the button and miss the title.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (layoutView != null) {
                        View v1 = layoutView;
                        // The bitmap takes the container's current on-screen size, and draw
                        // renders the container's view tree into it as it looks now.
                        int width = v1.getWidth();
                        int height = v1.getHeight();
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        v1.draw(canvas);
                        FileOutputStream out;
                        try {
                            // The name is the current time in milliseconds plus ".jpg", so each
                            // share writes a new file in the app cache.
                            File file = new File(context.getCacheDir(),System.currentTimeMillis()+".jpg");
                            out = new FileOutputStream(file);
                            // A quality of 20 out of 100 keeps the shared file small at the cost
                            // of visible compression artefacts.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 20, out);
                            out.flush();
                            out.close();
                            file.setReadable(true,false);
                            Intent share = new Intent(Intent.ACTION_SEND);
                            // NEW_TASK is needed because the stored context need not be an
                            // Activity.
                            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // From API 24 (N) on, a file URI may not be handed to another app, so
                            // a content URI is built through FileProvider, whose authority must be
                            // the package name plus ".provider". Older versions get the plain file
                            // URI, which the world-readable flag set just above makes readable.
                            share.putExtra(Intent.EXTRA_STREAM, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N?
                                    FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file):Uri.fromFile(file));
                            share.setType("image/jpg");
                            // This grants the receiving app read access to the content URI.
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            context.startActivity(share);
                            /*
                              restore views
                             */
                            if (v.getId() == R.id.btn_share_summary_piechart) {
                                // The analytics event is logged and the views are restored only
                                // after the share activity has been started.
                                Helper.sendFirebaseEvent(context,"SH_share_piechart");
                                findViewById(R.id.txt_summary_question_title_3).setVisibility(View.GONE);
                                findViewById(R.id.btn_share_summary_piechart).setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            },300);
        }
    }
}
