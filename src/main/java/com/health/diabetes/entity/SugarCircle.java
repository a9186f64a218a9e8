/*
 * Models the glucose-friends feed. The enum constants' names are the tab titles, and values()
 * lists them in declaration order. Info wraps one page of posts. Of a post's fields, only pplVis,
 * likFlg and pplLik have setters, so those three can change in place after loading. DeleteBean
 * holds only a code and a message.
 */
package com.health.diabetes.entity;

import java.util.List;

/**
 * Glucose-friends circle: Info is one page of posts, DeleteBean the bare answer of
 * deleteGlucoseFriends, SugarCircleType the two feeds (newest and most liked).
 */
public class SugarCircle {

    public enum SugarCircleType {
        推荐, 热门;

        /** The tab title: the feed's own name. */
        public String getName() {
            // name() returns the identifier exactly as declared, so renaming a constant changes
            // the shown title.
            return name();
        }
    }

    public static class Info {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String friCod;
            private String pplIdn;
            private String pplNam;
            private String pplVis;
            private String imgPat;
            private String craTim;
            private String likFlg;
            private String pplLik;

            public String getFriCod() {
                return friCod;
            }

            public String getPplIdn() {
                return pplIdn;
            }

            public String getPplNam() {
                return pplNam;
            }

            public String getPplVis() {
                return pplVis;
            }

            public void setPplVis(String pplVis) {
                this.pplVis = pplVis;
            }

            public String getImgPat() {
                return imgPat;
            }

            public String getCraTim() {
                return craTim;
            }

            public String getLikFlg() {
                return likFlg;
            }

            /**
             * likFlg and pplLik are independent strings; setting one leaves the other unchanged,
             * so a like toggle must set both.
             */
            public void setLikFlg(String likFlg) {
                this.likFlg = likFlg;
            }

            public String getPplLik() {
                return pplLik;
            }

            public void setPplLik(String pplLik) {
                this.pplLik = pplLik;
            }
        }
    }

    public static class DeleteBean {
        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
