/*
 * Gives every MVP screen a fixed onCreate order: open the preferences, build and attach the
 * presenter if a factory is found, set the layout, bind ButterKnife views, then run bindView and
 * initData. onDestroy undoes this by closing the progress dialog and detaching the presenter, so
 * the presenter's getMvpView returns null once the screen is gone. The progress dialog is created
 * on first use and reused afterward.
 */
package com.health.diabetes.baseframework.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.health.diabetes.baseframework.factory.PresenterFactory;
import com.health.diabetes.baseframework.factory.ReflectPresenterFactory;
import com.health.diabetes.util.AlertDialogUtil;
import com.health.diabetes.util.ToastUtil;

import butterknife.ButterKnife;

/**
 * MVP base activity: lays out getLayoutId(), creates the presenter named by @CreatePresenter,
 * then runs bindView and initData.
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends AppCompatActivity implements BaseView {

    /** The "Diabetes" preferences: iden, token, account_name and the user's profile values. */
    public SharedPreferences mUserInfo;

    private PresenterFactory<V, P> presenterFactory;

    private P mvpPresenter;

    private ProgressDialog progressDialog;

    protected abstract int getLayoutId();

    protected void bindView(Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserInfo = getSharedPreferences("Diabetes", Context.MODE_PRIVATE);
        // When no factory is returned, no presenter is created, and getMvpPresenter returns null
        // for the whole life of the screen.
        presenterFactory = ReflectPresenterFactory.create(getClass());
        if (presenterFactory != null) {
            mvpPresenter = presenterFactory.createPresenter();
            // Attached before the layout and the ButterKnife bindings exist, so the presenter
            // already holds this view by the time bindView and initData run.
            mvpPresenter.onAttachMvpView((V) this);
        }
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        bindView(savedInstanceState);
        initData();
    }

    @Override
    protected void onDestroy() {
        // Dismisses any showing dialog before the activity is torn down, so it is not left
        // attached to a finishing window.
        hideProgress();
        if (mvpPresenter != null) {
            mvpPresenter.onDetachMvpView();
        }
        super.onDestroy();
    }

    public P getMvpPresenter() {
        return mvpPresenter;
    }

    public PresenterFactory<V, P> getPresenterFactory() {
        return presenterFactory;
    }

    @Override
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("加载中...");
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // On a finishing activity the dialog is still created but not shown; the same object is
        // kept for the next call.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** The same dialog as showProgress. */
    public void showLoadingDialog() {
        showProgress();
    }

    public void hideLoadingDialog() {
        hideProgress();
    }

    @Override
    public void showMsg(Object msg) {
        if (msg != null) {
            ToastUtil.showToast(msg.toString());
        }
    }

    @Override
    public void alertLoginInvalidationDialog() {
        AlertDialogUtil.showInvalidLoginDialog(this);
    }
}
