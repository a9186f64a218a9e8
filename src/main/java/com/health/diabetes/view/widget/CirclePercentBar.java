/*
 * Progress ring view. onDraw paints a light grey full circle and then a teal arc for percent,
 * starting at the top, with the text centred inside. All sizes are taken from the shorter side of
 * the view. animatePercent sets the text and animates percent from 0 to the target over one
 * second. Each frame stores the new value and calls invalidate, so onDraw runs again with it.
 */
package com.health.diabetes.view.widget;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Progress ring: a grey circle with an arc for the percentage (0-100), and the value with its unit
 * in the middle. animatePercent grows the arc from 0.
 */
public class CirclePercentBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float percent;
    private String text = "";

    public CirclePercentBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void animatePercent(float target, String value, String unit, TimeInterpolator interpolator) {
        text = value + unit;
        // The animation always starts from 0, even when the ring already shows a value.
        ValueAnimator animator = ValueAnimator.ofFloat(0, target);
        animator.setDuration(1000);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                percent = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        // For example, in a 240×300 view, size is 240 and stroke is 20. The oval becomes a
        // 200-pixel square from (20,50) to (220,250), centred in the view. Because the stroke is
        // drawn across the oval's edge, the ring's outer edge sits 10 pixels inside that 240
        // square.
        float stroke = size / 12;
        oval.set((getWidth() - size) / 2 + stroke, (getHeight() - size) / 2 + stroke,
                (getWidth() + size) / 2 - stroke, (getHeight() + size) / 2 - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.rgb(36, 173, 157));
        // -90 degrees starts the arc at the top, and the sweep grows clockwise; a percent of 75
        // sweeps 270 degrees.
        canvas.drawArc(oval, -90, 360 * percent / 100, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(size / 6);
        // The baseline is moved down by size/18 so that text of height size/6 sits near the
        // middle.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f + size / 18, paint);
    }
}
