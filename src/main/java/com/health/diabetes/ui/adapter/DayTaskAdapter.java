package com.health.diabetes.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.health.diabetes.R;
import com.health.diabetes.entity.DayTask;

import java.util.List;

/**
 * Adapter for the day's task rows. Each row shows an icon, a description, a comment and one action
 * button whose label and style follow the task's finish state.
 */
public class DayTaskAdapter extends BaseAdapter {
    List<DayTask> tasks;
    Context context;
    private int lastMeasuredHeight;
    String height;

    public DayTaskAdapter(Context context, List<DayTask> tasks,String height) {
        this.context = context;
        this.tasks = tasks;
        this.height = height;
    }

    public DayTask getTask(int position) {
        return tasks.get(position);
    }

    /**
     * Sets the ListView height so its rows show without scrolling. With isLoadAll false it
     * measures the first two rows, or the only one.
     */
    public void setListViewHeight(ListView listView, boolean isLoadAll) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        int adapterCount = 0;
        if (isLoadAll) {
            adapterCount = listAdapter.getCount();
        } else {
            adapterCount = Math.min(2, listAdapter.getCount());
        }
        for (int size = 0; size < adapterCount; size++) {
            View listItem = listAdapter.getView(size, null, listView);
            // Passing 0 for both specs means UNSPECIFIED, so each row reports its natural height.
            listItem.measure(0, 0);//计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();//统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        //listView.getDividerHeight()获取子项间分隔符占用的高度
        //params.height最后得到整个ListView完整显示需要的高度
        int newTotalHeight;
        // Dividers sit only between rows, so n rows add n-1 dividers. For example, 5 rows of 120px
        // with 2px dividers give 600 + 4*2 = 608.
        if (isLoadAll) {
            newTotalHeight = totalHeight + (listView.getDividerHeight() * Math.max(0, adapterCount - 1));
        } else {
            newTotalHeight = totalHeight + (listView.getDividerHeight() * Math.max(0, adapterCount - 1));
        }
        params.height = newTotalHeight;
        listView.setLayoutParams(params);
    }

    @Override
    public int getCount() {
        return tasks.size();
    }

    @Override
    public Object getItem(int position) {
        return getTask(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView != null) {
            mHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_daytask_list, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        }

        mHolder.tvTaskDesc.setText(tasks.get(position).getTaskDesc());
        mHolder.tvTaskComment.setText(tasks.get(position).getComment());
        Glide.with(context)
                .load(tasks.get(position).getImg())
                .into(mHolder.ivTaskIcon);
        if (tasks.get(position).isFinish()) {
            mHolder.btnGoToFinish.setText("已完成");
            mHolder.btnGoToFinish.setTextColor(context.getResources().getColor(R.color.lightGrey));
            mHolder.btnGoToFinish.setBackgroundResource(R.drawable.shape_btn_cantclick);
            mHolder.btnGoToFinish.setClickable(false);
        } else {
            String taskCode = tasks.get(position).getTaskCode();
            // Task code "5" gets a "view" label instead of a "finish" label. The button styling is
            // the same either way.
            if (taskCode.equals("5")) {
                mHolder.btnGoToFinish.setText("去查看");
            } else {
                mHolder.btnGoToFinish.setText("去完成");
            }
            mHolder.btnGoToFinish.setTextColor(context.getResources().getColor(R.color.white));
            mHolder.btnGoToFinish.setBackgroundResource(R.drawable.shape_login_btn);
        }

        // A new listener is set on every bind, so a recycled row always carries the position it
        // currently shows.
        mHolder.btnGoToFinish.setOnClickListener(new DayTaskAdapter$1(this, position));
        // Holds the height of the row bound last. It is zero until that view has been measured.
        lastMeasuredHeight = convertView.getMeasuredHeight();
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.ivTaskIcon)
        ImageView ivTaskIcon;
        @BindView(R.id.tvTaskDesc)
        TextView tvTaskDesc;
        @BindView(R.id.tvTaskComment)
        TextView tvTaskComment;
        @BindView(R.id.btnGoToFinish)
        Button btnGoToFinish;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
