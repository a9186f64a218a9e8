/*
 * Runs a chat-style consult list. Send appends a question row (type 1) and asks the presenter to
 * search. refreshConsultList appends an answer row (type 2) holding up to three knowledge titles,
 * and tapping a title asks the presenter for that entry, shown as a detail row (type 3) by
 * getKnowledgeDetailSuccess. The useful and unuseful buttons submit feedback with the row's
 * position, and submitResultSuccess uses that position to mark the row. mData is the list the
 * adapter shows. After each change the code calls setNewData, then notifyDataSetChanged, and for
 * added answers, details and feedback it scrolls to the last row.
 */
package com.health.diabetes.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.KnowledgePresenter;
import com.health.diabetes.baseframework.view.KnowledgeViews;
import com.health.diabetes.entity.Consult;
import com.health.diabetes.entity.ConsultMultipleItem;
import com.health.diabetes.entity.Knowledge;
import com.health.diabetes.ui.adapter.ConsultMultiAdapter;
import com.health.diabetes.util.EditTextFilters;
import com.health.diabetes.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康咨询
 */
@CreatePresenter(KnowledgePresenter.class)
public class ConsultActivity extends BaseActivity<KnowledgeViews.KnowledgeDetailView, KnowledgePresenter>
        implements KnowledgeViews.KnowledgeDetailView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.content)
    EditText content;

    private LinearLayoutManager layoutManager;
    private ConsultMultiAdapter adapter;
    /**
     * The adapter's backing list, so positions from the click listener index it directly. Every
     * change in this class appends to the end or updates a row in place, which keeps stored
     * positions valid.
     */
    private List<ConsultMultipleItem> mData;
    private String iden;
    private String name;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_consult;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mData = new ArrayList<>();
        // Lets the root view apply the system window insets as padding.
        findViewById(R.id.rootView).setFitsSystemWindows(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

    }

    @Override
    protected void initData() {
        EditTextFilters.applyInputFilters(content, 500);
        // iden and name are read once here and reused for every search and feedback submit.
        iden = mUserInfo.getString("iden", "");
        name = mUserInfo.getString("name", "");

        adapter = new ConsultMultiAdapter(mData);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Each of the three row types wraps a Consult.Detail, so this lookup works for
                // whichever row was clicked.
                Consult.Detail data = mData.get(position).getData();
                switch (view.getId()) {

                    case R.id.useful_layout://有用
                        // isSelected turns true in submitResultSuccess. Once feedback for a row
                        // has succeeded, further taps on either button show the repeat-submit
                        // toast. The position is passed along so the success callback can find the
                        // row.
                        if (!data.isSelected()) {
                            getMvpPresenter().submitResult(data.getSelectFlow(), "1", name, iden, data.getQuestion(), position);
                        } else {
                            ToastUtil.showToast("请勿重复提交");
                        }
                        break;
                    case R.id.unuseful_layout://无用
                        if (!data.isSelected()) {
                            getMvpPresenter().submitResult(data.getSelectFlow(), "0", name, iden, data.getQuestion(), position);

                        } else {
                            ToastUtil.showToast("请勿重复提交");
                        }
                        break;

                    case R.id.tv_answer_one:
                        // Each answer slot carries its own flow id. The row's question is passed
                        // along with it.
                        getMvpPresenter().loadKnowledgeDetail(data.getFirstFlow(), data.getQuestion());
                        break;
                    case R.id.tv_answer_two:
                        getMvpPresenter().loadKnowledgeDetail(data.getSecondFlow(), data.getQuestion());
                        break;
                    case R.id.tv_answer_three:
                        getMvpPresenter().loadKnowledgeDetail(data.getThirdFlow(), data.getQuestion());
                        break;
                }

            }
        });
    }


    @Override
    public void getKnowledgeDetailSuccess(Consult.Detail data) {//添加知识条目
        // Appends a detail row at the end and then scrolls to it.
        mData.add(new ConsultMultipleItem(3, data));
        // setNewData receives the same list the adapter already holds, and notifyDataSetChanged
        // redraws every row.
        adapter.setNewData(mData);
        Log.i("consultList", mData.toString());
        adapter.notifyDataSetChanged();
        // An offset of 0 aligns the top of the newest row with the start of the list.
        layoutManager.scrollToPositionWithOffset(mData.size() - 1, 0);
    }

    @Override
    public void subitFail(String message) {//提交失败
        ToastUtil.showToast(message);
    }

    @Override
    public void submitResultSuccess(int position, String type) {//提交成功
        // Updates the row in place. The position captured at click time still points to it,
        // because rows are never removed or inserted before it.
        mData.get(position).getData().setSelected(true);
        mData.get(position).getData().setSelectedResult(type);
        adapter.setNewData(mData);
        adapter.notifyDataSetChanged();
        layoutManager.scrollToPositionWithOffset(mData.size() - 1, 0);
    }

    @Override
    public void refreshFail() {//重新获取失败
        ToastUtil.showToast("未查询到相关内容");
    }

    @Override
    public void refreshConsultList(List<Knowledge.Detail> detailList, String askContent) {

        // A null or empty result shows a long toast instead of an answer row, and the question row
        // added at send stays unanswered.
        if (detailList != null && detailList.size() > 0) {
            Consult.Detail answer = new Consult.Detail();
            answer.setQuestion(askContent);
            // Only the first three results fill slots. For example, five results fill slots one to
            // three and ignore the rest, while two results leave the third slot unset.
            for (int i = 0; i < detailList.size(); i++) {
                Knowledge.Detail knowledge = detailList.get(i);
                if (i == 0) {
                    answer.setFirstAnswer(knowledge.getTitle());
                    answer.setFirstFlow(knowledge.getKnowledgeFlow());
                } else if (i == 1) {
                    answer.setSecondAnswer(knowledge.getTitle());
                    answer.setSecondFlow(knowledge.getKnowledgeFlow());
                } else if (i == 2) {
                    answer.setThirdAnswer(knowledge.getTitle());
                    answer.setThirdFlow(knowledge.getKnowledgeFlow());
                }
            }
            int size = mData.size();
            // Inserting at index size is the same as appending.
            mData.add(size, new ConsultMultipleItem(2, answer));
            adapter.setNewData(mData);
            adapter.notifyDataSetChanged();

            layoutManager.scrollToPositionWithOffset(mData.size() - 1, 0);
        } else {
            Toast.makeText(this, "未查询到相关内容", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void getFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    @Override
    public void showMsg(Object msg) {
        ToastUtil.showToast(String.valueOf(msg));
    }

    //点击事件
    @OnClick({R.id.back, R.id.send_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.send_btn:
                // The text is trimmed, so input made only of whitespace counts as empty.
                String askContent = this.content.getText().toString().trim();
                if (!TextUtils.isEmpty(askContent)) {//提交内容不为空时，查询
                    // The search starts first. The question row is then appended and the input is
                    // cleared, so the next send starts from an empty box.
                    getMvpPresenter().searchKnowledge(askContent, name, iden);
                    Consult.Detail data = new Consult.Detail();
                    data.setQuestion(askContent);
                    mData.add(new ConsultMultipleItem(1, data));
                    adapter.setNewData(mData);
                    adapter.notifyDataSetChanged();
                    this.content.setText("");
                } else {
                    ToastUtil.showToast("请输入要咨询的内容");
                }
                break;
        }
    }
}
