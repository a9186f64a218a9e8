/*
 * Bean of four String fields, with a toString that prints all four for logging or debugging;
 * fields stay null until their setters run.
 */
package com.health.diabetes.entity;

/**
 * 消息列表实体
 */
public class MessageList {
    private String tidingscount;
    private String tidingsmags;
    private String tidingstype;
    private String times;

    public String getTidingscount(){
        return tidingscount;
    }
    public String getTidingsmags(){
        return tidingsmags;
    }
    public String getTidingstype(){
        return tidingstype;
    }
    public String getTimes(){
        return times;
    }
    public void setTidingscount(String tidingscount){
        this.tidingscount=tidingscount;
    }
    public void setTidingsmags(String tidingsmags){
        this.tidingsmags=tidingsmags;
    }
    public void setTidingstype(String tidingstype){
        this.tidingstype=tidingstype;
    }
    public void setTimes(String times){
        this.times=times;
    }

    /**
     * Every value is wrapped in single quotes, including null, so an unset tidingscount prints as
     * tidingscount='null' instead of being left out.
     */
    @Override
    public String toString() {
        return "MessageList{" +
                "tidingscount='" + tidingscount + '\'' +
                ", tidingsmags='" + tidingsmags + '\'' +
                ", tidingstype='" + tidingstype + '\'' +
                ", times='" + times + '\'' +
                '}';
    }
}
