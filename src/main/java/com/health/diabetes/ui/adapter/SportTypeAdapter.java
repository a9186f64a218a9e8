/*
 * Fills a list of sport types, each row showing an icon that Glide loads from the item's imgpath,
 * plus its sportName. getView inflates a row only when none is recycled, keeps the row's views in
 * a holder stored as its tag, and binds position i's data on every call.
 */
package com.health.diabetes.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.health.diabetes.R;
import com.health.diabetes.entity.SportTypeItem;

import java.util.ArrayList;

public class SportTypeAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<SportTypeItem> sportTypes;

    /**
     * The list comes first and the context second, in reverse of the other adapters here; count
     * and lookups read this list directly, so it must be non-null.
     */
    public SportTypeAdapter(ArrayList<SportTypeItem> sportTypes, Context context) {
        this.sportTypes = sportTypes;
        this.context = context;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.sportTypes.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return this.sportTypes.get(i);
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        return (long) i;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        SportTypeViewHolder sportTypeViewHolder;
        // A recycled view already holds its holder in the tag, which avoids repeated findViewById
        // calls.
        if (view == null) {
            sportTypeViewHolder = new SportTypeViewHolder();
            view = LayoutInflater.from(this.context).inflate(R.layout.view_item_sport_type, (ViewGroup) null);
            sportTypeViewHolder.name = (TextView) view.findViewById(R.id.tv_name);
            sportTypeViewHolder.icon = (ImageView) view.findViewById(R.id.iv_icon);
            view.setTag(sportTypeViewHolder);
        } else {
            sportTypeViewHolder = (SportTypeViewHolder) view.getTag();
        }
        // Glide is started on every bind, so a reused icon view is loaded with this position's
        // image instead of the previous one.
        Glide.with(this.context).load(this.sportTypes.get(i).imgpath).into(sportTypeViewHolder.icon);
        sportTypeViewHolder.name.setText(this.sportTypes.get(i).sportName);
        return view;
    }

    /**
     * Caches the name and icon views of one inflated row.
     */
    class SportTypeViewHolder {
        TextView name;
        ImageView icon;

        SportTypeViewHolder() {
        }
    }
}
