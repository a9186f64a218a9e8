/*
 * Holds two ints, juge and questionId, which default to 0, and three strings, tip, answer and
 * userAnswer, which default to null. Nothing here compares answer with userAnswer or sets juge
 * from them; callers must do that.
 */
package com.health.diabetes.entity;

public class QuestionnaireDetails {
    private int juge, questionId;

    private String tip, answer, userAnswer;

    public String getAnswer() {
        return answer;
    }

    public int getJuge() {
        return juge;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getTip() {
        return tip;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setJuge(int juge) {
        this.juge = juge;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }
}
