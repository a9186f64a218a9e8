/*
 * Shows a one-screen blood-sugar result chosen by the integer extra "warning_type". initData fills
 * the title, message and button text for codes 0 to 4, and installs one of five nested click
 * listeners on the button. Codes 1 to 4 get listeners whose action only finishes the activity,
 * while code 0 gets one that starts HealthAnalysisActivity and then finishes. No listener's
 * onClick acts directly: it builds a JoinPoint from its static ajc$tjp_0 and hands a closure over
 * {listener, view, joinPoint} to ClickAspect.aroundClick, next to a static method taking those
 * same three arguments. initData writes to the three bound views, so ButterKnife.bind must have
 * run first.
 */
package com.health.diabetes.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.aop.aspect.ClickAspect;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BloodSugarWarningActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.btnConfirmOrShare)
    Button btnConfirmOrShare;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blood_sugar_waring;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        // ButterKnife.bind(this) fills tvTitle, tvContent and btnConfirmOrShare from the
        // activity's window. Without it, initData would write to null fields.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();

        Intent intent = getIntent();
        // A missing "warning_type" reads as 0, so an intent without it lands in the case 0 branch,
        // which leads to HealthAnalysisActivity.
        int warningType = intent.getIntExtra("warning_type",0);
        intent.getDoubleExtra("warning_range_min",0);
        intent.getDoubleExtra("warning_range_max",0);
        intent.getDoubleExtra("severity_warning_range_min",0);
        intent.getDoubleExtra("severity_warning_range_max",0);
        // Values other than 0 to 4 match no case: the views keep their layout text, and the button
        // gets no listener from this method.
        switch (warningType){
            // Four branches give the button the same label and differ only in title, message and
            // listener class. Case 0 alone changes the label and moves on to another screen.
            case 4:
                tvTitle.setText("低血糖预警！");
                tvContent.setText("您的血糖过低,建议您及时就医!");
                btnConfirmOrShare.setText("我知道了");
                btnConfirmOrShare.setOnClickListener(new SevereLowWarningClickListener(this));
                break;
            case 3:
                tvTitle.setText("血糖偏低了");
                tvContent.setText("建议加餐,同时低血糖时避免剧烈运动!");
                btnConfirmOrShare.setText("我知道了");
                btnConfirmOrShare.setOnClickListener(new LowWarningClickListener(this));
                break;
            case 1:
                tvTitle.setText("血糖偏高了");
                tvContent.setText("建议增加检测次数,调整运动,饮食和生活方式!");
                btnConfirmOrShare.setText("我知道了");
                btnConfirmOrShare.setOnClickListener(new HighWarningClickListener(this));
                break;
            case 2:
                tvTitle.setText("血糖超标啦");
                tvContent.setText("您的血糖过高,建议您及时就医!");
                btnConfirmOrShare.setText("我知道了");
                btnConfirmOrShare.setOnClickListener(new SevereHighWarningClickListener(this));
                break;
            case 0:
                tvTitle.setText("血糖控制的不错哟!");
                tvContent.setText("已为您生成了一周血糖分析报告，分享后查看");
                btnConfirmOrShare.setText("匿名分享到糖圈");
                btnConfirmOrShare.setOnClickListener(new HealthAnalysisClickListener(this));
                break;
        }
    }

    /**
     * A static nested class has no implicit outer reference, so the activity is held explicitly in
     * a final field set by the constructor.
     */
    static class HealthAnalysisClickListener
            implements View.OnClickListener
    {
        /**
         * Filled by the static initializer below. Creating the first instance initializes the
         * class, so onClick never sees it unset.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        final BloodSugarWarningActivity activity;

        // The click body runs through the aspect's around advice
        @Override
        public void onClick(final View v) {
            // Factory.makeJP builds a JoinPoint with this listener as both this and target and v
            // as the argument. The closure receives these in an Object[] in the same order as
            // openHealthAnalysis's parameters, and whether the body runs is up to aroundClick.
            try {
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
                ClickAspect.aspectOf().aroundClick(new HealthAnalysisClickClosure(new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Anything aroundClick throws, checked or not, is rethrown unchanged through
                // sneakyThrow, so onClick needs no throws clause despite catching Throwable.
                throw sneakyThrow(throwable);
            }
        }

        static {
            ajc$preClinit();
        }

        /**
         * The click's effect: start HealthAnalysisActivity from the held activity, then finish the
         * activity so Back does not return to this warning.
         */
        static final void openHealthAnalysis(final HealthAnalysisClickListener listener, final View view, final JoinPoint joinPoint) {
            listener.activity.startActivity(new Intent(listener.activity, HealthAnalysisActivity.class));
            listener.activity.finish();
        }

        private static void ajc$preClinit() {
            // Describes onClick(View v) returning void as a method-execution join point. The
            // single static part is shared by every click on every instance.
            final Factory factory = new Factory("BloodSugarWarningActivity.java", HealthAnalysisClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.BloodSugarWarningActivity$1", "android.view.View", "v", "", "void"), 56);
        }

        HealthAnalysisClickListener(final BloodSugarWarningActivity activity) {
            this.activity = activity;
        }

        /**
         * The cast to T is unchecked and erased, so the original Throwable is thrown as is. The
         * RuntimeException return type lets callers write throw sneakyThrow(...), so the compiler
         * sees that branch end.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Installed for code 1. It uses the same JoinPoint and closure path as
     * HealthAnalysisClickListener, but its action only finishes the activity.
     */
    static class HighWarningClickListener
            implements View.OnClickListener
    {
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        final BloodSugarWarningActivity activity;

        // The click body runs through the aspect's around advice
        @Override
        public void onClick(final View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
                ClickAspect.aspectOf().aroundClick(new HighWarningClickClosure(new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        static {
            ajc$preClinit();
        }

        /**
         * Closes the warning screen without setting a result.
         */
        static final void finishActivity(final HighWarningClickListener listener, final View view, final JoinPoint joinPoint) {
            listener.activity.finish();
        }

        private static void ajc$preClinit() {
            final Factory factory = new Factory("BloodSugarWarningActivity.java", HighWarningClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.BloodSugarWarningActivity$2", "android.view.View", "v", "", "void"), 70);
        }

        HighWarningClickListener(final BloodSugarWarningActivity activity) {
            this.activity = activity;
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Installed for code 2, with the same structure and a finish-only action.
     */
    static class SevereHighWarningClickListener
            implements View.OnClickListener
    {
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        final BloodSugarWarningActivity activity;

        // The click body runs through the aspect's around advice
        @Override
        public void onClick(final View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
                ClickAspect.aspectOf().aroundClick(new SevereHighWarningClickClosure(new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        static {
            ajc$preClinit();
        }

        static final void finishActivity(final SevereHighWarningClickListener listener, final View view, final JoinPoint joinPoint) {
            listener.activity.finish();
        }

        private static void ajc$preClinit() {
            final Factory factory = new Factory("BloodSugarWarningActivity.java", SevereHighWarningClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.BloodSugarWarningActivity$3", "android.view.View", "v", "", "void"), 83);
        }

        SevereHighWarningClickListener(final BloodSugarWarningActivity activity) {
            this.activity = activity;
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Installed for code 3, with the same structure and a finish-only action.
     */
    static class LowWarningClickListener
            implements View.OnClickListener
    {
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        final BloodSugarWarningActivity activity;

        // The click body runs through the aspect's around advice
        @Override
        public void onClick(final View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
                ClickAspect.aspectOf().aroundClick(new LowWarningClickClosure(new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        static {
            ajc$preClinit();
        }

        static final void finishActivity(final LowWarningClickListener listener, final View view, final JoinPoint joinPoint) {
            listener.activity.finish();
        }

        private static void ajc$preClinit() {
            final Factory factory = new Factory("BloodSugarWarningActivity.java", LowWarningClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.BloodSugarWarningActivity$4", "android.view.View", "v", "", "void"), 95);
        }

        LowWarningClickListener(final BloodSugarWarningActivity activity) {
            this.activity = activity;
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Installed for code 4, with the same structure and a finish-only action.
     */
    static class SevereLowWarningClickListener
            implements View.OnClickListener
    {
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        final BloodSugarWarningActivity activity;

        // The click body runs through the aspect's around advice
        @Override
        public void onClick(final View v) {
            try {
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
                ClickAspect.aspectOf().aroundClick(new SevereLowWarningClickClosure(new Object[] { this, v, joinPoint }).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        static {
            // As in the other listeners, the static part is built before any instance exists to be
            // clicked.
            ajc$preClinit();
        }

        static final void finishActivity(final SevereLowWarningClickListener listener, final View view, final JoinPoint joinPoint) {
            listener.activity.finish();
        }

        private static void ajc$preClinit() {
            final Factory factory = new Factory("BloodSugarWarningActivity.java", SevereLowWarningClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.BloodSugarWarningActivity$5", "android.view.View", "v", "", "void"), 108);
        }

        SevereLowWarningClickListener(final BloodSugarWarningActivity activity) {
            this.activity = activity;
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
