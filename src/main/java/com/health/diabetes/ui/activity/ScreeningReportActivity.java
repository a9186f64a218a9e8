/*
 * Loads the user's screening and assessment reports from the server into a list, and routes clicks
 * on a report, the back button, the screening button and the tip dialog. initData requests the
 * reports for the stored "iden" value and passes each returned entry, as a LinkedTreeMap, to the
 * adapter from getListAdapter. setItemListener then opens a result screen chosen by the entry's
 * typeName. Button clicks do not run their logic directly: each handler packs its target, the view
 * and a join point into an invoker and hands it to ClickAspect.aroundClick, which decides whether
 * the matching static body method runs. The join-point static parts are built in static
 * initializers, so they exist before any click.
 */
package com.health.diabetes.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.aop.aspect.ClickAspect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.health.diabetes.R;
import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BaseActivity2;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.ui.adapter.PsychologyResultAdapter;
import com.health.diabetes.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class ScreeningReportActivity extends BaseActivity2 {

    /**
     * Index 0 inflates the health-plan tip and any other value inflates the risk-screen tip; the
     * only caller here passes 1. Both layouts must contain views with the ids cancel and confirm,
     * because listeners are attached to them right after the dialog is shown.
     */
    private void showTipDialog(int index) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, index == 0 ? R.layout.view_health_plan_tip : R.layout.view_risk_screen_tip, null);
        builder.setView(view);
        // show() builds and displays the dialog in one call, and the returned instance is kept so
        // both listeners can dismiss it.
        final AlertDialog dialog = builder.show();
        // cancel
        TextView cancel = view.findViewById(R.id.cancel);
        TextView okView = view.findViewById(R.id.confirm);
        okView.setOnClickListener(new TipConfirmListener(this, dialog));
        cancel.setOnClickListener(new TipCancelListener(this, dialog));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_screening_report;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        super.bindView(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        showProgress();
        // The request runs on an IO thread and its callbacks run on the main thread, so the
        // adapter, the toast and the progress view are touched only from the UI thread. If no
        // "iden" value is stored, an empty string is sent.
        ServerApi.getAssessmentReport(mUserInfo.getString("iden", "")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<NewResponseData<Object>>() {

            @Override
            public void onComplete() {
                hideProgress();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                hideProgress();
            }

            @Override
            public void onNext(NewResponseData<Object> o) {
                onResponse(o);
            }

            // Code 0 shows the network-error toast and code 1 fills the list. Any other code only
            // hides the progress indicator.
            public void onResponse(NewResponseData<Object> objectNewResponseData) {
                hideProgress();
                switch (objectNewResponseData.getCode()) {
                    case 0: {
                        ToastUtil.showToast(getString(R.string.net_error_msg));

                        break;
                    }
                    case 1: {
                        // resultData must be a Gson-parsed list whose elements are LinkedTreeMap
                        // instances, or a cast in the loop throws ClassCastException. A null list
                        // leaves the adapter unchanged.
                        ArrayList arrayList = ((ArrayList) objectNewResponseData.getResultData());
                        if (arrayList != null) {

                            List<Object> list = new ArrayList<>();
                            for (int i = 0; i < arrayList.size(); i++) {
                                list.add((LinkedTreeMap) arrayList.get(i));
                            }
                            setAdapterData(list);
                        }
                        break;
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Errors show a fixed message instead of the toast used for code 0.
                hideProgress();
                showMsg("数据加载错误，请稍后重试");
            }
        });
    }

    @Override
    protected BaseQuickAdapter.OnItemClickListener setItemListener() {
        return new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each item is a LinkedTreeMap added by onResponse. For either of the two
                // self-assessment type names, the entry's id is sent as questionid, with typeId
                // "4" for the first name and "5" for the second. For the risk-screening name, the
                // entry's diaCod value is passed on. Any other name does nothing. The single |
                // evaluates both equals calls, which has no effect on the result.
                LinkedTreeMap psychologyAssessmentT = (LinkedTreeMap) adapter.getItem(position);
                if ("抑郁自我评估".equals(psychologyAssessmentT.get("typeName")) | "焦虑自我评估".equals(psychologyAssessmentT.get("typeName"))) {
                    Intent intent1 = new Intent(ScreeningReportActivity.this, PsychologyTestResultActivity.class);
                    intent1.putExtra("questionid", (String) psychologyAssessmentT.get("id"));
                    intent1.putExtra("typeId", "抑郁自我评估".equals(psychologyAssessmentT.get("typeName")) ? "4" : "5");
                    startActivity(intent1);
                } else if ("糖尿病风险筛查".equals(psychologyAssessmentT.get("typeName"))) {
                    ScreeningResultActivity.starFor(ScreeningReportActivity.this, (String) psychologyAssessmentT.get("diaCod"));
                }
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager getListLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    public BaseQuickAdapter getListAdapter() {
        return new PsychologyResultAdapter(R.layout.view_item_screen_report);
    }

    /**
     * The whole list arrives in one response, so there is nothing more to load.
     */
    @Override
    public void onLoadMore() {}

    /**
     * Assigned by initJoinPoints from the static block below, before any instance can handle a
     * click.
     */
    private static JoinPoint.StaticPart onViewClickedPointcut = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ScreeningReportActivity.java", ScreeningReportActivity.class);
        onViewClickedPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.health.diabetes.ui.activity.ScreeningReportActivity", "android.view.View", "view", "", "void"), 130);
    }

    // Click logic invoked by the aspect once it lets the click proceed.
    static final void onViewClickedBody(ScreeningReportActivity activity, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id == R.id.back) {
            activity.finish();
            return;
        }
        if (id != R.id.screening) {
            return;
        }
        String srcType = activity.mUserInfo.getString("srcTyp", "0");
        if ("3".equals(srcType)) {
            activity.showTipDialog(1);
            return;
        }
        activity.startActivity(new Intent(activity, RiskScreeningActivity1.class));
    }

    // Routes the click through the click aspect instead of running the logic directly.
    @OnClick({R.id.back, R.id.screening})
    public void onViewClicked(View view) {
        try {
            // The array order is target, view, join point, matching the parameters of
            // onViewClickedBody.
            Object[] args = new Object[]{this, view, Factory.makeJP(onViewClickedPointcut, this, this, view)};
            ScreeningReportActivityClickInvoker clickInvoker = new ScreeningReportActivityClickInvoker(args);
            ClickAspect.aspectOf().aroundClick(clickInvoker.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow always throws, so this outer throw is never reached. It exists only so the
            // catch block ends in a throw statement.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged,
        // including checked exceptions.
        throw (T) thrown;
    }

    /**
     * Handles the tip dialog's confirm button, keeping the activity and the dialog it was created
     * with.
     */
    static class TipConfirmListener implements View.OnClickListener {

        private static JoinPoint.StaticPart clickPointcut = null;

        static  {
            Factory factory = new Factory("ScreeningReportActivity.java", TipConfirmListener.class);
            clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.ScreeningReportActivity$3", "android.view.View", "v", "", "void"), 183);
        }

        TipConfirmListener(ScreeningReportActivity activity, AlertDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        /**
         * Opens RiskScreeningActivity1 from the stored activity, then dismisses the stored dialog.
         */
        static final void openRiskScreeningAndDismiss(TipConfirmListener listener, View view, JoinPoint joinPoint) {
            listener.activity.startActivity(new Intent(listener.activity, RiskScreeningActivity1.class));
            listener.dialog.dismiss();
        }


        @Override
        public void onClick(View v) {
            try {
                // This follows the same invoker path as onViewClicked, with this listener as the
                // target and openRiskScreeningAndDismiss as the body.
                Object[] os = new Object[]{this, v, Factory.makeJP(clickPointcut, this, this, v)};
                ScreeningReportConfirmClickInvoker invoker = new ScreeningReportConfirmClickInvoker(os);
                int hash = 69648;

                ClickAspect.aspectOf().aroundClick(invoker.linkClosureAndJoinPoint(hash));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        final ScreeningReportActivity activity;
        final AlertDialog dialog;
    }

    /**
     * Handles the tip dialog's cancel button; its body only dismisses the dialog.
     */
    static class TipCancelListener implements View.OnClickListener {

        private static JoinPoint.StaticPart clickPointcut = null;

        static  {
            Factory factory = new Factory("ScreeningReportActivity.java", TipCancelListener.class);
            clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.ScreeningReportActivity$4", "android.view.View", "v", "", "void"), 190);
        }

        TipCancelListener(ScreeningReportActivity activity, AlertDialog dialog) {
            this.activity = activity;
            this.dialog = dialog;
        }

        static final void dismissDialog(TipCancelListener listener, View view, JoinPoint joinPoint) {
            listener.dialog.dismiss();
        }


        @Override
        public void onClick(View v) {
            try {
                // This follows the same invoker path as the confirm listener, with dismissDialog
                // as the body.
                Object[] os = new Object[]{this, v, Factory.makeJP(clickPointcut, this, this, v)};
                ScreeningReportCancelClickInvoker invoker = new ScreeningReportCancelClickInvoker(os);
                int hash = 69648;

                ClickAspect.aspectOf().aroundClick(invoker.linkClosureAndJoinPoint(hash));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Rethrows any throwable without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        final ScreeningReportActivity activity;
        final AlertDialog dialog;
    }
}
