package com.health.diabetes.entity;

/**
 * The answer of addPatient: the new account's nickname, sex and login token.
 */
public class UserBean {
    private String pplAli;
    private String pplSex;
    private String token;

    public String getPplAli() {
        return pplAli;
    }

    public String getPplSex() {
        return pplSex;
    }

    public String getToken() {
        return token;
    }
}
