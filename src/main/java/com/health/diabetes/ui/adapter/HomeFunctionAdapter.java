/*
 * Feeds a GridView with home functions, each cell showing a drawable icon loaded by Glide and the
 * function's name, reusing cells through a ViewHolder in the view's tag. setGridViewHeight gives
 * the grid a fixed height from its measured first cell.
 */
package com.health.diabetes.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.health.diabetes.R;
import com.health.diabetes.entity.HomeFunctionBean;

import java.util.List;

public class HomeFunctionAdapter extends BaseAdapter
{
    private Context context;
    private List<HomeFunctionBean> items;
    
    public HomeFunctionAdapter(final Context context, final List<HomeFunctionBean> list) {
        this.context = context;
        this.items = list;
    }
    
    // Sizes the grid to fit all rows, four items per row
    public void setGridViewHeight(final GridView list) {
        final ListAdapter adapter = list.getAdapter();
        if (adapter != null) {
            // Needs at least one item: only the first cell is measured and every row is taken to
            // be as tall as it.
            final View view = adapter.getView(0, null, list);
            // Zero specs are UNSPECIFIED, so the cell takes its wanted height without a width
            // limit.
            view.measure(0, 0);
            // Rows are items over 4 rounded up; for example 10 items give ceil(2.5) = 3 rows.
            final int n = (int)Math.ceil(adapter.getCount() / 4.0);
            final int measuredHeight = view.getMeasuredHeight();
            final ViewGroup.LayoutParams layoutParams = list.getLayoutParams();
            // Vertical spacing is added once whatever the row count: 3 rows of 150px with 20px
            // spacing give 3*150 + 20 = 470.
            layoutParams.height = n * measuredHeight + list.getVerticalSpacing();
            list.setLayoutParams(layoutParams);
        }
    }
    
    @Override
    public int getCount() {
        return this.items.size();
    }
    
    @Override
    public Object getItem(final int n) {
        return this.items.get(n);
    }
    
    @Override
    public long getItemId(final int n) {
        return n;
    }
    
    @Override
    public View getView(final int n, View view, final ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_home_page_modules, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder)view.getTag();
        }
        final HomeFunctionBean homeFunctionBean = this.items.get(n);
        // The icon is a drawable resource id, boxed so Glide treats it as a resource.
        Glide.with(this.context).load(Integer.valueOf(homeFunctionBean.getFunctionIcon())).into(viewHolder.ivItemImage);
        viewHolder.tvItemTitle.setText(homeFunctionBean.getFunctionName());
        return view;
    }
    
    static class ViewHolder
    {
        @BindView(R.id.ivItemImage)
        ImageView ivItemImage;
        @BindView(R.id.tvItemTitle)
        TextView tvItemTitle;
        
        public ViewHolder(final View view) {
            ButterKnife.bind(this, view);
        }
    }
}
