/*
 * Binds medicine reminders to rows of name, times and weekdays, reusing recycled row views and
 * setting all three texts on each bind.
 */
package com.health.diabetes.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.health.diabetes.R;
import com.health.diabetes.entity.TaskCpdList;

import java.util.ArrayList;

/**
 * One row per medicine reminder: the medicine name, its times and its weekdays as the server
 * stores them. The host handles row taps.
 */
public class MedicineRemindAdapter extends BaseAdapter {
    /**
     * Kept by reference and may be null; the host's later edits show after notifyDataSetChanged.
     */
    private ArrayList<TaskCpdList> reminds;
    private Context context;

    public MedicineRemindAdapter(ArrayList<TaskCpdList> reminds, Context context) {
        this.reminds = reminds;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so with null the ListView asks for no rows and getItem
        // and getView are not reached.
        return reminds == null ? 0 : reminds.size();
    }

    @Override
    public Object getItem(int position) {
        return reminds.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so a reminder's id changes whenever rows before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled row is offered; the three texts below overwrite
            // whatever the reused row last showed.
            convertView = LayoutInflater.from(context).inflate(R.layout.view_item_medicine_remind, parent, false);
        }
        // Times and weekdays are shown as the server sent them, with no parsing or formatting.
        TaskCpdList remind = reminds.get(position);
        ((TextView) convertView.findViewById(R.id.tvMedicineName)).setText(remind.getMedNam());
        ((TextView) convertView.findViewById(R.id.tvRemindTime)).setText(remind.getTskTim());
        ((TextView) convertView.findViewById(R.id.tvRemindWeek)).setText(remind.getTskWek());
        return convertView;
    }
}
