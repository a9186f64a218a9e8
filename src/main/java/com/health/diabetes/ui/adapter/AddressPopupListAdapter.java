/*
 * Shows a list of Address entries in a popup, one text row per entry, and getAddress returns the
 * entry at a given position, such as the row the user taps.
 */
package com.health.diabetes.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.health.diabetes.R;
import com.health.diabetes.entity.Address;

import java.util.ArrayList;

public class AddressPopupListAdapter extends BaseAdapter {

    /**
     * The list is stored as passed, not copied, so changes the caller makes to it show up after
     * notifyDataSetChanged.
     */
    private ArrayList<Address> addresses;
    private Context context;

    public AddressPopupListAdapter(Context context, ArrayList<Address> addresses) {
        this.addresses = addresses;
        this.context = context;
    }


    public Address getAddress(int position) {
        return addresses.get(position);
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return getAddress(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row reuses the holder stored in its tag; a new row is inflated and gets a
        // fresh holder stored as its tag.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_popup_address, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        Address address = addresses.get(position);
        String name;
        // A null or empty name is shown as empty text, so null never reaches setText.
        if (TextUtils.isEmpty(address.getName()) && TextUtils.isEmpty(address.getName()) && TextUtils.isEmpty(address.getName())) {
            name = "";
        } else {
            name = address.getName();
        }
        holder.tvAddress.setText(name);
        return convertView;
    }


    /**
     * Caches the address TextView that ButterKnife binds once per inflated row.
     */
    static class ViewHolder {
        @BindView(R.id.tvAddress)
        TextView tvAddress;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
