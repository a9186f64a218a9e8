// A small stand-in for the JPush client's NotificationMessage, written for this project (a push service
// can't be had: plain stand-in). The app's receiver reads none of its fields.
package cn.jpush.android.api;

import java.io.Serializable;

public class NotificationMessage implements Serializable {
}
