/*
 * A LinearLayout root that shares its measured size with a KeyboardPanelHelper. Each constructor
 * ends in initPanelHelper, so the helper exists before the first measure pass, and onMeasure feeds
 * it the sizes on every pass before the normal measurement.
 */
package com.health.diabetes.view.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.health.diabetes.helper.KeyboardPanelHelper;

public class KPSwitchRootLinearLayout extends LinearLayout {

    private KeyboardPanelHelper panelHelper;

    public KPSwitchRootLinearLayout(Context context) {
        super(context);
        initPanelHelper();
    }

    public KPSwitchRootLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPanelHelper();
    }

    /**
     * 带风格属性参数的构造方法
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public KPSwitchRootLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPanelHelper();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public KPSwitchRootLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPanelHelper();
    }

    /**
     * Gives the helper this view. It runs once per constructor, after super, so panelHelper is
     * non-null once construction ends.
     */
    private void initPanelHelper() {
        this.panelHelper = new KeyboardPanelHelper(this);
    }

    /**
     * 测量面板
     *
     * @param widthMeasureSpec  宽
     * @param heightMeasureSpec 高
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size parts of the specs reach the helper, with their modes dropped. It is
        // called before super.onMeasure measures the children.
        panelHelper.measurePanel(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
