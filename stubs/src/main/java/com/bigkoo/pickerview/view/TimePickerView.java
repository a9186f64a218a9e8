// A small stand-in for Android-PickerView's TimePickerView, written for this project: year, month, day,
// hour, minute and second wheels as setType asks; returnData() hands the chosen date to the listener.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar date;
    private final int startYear;

    public TimePickerView(PickerOptions options) {
        super(options);
        date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        // With no start or end date, the year wheel runs 100 years either side of the shown date.
        // The library's default year range is 1900 to 2100.
        startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : date.get(Calendar.YEAR) - 100;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : date.get(Calendar.YEAR) + 100;
        int[] first = {startYear, 1, 1, 0, 0, 0};
        int[] last = {endYear, 12, date.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (options.type.length > i && options.type[i]) {
                int value = date.get(FIELDS[i]) + (i == 1 ? 1 : 0);
                pickers[i] = addWheel(labelled(first[i], last[i], i), value - first[i]);
            }
        }
        NumberPicker.OnValueChangeListener dayRange = (picker, oldVal, newVal) -> updateDays();
        if (pickers[0] != null) pickers[0].setOnValueChangedListener(dayRange);
        if (pickers[1] != null) pickers[1].setOnValueChangedListener(dayRange);
    }

    private String[] labelled(int from, int to, int wheel) {
        String label = mPickerOptions.labels.length > wheel && mPickerOptions.labels[wheel] != null ? mPickerOptions.labels[wheel] : "";
        String[] values = new String[to - from + 1];
        for (int i = 0; i < values.length; i++) {
            int v = from + i;
            values[i] = (wheel >= 3 && v < 10 ? "0" + v : String.valueOf(v)) + label;
        }
        return values;
    }

    /** The day wheel follows the days of the chosen month. */
    private void updateDays() {
        if (pickers[2] == null) return;
        Calendar month = chosen(false);
        month.set(Calendar.DAY_OF_MONTH, 1);
        int day = pickers[2].getValue();
        setValues(pickers[2], labelled(1, month.getActualMaximum(Calendar.DAY_OF_MONTH), 2), day);
    }

    private Calendar chosen(boolean withDay) {
        Calendar c = (Calendar) date.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        if (pickers[0] != null) c.set(Calendar.YEAR, startYear + pickers[0].getValue());
        if (pickers[1] != null) c.set(Calendar.MONTH, pickers[1].getValue());
        int day = pickers[2] != null ? pickers[2].getValue() + 1 : date.get(Calendar.DAY_OF_MONTH);
        if (withDay) c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < 6; i++) {
            if (pickers[i] != null) c.set(FIELDS[i], pickers[i].getValue());
        }
        return c;
    }

    /** Hands the chosen date, kept within the range, to the OnTimeSelectListener. */
    public void returnData() {
        Calendar c = chosen(true);
        // The library narrows the month and day wheels in the first and last year, so a date
        // outside the range can't be picked. Here the wheels always run full, and the result is
        // clamped to startDate or endDate instead.
        if (mPickerOptions.startDate != null && c.before(mPickerOptions.startDate)) c = (Calendar) mPickerOptions.startDate.clone();
        if (mPickerOptions.endDate != null && c.after(mPickerOptions.endDate)) c = (Calendar) mPickerOptions.endDate.clone();
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), customView);
        }
    }
}
