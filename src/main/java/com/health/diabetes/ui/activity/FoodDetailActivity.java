/*
 * Shows one food's details, fetched by the id passed in the launching intent's "dietId" extra.
 * initData requests the record from ServerApi and shows a loading dialog while the request runs.
 * On a success code it hands the Diet to bindDiet, which loads the image with Glide, fills the
 * edible-part, energy and macronutrient texts, and builds eleven MoreNutritionPart rows for the
 * list adapter. formatNutrient supplies the value text for each of those rows, and the back icon
 * closes the screen.
 */
package com.health.diabetes.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.health.diabetes.R;
import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.entity.Diet;
import com.health.diabetes.entity.MoreNutritionPart;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;
import com.health.diabetes.ui.adapter.MoreNutritionPartAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FoodDetailActivity extends BaseActivity {

    /**
     * Rows for the detail list; bindDiet appends to it and then hands it to
     * MoreNutritionPartAdapter.
     */
    private List<MoreNutritionPart> nutritionParts = new ArrayList<>();

    @BindView(R.id.ivFoodIcon)
    ImageView ivFoodIcon;
    @BindView(R.id.tvFoodName)
    TextView tvFoodName;
    @BindView(R.id.tvEatCare)
    TextView tvEatCare;
    @BindView(R.id.tvEdiblePart)
    TextView tvEdiblePart;
    @BindView(R.id.tvEnergy)
    TextView tvEnergy;
    @BindView(R.id.tvCarbohydratePart)
    TextView tvCarbohydratePart;
    @BindView(R.id.tvProteinPart)
    TextView tvProteinPart;
    @BindView(R.id.tvFatPart)
    TextView tvFatPart;
    @BindView(R.id.lvMoreNutritionPart)
    ListView lvMoreNutritionPart;

    /**
     * Row labels, read by index in bindDiet: index 0 pairs with getFiber, 1 with getEquivalent,
     * and so on up to 10 with getIron, so reordering this array changes which label each value
     * gets.
     */
    private String[] nutritionNames = {"膳食纤维", "视黄醇当量", "维生素B1(硫胺素)", "维生素B2(核黄素)", "维生素B3(烟酸)", "维生素C", "维生素E", "胆固醇", "钠", "钙", "铁"};

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // Fills the @BindView fields; they are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        // Set by FoodLibraryActivity from the tapped food's getDietId; it is null if the activity
        // is started without that extra.
        String dietId = getIntent().getStringExtra("dietId");
        ServerApi.getDietDetail(dietId)
                .compose(SchedulerTransformer.transformer())
                .subscribe(new SimpleObserver<NewResponseData<Diet>>() {
                    @Override
                    public void onSuccess(NewResponseData<Diet> resData) {
                        // Code 1 carries a Diet to show and code 0 a server message; any other
                        // code leaves the screen unchanged.
                        switch (resData.getCode()) {
                            case 1:
                                Diet diet = resData.getResultData();
                                bindDiet(diet);
                                break;
                            case 0:
                                showMsg(resData.getMsg());
                                break;
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // The dialog is hidden here as well as in onFinish, so it is dismissed
                        // whichever of the two callbacks ends the request.
                        hideLoadingDialog();
                        showMsg(msg);
                    }

                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        // The dialog appears as soon as the subscription starts, before any result
                        // arrives.
                        showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Expects a non-null diet; fills the header texts first, then the eleven detail rows.
     */
    private void bindDiet(Diet diet) {
        // The same default image is shown while loading and if loading fails.
        Glide.with(this)
                .load(diet.getImgPath())
                .placeholder(R.mipmap.ic_food_library_deafult)
                .error(R.mipmap.ic_food_library_deafult)
                .into(ivFoodIcon);
        tvFoodName.setText(diet.getName());
        // INVISIBLE rather than GONE keeps the view's space in the layout.
        tvEatCare.setVisibility(View.INVISIBLE);
        tvEdiblePart.setText(diet.getEdible() + " 克");
        tvEnergy.setText(diet.getEnergy() + "千卡/100克");
        String carbohydratePart = diet.getCarbohydrates() + " 克";
        SpannableString span = new SpannableString(carbohydratePart);
        // Only the final character, the unit, gets the 14dp size: a value of 12.5 gives "12.5 "
        // plus the unit, length 6, so the span covers index 5 up to 6.
        span.setSpan(new AbsoluteSizeSpan(14, true), carbohydratePart.length() - 1, carbohydratePart.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The same last-character range is coloured black, leaving the number in the TextView's
        // own style.
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")),carbohydratePart.length()-1 , carbohydratePart.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvCarbohydratePart.setText(span);
        String proteinPart = diet.getProtein() + " 克";
        // The span variable is reused, but each SpannableString is new, so the text already set on
        // the previous view keeps its spans.
        span = new SpannableString(proteinPart);
        span.setSpan(new AbsoluteSizeSpan(14, true), proteinPart.length() - 1, proteinPart.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), proteinPart.length()-1, proteinPart.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvProteinPart.setText(span);
        String fatPart = diet.getFat() + " 克";
        span = new SpannableString(fatPart);
        span.setSpan(new AbsoluteSizeSpan(14, true), fatPart.length() - 1, fatPart.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), fatPart.length() - 1, fatPart.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvFatPart.setText(span);
        // Each detail value goes through formatNutrient, so a missing value shows a dash
        // placeholder instead of an empty row.
        String fiber = formatNutrient(diet.getFiber());
        MoreNutritionPart part = new MoreNutritionPart(nutritionNames[0],fiber);
        nutritionParts.add(part);
        String equivalent = formatNutrient(diet.getEquivalent());
        MoreNutritionPart equivalentPart = new MoreNutritionPart(nutritionNames[1],equivalent);
        nutritionParts.add(equivalentPart);
        String thiamine = formatNutrient(diet.getThiamine());
        MoreNutritionPart thiaminePart = new MoreNutritionPart(nutritionNames[2],thiamine);
        nutritionParts.add(thiaminePart);
        String riboflavin = formatNutrient(diet.getRiboflavin());
        MoreNutritionPart riboflavinPart = new MoreNutritionPart(nutritionNames[3],riboflavin);
        nutritionParts.add(riboflavinPart);
        String niacin = formatNutrient(diet.getNiacin());
        MoreNutritionPart niacinPart = new MoreNutritionPart(nutritionNames[4],niacin);
        nutritionParts.add(niacinPart);
        String vitaminC= formatNutrient(diet.getVitaminC());
        MoreNutritionPart vitaminCPart = new MoreNutritionPart(nutritionNames[5],vitaminC);
        nutritionParts.add(vitaminCPart);
        String vitaminE= formatNutrient(diet.getVitaminE());
        MoreNutritionPart vitaminEPart = new MoreNutritionPart(nutritionNames[6],vitaminE);
        nutritionParts.add(vitaminEPart);
        String cholesterol= formatNutrient(diet.getCholesterol());
        MoreNutritionPart cholesterolPart = new MoreNutritionPart(nutritionNames[7],cholesterol);
        nutritionParts.add(cholesterolPart);
        String sodium= formatNutrient(diet.getSodium());
        MoreNutritionPart sodiumPart = new MoreNutritionPart(nutritionNames[8],sodium);
        nutritionParts.add(sodiumPart);
        String calcium= formatNutrient(diet.getCalcium());
        MoreNutritionPart calciumPart = new MoreNutritionPart(nutritionNames[9],calcium);
        nutritionParts.add(calciumPart);
        String iron= formatNutrient(diet.getIron());
        MoreNutritionPart ironPart = new MoreNutritionPart(nutritionNames[10],iron);
        nutritionParts.add(ironPart);
        // The adapter is created only after all eleven rows are added, so the list shows them in
        // nutritionNames order.
        MoreNutritionPartAdapter moreNutritionPartAdapter = new MoreNutritionPartAdapter(this,nutritionParts);
        lvMoreNutritionPart.setAdapter(moreNutritionPartAdapter);
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either yields the placeholder; any other
     * value gets the unit with no space, e.g. "3.2" followed directly by the unit, unlike the
     * spaced macronutrient texts.
     */
    public String formatNutrient(String nutrient){
        if (TextUtils.isEmpty(nutrient)) {
            return "--克";
        } else {
            return nutrient + "克";
        }
    }

    /**
     * Wired to the back icon by the binding class; finishing returns to the previous screen.
     */
    @OnClick({R.id.ivBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
