package com.health.diabetes.ui.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the MedicineRemindTimeAdapter.TimeClickListener click body, using the captured state
 * (listener, view, join point) rather than args.
 */
public class MedicineRemindClickInvocation extends AroundClosure
{
  public MedicineRemindClickInvocation(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    args = this.state;
    MedicineRemindTimeAdapter.TimeClickListener.onClickBody((MedicineRemindTimeAdapter.TimeClickListener)args[0], (View)args[1], (JoinPoint)args[2]);
    return null;
  }
}
