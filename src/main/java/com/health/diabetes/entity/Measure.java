/*
 * Carries the blood-sugar upload and six history lists: sugar, pressure, weight, sports, medicine
 * and food. BldSugar is fixed at construction and read only through getters. Each *His wraps a
 * list of its own ListBean type; those have only getters and no constructor taking values, so
 * their fields are set only from outside through reflection. Every ListBean carries tesDat, and
 * the sugar row also carries tesTim.
 */
package com.health.diabetes.entity;

import java.util.List;

/**
 * Self-measure records: BldSugar is the blood-sugar upload; each *His is one page of a history
 * query, whose rows are its ListBean.
 */
public class Measure {

    /**
     * All seven values come from the constructor in field order and cannot change afterward.
     * Because every parameter is a String, swapping tesTim with tesDat, or bldFst with bldPst, at
     * a call site still compiles.
     */
    public static class BldSugar {
        private String pplIdn;
        private String plaCod;
        private String plaSco;
        private String tesTim;
        private String tesDat;
        private String bldFst;
        private String bldPst;

        public BldSugar(String pplIdn, String plaCod, String plaSco, String tesTim, String tesDat, String bldFst, String bldPst) {
            this.pplIdn = pplIdn;
            this.plaCod = plaCod;
            this.plaSco = plaSco;
            this.tesTim = tesTim;
            this.tesDat = tesDat;
            this.bldFst = bldFst;
            this.bldPst = bldPst;
        }

        public String getPplIdn() {
            return pplIdn;
        }

        public String getPlaCod() {
            return plaCod;
        }

        public String getPlaSco() {
            return plaSco;
        }

        public String getTesTim() {
            return tesTim;
        }

        public String getTesDat() {
            return tesDat;
        }

        public String getBldFst() {
            return bldFst;
        }

        public String getBldPst() {
            return bldPst;
        }
    }

    public static class BldSugarHis {
        /**
         * getList returns the field itself: null if it was never set, and otherwise the same list
         * object on every call.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One sugar row: bldFst and bldPst with their date and time, which is BldSugar's data
         * without pplIdn, plaCod and plaSco.
         */
        public static class ListBean {
            private String bldFst;
            private String bldPst;
            private String tesDat;
            private String tesTim;

            public String getBldFst() {
                return bldFst;
            }

            public String getBldPst() {
                return bldPst;
            }

            public String getTesDat() {
                return tesDat;
            }

            public String getTesTim() {
                return tesTim;
            }
        }
    }

    /**
     * Same shape as BldSugarHis, so getList may also return null here.
     */
    public static class BldPressureHis {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Two readings, bldSys and bldDia, with a date and no time field.
         */
        public static class ListBean {
            private String bldSys;
            private String bldDia;
            private String tesDat;

            public String getBldSys() {
                return bldSys;
            }

            public String getBldDia() {
                return bldDia;
            }

            public String getTesDat() {
                return tesDat;
            }
        }
    }

    /**
     * Same shape as BldSugarHis; each row holds diaWei and diaBmi as separate strings.
     */
    public static class WeightHis {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String diaWei;
            private String diaBmi;
            private String tesDat;

            public String getDiaWei() {
                return diaWei;
            }

            public String getDiaBmi() {
                return diaBmi;
            }

            public String getTesDat() {
                return tesDat;
            }
        }
    }

    /**
     * Same shape as BldSugarHis; each row holds sptNam and sptMin.
     */
    public static class SportsHis {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String sptNam;
            private String sptMin;
            private String tesDat;

            public String getSptNam() {
                return sptNam;
            }

            public String getSptMin() {
                return sptMin;
            }

            public String getTesDat() {
                return tesDat;
            }
        }
    }

    /**
     * Same shape as BldSugarHis; each row holds medNam and medSpc.
     */
    public static class MedicineHis {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String medNam;
            private String medSpc;
            private String tesDat;

            public String getMedNam() {
                return medNam;
            }

            public String getMedSpc() {
                return medSpc;
            }

            public String getTesDat() {
                return tesDat;
            }
        }
    }

    /**
     * Same shape as BldSugarHis; each row holds fodNam and fodHea.
     */
    public static class FoodHis {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String fodNam;
            private String fodHea;
            private String tesDat;

            public String getFodNam() {
                return fodNam;
            }

            public String getFodHea() {
                return fodHea;
            }

            public String getTesDat() {
                return tesDat;
            }
        }
    }
}
