package com.health.diabetes.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;

/**
 * Shows a blood pressure result chosen by the warning_type extra, and the button then closes the
 * screen.
 */
public class BloodPressureWarningActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.btnConfirmOrShare)
    Button btnConfirmOrShare;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blood_pressure_waring;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // The base setup runs before the extra is read.
        super.initData();
        // A missing extra counts as 0, the good-control message. Values other than 0 to 2 leave
        // the title, content and button as the layout defines them, with no listener set here.
        switch (getIntent().getIntExtra("warning_type", 0)) {
            case 0:
                tvTitle.setText("血压控制的不错哟~");
                tvContent.setText("继续保持！");
                btnConfirmOrShare.setText("我知道了");
                // Each case gets its own listener class with its own join point, even though all
                // three only finish the activity.
                btnConfirmOrShare.setOnClickListener(new BloodPressureWarningActivity$1(this));
                break;
            case 1:
                tvTitle.setText("血压偏高");
                tvContent.setText("建议按医嘱服用药物，调整运动、饮食和生活方式。");
                btnConfirmOrShare.setText("我知道了");
                btnConfirmOrShare.setOnClickListener(new BloodPressureWarningActivity$2(this));
                break;
            case 2:
                tvTitle.setText("血压偏低");
                tvContent.setText("建议按医嘱服用药物，调整运动、饮食和生活方式。");
                btnConfirmOrShare.setText("我知道了");
                btnConfirmOrShare.setOnClickListener(new BloodPressureWarningActivity$3(this));
                break;
            default:
                break;
        }
    }

}
