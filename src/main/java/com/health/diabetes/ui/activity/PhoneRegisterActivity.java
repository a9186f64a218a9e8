/*
 * Hosts the phone sign-up screen: initData puts a PhoneRegisterFragment into the fl_content
 * container, showFragment lets other code swap a different fragment into that container, and the
 * back button closes the activity.
 */
package com.health.diabetes.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.ui.fragment.PhoneRegisterFragment;

/**
 * 手机注册
 */

public class PhoneRegisterActivity extends BaseActivity {

    /**
     * This field is set only in initData, and showFragment uses it, so showFragment must not be
     * called before initData.
     */
    private FragmentManager fragmentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phoneregister;
    }

    @Override
    protected void bindView(Bundle view) {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        fragmentManager = getSupportFragmentManager();
        // replace removes whatever fragment is already in fl_content, and no back-stack entry is
        // added, so Back does not return to an earlier fragment.
        fragmentManager.beginTransaction()
                .replace(R.id.fl_content, new PhoneRegisterFragment())
                .commit();
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        // Only the back id is handled; any other id does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Performs the same replace-and-commit as initData, also without a back-stack entry.
     */
    public void showFragment(Fragment fragment) {
        fragmentManager.beginTransaction()
                .replace(R.id.fl_content, fragment)
                .commit();
    }
}
