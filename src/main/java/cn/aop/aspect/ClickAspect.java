package cn.aop.aspect;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * The app's click aspect: the around advice that every extracted onClick closure runs through.
 * It proceeds with the click, which runs the closure's body.
 */
public class ClickAspect {

    private static final ClickAspect INSTANCE = new ClickAspect();

    public static ClickAspect aspectOf() {
        return INSTANCE;
    }

    public Object aroundClick(ProceedingJoinPoint joinPoint) throws Throwable {
        return joinPoint.proceed();
    }
}
