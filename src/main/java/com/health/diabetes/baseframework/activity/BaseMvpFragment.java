/*
 * Gives fragments the same MVP lifecycle as BaseActivity, spread over the fragment callbacks. The
 * presenter is made and attached in onCreate, the preferences are opened and the layout is
 * inflated in onCreateView, and bindView and initData run in onViewCreated. Progress calls go to
 * the host activity when it is a BaseView, so fragment and activity share one dialog. The
 * presenter is detached in onDestroy rather than when the view is destroyed, so it outlives a
 * destroyed view.
 */
package com.health.diabetes.baseframework.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.health.diabetes.baseframework.factory.PresenterFactory;
import com.health.diabetes.baseframework.factory.ReflectPresenterFactory;
import com.health.diabetes.util.AlertDialogUtil;
import com.health.diabetes.util.ToastUtil;

/**
 * MVP base fragment: inflates getLayoutId() into mRootView, creates the presenter named by
 * @CreatePresenter, then runs bindView and initData once the view is created.
 */
public abstract class BaseMvpFragment<V extends BaseView, P extends BasePresenter<V>> extends Fragment implements BaseView {

    protected View mRootView;

    /** The "Diabetes" preferences: iden, token, account_name and the user's profile values. */
    public SharedPreferences mUserInfo;

    private PresenterFactory<V, P> presenterFactory;

    private P mvpPresenter;

    protected abstract int getLayoutId();

    protected void bindView(Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same reflective lookup as BaseActivity; with no factory, mvpPresenter stays null.
        presenterFactory = ReflectPresenterFactory.create(getClass());
        if (presenterFactory != null) {
            mvpPresenter = presenterFactory.createPresenter();
            mvpPresenter.onAttachMvpView((V) this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set on each view creation, so mUserInfo is still null during onCreate.
        mUserInfo = getActivity().getSharedPreferences("Diabetes", Context.MODE_PRIVATE);
        // Not attached here; the fragment's container receives the returned view.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!(this instanceof BaseRefreshListFragment)) {
            // BaseRefreshListFragment.onViewCreated binds its own views after this call.
            bindView(savedInstanceState);
        }
        initData();
    }

    @Override
    public void onDestroy() {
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
    public synchronized void showProgress() {
        // With no host, getActivity() is null and the instanceof test fails, so the call does
        // nothing; the same holds for a host that is not a BaseView.
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).showProgress();
        }
    }

    @Override
    public void hideProgress() {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).hideProgress();
        }
    }

    @Override
    public void showMsg(Object msg) {
        if (msg != null) {
            ToastUtil.showToast(msg.toString());
        }
    }

    @Override
    public void alertLoginInvalidationDialog() {
        // A detached fragment has no activity, so no dialog is shown.
        if (getActivity() != null) {
            AlertDialogUtil.showInvalidLoginDialog(getActivity());
        }
    }
}
