/*
 * A list view that shows or hides itself on each click. The click does not toggle it directly:
 * onClick wraps the call in a join point and hands it to ClickAspect's around advice, so the
 * aspect decides whether and when the click's work runs.
 */
package com.health.diabetes.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.aop.aspect.ClickAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * A full-height list that a click on its header view (the view given this list as its click
 * listener) collapses and expands again.
 */
public class CollapsibleListView extends ShowListView implements View.OnClickListener {

    /**
     * Describes the onClick execution once for the class; each click builds its join point from
     * it.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    static {
        Factory factory = new Factory("CollapsibleListView.java", CollapsibleListView.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.health.diabetes.view.widget.CollapsibleListView",
                        "android.view.View", "v", "", "void"), 0);
    }

    public CollapsibleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    static void handleClick(CollapsibleListView list, View v, JoinPoint joinPoint) {
        // VISIBLE becomes GONE, and GONE or INVISIBLE becomes VISIBLE, so two handled clicks
        // restore the list.
        list.setVisibility(list.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The list is both this and the target, and v is the only argument.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        try {
            ClickAspect.aspectOf().aroundClick(
                    new CollapsibleListViewClickJoinPoint(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The advice may throw checked throwables, and onClick declares none, so they are
            // rethrown unchecked.
            throw new RuntimeException(throwable);
        }
    }
}
