/*
 * Fills a plain list view with screening suggestions, one row per entry showing the screening name
 * and its frequency text. The adapter keeps the caller's list itself rather than a copy, so the
 * row count and contents follow that list each time the view asks again.
 */
package com.health.diabetes.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.health.diabetes.R;
import com.health.diabetes.entity.ScreenSuggest;

import java.util.List;

public class ScreenSuggestAdapter extends BaseAdapter {
    private Context context;
    private List<ScreenSuggest> screenSuggests;
    public  ScreenSuggestAdapter(Context context,List<ScreenSuggest> screenSuggests) {
        this.context = context;
        this.screenSuggests = screenSuggests;
    }
    @Override
    public int getCount() {
        return screenSuggests.size();
    }
    @Override
    public Object getItem(int position) {
        return screenSuggests.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Row position serves as the id, so ids shift when entries are added or removed.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing row is inflated; a recycled row is reused and its two text views are
        // looked up again on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_screening_suggestion, null);
        }
        TextView screenName = (TextView) convertView.findViewById(R.id.tvScreenName);
        TextView screenFreq = (TextView) convertView.findViewById(R.id.tvScreenFrequency);
        screenName.setText(screenSuggests.get(position).getScreenName());
        screenFreq.setText(screenSuggests.get(position).getScreenFreq());
        return convertView;
    }
}
