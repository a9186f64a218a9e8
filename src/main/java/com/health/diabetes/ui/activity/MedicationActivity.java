/*
 * Form for logging one medication dose: a name, a dosage and a time field prefilled with the
 * current time. initData stores the task extras from the Intent, and they are forwarded with the
 * entry when save passes validation and calls the presenter's submitMedicine. The outcome comes
 * back through submitMedicineSuccess or submitFail. Clicks on the time field, save, back and the
 * record link share one handler that runs after ClickAspect's around advice and switches on the
 * view id.
 */
package com.health.diabetes.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.health.diabetes.baseframework.presenter.SubmitMedicinePresenter;
import com.health.diabetes.baseframework.view.MeasureViews.MedicineSubmitView;
import com.health.diabetes.util.AlertDialogUtil;
import com.health.diabetes.util.DateUtil2;
import com.health.diabetes.util.PickerUtil;
import com.health.diabetes.util.ToastUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@CreatePresenter(SubmitMedicinePresenter.class)
public class MedicationActivity extends BaseActivity<MedicineSubmitView,SubmitMedicinePresenter> implements MedicineSubmitView {
    /**
     * Read from the "showTaskTip" extra. When true, a successful save shows the clock-in dialog
     * instead of finishing.
     */
    private boolean mShowTaskTip;
    /**
     * These empty defaults are replaced in initData by getStringExtra, which yields null for
     * absent extras.
     */
    private String taskKey = "";
    private String taskScore = "";
    private String taskId;

    @BindView(R.id.et_medication_name)
    EditText etMedicationName;
    @BindView(R.id.et_dosage)
    EditText etDosage;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override protected int getLayoutId() {
        return R.layout.activity_medication;
    }

    @Override protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override protected void initData() {
        taskKey = getIntent().getStringExtra("taskKey");
        taskScore = getIntent().getStringExtra("taskScore");
        taskId = getIntent().getStringExtra("taskId");
        mShowTaskTip = getIntent().getBooleanExtra("showTaskTip",false);
        // Because the time is prefilled, the time check in the save branch fails only if the field
        // ends up empty.
        tvTime.setText(DateUtil2.getCurrentTime());
    }

    /**
     * Puts only the task key and score, so taskId arrives null and showTaskTip false.
     */
    public static void starFor(Activity activity, String tag_key, String tag_score) {
        Intent intent = new Intent(activity, MedicationActivity.class);
        intent.putExtra("taskKey", tag_key);
        intent.putExtra("taskScore", tag_score);
        activity.startActivityForResult(intent, 0);
    }

    private static void initPointcuts(){
        Factory factory = new Factory("MedicationActivity.java", MedicationActivity.class);
        pointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.health.diabetes.ui.activity.MedicationActivity", "android.view.View",
                "view", "", "void"), 69);
    }
    private static JoinPoint.StaticPart pointcut = null;

    static {
        initPointcuts();
    }

    // Runs the click through the aspect's around advice; the actual work is in onViewClickedBody.
    @OnClick({ R.id.record_layout, R.id.tv_time, R.id.save,R.id.back }) public void onViewClicked(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, view);
            ClickAspect executor= ClickAspect.aspectOf();
            Object[] args=new Object[]{this,view,joinPoint};
            executor.aroundClick(new MedicationActivityViewClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    static final void onViewClickedBody(MedicationActivity medicationActivity, View view, JoinPoint joinPoint){
        switch (view.getId()){
            case R.id.tv_time:
                // The keyboard is hidden first so it does not cover the picker. tvTime is passed
                // to PickerUtil as the field for the chosen value.
                InputMethodManager inputManager = (InputMethodManager) medicationActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                }
                PickerUtil.getInstance().showDateTimePicker(medicationActivity,medicationActivity.tvTime);
                break;
            case R.id.save:

                String name = medicationActivity.etMedicationName.getText().toString().trim();
                String dosage = medicationActivity.etDosage.getText().toString().trim();
                String time = medicationActivity.tvTime.getText().toString().trim();
                String msg = null;
                // Fields are checked in order, and the first empty one picks the message. For
                // example, name "Metformin" with a blank dosage shows the dosage prompt.
                if(TextUtils.isEmpty(name)){
                    msg = "请输入用药名称";
                } else if (TextUtils.isEmpty(dosage)){
                    msg = "请输入用药剂量";
                } else if (TextUtils.isEmpty(time)) {
                    msg = "请选择用药时间";
                }else {
                    // Valid input returns right away, so the toast below runs only for a
                    // validation message. The result arrives later through submitMedicineSuccess
                    // or submitFail. The user id comes from mUserInfo under "iden" and defaults to
                    // an empty string.
                    String uid = medicationActivity.mUserInfo.getString("iden", "");
                    medicationActivity.getMvpPresenter().submitMedicine(uid,medicationActivity.taskKey,medicationActivity.taskId,medicationActivity.taskScore,name,dosage,time);
                    return;
                }

                ToastUtil.showToast(msg);
                break;
            case R.id.back:
                medicationActivity.finish();
                break;
            // Opens the history screen on tab 5, which is the medication tab in
            // MeasureHisActivity.initTabs.
            case R.id.record_layout:
                //跳转记录
                MeasureHisActivity.start(medicationActivity,5);


                break;
        }

    }

    /**
     * Shows the generic network error text and leaves the entered form as it is.
     */
    public void submitFail() {
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    @Override public void submitMedicineSuccess() {
        ToastUtil.showToast("保存成功");
        // With the task tip flag set, this method does not finish the activity and only shows the
        // dialog. Otherwise it closes at once.
        if (mShowTaskTip){
            AlertDialogUtil.showClockInDialog(this,"");
        }else {
            finish();
        }
    }

    // Rethrows whatever the advice throws without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
