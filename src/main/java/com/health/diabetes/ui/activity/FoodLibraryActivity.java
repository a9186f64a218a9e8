/*
 * Shows the food library as two linked lists: categories on the left and every food flattened into
 * one list on the right. initData fetches a list whose top-level entries are categories, each with
 * a child list of foods, and fills categories, foods and categoryOffsets from it. Tapping a
 * category scrolls the food list to that category's first food, scrolling the food list highlights
 * the category containing the first visible food, and tapping a food opens FoodDetailActivity with
 * its id. Both directions share selectedView to know which category row to un-highlight.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.entity.CategoryBean;
import com.health.diabetes.entity.Diet;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;
import com.health.diabetes.ui.adapter.FoodCategoryAdapter;
import com.health.diabetes.ui.adapter.FoodLibraryAdapter;
import com.health.diabetes.util.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FoodLibraryActivity extends BaseActivity {

    @BindView(R.id.lvCategory)
    ListView lvCategory;
    @BindView(R.id.lvFood)
    ListView lvFood;

    /**
     * One entry per top-level item of the response, in response order; a position here matches the
     * same position in lvCategory and in categoryOffsets.
     */
    private List<CategoryBean> categories = new ArrayList<>();
    /**
     * The child foods of all categories, concatenated in category order; positions match lvFood
     * rows.
     */
    private List<Diet> foods = new ArrayList<>();
    // Index in foods where each category starts, plus the total count at the end
    private List<Integer> categoryOffsets = new ArrayList<>();

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_library;
    }

    @Override
    protected void initData() {
        super.initData();
        ServerApi.getDietList()
                .compose(SchedulerTransformer.transformer())
                .subscribe(new SimpleObserver<NewResponseData<ArrayList<Diet>>>() {
                    @Override
                    public void onSuccess(NewResponseData<ArrayList<Diet>> resData) {
                        Log.d("FoodLibraryActivity", resData.toString());
                        switch (resData.getCode()) {
                            case 0:
                                ToastUtil.showToast("网络请求失败，请稍后重试！");
                                break;
                            case 1:
                                ArrayList<Diet> diets = resData.getResultData();
                                int length = diets.size();
                                int currentOffset = 0;
                                // The leading 0 is the first category's start, and each loop pass
                                // appends the running total, so child lists of sizes 3, 2 and 4
                                // give offsets [0, 3, 5, 9], one more entry than there are
                                // categories.
                                categoryOffsets.add(currentOffset);
                                for (int i = 0; i < length; i++) {
                                    Diet diet = diets.get(i);
                                    CategoryBean category = new CategoryBean();
                                    category.setName(diet.getName());
                                    // Only the first category starts marked as selected.
                                    category.setSelected(i==0);
                                    categories.add(category);
                                    List<Diet> childList = diet.getChildList();
                                    // Expects every category to have a non-null child list.
                                    foods.addAll(childList);
                                    currentOffset += childList.size();
                                    categoryOffsets.add(currentOffset);
                                }
                                FoodCategoryAdapter categoryAdapter = new FoodCategoryAdapter(FoodLibraryActivity.this, categories);
                                lvCategory.setAdapter(categoryAdapter);
                                FoodLibraryAdapter foodLibraryAdapter = new FoodLibraryAdapter(foods, FoodLibraryActivity.this);
                                lvFood.setAdapter(foodLibraryAdapter);
                                break;
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        hideLoadingDialog();
                        showMsg(msg);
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
        // Runs right after subscribing, so the listeners exist before any data arrives; with
        // categoryOffsets still empty the scroll handler falls back to index 0.
        setupListeners();

    }

    /**
     * The category row currently painted as selected, or null; shared by the category click and
     * food scroll handlers so each can reset the previous highlight.
     */
    private View selectedView;

    private void setupListeners() {
        lvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (selectedView != null) {
                    // Restores the unselected background on the previous row before the tapped row
                    // is painted white.
                    selectedView.setBackgroundColor(Color.parseColor("#F5F7F9"));
                }
                view.setBackgroundColor(Color.parseColor("#ffffff"));
                selectedView = view;
                // With offsets [0, 3, 5, 9], tapping category 1 jumps lvFood to food 3, the first
                // food of that category.
                lvFood.setSelection(categoryOffsets.get(position));
            }
        });
        lvFood.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(FoodLibraryActivity.this, FoodDetailActivity.class);
                // The row position indexes foods directly because foods is the list given to the
                // food adapter.
                intent.putExtra("dietId", foods.get(position).getDietId());
                startActivity(intent);
            }
        });

        lvFood.setOnScrollListener(new AbsListView.OnScrollListener() {
            int firstVisible;
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                firstVisible = firstVisibleItem;
                // Highlight the category whose range contains the first visible food
                int index = 0;
                int length = categoryOffsets.size();
                // Each adjacent pair of offsets is a half-open range [left, right); with [0, 3, 5,
                // 9] and first visible food 4 the loop stops at i = 1, and if no range matches,
                // index stays 0.
                for (int i = 0; i < length - 1; i++) {
                    int left = categoryOffsets.get(i);
                    int right = categoryOffsets.get(i + 1);
                    if (firstVisibleItem <= right && firstVisibleItem >= left && firstVisibleItem<right) {
                        index = i;
                        break;
                    }
                }
                // getChildAt counts only the rows currently shown, so the category index is
                // shifted by lvCategory's first visible position; the result is null when that
                // category row is scrolled out of view.
                View v = lvCategory.getChildAt(index - lvCategory.getFirstVisiblePosition());
                if (selectedView != null) {
                    selectedView.setBackgroundColor(Color.parseColor("#F5F7F9"));
                }
                if (v != null) {
                    v.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                // May store null, in which case the next handler has no row to reset.
                selectedView = v;
            }
        });

    }

    /**
     * The back icon closes the library and the search bar opens FoodSearchActivity.
     */
    @OnClick({R.id.ivBack, R.id.llSearchLayout})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llSearchLayout:
                startActivity(new Intent(this, FoodSearchActivity.class));
                break;
        }
    }
}
