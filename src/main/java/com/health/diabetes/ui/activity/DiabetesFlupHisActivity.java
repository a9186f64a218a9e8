/*
 * Shows one saved follow-up record read-only. initData takes the record key from the launching
 * intent and asks the presenter to load it. The result arrives through the FlupView callbacks:
 * updateFlupHis fills the text views from the first record and rebuilds two parallel symptom
 * lists, while updateFail shows a network-error toast. Tapping the symptom row hands those lists
 * to DiabetesSymptomActivity, so what that screen shows depends on a load having completed first.
 */
package com.health.diabetes.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.FlupHisPresenter;
import com.health.diabetes.baseframework.view.QuestionnaireViews.FlupView;
import com.health.diabetes.entity.Flup;
import com.health.diabetes.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotation names the presenter type returned by getMvpPresenter; this activity implements
 * FlupView so that its callbacks below receive the load outcome.
 */
@CreatePresenter(FlupHisPresenter.class)
public class DiabetesFlupHisActivity extends BaseActivity<FlupView, FlupHisPresenter> implements FlupView {
    /**
     * Record key from the "data" extra; an empty or absent key means nothing is loaded.
     */
    private String flupKey;
    private String iden;
    /**
     * The empty default is overwritten in initData by getStringExtra, which yields null when the
     * extra is absent.
     */
    private  String taskScore = "";
    private  String taskKey = "";
    private String heightStr;

    @BindView(R.id.tv_flup_time)
    TextView tvFlupTime;
    @BindView(R.id.tv_symptom)
    TextView tvSymptom;
    @BindView(R.id.tv_bld_sugar)
    TextView tvBldSugar;
    @BindView(R.id.tv_ssy)
    TextView tvSsy;
    @BindView(R.id.tv_szy)
    TextView tvSzy;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_bmi)
    TextView tvBmi;
    @BindView(R.id.tv_smoking)
    TextView tvSmoking;
    @BindView(R.id.tv_drinking)
    TextView tvDrinking;
    @BindView(R.id.tv_sport_count)
    TextView tvSportCount;
    @BindView(R.id.tv_sport_duration)
    TextView tvSportDuration;
    @BindView(R.id.tv_food_count)
    TextView tvFoodCount;
    @BindView(R.id.tv_psychological_adjustment)
    TextView tvPsychologicalAdjustment;
    @BindView(R.id.tv_compliance)
    TextView tvCompliance;
    @BindView(R.id.tv_low_bld_sugar_reaction)
    TextView tvLowBldSugarReaction;
    @BindView(R.id.tv_revisit)
    TextView tvRevisit;
    @BindView(R.id.tv_next_flup_time)
    TextView tvNextFlupTime;
    /**
     * Display labels and raw codes for the loaded record, shared with the symptom screen; both are
     * rebuilt on each updateFlupHis.
     */
    private ArrayList<String> symptomList;
    private ArrayList<String> symptomCodeList;

    @Override
    protected void bindView(Bundle view) {
        ButterKnife.bind(this);
        symptomList = new ArrayList<>();
        symptomCodeList = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diabetes_his;
    }

    @Override
    protected void initData() {
     // iden comes from stored user info and defaults to empty; the other four values come from the
     // launching intent.
     iden = mUserInfo.getString("iden", "");
     taskKey = getIntent().getStringExtra("taskKey");
     taskScore = getIntent().getStringExtra("taskScore");
     heightStr = getIntent().getStringExtra("height");
     flupKey = getIntent().getStringExtra("data");

        // With no key there is no request, and every field keeps its layout text; the four
        // trailing empty strings are passed to the presenter as they are.
        if (!TextUtils.isEmpty(flupKey)) {
            getMvpPresenter().loadFlupHis(iden, flupKey, "", "", "", "");
        }
    }

    @OnClick({R.id.back, R.id.tv_symptom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_symptom:
                // Passes the current lists; before any record loads, both are empty.
                DiabetesSymptomActivity.launch(this, symptomList,symptomCodeList, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void updateFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    @Override
    public void updateFlupHis(List<Flup.His.ListBean> listBeans) {
        // Cleared even when the new result is empty, so entries from an earlier load never reach
        // the symptom screen.
        symptomList.clear();
        symptomCodeList.clear();
        // An empty list leaves every field with its layout text.
        if (listBeans == null || listBeans.isEmpty()) return;
        Flup.His.ListBean listBean = listBeans.get(0);
        String folTim = listBean.getFolTim();
        if (!TextUtils.isEmpty(folTim)) {
            // Keeps the part before the first space, e.g. "day time" becomes "day"; a value
            // without a space is shown whole after the prefix.
            if (folTim.contains(" ")) {
                String[] split = folTim.split(" ");
                folTim = split[0];
                tvFlupTime.setText("本次随访时间:" + folTim);
            } else {
                tvFlupTime.setText("本次随访时间:" + folTim);
            }
        } else {
            // An empty time still shows the prefix with nothing after it.
            tvFlupTime.setText("本次随访时间:");
        }
        String diaNam = listBean.getDiaNam();
        if (!TextUtils.isEmpty(diaNam)) {
            // Codes are stored as the raw comma-separated pieces, e.g. "1,3" gives codes
            // ["1","3"].
            if(diaNam.contains(",")){
                String[] split = diaNam.split(",");
                for (int i=0;i<split.length;i++){
                    symptomCodeList.add(split[i]);
                }
                }
            else{
                symptomCodeList.add(diaNam);
            }
            // Labels are picked by whether each digit character occurs anywhere in diaNam, so they
            // come out in 1-to-8 order whatever the input order: "8,1" yields codes ["8","1"] but
            // labels for 1 then 8.
            if (diaNam.contains("1")) {
                symptomList.add("多饮");
            }
            if (diaNam.contains("2")) {
                symptomList.add("多食");
            }
            if (diaNam.contains("3")) {
                symptomList.add("多尿");
            }
            if (diaNam.contains("4")) {
                symptomList.add("视力模糊");
            }
            if (diaNam.contains("5")) {
                symptomList.add("感染");
            }
            if (diaNam.contains("6")) {
                symptomList.add("手脚麻木");
            }
            if (diaNam.contains("7")) {
                symptomList.add("下肢浮肿");
            }
            if (diaNam.contains("8")) {
                symptomList.add("体重明显下降");
            }

            // The row shows at most two labels joined by a comma, so a third appears only on the
            // symptom screen; if no digit 1 to 8 matched, the row keeps its previous text.
            if (symptomList.size() == 1) {
                tvSymptom.setText(symptomList.get(0));
            }
            if (symptomList.size() >= 2) {
                tvSymptom.setText(symptomList.get(0) + "," + symptomList.get(1));
            }
        }
        String bldSys = listBean.getBldSys();
        String bldDia = listBean.getBldDia();
        // Values are shown exactly as received; a null from a getter shows as empty text.
        tvSsy.setText(bldSys);
        tvSzy.setText(bldDia);
        String diaHei = listBean.getDiaHei();
        String diaWei = listBean.getDiaWei();
        tvWeight.setText(diaWei);
        String diaBmi = listBean.getDiaBmi();
        tvBmi.setText(diaBmi);
        String daySmk = listBean.getDaySmk();
        tvSmoking.setText(daySmk);
        String dayDrk = listBean.getDayDrk();
        tvDrinking.setText(dayDrk);
        String sptTms = listBean.getSptTms();
        tvSportCount.setText(sptTms);
        String sptMin = listBean.getSptMin();
        tvSportDuration.setText(sptMin);
        String dayEat = listBean.getDayEat();
        tvFoodCount.setText(dayEat);
        String jstHrt = listBean.getJstHrt();
        // Uses codes 1 to 3; any other non-empty code leaves the view unchanged.
        if (!TextUtils.isEmpty(jstHrt)) {
            switch (jstHrt) {
                case "1":
                    tvPsychologicalAdjustment.setText("良好");
                    break;
                case "2":
                    tvPsychologicalAdjustment.setText("一般");
                    break;
                case "3":
                    tvPsychologicalAdjustment.setText("差");
                    break;
            }
        }
        String bldFst = listBean.getBldFst();
        tvBldSugar.setText(bldFst);
        String medCom = listBean.getMedCom();
        if (!TextUtils.isEmpty(medCom)) {
            switch (medCom) {
                case "1":
                    tvCompliance.setText("规律服药");
                    break;
                case "2":
                    tvCompliance.setText("间断服药");
                    break;
                case "3":
                    tvCompliance.setText("从不服药");
                    break;
            }
        }
        // These codes start at 0, unlike the two fields above, so "0" is a real answer here and
        // not a missing value.
        String bldLow = listBean.getBldLow();
        if (!TextUtils.isEmpty(bldLow)) {
            switch (bldLow) {
                case "0":
                    tvLowBldSugarReaction.setText("无");
                    break;
                case "1":
                    tvLowBldSugarReaction.setText("偶尔");
                    break;
                case "2":
                    tvLowBldSugarReaction.setText("频繁");
                    break;
            }
        }
        // Two codes only, 0 or 1; anything else leaves the view as it was.
        String subVis = listBean.getSubVis();
        if (!TextUtils.isEmpty(subVis)) {
            switch (subVis) {
                case "0":
                    tvRevisit.setText("无");
                    break;
                case "1":
                    tvRevisit.setText("有");
                    break;
            }
        }
    }
    /**
     * Puts only the "data" extra, so taskKey, taskScore and heightStr read null in initData; the
     * screen is started for a result with request code 0.
     */
    public static void starFor(Activity activity, String key) {
        Intent intent = new Intent(activity, DiabetesFlupHisActivity.class);
        intent.putExtra("data",key);
        activity.startActivityForResult(intent,0);
    }
}
