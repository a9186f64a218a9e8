/*
 * A bottom popup that edits a whole number held as text in a TextView. The constructor sets the
 * picker's range by type and takes its starting value from the text. Cancel closes the popup
 * without writing, and Confirm writes the picked number back before closing. Call show to display
 * it. Any type other than 1 gets the weight range.
 */
package com.health.diabetes.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.health.diabetes.R;

/**
 * Bottom number picker for a whole number: type 1 height (100-250 cm), type 2 weight (20-200 kg).
 * Confirm writes the number into the target text view, which also gives the starting value.
 */
public class NumberPickerDialog extends PopupWindow {

    public NumberPickerDialog(Context context, int type, final TextView target) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_number_picker_dialog, null);
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.AnimationPreview);

        final NumberPicker picker = (NumberPicker) view.findViewById(R.id.numberPicker);
        picker.setMinValue(type == 1 ? 100 : 20);
        picker.setMaxValue(type == 1 ? 250 : 200);
        String current = target.getText().toString().trim();
        // Text that is not a plain number falls back to a default; for example, a target showing
        // "abc" starts at 170 for type 1 and at 60 for type 2.
        picker.setValue(TextUtils.isDigitsOnly(current) && !current.isEmpty() ? Integer.parseInt(current) : (type == 1 ? 170 : 60));
        ((TextView) view.findViewById(R.id.tvTitle)).setText(type == 1 ? "身高(cm)" : "体重(kg)");

        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the value with no unit or padding, e.g. "175", so a later picker on the
                // same view reads it back as its start.
                target.setText(String.valueOf(picker.getValue()));
                dismiss();
            }
        });
    }

    public void show(View anchor) {
        // Full width at the bottom of the anchor's window; both offsets are zero because the
        // gravity alone places it.
        showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
