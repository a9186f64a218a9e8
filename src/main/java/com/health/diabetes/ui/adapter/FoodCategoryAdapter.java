package com.health.diabetes.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.health.diabetes.R;
import com.health.diabetes.entity.CategoryBean;

import java.util.List;

/**
 * Category names of the food library. The selected row is white and the others #F5F7F9, the
 * colours the host screens switch between when a category is tapped or scrolled to.
 */
public class FoodCategoryAdapter extends BaseAdapter {
    private Context context;
    private List<CategoryBean> categories;

    public FoodCategoryAdapter(Context context, List<CategoryBean> categories) {
        this.context = context;
        this.categories = categories;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_item_food_category, parent, false);
        }
        CategoryBean category = categories.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(category.getName());
        convertView.setBackgroundColor(Color.parseColor(category.isSelected() ? "#ffffff" : "#F5F7F9"));
        return convertView;
    }
}
