package com.health.diabetes.ui.activity;

import android.view.View;

import com.health.diabetes.baseframework.presenter.QuestionnaireSavePresenter;
import com.health.diabetes.view.widget.CustomDialog;

import java.util.List;

// Confirm button of the questionnaire tip dialog: closes it and submits the answers
class BasicQuestionnaireActivity$1 implements View.OnClickListener {
    final BasicQuestionnaireActivity activity;
    final CustomDialog dialog;
    final List list;

    BasicQuestionnaireActivity$1(BasicQuestionnaireActivity paramBasicQuestionnaireActivity, CustomDialog paramCustomDialog, List paramList) {
        activity = paramBasicQuestionnaireActivity;
        dialog = paramCustomDialog;
        list = paramList;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the save starts. The list is passed on as received,
        // without copying.
        dialog.dismiss();
        ((QuestionnaireSavePresenter) activity.getMvpPresenter()).saveQuestionParams(list);
    }
}
