/*
 * Shows diet history in a ListView-style adapter that mixes date header rows (type 0) with food
 * rows (type 1), each item's getType choosing which. getView inflates a layout only when no
 * recycled view is passed in, caches the child views in a holder stored as the view's tag, and
 * otherwise reads that tag back. It then fills the fields for the row's type. Food rows load their
 * picture through Glide and label the meal from its diet type code.
 */
package com.health.diabetes.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.health.diabetes.R;
import com.health.diabetes.entity.FoodHistoryShowBean;

import java.util.List;

public class FoodHistoryShowAdapter extends BaseAdapter {
    private final int TYPE_DIET = 1;
    private final int TYPE_WEEK = 0;
    private Context context;
    private List<FoodHistoryShowBean> items;

    public FoodHistoryShowAdapter(Context context, List<FoodHistoryShowBean> list) {
        this.context = context;
        this.items = list;
    }

    @Override // android.widget.Adapter
    public int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override // android.widget.Adapter
    public long getItemId(int i) {
        // Ids are just positions, so an id does not stay with an item when the list changes.
        return (long) i;
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public int getItemViewType(int i) {
        return this.items.get(i).getType();
    }

    @Override // android.widget.BaseAdapter, android.widget.Adapter
    public int getViewTypeCount() {
        // This count must cover every value getType returns, since the platform expects view types
        // from 0 to count minus one; 0 and 1 are also the only types getView builds a layout for.
        return 2;
    }

    @Override // android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView textView;
        String mealName;
        FoodHistoryViewHolder foodHistoryViewHolder;
        int itemViewType = getItemViewType(i);
        // A recycled view already carries the right holder, because the platform only passes back
        // views of the same view type as position i.
        if (view == null) {
            foodHistoryViewHolder = new FoodHistoryViewHolder();
            if (itemViewType == 0) {
                view = LayoutInflater.from(this.context).inflate(R.layout.item_food_history_type_week, (ViewGroup) null);
                foodHistoryViewHolder.date = (TextView) view.findViewById(R.id.tvDateTime);
                foodHistoryViewHolder.weekday = (TextView) view.findViewById(R.id.tvWeek);
            } else if (itemViewType == 1) {
                view = LayoutInflater.from(this.context).inflate(R.layout.item_food_history_type_diet, (ViewGroup) null);
                foodHistoryViewHolder.foodIcon = (ImageView) view.findViewById(R.id.ivFoodIcon);
                foodHistoryViewHolder.foodName = (TextView) view.findViewById(R.id.tvFoodName);
                foodHistoryViewHolder.energy = (TextView) view.findViewById(R.id.tvEnergy);
                foodHistoryViewHolder.dietType = (TextView) view.findViewById(R.id.tvDietType);
            }
            // Storing the holder as the tag lets later calls skip findViewById on reused views.
            view.setTag(foodHistoryViewHolder);
        } else {
            foodHistoryViewHolder = (FoodHistoryViewHolder) view.getTag();
        }
        if (itemViewType == 0) {
            foodHistoryViewHolder.date.setText(this.items.get(i).getDate());
            foodHistoryViewHolder.weekday.setText(this.items.get(i).getWeekday());
        } else if (itemViewType == 1) {
            // The default food icon is shown while the picture loads and again if the load fails.
            Glide.with(this.context).load(this.items.get(i).getImgPath()).placeholder((int) R.mipmap.ic_food_library_deafult).error((int) R.mipmap.ic_food_library_deafult).into(foodHistoryViewHolder.foodIcon);
            foodHistoryViewHolder.foodName.setText(this.items.get(i).getFoodName());
            // Energy gets the 千卡 suffix, so 250 shows as 250千卡.
            foodHistoryViewHolder.energy.setText(this.items.get(i).getFoodEnergy() + "千卡");
            String dietType = this.items.get(i).getDietType();
            // dietType "1", "2" and "3" map to 早餐, 中餐 and 晚餐. 65535 marks no match; any other code
            // returns the view without setting the meal label, which keeps whatever text a
            // recycled view held.
            char dietIndex = 65535;
            switch (dietType.hashCode()) {
                case 49:
                    if (dietType.equals("1")) {
                        dietIndex = 0;
                        break;
                    }
                    break;
                case 50:
                    if (dietType.equals("2")) {
                        dietIndex = 1;
                        break;
                    }
                    break;
                case 51:
                    if (dietType.equals("3")) {
                        dietIndex = 2;
                        break;
                    }
                    break;
            }
            switch (dietIndex) {
                case 0:
                    textView = foodHistoryViewHolder.dietType;
                    mealName = "早餐";
                    break;
                case 1:
                    textView = foodHistoryViewHolder.dietType;
                    mealName = "中餐";
                    break;
                case 2:
                    textView = foodHistoryViewHolder.dietType;
                    mealName = "晚餐";
                    break;
                default:
                    return view;
            }
            textView.setText(mealName);
        }
        return view;
    }

    /**
     * One holder type serves both layouts; only the fields for the row's own type are filled, and
     * the others stay null.
     */
    static class FoodHistoryViewHolder {
        TextView date;
        TextView dietType;
        TextView energy;
        ImageView foodIcon;
        TextView foodName;
        TextView weekday;

        FoodHistoryViewHolder() {
        }
    }
}
