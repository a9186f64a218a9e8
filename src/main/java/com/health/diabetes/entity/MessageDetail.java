/*
 * Holds one message record as a mutable bean: top-level String fields plus a list of nested
 * KnowledgeBaseListBean entries, each its own bean of String fields. Every getter returns the
 * stored value and every setter overwrites it without checks, so a field never set reads as null.
 * Nothing in the class links the top-level fields to the nested list, so callers fill and read
 * them independently and in any order.
 */
package com.health.diabetes.entity;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-arg one leaves every field null until a setter
 * runs. equals and hashCode come from Object, so two instances holding the same values still
 * compare unequal.
 */
public class MessageDetail {

    private String docNam;
    private String craTim;
    private String intTyp;
    private String inquiryby;
    private String intDes;
    private String pplIdn;
    /**
     * Held as one String, not a list, even though knowledgeBaseList beside it is a List; any
     * splitting into separate values is left to whoever reads it.
     */
    private String knowledgeFlowList;
    /**
     * Keeps the exact list reference given to setKnowledgeBaseList, so later changes the caller
     * makes to that list show up here; it is null, not empty, until set.
     */
    private List<KnowledgeBaseListBean> knowledgeBaseList;
    /**
     * A String rather than a boolean, so no true or false meaning is enforced here; any text, or
     * null, is accepted.
     */
    private String readFlag;
    public String getDocNam() {
        return docNam;
    }
    public void setDocNam(String docNam) {
        this.docNam = docNam;
    }
    public String getCraTim() {
        return craTim;
    }
    public void setCraTim(String craTim) {
        this.craTim = craTim;
    }
    public String getIntTyp() {
        return intTyp;
    }
    public void setIntTyp(String intTyp) {
        this.intTyp = intTyp;
    }
    public String getInquiryby() {
        return inquiryby;
    }
    public void setInquiryby(String inquiryby) {
        this.inquiryby = inquiryby;
    }
    public String getIntDes() {
        return intDes;
    }
    public void setIntDes(String intDes) {
        this.intDes = intDes;
    }
    public String getPplIdn() {
        return pplIdn;
    }
    public void setPplIdn(String pplIdn) {
        this.pplIdn = pplIdn;
    }
    public String getKnowledgeFlowList() {
        return knowledgeFlowList;
    }
    public void setKnowledgeFlowList(String knowledgeFlowList) {
        this.knowledgeFlowList = knowledgeFlowList;
    }
    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this object; callers need a null check before iterating.
     */
    public List<KnowledgeBaseListBean> getKnowledgeBaseList() {
        return knowledgeBaseList;
    }
    /**
     * Stores the reference as given, with no copy and no null check; passing null returns the
     * field to its unset state.
     */
    public void setKnowledgeBaseList(List<KnowledgeBaseListBean> knowledgeBaseList) {
        this.knowledgeBaseList = knowledgeBaseList;
    }
    public String getReadFlag() {
        return readFlag;
    }
    public void setReadFlag(String readFlag) {
        this.readFlag = readFlag;
    }

    /**
     * A static nested class, so it holds no reference to an enclosing MessageDetail and can be
     * built alone with new MessageDetail.KnowledgeBaseListBean(). Each instance is one entry of
     * knowledgeBaseList.
     */
    public static class KnowledgeBaseListBean {
        private String content;

        private String createby;

        private String createtime;

        private String doctorCode;

        private String doctorName;

        /**
         * hits is a String, so any count it holds must be parsed by the reader, and non-numeric
         * text makes Integer.parseInt throw NumberFormatException.
         */
        private String hits;

        private String hosCode;

        private String hosDistrictName;

        private String hosDistrictCode;

        private String hosName;

        private String imagePath;

        /**
         * Each entry has its own knowledgeFlow String; nothing here ties it to the outer
         * knowledgeFlowList, so keeping the two consistent falls to the code that fills both.
         */
        private String knowledgeFlow;

        private String recognition;

        private String thumb;

        private String title;

        private String type;

        private String updateby;

        private String updatetime;

        private String videoPath;

        private String form;

        private String labelFlow;

        private String labelName;

        /**
         * contentText and content are independent fields; setting one does not update the other.
         */
        private String contentText;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateby() {
            return createby;
        }

        public void setCreateby(String createby) {
            this.createby = createby;
        }

        /**
         * createtime and updatetime are plain Strings, so no date format is checked, and sorting
         * them as text matches time order only when every value uses the same fixed-width format.
         */
        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getDoctorCode() {
            return doctorCode;
        }

        public void setDoctorCode(String doctorCode) {
            this.doctorCode = doctorCode;
        }

        public String getDoctorName() {
            return doctorName;
        }

        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getHosCode() {
            return hosCode;
        }

        public void setHosCode(String hosCode) {
            this.hosCode = hosCode;
        }

        public String getHosDistrictName() {
            return hosDistrictName;
        }

        public void setHosDistrictName(String hosDistrictName) {
            this.hosDistrictName = hosDistrictName;
        }

        public String getHosDistrictCode() {
            return hosDistrictCode;
        }

        public void setHosDistrictCode(String hosDistrictCode) {
            this.hosDistrictCode = hosDistrictCode;
        }

        public String getHosName() {
            return hosName;
        }

        public void setHosName(String hosName) {
            this.hosName = hosName;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getKnowledgeFlow() {
            return knowledgeFlow;
        }

        public void setKnowledgeFlow(String knowledgeFlow) {
            this.knowledgeFlow = knowledgeFlow;
        }

        public String getRecognition() {
            return recognition;
        }

        public void setRecognition(String recognition) {
            this.recognition = recognition;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUpdateby() {
            return updateby;
        }

        public void setUpdateby(String updateby) {
            this.updateby = updateby;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        public String getForm() {
            return form;
        }

        public void setForm(String form) {
            this.form = form;
        }

        public String getLabelFlow() {
            return labelFlow;
        }

        public void setLabelFlow(String labelFlow) {
            this.labelFlow = labelFlow;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public String getContentText() {
            return contentText;
        }

        public void setContentText(String contentText) {
            this.contentText = contentText;
        }
    }
}
