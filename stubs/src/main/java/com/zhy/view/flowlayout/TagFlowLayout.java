// A small stand-in for FlowLayout's TagFlowLayout (com.zhy.view.flowlayout), written for this project:
// the app adds its TagViews to it directly.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class TagFlowLayout extends FlowLayout {
    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
