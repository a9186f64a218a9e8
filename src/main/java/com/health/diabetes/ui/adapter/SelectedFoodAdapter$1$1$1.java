package com.health.diabetes.ui.adapter;

import android.widget.ListView;

import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.rx.SimpleObserver;
import com.health.diabetes.ui.activity.FoodActivity;

/**
 * Handles the delete response. The adapter's context must be a FoodActivity and parent a ListView,
 * since both are cast here.
 */
class SelectedFoodAdapter$1$1$1 extends SimpleObserver<NewResponseData<Object>> {
    final SelectedFoodAdapter$1$1 confirm;

    SelectedFoodAdapter$1$1$1(SelectedFoodAdapter$1$1 confirmListener) {
        this.confirm = confirmListener;
    }

    @Override
    public void onSuccess(NewResponseData<Object> response) {
        switch (response.getCode()) {
            // On code 1 the row is removed and the list redrawn before its height is reset, so the
            // height reflects the shorter list.
            case 1:
                ((FoodActivity) this.confirm.listener.adapter.context).showMsg("删除成功");
                this.confirm.listener.adapter.foods.remove(this.confirm.listener.position);
                this.confirm.listener.adapter.notifyDataSetChanged();
                ((FoodActivity) this.confirm.listener.adapter.context).setListHeightByChildren((ListView) this.confirm.listener.parent);
                // Every remaining kcal must parse as a number. The sum is rounded to two places:
                // 123.456 + 10.1 = 133.556 becomes 133.56.
                double sum = 0.0d;
                for (int i = 0; i < this.confirm.listener.adapter.foods.size(); i++) {
                    sum += Double.parseDouble(this.confirm.listener.adapter.foods.get(i).getKcal());
                }
                double total = Math.round(sum * 100.0d) / 100.0d;
                ((FoodActivity) this.confirm.listener.adapter.context).updateEatedEnergy(this.confirm.listener.adapter.mealType, String.valueOf(total));
                ((FoodActivity) this.confirm.listener.adapter.context).updateIntakeSummary(this.confirm.listener.adapter.mealType, String.valueOf(total));
                return;
            case 0:
                ((FoodActivity) this.confirm.listener.adapter.context).showMsg("删除失败");
                return;
            // Codes other than 1 and 0 show nothing.
            default:
                return;
        }
    }

    @Override
    public void onFailure(String msg) {
        ((FoodActivity) this.confirm.listener.adapter.context).showMsg("删除失败");
    }
}
