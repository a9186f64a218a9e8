/*
 * Pairs an imgpath and a sportName as public fields read and written directly, with toString
 * printing both.
 */
package com.health.diabetes.entity;

public class SportTypeItem {
    public String imgpath;
    public String sportName;

    @Override
    public String toString() {
        return "SportTypeItem{" +
                "imgpath='" + imgpath + '\'' +
                ", sportName='" + sportName + '\'' +
                '}';
    }
}
