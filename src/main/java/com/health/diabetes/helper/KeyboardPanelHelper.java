package com.health.diabetes.helper;

import android.view.View;

import com.health.diabetes.util.KeyboardHeightUtil;

/**
 * Follows the soft keyboard for a root layout from its measured heights: the root shrinks by at
 * least the minimum keyboard height when the keyboard opens and grows back when it closes. A width
 * change (rotation) starts the count again.
 */
public class KeyboardPanelHelper {

    private final View root;
    private int lastWidth;
    private int maxHeight;
    private boolean keyboardShowing;

    public KeyboardPanelHelper(View root) {
        this.root = root;
    }

    public void measurePanel(int width, int height) {
        if (width != lastWidth) {
            lastWidth = width;
            maxHeight = height;
        }
        maxHeight = Math.max(maxHeight, height);
        keyboardShowing = maxHeight - height >= KeyboardHeightUtil.getKeyboardHeight(root.getContext());
    }
}
