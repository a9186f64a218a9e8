package com.health.diabetes.util;

import android.view.View;

public class DateTimeConfirmInvocation extends org.a.b.a.a_2
{

    public DateTimeConfirmInvocation(Object args[])
    {
        super(args);
    }

    @Override
    public Object a(Object args[])
    {
        Object state[] = this.a;
        DateTimeConfirmListener.confirmDateTimePicker((DateTimeConfirmListener)state[0], (View)state[1], (org.a.a.a_2)state[2]);
        return null;
    }
}
