/*
 * Records a weight measurement. The user sets the weight on a horizontal scale or types it, picks
 * a height from 0 to 219 cm and picks a time, and getBmi keeps the BMI label in step with height
 * and weight. Clicks on the five bound views enter onViewClicked, which passes the activity, the
 * view and a join point to ClickAspect's around advice inside a WeightClosure. The switch in
 * onViewClicked_aroundBody0 then does the work. Saving checks four fields and hands them to the
 * presenter, which answers through submitWeightSuccess or submitFail.
 */
package com.health.diabetes.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.aop.aspect.ClickAspect;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.WeightSubmitPresenter;
import com.health.diabetes.baseframework.view.MeasureViews.WeightSubmitView;
import com.health.diabetes.callback.MessageCallback;
import com.health.diabetes.entity.ResidentHeight;
import com.health.diabetes.util.AlertDialogUtil;
import com.health.diabetes.util.DateUtil2;
import com.health.diabetes.util.PickerUtil;
import com.health.diabetes.util.ToastUtil;
import com.health.diabetes.view.scale.HorizontalScaleView;
import com.health.diabetes.view.scale.OnValueChangeListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@CreatePresenter(WeightSubmitPresenter.class)
public class WeightActivity extends BaseActivity<WeightSubmitView, WeightSubmitPresenter>
        implements WeightSubmitView {

    /**
     * Built once in the static initializer and shared by every click's join point. It names
     * onViewClicked(View) as the method being executed.
     */
    private static JoinPoint.StaticPart viewClickedStaticPart = null;

    @BindView(R.id.tv_weight_result)
    EditText tvWeightResult;
    @BindView(R.id.scaleview)
    HorizontalScaleView scaleview;
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_bmi)
    TextView tvBmi;
    /**
     * These three are filled from the launching intent in initData. getStringExtra returns null
     * for a missing extra, so the "" start values are replaced by null when those extras are
     * absent.
     */
    private String taskKey = "";
    private String taskScore = "";
    private String taskId;
    /**
     * Opened on the "daily_task" preferences in initData; submitWeightSuccess writes the "weight"
     * flag here.
     */
    private SharedPreferences sp;

    static {
        initStaticParts();
    }

    // describes the execution of onViewClicked for the click aspect
    private static void initStaticParts() {
        Factory factory = new Factory("WeightActivity.java", WeightActivity.class);
        viewClickedStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.health.diabetes.ui.activity.WeightActivity",
                        "android.view.View", "view", "", "void"), 141);
    }

    /**
     * Starts this screen for a result with request code 0 and passes only taskKey and taskScore.
     * Screens started this way get a null taskId and a showTaskTip of false in initData.
     */
    public static void starFor(Activity activity, String taskKey, String taskScore) {
        Intent intent = new Intent(activity, WeightActivity.class);
        intent.putExtra("taskKey", taskKey);
        intent.putExtra("taskScore", taskScore);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // Creates WeightActivity_ViewBinding, which fills the @BindView fields and installs the
        // click listeners. Those fields stay null until this runs.
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_weight;
    }

    /**
     * Uses the bound views, so binding must already have happened. The order of steps matters:
     * both weight inputs are wired to the BMI label first, and the height list the picker needs is
     * built last.
     */
    @Override
    protected void initData() {
        sp = getSharedPreferences("daily_task", Context.MODE_PRIVATE);
        tvTime.setText(DateUtil2.getCurrentTime());
        taskKey = getIntent().getStringExtra("taskKey");
        taskScore = getIntent().getStringExtra("taskScore");
        taskId = getIntent().getStringExtra("taskId");
        mShowTaskTip = getIntent().getBooleanExtra("showTaskTip", false);

        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The scale only offers 10 to 140, but a weight typed into tvWeightResult is not limited
        // to that range before it reaches getBmi.
        scaleview.setRange(10, 140);
        scaleview.setDescri("");
        scaleview.setUnit("");
        tvWeightResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Fires on every change to the weight text, including the setText done by the scale
            // listener. The "cm" suffix that the height picker adds is stripped before parsing. If
            // either field is empty, the BMI label keeps its previous text.
            @Override
            public void afterTextChanged(Editable s) {
                String height = tvHeight.getText().toString().trim();
                String weight = tvWeightResult.getText().toString().trim();
                if (!TextUtils.isEmpty(weight) && !TextUtils.isEmpty(height)) {
                    String bmi = getBmi(height.replace("cm", "").trim(), weight);
                    tvBmi.setText(bmi);
                }
            }
        });
        scaleview.setOnValueChangeListener(new OnValueChangeListener() {
            @Override
            public void onValueChanged(float value) {

                // value + "" gives the float's text, so 65.5f becomes "65.5". This setText also
                // fires the text watcher above.
                tvWeightResult.setText(value + "");
                String height = tvHeight.getText().toString().trim();
                if (!TextUtils.isEmpty(height)) {
                    String bmi = getBmi(height.replace("cm", "").trim(), value + "");
                    tvBmi.setText(bmi);
                }
            }
        });

        initHightData();
    }

    /**
     * 根据身高和体重计算体质指数
     *
     * @param height 厘米
     * @param weight 公斤
     */
    final String getBmi(String height, String weight) {
        // Height must be a whole number of centimetres; text that does not parse, such as "170.5"
        // or a lone ".", returns "".
        int digitsH;
        double digitsW;
        try {
            digitsH = Integer.parseInt(height);
            digitsW = Double.parseDouble(weight) * 1D;
        } catch (NumberFormatException e) {
            return "";
        }
        // Worked example: a height of "170" and a weight of "65" give 1.7 m, and 65 / 2.89 ≈
        // 22.491, formatted as "22.49". Trailing zeros are dropped, so 22.50 would show as "22.5".
        // A height of 0, which the picker list offers, returns "" instead of dividing by zero, and
        // the save branch then refuses an empty BMI.
        if (digitsH != 0) {
            double sHeight = digitsH * 1D / 100;
            double digitsF = digitsW / (sHeight * sHeight);
            // The submitted BMI text always uses a dot as the decimal separator, whatever the
            // device language.
            NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
            //保留两位小数
            nf.setMaximumFractionDigits(2);
            return nf.format(digitsF);
        }
        return "";
    }


    private boolean mShowTaskTip;

    private List<ResidentHeight> mHeightList = new ArrayList<>();

    /**
     * Appends 220 entries, "0" to "219", so each entry's text equals its index; for example, entry
     * 170 is "170". Entries are added rather than replaced, and initData is the caller.
     */
    private void initHightData() {
        for (int i = 0; i < 220; i++) {
            mHeightList.add(new ResidentHeight(String.valueOf(i)));
        }
    }

    /**
     * Static click body that receives the activity as a parameter. It is reached when
     * ClickAspect's around advice proceeds through the closure. Cases are chosen by view id, and
     * any other id does nothing.
     */
    static final void onViewClicked_aroundBody0(WeightActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.back:
                activity.finish();
                break;
            case R.id.record_layout:
                MeasureHisActivity.start(activity, 2);
                break;
            case R.id.tv_height:

                // Hands the picker the 0–219 list, the unit "cm" and 170. HeightPickerCallback
                // receives the chosen text, for example "172", and the label then shows "172cm".
                PickerUtil.getInstance().showOptionsPicker(activity, activity.mHeightList, "cm", 170, new HeightPickerCallback(activity));
                break;
            case R.id.tv_time:
                //关闭软键盘
                InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null)
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                PickerUtil.getInstance().showDateTimePicker(activity, activity.tvTime);
                break;
            case R.id.save:// 提交数据
                // The checks run in this order: weight, height, time, BMI. The first empty one
                // shows its message and stops the save. BMI is empty when it was never computed,
                // when the height is 0, or when the weight text does not parse, such as ".".
                String weight = activity.tvWeightResult.getText().toString().trim();
                String height = activity.tvHeight.getText().toString().trim();
                String time = activity.tvTime.getText().toString().trim();
                String bmi = activity.tvBmi.getText().toString().trim();
                if (TextUtils.isEmpty(weight)) {
                    ToastUtil.showToast("体重不能为空");
                    return;
                }

                if (TextUtils.isEmpty(height)) {
                    ToastUtil.showToast("请选择身高");
                    return;
                }

                if (TextUtils.isEmpty(time)) {
                    ToastUtil.showToast("请选择测量时间");
                    return;
                }

                if (TextUtils.isEmpty(bmi)) {
                    ToastUtil.showToast("请选择身高或体重");
                    return;
                }
                // The user identifier is read from the inherited mUserInfo with "" as the default.
                String iden = activity.mUserInfo.getString("iden", "");
                // Height is sent without its "cm" suffix, so "170cm" goes as "170". Weight, BMI
                // and time are sent exactly as the labels show them.
                activity.getMvpPresenter().submitWeight(iden, activity.taskKey, activity.taskId, activity.taskScore, weight, height.contains("cm") ? height.replace("cm", "") : height, bmi, time);
                break;
        }
    }

    // the click body runs through the aspect's around advice
    @OnClick({R.id.back, R.id.record_layout, R.id.tv_height, R.id.tv_time, R.id.save})
    public void onViewClicked(View view) {
        try {
            // The join point names this activity as both the caller and the target, with the
            // clicked view as its one argument.
            JoinPoint joinPoint = Factory.makeJP(viewClickedStaticPart, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            // The order activity, view, join point must match the order in which the closure's run
            // method casts state[0], state[1] and state[2].
            Object[] state = {this, view, joinPoint};
            // Whether the click body runs at all is decided by aroundClick, which receives the
            // closure already linked to the join point.
            aspect.aroundClick(new WeightClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the advice throws, including checked exceptions, is rethrown as the same
            // object without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void submitFail() {
        // Only shows a toast. The screen stays open, so saving can be tried again.
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    @Override
    public void submitWeightSuccess() {
        ToastUtil.showToast("保存成功");
        // Sets the "weight" flag before the screen either shows the clock-in dialog or closes.
        sp.edit().putBoolean("weight", true).apply();
        // When the launching intent set showTaskTip, the screen stays open under the clock-in
        // dialog instead of finishing.
        if (mShowTaskTip) {
            AlertDialogUtil.showClockInDialog(this, "");
        } else {
            finish();
        }
    }

    /**
     * Because of erasure, the cast to T does nothing at run time, so the original Throwable is
     * thrown as it is. Callers infer T as an unchecked type, which means no checked exception has
     * to be declared. The return type lets a call site write "throw sneakyThrow(...)", but this
     * method never actually returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Receives the picked height as bare digits, for example "172", and keeps a strong reference
     * to the activity for the lifetime of the picker.
     */
    static class HeightPickerCallback implements MessageCallback
    {
        final WeightActivity activity;

        HeightPickerCallback(WeightActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onMessage(String message) {
            // Setting tvHeight does not fire the weight text watcher, so the BMI is recomputed
            // here directly from the bare height and the current weight.
            activity.tvHeight.setText(message + "cm");
            String weight = activity.tvWeightResult.getText().toString().trim();
            if (!TextUtils.isEmpty(weight) && !TextUtils.isEmpty(message)) {
                String bmi = activity.getBmi(message, weight);
                activity.tvBmi.setText(bmi);
            }
        }
    }
}
