/*
 * A settings screen that shows the stored account name and sends each click through
 * ClickAspect.aroundClick, wrapped in a closure, before the real handler runs. The back, password,
 * phone and address rows close this screen or open another one. The exit row opens a confirmation
 * dialog; its confirm button blanks the stored "iden" and starts LoginActivity in a cleared task.
 * The account label opens a rename dialog only while "updateFlag" is "0"; its confirm button
 * passes iden and the trimmed name to the presenter's updateInfo, and updateSucceed stores that
 * name once the response code is 1.
 */
package com.health.diabetes.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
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
 * The activity is its own HospitalUpdateView, so UpdatePresenter reports the rename result back
 * through updateSucceed and updateFailed.
 */
@CreatePresenter(UpdatePresenter.class)
public class SettingActivity extends BaseActivity<HospitalViews.HospitalUpdateView, UpdatePresenter>
        implements HospitalViews.HospitalUpdateView {
    /**
     * Static description of onViewClicked, built once in the static block; each click turns it
     * into a fresh JoinPoint.
     */
    private static JoinPoint.StaticPart joinPoint;
    @BindView(R.id.tv_account)
    TextView tvAccount;
/**
 * Created again each time the rename dialog opens, and null before the first open. It is closed by
 * the cancel listener, or by the confirm listener after a non-empty name.
 */
AlertDialog updateAccountNameDialog;
    /**
     * A new exit confirmation dialog replaces this reference on every exit click; the cancel
     * listener dismisses whichever one is current.
     */
    CustomDialog customDialog;
/**
 * Read in initData and sent with every updateInfo call; it is "" when nothing is stored.
 */
String iden;
/**
 * Written by the confirm listener before the request goes out and read by updateSucceed when the
 * reply arrives. A second confirm made before the first reply overwrites it.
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
        // Fills tvAccount and attaches the click listeners through SettingActivity_ViewBinding;
        // tvAccount stays null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Missing keys default to "", which leaves the label blank and iden empty.
        String accountName = mUserInfo.getString("account_name","");
        iden = mUserInfo.getString("iden","");
        tvAccount.setText(accountName);
    }

    // The click is handed to the aspect, which then runs onViewClicked_aroundBody0
    @OnClick({R.id.back, R.id.pwd_reset_layout, R.id.phone_reset_layout, R.id.address_reset_layout, R.id.exit, R.id.tv_account})
    public void onViewClicked(View view) {
        try {
            // Builds the per-call join point, with this activity as both this and target and the
            // clicked view as the single argument.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
            ClickAspect.aspectOf().aroundClick(new ViewClickedClosure(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Passes on whatever aroundClick throws, unchanged and unwrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * The real click handler, chosen by view id; an id not listed falls through the switch and
     * does nothing.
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
                activity.customDialog = new CustomDialog(activity, v, R.style.MyDialog);
                activity.customDialog.show();
                // The back key cannot close the dialog; only the cancel and confirm buttons act on
                // it.
                activity.customDialog.setCancelable(false);
                TextView cancel = v.findViewById(R.id.cancel);
                TextView confirm = v.findViewById(R.id.confirm);
                TextView title = v.findViewById(R.id.title);
                TextView confirmTitle = v.findViewById(R.id.confirm_title);  //confirm中显示的文字信息

                title.setText("退出后不会删除任何数据");
                confirmTitle.setText("确定退出么?");
                //退出
                confirm.setOnClickListener(new ExitConfirmListener(activity));
                //取消
                cancel.setOnClickListener(new ExitCancelListener(activity));
                break;
            case R.id.tv_account:
                //未修改过用户名时可以点击修改
                if ("0".equals(activity.mUserInfo.getString("updateFlag", "1"))) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                  View  view1 = View.inflate(activity,R.layout.view_update_account_dialog,null);
                    // The EditText itself goes to the confirm listener, so the name is read when
                    // confirm is pressed, not when the dialog opens.
                    EditText editText = view1.findViewById(R.id.et_user);
                    View cancelDialog = view1.findViewById(R.id.cancel);
                    View ConfirmDialog = view1.findViewById(R.id.confirm);
                    cancelDialog.setOnClickListener(new AccountNameCancelListener(activity));
                    ConfirmDialog.setOnClickListener(new AccountNameConfirmListener(activity, editText));
                    builder.setView(view1);
                    activity.updateAccountNameDialog = builder.create();
                    activity.updateAccountNameDialog.setCancelable(false);//不可以用后退键取消
                    activity.updateAccountNameDialog.show();
                    // The window is sized to 95% of the screen width and centred; for example,
                    // 1080 px wide gives (int)(1080 × 0.95) = 1026 px.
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
        // A code of 1 counts as success: the flag is set to "1", the confirmed name is saved and
        // the label is updated. Any other code changes nothing. The server message is shown as a
        // toast in both cases.
        int code = data.getCode();
        String message =  data.getMsg();
        if (code == 1) {
            mUserInfo.edit().putString("updateFlag", "1").apply();
            mUserInfo.edit().putString("account_name", mUserName).apply();
            tvAccount .setText(mUserName);
        }
        ToastUtil.showToast(message);
    }

    public void updateFailed() {

    }

    /**
     * The unchecked cast to T lets a checked Throwable leave a method that declares none.
     * Returning RuntimeException lets callers write "throw rethrow(t)", which ends the catch
     * block.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Cancel button of the rename dialog; it keeps the activity so it can reach
     * updateAccountNameDialog.
     */
    static class AccountNameCancelListener implements View.OnClickListener {

        final SettingActivity activity;

        AccountNameCancelListener(SettingActivity activity) {
            this.activity = activity;
        }

        // The click is handed to the aspect, which then runs dismissAccountDialog
        @Override
        public void onClick(View v) {
            try {
                JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
                ClickAspect.aspectOf().aroundClick(new AccountCancelClickClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        static {
            Factory factory = new Factory("SettingActivity.java", AccountNameCancelListener.class);

            // Static description of this listener's onClick, turned into a JoinPoint on each
            // click.
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.SettingActivity$1", "android.view.View", "v", "", "void"), 75);

        }

        /**
         * updateAccountNameDialog is assigned before the dialog is shown, so it is set by the time
         * this button can be pressed.
         */
        static final void dismissAccountDialog(AccountNameCancelListener ajc$this, View v, JoinPoint joinPoint) {
            ajc$this.activity.updateAccountNameDialog.dismiss();
        }

        private static JoinPoint.StaticPart joinPoint;

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Confirm button of the rename dialog; it holds the activity and the dialog's EditText.
     */
    static class AccountNameConfirmListener implements View.OnClickListener {
        final SettingActivity activity;
        final EditText text;

        AccountNameConfirmListener(SettingActivity activity, EditText text) {
            this.activity = activity;
            this.text = text;
        }

        // The click is handed to the aspect, which then runs confirmAccountUpdate
        @Override
        public void onClick(View v) {
            try {
                JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
                ClickAspect.aspectOf().aroundClick(new AccountConfirmClickClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        static {
            Factory factory = new Factory("SettingActivity.java", AccountNameConfirmListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.SettingActivity$2", "android.view.View", "v", "", "void"), 82);
        }

        static final void confirmAccountUpdate(AccountNameConfirmListener ajc$this, View v, JoinPoint joinPoint) {
            // Trimming means a name of only spaces becomes "" and is rejected below, and the
            // dialog stays open.
            ajc$this.activity.mUserName = ajc$this.text.getText().toString().trim();
            if (TextUtils.isEmpty(ajc$this.activity.mUserName)) {
                ToastUtil.showToast("用户名不能为空");
                return;
            }
            // The request is sent and the dialog closes at once, without waiting; the reply
            // arrives later through updateSucceed.
            ajc$this.activity.getMvpPresenter().updateInfo(ajc$this.activity.iden,ajc$this.activity.mUserName);
            ajc$this.activity.updateAccountNameDialog.dismiss();
        }

        private static JoinPoint.StaticPart joinPoint;

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Confirm button of the exit dialog; it ends the session state and goes to the login screen.
     */
    static class ExitConfirmListener implements View.OnClickListener {
        final SettingActivity activity;

        ExitConfirmListener(SettingActivity activity) {
            this.activity = activity;
        }

        // The click is handed to the aspect, which then runs logout
        @Override
        public void onClick(View v) {
            try {
                JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
                ClickAspect.aspectOf().aroundClick(new ExitConfirmClickClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        static {
            Factory factory = new Factory("SettingActivity.java", ExitConfirmListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.SettingActivity$3", "android.view.View", "v", "", "void"), 135);
        }

        static final void logout(ExitConfirmListener ajc$this, View v, JoinPoint joinPoint) {
            // Only "iden" is blanked; account_name and updateFlag stay in mUserInfo.
            ajc$this.activity.mUserInfo.edit().putString("iden", "").apply();
            Intent intent1 = new Intent(ajc$this.activity, LoginActivity.class);
            // NEW_TASK together with CLEAR_TASK finishes every activity in the current task, this
            // one included, so back cannot return to settings.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            ajc$this.activity.startActivity(intent1);
        }

        private static JoinPoint.StaticPart joinPoint;

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Cancel button of the exit dialog; it only closes the current customDialog.
     */
    static class ExitCancelListener implements View.OnClickListener {
        final SettingActivity activity;

        ExitCancelListener(SettingActivity activity) {
            this.activity = activity;
        }

        // The click is handed to the aspect, which then runs dismissExitDialog
        @Override
        public void onClick(View v) {
            try {
                JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
                ClickAspect.aspectOf().aroundClick(new ExitCancelClickClosure(new Object[]{this, v, point}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        static {
            Factory factory = new Factory("SettingActivity.java", ExitCancelListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.SettingActivity$4", "android.view.View", "v", "", "void"), 145);
        }

        static final void dismissExitDialog(ExitCancelListener ajc$this, View v, JoinPoint joinPoint) {
            ajc$this.activity.customDialog.dismiss();
        }

        private static JoinPoint.StaticPart joinPoint;

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
