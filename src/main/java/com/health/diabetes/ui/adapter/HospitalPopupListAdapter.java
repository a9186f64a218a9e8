/*
 * Feeds a popup list with hospitals, one text row per hospital showing its name from getHosNam,
 * and reuses rows through a ViewHolder kept in the view's tag.
 */
package com.health.diabetes.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.health.diabetes.R;
import com.health.diabetes.entity.Hospital;

import java.util.ArrayList;

public class HospitalPopupListAdapter extends BaseAdapter
{
    private Context context;
    /**
     * The caller's list, kept by reference; positions index straight into it.
     */
    private ArrayList<Hospital> hospitals;
    
    public HospitalPopupListAdapter(final Context context, final ArrayList<Hospital> hospitals) {
        this.context = context;
        this.hospitals = hospitals;
    }
    
    /**
     * Out-of-range positions make ArrayList.get throw IndexOutOfBoundsException.
     */
    public Hospital getHospital(final int n) {
        return this.hospitals.get(n);
    }
    
    @Override
    public int getCount() {
        return this.hospitals.size();
    }
    
    @Override
    public Object getItem(final int n) {
        return this.getHospital(n);
    }
    
    @Override
    public long getItemId(final int n) {
        // The position doubles as the id, so ids change when the list changes.
        return n;
    }
    
    @Override
    public View getView(final int n, View view, final ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view != null) {
            // A recycled row carries the holder stored in its tag when it was first inflated
            // below.
            viewHolder = (ViewHolder)view.getTag();
        }
        else {
            view = LayoutInflater.from(this.context).inflate(R.layout.view_popup_address, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        final String hosNam = this.hospitals.get(n).getHosNam();
        viewHolder.tvAddress.setText(hosNam);
        return view;
    }
    
    static class ViewHolder
    {
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        
        ViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }
    }
}
