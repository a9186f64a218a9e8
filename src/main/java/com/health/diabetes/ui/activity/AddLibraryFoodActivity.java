/*
 * Shows a two-pane food picker: a category list and one flat food list, both filled from a single
 * diet-list request. Each category's children are appended to foodList in order, and
 * categoryOffsets records where each category starts. Tapping a category scrolls the food list
 * there, and scrolling the food list highlights the matching category. Each food becomes an
 * AddLibraryFoodItem at the same index with weight "0", and that list is handed to
 * AddLibraryFoodAdapter, whose saveSelectedFoods runs on save. Positions recorded through
 * addSelectedIndex choose which items are passed to the search screen.
 */
package com.health.diabetes.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.entity.AddLibraryFoodItem;
import com.health.diabetes.entity.CategoryBean;
import com.health.diabetes.entity.Diet;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;
import com.health.diabetes.ui.adapter.AddLibraryFoodAdapter;
import com.health.diabetes.ui.adapter.FoodCategoryAdapter;
import com.health.diabetes.util.ToastUtil;
import com.health.diabetes.view.widget.FoodWeightSelectPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class AddLibraryFoodActivity extends BaseActivity {

    @BindView(R.id.lvCategory)
    ListView lvCategory;
    @BindView(R.id.lvFood)
    ListView lvFood;
    @BindView(R.id.tvSelectedNum)
    TextView tvSelectedNum;

    private List<CategoryBean> categoryList = new ArrayList<>();
    /**
     * Category row currently painted white. It is replaced on every tap or scroll and is null when
     * the matching row is off screen, so each repaint first resets the old row.
     */
    private View selectedCategoryView;

    /**
     * Every category's foods, flattened in category order. Index i here matches index i in
     * foodItemList and is the row position in lvFood.
     */
    private List<Diet> foodList = new ArrayList<>();
    private List<AddLibraryFoodItem> foodItemList = new ArrayList<>();

    /**
     * Holds one more entry than there are categories: entry k is the first food position of
     * category k, and the last entry is the total food count. Example: categories with 3, 0 and 5
     * foods give [0, 3, 3, 8].
     */
    private List<Integer> categoryOffsets = new ArrayList<>();//分类列表在食物列表的偏移量
    /**
     * Positions in foodItemList, each kept once, so a food whose weight is changed again is not
     * sent twice.
     */
    private List<Integer> selectedIndices = new ArrayList<>();

    private String userIden;
    private String dietTime;
    private String taskId;
    private boolean showTaskTip;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_library_food;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();

        userIden = mUserInfo.getString("iden", "");
        dietTime = getIntent().getStringExtra("dietTime");
        taskId = getIntent().getStringExtra("taskId");
        showTaskTip = getIntent().getBooleanExtra("showTaskTip", false);

        ServerApi.getDietList()
                .compose(SchedulerTransformer.transformer())
                .subscribe(new SimpleObserver<NewResponseData<ArrayList<Diet>>>() {
                    @Override
                    public void onSuccess(NewResponseData<ArrayList<Diet>> result) {
                        Log.d("FoodLibraryActivity", result.toString());
                        // Only result code 1 fills the lists. Code 0 shows a toast, and any other
                        // code leaves both lists and adapters unset.
                        switch (result.getCode()) {
                            case 0:
                                ToastUtil.showToast("网络请求失败，请稍后重试！");
                                break;
                            case 1:
                                ArrayList<Diet> dietList = result.getResultData();
                                int categorySize = dietList.size();

                                //第一个分类列表所对应的第一个食物的索引一定是0
                                categoryOffsets.add(0);
                                // Running total of foods so far. After category i it equals the
                                // start position of category i + 1.
                                int offset = 0;

                                for (int i = 0; i < categorySize; i++) {
                                    Diet diet = dietList.get(i);
                                    CategoryBean categoryBean = new CategoryBean();
                                    categoryBean.setName(diet.getName());
                                    // Only the first category starts out marked selected for the
                                    // category adapter.
                                    categoryBean.setSelected(i == 0);
                                    categoryList.add(categoryBean);

                                    //处理食物列表数据以及生成列表偏移数据
                                    List<Diet> childList = diet.getChildList();
                                    foodList.addAll(childList);
                                    offset = offset + childList.size();
                                    categoryOffsets.add(offset);
                                }

                                FoodCategoryAdapter categoryAdapter = new FoodCategoryAdapter(AddLibraryFoodActivity.this, categoryList);
                                lvCategory.setAdapter(categoryAdapter);

                                // Builds one row model per food in the same order, so foodItemList
                                // positions equal lvFood positions and categoryOffsets applies to
                                // both.
                                for (int i = 0; i < foodList.size(); i++) {
                                    Diet diet = foodList.get(i);
                                    AddLibraryFoodItem item = new AddLibraryFoodItem();
                                    item.setDietId(diet.getDietId());
                                    item.setImgPath(diet.getImgPath());
                                    item.setFoodName(diet.getName());
                                    item.setEnergy(diet.getEnergy());
                                    // Every food starts at weight "0" and without a delete icon.
                                    item.setFoodWeight("0");
                                    item.setShowDeleteIcon(false);
                                    foodItemList.add(item);
                                }

                                // The adapter receives the user and meal details along with the
                                // items, and btnSave later calls its saveSelectedFoods.
                                AddLibraryFoodAdapter adapter = new AddLibraryFoodAdapter(AddLibraryFoodActivity.this, foodItemList,userIden,dietTime,taskId,showTaskTip);
                                lvFood.setAdapter(adapter);
                                break;
                        }
                    }

                    @Override
                    public void onStart(io.reactivex.disposables.Disposable d) {
                        super.onStart(d);
                        showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoadingDialog();
                    }

                    @Override
                    public void onFailure(String msg) {
                        hideLoadingDialog();
                        showMsg(msg);
                    }
                });

        setupListeners();
    }

    /**
     * 更新已选择的食物数量
     */
    public void updateSelectedCount(int count) {
        tvSelectedNum.setText("已选择：" + count + "个食物");
    }

    /**
     * Public so other classes can record a position. contains() makes a repeated call with the
     * same position a no-op.
     */
    public void addSelectedIndex(int index) {
        if (!selectedIndices.contains(index)) selectedIndices.add(index);
    }

    private void setupListeners() {
        lvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Resets the previously highlighted row to the list background before painting the
                // tapped one white.
                if (selectedCategoryView != null) {
                    selectedCategoryView.setBackgroundColor(Color.parseColor("#F5F7F9"));
                }
                view.setBackgroundColor(Color.parseColor("#ffffff"));
                Log.d("position", position + "");
                selectedCategoryView = view;

                // Jumps the food list to the first food of the tapped category. With offsets [0,
                // 3, 3, 8], tapping category 2 selects position 3, and the empty category 1 lands
                // on the same position.
                lvFood.setSelection(categoryOffsets.get(position));
            }
        });

        lvFood.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AddLibraryFoodAdapter adapter = (AddLibraryFoodAdapter) parent.getAdapter();
                AddLibraryFoodItem item = adapter.getFoodItem(position);
                FoodWeightSelectPopupWindow popupWindow = new FoodWeightSelectPopupWindow(AddLibraryFoodActivity.this, item, adapter,position);
                popupWindow.toggle(view);
            }
        });

        lvFood.setOnScrollListener(new AbsListView.OnScrollListener() {

            int scrollPosition;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Keeps the category highlight in step with the first visible food row.
                scrollPosition = firstVisibleItem;

                // The loop below looks for the category whose range [offset, next offset) holds
                // the first visible row. Empty categories have equal bounds and never match. With
                // [0, 3, 3, 8] and first visible row 4, i = 0 and i = 1 fail and i = 2 matches. If
                // nothing matches, category 0 is used.
                int categorySize = categoryOffsets.size();
                int categoryPosition = 0;

                /*这里待优化，可以用二分法*/
                for (int i = 0; i < categorySize - 1; i++) {
                    int offset = categoryOffsets.get(i);
                    int bottomOffset = categoryOffsets.get(i + 1);

                    if (scrollPosition <= bottomOffset && scrollPosition >= offset && scrollPosition < bottomOffset) {
                        categoryPosition = i;
                        break;
                    }
                }

                // getChildAt takes an index among the rows now on screen, so the adapter position
                // is shifted by the first visible position. A category scrolled out of view gives
                // null, and then no row is highlighted.
                View categoryView = lvCategory.getChildAt(categoryPosition - lvCategory.getFirstVisiblePosition());

                if (selectedCategoryView != null) {
                    selectedCategoryView.setBackgroundColor(Color.parseColor("#F5F7F9"));
                }
                if (categoryView != null) {
                    categoryView.setBackgroundColor(Color.parseColor("#ffffff"));
                }

                selectedCategoryView = categoryView;
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.llSearchLayout, R.id.btnSave})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llSearchLayout:
                Intent intent = new Intent(this, AddFoodSearchActivity.class);
                intent.putExtra("pplIdn",userIden);
                intent.putExtra("dietTime", dietTime);
                intent.putExtra("taskId", taskId);
                intent.putExtra("showTaskTip", showTaskTip);

                // Collects the recorded positions in the order they were added and sends those
                // items to the search screen as a parcelable list.
                ArrayList<AddLibraryFoodItem> list = new ArrayList<>();
                for(int i = 0;i < selectedIndices.size();i++){
                    AddLibraryFoodItem item = foodItemList.get(selectedIndices.get(i));
                    list.add(item);
                }
                intent.putParcelableArrayListExtra("list", list);
                // Request code 10000 is matched in onActivityResult.
                startActivityForResult(intent, 10000);
                break;
            case R.id.btnSave:
                AddLibraryFoodAdapter adapter = (AddLibraryFoodAdapter) lvFood.getAdapter();
                // The adapter is null until the diet request succeeds, so a save tap before that
                // does nothing.
                if(adapter != null) {
                    adapter.saveSelectedFoods();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10000:
                // Result code 0 is the value of Activity.RESULT_CANCELED. When the search screen
                // returns it, this screen closes too; any other result leaves it open.
                if (resultCode == 0) {
                    finish();
                }
        }

    }
}
