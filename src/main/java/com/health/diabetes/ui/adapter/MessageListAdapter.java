package com.health.diabetes.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.bumptech.glide.Glide;
import com.health.diabetes.R;
import com.health.diabetes.entity.MessageList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Adapter for the message list. Each row shows a type icon and title, the latest text, a short
 * date and an unread badge.
 */
public class MessageListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<MessageList> messages;
    /**
     * Index 0 is the advisory icon for type "1" and index 1 the guidance icon for type "2". The
     * order must match the taskType mapping in getView.
     */
    private int[] messageIcons = new int[]{R.mipmap.message_icon_advisory, R.mipmap.message_icon_guide};

    public MessageListAdapter(Context context, ArrayList<MessageList> messages) {
        this.context = context;
        this.messages = messages;
    }

    public MessageList getMessage(int position) {
        return messages.get(position);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // badgeLayout has no @BindView, so ButterKnife leaves it unset and it is looked up again
        // on every bind.
        holder.badgeLayout = (BGABadgeLinearLayout) convertView.findViewById(R.id.llMessageItem);

        MessageList message = messages.get(position);
        String taskTypeStr = message.getTidingstype();
        String tidingsmags = message.getTidingsmags();
        String tidingtimes = message.getTimes();
        String tidingcount = message.getTidingscount();
        // Only "1" and "2" map to an icon index. Any other type keeps -1 and matches no case
        // below, so the reused view keeps its previous icon, title and content.
        int taskType = -1;
        switch (taskTypeStr) {
            case "1":
                taskType = 0;
                break;
            case "2":
                taskType = 1;
                break;

        }
        switch (taskType) {
            case 0:   //询问
                Glide.with(context).load(messageIcons[0]).into(holder.ivMessageIcon);
                holder.tvMessageTitle.setText("咨询消息");

                if (!TextUtils.isEmpty(tidingsmags)) {
                    holder.tvMessageContent.setText(tidingsmags);
                } else {
                    holder.tvMessageContent.setText("暂时没有消息");
                }
                break;
            case 1:   //指导
                Glide.with(context).load(messageIcons[1]).into(holder.ivMessageIcon);
                holder.tvMessageTitle.setText("健康指导");

                if (!TextUtils.isEmpty(tidingsmags)) {
                    holder.tvMessageContent.setText(tidingsmags);
                } else {
                    holder.tvMessageContent.setText("暂时还没有健康提醒");
                }
                break;
        }

        // A parsed time is shown as month and day only. getMonth is zero-based, hence the +1:
        // index 2 shows as 3月. Text that fails to parse is shown as received.
        if (!TextUtils.isEmpty(tidingtimes)){
            SimpleDateFormat sf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date=null;
            try {
                date=sf.parse(tidingtimes);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                int month = date.getMonth()+1;
                int day = date.getDate();
                holder.tvMessageDate.setText(month+"月"+day+"日");
            } else {
                holder.tvMessageDate.setText(tidingtimes);
            }
        }else {
            holder.tvMessageDate.setText(tidingtimes);
        }

        // A count of "0" hides the badge. Any other count string is shown on the badge.
        if (tidingcount.equals("0")) {
            holder.badgeLayout.hiddenBadge();
        } else {
            holder.badgeLayout.showTextBadge(tidingcount);
        }
        holder.badgeLayout.getBadgeViewHelper().setDragable(false);
        holder.badgeLayout.getBadgeViewHelper().setBadgeHorizontalMarginDp(15);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.ivMessageIcon)
        ImageView ivMessageIcon;
        @BindView(R.id.tvMessageTitle)
        TextView tvMessageTitle;
        @BindView(R.id.tvMessageContent)
        TextView tvMessageContent;
        @BindView(R.id.tvMessageDate)
        TextView tvMessageDate;
        BGABadgeLinearLayout badgeLayout;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
