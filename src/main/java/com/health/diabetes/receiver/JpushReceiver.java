/*
 * Subclasses the JPush message receiver; its only override, for a user opening a pushed
 * notification, has an empty body.
 */
package com.health.diabetes.receiver;

import android.content.Context;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

public class JpushReceiver extends JPushMessageReceiver {
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
