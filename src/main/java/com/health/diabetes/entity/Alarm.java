/*
 * Groups two data shapes for alarm tasks under one Serializable outer class that has no fields of
 * its own. QueryParam bundles the six values of one task (pplIdn, tskTyp, cloCod, tskNam, tskTim,
 * tskWek) and is created by passing all six at once; after that, its setters can change any of
 * them. His wraps a list of ListBean records, and each record carries the same six values plus
 * tskFlg, craTim, creator, updTim and updator. Every value is a String, so the code that reads
 * these values must parse any time, week or type value itself.
 */
package com.health.diabetes.entity;

import java.io.Serializable;
import java.util.List;

public class Alarm implements Serializable {

    /**
     * Only the six-argument constructor exists, so callers must supply every value up front, in
     * the order pplIdn, tskTyp, cloCod, tskNam, tskTim, tskWek.
     */
    public static class QueryParam {
        private String pplIdn;
        private String tskTyp;
        private String cloCod;

        public QueryParam(String pplIdn, String tskTyp, String cloCod, String tskNam, String tskTim, String tskWek) {
            this.pplIdn = pplIdn;
            this.tskTyp = tskTyp;
            this.cloCod = cloCod;
            this.tskNam = tskNam;
            this.tskTim = tskTim;
            this.tskWek = tskWek;
        }

        /**
         * These fields are declared below the constructor but are set by it like the other three;
         * their position has no effect because they have no initialisers.
         */
        private String tskNam;
        private String tskTim;
        private String tskWek;

        public String getCloCod() {
            return cloCod;
        }

        public String getPplIdn() {
            return pplIdn;
        }

        public String getTskNam() {
            return tskNam;
        }

        public String getTskTim() {
            return tskTim;
        }

        public String getTskTyp() {
            return tskTyp;
        }

        public String getTskWek() {
            return tskWek;
        }

        public void setCloCod(String cloCod) {
            this.cloCod = cloCod;
        }

        public void setPplIdn(String pplIdn) {
            this.pplIdn = pplIdn;
        }

        public void setTskNam(String tskNam) {
            this.tskNam = tskNam;
        }

        public void setTskTim(String tskTim) {
            this.tskTim = tskTim;
        }

        public void setTskTyp(String tskTyp) {
            this.tskTyp = tskTyp;
        }

        public void setTskWek(String tskWek) {
            this.tskWek = tskWek;
        }
    }


    /**
     * The list field has no initialiser, so getList returns null until setList is called. Callers
     * must therefore handle null as well as an empty list.
     */
    public static class His {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One record in the His list. It uses the same field names as QueryParam for pplIdn,
         * tskTyp, cloCod, tskNam, tskTim and tskWek, and adds tskFlg, craTim, creator, updTim and
         * updator.
         */
        public static class ListBean {

            private String cloCod;
            private String craTim;
            private String creator;
            private String pplIdn;
            private String tskFlg;
            private String tskNam;
            private String tskTim;
            private String tskTyp;
            private String tskWek;
            private String updTim;
            private String updator;

            public String getCloCod() {
                return cloCod;
            }

            public String getCraTim() {
                return craTim;
            }

            public String getCreator() {
                return creator;
            }

            public String getPplIdn() {
                return pplIdn;
            }

            public String getTskFlg() {
                return tskFlg;
            }

            public String getTskNam() {
                return tskNam;
            }

            public String getTskTim() {
                return tskTim;
            }

            public String getTskTyp() {
                return tskTyp;
            }

            public String getTskWek() {
                return tskWek;
            }

            public String getUpdTim() {
                return updTim;
            }

            public String getUpdator() {
                return updator;
            }

            public void setCloCod(String cloCod) {
                this.cloCod = cloCod;
            }

            public void setCraTim(String craTim) {
                this.craTim = craTim;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public void setPplIdn(String pplIdn) {
                this.pplIdn = pplIdn;
            }

            public void setTskFlg(String tskFlg) {
                this.tskFlg = tskFlg;
            }

            public void setTskNam(String tskNam) {
                this.tskNam = tskNam;
            }

            public void setTskTim(String tskTim) {
                this.tskTim = tskTim;
            }

            public void setTskTyp(String tskTyp) {
                this.tskTyp = tskTyp;
            }

            public void setTskWek(String tskWek) {
                this.tskWek = tskWek;
            }

            public void setUpdTim(String updTim) {
                this.updTim = updTim;
            }

            public void setUpdator(String updator) {
                this.updator = updator;
            }
        }
    }
}
