/*
 * Holds a screenFreq and screenName pair as plain Strings with no parsing or checks, serializable
 * through a JVM-computed serialVersionUID.
 */
package com.health.diabetes.entity;

import java.io.Serializable;

public class ScreenSuggest implements Serializable {
    private String screenFreq;

    private String screenName;

    public String getScreenFreq() {
        return screenFreq;
    }

    public void setScreenFreq(String screenFreq) {
        this.screenFreq = screenFreq;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }



}
