/*
 * Wraps one duration String as a picker view item, with getPickerViewText returning that same
 * String unchanged as the display text.
 */
package com.health.diabetes.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class SportDuration implements IPickerViewData{

    private String duration;

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public SportDuration(String duration) {
        this.duration = duration;
    }

    @Override
    public String getPickerViewText() {
        return duration;
    }
}
