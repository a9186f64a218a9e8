/*
 * Screen for entering one blood sugar reading: the scale or typing fills the value field, nine
 * mutually exclusive period labels say when it was taken, and a time label holds the measurement
 * time. On save, the input is checked, packed into a Measure.BldSugar and handed to the presenter,
 * which answers through submitBldSugarSuccess or submitFail. On success, the chosen period decides
 * which daily-task flag is stored and which normal range applies. The saved value is then sorted
 * into one of five warning types, and BloodSugarWarningActivity is opened with the type and ranges
 * before this screen closes. The state flags link click handling to the success callback.
 */
package com.health.diabetes.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.BldSugarPresenter;
import com.health.diabetes.baseframework.view.MeasureViews.BldSugarSubmitView;
import com.health.diabetes.entity.Measure;
import com.health.diabetes.util.DateUtil2;
import com.health.diabetes.util.PickerUtil;
import com.health.diabetes.util.ToastUtil;
import com.health.diabetes.view.scale.HorizontalScaleView;
import com.health.diabetes.view.scale.OnValueChangeListener;

/**
 * @desc 血糖测量页
 */
@CreatePresenter(BldSugarPresenter.class)
public class BloodSugarActivity extends BaseActivity<BldSugarSubmitView, BldSugarPresenter> implements BldSugarSubmitView {
    /**
     * Views injected by ButterKnife.bind in bindView; they stay null until that call.
     */
    @BindView(R.id.scaleview)
    HorizontalScaleView horizontalScale;
    @BindView(R.id.et_blood_sugar_result)
    EditText etBloodSugarResult;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_limosis)
    TextView tvLimosis;
    @BindView(R.id.tv_before_breakfast)
    TextView tvBeforeBreakfast;
    @BindView(R.id.tv_after_breakfast)
    TextView tvAfterBreakfast;
    @BindView(R.id.tv_before_dinner)
    TextView tvBeforeDinner;
    @BindView(R.id.tv_after_dinner)
    TextView tvAfterDinner;
    @BindView(R.id.tv_before_sleep)
    TextView tvBeforeSleep;
    @BindView(R.id.tv_random)
    TextView tvRandom;
    @BindView(R.id.tv_before_lunch)
    TextView tvBeforeLunch;
    @BindView(R.id.tv_after_lunch)
    TextView tvAfterLunch;
    /**
     * Text sent as the record's period; it is filled only in the save branch, from whichever flag
     * is set.
     */
    private String period = "";
    /**
     * At most one of the nine flags is true at a time, because each label click flips its own flag
     * and clears the other eight. Save needs one flag set, and submitBldSugarSuccess reads the
     * flags again to pick the task flag and the range.
     */
    public boolean state1 = false;//空腹
    public boolean state2 = false;//早餐前
    public boolean state3 = false;//早餐后
    public boolean state4 = false;//午餐前
    public boolean state5 = false;//午餐后
    public boolean state6 = false;//晚餐前
    public boolean state7 = false;//晚餐后
    public boolean state8 = false;//睡前
    public boolean state9 = false;//随机
    /**
     * taskKey and taskScore come from the starting intent and go into the record unchanged.
     */
    private String taskKey = "";
    private String taskScore = "";
    /**
     * Read from the intent and passed to the presenter alongside the record. starFor does not put
     * these extras, so they are null when the screen is opened that way.
     */
    private String drinkStatus;//饮水达标状态
    private String taskId;//任务id
    /**
     * Opened in initData on the private daily_task preferences file; submitBldSugarSuccess writes
     * beforeBloodSugar or afterBloodSugar to it.
     */
    private SharedPreferences sp;

    /**
     * @desc 低于正常最低值-低血糖可疑预警
     */
    public static final int WARNING_TYPE_LOW = 3;
    /**
     * @desc 低于重症最低值-低血糖预警
     */
    public static final int WARNING_TYPE_LOW_SEVERITY = 4;
    /**
     * @desc 高于等于正常最高值-血糖偏高可疑提示
     */
    public static final int WARNING_TYPE_HIGH = 1;
    /**
     * @desc 高于重症最高值-血糖偏高预警
     */
    public static final int WARNING_TYPE_HIGH_SEVERITY = 2;
    /**
     * @desc 正常值
     */
    public static final int WARNING_TYPE_NORMAL = 0;
    /**
     * Intent extra keys read by the warning screen: the warning type as an int and the range
     * bounds as doubles.
     */
    public static final String WARNING_TYPE = "warning_type";
    public static final String WARNING_RANGE_MIN = "warning_range_min";
    public static final String WARNING_RANGE_MAX = "warning_range_max";
    /**
     * @desc 重症预警范围
     */
    public static final String SEVERITY_WARNING_RANGE_MIN = "severity_warning_range_min";
    public static final String SEVERITY_WARNING_RANGE_MAX = "severity_warning_range_max";
    /**
     * Parsed reading stored at save time, so that submitBldSugarSuccess classifies the same value
     * that was submitted. It is static, so it keeps the last parsed value across instances.
     */
    public static double bloodSugarSaved;

    /**
     * @desc 血糖正常值范围
     */
    public static double BLOOD_SUGAR_RANGE_NORMAL_MIN = 4.4;
    /**
     * These bounds are mutable statics. The defaults are the non-fasting bounds, and
     * submitBldSugarSuccess rewrites all four before classifying, so a fasting save leaves
     * NORMAL_MAX at 6.1 until the next non-fasting save sets it back to 7.8.
     */
    public static double BLOOD_SUGAR_RANGE_NORMAL_MAX = 7.8;

    /**
     * @desc 所有血糖低于低值-低血糖范围,高于高值-血糖偏高范围
     */
    public static double BLOOD_SUGAR_RANGE_SEVERITY_MIN = 3.9;
    public static double BLOOD_SUGAR_RANGE_SEVERITY_MAX = 19.05;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_blood_sugar;
    }

    /**
     * The scale covers 0 to 40 and writes every value it reports into the value field as text. The
     * field therefore holds either the last scale value or whatever was typed after it, and save
     * reads only the field.
     */
    @Override
    protected void initData() {
        sp = getSharedPreferences("daily_task", Context.MODE_PRIVATE);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        horizontalScale.setRange(0, 40);
        horizontalScale.setDescri("");
        horizontalScale.setUnit("");
        horizontalScale.setOnValueChangeListener(new OnValueChangeListener() {

            @Override
            public void onValueChanged(float v) {
                etBloodSugarResult.setText(String.valueOf(v));
            }
        });
        // getStringExtra returns null for any key the starting intent did not set.
        taskKey = getIntent().getStringExtra("taskKey");
        taskScore = getIntent().getStringExtra("taskScore");
        drinkStatus = getIntent().getStringExtra("drinkStatus");
        taskId = getIntent().getStringExtra("taskId");
        String isLimosis = getIntent().getStringExtra("isLimosis");
        // Prefilling the current time lets the time check on save pass without opening the picker.
        tvTime.setText(DateUtil2.getCurrentTime());
    }

    /**
     * Opens this screen for a result with request code 0, passing only taskKey and taskScore.
     */
    public static void starFor(Activity activity, String taskKey, String taskScore) {
        Intent intent = new Intent(activity, BloodSugarActivity.class);
        intent.putExtra("taskKey", taskKey);
        intent.putExtra("taskScore", taskScore);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    /**
     * One handler for every clickable view: history, back, save, the time picker and the nine
     * period labels.
     */
    @OnClick({R.id.save, R.id.tv_time, R.id.back, R.id.tv_limosis, R.id.tv_before_breakfast, R.id.tv_after_breakfast, R.id.tv_before_lunch, R.id.tv_after_lunch, R.id.tv_before_dinner, R.id.tv_after_dinner, R.id.tv_before_sleep, R.id.tv_random, R.id.record_layout})
    public void onViewClicked(View view) {
        String etValue;
        switch (view.getId()) {
            case R.id.record_layout:
                MeasureHisActivity.start(this, 0);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.save:
                // Checks run in order (value, then time, then period); the first one that fails
                // shows a toast, and nothing is submitted until all three pass.
                String result = etBloodSugarResult.getText().toString().trim();
                if (TextUtils.isEmpty(result)) {
                    etValue = "血糖值不能为空";
                    ToastUtil.showToast(etValue);
                } else {
                    String saveTime = tvTime.getText().toString().trim();
                    if (TextUtils.isEmpty(saveTime)) {
                        etValue = "请选择测量时间";
                        ToastUtil.showToast(etValue);
                    } else {
                        if (state1 == false && state2 == false && state3 == false && state4 == false && state5 == false && state6 == false && state7 == false && state8 == false && state9 == false) {
                            etValue = "请选择测量时段";
                            ToastUtil.showToast(etValue);
                        } else {
                            // A fasting reading carries the value in actPeriod and leaves note
                            // empty. Every other period leaves actPeriod empty and carries the
                            // value in note.
                            String iden = mUserInfo.getString("iden", "");
                            String actPeriod = "";
                            String note = "";
                            // Since at most one flag is set, the first true one picks the period.
                            // Fasting, state8 and random use fixed strings, while the meal periods
                            // copy the selected label's text.
                            if (state1 == true) {
                                period = "空腹";
                                actPeriod = result;
                            } else if (state2 == true) {
                                period = tvBeforeBreakfast.getText().toString().trim();
                                note = result;
                            } else if (state3 == true) {
                                period = tvAfterBreakfast.getText().toString().trim();
                                note = result;
                            } else if (state4 == true) {
                                period = tvBeforeLunch.getText().toString().trim();
                                note = result;
                            } else if (state5 == true) {
                                period = tvAfterLunch.getText().toString().trim();
                                note = result;
                            } else if (state6 == true) {
                                period = tvBeforeDinner.getText().toString().trim();
                                note = result;
                            } else if (state7 == true) {
                                period = tvAfterDinner.getText().toString().trim();
                                note = result;
                            } else if (state8 == true) {
                                period = "凌晨";
                                note = result;
                            } else if (state9 == true) {
                                period = "随机";
                                note = result;
                            }
                            //保存成功后据此判断预警类型
                            try {
                                // Parsing happens only after all checks pass. Text such as 5.6
                                // gives 5.6; text that is not a number shows a toast, and the
                                // break leaves the switch without submitting.
                                bloodSugarSaved = Double.parseDouble(result);
                            } catch (NumberFormatException e) {
                                ToastUtil.showToast("请输入正确的血糖值");
                                break;
                            }
                            Measure.BldSugar bldSugar = new Measure.BldSugar(iden, taskKey, taskScore, period, saveTime, actPeriod, note);
                            // The outcome arrives through submitBldSugarSuccess or submitFail, and
                            // the success path reads the flags and bloodSugarSaved exactly as they
                            // are now.
                            getMvpPresenter().submitBldSugar(bldSugar, taskId, drinkStatus);
                        }
                    }
                }
                break;
            case R.id.tv_time:
                // PickerUtil is given tvTime, and save reads the time back from that view's text.
                PickerUtil.getInstance().showDateTimePicker(this, tvTime);
                break;
            case R.id.tv_limosis:
                // Toggle rule: clicking the selected label deselects it, and clicking another
                // label selects it and clears the rest. Example: with before-breakfast selected,
                // clicking fasting sets state1 true and state2 false, and changeText highlights
                // only tvLimosis.
                state1 = !state1;
                state2 = false;
                state3 = false;
                state4 = false;
                state5 = false;
                state6 = false;
                state7 = false;
                state8 = false;
                state9 = false;
                changeText(state1, tvLimosis, tvBeforeBreakfast, tvAfterBreakfast, tvBeforeLunch, tvAfterLunch, tvBeforeDinner, tvAfterDinner, tvBeforeSleep, tvRandom);
                break;
            case R.id.tv_before_breakfast:
                state2 = !state2;
                state1 = false;
                state3 = false;
                state4 = false;
                state5 = false;
                state6 = false;
                state7 = false;
                state8 = false;
                state9 = false;
                changeText(state2, tvBeforeBreakfast, tvLimosis, tvAfterBreakfast, tvBeforeLunch, tvAfterLunch, tvBeforeDinner, tvAfterDinner, tvBeforeSleep, tvRandom);
                break;
            case R.id.tv_before_lunch:
                state4 = !state4;
                state1 = false;
                state2 = false;
                state3 = false;
                state5 = false;
                state6 = false;
                state7 = false;
                state8 = false;
                state9 = false;
                changeText(state4, tvBeforeLunch, tvAfterBreakfast, tvBeforeBreakfast, tvLimosis, tvAfterLunch, tvBeforeDinner, tvAfterDinner, tvBeforeSleep, tvRandom);
                break;
            case R.id.tv_before_dinner:
                state6 = !state6;
                state1 = false;
                state2 = false;
                state3 = false;
                state4 = false;
                state5 = false;
                state7 = false;
                state8 = false;
                state9 = false;
                changeText(state6, tvBeforeDinner, tvAfterLunch, tvBeforeLunch, tvAfterBreakfast, tvBeforeBreakfast, tvLimosis, tvAfterDinner, tvBeforeSleep, tvRandom);
                break;
            case R.id.tv_after_breakfast:
                state3 = !state3;
                state1 = false;
                state2 = false;
                state4 = false;
                state5 = false;
                state6 = false;
                state7 = false;
                state8 = false;
                state9 = false;
                changeText(state3, tvAfterBreakfast, tvBeforeBreakfast, tvLimosis, tvBeforeLunch, tvAfterLunch, tvBeforeDinner, tvAfterDinner, tvBeforeSleep, tvRandom);
                break;
            case R.id.tv_after_lunch:
                state5 = !state5;
                state1 = false;
                state2 = false;
                state3 = false;
                state4 = false;
                state6 = false;
                state7 = false;
                state8 = false;
                state9 = false;
                changeText(state5, tvAfterLunch, tvBeforeLunch, tvAfterBreakfast, tvBeforeBreakfast, tvLimosis, tvBeforeDinner, tvAfterDinner, tvBeforeSleep, tvRandom);
                break;
            case R.id.tv_after_dinner:
                state7 = !state7;
                changeText(state7, tvAfterDinner);
                state1 = false;
                state2 = false;
                state3 = false;
                state4 = false;
                state5 = false;
                state6 = false;
                state8 = false;
                state9 = false;
                changeText(state7, tvAfterDinner, tvBeforeDinner, tvAfterLunch, tvBeforeLunch, tvAfterBreakfast, tvBeforeBreakfast, tvLimosis, tvBeforeSleep, tvRandom);
                break;
            case R.id.tv_before_sleep:
                state8 = !state8;
                state1 = false;
                state2 = false;
                state3 = false;
                state4 = false;
                state5 = false;
                state6 = false;
                state7 = false;
                state9 = false;
                changeText(state8, tvBeforeSleep, tvAfterDinner, tvBeforeDinner, tvAfterLunch, tvBeforeLunch, tvAfterBreakfast, tvBeforeBreakfast, tvLimosis, tvRandom);
                break;
            case R.id.tv_random:
                state9 = !state9;
                state1 = false;
                state2 = false;
                state3 = false;
                state4 = false;
                state5 = false;
                state6 = false;
                state7 = false;
                state8 = false;
                changeText(state9, tvRandom, tvBeforeSleep, tvAfterDinner, tvBeforeDinner, tvAfterLunch, tvBeforeLunch, tvAfterBreakfast, tvBeforeBreakfast, tvLimosis, tvBeforeSleep);
                break;
        }
    }

    /**
     * Called by the presenter after a successful save. Flags state1, 2, 4, 6 and 8 set
     * beforeBloodSugar in daily_task; flags state3, 5, 7 and 9 set afterBloodSugar.
     */
    @Override
    public void submitBldSugarSuccess() {
        ToastUtil.showToast("保存成功");
        if (state1 == true || state2 == true || state4 == true || state6 == true || state8 == true) {
            sp.edit().putBoolean("beforeBloodSugar", true).apply();
        } else if (state3 == true || state5 == true || state7 == true || state9 == true) {
            sp.edit().putBoolean("afterBloodSugar", true).apply();
        }
        // Fasting uses a normal upper bound of 6.1, and every other period uses 7.8. The other
        // bounds are 4.4, 3.9 and 19.05 in both cases, and only one of the two blocks runs because
        // at most one flag is set.
        if (state1 == true) {
            BLOOD_SUGAR_RANGE_NORMAL_MIN = 4.4;
            BLOOD_SUGAR_RANGE_NORMAL_MAX = 6.1;
            BLOOD_SUGAR_RANGE_SEVERITY_MIN = 3.9;
            BLOOD_SUGAR_RANGE_SEVERITY_MAX = 19.05;
        }
        if (state3 || state5 || state7 || state9 || state2 || state4 || state6 || state8) {
            BLOOD_SUGAR_RANGE_NORMAL_MIN = 4.4;
            BLOOD_SUGAR_RANGE_NORMAL_MAX = 7.8;
            BLOOD_SUGAR_RANGE_SEVERITY_MIN = 3.9;
            BLOOD_SUGAR_RANGE_SEVERITY_MAX = 19.05;
        }

        Intent intent = new Intent(BloodSugarActivity.this, BloodSugarWarningActivity.class);
        {
            // The five ranges do not overlap, so at most one branch writes WARNING_TYPE. Normal is
            // [NORMAL_MIN, NORMAL_MAX), low is [SEVERITY_MIN, NORMAL_MIN), severe low is below
            // SEVERITY_MIN, high is [NORMAL_MAX, SEVERITY_MAX], and severe high is above
            // SEVERITY_MAX.
            if (bloodSugarSaved >= BLOOD_SUGAR_RANGE_NORMAL_MIN && bloodSugarSaved < BLOOD_SUGAR_RANGE_NORMAL_MAX) {
                Log.d("新功能测试:空腹血糖正常/弹出分享", bloodSugarSaved + "");
                intent.putExtra(WARNING_TYPE, WARNING_TYPE_NORMAL);
            }
            // Example: exactly 3.9 is low rather than severe low, because SEVERITY_MIN is
            // inclusive here.
            if (bloodSugarSaved < BLOOD_SUGAR_RANGE_NORMAL_MIN && bloodSugarSaved >= BLOOD_SUGAR_RANGE_SEVERITY_MIN) {
                Log.d("新功能测试:空腹血糖偏低/弹出低血糖提示", bloodSugarSaved + "");
                intent.putExtra(WARNING_TYPE, WARNING_TYPE_LOW);
            }
            if (bloodSugarSaved < BLOOD_SUGAR_RANGE_SEVERITY_MIN) {
                Log.d("新功能测试:空腹血糖偏低/弹出低血糖预警", bloodSugarSaved + "");
                intent.putExtra(WARNING_TYPE, WARNING_TYPE_LOW_SEVERITY);
            }
            // Example: 6.5 after fasting is at or above 6.1 and not above 19.05, so it is
            // WARNING_TYPE_HIGH. The same 6.5 after breakfast is below 7.8 and counts as normal.
            // Exactly 19.05 is still high, not severe.
            if (bloodSugarSaved >= BLOOD_SUGAR_RANGE_NORMAL_MAX && bloodSugarSaved <= BLOOD_SUGAR_RANGE_SEVERITY_MAX) {
                Log.d("新功能测试:空腹血糖偏高/弹出高血糖提示", bloodSugarSaved + "");
                intent.putExtra(WARNING_TYPE, WARNING_TYPE_HIGH);
            }
            if (bloodSugarSaved > BLOOD_SUGAR_RANGE_SEVERITY_MAX) {
                Log.d("新功能测试:空腹血糖偏高/弹出高血糖预警", bloodSugarSaved + "");
                intent.putExtra(WARNING_TYPE, WARNING_TYPE_HIGH_SEVERITY);
            }
        }
        // The bounds in force for this reading are sent along with the type.
        intent.putExtra(WARNING_RANGE_MIN, BLOOD_SUGAR_RANGE_NORMAL_MIN);
        intent.putExtra(WARNING_RANGE_MAX, BLOOD_SUGAR_RANGE_NORMAL_MAX);
        intent.putExtra(SEVERITY_WARNING_RANGE_MIN, BLOOD_SUGAR_RANGE_SEVERITY_MIN);
        intent.putExtra(SEVERITY_WARNING_RANGE_MAX, BLOOD_SUGAR_RANGE_SEVERITY_MAX);
        startActivity(intent);
        // Finishing here removes this screen once the warning screen is started.
        finish();
    }

    @Override
    public void submitFail() {
        // Input and flags are left as they are, so save can be pressed again.
        ToastUtil.showToast("保存失败,请重试");
    }

    /**
     * Styles changeView as selected (selected background, lightBlue text) when select is true, and
     * otherwise as normal (normal background, darkGrey text). Every view in views is then reset to
     * normal. Callers pass the clicked label first and the other labels after it, so only the
     * clicked label can end up highlighted.
     */
    private void changeText(boolean select, TextView changeView, TextView... views) {
        ColorStateList csl;
        if (select) {
            changeView.setBackgroundResource(R.drawable.shape_bld_sugar_label_selected);
            csl = getResources().getColorStateList(R.color.lightBlue);
            if (csl != null) {
                changeView.setTextColor(csl);
            }
        } else {
            changeView.setBackgroundResource(R.drawable.shape_bld_sugar_label_normal);
            csl = getResources().getColorStateList(R.color.darkGrey);
            if (csl != null) {
                changeView.setTextColor(csl);
            }
        }

        // Resets each remaining label; when views is empty, the loop does nothing.
        for (int i = 0; i < views.length; i++) {
            views[i].setBackgroundResource(R.drawable.shape_bld_sugar_label_normal);
            csl = getResources().getColorStateList(R.color.darkGrey);
            if (csl != null) {
                views[i].setTextColor(csl);
            }
        }
    }
}
