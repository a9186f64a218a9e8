package com.health.diabetes.ui.adapter;

import android.view.View;

// Closure that runs the woven click body with the captured target, view and join point.
public class FunctionEditClickHandler extends org.a.b.a.a_2 {
    public FunctionEditClickHandler(Object[] args) {
        super(args);
    }

    @Override // org.a.b.a.a_2
    public Object a(Object[] args) {
        FunctionEditAdapter$1.handleClick((FunctionEditAdapter$1) this.a[0], (View) this.a[1], (org.a.a.a_2) this.a[2]);
        return null;
    }
}
