/*
 * Lets the user search a food library, pick foods with weights and save the picks as diet records.
 * initData reads the caller's extras, loads saved search history into historyRecords, fetches
 * hot-search tags and then wires the listeners. A search from the keyboard, a history row or a hot
 * tag all go through searchFood, which replaces the result list and merges in earlier picks.
 * selectedFoods holds picks not shown in the current results and searchedFoods holds the shown
 * results; btnSave combines both into request beans. onDestroy writes the history back to
 * SharedPreferences as a JSON array.
 */
package com.health.diabetes.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.health.diabetes.R;
import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.entity.AddLibraryFoodItem;
import com.health.diabetes.entity.Diet;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.entity.SaveFoodsBean;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;
import com.health.diabetes.ui.adapter.AddLibraryFoodAdapter;
import com.health.diabetes.ui.adapter.HistorySearchAdapter;
import com.health.diabetes.util.ToastUtil;
import com.health.diabetes.view.widget.FoodWeightSelectPopupWindow;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class AddFoodSearchActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.lvHistorySearch)
    ListView lvHistorySearch;
    @BindView(R.id.tflHotSearchNameContainer)
    TagFlowLayout tflHotSearchNameContainer;
    @BindView(R.id.lvSearchedFood)
    ListView lvSearchedFood;
    @BindView(R.id.llHotSearch)
    LinearLayout llHotSearch;
    @BindView(R.id.llHistorySearch)
    LinearLayout llHistorySearch;
    @BindView(R.id.llSaveLayout)
    LinearLayout llSaveLayout;
    @BindView(R.id.tvSelectedNum)
    TextView tvSelectedNum;
    //从上一页传递过来的ppId到该页
    private String pplIdn;
    /**
     * Meal time from the caller, copied into every saved bean and passed to the result adapter.
     */
    private String dietTime;
    /**
     * Picks that are not in the current result list, starting with the intent's "list" extra;
     * searchFood moves matching entries into the results and moves picked results back here before
     * replacing them.
     */
    private ArrayList<Parcelable> selectedFoods;
    /**
     * Current search results, where isShowDeleteIcon marks an item as picked; stays null until the
     * first non-empty search.
     */
    private List<AddLibraryFoodItem> searchedFoods;
    /**
     * Forwarded to insertDietRecords and to the result adapter.
     */
    private String taskId;
    /**
     * Read with a default of false and only forwarded to the result adapter.
     */
    private boolean showTaskTip;

    /**
     * Assigned in loadHistory and used again in onDestroy to persist the history.
     */
    private SharedPreferences historySharedPrefs;

    /**
     * Backing list shared with HistorySearchAdapter, so any change to it needs
     * notifyDataSetChanged to reach the screen.
     */
    List<String> historyRecords = new ArrayList<String>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_food_search;
    }

    @Override
    protected void initData() {
        super.initData();
        // pplIdn, dietTime and taskId are copied into each SaveFoodsBean and into every result
        // adapter.
        pplIdn = getIntent().getStringExtra("pplIdn");
        dietTime = getIntent().getStringExtra("dietTime");
        taskId = getIntent().getStringExtra("taskId");
        showTaskTip = getIntent().getBooleanExtra("showTaskTip",false);
        // The caller must pass this list, since both saving and searching call size() on it.
        selectedFoods = getIntent().getParcelableArrayListExtra("list");

        //填充历史记录数据到ListView控件中
        loadHistory();

        //填充热门搜索数据到容器中
        loadHotSearch();

        // Runs after loadHistory because the editor listener casts the adapter that loadHistory
        // sets on lvHistorySearch.
        setupListeners();
    }

    private void setupListeners() {
        //使用键盘搜索按钮
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                //把输入法隐藏
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden on any editor action, before the action id is checked.
                imm.hideSoftInputFromWindow(AddFoodSearchActivity.this.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);

                // 判断输入事件是否为搜索
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //获取输入的内容
                    String inputContent = etSearch.getText().toString().trim();
                    // Blank or whitespace-only input neither searches nor enters the history.
                    if (TextUtils.isEmpty(inputContent)) {
                        return false;
                    }

                    // Keeps history free of duplicates; a new term is appended at the end and the
                    // shared adapter is told to redraw.
                    if (!historyRecords.contains(inputContent)) {
                        historyRecords.add(inputContent);
                        ((BaseAdapter) lvHistorySearch.getAdapter()).notifyDataSetChanged();
                    }

                    // Repeated terms are searched again even though they are not re-added.
                    searchFood(inputContent);
                }
                // Returning false lets the default editor handling continue.
                return false;
            }
        });

        //搜索历史列表项点击事件
        lvHistorySearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row index maps straight into historyRecords because the history adapter
                // displays that same list.
                String foodName = historyRecords.get(i);
                searchFood(foodName);
            }
        });

        lvSearchedFood.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AddLibraryFoodAdapter adapter = (AddLibraryFoodAdapter) parent.getAdapter();
                // Opens the weight picker anchored on the tapped row, handing it the row's item,
                // the adapter and the position.
                new FoodWeightSelectPopupWindow(AddFoodSearchActivity.this,adapter.getFoodItem(position),adapter,position).toggle(view);
            }
        });
    }

    /**
     * One handler serves four views and branches on the clicked view's id.
     */
    @OnClick({R.id.ivBack, R.id.tvCancel, R.id.btnSave, R.id.ivHistoryRecordClear})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
            case R.id.tvCancel:
                // Back and cancel close the screen without sending any picks.
                finish();
                break;
            case R.id.ivHistoryRecordClear:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = View.inflate(this, R.layout.view_tnbcircle_confirm_delete, null);
                builder.setView(view);
                // show() returns the dialog so the buttons in the custom layout can dismiss it.
                final AlertDialog dialog = builder.show();

                TextView cancelTv = (TextView) view.findViewById(R.id.cancel);
                TextView clearTv = (TextView) view.findViewById(R.id.confirm);
                cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                clearTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the in-memory list is emptied; the empty history reaches storage
                        // when onDestroy writes it.
                        historyRecords.clear();

                        BaseAdapter adapter = (BaseAdapter) lvHistorySearch.getAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }

                        dialog.dismiss();
                    }
                });
                break;
            case R.id.btnSave:
                //合并selectedFoods和searchedFoods中选择的食物
                List<AddLibraryFoodItem> selectedLists = new ArrayList<>();

                // Each entry in selectedFoods must be an AddLibraryFoodItem, or this cast throws
                // ClassCastException.
                for (int i = 0; i < selectedFoods.size(); i++) {
                    selectedLists.add((AddLibraryFoodItem) selectedFoods.get(i));
                }

                // Only results marked as picked join the save list.
                for (int j = 0; j < searchedFoods.size(); j++) {
                    if (searchedFoods.get(j).isShowDeleteIcon()) {
                        selectedLists.add(searchedFoods.get(j));
                    }
                }

                //将修改过数据的数据集转换成List<SaveFoodsBean>
                List<SaveFoodsBean> list = new ArrayList<>();
                for(int i = 0; i < selectedLists.size(); i++) {
                    AddLibraryFoodItem selectedFoodItem = selectedLists.get(i);
                    // Entries from selectedFoods are filtered again here, so items carried over
                    // without the picked flag are not sent.
                    if (selectedFoodItem.isShowDeleteIcon()) {
                        SaveFoodsBean foodsBean = new SaveFoodsBean();
                        foodsBean.setPplIdn(pplIdn);
                        foodsBean.setDietId(selectedFoodItem.getDietId());
                        foodsBean.setDietName(selectedFoodItem.getFoodName());
                        foodsBean.setDietTime(dietTime);
                        foodsBean.setDietWei(selectedFoodItem.getFoodWeight());
                        //获取这次提交的总能量 kcal = 每100克重量的能量 * 食物重量 / 100
                        String kcal = String.valueOf((Double.parseDouble(selectedFoodItem.getEnergy()) *
                                Double.parseDouble(selectedFoodItem.getFoodWeight())) / 100);
                        // Energy is per 100 g; for example, energy "250" and weight "40" give 250
                        // * 40 / 100 = 100.0, stored as "100.0". A non-numeric energy or weight
                        // throws NumberFormatException.
                        foodsBean.setKcal(kcal);
                        foodsBean.setImgPath(selectedFoodItem.getImgPath());

                        list.add(foodsBean);
                    }
                }

                // The request is sent even when no item is picked, in which case the list is
                // empty.
                ServerApi.insertDietRecords(list,taskId)
                        .compose(SchedulerTransformer.transformer())
                        .subscribe(new SimpleObserver<NewResponseData<Object>>() {
                            @Override
                            public void onStart(Disposable d) {
                                super.onStart(d);
                                // The loading dialog is shown on subscribe and hidden in onFinish,
                                // and also in onFailure.
                                showLoadingDialog();
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                hideLoadingDialog();
                            }

                            @Override
                            public void onSuccess(NewResponseData<Object> newResponseData) {
                                // Code 0 means failure and 1 means success; any other code shows
                                // nothing and keeps the screen open.
                                switch (newResponseData.getCode()) {
                                    case 0:
                                        showMsg("保存失败");
                                        break;
                                    case 1:
                                        showMsg("保存成功");
                                        // Result code 0 has the same value as RESULT_CANCELED, so
                                        // the caller has to check for 0 rather than RESULT_OK to
                                        // detect a save.
                                        setResult(0);
                                        finish();
                                        break;
                                }
                            }

                            @Override
                            public void onFailure(String errorMsg) {
                                hideLoadingDialog();
                                showMsg(errorMsg);
                            }
                        });
                break;
        }
    }

    /**
     * Queries the server by name. On a non-empty reply it swaps the panels to the result view and
     * rebuilds searchedFoods, keeping earlier picks and weights.
     */
    private void searchFood(String foodName) {
        //获取网络数据数据，填充到lvSearchedFood列表中
        ServerApi.fuzzyMatchDiet(foodName).compose(SchedulerTransformer.transformer()).subscribe(new SimpleObserver<NewResponseData<ArrayList<Diet>>>() {
            @Override
            public void onSuccess(NewResponseData<ArrayList<Diet>> newResponseData) {
                switch (newResponseData.getCode()) {
                    case 0:
                        showMsg(newResponseData.getMsg());
                        break;
                    case 1:
                        ArrayList<Diet> list = newResponseData.getResultData();
                        // An empty reply leaves the current panels and both lists untouched.
                        if (list.size() == 0) {
                            ToastUtil.showToast("没有找到相关信息");
                            return;
                        }

                        // Hides the history and hot-search panels and shows the results and the
                        // save bar instead.
                        llHotSearch.setVisibility(View.GONE);
                        llHistorySearch.setVisibility(View.GONE);
                        lvSearchedFood.setVisibility(View.VISIBLE);
                        llSaveLayout.setVisibility(View.VISIBLE);

                        //将网络数据的数据类型转换成AddLibraryFoodItem
                        if (searchedFoods != null) {
                            // Picked items from the previous results move into selectedFoods
                            // before the list is replaced, so they are still counted and saved.
                            for (AddLibraryFoodItem oldItem : searchedFoods) {
                                if (oldItem.isShowDeleteIcon()) {
                                    selectedFoods.add(oldItem);
                                }
                            }
                        }
                        // Each new result starts unpicked with weight "0".
                        searchedFoods = new ArrayList<AddLibraryFoodItem>();
                        for (int i = 0; i < list.size(); i++) {
                            AddLibraryFoodItem foodItem = new AddLibraryFoodItem();

                            Diet diet = list.get(i);
                            foodItem.setDietId(diet.getDietId());
                            foodItem.setImgPath(diet.getImgPath());
                            foodItem.setFoodName(diet.getName());
                            foodItem.setEnergy(diet.getEnergy());
                            foodItem.setFoodWeight("0");
                            foodItem.setShowDeleteIcon(false);

                            searchedFoods.add(foodItem);
                        }

                        //填充lvSearchedFood列表中,并将上一页selectedFoods已经选择过的数据直接填入
                        for(int i = 0; i < searchedFoods.size(); i++) {
                            AddLibraryFoodItem foodItem = searchedFoods.get(i);
                            // Walks backwards so that removing a match does not skip the next item.
                            for (int j = selectedFoods.size() - 1; j >= 0; j--) {
                                AddLibraryFoodItem selectedFoodItem = (AddLibraryFoodItem) selectedFoods.get(j);
                                // Matching is by dietId, and a match takes over the weight and the
                                // picked flag. For example, if selectedFoods holds rice (id 7, 150
                                // g) and the search returns rice, the row shows 150 g picked and
                                // rice leaves selectedFoods, so it is not counted twice.
                                if (foodItem.getDietId().equals(selectedFoodItem.getDietId())) {
                                    foodItem.setFoodWeight(selectedFoodItem.getFoodWeight());
                                    foodItem.setShowDeleteIcon(selectedFoodItem.isShowDeleteIcon());

                                    //从selectedFoods中删除已填入的数据
                                    selectedFoods.remove(j);
                                }
                            }
                        }

                        // Counts picked rows among the new results; together with the remaining
                        // selectedFoods this gives the total shown.
                        int searchedSelectedNum = 0;
                        for (int i = 0; i < searchedFoods.size(); i++) {
                            if (searchedFoods.get(i).isShowDeleteIcon()) {
                                searchedSelectedNum++;
                            }
                        }

                        //更新已选项的提示数
                        int totalSelectedNum = selectedFoods.size() + searchedSelectedNum;
                        tvSelectedNum.setText("已选择：" + totalSelectedNum + "个食物");

                        // A new adapter is built on each search over the freshly created
                        // searchedFoods.
                        AddLibraryFoodAdapter adapter = new AddLibraryFoodAdapter(
                                AddFoodSearchActivity.this,
                                searchedFoods,
                                pplIdn,
                                dietTime,
                                taskId,
                                showTaskTip);
                        lvSearchedFood.setAdapter(adapter);
                        break;
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Shows a fixed network-error toast whatever the message is, and hides the dialog
                // here as well as in onFinish.
                ToastUtil.showToast("网络异常，请稍后重试");
                hideLoadingDialog();
            }

            @Override
            public void onStart(Disposable d) {
                super.onStart(d);

                showLoadingDialog();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume shows the history and hot-search panels again and hides the results;
        // searchedFoods and selectedFoods keep their contents.
        llHotSearch.setVisibility(View.VISIBLE);
        llHistorySearch.setVisibility(View.VISIBLE);
        lvSearchedFood.setVisibility(View.GONE);
        llSaveLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stores the history as a JSON array of strings under the key that loadHistory reads;
        // apply() writes it asynchronously.
        JsonArray jsonArray = new JsonArray();
        for(int i = 0; i < historyRecords.size(); i++) {
            jsonArray.add(historyRecords.get(i));
        }

        historySharedPrefs.edit().putString("historySearchRecord",jsonArray.toString()).apply();
    }

    /**
     * Callers pass the number of picked rows in the current results; the items kept in
     * selectedFoods are added to it.
     */
    public void updateSelectedCount(int count) {
        //更新已选项的提示数
        int totalSelectedNum = selectedFoods.size() + count;
        tvSelectedNum.setText("已选择：" + totalSelectedNum + "个食物");
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // Binds the annotated view fields and click methods to this activity's layout.
        ButterKnife.bind(this);
    }

    private void loadHistory() {
        //读取搜索记录数据，填充进ListView中
        historySharedPrefs = getSharedPreferences("HistorySearch", Context.MODE_PRIVATE);
        String searchHistoryJsonStr = historySharedPrefs.getString("historySearchRecord","");

        // The empty default means no history is stored; any other value must parse as a JSON
        // array, or getAsJsonArray throws.
        if (!searchHistoryJsonStr.equals("") && searchHistoryJsonStr.length() > 0) {

            Gson gson = new Gson();

            JsonParser parser = new JsonParser();
            JsonArray jsonArray = parser.parse(searchHistoryJsonStr).getAsJsonArray();
            for (JsonElement element : jsonArray) {
                // Each element is read back as a String, in the order it was saved.
                historyRecords.add(gson.fromJson(element,String.class));
            }
        }

        // The adapter wraps historyRecords itself, not a copy, which is why later edits only need
        // a notify.
        HistorySearchAdapter adapter = new HistorySearchAdapter(this,historyRecords);
        lvHistorySearch.setAdapter(adapter);
    }

    /**
     * 标签的点击事件：按标签文字搜索
     */
    @Override
    public void onClick(View v) {
        // Only the hot-search tags register this activity as their listener, so the view is always
        // one of those TextViews.
        String foodName = ((TextView)v).getText().toString();
        searchFood(foodName);
    }

    /**
     * 从网络获取热搜索数据，填充到tflHotSearchNameContainer自定义控件中
     */
    private void loadHotSearch() {
        // Runs once from initData; tags are appended to the container and never cleared.
        ServerApi.getHotSearch().compose(SchedulerTransformer.transformer()).subscribe(new SimpleObserver<NewResponseData<ArrayList<Diet>>>() {
            @Override
            public void onSuccess(NewResponseData<ArrayList<Diet>> newResponseData) {
                switch (newResponseData.getCode()) {
                    case 0:
                        showMsg(newResponseData.getMsg());
                        break;
                    case 1:
                        ArrayList<Diet> list = newResponseData.getResultData();
                        List<String> mVals = new ArrayList<String>();
                        //动态填充标签
                        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        // Margins and padding are raw pixel values, not dp.
                        mLayoutParams.setMargins(10, 10, 10, 0);
                        for (int i = 0; i < list.size(); i++) {
                            Diet diet = list.get(i);
                            mVals.add(diet.getName());
                            TextView mButton = new TextView(AddFoodSearchActivity.this);
                            mButton.setText(diet.getName());
                            mButton.setBackgroundResource(R.drawable.shape_label_bg);
                            mButton.setPadding(10, 10, 10, 10);
                            mButton.setLayoutParams(mLayoutParams);
                            // Routes tag taps to this activity's onClick, which searches by the
                            // tag's text.
                            mButton.setOnClickListener(AddFoodSearchActivity.this);
                            //tagView主要是处理点击不变色
                            TagView tagView = new TagView(AddFoodSearchActivity.this);
                            tagView.addView(mButton);
                            tflHotSearchNameContainer.addView(tagView);
                        }
                        break;
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // No loading dialog is shown for this request, so there is none to hide on
                // failure.
                showMsg(errorMsg);
            }
        });
    }
}
