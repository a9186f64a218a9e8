package com.health.diabetes.ui.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the MedicineRemindTimeAdapter.DeleteTimeClickListener click body, using the captured state
 * (listener, view, join point) rather than args.
 */
public class MedicineRemindSecondClickInvocation extends AroundClosure
{
  public MedicineRemindSecondClickInvocation(Object[] args)
  {
    super(args);
  }
  
  @Override
  public Object run(Object[] args)
  {
    args = this.state;
    MedicineRemindTimeAdapter.DeleteTimeClickListener.onClickBody((MedicineRemindTimeAdapter.DeleteTimeClickListener)args[0], (View)args[1], (JoinPoint)args[2]);
    return null;
  }
}
