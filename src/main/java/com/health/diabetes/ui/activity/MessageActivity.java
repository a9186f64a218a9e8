/*
 * Loads the user's message list from the server and shows it in a ListView, reloading on every
 * onRestart. Each load's subscription is stored in mDisposable: a new load disposes the previous
 * one, and onDestroy disposes the current one. Tapping a message of type "2" opens
 * HealthGuideActivity and sets that message's count to "0" locally. The loading dialog is shown
 * when a request starts and hidden when it completes or fails.
 */
package com.health.diabetes.ui.activity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.entity.MessageList;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.ui.adapter.MessageListAdapter;

import java.util.ArrayList;

/**
 * 消息中心
 */

public class MessageActivity extends BaseActivity {
    @BindView(R.id.lvMessageList)
    ListView lvMessageList;

    /**
     * Subscription of the most recent load; it is replaced every time initData runs.
     */
    private Disposable mDisposable;

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initData() {

        // The query uses the account name and identity from mUserInfo, with "" as the fallback for
        // each.
        ServerApi.getInquiryCount(mUserInfo.getString("account_name", ""), mUserInfo.getString("iden", ""))
                .compose(SchedulerTransformer.<NewResponseData<ArrayList<MessageList>>>transformer())
                .compose(NewResponseTransformer.<ArrayList<MessageList>>transformer())
                .subscribe(new Observer<ArrayList<MessageList>>() {

                    // Every result builds a new adapter and replaces the old one, so a reload
                    // rebuilds the whole list.
                    public void showMessages(ArrayList<MessageList> list) {
                        Log.d("MessageList", list.toString());
                        MessageListAdapter adapter = new MessageListAdapter(MessageActivity.this, list);
                        lvMessageList.setAdapter(adapter);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Disposes a still-pending earlier load, so only the newest request can
                        // update the list, for example when onRestart fires before an earlier
                        // request returns.
                        if (mDisposable != null) {
                            mDisposable.dispose();
                        }
                        mDisposable = d;
                        showLoadingDialog();

                    }

                    @Override
                    public void onNext(ArrayList<MessageList> list) {
                        showMessages(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only hide the dialog; the list keeps its previous adapter, or
                        // stays empty on the first load.
                        hideLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                    }
                });
        // Registered on every initData call; each call replaces the previous listener.
        lvMessageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // The item is read from the adapter now attached, so it matches the latest load.
                MessageList messageList = (MessageList) lvMessageList.getAdapter().getItem(position);
                switch (messageList.getTidingstype()) {
                    case "1":
                        break;
                    case "2":


                        startActivity(new Intent(MessageActivity.this, HealthGuideActivity.class));
                        // Only the local item is changed, with no server call; the next reload
                        // through onRestart fetches the count again.
                        messageList.setTidingscount("0");
                        ((MessageListAdapter) lvMessageList.getAdapter()).notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @OnClick(R.id.back)
    @SingleClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-running initData when the user returns here, for example from HealthGuideActivity,
        // refreshes the message counts.
        initData();
    }

    @Override
    protected void onDestroy() {
        // Disposes the pending request before teardown, so its callbacks do not run against
        // destroyed views.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
