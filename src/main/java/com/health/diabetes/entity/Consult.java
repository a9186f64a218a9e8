/*
 * Holds one question-and-answer step of a consultation in Consult.Detail; the outer class adds
 * nothing else. Each Detail keeps a question with three flow values and three answer strings, a
 * selectAnswer and selectFlow pair, and a selected flag with a result string. Every field is set
 * and read through plain accessors, with no checks linking one field to another. toString prints
 * every field, which helps when logging a step.
 */
package com.health.diabetes.entity;

public class Consult {

    public static class Detail {

        private String question;
        private String firstFlow;
        private String secondFlow;
        private String thirdFlow;
        private String firstAnswer;
        private String secondAnswer;
        private String thirdAnswer;

        /**
         * Kept separate from the three answer and flow fields; nothing here copies one of those
         * into these two, so a caller must set them directly.
         */
        private String selectAnswer;
        private String selectFlow;

        /**
         * Starts false for a new Detail; its accessor pair is isSelected and setSelected.
         */
        private boolean isSelected;//是否选中
        private String selectedResult;//问答结果


        public String getFirstAnswer() {
            return firstAnswer;
        }

        public String getFirstFlow() {
            return firstFlow;
        }

        public String getQuestion() {
            return question;
        }

        public String getSecondAnswer() {
            return secondAnswer;
        }

        public String getSecondFlow() {
            return secondFlow;
        }

        public String getSelectAnswer() {
            return selectAnswer;
        }

        public String getSelectFlow() {
            return selectFlow;
        }

        public String getSelectedResult() {
            return selectedResult;
        }

        public String getThirdAnswer() {
            return thirdAnswer;
        }

        public String getThirdFlow() {
            return thirdFlow;
        }

        /**
         * Returns the field of the same name; the field and the method can share one identifier
         * because Java keeps fields and methods in separate namespaces.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setFirstAnswer(String firstAnswer) {
            this.firstAnswer = firstAnswer;
        }

        public void setFirstFlow(String firstFlow) {
            this.firstFlow = firstFlow;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setSecondAnswer(String secondAnswer) {
            this.secondAnswer = secondAnswer;
        }

        public void setSecondFlow(String secondFlow) {
            this.secondFlow = secondFlow;
        }

        public void setSelectAnswer(String selectAnswer) {
            this.selectAnswer = selectAnswer;
        }

        public void setSelectFlow(String selectFlow) {
            this.selectFlow = selectFlow;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setSelectedResult(String selectedResult) {
            this.selectedResult = selectedResult;
        }

        public void setThirdAnswer(String thirdAnswer) {
            this.thirdAnswer = thirdAnswer;
        }

        public void setThirdFlow(String thirdFlow) {
            this.thirdFlow = thirdFlow;
        }

        @Override
        public String toString() {
            return "Detail{" +
                    "question='" + question + '\'' +
                    ", firstFlow='" + firstFlow + '\'' +
                    ", secondFlow='" + secondFlow + '\'' +
                    ", thirdFlow='" + thirdFlow + '\'' +
                    ", firstAnswer='" + firstAnswer + '\'' +
                    ", secondAnswer='" + secondAnswer + '\'' +
                    ", thirdAnswer='" + thirdAnswer + '\'' +
                    ", selectAnswer='" + selectAnswer + '\'' +
                    ", selectFlow='" + selectFlow + '\'' +
                    ", isSelected=" + isSelected +
                    ", selectedResult='" + selectedResult + '\'' +
                    '}';
        }
    }
}
