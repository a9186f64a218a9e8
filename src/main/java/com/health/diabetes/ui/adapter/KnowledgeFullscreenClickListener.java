/*
 * Routes a video row's fullscreen tap through click advice. onClick builds a join point from the
 * static part prepared at class load, packs itself, the view and that join point into a
 * KnowledgeFullscreenClickInvocation, and hands the linked closure to aroundClick; when the advice
 * proceeds, invokeFullscreen opens fullscreen for the captured video via the adapter.
 */
package com.health.diabetes.ui.adapter;

import android.view.View;

import com.health.diabetes.view.video.SampleCoverVideo;

import cn.aop.aspect.ClickAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener for one video row's fullscreen button. The click body runs through ClickAspect's
 * around-click advice rather than being called directly.
 */
class KnowledgeFullscreenClickListener implements android.view.View.OnClickListener
{
  private static JoinPoint.StaticPart joinPointStaticPart;
  final KnowledgeAdapter adapter;
  final SampleCoverVideo video;
  
  /**
   * Must run before any onClick, since onClick reads joinPointStaticPart to build each join point.
   */
  static
  {
    ajc$preClinit();
  }
  
  KnowledgeFullscreenClickListener(KnowledgeAdapter adapter, SampleCoverVideo video)
  {
    this.adapter = adapter;
    this.video = video;
  }
  
  private static void ajc$preClinit()
  {
    Factory factory = new Factory("KnowledgeMultyAdapter.java", KnowledgeFullscreenClickListener.class);
    joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.adapter.KnowledgeMultyAdapter$2", "android.view.View", "v", "", "void"), 130);
  }
  
  static final void invokeFullscreen(KnowledgeFullscreenClickListener listener, View view, JoinPoint joinPoint)
  {
    listener.adapter.startFullscreen(listener.video);
  }
  
  @Override
  public void onClick(View view)
  {
    try
    {
      JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
      ClickAspect executor = ClickAspect.aspectOf();
      KnowledgeFullscreenClickInvocation invocation = new KnowledgeFullscreenClickInvocation(new Object[] { this, view, joinPoint });
      executor.aroundClick(invocation.linkClosureAndJoinPoint(69648));
      return;
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }

  /**
   * Any Throwable from the advice, checked ones included, passes through unwrapped: the unchecked
   * cast to T lets a checked Throwable escape without a throws clause, and the RuntimeException
   * return type only lets callers write throw rethrow(...), as the method never returns.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
