/*
 * Serializable bean for one report entry, nearly all String fields plus a nullable Double type;
 * getters and setters only store and return values, and every field is null until set.
 */
package com.health.diabetes.entity;

import java.io.Serializable;

public class PsychologyReportListBean implements Serializable {
    private String craTim;

    private String creator;

    private String evaluationTime;

    private String flag;

    /**
     * id is a String here, whereas PsychologyQuestionBean and its choices use int ids, so matching
     * across them needs a conversion.
     */
    private String id;

    private String name;

    private String pplIdn;

    private String result;

    /**
     * score is a String, so comparing scores as text gives String order: "10".compareTo("9") is
     * negative, placing 10 before 9; numeric order needs parsing first.
     */
    private String score;

    /**
     * A Double wrapper that stays null until set; assigning getType() to a double, doing
     * arithmetic on it or testing getType() == 1 unboxes it, which is true for 1.0 but throws
     * NullPointerException on null.
     */
    private Double type;

    private String typeName;

    private String updTim;

    private String updator;

    public String getCraTim() {
        return craTim;
    }

    public void setCraTim(String craTim) {
        this.craTim = craTim;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getEvaluationTime() {
        return evaluationTime;
    }

    public void setEvaluationTime(String evaluationTime) {
        this.evaluationTime = evaluationTime;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPplIdn() {
        return pplIdn;
    }

    public void setPplIdn(String pplIdn) {
        this.pplIdn = pplIdn;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public Double getType() {
        return type;
    }

    public void setType(Double type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getUpdTim() {
        return updTim;
    }

    public void setUpdTim(String updTim) {
        this.updTim = updTim;
    }

    public String getUpdator() {
        return updator;
    }

    public void setUpdator(String updator) {
        this.updator = updator;
    }
}
