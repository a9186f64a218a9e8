package com.health.diabetes.entity;

/**
 * A day task shown on the guest home page. The tag is the task's key in the "daily_task"
 * preferences, which the record screens set to true once a reading is saved.
 */
public class UnLoginDayTask {
    private String taskDesc;
    private int icon;
    private String tag;
    private boolean isFinish;

    public UnLoginDayTask(String taskDesc, int icon, String tag, boolean isFinish) {
        this.taskDesc = taskDesc;
        this.icon = icon;
        this.tag = tag;
        this.isFinish = isFinish;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public int getIcon() {
        return icon;
    }

    public String getTag() {
        return tag;
    }

    public boolean isFinish() {
        return isFinish;
    }
}
