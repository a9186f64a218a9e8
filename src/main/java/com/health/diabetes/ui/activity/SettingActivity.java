package com.health.diabetes.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.aop.aspect.ClickAspect;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.UpdatePresenter;
import com.health.diabetes.baseframework.view.HospitalViews;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.util.ToastUtil;
import com.health.diabetes.view.widget.CustomDialog;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * UpdatePresenter serves this screen; the result of its account-name update comes back through
 * updateSucceed.
 */
@CreatePresenter(UpdatePresenter.class)
public class SettingActivity extends BaseActivity<HospitalViews.HospitalUpdateView, UpdatePresenter>
        implements HospitalViews.HospitalUpdateView {
    /**
     * Static description of onViewClicked, built once in the static block and shared by the join
     * point of every click.
     */
    private static JoinPoint.StaticPart joinPoint;
    @BindView(R.id.tv_account)
    TextView tvAccount;
AlertDialog updateAccountNameDialog;
    CustomDialog customDialog;
/**
 * Stored "iden" value read in initData; it is sent together with the new account name.
 */
String iden;
/**
 * Name typed in the rename dialog, kept here so updateSucceed can save and show it only after the
 * server answers.
 */
String  mUserName;

    static {
        Factory factory = new Factory("SettingActivity.java", SettingActivity.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.health.diabetes.ui.activity.SettingActivity", "android.view.View", "view", "", "void"), 60);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Both reads default to an empty string, so a missing account shows a blank label rather
        // than failing.
        String accountName = mUserInfo.getString("account_name","");
        iden = mUserInfo.getString("iden","");
        tvAccount.setText(accountName);
    }

    // The click is handed to the aspect, which then runs onViewClicked_aroundBody0
    @OnClick({R.id.back, R.id.pwd_reset_layout, R.id.phone_reset_layout, R.id.address_reset_layout, R.id.exit, R.id.tv_account})
    public void onViewClicked(View view) {
        try {
            // Each click gets a fresh join point that binds this activity and the clicked view to
            // the shared static part.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            ClickAspect.aspectOf().aroundClick(new ViewClickedClosure(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The real click handling runs only when the aspect proceeds. Ids not listed in the switch
     * have no effect.
     */
    static final void onViewClicked_aroundBody0(SettingActivity activity, View view, JoinPoint joinPoint) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                activity.finish();
                break;
            case R.id.pwd_reset_layout:
                intent = new Intent(activity, PasswordResetActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.phone_reset_layout:
                intent = new Intent(activity, PhoneResetActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.address_reset_layout:
                intent = new Intent(activity, UpdateAddressActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.exit:
                //点击退出
                View v = View.inflate(activity, R.layout.view_base_dialog, null);
                // Kept in a field so the cancel listener can dismiss this same dialog.
                activity.customDialog = new CustomDialog(activity, v, R.style.MyDialog);
                activity.customDialog.show();
                // With cancel turned off, Back and outside taps do not close the dialog, so only
                // its two buttons act.
                activity.customDialog.setCancelable(false);
                TextView cancel = v.findViewById(R.id.cancel);
                TextView confirm = v.findViewById(R.id.confirm);
                TextView title = v.findViewById(R.id.title);
                TextView confirmTitle = v.findViewById(R.id.confirm_title);  //confirm中显示的文字信息

                title.setText("退出后不会删除任何数据");
                confirmTitle.setText("确定退出么?");
                //退出
                confirm.setOnClickListener(new SettingActivity$3(activity));
                //取消
                cancel.setOnClickListener(new SettingActivity$4(activity));
                break;
            case R.id.tv_account:
                //未修改过用户名时可以点击修改
                if ("0".equals(activity.mUserInfo.getString("updateFlag", "1"))) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                  View  view1 = View.inflate(activity,R.layout.view_update_account_dialog,null);
                    EditText editText = view1.findViewById(R.id.et_user);
                    View cancelDialog = view1.findViewById(R.id.cancel);
                    View ConfirmDialog = view1.findViewById(R.id.confirm);
                    cancelDialog.setOnClickListener(new SettingActivity$1(activity));
                    ConfirmDialog.setOnClickListener(new SettingActivity$2(activity, editText));
                    builder.setView(view1);
                    // Kept in a field so the dialog's cancel and confirm listeners can dismiss it.
                    activity.updateAccountNameDialog = builder.create();
                    activity.updateAccountNameDialog.setCancelable(false);//不可以用后退键取消
                    activity.updateAccountNameDialog.show();
                    // The window is sized after show(). Its width is 95% of the screen, so a 1080
                    // px screen gives 1026 px.
                    Window window = activity.updateAccountNameDialog.getWindow();
                    DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                    int widthPixels = metrics.widthPixels;
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = (int) (widthPixels * 0.95);
                    lp.gravity = Gravity.CENTER;
                    window.setAttributes(lp);
                }
                break;
        }
    }

    @Override
    public void updateSucceed(NewResponseData<Object> data) {
        int code = data.getCode();
        String message =  data.getMsg();
        // Only code 1 counts as success. Any other code just shows the message and leaves the
        // flag, so renaming can be tried again.
        if (code == 1) {
            // Setting the flag to "1" stops the rename dialog from opening again.
            mUserInfo.edit().putString("updateFlag", "1").apply();
            mUserInfo.edit().putString("account_name", mUserName).apply();
            tvAccount .setText(mUserName);
        }
        ToastUtil.showToast(message);
    }

    public void updateFailed() {

    }

    /**
     * The unchecked cast lets any throwable, checked or not, escape unchanged. The method never
     * returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
