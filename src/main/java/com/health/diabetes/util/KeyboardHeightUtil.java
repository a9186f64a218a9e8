/*
 * Returns a keyboard height in pixels read from the min_keyboard_height dimension and cached in a
 * static field.
 */
package com.health.diabetes.util;

import android.content.Context;
import android.content.res.Resources;

import com.health.diabetes.R;

public class KeyboardHeightUtil {
    private static int keyboardHeight = 0;

    public static int getKeyboardHeight(Context activity) {
        // Zero means not yet read, so a dimension of 0 is read again on every call.
        if (keyboardHeight == 0) {
            Resources resources = activity.getResources();
            keyboardHeight = resources.getDimensionPixelSize(R.dimen.min_keyboard_height);
        }
        return keyboardHeight;
    }

}
