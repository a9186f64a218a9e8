/*
 * Connects FoodDetailActivity's view fields and its back-icon click to the views in its layout.
 * The constructor looks up each required view in source and assigns it to the matching field on
 * target, then installs a click listener on the back icon that forwards to target.onClick. unbind
 * reverses this by clearing the fields and the listener, and the target must already have its
 * content view set because every lookup is required.
 */
package com.health.diabetes.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.health.diabetes.R;

public class FoodDetailActivity_ViewBinding<T extends FoodDetailActivity> implements Unbinder {
    protected T target;

    private View ivBackView;

    public FoodDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given type; the quoted text names the field in that error.
        target.ivFoodIcon = Utils.findRequiredViewAsType(source, R.id.ivFoodIcon, "field 'ivFoodIcon'", ImageView.class);
        target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.tvFoodName, "field 'tvFoodName'", TextView.class);
        target.tvEatCare = Utils.findRequiredViewAsType(source, R.id.tvEatCare, "field 'tvEatCare'", TextView.class);
        target.tvEdiblePart = Utils.findRequiredViewAsType(source, R.id.tvEdiblePart, "field 'tvEdiblePart'", TextView.class);
        target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.tvEnergy, "field 'tvEnergy'", TextView.class);
        target.tvCarbohydratePart = Utils.findRequiredViewAsType(source, R.id.tvCarbohydratePart, "field 'tvCarbohydratePart'", TextView.class);
        target.tvProteinPart = Utils.findRequiredViewAsType(source, R.id.tvProteinPart, "field 'tvProteinPart'", TextView.class);
        target.tvFatPart = Utils.findRequiredViewAsType(source, R.id.tvFatPart, "field 'tvFatPart'", TextView.class);
        target.lvMoreNutritionPart = Utils.findRequiredViewAsType(source, R.id.lvMoreNutritionPart, "field 'lvMoreNutritionPart'", ListView.class);
        ivBackView = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // does not call onClick twice.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivFoodIcon = null;
        target.tvFoodName = null;
        target.tvEatCare = null;
        target.tvEdiblePart = null;
        target.tvEnergy = null;
        target.tvCarbohydratePart = null;
        target.tvProteinPart = null;
        target.tvFatPart = null;
        target.lvMoreNutritionPart = null;

        // Removing the listener drops the anonymous class's reference to target, so the view no
        // longer holds on to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        this.target = null;
    }
}
