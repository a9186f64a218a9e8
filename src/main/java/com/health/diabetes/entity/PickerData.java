package com.health.diabetes.entity;

/**
 * One text option of an options picker; the same shape as ResidentHeight, whose text it shows.
 */
public class PickerData extends ResidentHeight {

    public PickerData(String text) {
        super(text);
    }
}
