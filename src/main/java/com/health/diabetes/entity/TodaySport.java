/*
 * Pairs a sptNam with a sptMin, both as Strings, and prints them through toString. sptMin must be
 * parsed before any arithmetic such as summing minutes across entries.
 */
package com.health.diabetes.entity;

public class TodaySport {
    private String sptNam;

    private String sptMin;

    public String getSptMin() {
        return sptMin;
    }

    public String getSptNam() {
        return sptNam;
    }

    public void setSptMin(String sptMin) {
        this.sptMin = sptMin;
    }

    public void setSptNam(String sptNam) {
        this.sptNam = sptNam;
    }

    @Override
    public String toString() {
        return "TodaySport{" +
                "sptNam='" + sptNam + '\'' +
                ", sptMin='" + sptMin + '\'' +
                '}';
    }
}
