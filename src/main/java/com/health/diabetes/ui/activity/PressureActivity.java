/*
 * Records a blood-pressure reading. Values come from two horizontal scales that copy into editable
 * text fields, and the measurement time comes from a picker. Save checks and parses the values,
 * stores the parsed numbers in static fields and passes the original strings to the presenter. On
 * success, submitBldPressureSuccess sets the daily-task flag, then either shows a clock-in dialog
 * or compares the saved values with the static ranges to decide whether to open
 * BloodPressureWarningActivity before finishing.
 */
package com.health.diabetes.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.BldPressureSubmitPresenter;
import com.health.diabetes.baseframework.view.MeasureViews;
import com.health.diabetes.util.AlertDialogUtil;
import com.health.diabetes.util.DateUtil2;
import com.health.diabetes.util.PickerUtil;
import com.health.diabetes.util.ToastUtil;
import com.health.diabetes.view.scale.HorizontalScaleView;
import com.health.diabetes.view.scale.OnValueChangeListener;

/**
 * 血压测量
 */

@CreatePresenter(BldPressureSubmitPresenter.class)
public class PressureActivity extends BaseActivity<MeasureViews.BldPressureSubmitView,BldPressureSubmitPresenter> implements MeasureViews.BldPressureSubmitView {


    // 警告类型
    public static final String WARNING_TYPE = "warning_type";
    // 血压正常
    public static final int WARNING_TYPE_NORMAL = 0;
    // 收缩压与舒张压均高于标准上限
    public static final int WARNING_TYPE_HIGH = 1;
    // 收缩压与舒张压均低于标准下限
    public static final int WARNING_TYPE_LOW = 2;

    /**
     * The SSY limits are 90–140 and the SZY limits are 60–80, both inclusive for the normal band;
     * these fields are static and not final, so a change affects every instance.
     */
    public static double SSY_RANGE_MAX = 140, SSY_RANGE_MIN = 90,SZY_RANGE_MAX = 80, SZY_RANGE_MIN = 60;

    /**
     * Read from the showTaskTip extra; when true, success shows the clock-in dialog and skips the
     * range check.
     */
    private boolean mShowTaskTip;

    @BindView(R.id.tv_ssy)
    EditText tvSsy;
    @BindView(R.id.ssy_scaleview)
    HorizontalScaleView ssyScaleview;
    @BindView(R.id.tv_szy)
    EditText tvSzy;
    @BindView(R.id.szy_scaleview)
    HorizontalScaleView szyScaleview;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private String taskKey = "";
    private String taskScore = "";//用于每日任务接口
    private String taskId;//用于每日任务接口
    /**
     * Static, so the values parsed by the last save are shared across instances;
     * submitBldPressureSuccess reads them, so it relies on save having parsed them earlier in the
     * same flow.
     */
    public static double SSYBooldPressureSaved, SZYBooldPressureSaved;
    private SharedPreferences sp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pressure;
    }

    @Override
    protected void bindView(Bundle view) {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The bloodPressure flag is written to these daily_task preferences when a save succeeds.
        sp = getSharedPreferences("daily_task", Activity.MODE_PRIVATE);
        tvTime.setText(DateUtil2.getCurrentDateTime());

        // starFor supplies only taskKey and taskScore, so a screen started that way has a null
        // taskId and mShowTaskTip set to false.
        taskKey = getIntent().getStringExtra("taskKey");
        taskScore = getIntent().getStringExtra("taskScore");
        taskId = getIntent().getStringExtra("taskId");
        mShowTaskTip = getIntent().getBooleanExtra("showTaskTip", false);

        // The scale ranges 0–280 and 0–180 are wider than the warning limits, so readings outside
        // the normal band can be entered.
        ssyScaleview.setRange(0, 280);
        ssyScaleview.setDescri("");
        ssyScaleview.setUnit("");
        ssyScaleview.setOnValueChangeListener(new OnValueChangeListener() {
            @Override
            public void onValueChanged(float f) {
                // Each scale move rewrites the field and puts the cursor at the end: the value
                // 120.0 becomes "120.0" with the cursor at position 5.
                tvSsy.setText(String.valueOf(f));
                tvSsy.setSelection(String.valueOf(f).length());
            }
        });

        szyScaleview.setRange(0, 180);
        szyScaleview.setDescri("");
        szyScaleview.setUnit("");
        szyScaleview.setOnValueChangeListener(new OnValueChangeListener() {
            @Override
            public void onValueChanged(float f) {
                tvSzy.setText(String.valueOf(f));
                tvSzy.setSelection(String.valueOf(f).length());
            }
        });
    }

    /**
     * Started for a result with request code 0, so the caller's onActivityResult runs when this
     * screen finishes.
     */
    public static void starFor(Activity context, String taskKey, String taskScore) {
        Intent intent = new Intent(context, PressureActivity.class);
        intent.putExtra("taskKey", taskKey);
        intent.putExtra("taskScore", taskScore);
        context.startActivityForResult(intent, 0);
    }


    @OnClick({R.id.back, R.id.record_layout, R.id.save, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                // The soft keyboard opened by the EditTexts is hidden before the picker appears.
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                PickerUtil.getInstance().showDateTimePicker(this, tvTime);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.record_layout:
                MeasureHisActivity.start(this, 1);
                break;
            case R.id.save:
                String ssystolic = tvSsy.getText().toString().trim();
                if (TextUtils.isEmpty(ssystolic)) {
                    ToastUtil.showToast("收缩压不能为空");
                    return;
                }

                String dia = tvSzy.getText().toString().trim();
                if (TextUtils.isEmpty(dia)) {
                    ToastUtil.showToast("舒张压不能为空");
                    return;
                }
                String measureDate = tvTime.getText().toString().trim();
                if (TextUtils.isEmpty(measureDate)) {
                    ToastUtil.showToast("请选择测量时间");
                    return;
                }
                String iden = mUserInfo.getString("iden", "");
                // Parsing here only checks and records the numbers: "12a" fails with a toast,
                // while "120" is stored as 120.0.
                try {
                    SSYBooldPressureSaved = Double.parseDouble(ssystolic);
                    SZYBooldPressureSaved = Double.parseDouble(dia);
                } catch (Exception e) {
                    ToastUtil.showToast("请输入正确的血压值");
                    return;
                }

                // The trimmed strings are submitted, not the parsed doubles, so "120" is sent as
                // typed rather than as "120.0".
                getMvpPresenter().submitBldPressure(iden, taskKey, taskId, taskScore, measureDate, ssystolic, dia);
                break;
        }
    }

    @Override
    public void submitBldPressureSuccess() {
        ToastUtil.showToast("保存成功");
        // The flag is set before the branch, so it is recorded on both the dialog path and the
        // range-check path.
        sp.edit().putBoolean("bloodPressure", true).apply();
        // On the dialog path the activity is not finished here.
        if (mShowTaskTip) {
            AlertDialogUtil.showClockInDialog(this, "");
        } else {
            Intent intent = new Intent(this, BloodPressureWarningActivity.class);
            int type = -1;
            // The cases are tested in order: 150/90 gives HIGH (above 140 and above 80); 120/70 is
            // inside both bands and just finishes; 85/55 gives LOW; 85/70 (only one value low) and
            // 150/70 (one high, one normal) finish with no warning. Every branch that leaves type
            // at -1 returns first, so -1 is never sent.
            if (SSYBooldPressureSaved > SSY_RANGE_MAX && SZYBooldPressureSaved > SZY_RANGE_MAX) {
                // 收缩压与舒张压均高于标准上限

                type = WARNING_TYPE_HIGH;
            } else if (SSYBooldPressureSaved >= SSY_RANGE_MIN && SSYBooldPressureSaved <= SSY_RANGE_MAX && SZYBooldPressureSaved >= SZY_RANGE_MIN && SZYBooldPressureSaved <= SZY_RANGE_MAX) {
                // 收缩压与舒张压均正常
                finish();
                return;
            } else if (SSYBooldPressureSaved < SSY_RANGE_MIN && SZYBooldPressureSaved < SZY_RANGE_MIN) {
                // 收缩压与舒张压均低于标准下限
                type = WARNING_TYPE_LOW;
            } else if (SSYBooldPressureSaved < SSY_RANGE_MIN || SZYBooldPressureSaved < SZY_RANGE_MIN) {
                // 收缩压或舒张压低于标准下限

                finish();
                return;
            } else {
                finish();
                return;
            }
            // Only type 1 or type 2 reaches this line.
            intent.putExtra(WARNING_TYPE, type);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void submitFail() {
        // On failure the screen stays open with the entered values.
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

}
