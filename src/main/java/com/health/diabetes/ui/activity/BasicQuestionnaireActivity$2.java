package com.health.diabetes.ui.activity;

import android.view.View;

import com.health.diabetes.view.widget.CustomDialog;

// Cancel button of the questionnaire tip dialog
class BasicQuestionnaireActivity$2 implements View.OnClickListener {
    final BasicQuestionnaireActivity activity;
    final CustomDialog dialog;

    BasicQuestionnaireActivity$2(BasicQuestionnaireActivity paramBasicQuestionnaireActivity, CustomDialog paramCustomDialog) {
        activity = paramBasicQuestionnaireActivity;
        dialog = paramCustomDialog;
    }

    @Override
    public void onClick(View view) {
        // This only closes the dialog. Nothing is sent, and pressing save again rebuilds the
        // answers from the form.
        dialog.dismiss();
    }
}
