/*
 * Confirm-button listener for the food weight popup; it holds the list adapter and row that the
 * popup was opened for. Its click goes through ClickAspect's around advice by way of a
 * FoodWeightConfirmClickJoinPoint closure, which calls handleClick. handleClick writes the popup's
 * current weight into that adapter row, updates the hosting activity's selected count and closes
 * the popup.
 */
package com.health.diabetes.view.widget;

import android.view.View;

import cn.aop.aspect.ClickAspect;

import com.health.diabetes.ui.activity.AddFoodSearchActivity;
import com.health.diabetes.ui.activity.AddLibraryFoodActivity;
import com.health.diabetes.ui.adapter.AddLibraryFoodAdapter;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FoodWeightConfirmListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickStaticPart = null;

    final FoodWeightSelectPopupWindow popup;
    /**
     * The row index is fixed when the popup is built, and the weight is applied to this row
     * whatever the list shows at click time.
     */
    final AddLibraryFoodAdapter adapter;
    final int position;

    static {
        initStaticParts();
    }

    FoodWeightConfirmListener(FoodWeightSelectPopupWindow popup, AddLibraryFoodAdapter adapter, int position) {
        this.popup = popup;
        this.adapter = adapter;
        this.position = position;
    }

    private static void initStaticParts() {
        Factory factory = new Factory("FoodWeightSelectPopupWindow.java", FoodWeightConfirmListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.health.diabetes.view.widget.FoodWeightSelectPopupWindow$3",
                        "android.view.View", "v", "", "void"), 100);
    }

    static final void handleClick(FoodWeightConfirmListener listener, View v, JoinPoint joinPoint) {
        // Nothing changes while the popup is closed, so the weight is applied at most once each
        // time the popup is shown.
        if (listener.popup.isShowing()) {
            // weight holds the ruler's last value, or 100 if the ruler never moved.
            listener.adapter.updateFoodWeight(listener.position,listener.popup.weight);
            // Only these two activity types are updated; any other context gets only the adapter
            // change. The library screen also records the row index, while the search screen's
            // count comes from addSelectedCount(0).
            if (listener.popup.context instanceof AddLibraryFoodActivity){
                ((AddLibraryFoodActivity) listener.popup.context).updateSelectedCount(listener.adapter.getSelectedCount());
                ((AddLibraryFoodActivity) listener.popup.context).addSelectedIndex(listener.position);
            }else if (listener.popup.context instanceof AddFoodSearchActivity){
                ((AddFoodSearchActivity) listener.popup.context).updateSelectedCount(listener.adapter.addSelectedCount(0));
            }
            listener.popup.dismiss();
        }
    }

    // the click is run through the click aspect, which calls handleClick via the closure
    @Override
    public void onClick(View v){
        try {
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
            ClickAspect.aspectOf().aroundClick(
                    new FoodWeightConfirmClickJoinPoint(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever aroundClick throws, checked exceptions included, leaves onClick unchanged
            // and unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
