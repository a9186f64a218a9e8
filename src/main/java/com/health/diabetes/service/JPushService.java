/*
 * Declares a subclass of JPush's JCommonService that adds no members of its own.
 */
package com.health.diabetes.service;

import cn.jpush.android.service.JCommonService;

public class JPushService extends JCommonService {
}
