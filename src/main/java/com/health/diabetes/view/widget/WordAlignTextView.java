/*
 * Draws its text itself as a grid of equal-width cells, one character per cell, wrapping after a
 * fixed count per line. A pre-draw listener calls layoutText before each frame. That method
 * derives the cell width, characters per line and line count, then sets the view height from them.
 * onDraw reads those fields to place each character, so it relies on layoutText having run first.
 */
package com.health.diabetes.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * 这个是可以控制文字间距的TextView
 */
@SuppressLint("AppCompatCustomView")
public class WordAlignTextView extends TextView {

    /**
     * Added to every cell width. It is read only when layoutText recomputes.
     */
    private float lineSpacingExtra;

    public void setLineSpacingExtra(int i) {
        this.lineSpacingExtra = i;
    }

    private float textSize;
    private float lineHeight;
    private int xOffset;
    private int charsPerLine;
    private float charWidth;
    private int right;
    private int top;
    private int lineCount;
    private int bottom;
    private boolean needsLayout = true;
    private char[] chars;

    /**
     * 文字所占行数
     */
    int maxLines;

    /**
     * 设置最大可以填充多少行文字
     *
     * @param maxLines 文字所占行数
     */
    @Override
    public void setMaxLines(int maxLines) {
        // Stores the cap used by onDraw only. Super is not called, so TextView's own line limit is
        // unchanged. Zero means no cap.
        this.maxLines = maxLines;
    }

    public WordAlignTextView(Context context) {
        this(context, null);
    }

    public WordAlignTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordAlignTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewTreeObserver vto = this.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                layoutText(); //在此处测量
                return true;
            }

        });
    }

    /**
     * 测量
     */
    public void layoutText() {
        this.textSize = this.getTextSize();
        this.lineHeight = this.getLineHeight();
        this.xOffset = 0;
        this.right = getWidth();
        this.top = 0;
        int w = this.right - this.xOffset;
        String content = this.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            if (needsLayout || !content.equals(String.valueOf(this.chars))) {
                this.chars = content.toCharArray();
                TextPaint tp = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
                float density = this.getResources().getDisplayMetrics().density;
                tp.density = density;
                tp.setTextSize(textSize);
                // The width of one CJK character plus lineSpacingExtra is used as the cell width
                // for every character, wide or narrow.
                float width = tp.measureText("一") + lineSpacingExtra;
                this.charWidth = width;
                //一行最多可以换多少个字
                this.charsPerLine = (int) (w / width);
                // Example: a 300px view with 30px cells fits 10 per line. 25 characters give 25/10
                // = 2 lines plus 1 for the remainder, so lineCount is 3.
                int len = this.chars.length;
                this.lineCount = len / charsPerLine;
                if (len % charsPerLine > 0) {
                    this.lineCount++;
                }

                // layout is recomputed only when the text changes
                needsLayout = false;
                //当前TextView的高度是由行数决定的
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) getLayoutParams();
                //动态重新定义高度
                int myHeight = (int) (lineCount * lineHeight + lineHeight * 2 + getPaddingBottom() + getPaddingTop() + m.bottomMargin + m.topMargin);
                // The height is the text lines plus two extra line heights, plus padding and
                // vertical margins. With lineHeight 40 and lineCount 3, the line part is 120 + 80
                // = 200. The cast requires the parent to supply MarginLayoutParams.
                setHeight(myHeight);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        this.bottom = getBottom(); //当前画布高度
        int loop = lineCount;
        if (maxLines != 0) {
            if (loop > maxLines) {
                loop = maxLines;
            }
        }
        for (int l = 0; l < loop; l++) {

            try {
                int len = chars.length;
                float xOffset = this.xOffset;

                // Line l covers characters from l*charsPerLine up to the next multiple or to the
                // text end. top moves down one lineHeight before drawing, so it serves as the
                // baseline.
                int start = l * 1 * charsPerLine;
                int end = start + charsPerLine;

                if (end > len) {
                    this.top += lineHeight;
                } else {
                    len = end;
                    this.top += lineHeight;
                }

                for (int index = start; index < len; index++) {
                    String c = String.valueOf(this.chars[index]);
                    // Each character is drawn on its own at the cell's left edge, so all
                    // characters advance by the same charWidth whatever their real width.
                    canvas.drawText(c, xOffset, top, getPaint());
                    xOffset += charWidth;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
