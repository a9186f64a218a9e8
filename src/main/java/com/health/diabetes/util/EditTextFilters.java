package com.health.diabetes.util;

import android.text.InputFilter;
import android.widget.EditText;

import java.util.Arrays;

public class EditTextFilters {

    /**
     * Limits the field to maxLength characters, keeping the filters it already has.
     */
    public static void applyInputFilters(EditText editText, int maxLength) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(filters);
    }
}
