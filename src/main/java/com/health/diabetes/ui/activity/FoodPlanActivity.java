/*
 * Shows one day's recommended meals, split into six meal slots, together with the daily energy
 * intake. initData reads the user id and any intake passed in the intent, then asks the presenter
 * for recommendations. It either shows the passed intake or fetches it from the server.
 * updateFoodRecommend sorts each recommendation into one of six lists by its nonCod code and gives
 * each slot's list view a fresh adapter. The back button is handed to ClickAspect, and the
 * screen-closing work sits in a static body method.
 */
package com.health.diabetes.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.FoodPresenter;
import com.health.diabetes.baseframework.view.MeasureViews.FoodRecommendView;
import com.health.diabetes.entity.Food;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.entity.ScientificDiet;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;
import com.health.diabetes.ui.adapter.FoodRecommendAdapter;
import com.health.diabetes.view.widget.ShowListView;
import cn.aop.aspect.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

@CreatePresenter(FoodPresenter.class)
public class FoodPlanActivity extends BaseActivity<FoodRecommendView, FoodPresenter> implements FoodRecommendView {
    /**
     * Static join point descriptor for onViewClicked. It is filled once when the class loads and
     * is read on every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * One list per meal slot. They are created in bindView and refilled by updateFoodRecommend,
     * where nonCod codes 1 to 6 map to these six lists in declaration order.
     */
    private List<Food.Recommend> breakfastList; //早餐
    private List<Food.Recommend> afterBreakfastList;//早加
    private List<Food.Recommend> lunchList; //午餐
    private List<Food.Recommend> afterLunchList; //午加
    private List<Food.Recommend> dinnerList; //晚餐
    private List<Food.Recommend> afterDinnerList; //晚加

    @BindView(R.id.lv_breakfast)
    ShowListView lvBreakfast;
    @BindView(R.id.lv_after_breakfast)
    ShowListView lvAfterBreakfast;
    @BindView(R.id.lv_lunch)
    ShowListView lvLunch;
    @BindView(R.id.lv_lunch_after)
    ShowListView lvAfterLunch;
    @BindView(R.id.lv_dinner)
    ShowListView lvDinner;
    @BindView(R.id.lv_after_dinner)
    ShowListView lvAfterDinner;
    @BindView(R.id.tvEnergy)
    TextView tvEnergy;
    /**
     * Energy figure shown in tvEnergy. It comes from the intent, or from the server when the
     * intent carries none.
     */
    private String mDailyIntake;
    private boolean mShowTaskTip;

    static {
        // Runs at class load, so ajc$tjp_0 is set before onViewClicked passes it to
        // Factory.makeJP.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Builds the static part that describes execution of the public, no-argument onViewClicked
        // returning void.
        Factory factory = new Factory("FoodPlanActivity.java", FoodPlanActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.health.diabetes.ui.activity.FoodPlanActivity", "", "", "", "void"), 120);
    }

    /**
     * This is the real body of onViewClicked, run by ClickAspect through FoodPlanClosure. Back
     * simply closes the screen.
     */
    static final void onViewClicked_aroundBody0(FoodPlanActivity activity, JoinPoint joinPoint) {
        activity.finish();
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // Binding comes first so the list views and tvEnergy are set before initData or the view
        // callbacks touch them.
        ButterKnife.bind(this);

        // Each list starts empty here because updateFoodRecommend calls clear on all six and needs
        // them to exist.
        breakfastList = new ArrayList<>();
        afterBreakfastList = new ArrayList<>();
        lunchList = new ArrayList<>();
        afterLunchList = new ArrayList<>();
        dinnerList = new ArrayList<>();
        afterDinnerList = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_plan;
    }

    @Override
    protected void initData() {
        // The same user id keys both the recommendation query and the diet request below.
        String userId = mUserInfo.getString("iden", "");
        mDailyIntake = getIntent().getStringExtra("mDailyIntake");
        mShowTaskTip = getIntent().getBooleanExtra("showTaskTip", false);
        // The recommendation request is made on every start, whether or not an intake figure was
        // passed in.
        getMvpPresenter().queryFoodRecommend(userId);

        // TextUtils.isEmpty is also true for null, so a missing extra and an empty one both fetch
        // the intake from the server.
        if (TextUtils.isEmpty(mDailyIntake)) {
            ServerApi.getScientificDiet(userId)
                    .compose(SchedulerTransformer.transformer())
                    .subscribe(new SimpleObserver<NewResponseData<ScientificDiet>>() {
                        @Override
                        public void onSuccess(NewResponseData<ScientificDiet> responseData) {
                            // Only code 1 carries a diet. Code 0, any other code, and onFailure
                            // leave tvEnergy as the layout set it.
                            switch (responseData.getCode()) {
                                case 0:
                                    break;
                                case 1:
                                    ScientificDiet scientificDiet = responseData.getResultData();
                                    mDailyIntake = scientificDiet.getDailyIntake();
                                    // Appends the unit, so an intake of 1800 shows as 1800kcal.
                                    tvEnergy.setText(mDailyIntake + "kcal");
                                    break;
                            }
                        }

                        @Override
                        public void onFailure(String msg) {

                        }
                    });
        } else {
            tvEnergy.setText(mDailyIntake+"kcal");
        }
    }

    /**
     * The click goes through ClickAspect rather than calling finish directly, so the aspect can
     * wrap it. onViewClicked_aroundBody0 does the work.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        try {
            // Each click builds a join point from the static part, with this as both the executing
            // object and the target.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            ClickAspect aspectExecutor = ClickAspect.aspectOf();
            // The array holds the activity and the join point in the order
            // onViewClicked_aroundBody0 takes them.
            Object[] args = {this, joinPoint};
            aspectExecutor.aroundClick(new FoodPlanClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect, checked or not, propagates unchanged as the click's
            // exception.
            throw rethrow(throwable);
        }
    }

    @Override
    public void updateFoodRecommend(List<Food.Recommend> recommendList) {
        // An empty list changes nothing, so the earlier lists and adapters stay on screen.
        if (recommendList.size() > 0) {
            // Clearing first means a second result replaces the slots instead of adding to them.
            breakfastList.clear();
            afterBreakfastList.clear();
            lunchList.clear();
            afterLunchList.clear();
            dinnerList.clear();
            afterDinnerList.clear();
            for (int i = 0; i < recommendList.size(); i++) {
                Food.Recommend recommend = recommendList.get(i);
                String nonCod = recommend.getNonCod();
                // Codes outside 1 to 6 match no case, and that item is not shown. For example,
                // codes 1, 3, 3 put one item under breakfast and two under lunch, and the other
                // four slots stay empty.
                switch (nonCod) {
                    case "1":
                        breakfastList.add(recommend);
                        break;
                    case "2":
                        afterBreakfastList.add(recommend);
                        break;
                    case "3":
                        lunchList.add(recommend);
                        break;
                    case "4":
                        afterLunchList.add(recommend);
                        break;
                    case "5":
                        dinnerList.add(recommend);
                        break;
                    case "6":
                        afterDinnerList.add(recommend);
                        break;
                }
            }
            // Every slot gets a new adapter each time, including slots whose list is empty.
            lvBreakfast.setAdapter(new FoodRecommendAdapter(this, breakfastList));
            lvAfterBreakfast.setAdapter(new FoodRecommendAdapter(this, afterBreakfastList));
            lvLunch.setAdapter(new FoodRecommendAdapter(this, lunchList));
            lvAfterLunch.setAdapter(new FoodRecommendAdapter(this, afterLunchList));
            lvDinner.setAdapter(new FoodRecommendAdapter(this, dinnerList));
            lvAfterDinner.setAdapter(new FoodRecommendAdapter(this, afterDinnerList));
        }
    }

    @Override
    public void updateDataFail() {

    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is converted and the original
        // throwable is thrown. Callers write throw rethrow(...) only so the compiler sees the path
        // end.
        throw (T) thrown;
    }
}
