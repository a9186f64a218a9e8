package com.health.diabetes.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;

/**
 * Shows one of five messages chosen by the integer extra warning_type and decides what the single
 * button does.
 */
public class BloodSugarWarningActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.btnConfirmOrShare)
    Button btnConfirmOrShare;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blood_sugar_waring;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // initData writes to these views, so binding has to be done before it runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();

        Intent intent = getIntent();
        // A missing extra reads as 0, which selects the case that opens the health analysis
        // screen.
        int warningType = intent.getIntExtra("warning_type",0);
        intent.getDoubleExtra("warning_range_min",0);
        intent.getDoubleExtra("warning_range_max",0);
        intent.getDoubleExtra("severity_warning_range_min",0);
        intent.getDoubleExtra("severity_warning_range_max",0);
        // Any value other than 0 to 4 matches no case, leaving the layout's own text and no click
        // listener on the button. Only case 0 leads elsewhere; 1 to 4 just close.
        switch (warningType){
            case 4:
                tvTitle.setText("低血糖预警！");
                tvContent.setText("您的血糖过低,建议您及时就医!");
                btnConfirmOrShare.setText("我知道了");
                btnConfirmOrShare.setOnClickListener(new BloodSugarWarningActivity$5(this));
                break;
            case 3:
                tvTitle.setText("血糖偏低了");
                tvContent.setText("建议加餐,同时低血糖时避免剧烈运动!");
                btnConfirmOrShare.setText("我知道了");
                btnConfirmOrShare.setOnClickListener(new BloodSugarWarningActivity$4(this));
                break;
            case 1:
                tvTitle.setText("血糖偏高了");
                tvContent.setText("建议增加检测次数,调整运动,饮食和生活方式!");
                btnConfirmOrShare.setText("我知道了");
                btnConfirmOrShare.setOnClickListener(new BloodSugarWarningActivity$2(this));
                break;
            case 2:
                tvTitle.setText("血糖超标啦");
                tvContent.setText("您的血糖过高,建议您及时就医!");
                btnConfirmOrShare.setText("我知道了");
                btnConfirmOrShare.setOnClickListener(new BloodSugarWarningActivity$3(this));
                break;
            case 0:
                tvTitle.setText("血糖控制的不错哟!");
                tvContent.setText("已为您生成了一周血糖分析报告，分享后查看");
                btnConfirmOrShare.setText("匿名分享到糖圈");
                btnConfirmOrShare.setOnClickListener(new BloodSugarWarningActivity$1(this));
                break;
        }
    }
}
