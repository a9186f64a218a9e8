/*
 * Wraps the profile answer. Basic has only getters for its five strings, so app code cannot change
 * them once the object is filled.
 */
package com.health.diabetes.entity;

/**
 * The answer of getPatientCenter: Basic is the user's profile.
 */
public class User {

    public static class Basic {
        private String pplNam;
        private String pplAli;
        private String pplMob;
        private String pplSex;
        private String hosNam;

        public String getPplNam() {
            return pplNam;
        }

        public String getPplAli() {
            return pplAli;
        }

        public String getPplMob() {
            return pplMob;
        }

        public String getPplSex() {
            return pplSex;
        }

        public String getHosNam() {
            return hosNam;
        }
    }
}
