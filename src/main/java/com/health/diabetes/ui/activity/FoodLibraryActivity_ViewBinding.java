/*
 * Connects FoodLibraryActivity's two list fields and its back and search clicks to the views in
 * its layout. The constructor assigns the required lists to target and sends clicks on both views
 * to target.onClicked, which tells them apart by view id. unbind clears the fields and listeners
 * and can run only once.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class FoodLibraryActivity_ViewBinding<T extends FoodLibraryActivity> implements Unbinder {
    protected T target;

    private View ivBackView;
    private View llSearchLayoutView;

    public FoodLibraryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.lvCategory = Utils.findRequiredViewAsType(source, R.id.lvCategory, "field 'lvCategory'", ListView.class);
        target.lvFood = Utils.findRequiredViewAsType(source, R.id.lvFood, "field 'lvFood'", ListView.class);
        // Both clickable views are kept in fields so unbind can later detach their listeners.
        ivBackView = Utils.findRequiredView(source, R.id.ivBack, "method 'onClicked'");
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClicked(view);
            }
        });
        llSearchLayoutView = Utils.findRequiredView(source, R.id.llSearchLayout, "method 'onClicked'");
        llSearchLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second call, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lvCategory = null;
        target.lvFood = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llSearchLayoutView.setOnClickListener(null);
        llSearchLayoutView = null;

        this.target = null;
    }
}
