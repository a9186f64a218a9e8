package com.health.diabetes.ui.adapter;

import android.content.Intent;
import android.view.View;

import cn.aop.aspect.ClickAspect;

import com.health.diabetes.ui.activity.LoginActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Button listener for a day task row. position selects the task whose finished state is checked on
 * click.
 */
class UnLoginDayTaskAdapter$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;
    final UnLoginDayTaskAdapter adapter;
    final int position;

    static {
        initStaticParts();
    }

    UnLoginDayTaskAdapter$1(UnLoginDayTaskAdapter unLoginDayTaskAdapter, int i) {
        this.adapter = unLoginDayTaskAdapter;
        this.position = i;
    }

    private static void initStaticParts() {
        Factory factory;
        staticPart = (factory = new Factory("UnLoginDayTaskAdapter.java", UnLoginDayTaskAdapter$1.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.adapter.UnLoginDayTaskAdapter$1", "android.view.View", "v",
                "", "void"), 124);
    }

    static final void handleClick(UnLoginDayTaskAdapter$1 _this, View view, JoinPoint joinPoint) {
        // Finished tasks are ignored here because the button still receives clicks once a listener
        // is set.
        if (_this.adapter.tasks.get(_this.position).isFinish()) {
            return;
        }
        // Only the six known task tags open LoginActivity. Any other tag returns without action,
        // and a null tag throws from the switch.
        switch ((String) view.getTag()) {
            case "beforeBloodSugar":
                break;
            case "afterBloodSugar":
                break;
            case "bloodPressure":
                break;
            case "weight":
                break;
            case "food":
                break;
            case "sport":
                break;
            default:
                return;
        }
        _this.adapter.context.startActivity(new Intent(_this.adapter.context, LoginActivity.class));
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The body runs through the aspect's aroundClick. args follow handleClick's
            // parameter order.
            aspect.aroundClick(new UnLoginDayTaskClickHandler(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
