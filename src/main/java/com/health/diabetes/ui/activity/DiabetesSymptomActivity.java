/*
 * Shows eight symptom labels as toggles, preselects them from a code list passed in the starting
 * intent, and returns the chosen labels and codes to the caller. launch starts the screen for a
 * result. initData reads the extras, shows or hides the save button from the save flag, and paints
 * each label. onViewClicked flips and repaints a label while saving is allowed; on save it
 * rebuilds the two lists and finishes with result code 100. The symptomNNChecked flags are the
 * state shared by the preload, the toggles and the save.
 */
package com.health.diabetes.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;

import java.util.ArrayList;

public class DiabetesSymptomActivity extends BaseActivity {


    @BindView(R.id.symptom01)
    TextView symptom01;
    @BindView(R.id.symptom02)
    TextView symptom02;
    @BindView(R.id.symptom03)
    TextView symptom03;
    @BindView(R.id.symptom04)
    TextView symptom04;
    @BindView(R.id.symptom05)
    TextView symptom05;
    @BindView(R.id.symptom06)
    TextView symptom06;
    @BindView(R.id.symptom07)
    TextView symptom07;
    @BindView(R.id.symptom08)
    TextView symptom08;
    @BindView(R.id.save)
    TextView saveBtn;
    /**
     * One flag per label. It is set from the incoming codes in initData, flipped by clicks, and
     * read when saving.
     */
    public boolean symptom01Checked = false;
    public boolean symptom02Checked = false;
    public boolean symptom03Checked = false;
    public boolean symptom04Checked = false;
    public boolean symptom05Checked = false;
    public boolean symptom06Checked = false;
    public boolean symptom07Checked = false;
    public boolean symptom08Checked = false;
    /**
     * These are the lists read from the intent, and they are reused as the result. Save clears and
     * refills them, so after a save their order follows the save calls, not the order they arrived
     * in.
     */
    private ArrayList<String> savedSymptoms;
    private ArrayList<String> savedSymptomCodes;
    private boolean saveEnabled;

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diabetes_symptom;
    }

    @Override
    protected void initData() {
        Intent symptomIntent = getIntent();
        // A missing extra counts as true. When false, the save button is gone, and that also
        // blocks toggling in onViewClicked, so the screen is read-only.
        saveEnabled = symptomIntent.getBooleanExtra("save", true);
        if (saveEnabled) {
            saveBtn.setVisibility(View.VISIBLE);
        } else {
            saveBtn.setVisibility(View.GONE);
        }
        savedSymptoms = symptomIntent.getStringArrayListExtra("tnbSymptom");
        savedSymptomCodes = symptomIntent.getStringArrayListExtra("tnbSymptomCode");
        // Only membership matters. A code listed twice, or one that matches no label, changes
        // nothing, and any label whose code is absent is painted unselected.
        if (savedSymptomCodes.contains("1")) {
            symptom01Checked = true;
        } else {
            symptom01Checked = false;
        }
        setSymptomSelected(symptom01Checked, symptom01);

        // code "3" belongs to symptom04 and code "4" to symptom03
        if (savedSymptomCodes.contains("2")) {
            symptom02Checked = true;
        } else {
            symptom02Checked = false;
        }
        setSymptomSelected(symptom02Checked, symptom02);

        if (savedSymptomCodes.contains("3")) {
            symptom04Checked = true;
        } else {
            symptom04Checked = false;
        }
        setSymptomSelected(symptom04Checked, symptom04);

        if (savedSymptomCodes.contains("4")) {
            symptom03Checked = true;
        } else {
            symptom03Checked = false;
        }
        setSymptomSelected(symptom03Checked, symptom03);

        if (savedSymptomCodes.contains("5")) {
            symptom05Checked = true;
        } else {
            symptom05Checked = false;
        }
        setSymptomSelected(symptom05Checked, symptom05);

        if (savedSymptomCodes.contains("6")) {
            symptom06Checked = true;
        } else {
            symptom06Checked = false;
        }
        setSymptomSelected(symptom06Checked, symptom06);

        if (savedSymptomCodes.contains("7")) {
            symptom07Checked = true;
        } else {
            symptom07Checked = false;
        }
        setSymptomSelected(symptom07Checked, symptom07);

        if (savedSymptomCodes.contains("8")) {
            symptom08Checked = true;
        } else {
            symptom08Checked = false;
        }
        setSymptomSelected(symptom08Checked, symptom08);
    }

    /**
     * Uses request code 0. Passing isSave false opens the screen read-only, and the caller
     * receives lists only when the user presses save.
     */
    public static void launch(Activity mContext, ArrayList<String> symptomStrList, ArrayList<String> symptomCodeStrList, boolean isSave) {
        Intent mIntent = new Intent(mContext, DiabetesSymptomActivity.class);
        mIntent.putStringArrayListExtra("tnbSymptom", symptomStrList);
        mIntent.putStringArrayListExtra("tnbSymptomCode", symptomCodeStrList);
        mIntent.putExtra("save", isSave);
        mContext.startActivityForResult(mIntent, 0);

    }

    @OnClick({R.id.symptom01, R.id.symptom02, R.id.symptom03, R.id.symptom04, R.id.symptom05,
            R.id.symptom06, R.id.symptom07, R.id.symptom08, R.id.save, R.id.back})
    public void onViewClicked(View view) {
        // symptoms can only be toggled while the save button is shown
        switch (view.getId()) {
            case R.id.symptom01:
                // Testing the button's visibility gives the same outcome as testing saveEnabled,
                // since initData sets the visibility from that flag and nothing here changes it
                // later.
                if (saveBtn.getVisibility() != View.VISIBLE) {
                    return;
                }
                // Example: if code "1" was passed in, symptom01 starts selected. One tap sets the
                // flag false and repaints the label grey, and a second tap restores it.
                symptom01Checked = !symptom01Checked;
                setSymptomSelected(symptom01Checked, symptom01);
                break;
            case R.id.symptom02:
                if (saveBtn.getVisibility() != View.VISIBLE) {
                    return;
                }
                symptom02Checked = !symptom02Checked;
                setSymptomSelected(symptom02Checked, symptom02);
                break;
            case R.id.symptom03:
                if (saveBtn.getVisibility() != View.VISIBLE) {
                    return;
                }
                symptom03Checked = !symptom03Checked;
                setSymptomSelected(symptom03Checked, symptom03);
                break;
            case R.id.symptom04:
                if (saveBtn.getVisibility() != View.VISIBLE) {
                    return;
                }
                symptom04Checked = !symptom04Checked;
                setSymptomSelected(symptom04Checked, symptom04);
                break;
            case R.id.symptom05:
                if (saveBtn.getVisibility() != View.VISIBLE) {
                    return;
                }
                symptom05Checked = !symptom05Checked;
                setSymptomSelected(symptom05Checked, symptom05);
                break;
            case R.id.symptom06:
                if (saveBtn.getVisibility() != View.VISIBLE) {
                    return;
                }
                symptom06Checked = !symptom06Checked;
                setSymptomSelected(symptom06Checked, symptom06);
                break;
            case R.id.symptom07:
                if (saveBtn.getVisibility() != View.VISIBLE) {
                    return;
                }
                symptom07Checked = !symptom07Checked;
                setSymptomSelected(symptom07Checked, symptom07);
                break;
            case R.id.symptom08:
                if (saveBtn.getVisibility() != View.VISIBLE) {
                    return;
                }
                symptom08Checked = !symptom08Checked;
                setSymptomSelected(symptom08Checked, symptom08);
                break;
            case R.id.save:
                Intent intent = new Intent();
                // Both lists are emptied first, so each updateSymptomList call below sees only the
                // labels added by earlier calls, and the result holds exactly the checked labels.
                savedSymptoms.clear();
                savedSymptomCodes.clear();
                updateSymptomList(symptom01Checked, savedSymptoms, savedSymptomCodes, symptom01, "1");
                updateSymptomList(symptom02Checked, savedSymptoms, savedSymptomCodes, symptom02, "2");
                // Example: with only symptom03 and symptom04 checked, this call adds code "4" and
                // the next adds "3", so symptom_code becomes ["4","3"] and symptom holds the two
                // label texts in the same order.
                updateSymptomList(symptom03Checked, savedSymptoms, savedSymptomCodes, symptom03, "4");
                updateSymptomList(symptom04Checked, savedSymptoms, savedSymptomCodes, symptom04, "3");
                updateSymptomList(symptom05Checked, savedSymptoms, savedSymptomCodes, symptom05, "5");
                updateSymptomList(symptom06Checked, savedSymptoms, savedSymptomCodes, symptom06, "6");
                updateSymptomList(symptom07Checked, savedSymptoms, savedSymptomCodes, symptom07, "7");
                updateSymptomList(symptom08Checked, savedSymptoms, savedSymptomCodes, symptom08, "8");
                intent.putStringArrayListExtra("symptom", savedSymptoms);
                intent.putStringArrayListExtra("symptom_code", savedSymptomCodes);
                Log.d("symptomCodeList", savedSymptomCodes.toString());
                // Callers must test for result code 100. The back path never calls setResult, so
                // the caller sees the platform's default cancelled result and no data.
                setResult(100, intent);
                finish();
                break;
            case R.id.back:
                // Only the label list is emptied here, and no result intent is set, so nothing
                // from this screen reaches the caller.
                savedSymptoms.clear();
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Paints one label from its flag. A selected label gets the selected background and light blue
     * text; an unselected one gets the normal background and dark grey text. A null colour list
     * leaves the text colour as it was.
     */
    private void setSymptomSelected(boolean flag, TextView textView) {
        if (flag) {
            textView.setBackgroundResource(R.drawable.shape_bld_sugar_label_selected);
            ColorStateList csl = getResources().getColorStateList(R.color.lightBlue);
            if (csl != null) {
                textView.setTextColor(csl);
            }

        } else {
            textView.setBackgroundResource(R.drawable.shape_bld_sugar_label_normal);
            ColorStateList csl = getResources().getColorStateList(R.color.darkGrey);
            if (csl != null) {
                textView.setTextColor(csl);
            }
        }
    }

    /**
     * Adds or removes a label's text and its code as a pair, keyed by the text. A checked label
     * already present is left alone, an unchecked label that is present is removed along with its
     * code, and a checked label that is absent is appended with its code.
     */
    private void updateSymptomList(boolean isCheck, ArrayList<String> saveSymptoms, ArrayList<String> symptomCodeStrList, TextView textView, String index) {
        // The label's displayed text is what goes into the result, so changing a label's string
        // changes what the caller receives.
        String symptom = textView.getText().toString();
        if (saveSymptoms.contains(symptom)) {
            if (isCheck) {
                return;
            } else {
                saveSymptoms.remove(symptom);
                // index is a String, so this calls ArrayList.remove(Object). It deletes the first
                // equal code, not the element at a position.
                symptomCodeStrList.remove(index);
            }
        } else {
            if (isCheck) {
                saveSymptoms.add(symptom);
                symptomCodeStrList.add(index);
            }
        }

    }

}
