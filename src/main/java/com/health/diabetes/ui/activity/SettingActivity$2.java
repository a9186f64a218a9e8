package com.health.diabetes.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.aop.aspect.ClickAspect;

import com.health.diabetes.util.ToastUtil;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Confirm button of the account-name dialog. It holds the text field so it can read the new name.
 */
class SettingActivity$2 implements View.OnClickListener {
    final SettingActivity activity;
    final EditText text;

    SettingActivity$2(SettingActivity activity, EditText text) {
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
        Factory factory = new Factory("SettingActivity.java", SettingActivity$2.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.SettingActivity$2", "android.view.View", "v", "", "void"), 82);
    }

    static final void confirmAccountUpdate(SettingActivity$2 ajc$this, View v, JoinPoint joinPoint) {
        // Trimmed so a name of only spaces counts as empty. The name is stored on the activity for
        // updateSucceed to use.
        ajc$this.activity.mUserName = ajc$this.text.getText().toString().trim();
        if (TextUtils.isEmpty(ajc$this.activity.mUserName)) {
            ToastUtil.showToast("用户名不能为空");
            // Empty input leaves the dialog open so the user can correct it.
            return;
        }
        ajc$this.activity.getMvpPresenter().updateInfo(ajc$this.activity.iden,ajc$this.activity.mUserName);
        // The dialog closes as soon as the request is sent, before any reply. The stored name and
        // flag change only on success.
        ajc$this.activity.updateAccountNameDialog.dismiss();
    }

    private static JoinPoint.StaticPart joinPoint;

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
