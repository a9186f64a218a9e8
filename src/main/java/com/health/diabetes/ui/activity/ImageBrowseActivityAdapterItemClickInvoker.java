/*
 * Lets around advice on an image click resume the real listener body through proceed, from the
 * three objects captured when the click was intercepted.
 */
package com.health.diabetes.ui.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs ImageClickListener.onClickBody on the state packed as listener, view, join point.
 */
public class ImageBrowseActivityAdapterItemClickInvoker extends AroundClosure {
    public ImageBrowseActivityAdapterItemClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots are read by position, so a wrong type throws ClassCastException.
        ImageClickListener.onClickBody((ImageClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
