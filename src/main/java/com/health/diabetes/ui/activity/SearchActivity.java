/*
 * Knowledge search screen: every edit that leaves non-blank text in the search box asks the
 * presenter to search, and searchSuccess fills the result list and hides the history panel. An
 * empty box, reached by typing, by the clear button, or by delete or back on an empty box, cancels
 * every OkGo request and shows the history panel instead. The keyword history searchList is read
 * from the search_his preference as Gson JSON in initData. It grows only when a result is tapped,
 * and onDestroy writes it back. initData relies on bindView having already created the lists and
 * the history adapter.
 */
package com.health.diabetes.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.KnowledgeSearchPresenter;
import com.health.diabetes.baseframework.view.KnowledgeViews;
import com.health.diabetes.entity.Knowledge;
import com.health.diabetes.ui.adapter.KeywordDeleteAdapter;
import com.health.diabetes.ui.adapter.KnowledgeAdapter2;
import com.health.diabetes.util.EditTextFilters;
import com.health.diabetes.util.ToastUtil;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
@CreatePresenter(value = KnowledgeSearchPresenter.class)
public class SearchActivity extends BaseActivity<KnowledgeViews.KnowledgeSearchView, KnowledgeSearchPresenter> implements KnowledgeViews
        .KnowledgeSearchView {

    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.clear)
    RelativeLayout clear;
    @BindView(R.id.swipe_target)
    RecyclerView swipeTarget;
    @BindView(R.id.his_recycler)
    RecyclerView hisRecycler;
    @BindView(R.id.his_layout)
    LinearLayout hisLayout;

    /**
     * Created in initData but attached to the result RecyclerView only in searchSuccess.
     */
    private KnowledgeAdapter2 adapter;
    /**
     * The same list instance is handed to the adapter each time, so results are cleared and
     * refilled in place rather than replaced.
     */
    private List<Knowledge.SearchInfo.ListBean> mData;

    /**
     * The result-tap handler keeps at most five entries in it, with the oldest at index 0.
     */
    private List<String> searchList; // 保存搜索历史

    /**
     * The trimmed text from the last edit, which also becomes the history keyword when a result is
     * tapped.
     */
    private String result;
    private KeywordDeleteAdapter hisAdapter;

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // Binding must come first so that the view fields are non-null before the layout managers
        // are set on them.
        ButterKnife.bind(this);

        searchList = new ArrayList<>();
        mData = new ArrayList<>();
        swipeTarget.setLayoutManager(new LinearLayoutManager(this));
        hisRecycler.setLayoutManager(new LinearLayoutManager(this));
        hisAdapter = new KeywordDeleteAdapter(R.layout.view_item_search_his);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        EditTextFilters.applyInputFilters(searchEt, 500);

        initHisSearch();
        initListener();

        adapter = new KnowledgeAdapter2(R.layout.view_item_search_result);
        adapter.setNewData(mData);

    }

    private void initHisSearch() {
        // An empty default means no stored history, so the JSON parse is skipped.
        String json = mUserInfo.getString("search_his", "");
        Log.d("okgo Preferences", json);
        if (!TextUtils.isEmpty(json)) {
            // The TypeToken carries the generic List<String> type, which Gson cannot get from an
            // erased class.
            List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>() {
            }.getType());
            searchList.addAll(list);
            if (searchList != null && searchList.size() > 0) {
                showHistory();
            }
        }
    }

    /**
     * 搜索历史展示
     */
    private void showHistory() {
        // This is called again after each result tap, which resets the data, the adapter and the
        // listener so the refreshed history is drawn.
        hisAdapter.setNewData(searchList);
        hisRecycler.setAdapter(hisAdapter);
        hisAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.tv_name:
                        // Setting the text fires afterTextChanged, which starts a search for the
                        // chosen keyword.
                        searchEt.setText(searchList.get(i));
                        break;
                    case R.id.iv_delete:
                        // The removal happens only in memory and reaches the preference when
                        // onDestroy saves the list.
                        searchList.remove(i);
                        baseQuickAdapter.notifyDataSetChanged();
                        break;
                }

            }
        });
    }

    private void initListener() {
        // 输入框为空时按删除键或返回键：清空结果、取消请求并显示历史
        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // onKey fires for both key-down and key-up. Returning false leaves the event
                // unconsumed, so the normal handling of delete and back still runs.
                if ((keyCode == KeyEvent.KEYCODE_DEL || keyCode == KeyEvent.KEYCODE_BACK) && TextUtils.isEmpty(searchEt.getText()
                        .toString())) {
                    if (null != mData) {
                        mData.clear();
                    }
                    OkGo.getInstance().cancelAll();
                    hisLayout.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("searchEt", "onTextChanged");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("searchEt", s.toString());
                // Trimming makes whitespace-only input count as empty, so it goes to the else
                // branch.
                result = searchEt.getText().toString().trim();
                if (!TextUtils.isEmpty(result)) {
                    clear.setVisibility(View.VISIBLE);
                    // A new request is made on every non-blank edit, and earlier requests are not
                    // cancelled here.
                    getMvpPresenter().searchKnowledge(result);
                } else {
                    // As with delete on an empty box, no search still in flight may show its results.
                    OkGo.getInstance().cancelAll();
                    // The adapter is not notified here; instead the result list is hidden and the
                    // history panel is shown.
                    mData.clear();
                    clear.setVisibility(View.INVISIBLE);
                    swipeTarget.setVisibility(View.GONE);
                    hisLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.clear, R.id.cancel, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear:
                // Clearing the text triggers afterTextChanged, which already cancels requests and
                // swaps the panels; the next two lines repeat that visibility change.
                searchEt.setText("");
                swipeTarget.setVisibility(View.GONE);
                hisLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.cancel:
                finish();
                break;
            case R.id.iv_delete:
                // The preference is removed at once by putting null, but onDestroy still writes
                // the current, now empty, list back as JSON.
                searchList.clear();
                hisAdapter.setNewData(searchList);
                mUserInfo.edit().putString("search_his", null).apply();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // History is saved only when the activity is destroyed, including deletions and taps made
        // during this visit.
        String json = new Gson().toJson(searchList);
        mUserInfo.edit().putString("search_his", json).apply();
    }

    @Override
    public void searchSuccess(List<Knowledge.SearchInfo.ListBean> listBeans) {
        // A null list means nothing was found and only a toast is shown; an empty non-null list
        // shows an empty result list.
        if (null != listBeans) {
            mData.clear();
            mData.addAll(listBeans);
            hisLayout.setVisibility(View.GONE);
            swipeTarget.setVisibility(View.VISIBLE);

            // The adapter and the item listener are attached again on each successful search.
            adapter.setNewData(mData);
            swipeTarget.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // The keyword moves to the end of the list. For example, with [a,b,c,d,e]
                    // tapping a result for f drops a and gives [b,c,d,e,f], while tapping for c
                    // gives [a,b,d,e,c].
                    if (searchList.size() < 5) {
                        if (searchList.contains(result)) {
                            searchList.remove(result);
                        }
                        searchList.add(result);
                    } else if (searchList.size() == 5) {
                        if (!searchList.contains(result)) {
                            searchList.remove(0);
                        } else {
                            searchList.remove(result);
                        }
                        searchList.add(result);
                    }

                    showHistory();
                    // Opens the detail page by appending the tapped item's getArtCod value as the
                    // knowledgeFlow query parameter.
                    KnowledgeDetailActivity.start(SearchActivity.this,
                            "https://dm.hospital.example:8085/diabetes/site/cms.html?knowledgeFlow=" + mData.get(i)
                            .getArtCod());
                }
            });
        } else {
            ToastUtil.showToast("未查询到相关信息");
        }
    }

    @Override
    public void searchFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }
}
