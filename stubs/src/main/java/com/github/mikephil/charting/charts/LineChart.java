// A small stand-in for MPAndroidChart's LineChart, written for this project: draws the LineData it is
// given with Canvas (legend, grid, axis labels, each line with its circles and values), or the no-data text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.Locale;

/**
 * This view only draws. It doesn't drag, zoom, highlight values or animate as MPAndroidChart's
 * LineChart does.
 */
public class LineChart extends View {
    private static final int Y_LABELS = 6;
    private static final int X_LABELS = 8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float d;
    private LineData data;
    private String noDataText = "No chart data available.";

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        d = getResources().getDisplayMetrics().density;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    private static String label(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.format(Locale.US, "%.1f", value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float[] b = data == null ? null : data.getBounds();
        paint.setTextSize(10 * d);
        if (b == null) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float xMin = b[1] > b[0] ? b[0] : b[0] - 1;
        float xMax = b[1] > b[0] ? b[1] : b[0] + 1;
        float pad = Math.max((b[3] - b[2]) * 0.1f, 0.5f);
        float yMin = b[2] - pad;
        float yMax = b[3] + pad;
        float left = 12 * d + Math.max(paint.measureText(label(yMin)), paint.measureText(label(yMax)));
        float right = getWidth() - 12 * d;
        float top = 34 * d;
        float bottom = getHeight() - 22 * d;

        // legend: each line's colour and label
        float lx = left;
        paint.setTextAlign(Paint.Align.LEFT);
        for (LineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            // The legend sits above the plot, where the library's default legend is at the bottom
            // left.
            canvas.drawRect(lx, 8 * d, lx + 10 * d, 18 * d, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(set.getLabel(), lx + 14 * d, 17 * d, paint);
            lx += 28 * d + paint.measureText(set.getLabel());
        }
        // y labels with the horizontal grid, x labels
        paint.setStrokeWidth(d / 2);
        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < Y_LABELS; i++) {
            float value = yMin + i * (yMax - yMin) / (Y_LABELS - 1);
            float y = bottom - i * (bottom - top) / (Y_LABELS - 1);
            paint.setColor(Color.LTGRAY);
            canvas.drawLine(left, y, right, y, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(label(value), left - 4 * d, y + 3 * d, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        float step = (float) Math.max(1, Math.ceil((b[1] - b[0]) / (X_LABELS - 1)));
        for (float v = b[0]; v <= b[1]; v += step) {
            // X labels go under the plot, where the library's X axis sits at the top by default.
            canvas.drawText(label(v), x(v, xMin, xMax, left, right), bottom + 14 * d, paint);
        }
        paint.setColor(Color.GRAY);
        // Only a left Y axis is drawn, with no description label. By default the library draws a
        // right Y axis and a description label too.
        canvas.drawLine(left, top, left, bottom, paint);
        canvas.drawLine(left, bottom, right, bottom, paint);

        // the lines, their circles and values
        for (LineDataSet set : data.getDataSets()) {
            Path path = new Path();
            for (Entry e : set.getEntries()) {
                float x = x(e.getX(), xMin, xMax, left, right);
                float y = bottom - (e.getY() - yMin) / (yMax - yMin) * (bottom - top);
                if (path.isEmpty()) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            paint.setColor(set.getColor());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1.5f * d);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : set.getEntries()) {
                float x = x(e.getX(), xMin, xMax, left, right);
                float y = bottom - (e.getY() - yMin) / (yMax - yMin) * (bottom - top);
                canvas.drawCircle(x, y, 3 * d, paint);
                canvas.drawText(label(e.getY()), x, y - 6 * d, paint);
            }
        }
    }

    private static float x(float v, float xMin, float xMax, float left, float right) {
        return left + (v - xMin) / (xMax - xMin) * (right - left);
    }
}
