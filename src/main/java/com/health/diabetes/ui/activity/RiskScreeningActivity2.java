/*
 * Asks for one of four activity levels and passes the choice on in the shared RiskScreenParam. A
 * RadioGroup listener maps the checked button to a numeric code and a label. The next button
 * refuses to continue while nothing is picked; otherwise it stores both values and starts
 * RiskScreeningActivity3 with the parameters under "params". Previous just finishes this screen,
 * while back calls AppActivityManager.finishAll.
 */
package com.health.diabetes.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.manager.AppActivityManager;
import com.health.diabetes.entity.RiskScreenParam;
import com.health.diabetes.util.ToastUtil;

public class RiskScreeningActivity2 extends AppCompatActivity {
    private RiskScreenParam screenParam;
    /**
     * -1 means nothing has been chosen yet. The listener sets a value from 1 to 4, and onClick
     * treats any negative value as missing.
     */
    private int lifeStyleCode = -1;
    private String lifeStyleName;
    @BindView(R.id.rgLifeStyle)
    RadioGroup rgLifeStyle;

    @Override public void onBackPressed() {
        super.onBackPressed();
        AppActivityManager.finishAll();
    }

    @OnClick({R.id.back, R.id.btnPrevious, R.id.btnNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppActivityManager.finishAll();
                break;
            case R.id.btnPrevious:
                finish();
                overridePendingTransition(0, 0);
                break;
            case R.id.btnNext:
                // The missing-choice branch returns before overridePendingTransition, so only a
                // successful step runs it below.
                if (lifeStyleCode < 0) {
                    ToastUtil.showToast("请选择一项结果！");
                    return;
                } else {
                    // The code is sent as text, so the third option gives "3". The label becomes
                    // laborType, which RiskScreeningActivity10 saves to preferences after a
                    // successful submit.
                    screenParam.setDisPhy(String.valueOf(lifeStyleCode));
                    screenParam.setLaborType(lifeStyleName);

                    Intent intent = new Intent(this, RiskScreeningActivity3.class);
                    intent.putExtra("params", screenParam);
                    startActivity(intent);
                }
                overridePendingTransition(0, 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_screening2);
        ButterKnife.bind(this);
        AppActivityManager.addActivity(this);
        rgLifeStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any other id, such as -1 when the group is cleared, falls to default and keeps
                // the previous choice.
                switch (i) {
                    case R.id.rbLifeStyleLieInBed:
                        lifeStyleCode = 1;
                        lifeStyleName = "卧床";
                        break;
                    case R.id.rbLifeStyleGentlyPhysicalPowerLabor:
                        lifeStyleCode = 2;
                        lifeStyleName = "轻体力劳动";
                        break;
                    case R.id.rbLifeStyleMiddlePhysicalPowerLabor:
                        lifeStyleCode = 3;
                        lifeStyleName = "中体力劳动";
                        break;
                    case R.id.rbLifeStyleHighPhysicalPowerLabor:
                        lifeStyleCode = 4;
                        lifeStyleName = "重体力劳动";
                        break;
                    default:
                        break;
                }
            }
        });
        // The parameters come in under the same key that RiskScreeningActivity1 uses when it
        // starts this screen.
        screenParam = getIntent().getParcelableExtra("params");
    }
}
