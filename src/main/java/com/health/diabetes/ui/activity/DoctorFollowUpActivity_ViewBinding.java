/*
 * Connects DoctorFollowUpActivity to its layout. The constructor looks up each required view by id
 * in the source view and assigns it to the matching field of the target. It also attaches
 * debounced click listeners that call target.onClick for the back and medication views. unbind
 * reverses this by nulling every field, detaching both listeners and clearing target, so it may be
 * called only once.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class DoctorFollowUpActivity_ViewBinding<T extends DoctorFollowUpActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    protected T target;
    /**
     * Held so unbind can remove the click listeners from these views.
     */
    private View backView;
    private View medicationSituationView;

    /**
     * Each lookup throws if the id is absent from source or the view is not a TextView; the quoted
     * string names the field in that error.
     */
    public DoctorFollowUpActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The fields are written directly, which works because they have package access and this
        // class is in the activity's package.
        target.tvFollowUpWay = Utils.findRequiredViewAsType(source, R.id.tvFollowUpWay, "field 'tvFollowUpWay'", TextView.class);
        target.tvSymptom = Utils.findRequiredViewAsType(source, R.id.tvSymptom, "field 'tvSymptom'", TextView.class);
        target.tvBloodPressure = Utils.findRequiredViewAsType(source, R.id.tvBloodPressure, "field 'tvBloodPressure'", TextView.class);
        target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tvHeight, "field 'tvHeight'", TextView.class);
        target.tvWeightAndTarget = Utils.findRequiredViewAsType(source, R.id.tvWeightAndTarget, "field 'tvWeightAndTarget'", TextView.class);
        target.tvBMIAndTarget = Utils.findRequiredViewAsType(source, R.id.tvBMIAndTarget, "field 'tvBMIAndTarget'", TextView.class);
        target.tvDorsalFootPulses = Utils.findRequiredViewAsType(source, R.id.tvDorsalFootPulses, "field 'tvDorsalFootPulses'", TextView.class);
        target.tvSmokeNum = Utils.findRequiredViewAsType(source, R.id.tvSmokeNum, "field 'tvSmokeNum'", TextView.class);
        target.tvDrinkNum = Utils.findRequiredViewAsType(source, R.id.tvDrinkNum, "field 'tvDrinkNum'", TextView.class);
        target.tvWeekSportNum = Utils.findRequiredViewAsType(source, R.id.tvWeekSportNum, "field 'tvWeekSportNum'", TextView.class);
        target.tvDurationSportTime = Utils.findRequiredViewAsType(source, R.id.tvDurationSportTime, "field 'tvDurationSportTime'", TextView.class);
        target.tvFoodNum = Utils.findRequiredViewAsType(source, R.id.tvFoodNum, "field 'tvFoodNum'", TextView.class);
        target.tvPsychologicalRecovery = Utils.findRequiredViewAsType(source, R.id.tvPsychologicalRecovery, "field 'tvPsychologicalRecovery'", TextView.class);
        target.tvFollowDoctorSuggestion = Utils.findRequiredViewAsType(source, R.id.tvFollowDoctorSuggestion, "field 'tvFollowDoctorSuggestion'", TextView.class);
        target.tvFfastingBloodGlucose = Utils.findRequiredViewAsType(source, R.id.tvFfastingBloodGlucose, "field 'tvFfastingBloodGlucose'", TextView.class);
        target.tvGlycosylatedHemoglobin = Utils.findRequiredViewAsType(source, R.id.tvGlycosylatedHemoglobin, "field 'tvGlycosylatedHemoglobin'", TextView.class);
        target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
        target.tvMedicationCompliance = Utils.findRequiredViewAsType(source, R.id.tvMedicationCompliance, "field 'tvMedicationCompliance'", TextView.class);
        target.tvAdverseDrugReaction = Utils.findRequiredViewAsType(source, R.id.tvAdverseDrugReaction, "field 'tvAdverseDrugReaction'", TextView.class);
        target.tvHypoglycemicResponse = Utils.findRequiredViewAsType(source, R.id.tvHypoglycemicResponse, "field 'tvHypoglycemicResponse'", TextView.class);
        target.tvFollowUpSuggestion = Utils.findRequiredViewAsType(source, R.id.tvFollowUpSuggestion, "field 'tvFollowUpSuggestion'", TextView.class);
        target.tvFollowUpType = Utils.findRequiredViewAsType(source, R.id.tvFollowUpType, "field 'tvFollowUpType'", TextView.class);
        // Click targets are looked up as plain Views, since only setOnClickListener is needed on
        // them.
        backView = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
        // DebouncingOnClickListener filters out rapid repeat taps before doClick forwards to
        // onClick, which both views share.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        medicationSituationView = Utils.findRequiredView(source, R.id.ivMedicationSituation, "method 'onClick'");
        medicationSituationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time fails here instead of touching already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvFollowUpWay = null;
        target.tvSymptom = null;
        target.tvBloodPressure = null;
        target.tvHeight = null;
        target.tvWeightAndTarget = null;
        target.tvBMIAndTarget = null;
        target.tvDorsalFootPulses = null;
        target.tvSmokeNum = null;
        target.tvDrinkNum = null;
        target.tvWeekSportNum = null;
        target.tvDurationSportTime = null;
        target.tvFoodNum = null;
        target.tvPsychologicalRecovery = null;
        target.tvFollowDoctorSuggestion = null;
        target.tvFfastingBloodGlucose = null;
        target.tvGlycosylatedHemoglobin = null;
        target.tvOther = null;
        target.tvMedicationCompliance = null;
        target.tvAdverseDrugReaction = null;
        target.tvHypoglycemicResponse = null;
        target.tvFollowUpSuggestion = null;
        target.tvFollowUpType = null;

        // Removing the listener drops the view's reference to the anonymous listener, which
        // captures target.
        backView.setOnClickListener(null);
        backView = null;
        medicationSituationView.setOnClickListener(null);
        medicationSituationView = null;

        this.target = null;
    }
}
