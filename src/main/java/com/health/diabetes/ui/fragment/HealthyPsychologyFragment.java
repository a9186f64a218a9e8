/*
 * Shows up to two psychology assessment summaries passed in at creation, and opens a testing
 * screen when either row is tapped. newInstance stores the list in the arguments under "params"
 * and keeps the plan type on the instance. bindView binds the views through ButterKnife, so it
 * must run before initData, which reads the list back and writes each row's title and result text
 * into those views. A non-empty result is coloured orange inside a sentence that also gives the
 * evaluation time. Tapping a row starts PsychologyTestingActivity with a "type" extra and finishes
 * the host activity.
 */
package com.health.diabetes.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseMvpFragment;
import com.health.diabetes.entity.HealthPlan;
import com.health.diabetes.entity.PsychologyReportListBean;
import com.health.diabetes.ui.activity.PsychologyTestingActivity;

import java.util.ArrayList;

public class HealthyPsychologyFragment extends BaseMvpFragment {

    @BindView(R.id.tv_psychology_fragment)
    TextView tvPsychologydetail;

    @BindView(R.id.yiyu_psychlolgy_layout)
    LinearLayout yiyu_layout;
    @BindView(R.id.jiaolu_psychlolgy_layout)
    LinearLayout jiaolu_layout;

    @BindView(R.id.yiyu_psychology_title)
    TextView tv_yiyu_title;

    @BindView(R.id.jialu_psychology_title_o)
    TextView tv_jiaolu_title;

    @BindView(R.id.jialu_psychology_title)
    TextView tv_jiaolu_title_Value;

    @BindView(R.id.tv_yiyu_psychology_fragment)
    TextView tv_yiyu_psychology_fragment;

    /**
     * Held only on this instance, not in the arguments, and read by getPlanType; only newInstance
     * sets it.
     */
    HealthPlan.HealthPlanType planType;

    public HealthyPsychologyFragment() {
    }

    public static HealthyPsychologyFragment newInstance(HealthPlan.HealthPlanType planType, ArrayList<PsychologyReportListBean> list) {

        HealthyPsychologyFragment instance = new HealthyPsychologyFragment();
        instance.planType = planType;
        // Kept in the arguments, which the system hands back when it re-creates the page.
        Bundle args = new Bundle();
        args.putSerializable("params", list);
        instance.setArguments(args);

        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_healthy_psychology;
    }

    public HealthPlan.HealthPlanType getPlanType() {
        return planType;
    }

    @Override
    protected void bindView(Bundle bundle) {
        super.bindView(bundle);
        // Fills the @BindView fields and wires the @OnClick handler against mRootView, which
        // initData relies on because it writes straight into those fields.
        ButterKnife.bind(this, mRootView);
    }
    private ArrayList<PsychologyReportListBean> psychologyList;

    @Override
    protected void initData() {
        super.initData();
        // Unchecked cast: the value is whatever newInstance stored under the same "params" key.
        psychologyList = (ArrayList<PsychologyReportListBean>) getArguments().getSerializable("params");

        // Only entries 0 and 1 are shown and further entries are ignored. An empty or missing list
        // leaves both rows as the layout defines them.
        if(psychologyList==null){
            return;
        }
        for(int i=0;i<psychologyList.size();i++){
            if(i==0){
                PsychologyReportListBean psychologyListBean=psychologyList.get(0);

                tv_yiyu_title.setText(psychologyListBean.getTypeName());
                // An empty result picks the prompt saying no psychological health assessment has
                // been done yet, instead of a result sentence.
                if(psychologyListBean.getResult().isEmpty()){
                    tv_yiyu_psychology_fragment.setText("您还未进行心理健康评估");
                }else{
                    // The result follows a fixed 7-character prefix, so a 2-character result such
                    // as "轻度" gives begin 7 and end 9 below; the time follows after the comma.
                    String value="本次评估结果:"+psychologyListBean.getResult()+",评估时间:"+psychologyListBean.getEvaluationTime();
                    tv_yiyu_psychology_fragment.setText(value);

                    // Replaces the plain text set just above with the same text plus a colour
                    // span.
                    SpannableStringBuilder style=new SpannableStringBuilder(value);
                    // indexOf returns the first match, so if the result text also appears in the
                    // prefix, the span lands on the prefix instead.
                    int begin=value.indexOf(psychologyListBean.getResult());
                    int end=begin+psychologyListBean.getResult().length();
                    // Orange (0xFF9900) over [begin, end); SPAN_EXCLUSIVE_EXCLUSIVE keeps text
                    // inserted at either edge uncoloured.
                    style.setSpan(new ForegroundColorSpan(Color.rgb(0xff,0x99,0x00)),begin,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_yiyu_psychology_fragment.setText(style);
                }

            }else if (i==1){
                // Same handling as the first entry, written to the second row's title and value
                // views.
                PsychologyReportListBean psychologyListBean=psychologyList.get(i);

                tv_jiaolu_title.setText(psychologyListBean.getTypeName());
                if(psychologyListBean.getResult().isEmpty()){
                    tv_jiaolu_title_Value.setText("您还未进行心理健康评估");
                }else{
                    String value="本次评估结果:"+psychologyListBean.getResult()+",评估时间:"+psychologyListBean.getEvaluationTime();
                    tv_jiaolu_title_Value.setText(value);

                    SpannableStringBuilder style=new SpannableStringBuilder(value);
                    int begin=value.indexOf(psychologyListBean.getResult());
                    int end=begin+psychologyListBean.getResult().length();
                    style.setSpan(new ForegroundColorSpan(Color.rgb(0xff,0x99,0x00)),begin,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_jiaolu_title_Value.setText(style);
                }

            }
        }

    }
    /**
     * Both rows open the same activity and differ only in the "type" extra: "4" for the yiyu row
     * and "5" for the jiaolu row. Finishing the host activity means going back does not return to
     * this page.
     */
    @OnClick({R.id.yiyu_psychlolgy_layout, R.id.jiaolu_psychlolgy_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yiyu_psychlolgy_layout:
                Intent i=new Intent(getContext(), PsychologyTestingActivity.class);
                i.putExtra("type","4");
                startActivity(i);
                getActivity().finish();
                break;
            case R.id.jiaolu_psychlolgy_layout:
                Intent j=new Intent(getContext(), PsychologyTestingActivity.class);
                j.putExtra("type","5");
                startActivity(j);
                getActivity().finish();
                break;
        }
    }
}
