package com.health.diabetes.ui.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the HistorySearchAdapter$1 click body. The args parameter is ignored in favour of the state
 * captured at construction: listener, view, join point.
 */
public class HistorySearchClickInvocation extends AroundClosure
{
  public HistorySearchClickInvocation(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    args = this.state;
    HistorySearchAdapter$1.onClickBody((HistorySearchAdapter$1)args[0], (View)args[1], (JoinPoint)args[2]);
    return null;
  }
}
