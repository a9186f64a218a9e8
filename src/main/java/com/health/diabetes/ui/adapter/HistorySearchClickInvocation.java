package com.health.diabetes.ui.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the HistorySearchAdapter.DeleteClickListener click body. The args parameter is ignored in
 * favour of the state captured at construction: listener, view, join point.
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
    HistorySearchAdapter.DeleteClickListener.onClickBody((HistorySearchAdapter.DeleteClickListener)args[0], (View)args[1], (JoinPoint)args[2]);
    return null;
  }
}
