// A small stand-in for FlowLayout's TagView (com.zhy.view.flowlayout), written for this project: the
// frame that holds one tag.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.widget.FrameLayout;

public class TagView extends FrameLayout {
    public TagView(Context context) {
        super(context);
    }
}
