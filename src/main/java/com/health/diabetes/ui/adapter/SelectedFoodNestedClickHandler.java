package com.health.diabetes.ui.adapter;

import android.view.View;

// Closure that runs the woven click body with the captured target, view and join point.
public class SelectedFoodNestedClickHandler extends org.a.b.a.a_2 {
    public SelectedFoodNestedClickHandler(Object[] args) {
        super(args);
    }

    @Override // org.a.b.a.a_2
    public Object a(Object[] args) {
        // The three slots are cast positionally, so the argument order must be target, view, join
        // point.
        SelectedFoodAdapter$1$2.dismissDialog((SelectedFoodAdapter$1$2) this.a[0], (View) this.a[1], (org.a.a.a_2) this.a[2]);
        return null;
    }
}
