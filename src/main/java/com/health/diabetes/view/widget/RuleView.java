/*
 * Draws a draggable horizontal scale and turns horizontal drags into whole steps of value.
 * setValues fixes the range, step and grouping and clamps the value. onDraw places each tick
 * relative to the current value, so that value sits under the centre marker. onTouchEvent changes
 * the value by whole steps and redraws. The listener hears only changes made by dragging, not
 * those made by setValues.
 */
package com.health.diabetes.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal ruler picker: ticks every step from min to max, a long labelled tick every
 * ticksPerGroup steps, and the value under the centre line. Dragging moves the ruler; the value
 * snaps to the step and is reported to the listener.
 */
public class RuleView extends View {

    public interface OnValueChangedListener {
        void onValueChanged(float value);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel distance between neighbouring ticks, 8 dp; a drag of this length moves the value by
     * one step.
     */
    private final float gap;
    private float min = 0f;
    private float max = 100f;
    private float value = 0f;
    private float step = 1f;
    private int ticksPerGroup = 10;
    /**
     * Finger x from which drag distance not yet turned into steps is measured.
     */
    private float lastX;
    private OnValueChangedListener listener;

    public RuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        gap = 8 * density;
        paint.setTextSize(12 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setValues(float min, float max, float value, float step, int ticksPerGroup) {
        this.min = min;
        this.max = max;
        this.step = step;
        this.ticksPerGroup = ticksPerGroup;
        this.value = Math.max(min, Math.min(max, value));
        invalidate();
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getWidth() / 2f;
        float height = getHeight();
        float density = getResources().getDisplayMetrics().density;
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(density);
        // Rounding absorbs float error so the tick at max is still drawn; e.g. range 0 to 10 with
        // step 0.5 gives 20 intervals and 21 ticks.
        int count = Math.round((max - min) / step);
        for (int i = 0; i <= count; i++) {
            // Offsets each tick by its distance in steps from the current value. For example, with
            // width 400, min 0, step 1, value 50 and gap 16, tick 50 lands at x 200 and tick 51 at
            // 216.
            float x = centre + ((min + i * step) - value) / step * gap;
            if (x < 0 || x > getWidth()) {
                continue;
            }
            // Groups are counted from min, so the tick at min is always long and labelled.
            boolean group = i % ticksPerGroup == 0;
            canvas.drawLine(x, 0, x, height * (group ? 0.5f : 0.3f), paint);
            if (group) {
                canvas.drawText(String.valueOf(Math.round(min + i * step)), x, height * 0.85f, paint);
            }
        }
        paint.setColor(Color.rgb(36, 173, 157));
        paint.setStrokeWidth(3 * density);
        canvas.drawLine(centre, 0, centre, height * 0.6f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                // Keeps a scrolling parent from taking over the drag once it has started.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises the value; e.g. gap 16, lastX 100 and x 70 give
                // 1.875, which rounds to 2 steps.
                float steps = Math.round((lastX - event.getX()) / gap);
                if (steps != 0) {
                    // Only whole steps are used up, so lastX becomes 68 and the leftover distance
                    // carries into the next move.
                    lastX -= steps * gap;
                    float newValue = Math.max(min, Math.min(max, value + steps * step));
                    // At either end the clamp leaves the value unchanged, so no redraw or callback
                    // fires.
                    if (newValue != value) {
                        value = newValue;
                        invalidate();
                        if (listener != null) {
                            listener.onValueChanged(value);
                        }
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
