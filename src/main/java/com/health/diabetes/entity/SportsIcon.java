/*
 * Pairs an int iconUrl with a String iconName, both set by the constructor. Because iconUrl is an
 * int, it holds a number rather than text.
 */
package com.health.diabetes.entity;

public class SportsIcon {
    private int iconUrl;
    private String iconName;

    public SportsIcon(int iconUrl, String iconName) {
        this.iconUrl = iconUrl;
        this.iconName = iconName;
    }

    public String getIconName() {
        return iconName;
    }

    public int getIconUrl() {
        return iconUrl;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setIconUrl(int iconUrl) {
        this.iconUrl = iconUrl;
    }
}
