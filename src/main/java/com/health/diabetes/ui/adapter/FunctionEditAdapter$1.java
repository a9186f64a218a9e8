package com.health.diabetes.ui.adapter;

import android.view.View;

import cn.aop.aspect.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Badge click listener. It forwards the captured position to the adapter's listener through the
 * click aspect.
 */
class FunctionEditAdapter$1
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart onClickStaticPart = null;
  final FunctionEditAdapter adapter;
  final int position;

  static
  {
    initStaticParts();
  }

  FunctionEditAdapter$1(FunctionEditAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  private static void initStaticParts()
  {
    Factory factory = new Factory("FunctionEditAdapter.java", FunctionEditAdapter$1.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.health.diabetes.ui.adapter.FunctionEditAdapter$1", "android.view.View", "v", "", "void"), 108);
  }

  // Click handling that runs once the click aspect lets the call proceed
  static final void onClickBody(FunctionEditAdapter$1 clickListener, View view, JoinPoint joinPoint)
  {
    // The listener is read at click time, so a later setListener takes effect. If it is still
    // null, this throws NullPointerException.
    clickListener.adapter.listener.onAddOrRemoveClick(clickListener.position);
  }

  @Override
  public void onClick(View paramView)
  {
    // The listener, the view and the join point go into the closure's state array in that order.
    try {
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, paramView);
      ClickAspect aspect = ClickAspect.aspectOf();
      Object[] state = { this, paramView, joinPoint };
      aspect.aroundClick(new FunctionEditClickHandler(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Passes a checked throwable on without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
