/*
 * Shows the current user's messages as a list. initData reads "iden" from mUserInfo and asks
 * MessagePresenter to query messages. The presenter answers through querySuccess, which passes a
 * non-null list to the base class via setAdapterData, or through queryFail, which shows a
 * network-error toast. MessageAdapter, returned from getListAdapter, binds each message row; for
 * type "3" rows it nests a KnowledgeAdapter list, and tapping an article opens
 * KnowledgeDetailActivity with a link built from that article's knowledgeFlow. The back button is
 * wired by the generated binding to onClick, which finishes the activity.
 */
package com.health.diabetes.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.health.diabetes.DiabetesApplication;
import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity2;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.MessagePresenter;
import com.health.diabetes.baseframework.view.AccountViews;
import com.health.diabetes.entity.MessageDetail;
import com.health.diabetes.util.ToastUtil;
import com.health.diabetes.view.widget.ShowListView;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(MessagePresenter.class)
public class HealthGuideActivity extends BaseActivity2<AccountViews.MessageListView,MessagePresenter>implements AccountViews.MessageListView{

    @Override
    public RecyclerView.LayoutManager getListLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public BaseQuickAdapter getListAdapter() {
        return new MessageAdapter();
    }

    @Override
    protected BaseQuickAdapter.OnItemClickListener setItemListener() {
        // Null means no row-level click listener is supplied; the only item taps handled here are
        // those in the nested knowledge list of type "3" rows.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_guide;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        super.bindView(savedInstanceState);
        // ButterKnife.bind creates HealthGuideActivity_ViewBinding, which connects the back view
        // to onClick.
        ButterKnife.bind(this);
    }
    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        // A missing "iden" key yields an empty string, and that empty value is still sent to the
        // presenter.
        String iden = mUserInfo.getString("iden", "");
        getMvpPresenter().queryMessages(iden);
    }
    @Override
    public void queryFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }
    @Override
    public void querySuccess(ArrayList<MessageDetail> messageDetails) {
        // A null result leaves the current rows unchanged, while an empty list is still passed on
        // to setAdapterData.
        if (null != messageDetails) {
            setAdapterData(messageDetails);
        }
    }
    private class MessageAdapter extends BaseQuickAdapter<MessageDetail,BaseViewHolder> {
        public MessageAdapter() {
            super(R.layout.item_message_details);
        }

        @Override
        protected void convert(BaseViewHolder helper, final MessageDetail item) {
            // convert also runs on recycled rows, so every branch sets the visibility of both
            // content views; otherwise a row last bound as type "3" could keep showing its list
            // when rebound as type "1".
            String intType = item.getIntTyp();

            helper.setText(R.id.tvDoctorName, item.getDocNam());
            helper.setText(R.id.tvDateTime, item.getCraTim());

            // type "1" shows a guide text, type "3" shows a list of knowledge articles
            if (!TextUtils.isEmpty(intType) && intType.equals("1")) {
                helper.setVisible(R.id.tvGuideSuggestion,true);
                // In BaseQuickAdapter, setGone(id, false) makes the view GONE, which hides the
                // nested list for guide-text rows.
                helper.setGone(R.id.lv_msg,false);
                helper.setText(R.id.tvGuideSuggestion,item.getIntDes());
            } else if (!TextUtils.isEmpty(intType) && intType.equals("3")) {
                helper.setGone(R.id.tvGuideSuggestion,false);
                helper.setVisible(R.id.lv_msg,true);
                ShowListView knowledgeListView = (ShowListView) helper.getView(R.id.lv_msg);
                // A new KnowledgeAdapter is built on every bind, and a null knowledge list shows
                // zero rows because getCount checks for null.
                KnowledgeAdapter adapter = new KnowledgeAdapter(item.getKnowledgeBaseList());
                knowledgeListView.setAdapter(adapter);
                knowledgeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position indexes the same list that was given to KnowledgeAdapter, so
                        // tapped row n reads article n. item is final and captured per bind, so
                        // the listener reads the message bound to this row.
                        String knowledgeFlow = item.getKnowledgeBaseList().get(position).getKnowledgeFlow();
                        String url = "https://diabetes.hospital.example:8085/diabetes/portal/cms.html?knowledgeFlow=" + knowledgeFlow;
                        KnowledgeDetailActivity.start(HealthGuideActivity.this,url);
                    }
                });
            } else {
                // Any other type, including a null or empty one, hides both content views and
                // leaves only the doctor name and time.
                helper.setGone(R.id.tvGuideSuggestion,false);
                helper.setGone(R.id.lv_msg,false);
            }
        }
    }

    private class KnowledgeAdapter extends BaseAdapter {
        private List<MessageDetail.KnowledgeBaseListBean> items;

        public KnowledgeAdapter(List<MessageDetail.KnowledgeBaseListBean> knowledgeBaseList) {
            this.items = knowledgeBaseList;
        }

        @Override
        public int getCount() {
            // With a null list the count is 0, so getItem and getView are never called on it.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the click listener above uses position rather than id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row view is inflated and tagged with its ViewHolder once; recycled views reuse
            // that tag and avoid repeated findViewById calls.
            if (null == convertView) {
                convertView = View.inflate(HealthGuideActivity.this, R.layout.view_item_msg, null);
                holder = new ViewHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
                holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
                holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            MessageDetail.KnowledgeBaseListBean bean = items.get(position);
            holder.titleView.setText(bean.getTitle());
            holder.contentView.setText(bean.getContentText());
            // Glide is given the application context, so the load is not tied to this activity's
            // lifecycle; the default icon shows while loading and if the load fails.
            Glide.with(DiabetesApplication.getContext())
                    .load(bean.getImagePath())
                    .placeholder(R.mipmap.ic_knowledge_default)
                    .error(R.mipmap.ic_knowledge_default)
                    .into(holder.iconView);
            return convertView;
        }

        private class ViewHolder {
            private TextView titleView;
            private ImageView iconView;
            private TextView contentView;
        }
    }
}
