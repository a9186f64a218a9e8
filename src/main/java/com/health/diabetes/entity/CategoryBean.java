package com.health.diabetes.entity;

/**
 * One food category row of the library screens; selected marks the highlighted row.
 */
public class CategoryBean {
    private String name;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
