package com.health.diabetes.ui.adapter;

import android.view.View;

// Closure that runs the woven click body with the captured target, view and join point.
public class SelectedFoodClickHandler extends org.a.b.a.a_2 {
    public SelectedFoodClickHandler(Object[] args) {
        super(args);
    }

    @Override // org.a.b.a.a_2
    public Object a(Object[] args) {
        // Always returns null, since the click body runs only for its side effects.
        SelectedFoodAdapter$1.showDeleteDialog((SelectedFoodAdapter$1) this.a[0], (View) this.a[1], (org.a.a.a_2) this.a[2]);
        return null;
    }
}
