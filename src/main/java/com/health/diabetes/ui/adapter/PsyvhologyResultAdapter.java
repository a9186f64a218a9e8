package com.health.diabetes.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.health.diabetes.R;
import com.health.diabetes.entity.PsychologyResultBean;

import java.util.ArrayList;

/**
 * Intervention advice of one psychology test result, one row per entry: its title and detail.
 */
public class PsyvhologyResultAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<PsychologyResultBean.InterveneListBean> interveneList;

    public PsyvhologyResultAdapter(Context context, ArrayList<PsychologyResultBean.InterveneListBean> interveneList) {
        this.context = context;
        this.interveneList = interveneList;
    }

    @Override
    public int getCount() {
        return interveneList == null ? 0 : interveneList.size();
    }

    @Override
    public Object getItem(int position) {
        return interveneList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_item_psychology_result, parent, false);
        }
        PsychologyResultBean.InterveneListBean bean = interveneList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_detail)).setText(bean.getDetail());
        return convertView;
    }
}
