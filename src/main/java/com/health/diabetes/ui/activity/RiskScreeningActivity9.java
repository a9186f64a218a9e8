/*
 * Screening step that reads two free-text values from etFBG and etPBG, trims them, and stores them
 * as bldFst and bldPst in the RiskScreenParam passed in under "params". It then forwards the same
 * object to RiskScreeningActivity10. Next performs no check, so empty fields go forward as empty
 * strings. Previous finishes only this screen, while back and the system Back key close every
 * activity registered with AppActivityManager.
 */
package com.health.diabetes.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.manager.AppActivityManager;
import com.health.diabetes.entity.RiskScreenParam;

/**
 * 糖尿病风险筛查9
 */
public class RiskScreeningActivity9 extends AppCompatActivity {
    @BindView(R.id.etFBG)
    EditText etFBG;
    @BindView(R.id.etPBG)
    EditText etPBG;

    /**
     * Filled from the "params" extra in onCreate. The Next branch writes into it without a null
     * check.
     */
    private RiskScreenParam params;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppActivityManager.finishAll();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_screening9);
        ButterKnife.bind(this);
        AppActivityManager.addActivity(this);
        params = getIntent().getParcelableExtra("params");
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
                // trim strips surrounding whitespace, so " 5.6 " becomes "5.6", and an untouched
                // field yields "".
                String FBG = etFBG.getText().toString().trim();
                String PBG = etPBG.getText().toString().trim();
                params.setBldFst(FBG);
                params.setBldPst(PBG);
                // This activity is left on the stack, so Previous on the next screen comes back
                // here with the typed text still in place.
                Intent intent = new Intent(RiskScreeningActivity9.this, RiskScreeningActivity10.class);
                intent.putExtra("params", params);
                startActivity(intent);
                overridePendingTransition(0, 0);
                break;
        }
    }
}
