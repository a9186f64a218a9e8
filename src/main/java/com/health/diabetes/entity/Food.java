/*
 * Groups three independent data holders under Food: Bean, a serializable food entry with an icon
 * link, and QueryParam and Recommend, two sets of string fields. None of them refers to another or
 * computes anything, and every value passes through its setter and getter untouched. Only Food and
 * Bean implement Serializable, so writing a QueryParam or Recommend with standard Java
 * serialization throws NotSerializableException.
 */
package com.health.diabetes.entity;

import java.io.Serializable;

public class Food implements Serializable {


    /**
     * Serializable but declares no serialVersionUID, so the JVM derives one from the class shape;
     * adding, removing or renaming a field makes instances serialized earlier unreadable.
     */
    public static class Bean implements Serializable
    {
        /**
         * Held as a String, so summing calories means parsing each value and deciding what to do
         * with null or non-numeric text.
         */
        private String foodHeat;   //食物热量

        private String foodName;     //食物名字

        /**
         * The accessors carry the same spelling, getFooodWeight and setFooodWeight, so any
         * name-based mapping sees this property as fooodWeight.
         */
        private String fooodWeight;     //食物重量,(g)

        /**
         * Stored as given; nothing here checks that it is a well-formed URL or that it is
         * non-null.
         */
        private String iconUrl;

        public String getFoodHeat() {
            return foodHeat;
        }

        public String getFoodName() {
            return foodName;
        }

        public String getFooodWeight() {
            return fooodWeight;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setFoodHeat(String foodHeat) {
            this.foodHeat = foodHeat;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
        }

        public void setFooodWeight(String fooodWeight) {
            this.fooodWeight = fooodWeight;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }
    }

    /**
     * Not Serializable, unlike Bean. Its plaCod, plaSco, pplIdn and tesDat share field names with
     * Flup1.His.ListBean, but the two classes have no common type.
     */
    public static class QueryParam
    {
        /**
         * fodHea, fodNam and fodWei sit beside Bean's foodHeat, foodName and fooodWeight under
         * different names, and nothing in Food converts between the two classes.
         */
        private String fodHea;
        private String fodNam;
        private String fodWei;
        private String nonNam;
        private String plaCod;
        private String plaSco;
        private String pplIdn;
        private String tesDat;

        public String getFodHea() {
            return fodHea;
        }

        public String getFodNam() {
            return fodNam;
        }

        public String getFodWei() {
            return fodWei;
        }

        public String getNonNam() {
            return nonNam;
        }

        public String getPlaCod() {
            return plaCod;
        }

        public String getPlaSco() {
            return plaSco;
        }

        public String getPplIdn() {
            return pplIdn;
        }

        public String getTesDat() {
            return tesDat;
        }

        public void setFodHea(String fodHea) {
            this.fodHea = fodHea;
        }

        public void setFodNam(String fodNam) {
            this.fodNam = fodNam;
        }

        public void setFodWei(String fodWei) {
            this.fodWei = fodWei;
        }

        public void setNonNam(String nonNam) {
            this.nonNam = nonNam;
        }

        public void setPlaCod(String plaCod) {
            this.plaCod = plaCod;
        }

        public void setPlaSco(String plaSco) {
            this.plaSco = plaSco;
        }

        public void setPplIdn(String pplIdn) {
            this.pplIdn = pplIdn;
        }

        public void setTesDat(String tesDat) {
            this.tesDat = tesDat;
        }
    }

    /**
     * Also not Serializable; all seven fields are Strings with no defaults, so any field never set
     * reads null.
     */
    public static class Recommend
    {
        private String nonCod;
        private String nonNam;
        private String recCal;
        private String recCod;
        private String recFod;
        private String recSpc;
        private String recWek;

        public String getNonCod() {
            return nonCod;
        }

        public String getNonNam() {
            return nonNam;
        }

        public String getRecCal() {
            return recCal;
        }

        public String getRecCod() {
            return recCod;
        }

        public String getRecFod() {
            return recFod;
        }

        public String getRecSpc() {
            return recSpc;
        }

        public String getRecWek() {
            return recWek;
        }

        public void setNonCod(String nonCod) {
            this.nonCod = nonCod;
        }

        public void setNonNam(String nonNam) {
            this.nonNam = nonNam;
        }

        public void setRecCal(String recCal) {
            this.recCal = recCal;
        }

        public void setRecCod(String recCod) {
            this.recCod = recCod;
        }

        public void setRecFod(String recFod) {
            this.recFod = recFod;
        }

        public void setRecSpc(String recSpc) {
            this.recSpc = recSpc;
        }

        public void setRecWek(String recWek) {
            this.recWek = recWek;
        }
    }
}
