package com.health.diabetes.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.health.diabetes.R;

import java.util.List;

/**
 * The food search history. It shows the host's own keyword list, so the host's clear and item
 * click act on the same entries; a row's delete icon removes that keyword (HistorySearchAdapter$1).
 */
public class HistorySearchAdapter extends BaseAdapter {
    Context context;
    List<String> keywords;

    public HistorySearchAdapter(Context context, List<String> keywords) {
        this.context = context;
        this.keywords = keywords;
    }

    @Override
    public int getCount() {
        return keywords.size();
    }

    @Override
    public Object getItem(int position) {
        return keywords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_item_food_search_his, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(keywords.get(position));
        convertView.findViewById(R.id.iv_delete).setOnClickListener(new HistorySearchAdapter$1(this, position));
        return convertView;
    }
}
