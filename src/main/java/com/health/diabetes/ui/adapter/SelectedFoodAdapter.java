/*
 * Shows the foods chosen for one meal, each row with an image, name, grams and kilocalories, and
 * lets the user delete a row after confirming in a dialog. A row's delete icon opens the dialog,
 * and its confirm button sends a delete request for that record. The response observer then
 * removes the item, refreshes the list and its height, and pushes the meal's new energy total to
 * the hosting FoodActivity. Each click listener runs its body through ClickAspect.aroundClick with
 * a join point built from a per-class static part. The listeners form a chain (delete click, then
 * confirm or cancel, then observer), each holding the previous one to reach the adapter, row data
 * and dialog.
 */
package com.health.diabetes.ui.adapter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.aop.aspect.ClickAspect;

import com.bumptech.glide.Glide;
import com.health.diabetes.R;
import com.health.diabetes.api.ServerApi;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.entity.ScientificDiet;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;
import com.health.diabetes.ui.activity.FoodActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

public class SelectedFoodAdapter extends BaseAdapter {
    /**
     * Must be a FoodActivity: the delete observer casts it to call showMsg,
     * setListHeightByChildren and the energy updates, so any other context fails with
     * ClassCastException when a delete response arrives.
     */
    Context context;
    /**
     * The constructor keeps the caller's list reference, so a successful delete removes the item
     * from the caller's list as well.
     */
    List<ScientificDiet.CurrentListBean.ListBean> foods;
    /**
     * Only passed back to FoodActivity along with each recomputed energy total.
     */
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
        // Ids are just positions, so every later row's id shifts down by one after a delete.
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
        // The default food icon shows while the image loads and stays there if the load fails.
        Glide.with(context)
                .load(bean.getImgPath())
                .placeholder(R.mipmap.ic_food_library_deafult)
                .error(R.mipmap.ic_food_library_deafult)
                .into(holder.ivFoodIcon);
        holder.tvFoodName.setText(bean.getDietName());
        // Unit suffixes are appended, so a weight of 150 shows as 150克 and an energy of 90 shows
        // as 90千卡.
        holder.tvFoodWeight.setText(bean.getDietWei() + "克");
        holder.tvFoodEnergy.setText(bean.getKcal() + "千卡");
        // The listener captures bean, position and parent now; later they pick the record to
        // delete, the index to remove and the ListView to resize.
        holder.ivDeleteItem.setOnClickListener(new DeleteClickListener(this, bean, position, parent));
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

    /**
     * One instance per bound row. It opens the confirmation dialog for that row's food.
     */
    static class DeleteClickListener implements View.OnClickListener {
        /**
         * Set once by the static initializer and shared by every click's join point.
         */
        private static JoinPoint.StaticPart staticPart = null;
        final SelectedFoodAdapter adapter;
        final ScientificDiet.CurrentListBean.ListBean bean;
        final int position;
        final ViewGroup parent;

        static {
            initStaticParts();
        }

        DeleteClickListener(SelectedFoodAdapter selectedFoodAdapter, ScientificDiet.CurrentListBean.ListBean listBean, int i, ViewGroup viewGroup) {
            this.adapter = selectedFoodAdapter;
            this.bean = listBean;
            this.position = i;
            this.parent = viewGroup;
        }

        /**
         * Builds the AspectJ static part for an execution of onClick(View). The aspect receives
         * these signature strings through each join point.
         */
        private static void initStaticParts() {
            Factory factory;
            staticPart = (factory = new Factory("SelectedFoodAdapter.java", DeleteClickListener.class))
                    .makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.adapter.SelectedFoodAdapter$1", "android.view.View", "v",
                    "", "void"), 82);
        }

        /**
         * Inflates the confirm layout, shows it in a new dialog, then wires the layout's confirm
         * and cancel views. Both listeners receive the dialog so that either one can dismiss it.
         */
        static final void showDeleteDialog(DeleteClickListener _this, View clickedView, JoinPoint joinPoint) {
            AlertDialog.Builder builder = new AlertDialog.Builder(_this.adapter.context);
            View view = View.inflate(_this.adapter.context, R.layout.view_tnbcircle_confirm_delete, null);
            builder.setView(view);
            // show() creates and displays the dialog at once. The returned instance is the one the
            // two buttons later dismiss.
            AlertDialog dialog = builder.show();
            TextView cancel = (TextView) view.findViewById(R.id.cancel);
            ((TextView) view.findViewById(R.id.confirm)).setOnClickListener(new DeleteConfirmListener(_this, dialog));
            cancel.setOnClickListener(new DeleteCancelListener(_this, dialog));
        }

        @Override
        public void onClick(View view) {
            try {
                // The join point records this listener as both this and target, with the clicked
                // view as its only argument.
                JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
                ClickAspect aspect = ClickAspect.aspectOf();
                Object[] args = {this, view, joinPoint};
                // The dialog is built only through aroundClick. args are packed in
                // showDeleteDialog's parameter order.
                aspect.aroundClick(new SelectedFoodClickHandler(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        /**
         * Rethrows any Throwable, checked or not, without wrapping it. T is inferred as
         * RuntimeException at the call site and the cast is unchecked after erasure, so the
         * original exception reaches the caller unchanged. The RuntimeException return type only
         * lets callers write throw before the call.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Handles the dialog's confirm button. It holds the DeleteClickListener to reach the row's
     * bean, position, parent and adapter.
     */
    static class DeleteConfirmListener implements View.OnClickListener {
        private static JoinPoint.StaticPart staticPart = null;
        final AlertDialog dialog;
        final DeleteClickListener listener;

        static {
            initStaticParts();
        }

        DeleteConfirmListener(DeleteClickListener deleteListener, AlertDialog alertDialog) {
            this.listener = deleteListener;
            this.dialog = alertDialog;
        }

        /**
         * Same scheme as DeleteClickListener, describing this class's onClick.
         */
        private static void initStaticParts() {
            Factory factory;
            staticPart = (factory = new Factory("SelectedFoodAdapter.java", DeleteConfirmListener.class))
                    .makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.adapter.SelectedFoodAdapter$1$1", "android.view.View", "v",
                    "", "void"), 91);
        }

        /**
         * The record id comes from the bean captured when the row was bound. DeleteObserver holds
         * this listener so the response can reach the same row data.
         */
        static final void confirmDelete(DeleteConfirmListener _this, View view, JoinPoint joinPoint) {
            // The dialog is dismissed right after subscribing, without waiting for the response. The
            // outcome is reported by DeleteObserver.
            ServerApi.deleteDietRecord(_this.listener.bean.getRecordId()).compose(SchedulerTransformer.transformer())
                    .subscribe(new DeleteObserver(_this));
            _this.dialog.dismiss();
        }

        @Override
        public void onClick(View view) {
            try {
                // This listener is both this and target; the clicked view is the sole argument.
                JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
                ClickAspect aspect = ClickAspect.aspectOf();
                Object[] args = {this, view, joinPoint};
                // The click body runs through the aspect's aroundClick. args are packed as this,
                // view, joinPoint, the order of confirmDelete's parameters.
                aspect.aroundClick(new ViewClickInvoker(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Applies the delete response to the list and the hosting activity.
     */
    static class DeleteObserver extends SimpleObserver<NewResponseData<Object>> {
        final DeleteConfirmListener confirm;

        DeleteObserver(DeleteConfirmListener confirmListener) {
            this.confirm = confirmListener;
        }

        @Override
        public void onSuccess(NewResponseData<Object> response) {
            // Code 1 runs the success path and 0 shows the failure message. Any other code changes
            // nothing and shows no message.
            switch (response.getCode()) {
                case 1:
                    ((FoodActivity) this.confirm.listener.adapter.context).showMsg("删除成功");
                    // Removes by the index captured at bind time, redraws, then has the activity
                    // recompute the ListView's height from its remaining children.
                    this.confirm.listener.adapter.foods.remove(this.confirm.listener.position);
                    this.confirm.listener.adapter.notifyDataSetChanged();
                    ((FoodActivity) this.confirm.listener.adapter.context).setListHeightByChildren((ListView) this.confirm.listener.parent);
                    // Recomputes the meal's total from the remaining items' kcal strings; an empty
                    // list gives 0.0. parseDouble throws if a kcal value is not a number.
                    double sum = 0.0d;
                    for (int i = 0; i < this.confirm.listener.adapter.foods.size(); i++) {
                        sum += Double.parseDouble(this.confirm.listener.adapter.foods.get(i).getKcal());
                    }
                    // Rounds to two decimals. For example, 120.456 + 80.1 = 200.556; times 100
                    // gives 20055.6, which rounds to 20056, and dividing by 100 gives 200.56.
                    double total = Math.round(sum * 100.0d) / 100.0d;
                    ((FoodActivity) this.confirm.listener.adapter.context).updateEatedEnergy(this.confirm.listener.adapter.mealType, String.valueOf(total));
                    ((FoodActivity) this.confirm.listener.adapter.context).updateIntakeSummary(this.confirm.listener.adapter.mealType, String.valueOf(total));
                    return;
                case 0:
                    ((FoodActivity) this.confirm.listener.adapter.context).showMsg("删除失败");
                    return;
                default:
                    return;
            }
        }

        @Override
        public void onFailure(String msg) {
            ((FoodActivity) this.confirm.listener.adapter.context).showMsg("删除失败");
        }
    }

    /**
     * Handles the dialog's cancel button.
     */
    static class DeleteCancelListener implements View.OnClickListener {
        private static JoinPoint.StaticPart staticPart = null;
        final AlertDialog dialog;
        final DeleteClickListener listener;

        static {
            initStaticParts();
        }

        DeleteCancelListener(DeleteClickListener deleteListener, AlertDialog alertDialog) {
            this.listener = deleteListener;
            this.dialog = alertDialog;
        }

        private static void initStaticParts() {
            Factory factory;
            staticPart = (factory = new Factory("SelectedFoodAdapter.java", DeleteCancelListener.class))
                    .makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.adapter.SelectedFoodAdapter$1$2", "android.view.View", "v",
                    "", "void"), 133);
        }

        /**
         * Only closes the dialog; no request is sent and the list is untouched.
         */
        static final void dismissDialog(DeleteCancelListener _this, View view, JoinPoint joinPoint) {
            _this.dialog.dismiss();
        }

        @Override
        public void onClick(View view) {
            try {
                JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
                ClickAspect aspect = ClickAspect.aspectOf();
                Object[] args = {this, view, joinPoint};
                // As with the confirm button, the body runs inside aroundClick. args follow
                // dismissDialog's parameter order.
                aspect.aroundClick(new SelectedFoodNestedClickHandler(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
