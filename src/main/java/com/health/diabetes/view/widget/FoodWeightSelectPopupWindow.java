/*
 * Bottom popup for choosing a food's weight in grams. The constructor fills in the food's image,
 * name and energy per 100 grams, and sets up a ruler whose changes update weight and its label. It
 * then attaches the cancel and confirm listeners. The confirm listener reads the package-private
 * weight and context fields directly and applies weight to the given adapter row.
 */
package com.health.diabetes.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.health.diabetes.R;
import com.health.diabetes.entity.AddLibraryFoodItem;
import com.health.diabetes.ui.adapter.AddLibraryFoodAdapter;

public class FoodWeightSelectPopupWindow extends PopupWindow{

    Context context;
    private TextView cancelButton;
    private TextView confirmButton;
    private ImageView foodIcon;
    private TextView foodNameText;
    private TextView energyText;
    private TextView weightText;
    private RuleView ruleView;
    /**
     * Grams chosen on the ruler; starts at 100 and changes only through the ruler callback.
     */
    int weight = 100;

    public FoodWeightSelectPopupWindow(Context context, AddLibraryFoodItem item, AddLibraryFoodAdapter adapter, int position){
        this.context = context;

        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.view_selected_food_weight_popup,null);
        setContentView(view);
        //设置宽、高
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setAnimationStyle(R.style.AnimationPreview);

        cancelButton = (TextView) view.findViewById(R.id.tvCancel);
        confirmButton = (TextView) view.findViewById(R.id.tvConfirm);
        foodIcon = (ImageView) view.findViewById(R.id.ivFoodIcon);
        foodNameText = (TextView) view.findViewById(R.id.tvFoodName);
        energyText = (TextView) view.findViewById(R.id.tvFoodEnergy);
        weightText = (TextView) view.findViewById(R.id.tvSelectedFoodWeight);
        ruleView = (RuleView) view.findViewById(R.id.rvFoodWeightScaleplate);

        // Glide shows the default food image while the image loads and when it cannot be loaded.
        Glide.with(FoodWeightSelectPopupWindow.this.context)
                .load(item.getImgPath())
                .placeholder(R.mipmap.ic_food_library_deafult)
                .error(R.mipmap.ic_food_library_deafult)
                .into(foodIcon);
        foodNameText.setText(item.getFoodName());
        energyText.setText(item.getEnergy() + "千卡/100克");

        ruleView.setValues(0.0f,1000.0f, 100.0f,1.0f,10);
        ruleView.setOnValueChangedListener(new RuleView.OnValueChangedListener(){
            @Override
            public void onValueChanged(float value){
                // The cast truncates toward zero, so a ruler value of 99.7 becomes 99 grams.
                weight = (int)value;
                weightText.setText(weight + "克");
            }
        });

        cancelButton.setOnClickListener(new FoodWeightCancelListener(this));
        // The adapter and position are kept only in the confirm listener; the popup itself does
        // not hold them.
        confirmButton.setOnClickListener(new FoodWeightConfirmListener(this,adapter,position));
    }

    /**
     * Unlike the address and hospital popups, toggle keeps no anchor here; the view only places
     * the popup.
     */
    public void toggle(View view) {
        if (!isShowing()) {
            showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            dismiss();
        }
    }

}
