// A small stand-in for the JPush client's JCommonService, written for this project (a push service can't
// be had: plain stand-in): a service with nothing to bind.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
