/*
 * Bean for one result: String id, result, resultExplain and value, plus a list of
 * InterveneListBean entries, each a title and detail pair. Every field is null until set.
 */
package com.health.diabetes.entity;

import java.util.ArrayList;

public class PsychologyResultBean {
    private String id;

    private String result;

    private String resultExplain;

    private String value;

    /**
     * Declared as ArrayList rather than List, so setInterveneList accepts only an ArrayList; a
     * list from List.of or Arrays.asList must be wrapped in new ArrayList<>(...) first. The
     * reference is stored as given, not copied.
     */
    private ArrayList<InterveneListBean> interveneList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResultExplain() {
        return resultExplain;
    }

    public void setResultExplain(String resultExplain) {
        this.resultExplain = resultExplain;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ArrayList<InterveneListBean> getInterveneList() {
        return interveneList;
    }

    public void setInterveneList(ArrayList<InterveneListBean> interveneList) {
        this.interveneList = interveneList;
    }

    public static class InterveneListBean {
        private String detail;

        private String title;

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
