/*
 * Decides, from the screening category stored in the user preferences, which of four panels the
 * health-plan screen shows, and builds six tabbed plan pages for the categories that have a plan.
 * initData maps the stored text to a numeric code and then does one of three things: shows a
 * blocking dialog, reveals one status panel, or calls loadHealthPlan. loadHealthPlan requests the
 * plan, fills the three shared params objects and hands the bean to setupPlanTabs. setupPlanTabs
 * makes a second request, for psychology reports, before creating the fragments and wiring them to
 * the ViewPager and TabLayout. Clicks on the bound views and the dialog button pass through
 * ClickAspect before reaching the static handle methods.
 */
package com.health.diabetes.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.entity.FoodParams;
import com.health.diabetes.entity.HealthPlan;
import com.health.diabetes.entity.HealthPlanBean;
import com.health.diabetes.entity.IndicatorsMonitorParams;
import com.health.diabetes.entity.PsychologyReportListBean;
import com.health.diabetes.entity.ScreenSuggest;
import com.health.diabetes.entity.SportParams;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;
import com.health.diabetes.ui.adapter.MainPagerAdapter;
import com.health.diabetes.ui.fragment.HealthPlanFoodFragment;
import com.health.diabetes.ui.fragment.HealthPlanMedicationFragment;
import com.health.diabetes.ui.fragment.HealthPlanScreeningFragment;
import com.health.diabetes.ui.fragment.HealthPlanSportFragment;
import com.health.diabetes.ui.fragment.HealthyPsychologyFragment;
import com.health.diabetes.ui.fragment.IndicatorsMonitorFragment;
import com.health.diabetes.util.ToastUtil;

import cn.aop.aspect.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class HealthPlanActivity extends BaseActivity {

    /**
     * Static join-point description of onViewClicked, built once by initClickSignature. Its null
     * initializer runs in textual order before the static block below, so that block must stay
     * after this declaration or the value would be reset to null.
     */
    private static JoinPoint.StaticPart onViewClickedSignature = null;

    static {
        initClickSignature();
    }

    @BindView(R.id.health_plan_tab)
    TabLayout healthPlanTab;
    @BindView(R.id.health_plan_vp)
    ViewPager healthPlanVp;
    /**
     * Each branch of initData that touches these four panels leaves exactly one of them visible.
     */
    @BindView(R.id.llUnriskScreenLayout)
    LinearLayout llUnriskScreenLayout;
    @BindView(R.id.llLoseEfficacyLayout)
    LinearLayout llLoseEfficacyLayout;
    @BindView(R.id.llNoPlanLayout)
    LinearLayout llNoPlanLayout;
    @BindView(R.id.llHealthPlanLayout)
    LinearLayout llHealthPlanLayout;

    @BindView(R.id.btnUnriskScreenToRisk)
    Button btnUnriskScreenToRisk;
    @BindView(R.id.btnLoseEfficacyToRisk)
    Button btnLoseEfficacyToRisk;
    @BindView(R.id.btnNoPlanToGoHome)
    Button btnNoPlanToGoHome;

    private IndicatorsMonitorFragment indicatorsFragment;
    private HealthPlanSportFragment sportFragment;
    private HealthyPsychologyFragment psychologyFragment;
    private HealthPlanFoodFragment foodFragment;
    private HealthPlanMedicationFragment medicationFragment;
    private HealthPlanScreeningFragment screeningFragment;

    /**
     * Created with the activity and filled field by field in loadHealthPlan's success callback,
     * then handed to the fragment factories in setupPlanTabs.
     */
    private IndicatorsMonitorParams indicatorsParams = new IndicatorsMonitorParams();
    private SportParams sportParams = new SportParams();
    private FoodParams foodParams = new FoodParams();

    /**
     * Describes onViewClicked(View) to AspectJ's Factory so each click can produce a JoinPoint
     * carrying that signature; it runs once, from the static block, when the class loads.
     */
    private static void initClickSignature() {
        Factory factory = new Factory("HealthPlanActivity.java", HealthPlanActivity.class);
        onViewClickedSignature = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.health.diabetes.ui.activity.HealthPlanActivity",
                        "android.view.View", "view", "", "void"), 279);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_plan;
    }

    @Override
    protected void initData() {

        // When the key is absent the default "0" leads to the error dialog below. A stored empty
        // string skips the whole method and leaves every panel as the layout declares it.
        String scrCon=mUserInfo.getString("scrCon", "0");

        if(!TextUtils.isEmpty(scrCon)){
            // The dialog is prepared for every category but shown only for code 0. Its re-appraise
            // button leaves this screen for RiskScreeningActivity.
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);

            View dialogView = createTipView();
            TextView tvContent = dialogView.findViewById(R.id.tvContent);
            Button btnReAppraise = dialogView.findViewById(R.id.btnReAppraise);

            btnReAppraise.setOnClickListener(new ReAppraiseClickListener(this));
            builder1.setView(dialogView);

            // Stays -1 for any text not listed below; that value hits the default branch of the
            // next switch, which returns with no panel changed.
            int screenCode=-1;//筛查类别代码
            switch (scrCon){
                case "0"://筛查类别异常
                    screenCode=0;
                    break;
                case "未筛查":
                    screenCode=1;
                    break;
                case "筛查失效":
                    screenCode=2;
                    break;
                case "糖尿病":
                    screenCode=3;
                    break;
                case "糖尿病前期":
                    screenCode=4;
                    break;
                case "糖尿病高危":
                    screenCode=5;
                    break;
                case "糖尿病并发症":
                    screenCode=6;
                    break;
                case "分级失效，2周未测血糖需重新筛查评估":
                    screenCode=7;
                    break;
                case "正常人群":
                    screenCode=8;
                    break;
                    default:
                        break;
            }

            // Codes 1, 2 and 8 each pick one status panel, codes 3 to 7 all load the same plan,
            // and code 0 shows the dialog. For example, the text "糖尿病前期" becomes 4 and calls
            // loadHealthPlan.
            switch (screenCode){
                case 0:
                    tvContent.setText("筛查类别异常");
                    AlertDialog dialog1=builder1.create();
                    // Not cancelable, so the user can leave only through the re-appraise button.
                    // The return skips the plan-panel check below.
                    dialog1.setCancelable(false);
                    dialog1.show();
                    return;
                case 1://未筛查
                    llUnriskScreenLayout.setVisibility(View.VISIBLE);
                    llLoseEfficacyLayout.setVisibility(View.GONE);
                    llNoPlanLayout.setVisibility(View.GONE);
                    break;

                case 2://筛查失效
                    llUnriskScreenLayout.setVisibility(View.GONE);
                    llLoseEfficacyLayout.setVisibility(View.VISIBLE);
                    llNoPlanLayout.setVisibility(View.GONE);
                    break;

                case 3://糖尿病   加载健康计划页面
                case 4://糖尿病前期
                case 5://糖尿病高危
                case 6://糖尿病并发症
                case 7://分级失效，2周未测血糖需重新筛查评估
                    // loadHealthPlan itself makes llHealthPlanLayout visible, which is why the
                    // check below excludes these codes.
                    loadHealthPlan();
                    break;

                case 8://正常人群，无健康计划
                    llUnriskScreenLayout.setVisibility(View.GONE);
                    llLoseEfficacyLayout.setVisibility(View.GONE);
                    llNoPlanLayout.setVisibility(View.VISIBLE);
                    break;

                    default:
                        return;
            }
            // Reached only for codes 1, 2 and 8, since code 0 and unknown codes returned earlier.
            // It hides the plan panel so that only the chosen status panel remains.
            if(screenCode!=3 && screenCode !=4 && screenCode !=5 && screenCode !=6 && screenCode !=7){
                llHealthPlanLayout.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Fetches the psychology report list, keyed by the same "iden" preference as the plan. Only on
     * success does it build the six pages from the plan bean and that list; on failure the pager
     * gets no adapter.
     */
    private void setupPlanTabs(HealthPlanBean bean) {
        ServerApi.getPsychologyList(mUserInfo.getString("iden", ""))
                .compose(SchedulerTransformer.transformer())
                .compose(NewResponseTransformer.transformer())
                .subscribe(new SimpleObserver<ArrayList<PsychologyReportListBean>>() {
                    @Override
                    public void onFailure(String desc) {
                        hideLoadingDialog();
                        showMsg("数据加载错误，请稍后重试");
                    }

                    @Override
                    public void onSuccess(ArrayList<PsychologyReportListBean> mlist) {

                        List<ScreenSuggest> list = bean.getHtalthplantwo();
                        // The params objects were filled in loadHealthPlan before this method was
                        // called, so each fragment receives them already populated.
                        indicatorsFragment = IndicatorsMonitorFragment.newInstance(HealthPlan.HealthPlanType.指标监测, indicatorsParams);
                        sportFragment = HealthPlanSportFragment.newInstance(HealthPlan.HealthPlanType.运动, sportParams);
                        foodFragment = HealthPlanFoodFragment.newInstance(HealthPlan.HealthPlanType.饮食, foodParams);
                        medicationFragment = HealthPlanMedicationFragment.newInstance(HealthPlan.HealthPlanType.用药);
                        screeningFragment = HealthPlanScreeningFragment.newInstance(HealthPlan.HealthPlanType.筛查, list);
                        psychologyFragment = HealthyPsychologyFragment.newInstance(HealthPlan.HealthPlanType.心理, mlist);
                        // List order fixes page positions 0 to 5: indicators, food, sport,
                        // medication, screening, psychology. The titles below and the food jump to
                        // index 1 depend on this order, so reordering must update both.
                        List<Fragment> fragments = new ArrayList<>();
                        fragments.add(indicatorsFragment);
                        fragments.add(foodFragment);
                        fragments.add(sportFragment);
                        fragments.add(medicationFragment);
                        fragments.add(screeningFragment);
                        fragments.add(psychologyFragment);

                        // The length is 6 because it follows fragments.size(). Titles are indexed
                        // by hand to match the list order above.
                        String[] strings = new String[fragments.size()];
                        strings[0] = indicatorsFragment.getPlanType().getName();
                        strings[1] = foodFragment.getType().getName();
                        strings[2] = sportFragment.getType().getName();
                        strings[3] = medicationFragment.getType().getName();
                        strings[4] = screeningFragment.getType().getName();
                        strings[5] = psychologyFragment.getPlanType().getName();
                        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), strings, fragments);
                        healthPlanVp.setAdapter(adapter);
                        // A limit of 6 exceeds the five pages that can sit beside any page, so all
                        // six fragments stay created while swiping.
                        healthPlanVp.setOffscreenPageLimit(6);
                        healthPlanTab.setupWithViewPager(healthPlanVp);
                        // The food page is index 1 in the list above; without this extra the pager
                        // starts on index 0.
                        if (getIntent().getBooleanExtra("isJumpToFood", false)) {
                            healthPlanVp.setCurrentItem(1, true);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Bound to the back view and the three status-panel buttons through
     * HealthPlanActivity_ViewBinding. Builds a JoinPoint from the static signature and the clicked
     * view, then passes an invoker holding the activity, the view and the join point to the
     * aspect. Anything thrown is rethrown unchanged.
     */
    @OnClick({R.id.back, R.id.btnUnriskScreenToRisk, R.id.btnLoseEfficacyToRisk, R.id.btnNoPlanToGoHome})
    public void onViewClicked(View view) {
        try {
            // The click is routed through ClickAspect.aroundClick; the actual handling is in
            // handleViewClick.
            JoinPoint joinPoint = Factory.makeJP(onViewClickedSignature, this, this, view);
            Object[] args = {this, view, joinPoint};
            ClickAspect.aspectOf().aroundClick(new HealthPlanActivityClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Throws t as it is: the unchecked cast to T lets a checked Throwable leave a method that
     * declares none, without wrapping it. It never returns; the RuntimeException return type only
     * lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }

    /**
     * Dispatches on the view id. Back and the no-plan button both close the screen. The two risk
     * buttons open RiskScreeningActivity1 and keep this activity on the back stack.
     */
    static final void handleViewClick(HealthPlanActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {

            case R.id.back:
                activity.finish();
                break;

            case R.id.btnUnriskScreenToRisk:
            case R.id.btnLoseEfficacyToRisk:
                activity.startActivity(new Intent(activity, RiskScreeningActivity1.class));
                break;

            case R.id.btnNoPlanToGoHome:
                activity.finish();
                break;

            default:
                break;
        }
    }

    //加载健康计划
    private void loadHealthPlan() {

        // Shows the plan panel before the request returns, so it is visible but empty while
        // loading and after a failure. The pager is filled only later, in setupPlanTabs.
        llUnriskScreenLayout.setVisibility(View.GONE);
        llLoseEfficacyLayout.setVisibility(View.GONE);
        llNoPlanLayout.setVisibility(View.GONE);
        llHealthPlanLayout.setVisibility(View.VISIBLE);

        ServerApi.getHealthPlanJudge(mUserInfo.getString("iden",""))
                .compose(SchedulerTransformer.transformer())
                .compose(NewResponseTransformer.transformer())
                .subscribe(new SimpleObserver<HealthPlanBean>() {
                    @Override
                    public void onSuccess(HealthPlanBean healthPlanBean) {

                        Log.d("HealthPlanBean", healthPlanBean.toString());

                        // Copies each min, max and frequency field into indicatorsParams one to
                        // one. A field added to the bean must also be copied here before the
                        // indicators page can see it.
                        indicatorsParams.setMinBldFst(healthPlanBean.getMinBldFst());
                        indicatorsParams.setMinBldPst(healthPlanBean.getMinBldPst());
                        indicatorsParams.setMinBldSys(healthPlanBean.getMinBldSys());
                        indicatorsParams.setMinBldDia(healthPlanBean.getMinBldDia());
                        indicatorsParams.setMaxBldFst(healthPlanBean.getMaxBldFst());
                        indicatorsParams.setMaxBldPst(healthPlanBean.getMaxBldPst());
                        indicatorsParams.setMaxBldSys(healthPlanBean.getMaxBldSys());
                        indicatorsParams.setMaxBldDia(healthPlanBean.getMaxBldDia());
                        indicatorsParams.setTarWei(healthPlanBean.getTarWei());
                        indicatorsParams.setJztz(healthPlanBean.getJztz());
                        indicatorsParams.setKfxtpl(healthPlanBean.getKfxtpl());
                        indicatorsParams.setChxtpl(healthPlanBean.getChxtpl());
                        indicatorsParams.setXypl(healthPlanBean.getXypl());
                        indicatorsParams.setTzpl(healthPlanBean.getTzpl());

                        // Short getter names such as getYdpl, getYdsj and getYdxl feed the
                        // differently named sportParams setters; keep these pairs matched when
                        // either side changes.
                        sportParams.setIsSport(healthPlanBean.getIsSport());
                        sportParams.setSportFrequency(healthPlanBean.getYdpl());
                        sportParams.setSportNum(healthPlanBean.getSportNum());
                        sportParams.setSportDuration(healthPlanBean.getYdsj());
                        sportParams.setSportHeartRate(healthPlanBean.getYdxl());
                        sportParams.setRecommendSports(healthPlanBean.getLowSportCodes());
                        sportParams.setSportSuggestion(healthPlanBean.getSportAdv());

                        foodParams.setTarEnergy(healthPlanBean.getTarEnergy());
                        foodParams.setDietAdv(healthPlanBean.getDietAdv());

                        // Called only after every params field is set, since setupPlanTabs hands
                        // these same objects to the fragments. This call starts the second
                        // request.
                        setupPlanTabs(healthPlanBean);
                    }

                    @Override
                    public void onFailure(String desc) {
                        // Only a toast is shown; the plan panel made visible earlier stays shown
                        // without tabs.
                        ToastUtil.showToast("网络加载错误，请稍后重试");
                    }
                });
    }

    /**
     * Inflates with the application context and no parent. initData then looks up tvContent and
     * btnReAppraise in the result before setting it on the builder.
     */
    public View createTipView() {
        return LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.view_dialog_srctyptip, null, true);
    }

    /**
     * Static nested listener that holds the activity explicitly, used for the dialog's re-appraise
     * button. Its click goes through ClickAspect the same way as onViewClicked and ends in
     * handleClick.
     */
    static class ReAppraiseClickListener implements View.OnClickListener {


        ReAppraiseClickListener(HealthPlanActivity healthPlanActivity) {
            this.activity = healthPlanActivity;
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(onClickSignature, this, this, v);
                Object[] args = {this, v, joinPoint};
                ClickAspect.aspectOf().aroundClick(new HealthPlanActivity1ClickInvoker(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
            throw (T)t;
        }

        /**
         * Finishing after starting RiskScreeningActivity means that pressing back from the
         * screening flow does not return to the blocking dialog.
         */
        static final void handleClick(ReAppraiseClickListener listener, View v, JoinPoint joinPoint) {
            Intent intent=new Intent(listener.activity,RiskScreeningActivity.class);
            listener.activity.startActivity(intent);
            listener.activity.finish();
        }
        /**
         * Set by the static block below; as with the outer signature, that block must stay after
         * this declaration.
         */
        private static JoinPoint.StaticPart onClickSignature = null;

        final HealthPlanActivity activity;

        static {
            initSignatures();
        }
        private static void initSignatures() {
            Factory factory = new Factory("HealthPlanActivity.java", ReAppraiseClickListener.class);
            // The JoinPoint reports HealthPlanActivity$1 as the declaring type and v as the
            // parameter, whatever this class is called.
            onClickSignature = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1",
                            "onClick", "com.health.diabetes.ui.activity.HealthPlanActivity$1",
                            "android.view.View", "v", "", "void"), 108);

        }
    }
}
