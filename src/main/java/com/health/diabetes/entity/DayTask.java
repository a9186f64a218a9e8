/*
 * Describes one daily task entry: its description, image, id and code, a comment, a finished flag
 * and a questionType. The six-argument constructor fills every field except questionType, which
 * stays null until setQuestionType is called. The no-argument constructor leaves every field at
 * its default value.
 */
package com.health.diabetes.entity;

public class DayTask {
    private String taskDesc;
    private String img;
    private String taskId;
    private String taskCode;

    private String comment;
    /**
     * Defaults to false; the accessors are isFinish and setFinish.
     */
    private boolean isFinish;
    private String questionType;

    public DayTask() {
    }

    /**
     * Argument order matters because five of the arguments are Strings: swapping taskId and
     * taskCode still compiles but stores each value in the wrong field.
     */
    public DayTask(String taskDesc, String img, String taskId, String taskCode, String comment, boolean isFinish) {
        this.taskDesc = taskDesc;
        this.img = img;
        this.taskId = taskId;
        this.taskCode = taskCode;
        this.comment = comment;
        this.isFinish = isFinish;
    }

    public String getComment() {
        return comment;
    }

    public String getImg() {
        return img;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getTaskCode() {
        return taskCode;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public String getTaskId() {
        return taskId;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setTaskCode(String taskCode) {
        this.taskCode = taskCode;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public String toString() {
        // Prints all seven fields, including questionType, and shows a null field as the word
        // null.
        return "DayTask{" +
                "taskDesc='" + taskDesc + '\'' +
                ", img='" + img + '\'' +
                ", taskId='" + taskId + '\'' +
                ", taskCode='" + taskCode + '\'' +
                ", comment='" + comment + '\'' +
                ", isFinish=" + isFinish +
                ", questionType='" + questionType + '\'' +
                '}';
    }
}
