package com.health.diabetes.ui.adapter;

import android.view.View;

// Closure that runs the woven click body with the captured target, view and join point.
public class AddLibraryFoodClickHandler extends org.a.b.a.a_2 {
    public AddLibraryFoodClickHandler(Object[] args) {
        super(args);
    }

    @Override // org.a.b.a.a_2
    public Object a(Object[] args) {
        // Slots 0, 1 and 2 must hold the target, the clicked view and the join point, in that
        // order, or the casts fail.
        AddLibraryFoodAdapter$2.onClickBody((AddLibraryFoodAdapter$2) this.a[0], (View) this.a[1], (org.a.a.a_2) this.a[2]);
        return null;
    }
}
