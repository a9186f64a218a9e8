package com.health.diabetes.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.health.diabetes.R;
import com.health.diabetes.entity.MoreNutritionPart;

import java.util.List;

/**
 * One row per extra nutrient of a food: its name and the formatted amount.
 */
public class MoreNutritionPartAdapter extends BaseAdapter {
    private Context context;
    private List<MoreNutritionPart> parts;

    public MoreNutritionPartAdapter(Context context, List<MoreNutritionPart> parts) {
        this.context = context;
        this.parts = parts;
    }

    @Override
    public int getCount() {
        return parts.size();
    }

    @Override
    public Object getItem(int position) {
        return parts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_item_more_nutrition, parent, false);
        }
        MoreNutritionPart part = parts.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(part.getPartName());
        ((TextView) convertView.findViewById(R.id.tv_detail)).setText(part.getWeightSum());
        return convertView;
    }
}
