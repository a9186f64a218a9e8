/*
 * Handles the confirm button of the questionnaire dialog. It closes the dialog and then passes the
 * already validated and filled QueryParam to the activity's presenter. The cast holds because
 * DiabetesComplianceActivity declares QuestionnaireSavePresenter as its presenter type.
 */
package com.health.diabetes.ui.activity;

import android.view.View;

import com.health.diabetes.baseframework.presenter.QuestionnaireSavePresenter;
import com.health.diabetes.entity.Questionnaire;
import com.health.diabetes.view.widget.CustomDialog;

class ComplianceConfirmClickListener implements View.OnClickListener {
   final CustomDialog dialog;
   final Questionnaire.QueryParam param;
   final DiabetesComplianceActivity activity;

   ComplianceConfirmClickListener(DiabetesComplianceActivity activity, CustomDialog dialog, Questionnaire.QueryParam param) {
      this.activity = activity;
      this.dialog = dialog;
      this.param = param;
   }

   @Override
   public void onClick(View view) {
      dialog.dismiss();
      ((QuestionnaireSavePresenter) activity.getMvpPresenter()).saveQuestionnaire(param);
   }
}
