/*
 * Binds ConsultActivity's recyclerView and content fields and sends clicks on back and send_btn to
 * target.onViewClicked through debouncing listeners. Both clickable views are kept in fields so
 * that unbind can detach them, and it then clears target so that a second unbind throws.
 */
package com.health.diabetes.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class ConsultActivity_ViewBinding<T extends ConsultActivity> implements Unbinder {
    protected T target;
    private View backView;
    private View sendBtnView;

    public ConsultActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.content = (EditText) Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.send_btn, "method 'onViewClicked'");
        this.sendBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.content = null;

        // The listeners are removed first so that taps after unbind never reach the activity.
        backView.setOnClickListener(null);
        backView = null;
        sendBtnView.setOnClickListener(null);
        sendBtnView = null;

        this.target = null;
    }
}
