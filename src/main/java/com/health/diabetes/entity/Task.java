/*
 * Holds eight String fields, taskId through questionType, each stored and returned unchanged.
 * toString prints all of them in declaration order.
 */
package com.health.diabetes.entity;

public class Task {

    private String taskId;
    private String pplIdn;
    private String taskName;
    private String taskCode;
    private String comment;
    /**
     * A String rather than a boolean, so callers must compare its text, and an unset value is
     * null.
     */
    private String doneFlag;
    /**
     * Stored as plain text with no format check.
     */
    private String url;
    private String questionType;

    public String getComment() {
        return comment;
    }

    public String getDoneFlag() {
        return doneFlag;
    }

    public String getPplIdn() {
        return pplIdn;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getUrl() {
        return url;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDoneFlag(String doneFlag) {
        this.doneFlag = doneFlag;
    }

    public void setPplIdn(String pplIdn) {
        this.pplIdn = pplIdn;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Each value is wrapped in single quotes, so an unset field shows as 'null' and an empty one
     * as '', which keeps the two apart in logs.
     */
    @Override
    public String toString() {
        return "Task{" +
                "taskId='" + taskId + '\'' +
                ", pplIdn='" + pplIdn + '\'' +
                ", taskName='" + taskName + '\'' +
                ", taskCode='" + taskCode + '\'' +
                ", comment='" + comment + '\'' +
                ", doneFlag='" + doneFlag + '\'' +
                ", url='" + url + '\'' +
                ", questionType='" + questionType + '\'' +
                '}';
    }
}
