/*
 * Binds a list of Diet items to food library rows, reusing recycled row views and loading each
 * row's image with Glide.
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
import com.health.diabetes.entity.Diet;

import java.util.List;

/**
 * Read-only food rows (image, name, energy per 100 g) of the food library and its search; the
 * hosts open a food's detail on item click.
 */
public class FoodLibraryAdapter extends BaseAdapter {
    /**
     * Kept by reference, so changes the host makes to this list appear after notifyDataSetChanged.
     */
    private List<Diet> foods;
    private Context context;

    public FoodLibraryAdapter(List<Diet> foods, Context context) {
        this.foods = foods;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The list must not be null here; this adapter has no null check.
        return foods.size();
    }

    @Override
    public Object getItem(int position) {
        return foods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position is the id, so an id follows the row and not the food when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled row; a recycled row keeps its old content, so
        // the image and both texts are set on every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_item_food_library, parent, false);
        }
        Diet diet = foods.get(position);
        // The default food icon shows while loading and when the path fails to load; loading into
        // the same ImageView replaces a recycled row's earlier request.
        Glide.with(context).load(diet.getImgPath())
                .placeholder(R.mipmap.ic_food_library_deafult)
                .error(R.mipmap.ic_food_library_deafult)
                .into((ImageView) convertView.findViewById(R.id.ivFoodIcon));
        ((TextView) convertView.findViewById(R.id.tvFoodName)).setText(diet.getName());
        ((TextView) convertView.findViewById(R.id.tvFoodEnergy)).setText(diet.getEnergy() + "千卡/100g");
        return convertView;
    }
}
