/*
 * Hooks the date-time picker's custom layout: when the library calls customLayout with the
 * inflated view, it attaches cancel and confirm listeners that keep this object, and through it
 * PickerUtil's dateTimePicker field.
 */
package com.health.diabetes.util;

import android.view.View;
import android.widget.TextView;

import com.health.diabetes.R;

class DateTimeLayoutListener implements com.bigkoo.pickerview.listener.CustomListener {


    final PickerUtil picker;

    DateTimeLayoutListener(PickerUtil picker){
        this.picker = picker;
    }

    @Override
    public void customLayout(View v) {

        TextView tvCancel = (TextView)v.findViewById(R.id.cancel);
        TextView tvConfirm = (TextView)v.findViewById(R.id.confirm);
        tvCancel.setOnClickListener(new DateTimeCancelListener(this));
        tvConfirm.setOnClickListener(new DateTimeConfirmListener(this));
    }
}
