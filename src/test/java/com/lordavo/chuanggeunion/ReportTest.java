/*
 * For each of four report titles, opens the report screen and compares its bar chart with the
 * counts the server returned. bars reads the chart's first data set and renders each entry as
 * three parts: its x-axis label from the axis formatter, an equals sign, and its integer count. It
 * also checks that the formatter gives empty labels just outside the entries.
 */
package com.lordavo.chuanggeunion;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.lordavo.chuanggeunion.ui.activity.MaintainReportActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The four reports as bar charts of the server's counts. */
public class ReportTest extends AppTestBase {

    /** Per bar: its label as the x axis gives it, then its count. */
    private static List<String> bars(BarChart chart) {
        IBarDataSet set = chart.getData().getDataSetByIndex(0);
        XAxis x = chart.getXAxis();
        IAxisValueFormatter labels = x.getValueFormatter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < set.getEntryCount(); i++) {
            out.add(labels.getFormattedValue(set.getEntryForIndex(i).getX(), x) + "=" + (int) set.getEntryForIndex(i).getY());
        }
        // Positions -1 and one past the last entry must format as empty, so the axis shows no text
        // where no bar stands.
        assertEquals("", labels.getFormattedValue(-1, x));
        assertEquals("", labels.getFormattedValue(set.getEntryCount(), x));
        return out;
    }

    @Test
    public void eachReportShowsOneBarPerServerCount() {
        login();
        String[][] reports = {
                {"保养报告", "未到保养=2", "临近保养=1", "超过保养=2"},
                {"保险报告", "保险已到期=2", "保险即将到期=2"},
                {"年检报告", "年检已到期=1", "年检即将到期=3"},
                {"驾驶监测报告", "60分以下=1", "60-69分=0", "70-79分=1", "80-89分=1", "90-99分=1", "100分=1"}};
        for (String[] report : reports) {
            Bundle extras = new Bundle();
            extras.putString("title", report[0]);
            // The title extra alone selects which report the screen loads.
            MaintainReportActivity screen = start(MaintainReportActivity.class, extras);
            BarChart chart = screen.findViewById(R.id.bar_chart);
            assertEquals(report[0], ((TextView) screen.findViewById(R.id.title)).getText().toString());
            waitUntil(() -> bars(chart).stream().anyMatch(bar -> !bar.endsWith("=0"))); // the server's answer
            // Bars must follow the server's order exactly. The 0 count in the driving report shows
            // that an empty bucket still gets its own bar.
            assertEquals(Arrays.asList(report).subList(1, report.length), bars(chart));
        }
    }
}
