/*
 * Mutable bean for one question: scalar fields for the question and its answer, plus a list of
 * nested ChioceListBean entries, one per option. Getters return stored values and setters
 * overwrite them without checks; int fields start at 0 and object fields at null. Nothing here
 * keeps the answer fields and the option list in step, so code that changes one must update the
 * other itself.
 */
package com.health.diabetes.entity;

import java.util.List;

public class PsychologyQuestionBean {
    /**
     * answer and answerList are both single Strings; answerList is not a collection, so any
     * separate values inside it must be split by the reader.
     */
    private String answer;

    private String answerList;

    private String craTim;

    private String creator;

    /**
     * flag, id, sign and type are ints, so an unset value reads as 0 and cannot be told apart from
     * a real 0.
     */
    private int flag;

    private int id;

    private String juge;

    private String question;

    private int sign;

    private String tip;

    private int type;

    private String updTim;

    private String updator;

    /**
     * Holds the exact list passed to setChioceList, with no copy, so the caller and this bean
     * share one list; null until set.
     */
    private List<ChioceListBean> chioceList;



    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswerList() {
        return answerList;
    }

    public void setAnswerList(String answerList) {
        this.answerList = answerList;
    }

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

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJuge() {
        return juge;
    }

    public void setJuge(String juge) {
        this.juge = juge;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getSign() {
        return sign;
    }

    public void setSign(int sign) {
        this.sign = sign;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public List<ChioceListBean> getChioceList() {
        return chioceList;
    }

    public void setChioceList(List<ChioceListBean> chioceList) {
        this.chioceList = chioceList;
    }


    /**
     * A static nested class, built without any outer PsychologyQuestionBean; its questionId is a
     * plain int set by hand, with no link back to the question whose chioceList holds it.
     */
    public static class ChioceListBean {
        private String chioce;

        private String craTim;

        private String creator;

        private int id;

        /**
         * isSelected, a String, and seledted, a Boolean, are separate fields; setting one leaves
         * the other unchanged, so a reader of one does not see changes made through the other.
         */
        private String isSelected;

        private int questionId;

        private String updTim;

        private String updator;

        private String mark;

        /**
         * A Boolean wrapper, so it can be null as well as true or false; unboxing null in an if
         * test or into a boolean throws NullPointerException, which
         * Boolean.TRUE.equals(getSeledted()) avoids.
         */
        private Boolean seledted;


        public String getChioce() {
            return chioce;
        }

        public void setChioce(String chioce) {
            this.chioce = chioce;
        }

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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(String isSelected) {
            this.isSelected = isSelected;
        }

        public int getQuestionId() {
            return questionId;
        }

        public void setQuestionId(int questionId) {
            this.questionId = questionId;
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

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public Boolean getSeledted() {
            return seledted;
        }

        public void setSeledted(Boolean seledted) {
            this.seledted = seledted;
        }
    }
}
