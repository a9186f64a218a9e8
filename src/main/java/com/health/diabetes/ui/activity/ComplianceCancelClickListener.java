/*
 * Dismisses the confirmation dialog opened by DiabetesComplianceActivity.showTip without saving,
 * so the chosen answers stay on screen and the user can change them and press save again.
 */
package com.health.diabetes.ui.activity;

import android.view.View;

import com.health.diabetes.view.widget.CustomDialog;

class ComplianceCancelClickListener implements View.OnClickListener {
   final CustomDialog dialog;
   final DiabetesComplianceActivity activity;

   ComplianceCancelClickListener(DiabetesComplianceActivity activity, CustomDialog dialog) {
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      dialog.dismiss();
   }
}
