/*
 * Runs a diabetes risk questionnaire. Radio-group listeners store each answer as a code string in
 * a field as soon as it is picked, and two text watchers refresh the BMI label from height and
 * weight. Question nine is a set of toggle views in which the fifth option excludes the other
 * four. Tapping the submit view checks the answers in a fixed order and shows a toast for the
 * first one missing. Otherwise it packs everything into a Screen.QueryParam for the presenter,
 * whose outcome returns through submitFail or submitScreenSuccess; success opens the result
 * screen, saves height, weight, BMI and labour type to mUserInfo, and finishes.
 */
package com.health.diabetes.ui.activity;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.ScreenPresenter;
import com.health.diabetes.baseframework.view.QuestionnaireViews;
import com.health.diabetes.entity.Screen;
import com.health.diabetes.util.ToastUtil;

import java.text.NumberFormat;
import java.util.Locale;

@CreatePresenter(ScreenPresenter.class)
public class RiskScreeningActivity extends BaseActivity<QuestionnaireViews.ScreenSubmitView, ScreenPresenter> implements QuestionnaireViews.ScreenSubmitView {


    @BindView(R.id.ques1_rg)
    RadioGroup ques1Rg;
    @BindView(R.id.ques2_rg)
    RadioGroup ques2Rg;
    @BindView(R.id.ques3_rg)
    RadioGroup ques3Rg;
    @BindView(R.id.et_height)
    EditText etHeight;
    @BindView(R.id.et_weight)
    EditText etWeight;
    @BindView(R.id.tv_bmi)
    TextView tvBmi;
    @BindView(R.id.ques5_rg)
    RadioGroup ques5Rg;
    @BindView(R.id.ques6_rg)
    RadioGroup ques6Rg;
    @BindView(R.id.ques7_rg)
    RadioGroup ques7Rg;
    @BindView(R.id.et_limosis)
    EditText etLimosis;
    @BindView(R.id.et_unlimosis)
    EditText etUnlimosis;
    @BindView(R.id.ques9_btn1)
    TextView ques9Btn1;
    @BindView(R.id.ques9_btn2)
    TextView ques9Btn2;
    @BindView(R.id.ques9_btn3)
    TextView ques9Btn3;
    @BindView(R.id.ques9_btn4)
    TextView ques9Btn4;
    @BindView(R.id.ques9_btn5)
    TextView ques9Btn5;
    @BindView(R.id.ques10_rg)
    RadioGroup ques10Rg;
    @BindView(R.id.ques11_rg)
    RadioGroup ques11Rg;
    @BindView(R.id.ques12_rg)
    RadioGroup ques12Rg;
    @BindView(R.id.ques13_rg)
    RadioGroup ques13Rg;

    /**
     * Answer codes start as null and are set only by their radio-group listeners. The submit check
     * uses TextUtils.isEmpty, which treats null and "" alike.
     */
    private String ques1Result;
    private String ques2Result;
    private String ques3Result;

    /**
     * Read from the height and weight fields and the BMI label at submit time, then written to
     * mUserInfo in submitScreenSuccess.
     */
    private String mHeightStr;
    private String diaWei;
    private String diaBmi;

    private String ques6Result;
    private String ques7Result;
    private String ques5Result;
    /**
     * Rebuilt from scratch on every submit out of the five question-nine flags.
     */
    private String ques9Result;
    /**
     * Selection flags for question-nine options one to four. Each tap flips one flag, and picking
     * option five clears all four.
     */
    private boolean ques9State1;
    private boolean ques9State2;
    private boolean ques9State3;
    private boolean ques9State4;
    private String ques10Result;
    private String ques11Result;
    private String ques12Result;
    /**
     * Starts as "" rather than null. Because isEmpty treats both the same, question thirteen still
     * has to be answered before submitting.
     */
    private String ques13Result = "";
    /**
     * Set together with ques7Result, so it is non-null whenever question seven has an answer.
     */
    private String laborType;
    @BindView(R.id.ques6_btn3)
    RadioButton ques6Btn3;
    /**
     * The exclusive question-nine option. Turning any other option on or off clears it, and
     * selecting it clears the rest.
     */
    private boolean ques9State5 = false;

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // Fills every @BindView field. The listeners registered from initData call methods on
        // these views, so binding has to come first.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_risk_screening;
    }

    @Override
    protected void initData() {
        // Only registers listeners. No earlier answers are restored, so every answer starts unset.
        initListener();
    }

    private void initListener() {
        // Recomputes BMI only when both height and weight hold text. If either is empty, the label
        // keeps whatever it showed before.
        etHeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    String weight = etWeight.getText().toString().trim();
                    if (!TextUtils.isEmpty(weight)) {
                        // getBmi takes height first, so the edited text goes in as height and the
                        // other field as weight.
                        tvBmi.setText(getBmi(String.valueOf(s), weight));
                    }
                }
            }
        });
        etWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s)) {
                    String height = etHeight.getText().toString().trim();
                    if (!TextUtils.isEmpty(height)) {
                        // Mirror of the height watcher, with the edited text passed as weight.
                        tvBmi.setText(getBmi(height, String.valueOf(s)));
                    }
                }
            }
        });
        // Most questions use the same mapping: first button "1", second "0", third "9".
        ques1Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // There is no default case. A checkedId that matches no button, such as -1 when
                // the group is cleared, leaves the earlier code unchanged.
                switch (checkedId) {
                    case R.id.ques1_btn1:
                        ques1Result = "1";
                        break;
                    case R.id.ques1_btn2:
                        ques1Result = "0";
                        break;
                    case R.id.ques1_btn3:
                        ques1Result = "9";
                        break;
                }
            }
        });
        // Question two uses a different scale: its three buttons map to "0", "1" and "2" in order.
        ques2Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ques2_btn1:
                        ques2Result = "0";
                        break;
                    case R.id.ques2_btn2:
                        ques2Result = "1";
                        break;
                    case R.id.ques2_btn3:
                        ques2Result = "2";
                        break;
                }
            }
        });
        ques3Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ques3_btn1:
                        ques3Result = "1";
                        break;
                    case R.id.ques3_btn2:
                        ques3Result = "0";
                        break;
                    case R.id.ques3_btn3:
                        ques3Result = "9";
                        break;
                }
            }
        });
        ques5Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ques5_btn1:
                        ques5Result = "1";
                        break;
                    case R.id.ques5_btn2:
                        ques5Result = "0";
                        break;
                    case R.id.ques5_btn3:
                        ques5Result = "9";
                        break;
                }
            }
        });
        ques6Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ques6_btn1:
                        ques6Result = "1";
                        break;
                    case R.id.ques6_btn2:
                        ques6Result = "0";
                        break;
                    case R.id.ques6_btn3:
                        ques6Result = "9";
                        break;
                }
            }
        });
        // Four choices map to codes "1" to "4". Each also sets a Chinese activity-level label,
        // from bed rest through light and moderate to heavy physical labour, which is saved after
        // a successful submit.
        ques7Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ques7_btn1:
                        ques7Result = "1";
                        laborType = "卧床";
                        break;
                    case R.id.ques7_btn2:
                        ques7Result = "2";
                        laborType = "轻体力劳动";
                        break;
                    case R.id.ques7_btn3:
                        ques7Result = "3";
                        laborType = "中体力劳动";
                        break;
                    case R.id.ques7_btn4:
                        ques7Result = "4";
                        laborType = "重体力劳动";
                        break;
                }
            }
        });

        ques10Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ques10_btn1:
                        ques10Result = "1";
                        break;
                    case R.id.ques10_btn2:
                        ques10Result = "0";
                        break;
                    case R.id.ques10_btn3:
                        ques10Result = "9";
                        break;
                }
            }
        });
        ques11Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ques11_btn1:
                        ques11Result = "1";
                        break;
                    case R.id.ques11_btn2:
                        ques11Result = "0";
                        break;
                    case R.id.ques11_btn3:
                        ques11Result = "9";
                        break;
                }
            }
        });
        ques12Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ques12_btn1:
                        ques12Result = "1";
                        break;
                    case R.id.ques12_btn2:
                        ques12Result = "0";
                        break;
                    case R.id.ques12_btn3:
                        ques12Result = "9";
                        break;
                }
            }
        });
        ques13Rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.ques13_btn1:
                        ques13Result = "1";
                        break;
                    case R.id.ques13_btn2:
                        ques13Result = "0";
                        break;
                    case R.id.ques13_btn3:
                        ques13Result = "9";
                        break;
                }
            }
        });
    }

    // BMI = weight (kg) / height (m)^2, height given in cm
    private String getBmi(String heightStr, String weightStr) {
        // Returned as "" when either string fails to parse or the height is zero.
        String result = "";
        // Height is read as a decimal number of centimetres and weight as a decimal number of
        // kilograms. Text that is not a number leaves the BMI label blank.
        double height;
        double weight;
        try {
            height = Double.parseDouble(heightStr);
            weight = Double.parseDouble(weightStr);
        } catch (NumberFormatException e) {
            return result;
        }
        // In double arithmetic a zero height would not throw. The square would be 0 and the
        // division would give Infinity or NaN, so this guard returns "" instead.
        if (height != 0) {
            // Converts centimetres to metres before squaring.
            double div = height * 1.0 / 100;
            double square = div * div;
            double divide = weight / square;
            // Example: 170 cm and 65 kg gives 1.7 * 1.7 = 2.89, and 65 / 2.89 = 22.4913…, which is
            // shown as "22.49", with a dot as the decimal separator whatever the device locale.
            NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
            // The default DecimalFormat rounding is half-even, and trailing zeros are dropped. For
            // example, 180 cm and 81 kg gives 1.8 * 1.8 = 3.24 and 81 / 3.24 = 25, shown as "25".
            numberFormat.setMaximumFractionDigits(2);
            result = numberFormat.format(divide);
        }
        return result;
    }

    /**
     * One handler serves the back view, the submit view and the five question-nine toggles.
     */
    @OnClick({R.id.screening, R.id.back,
            R.id.ques9_btn1, R.id.ques9_btn2, R.id.ques9_btn3, R.id.ques9_btn4, R.id.ques9_btn5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ques9_btn1:
                // Toggling any of options one to four also clears option five and redraws it
                // unselected, so "none" cannot stay lit next to a symptom.
                ques9State1 = !ques9State1;
                changeText(ques9State1, ques9Btn1);
                ques9State5 = false;
                changeText(ques9State5, ques9Btn5);
                break;
            case R.id.ques9_btn2:
                ques9State2 = !ques9State2;
                changeText(ques9State2, ques9Btn2);
                ques9State5 = false;
                changeText(ques9State5, ques9Btn5);
                break;
            case R.id.ques9_btn3:
                ques9State3 = !ques9State3;
                changeText(ques9State3, ques9Btn3);
                ques9State5 = false;
                changeText(ques9State5, ques9Btn5);
                break;
            case R.id.ques9_btn4:
                ques9State4 = !ques9State4;
                changeText(ques9State4, ques9Btn4);
                ques9State5 = false;
                changeText(ques9State5, ques9Btn5);
                break;
            case R.id.ques9_btn5:
                // Option five flips its own flag and clears flags one to four. The varargs call
                // draws option five from its new flag and always draws the other four unselected.
                // Example: with one and three on, a tap leaves only five on; a second tap leaves
                // nothing selected.
                ques9State5 = !ques9State5;
                ques9State1 = ques9State2 = ques9State3 = ques9State4 = false;
                changeText(ques9State5, ques9Btn5, ques9Btn2, ques9Btn3, ques9Btn4, ques9Btn1);
                break;
            case R.id.screening:
                // The result is built by appending, so it must be reset here. Otherwise a second
                // tap on submit would add the codes again.
                ques9Result = "";
                // Checks run in this order: questions one to three, height, weight, six, seven,
                // five, then nine to thirteen. Only the first gap is reported, and nothing is sent
                // until every check passes.
                if (TextUtils.isEmpty(ques1Result)) {
                    ToastUtil.showToast("请选择问题一答案");
                } else if (TextUtils.isEmpty(ques2Result)) {
                    ToastUtil.showToast("请选择问题二答案");
                } else if (TextUtils.isEmpty(ques3Result)) {
                    ToastUtil.showToast("请选择问题三答案");
                } else {
                    // Only emptiness is checked. Text that getBmi cannot parse still passes, and
                    // the BMI label is then blank.
                    mHeightStr = etHeight.getText().toString().trim();
                    diaWei = etWeight.getText().toString().trim();
                    if (TextUtils.isEmpty(mHeightStr)) {
                        ToastUtil.showToast("请输入身高");
                    } else if (TextUtils.isEmpty(diaWei)) {
                        ToastUtil.showToast("请输入体重");
                    } else if (TextUtils.isEmpty(ques6Result)) {
                        ToastUtil.showToast("请选择问题六答案");
                    } else if (TextUtils.isEmpty(ques7Result)) {
                        ToastUtil.showToast("请选择问题七答案");
                    } else if (TextUtils.isEmpty(ques5Result)) {
                        ToastUtil.showToast("请选择问题五答案");
                    } else {
                        // The two blood-sugar fields have no check and are sent as typed, which
                        // may be empty strings.
                        String bldFst = etLimosis.getText().toString().trim();
                        String bldPst = etUnlimosis.getText().toString().trim();

                        // Adds selected options in the order one to four, with a comma before
                        // every code but the first. Example: options two and four on gives "2",
                        // then "2,4".
                        if (ques9State1) {
                            ques9Result += "1";
                        }
                        if (ques9State2) {
                            ques9Result += !TextUtils.isEmpty(ques9Result) ? ",2" : "2";
                        }
                        if (ques9State3) {
                            ques9Result += !TextUtils.isEmpty(ques9Result) ? ",3" : "3";
                        }
                        if (ques9State4) {
                            ques9Result += !TextUtils.isEmpty(ques9Result) ? ",4" : "4";
                        }
                        // Option five replaces any list already built with the single code "0".
                        if (ques9State5) {
                            ques9Result = "0";
                        }

                        // An empty result here means no question-nine option is selected.
                        if (TextUtils.isEmpty(ques9Result)) {
                            ToastUtil.showToast("请选择问题九答案");
                        } else if (TextUtils.isEmpty(ques10Result)) {
                            ToastUtil.showToast("请选择问题十答案");
                        } else if (TextUtils.isEmpty(ques11Result)) {
                            ToastUtil.showToast("请选择问题十一答案");
                        } else if (TextUtils.isEmpty(ques12Result)) {
                            ToastUtil.showToast("请选择问题十二答案");
                        } else if (TextUtils.isEmpty(ques13Result)) {
                            ToastUtil.showToast("请选择问题十三答案");
                        } else {
                            Screen.QueryParam queryParam = new Screen.QueryParam();
                            // The person identifier comes from mUserInfo under "iden". If the key
                            // is absent, "" is sent.
                            queryParam.setPplIdn(mUserInfo.getString("iden", ""));
                            queryParam.setDiaPat(ques1Result);
                            queryParam.setDiaTra(ques2Result);
                            queryParam.setDiaMed(ques3Result);
                            queryParam.setDiaHei(mHeightStr);
                            queryParam.setDiaWei(diaWei);
                            // Taken from the label, not recomputed, so it is whatever getBmi last
                            // displayed, possibly "".
                            diaBmi = tvBmi.getText().toString().trim();
                            queryParam.setDiaBmi(diaBmi);
                            queryParam.setDiaAnt(ques5Result);
                            queryParam.setHeaHis(ques6Result);
                            queryParam.setDisPhy(ques7Result);
                            queryParam.setBldFst(bldFst);
                            queryParam.setBldPst(bldPst);
                            queryParam.setDiaSym(ques9Result);
                            queryParam.setDisVis(ques10Result);
                            queryParam.setDisUri(ques11Result);
                            queryParam.setDisFre(ques12Result);
                            queryParam.setDisFot(ques13Result);
                            // The request outcome comes back through submitFail or
                            // submitScreenSuccess. The form keeps its state until then.
                            getMvpPresenter().queryScreen(queryParam);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Draws the first view as selected or normal according to flag. Every extra view is always
     * drawn normal, which lets option five reset the other four in one call.
     */
    private void changeText(boolean flag, TextView tv, TextView... tvs) {
        if (flag) {
            tv.setBackgroundResource(R.drawable.shape_login_btn);
            ColorStateList csl = getResources().getColorStateList(R.color.white);
            if (csl != null) {
                tv.setTextColor(csl);
            }
        } else {
            tv.setBackgroundResource(R.drawable.shape_bld_sugar_label_normal);
            ColorStateList csl = getResources().getColorStateList(R.color.darkGrey);
            if (csl != null) {
                tv.setTextColor(csl);
            }
        }
        // The extra views are always drawn normal, whatever the flag.
        for (int i = 0; i < tvs.length; i++) {
            tvs[i].setBackgroundResource(R.drawable.shape_bld_sugar_label_normal);
            ColorStateList csl = getResources().getColorStateList(R.color.darkGrey);
            if (csl != null) {
                tvs[i].setTextColor(csl);
            }
        }

    }

    @Override
    public void submitFail() {
        // Shows a generic network-error string. No fields are cleared, so the user can submit
        // again unchanged.
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    @Override
    public void submitScreenSuccess(Screen.ScreenResult result) {
        // Passes only the diagnosis code to the result screen. The other answers are not
        // forwarded.
        ScreeningResultActivity.starFor(this, result.getDiagnosis().getDiaCod());
        // Each value is written with its own edit and apply. "srcTyp" and "scrType" both receive
        // "3".
        mUserInfo.edit().putString("srcTyp", "3").apply();
        mUserInfo.edit().putString("height", mHeightStr).apply();
        mUserInfo.edit().putString("weight", diaWei).apply();
        mUserInfo.edit().putString("diaBmi", diaBmi).apply();
        // laborType cannot be null here, because submission requires ques7Result and both are set
        // in the same listener case.
        mUserInfo.edit().putString("laborType", laborType).apply();
        mUserInfo.edit().putString("scrType", "3").apply();
        // Finishing takes this form off the back stack, so leaving the result screen does not come
        // back to it.
        finish();
    }
}
