/*
 * Groups the value types for health-knowledge content: Detail and QueryResult article records, a
 * QueryParm of request filters, a SearchInfo wrapper around ListBean hits, and the KnowledgeType
 * table of category names and codes. The outer class has no fields. Every nested type is static,
 * and the classes only store values through getters and setters, keeping everything, including
 * counts and times, as Strings. QueryResult and KnowledgeType are Serializable; Detail, QueryParm,
 * SearchInfo and ListBean are not.
 */
package com.health.diabetes.entity;

import java.io.Serializable;
import java.util.List;

public class Knowledge implements Serializable {

    /**
     * Shares 23 fields with QueryResult and adds question, which QueryResult lacks. It does not
     * implement Serializable, so it cannot go where java.io.Serializable is required, even though
     * the outer class can.
     */
    public static class Detail {

        private String updatetime;
        private String doctorName;
        private String hosCode;
        /**
         * hits is text, not a number. Comparing two Details by hits as Strings puts "100" before
         * "99", so parse the value before sorting or summing.
         */
        private String hits;
        private String contentText;
        private String labelName;
        private String recognition;
        private String hosDistrictCode;
        private String updateby;
        private String type;
        private String labelFlow;
        private String videoPath;
        private String title;
        private String hosName;
        private String createby;
        private String knowledgeFlow;
        private String content;
        /**
         * question exists only in Detail, so data carried in a QueryResult cannot supply it.
         */
        private String question;
        private String doctorCode;
        private String createtime;
        private String hosDistrictName;
        private String thumb;
        private String form;
        private String imagePath;

        public String getUpdatetime() {
            return updatetime;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getHosCode() {
            return hosCode;
        }

        public String getHits() {
            return hits;
        }

        public String getContentText() {
            return contentText;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getRecognition() {
            return recognition;
        }

        public String getHosDistrictCode() {
            return hosDistrictCode;
        }

        public String getUpdateby() {
            return updateby;
        }

        public String getType() {
            return type;
        }

        public String getLabelFlow() {
            return labelFlow;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public String getTitle() {
            return title;
        }

        public String getHosName() {
            return hosName;
        }

        public String getCreateby() {
            return createby;
        }

        public String getKnowledgeFlow() {
            return knowledgeFlow;
        }

        public String getContent() {
            return content;
        }

        public String getQuestion() {
            return question;
        }

        public String getDoctorCode() {
            return doctorCode;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getHosDistrictName() {
            return hosDistrictName;
        }

        public String getThumb() {
            return thumb;
        }

        public String getForm() {
            return form;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public void setHosCode(String hosCode) {
            this.hosCode = hosCode;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public void setContentText(String contentText) {
            this.contentText = contentText;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public void setRecognition(String recognition) {
            this.recognition = recognition;
        }

        public void setHosDistrictCode(String hosDistrictCode) {
            this.hosDistrictCode = hosDistrictCode;
        }

        public void setUpdateby(String updateby) {
            this.updateby = updateby;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setLabelFlow(String labelFlow) {
            this.labelFlow = labelFlow;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setHosName(String hosName) {
            this.hosName = hosName;
        }

        public void setCreateby(String createby) {
            this.createby = createby;
        }

        public void setKnowledgeFlow(String knowledgeFlow) {
            this.knowledgeFlow = knowledgeFlow;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setQuestion(String question) {
            this.question = question;
        }

        public void setDoctorCode(String doctorCode) {
            this.doctorCode = doctorCode;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setHosDistrictName(String hosDistrictName) {
            this.hosDistrictName = hosDistrictName;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setForm(String form) {
            this.form = form;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }
    }

    /**
     * The row type that KnowledgeMultipleItem wraps. It is Serializable, unlike Detail. It adds
     * imageBase and videoBase and has no question field.
     */
    public static class QueryResult implements Serializable {
        private String type;//类型
        private String updateby;
        private String title;//标题
        private String thumb;
        private String recognition;
        private String content;
        /**
         * imageBase and videoBase are stored apart from imagePath and videoPath. Each is set and
         * read on its own, and no method here combines them.
         */
        private String imageBase;
        private String hosName;
        private String createby;
        private String doctorCode;
        private String updatetime;
        private String hosCode;
        private String imagePath;
        private String labelFlow;
        private String labelName;
        private String doctorName;
        private String knowledgeFlow;
        private String videoBase;
        /**
         * The click count is a String like every other field, so arithmetic needs parsing first:
         * "12" + "3" yields "123".
         */
        private String hits;//点击量
        private String hosDistrictName;
        private String form;//来源
        private String createtime;
        private String videoPath;
        private String contentText;
        private String hosDistrictCode;

        public String getType() {
            return type;
        }

        public String getUpdateby() {
            return updateby;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getRecognition() {
            return recognition;
        }

        public String getContent() {
            return content;
        }

        public String getImageBase() {
            return imageBase;
        }

        public String getHosName() {
            return hosName;
        }

        public String getCreateby() {
            return createby;
        }

        public String getDoctorCode() {
            return doctorCode;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public String getHosCode() {
            return hosCode;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getLabelFlow() {
            return labelFlow;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public String getKnowledgeFlow() {
            return knowledgeFlow;
        }

        public String getVideoBase() {
            return videoBase;
        }

        public String getHits() {
            return hits;
        }

        public String getHosDistrictName() {
            return hosDistrictName;
        }

        public String getForm() {
            return form;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public String getContentText() {
            return contentText;
        }

        public String getHosDistrictCode() {
            return hosDistrictCode;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdateby(String updateby) {
            this.updateby = updateby;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public void setRecognition(String recognition) {
            this.recognition = recognition;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImageBase(String imageBase) {
            this.imageBase = imageBase;
        }

        public void setHosName(String hosName) {
            this.hosName = hosName;
        }

        public void setCreateby(String createby) {
            this.createby = createby;
        }

        public void setDoctorCode(String doctorCode) {
            this.doctorCode = doctorCode;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setHosCode(String hosCode) {
            this.hosCode = hosCode;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setLabelFlow(String labelFlow) {
            this.labelFlow = labelFlow;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public void setKnowledgeFlow(String knowledgeFlow) {
            this.knowledgeFlow = knowledgeFlow;
        }

        public void setVideoBase(String videoBase) {
            this.videoBase = videoBase;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public void setHosDistrictName(String hosDistrictName) {
            this.hosDistrictName = hosDistrictName;
        }

        public void setForm(String form) {
            this.form = form;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        public void setContentText(String contentText) {
            this.contentText = contentText;
        }

        public void setHosDistrictCode(String hosDistrictCode) {
            this.hosDistrictCode = hosDistrictCode;
        }
    }

    /**
     * Filter values for a knowledge request, all Strings and null until set. A pageSize such as
     * "20" must be parsed by whoever needs a number. type is the same Java type that
     * KnowledgeType.getCode() returns.
     */
    public static class QueryParm {
        private String type;
        /**
         * byRecognition and byHits are independent Strings. No method here decides which applies
         * when both are set.
         */
        private String byRecognition;
        private String byHits;
        private String pageSize;

        public String getType() {
            return type;
        }

        public String getByRecognition() {
            return byRecognition;
        }

        public String getByHits() {
            return byHits;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setByRecognition(String byRecognition) {
            this.byRecognition = byRecognition;
        }

        public void setByHits(String byHits) {
            this.byHits = byHits;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }
    }

    /**
     * Wraps a search reply. getList returns null until setList runs, so code that iterates the
     * result needs a null check first.
     */
    public static class SearchInfo {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One search hit with eight String fields, each null until set. Like Detail, it is not
         * Serializable.
         */
        public static class ListBean {
            private String artCod;
            private String artLik;
            private String artPro;
            private String artTit;
            private String artTyp;
            private String artVis;
            private String imgPat;
            private String vidPat;

            public String getArtCod() {
                return artCod;
            }

            public String getArtLik() {
                return artLik;
            }

            public String getArtPro() {
                return artPro;
            }

            public String getArtTit() {
                return artTit;
            }

            public String getArtTyp() {
                return artTyp;
            }

            public String getArtVis() {
                return artVis;
            }

            public String getImgPat() {
                return imgPat;
            }

            public String getVidPat() {
                return vidPat;
            }

            public void setArtCod(String artCod) {
                this.artCod = artCod;
            }

            public void setArtLik(String artLik) {
                this.artLik = artLik;
            }

            public void setArtPro(String artPro) {
                this.artPro = artPro;
            }

            public void setArtTit(String artTit) {
                this.artTit = artTit;
            }

            public void setArtTyp(String artTyp) {
                this.artTyp = artTyp;
            }

            public void setArtVis(String artVis) {
                this.artVis = artVis;
            }

            public void setImgPat(String imgPat) {
                this.imgPat = imgPat;
            }

            public void setVidPat(String vidPat) {
                this.vidPat = vidPat;
            }
        }
    }

    /**
     * Pairs each category's display name with a code. Each name equals its constant's identifier.
     * Codes run "1" to "8" from 基础 to 护理, and 推荐 has an empty code. For example, 膳食.getCode()
     * returns "3" and 膳食.getName() returns "膳食".
     */
    public enum KnowledgeType implements Serializable {
        推荐("推荐",""),
        基础("基础","1"),
        运动("运动","2"),
        膳食("膳食","3"),
        心理("心理","4"),
        药物("药物","5"),
        旅行("旅行","6"),
        生育("生育","7"),
        护理("护理","8");

        /**
         * Both values are assigned once, in the constructor, and are read through the getters
         * below.
         */
        String name,code;

        KnowledgeType(String name, String code) {
            this.name = name;
            this.code = code;
        }

        /**
         * Returns the code given at construction, for example "2" for 运动. Enum.name() returns the
         * identifier, which here equals getName().
         */
        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
