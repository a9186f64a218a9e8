/*
 * Binds a follow-up's medicines to rows, reusing recycled row views and setting name, usage and
 * dosage on each bind.
 */
package com.health.diabetes.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.health.diabetes.R;
import com.health.diabetes.entity.MedicineDetailBean;

import java.util.ArrayList;

/**
 * One row per medicine of a follow-up: its name, usage and dosage.
 */
public class MedicineDetailAdapter extends BaseAdapter {
    /**
     * Kept by reference and may be null; changes show after notifyDataSetChanged.
     */
    private ArrayList<MedicineDetailBean> medicines;
    private Context context;

    public MedicineDetailAdapter(ArrayList<MedicineDetailBean> medicines, Context context) {
        this.medicines = medicines;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the ListView requests no items or views from it.
        return medicines == null ? 0 : medicines.size();
    }

    @Override
    public Object getItem(int position) {
        return medicines.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are not stable when medicines are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only without a recycled row; every text is overwritten below, so an older
        // medicine's values never remain on the row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_item_medicine_detail, parent, false);
        }
        MedicineDetailBean medicine = medicines.get(position);
        ((TextView) convertView.findViewById(R.id.tvMedName)).setText(medicine.getMedName());
        ((TextView) convertView.findViewById(R.id.tvMedUse)).setText(medicine.getMedUse());
        ((TextView) convertView.findViewById(R.id.tvMedConsumption)).setText(medicine.getMedConsumption());
        return convertView;
    }
}
