/*
 * Shows a one-screen blood pressure result chosen by the integer extra "warning_type". For types
 * 0, 1 and 2, initData sets a fixed title, message and button label and gives the button a
 * listener. The three nested listener classes differ only in their names, their join point
 * descriptions and their closure classes. Each one wraps the click, with a join point, in a
 * closure for ClickAspect.aroundClick, and the closure's handling finishes the activity. Each
 * listener holds the activity it was built with, for as long as the button keeps that listener.
 */
package com.health.diabetes.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BloodPressureWarningActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.btnConfirmOrShare)
    Button btnConfirmOrShare;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blood_pressure_waring;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing extra defaults to 0, so the well-controlled message shows; any value other
        // than 0, 1 or 2 leaves the layout's own text and sets no listener on the button.
        switch (getIntent().getIntExtra("warning_type", 0)) {
            case 0:
                tvTitle.setText("血压控制的不错哟~");
                tvContent.setText("继续保持！");
                btnConfirmOrShare.setText("我知道了");
                btnConfirmOrShare.setOnClickListener(new WellControlledClickListener(this));
                break;
            case 1:
                // Types 1 and 2 share the same advice text and button label and differ only in
                // title and listener class.
                tvTitle.setText("血压偏高");
                tvContent.setText("建议按医嘱服用药物，调整运动、饮食和生活方式。");
                btnConfirmOrShare.setText("我知道了");
                btnConfirmOrShare.setOnClickListener(new HighPressureClickListener(this));
                break;
            case 2:
                tvTitle.setText("血压偏低");
                tvContent.setText("建议按医嘱服用药物，调整运动、饮食和生活方式。");
                btnConfirmOrShare.setText("我知道了");
                btnConfirmOrShare.setOnClickListener(new LowPressureClickListener(this));
                break;
            default:
                break;
        }
    }

    /**
     * Listener for type 0; it holds the activity so the click handling can call finish on it.
     */
    static class WellControlledClickListener implements View.OnClickListener {
        /**
         * Built once when the class initializes and shared by every instance; each click combines
         * it with the listener and the view through Factory.makeJP.
         */
        private static JoinPoint.StaticPart joinPoint = null;
        final BloodPressureWarningActivity activity;

        private static void initJoinPoint() {
            Factory factory = new Factory("BloodPressureWarningActivity.java", WellControlledClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.BloodPressureWarningActivity$1", "android.view.View", "v", "", "void"), 51);
        }

        static {
            initJoinPoint();
        }

        WellControlledClickListener(BloodPressureWarningActivity bloodPressureWarningActivity) {
            this.activity = bloodPressureWarningActivity;
        }

        @Override
        public void onClick(View v) {
            try {
                // The listener is both this and target of the join point, and the closure packs it
                // together with the view and the join point for the aspect.
                JoinPoint proJoinPoint = Factory.makeJP(joinPoint, this, this, v);
                cn.aop.aspect.ClickAspect.aspectOf().aroundClick(new BloodPressureWarningActivity1Click(new Object[]{this, v, proJoinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Original click handling, invoked through the aspect's closure
        static final void onClick_aroundBody0(WellControlledClickListener ajc$this, View v, JoinPoint joinPoint) {
            // Closing the activity is the whole of the click handling in the well-controlled case.
            ajc$this.activity.finish();
        }

        // Rethrows a checked throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // Casting to the erased T throws the original throwable unchanged, checked or not.
            throw (T) thrown;
        }
    }

    /**
     * Same flow as WellControlledClickListener, with its own static join point part and closure
     * class; it is used for type 1.
     */
    static class HighPressureClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart joinPoint = null;
        final BloodPressureWarningActivity activity;

        private static void initJoinPoint() {
            Factory factory = new Factory("BloodPressureWarningActivity.java", HighPressureClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.BloodPressureWarningActivity$2", "android.view.View", "v", "", "void"), 63);
        }

        static {
            initJoinPoint();
        }

        HighPressureClickListener(BloodPressureWarningActivity bloodPressureWarningActivity) {
            this.activity = bloodPressureWarningActivity;
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint proJoinPoint = Factory.makeJP(joinPoint, this, this, v);
                cn.aop.aspect.ClickAspect.aspectOf().aroundClick(new BloodPressureWarningActivity2Click(new Object[]{this, v, proJoinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Original click handling, invoked through the aspect's closure
        static final void onClick_aroundBody0(HighPressureClickListener ajc$this, View v, JoinPoint joinPoint) {
            // The high-pressure acknowledgment likewise only closes the screen.
            ajc$this.activity.finish();
        }

        // Rethrows a checked throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Listener for type 2; it differs from the other two only in its join point description and
     * closure class.
     */
    static class LowPressureClickListener implements View.OnClickListener {
        private static JoinPoint.StaticPart joinPoint = null;
        final BloodPressureWarningActivity activity;

        private static void initJoinPoint() {
            Factory factory = new Factory("BloodPressureWarningActivity.java", LowPressureClickListener.class);
            joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.BloodPressureWarningActivity$3", "android.view.View", "v", "", "void"), 75);
        }

        static {
            initJoinPoint();
        }

        LowPressureClickListener(BloodPressureWarningActivity bloodPressureWarningActivity) {
            this.activity = bloodPressureWarningActivity;
        }

        @Override
        public void onClick(View v) {
            try {
                JoinPoint proJoinPoint = Factory.makeJP(joinPoint, this, this, v);
                cn.aop.aspect.ClickAspect.aspectOf().aroundClick(new BloodPressureWarningActivity3Click(new Object[]{this, v, proJoinPoint}).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        // Original click handling, invoked through the aspect's closure
        static final void onClick_aroundBody0(LowPressureClickListener ajc$this, View v, JoinPoint joinPoint) {
            // The low-pressure acknowledgment also only closes the screen.
            ajc$this.activity.finish();
        }

        // Rethrows a checked throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
