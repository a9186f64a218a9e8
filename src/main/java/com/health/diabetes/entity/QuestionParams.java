/*
 * Holds one answer to one question: pplIdn, questionId, taskId, type and userAnswer. questionId
 * and type are ints that read as 0 if never set, while the String fields read as null.
 * NewQuestionParams keeps a list of these in its userAnswer field.
 */
package com.health.diabetes.entity;

public class QuestionParams {
    private String  pplIdn;
    private int questionId;
    private String taskId;
    private int type;
    private String userAnswer;

    public String getPplIdn() {
        return pplIdn;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getTaskId() {
        return taskId;
    }

    public int getType() {
        return type;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setPplIdn(String pplIdn) {
        this.pplIdn = pplIdn;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
