package com.health.diabetes.entity;

/**
 * One filled questionnaire of getSelfQuestions: its name, when it was filled, and its type
 * (1 basic survey, 2 awareness, 3 knowledge, 4 compliance).
 */
public class QuestionnaireRecords {
    private String name;
    private String craTim;
    private int type;

    public String getName() {
        return name;
    }

    public String getCraTim() {
        return craTim;
    }

    public int getType() {
        return type;
    }
}
