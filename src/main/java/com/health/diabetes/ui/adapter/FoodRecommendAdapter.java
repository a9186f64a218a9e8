/*
 * Lists recommended foods, each row showing getRecFod as its name and getRecSpc as its detail.
 * Rows are reused through a holder kept in each view's tag.
 */
package com.health.diabetes.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.health.diabetes.R;
import com.health.diabetes.entity.Food;

import java.util.List;

public class FoodRecommendAdapter extends BaseAdapter {
    private Context context;
    private List<Food.Recommend> recommends;

    public FoodRecommendAdapter(Context context, List<Food.Recommend> list) {
        this.context = context;
        this.recommends = list;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        // A null list and an empty list both report zero rows, so the list shows nothing instead
        // of failing when no recommendations have been set.
        if (this.recommends == null || this.recommends.size() <= 0) {
            return 0;
        }
        return this.recommends.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return this.recommends.get(i);
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return (long) i;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Only a fresh view is inflated and given a holder; the tag is read afterwards in both
        // cases, so any recycled view passed in must have come from this adapter.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.view_item_food_recommend, (ViewGroup) null);
            FoodRecommendViewHolder foodRecommendViewHolder = new FoodRecommendViewHolder();
            foodRecommendViewHolder.name = (TextView) view.findViewById(R.id.tv_name);
            foodRecommendViewHolder.detail = (TextView) view.findViewById(R.id.tv_detail);
            view.setTag(foodRecommendViewHolder);
        }
        FoodRecommendViewHolder recycledViewHolder = (FoodRecommendViewHolder) view.getTag();
        // The recommendation is looked up by position on every bind, so a reused row always shows
        // the item at position i.
        Food.Recommend recommend = this.recommends.get(i);
        recycledViewHolder.name.setText(recommend.getRecFod());
        recycledViewHolder.detail.setText(recommend.getRecSpc());
        return view;
    }

    static class FoodRecommendViewHolder {
        TextView detail;
        TextView name;

        FoodRecommendViewHolder() {
        }
    }
}
