package com.health.diabetes.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.health.diabetes.R;
import com.health.diabetes.entity.ScientificDiet;

import java.util.List;

/**
 * Lists the foods chosen for one meal. mealType is handed back to FoodActivity when totals change
 * after a delete.
 */
public class SelectedFoodAdapter extends BaseAdapter {
    Context context;
    List<ScientificDiet.CurrentListBean.ListBean> foods;
    String mealType;

    public SelectedFoodAdapter(Context context, List<ScientificDiet.CurrentListBean.ListBean> foods, String mealType) {
        this.context = context;
        this.foods = foods;
        this.mealType = mealType;
    }

    @Override
    public int getCount() {
        return foods.size();
    }

    @Override
    public Object getItem(int position) {
        return foods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_diet_food_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        final ScientificDiet.CurrentListBean.ListBean bean = foods.get(position);
        Glide.with(context)
                .load(bean.getImgPath())
                .placeholder(R.mipmap.ic_food_library_deafult)
                .error(R.mipmap.ic_food_library_deafult)
                .into(holder.ivFoodIcon);
        holder.tvFoodName.setText(bean.getDietName());
        // Weight is shown in grams and energy in kilocalories, each value followed by its unit
        // text.
        holder.tvFoodWeight.setText(bean.getDietWei() + "克");
        holder.tvFoodEnergy.setText(bean.getKcal() + "千卡");
        // A new listener is attached on every bind, so a reused row deletes the food it now shows.
        // parent is kept so the list can be resized after a delete.
        holder.ivDeleteItem.setOnClickListener(new SelectedFoodAdapter$1(this, bean, position, parent));
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.ivFoodIcon)
        ImageView ivFoodIcon;
        @BindView(R.id.tvFoodName)
        TextView tvFoodName;
        @BindView(R.id.tvFoodWeight)
        TextView tvFoodWeight;
        @BindView(R.id.tvFoodEnergy)
        TextView tvFoodEnergy;
        @BindView(R.id.ivDeleteItem)
        ImageView ivDeleteItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
