/*
 * Login screen that hosts fragments in the fl_content container. initData puts an
 * AccountLoginFragment there, and showFragment swaps in any other fragment the same way. The
 * register button's click passes through ClickAspect's around advice, and onViewClickedBody then
 * opens PhoneRegisterActivity on top of this screen.
 */
package com.health.diabetes.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.aop.aspect.ClickAspect;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.ui.fragment.AccountLoginFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LoginActivity extends BaseActivity {
    private FragmentManager fragmentManager;

    @Override protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override protected void initData() {
        // Stored in a field because showFragment reuses it. Calling showFragment before initData
        // would find it null.
        fragmentManager = getSupportFragmentManager();
        AccountLoginFragment testFragment = new AccountLoginFragment();
        // replace removes whatever fragment is in fl_content first. commit schedules the
        // transaction rather than running it at once.
        fragmentManager.beginTransaction().replace(R.id.fl_content, testFragment).commit();
    }

    public void showFragment(Fragment fragment) {
        fragmentManager.beginTransaction().replace(R.id.fl_content, fragment).commit();
    }

    private static void initPointcuts(){
        Factory factory = new Factory("LoginActivity.java", LoginActivity.class);
        pointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.health.diabetes.ui.activity.LoginActivity", "", "", "", "void"), 46);
    }
    /**
     * Declared above the static block, so its null assignment runs before initPointcuts sets the
     * field.
     */
    private static JoinPoint.StaticPart pointcut = null;

    static {
        initPointcuts();
    }

    // Runs the click through the aspect's around advice; the actual work is in onViewClickedBody.
    @OnClick(R.id.register) public void onViewClicked() {
        try {
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this);
            ClickAspect executor= ClickAspect.aspectOf();
            Object[] args=new Object[]{this, joinPoint};
            executor.aroundClick(new LoginActivityActionInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    static final void onViewClickedBody(LoginActivity loginActivity, JoinPoint joinPoint){
        // The login activity is not finished, so backing out of registration returns here.
        loginActivity.startActivity(new Intent(loginActivity, PhoneRegisterActivity.class));
    }

    // Rethrows whatever the advice throws without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
