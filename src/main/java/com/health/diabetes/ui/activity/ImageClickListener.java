/*
 * Click handler for gallery pages. onClick routes each tap through ClickAspect's around advice,
 * and onClickBody, reached from there, attaches the shared fade animation to the adapter's
 * background view and finishes the owning activity. The join-point descriptor is built once in a
 * static initializer and reused for every click.
 */
package com.health.diabetes.ui.activity;

import android.view.View;

import cn.aop.aspect.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ImageClickListener implements View.OnClickListener  {
    final ImageBrowseActivity.ImagePagerAdapter pagerAdapter;

    ImageClickListener(ImageBrowseActivity.ImagePagerAdapter pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    /**
     * Attaches the fade to the background view and then finishes the activity. The listener set in
     * ImageBrowseActivity.initData hides that view when the fade ends.
     */
    static final void onClickBody(ImageClickListener imageClickListener, View v, JoinPoint joinPoint){
        imageClickListener.pagerAdapter.imageView.setAnimation(imageClickListener.pagerAdapter.animation);
        imageClickListener.pagerAdapter.activity.finish();
    }
    private static void initPointcuts(){
        Factory factory = new Factory("ImageBrowseActivity.java", ImageClickListener.class);
        pointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.activity.ImageBrowseActivity$MyPagerAdapter$1",
                "android.view.View", "v", "", "void"), 134);
    }
    /**
     * This null initializer runs before the static block below because static initializers execute
     * in textual order. Moving it after the block would erase the value initPointcuts stores.
     */
    private static JoinPoint.StaticPart pointcut = null;

    static {
        initPointcuts();
    }

    // Runs the click through the aspect's around advice; the actual work is in onClickBody.
    @Override public void onClick(final View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
            ClickAspect executor = ClickAspect.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            executor.aroundClick(new ImageBrowseActivityAdapterItemClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows whatever the advice throws without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
