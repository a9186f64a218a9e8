/*
 * Shows the registration-success layout, whose back view closes the screen through onViewClicked.
 */
package com.health.diabetes.ui.activity;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;

/**
 * 注册成功
 */
public class RegisterSuccessActivity extends BaseActivity
{
    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_register_success;
    }

    @Override
    protected void bindView(Bundle view)
    {
        // Binds the back click so onViewClicked can run.
        ButterKnife.bind(this);
    }

    @OnClick({ R.id.back })
    public void onViewClicked()
    {
        finish();
    }
}
