/*
 * Holds a name, a result text and an int icon id for one plan category; iconUrl reads 0 until set
 * and the two Strings read null.
 */
package com.health.diabetes.entity;

public class PlanIcon {
    private String iconName;//类别名称
    private String iconResult;//类别完成情况
    private int iconUrl;//图标资源id

    public String getIconName() {
        return iconName;
    }

    public String getIconResult() {
        return iconResult;
    }

    public int getIconUrl() {
        return iconUrl;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public void setIconResult(String iconResult) {
        this.iconResult = iconResult;
    }

    public void setIconUrl(int iconUrl) {
        this.iconUrl = iconUrl;
    }
}
