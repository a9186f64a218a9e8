/*
 * One home-screen function entry: an int icon, a name, an int type, an int tip marker and a flag
 * for an add/remove hint, all with plain accessors and no checks.
 */
package com.health.diabetes.entity;

public class HomeFunctionBean {
    private int functionIcon;               //功能图标
    private String functionName;            //功能名称
    private int functionType;                 //功能类型
    private int tipType;                    //标志提示（如红点）
    private boolean showAddOrRemoveTip;                //是否显示功能添加/移除提示

    public int getFunctionIcon() {
        return functionIcon;
    }

    public String getFunctionName() {
        return functionName;
    }

    public int getFunctionType() {
        return functionType;
    }

    /**
     * Named getX rather than isX even though it returns a boolean. The flag defaults to false, and
     * the three int fields default to 0.
     */
    public boolean getShowAddOrRemoveTip() {
        return showAddOrRemoveTip;
    }

    public int getTipType() {
        return tipType;
    }

    public void setFunctionIcon(int functionIcon) {
        this.functionIcon = functionIcon;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }

    public void setShowAddOrRemoveTip(boolean showAddOrRemoveTip) {
        this.showAddOrRemoveTip = showAddOrRemoveTip;
    }

    public void setTipType(int tipType) {
        this.tipType = tipType;
    }
}
