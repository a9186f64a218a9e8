/*
 * Carries seven String values, from isSport to sportSuggestion, each stored and returned exactly
 * as given with no conversion or validation.
 */
package com.health.diabetes.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
 * removing a field changes it, and older serialized instances then fail to deserialize.
 */
public class SportParams implements Serializable {

    /**
     * A String rather than a boolean, so any text is accepted and an unset value is null; callers
     * must compare its contents instead of testing it as a flag.
     */
    private String isSport;
    private String recommendSports;
    private String sportDuration;
    private String sportFrequency;
    private String sportHeartRate;
    /**
     * Kept as text like the other values, so numeric use needs parsing; for example,
     * Integer.parseInt("3") gives 3, while null or non-numeric text throws NumberFormatException.
     */
    private String sportNum;
    private String sportSuggestion;

    public String getIsSport() {
        return isSport;
    }

    public void setIsSport(String isSport) {
        this.isSport = isSport;
    }

    public String getRecommendSports() {
        return recommendSports;
    }

    public void setRecommendSports(String recommendSports) {
        this.recommendSports = recommendSports;
    }

    public String getSportDuration() {
        return sportDuration;
    }

    public void setSportDuration(String sportDuration) {
        this.sportDuration = sportDuration;
    }

    public String getSportFrequency() {
        return sportFrequency;
    }

    public void setSportFrequency(String sportFrequency) {
        this.sportFrequency = sportFrequency;
    }

    public String getSportHeartRate() {
        return sportHeartRate;
    }

    public void setSportHeartRate(String sportHeartRate) {
        this.sportHeartRate = sportHeartRate;
    }

    public String getSportNum() {
        return sportNum;
    }

    public void setSportNum(String sportNum) {
        this.sportNum = sportNum;
    }

    public String getSportSuggestion() {
        return sportSuggestion;
    }

    public void setSportSuggestion(String sportSuggestion) {
        this.sportSuggestion = sportSuggestion;
    }
}
