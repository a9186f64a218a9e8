// A small stand-in for Android-PickerView's CustomListener, written for this project.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    /** Called with the inflated custom layout, to bind its own buttons. */
    void customLayout(View v);
}
