/*
 * Wraps one height string as an item for the picker interface. getPickerViewText returns that same
 * string, so setHeightStr changes the text the picker shows.
 */
package com.health.diabetes.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class ResidentHeight implements IPickerViewData {

    private String heightStr;

    public ResidentHeight(String heightStr) {
        this.heightStr = heightStr;
    }

    public String getHeightStr() {
        return heightStr;
    }

    @Override
    public String getPickerViewText() {
        return heightStr;
    }

    public void setHeightStr(String heightStr) {
        this.heightStr = heightStr;
    }
}
