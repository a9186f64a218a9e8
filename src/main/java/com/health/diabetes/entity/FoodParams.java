/*
 * Serializable holder for two strings with no logic; tarEnergy is text, so a numeric target has to
 * be parsed by whoever reads it.
 */
package com.health.diabetes.entity;

import java.io.Serializable;

public class FoodParams implements Serializable {

    private String dietAdv;
    private String tarEnergy;

    public String getDietAdv() {
        return dietAdv;
    }

    public void setDietAdv(String dietAdv) {
        this.dietAdv = dietAdv;
    }

    public String getTarEnergy() {
        return tarEnergy;
    }

    public void setTarEnergy(String tarEnergy) {
        this.tarEnergy = tarEnergy;
    }
}
