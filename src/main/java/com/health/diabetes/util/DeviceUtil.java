/*
 * Reads the phone's device ID from TelephonyManager, but only when READ_PHONE_STATE has been
 * granted.
 */
package com.health.diabetes.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

public class DeviceUtil {


    public static String getDeviceId(Context context){

        String deviceId = "";

        try{
            TelephonyManager telephonyManager=(TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);

            if (android.support.v4.app.ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                deviceId = telephonyManager.getDeviceId();
            }else{
                ToastUtil.showToast("没有权限，无法获取手机设备码");
                // A missing permission returns null after a toast saying the device code can't be
                // read, which differs from the empty string returned on an exception.
                return null;
            }
        }catch (Exception e){
            // Any exception thrown above yields an empty string.
            return "";
        }
        return deviceId;
    }
}
