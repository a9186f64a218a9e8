/*
 * Binds UpdateAddressActivity's address, street, hospital and save views into its fields and sends
 * clicks on four views to its onViewClicked handler. The street field is bound without a click,
 * and the back button takes clicks but has no field. unbind clears the fields and listeners and
 * refuses a second call.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class UpdateAddressActivity_ViewBinding<T extends UpdateAddressActivity> implements Unbinder {
  /**
   * Null only after unbind, which uses that to reject being called twice.
   */
  protected T target;

  private View viewEtAddress;

  private View viewEtHospital;

  private View viewBtnSave;

  private View viewBack;

  public UpdateAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The address field is both a bound EditText and a click target, since clicking it opens the
    // region popup.
    view = Utils.findRequiredView(source, R.id.et_address, "field 'etAddress' and method 'onViewClicked'");
    target.etAddress = Utils.castView(view, R.id.et_address, "field 'etAddress'", EditText.class);
    viewEtAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The street field is plain text input, so it is looked up with a type check and gets no
    // listener.
    target.etStreet = Utils.findRequiredViewAsType(source, R.id.et_street, "field 'etStreet'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_hospital, "field 'etHospital' and method 'onViewClicked'");
    target.etHospital = Utils.castView(view, R.id.et_hospital, "field 'etHospital'", EditText.class);
    viewEtHospital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // back only takes clicks; the activity finishes on its id.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here instead of working on views whose references were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etAddress = null;
    target.etStreet = null;
    target.etHospital = null;
    target.btnSave = null;

    // Listeners are removed before the references are dropped so the four views stop calling into
    // the activity.
    viewEtAddress.setOnClickListener(null);
    viewEtAddress = null;
    viewEtHospital.setOnClickListener(null);
    viewEtHospital = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
