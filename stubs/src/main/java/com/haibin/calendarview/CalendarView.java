// A small stand-in for CalendarView (com.haibin.calendarview), written for this project: draws one month
// (week bar, days, the marked days in their colours with their text) or the twelve months of a year;
// a tap selects a day or a month; the month moves with scrollToNext/Pre/Current.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int THEME = Color.rgb(36, 173, 157);

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearChangeListener;
    private int schemeColor = THEME;
    private int schemeTextColor = Color.BLACK;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;
    private boolean yearMode;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        moveTo(getCurYear(), getCurMonth(), false);
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    private int getCurDay() {
        return today.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** The colour of marks whose Calendar has none, and the colour of the mark texts. */
    public void setSchemeColor(int schemeColor, int schemeTextColor, int schemeLunarTextColor) {
        // The third argument, schemeLunarTextColor, is ignored because this stub draws no lunar
        // dates, whereas the library's CalendarView uses that colour for the lunar text of marked
        // days.
        this.schemeColor = schemeColor;
        this.schemeTextColor = schemeTextColor;
        invalidate();
    }

    /** The marked days, keyed by Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        if (map != null) {
            schemes.putAll(map);
        }
        invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
        if (listener != null) {
            listener.onCalendarSelect(selected, false);
        }
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    /** Shows the twelve months of this year; a tap on one opens it. */
    public void showYearSelectLayout(int year) {
        yearMode = true;
        shownYear = year;
        invalidate();
    }

    public void scrollToCurrent() {
        yearMode = false;
        moveTo(getCurYear(), getCurMonth(), true);
    }

    public void scrollToNext() {
        if (yearMode) {
            changeYear(shownYear + 1);
        } else {
            moveTo(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth % 12 + 1, true);
        }
    }

    public void scrollToPre() {
        if (yearMode) {
            changeYear(shownYear - 1);
        } else {
            moveTo(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1, true);
        }
    }

    private void changeYear(int year) {
        shownYear = year;
        invalidate();
        if (yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
    }

    /** Shows this month with today (in the current month) or the 1st selected. */
    private void moveTo(int year, int month, boolean notify) {
        boolean yearChanged = year != shownYear;
        shownYear = year;
        shownMonth = month;
        boolean current = year == getCurYear() && month == getCurMonth();
        selected = day(current ? getCurDay() : 1);
        invalidate();
        if (notify && yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
        if (notify && selectListener != null) {
            selectListener.onCalendarSelect(selected, false);
        }
    }

    private Calendar day(int d) {
        Calendar calendar = new Calendar();
        calendar.setYear(shownYear);
        calendar.setMonth(shownMonth);
        calendar.setDay(d);
        Calendar marked = schemes.get(calendar.toString());
        return marked != null ? marked : calendar;
    }

    private int firstColumn() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private float weekBarHeight() {
        return 36 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (weekBarHeight() + 6 * 52 * density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        if (yearMode) {
            float cw = w / 3;
            float ch = getHeight() / 4f;
            paint.setTextSize(16 * density);
            for (int m = 0; m < 12; m++) {
                boolean current = shownYear == getCurYear() && m + 1 == getCurMonth();
                paint.setColor(current ? THEME : Color.BLACK);
                canvas.drawText((m + 1) + "月", cw * (m % 3 + 0.5f), ch * (m / 3 + 0.5f) + 6 * density, paint);
            }
            return;
        }
        float cw = w / 7;
        float top = weekBarHeight();
        float ch = (getHeight() - top) / 6;
        paint.setTextSize(13 * density);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cw * (i + 0.5f), top / 2 + 5 * density, paint);
        }
        int first = firstColumn();
        int days = daysInMonth();
        for (int d = 1; d <= days; d++) {
            int cell = first + d - 1;
            float cx = cw * (cell % 7 + 0.5f);
            float cy = top + ch * (cell / 7 + 0.5f);
            Calendar calendar = day(d);
            boolean isSelected = selected != null && selected.toString().equals(calendar.toString());
            if (isSelected) {
                paint.setColor(0x3324AD9D);
                canvas.drawCircle(cx, cy, Math.min(cw, ch) / 2 - 2 * density, paint);
            }
            boolean isToday = shownYear == getCurYear() && shownMonth == getCurMonth() && d == getCurDay();
            paint.setTextSize(15 * density);
            paint.setColor(isToday ? THEME : Color.BLACK);
            canvas.drawText(String.valueOf(d), cx, cy, paint);
            if (schemes.containsKey(calendar.toString())) {
                paint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : schemeColor);
                canvas.drawCircle(cx, cy + 8 * density, 3 * density, paint);
                if (calendar.getScheme() != null) {
                    paint.setTextSize(10 * density);
                    paint.setColor(schemeTextColor);
                    canvas.drawText(calendar.getScheme(), cx, cy + 21 * density, paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a finished tap is read. There is no swipe between months as in the library's month
        // pager, so here the month changes only through scrollToNext, scrollToPre and
        // scrollToCurrent.
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        if (yearMode) {
            int col = (int) (event.getX() / (getWidth() / 3f));
            int row = (int) (event.getY() / (getHeight() / 4f));
            if (col < 3 && row < 4) {
                yearMode = false;
                moveTo(shownYear, row * 3 + col + 1, true);
            }
            return true;
        }
        float top = weekBarHeight();
        if (event.getY() < top) {
            return true;
        }
        int col = (int) (event.getX() / (getWidth() / 7f));
        int row = (int) ((event.getY() - top) / ((getHeight() - top) / 6));
        int d = row * 7 + col - firstColumn() + 1;
        // This stub has no min/max date range, so onCalendarOutOfRange is never called, while the
        // library calls it when a day outside its range is tapped.
        if (col < 7 && d >= 1 && d <= daysInMonth()) {
            selected = day(d);
            invalidate();
            performClick();
            if (selectListener != null) {
                selectListener.onCalendarSelect(selected, true);
            }
        }
        return true;
    }
}
