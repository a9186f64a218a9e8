// A small stand-in for MPAndroidChart's LineDataSet, written for this project: the points of one line,
// kept in x order, with its label and colour.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LineDataSet {
    private final List<Entry> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);

    public LineDataSet(List<Entry> yVals, String label) {
        entries = yVals == null ? new ArrayList<Entry>() : new ArrayList<>(yVals);
        Collections.sort(entries, (a, b) -> Float.compare(a.getX(), b.getX()));
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
