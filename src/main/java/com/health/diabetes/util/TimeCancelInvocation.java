package com.health.diabetes.util;

import android.view.View;

public class TimeCancelInvocation extends org.a.b.a.a_2
{

    public TimeCancelInvocation(Object args[])
    {
        super(args);
    }

    @Override
    public Object a(Object args[])
    {
        Object state[] = this.a;
        TimeCancelListener.dismissTimePicker((TimeCancelListener)state[0], (View)state[1], (org.a.a.a_2)state[2]);
        return null;
    }
}
