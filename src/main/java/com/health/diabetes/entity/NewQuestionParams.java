/*
 * Public-field holder pairing token and currentAli with a list of QuestionParams answers.
 */
package com.health.diabetes.entity;

import java.util.List;

/**
 * 答案实体
 */
public class NewQuestionParams {
    public String token;
    public String currentAli;
    public List<QuestionParams> userAnswer;
}
