/*
 * Lists library foods as rows with an image, a name, the energy per 100 g and the chosen weight,
 * and marks each selected row with the item's showDeleteIcon flag. A row is selected or cleared
 * through updateFoodWeight or its delete icon, and the selectedCount field follows those changes,
 * while addSelectedCount recounts from the items. saveSelectedFoods turns every selected item into
 * a SaveFoodsBean and posts them with the token. It then drives the host BaseActivity's loading
 * dialog, messages and closing, so the context must be a BaseActivity or the casts throw
 * ClassCastException.
 */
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
import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.entity.AddLibraryFoodItem;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.entity.SaveFoodsBean;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;
import com.health.diabetes.ui.activity.AddFoodSearchActivity;
import com.health.diabetes.ui.activity.AddLibraryFoodActivity;
import com.health.diabetes.util.AlertDialogUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class AddLibraryFoodAdapter extends BaseAdapter {

    Context context;
    List<AddLibraryFoodItem> items;
    /**
     * Running count of selected rows, changed by updateFoodWeight and the delete icon handler; it
     * starts at zero even if items arrive already flagged, and getSelectedCount reports a negative
     * value as zero.
     */
    int selectedCount;
    private String pplIdn;
    private String dietTime;
    private String token;
    /**
     * When true, a successful save whose result data is "1" opens the clock-in dialog instead of
     * finishing the activity.
     */
    private boolean reloadData;

    public AddLibraryFoodAdapter(Context context, List<AddLibraryFoodItem> items, String pplIdn, String dietTime, String token, boolean reloadData) {
        this.context = context;
        this.items = items;
        this.pplIdn = pplIdn;
        this.dietTime = dietTime;
        this.token = token;
        this.reloadData = reloadData;
    }

    /**
     * 在传入的值上累加已选中的食物数量
     */
    public int addSelectedCount(int selectedCount) {
        // The caller's value is the starting point, so addSelectedCount(0) gives the current
        // number of flagged rows; for example, 3 flagged rows and an argument of 2 return 5.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isShowDeleteIcon()) {
                selectedCount++;
            }
        }
        return selectedCount;
    }

    /**
     * 保存 添加食物 所有已选中的食物
     */
    public void saveSelectedFoods() {
        List<SaveFoodsBean> foods = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            AddLibraryFoodItem addLibraryFoodItem = items.get(i);
            // Only flagged rows are saved; if none are flagged the request is still sent with an
            // empty list.
            if (!addLibraryFoodItem.isShowDeleteIcon()) {
                continue;
            }
            SaveFoodsBean food = new SaveFoodsBean();
            food.setPplIdn(pplIdn);
            food.setDietId(addLibraryFoodItem.getDietId());
            food.setDietName(addLibraryFoodItem.getFoodName());
            food.setDietTime(dietTime);
            food.setDietWei(addLibraryFoodItem.getFoodWeight());
            // Energy is given per 100 g, so kcal scales by weight / 100: energy "250" and weight
            // "40" give 250 * 40 / 100 = 100.0, stored as "100.0". A null or non-numeric string
            // makes parseDouble throw before any request is sent.
            Double foodWeight = Double.parseDouble(addLibraryFoodItem.getEnergy()) * Double.parseDouble(addLibraryFoodItem.getFoodWeight()) / 100;
            food.setKcal(String.valueOf(foodWeight));
            food.setImgPath(addLibraryFoodItem.getImgPath());
            foods.add(food);

        }
        // The loading dialog opens in onStart and is hidden in onFinish, and also in onFailure
        // before the error message is shown.
        ServerApi.insertDietRecords(foods, token).compose(SchedulerTransformer.transformer())
                .subscribe(new SimpleObserver<NewResponseData<Object>>() {
                    @Override
                    public void onSuccess(NewResponseData<Object> objectNewResponseData) {
                        int code = objectNewResponseData.getCode();
                        // The result data is cast to String, so any other type throws
                        // ClassCastException inside the callback.
                        String tip = (String) objectNewResponseData.getResultData();
                        // Any code other than 1 or 0 shows no message and leaves the activity
                        // open.
                        switch (code) {
                            // 返回状态成功
                            case 1:
                                ((BaseActivity) context).showMsg("保存成功");
                                if (reloadData && "1".equals(tip)) {
                                    AlertDialogUtil.showClockInDialog(context, "");
                                } else {
                                    ((BaseActivity) context).finish();
                                }
                                break;
                            // 返回状态失败
                            case 0:
                                ((BaseActivity) context).showMsg("保存失败");
                                break;
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ((BaseActivity) context).hideLoadingDialog();
                        ((BaseActivity) context).showMsg(msg);
                    }

                    @Override
                    public void onStart(Disposable d) {
                        super.onStart(d);
                        ((BaseActivity) context).showLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ((BaseActivity) context).hideLoadingDialog();
                    }
                });
    }

    /**
     * A weight above zero selects the item and any other value deselects it. The counter moves by
     * one only when the item's selection changes.
     */
    public void updateFoodWeight(int position, int clickFoodWeight) {
        // The old flag is read before the change so the counter moves only when the selection
        // actually changes: setting 50 on an unselected row adds one, setting 80 on it again
        // leaves the count alone, and setting 0 afterwards subtracts one.
        boolean wasSelected = items.get(position).isShowDeleteIcon();
        items.get(position).setFoodWeight(String.valueOf(clickFoodWeight));
        if (clickFoodWeight > 0) {
            items.get(position).setShowDeleteIcon(true);
            if (!wasSelected) selectedCount++;
        } else {
            items.get(position).setShowDeleteIcon(false);
            if (wasSelected) selectedCount--;
        }
        // Redraws the rows so the weight text and delete icon visibility match the new flag.
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        // The clamped value is also stored, so later decrements start again from zero.
        if (selectedCount < 0) {
            selectedCount = 0;
        }
        return selectedCount;
    }

    public AddLibraryFoodItem getFoodItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getFoodItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the root layout params of the row layout are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.view_add_library_food_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AddLibraryFoodItem item = items.get(position);
        // Glide shows the default food icon while the image loads and when it fails to load.
        Glide.with(context).load(item.getImgPath())
                .placeholder(R.mipmap.ic_food_library_deafult)
                .error(R.mipmap.ic_food_library_deafult)
                .into(holder.ivFoodIcon);
        holder.tvFoodName.setText(item.getFoodName());
        holder.tvFoodEnergy.setText(item.getEnergy() + "千卡/100g");
        holder.tvFoodWeight.setText(item.getFoodWeight() + "克");
        // INVISIBLE keeps the space of the weight text and icon, so selected and unselected rows
        // keep the same layout.
        int crossVisibility = item.isShowDeleteIcon() ? View.VISIBLE : View.INVISIBLE;
        holder.tvFoodWeight.setVisibility(crossVisibility);
        holder.ivDeleteSelectedFood.setVisibility(crossVisibility);
        // The listener is set again on every bind because a recycled view still holds the listener
        // and captured position of the row it showed before.
        holder.ivDeleteSelectedFood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                items.get(position).setFoodWeight(String.valueOf(0));
                items.get(position).setShowDeleteIcon(false);
                notifyDataSetChanged();
                // The library activity gets the field decremented by one, while the search
                // activity gets a full recount from the items; any other context gets no count
                // update.
                if (context instanceof AddLibraryFoodActivity) {
                    ((AddLibraryFoodActivity) context).updateSelectedCount(--selectedCount);
                } else if (context instanceof AddFoodSearchActivity) {
                    ((AddFoodSearchActivity) context).updateSelectedCount(addSelectedCount(0));
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the row views bound once by ButterKnife and stored as the view tag, so recycled rows
     * skip the view lookup.
     */
    static class ViewHolder {
        @BindView(R.id.ivFoodIcon)
        ImageView ivFoodIcon;
        @BindView(R.id.tvFoodName)
        TextView tvFoodName;
        @BindView(R.id.tvFoodEnergy)
        TextView tvFoodEnergy;
        @BindView(R.id.tvFoodWeight)
        TextView tvFoodWeight;
        @BindView(R.id.ivDeleteSelectedFood)
        ImageView ivDeleteSelectedFood;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
