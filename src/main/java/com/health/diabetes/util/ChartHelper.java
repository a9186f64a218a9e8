/*
 * Draws two blood sugar lines on the given chart: fasting readings and after-meal readings, in
 * separate colours. Each reading's x value is its index in its own list, and empty readings are
 * skipped.
 */
package com.health.diabetes.util;

import android.graphics.Color;
import android.text.TextUtils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.health.diabetes.entity.HealthAnalysis;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the analysis chart: one line of fasting readings and one of after-meal readings, each point
 * at its place in its list.
 */
public class ChartHelper {

    public void showBloodSugarChart(List<HealthAnalysis.FstListBean> fstList, List<HealthAnalysis.PstListBean> pstList, LineChart lineChart) {
        List<Entry> fstEntries = new ArrayList<>();
        // Because x is the list index, a skipped reading leaves a gap. For example, the readings
        // "5.6", "" and "7.1" give points at x 0 and x 2.
        for (int i = 0; i < fstList.size(); i++) {
            addEntry(fstEntries, i, fstList.get(i).getBldFst());
        }
        List<Entry> pstEntries = new ArrayList<>();
        for (int i = 0; i < pstList.size(); i++) {
            addEntry(pstEntries, i, pstList.get(i).getBldPst());
        }
        LineDataSet fstSet = new LineDataSet(fstEntries, "空腹血糖");
        fstSet.setColor(Color.rgb(36, 173, 157));
        LineDataSet pstSet = new LineDataSet(pstEntries, "餐后血糖");
        pstSet.setColor(Color.rgb(245, 124, 0));
        // Both sets go into one LineData, and invalidate redraws the chart with it.
        lineChart.setData(new LineData(fstSet, pstSet));
        lineChart.invalidate();
    }

    private void addEntry(List<Entry> entries, int x, String value) {
        if (!TextUtils.isEmpty(value)) {
            // Non-numeric text makes parseFloat throw NumberFormatException.
            entries.add(new Entry(x, Float.parseFloat(value)));
        }
    }
}
