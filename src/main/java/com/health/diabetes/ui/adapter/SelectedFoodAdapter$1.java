package com.health.diabetes.ui.adapter;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.aop.aspect.ClickAspect;

import com.health.diabetes.R;
import com.health.diabetes.entity.ScientificDiet;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Delete icon listener for one food row. bean supplies the record id, position the index removed
 * on success, and parent the ListView resized afterwards.
 */
class SelectedFoodAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;
    final SelectedFoodAdapter adapter;
    final ScientificDiet.CurrentListBean.ListBean bean;
    final int position;
    final ViewGroup parent;

    static {
        initStaticParts();
    }

    SelectedFoodAdapter$1(SelectedFoodAdapter selectedFoodAdapter, ScientificDiet.CurrentListBean.ListBean listBean, int i, ViewGroup viewGroup) {
        this.adapter = selectedFoodAdapter;
        this.bean = listBean;
        this.position = i;
        this.parent = viewGroup;
    }

    private static void initStaticParts() {
        Factory factory;
        staticPart = (factory = new Factory("SelectedFoodAdapter.java", SelectedFoodAdapter$1.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.adapter.SelectedFoodAdapter$1", "android.view.View", "v",
                "", "void"), 82);
    }

    /**
     * Builds the confirmation dialog from a custom layout that must contain views with ids confirm
     * and cancel. Both buttons receive the same dialog so either can dismiss it.
     */
    static final void showDeleteDialog(SelectedFoodAdapter$1 _this, View clickedView, JoinPoint joinPoint) {
        AlertDialog.Builder builder = new AlertDialog.Builder(_this.adapter.context);
        View view = View.inflate(_this.adapter.context, R.layout.view_tnbcircle_confirm_delete, null);
        builder.setView(view);
        AlertDialog dialog = builder.show();
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        ((TextView) view.findViewById(R.id.confirm)).setOnClickListener(new SelectedFoodAdapter$1$1(_this, dialog));
        cancel.setOnClickListener(new SelectedFoodAdapter$1$2(_this, dialog));
    }

    @Override
    public void onClick(View view) {
        try {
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

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
