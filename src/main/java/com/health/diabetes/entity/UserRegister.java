/*
 * Two plain holders for registration data. QueryParam gathers the sign-up form fields once in its
 * constructor and exposes them only through getters, so an instance never changes after it is
 * built. checkIden wraps one PEmpiBean carrying a person's name, sex, birth and mobile. Neither
 * class has setters, and no code here fills checkIden or PEmpiBean, so their values can only
 * arrive by writing the private fields reflectively.
 */
package com.health.diabetes.entity;

/**
 * Registration: QueryParam is what addPatient sends (the eighth constructor argument is not sent);
 * checkIden is the answer of getPatientByIdn, the person already on record for an ID number.
 */
public class UserRegister {

    /**
     * Every field is assigned only in the constructor and there are no setters, so a different
     * value means building a new instance.
     */
    public static class QueryParam {
        private String pplAli;
        private String pplPsw;
        private String pplNam;
        private String pplIden;
        private String pplMob;
        private String pplSex;
        private String pplBir;
        private String province;
        private String detailAddr;
        private String hosCod;
        private String aid;
        private String provinceCode;
        private String city;
        private String district;
        private String street;

        /**
         * Each stored argument goes straight into its field with no checks, so null or empty
         * strings are kept as given and returned as they are by the getters.
         */
        public QueryParam(String pplAli, String pplPsw, String pplNam, String pplIden, String pplMob, String pplSex, String pplBir, String remark, String province, String detailAddr, String hosCod, String aid, String provinceCode, String city, String district, String street) {
            this.pplAli = pplAli;
            this.pplPsw = pplPsw;
            this.pplNam = pplNam;
            this.pplIden = pplIden;
            this.pplMob = pplMob;
            this.pplSex = pplSex;
            this.pplBir = pplBir;
            this.province = province;
            this.detailAddr = detailAddr;
            this.hosCod = hosCod;
            this.aid = aid;
            this.provinceCode = provinceCode;
            this.city = city;
            this.district = district;
            this.street = street;
        }

        public String getPplAli() {
            return pplAli;
        }

        public String getPplPsw() {
            return pplPsw;
        }

        public String getPplNam() {
            return pplNam;
        }

        public String getPplIden() {
            return pplIden;
        }

        public String getPplMob() {
            return pplMob;
        }

        public String getPplSex() {
            return pplSex;
        }

        public String getPplBir() {
            return pplBir;
        }

        public String getProvince() {
            return province;
        }

        public String getDetailAddr() {
            return detailAddr;
        }

        public String getHosCod() {
            return hosCod;
        }

        public String getAid() {
            return aid;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getStreet() {
            return street;
        }
    }

    /**
     * An instance made with the default constructor has a null pEmpi, since no code here assigns
     * it.
     */
    public static class checkIden {
        private PEmpiBean pEmpi;

        /**
         * Returns null unless pEmpi was written reflectively, so check it before reading any
         * person field.
         */
        public PEmpiBean getPEmpi() {
            return pEmpi;
        }

        /**
         * Holds four of the person fields that QueryParam also carries, under the same names, with
         * getters only.
         */
        public static class PEmpiBean {
            private String pplNam;
            private String pplSex;
            private String pplBir;
            private String pplMob;

            public String getPplNam() {
                return pplNam;
            }

            public String getPplSex() {
                return pplSex;
            }

            public String getPplBir() {
                return pplBir;
            }

            public String getPplMob() {
                return pplMob;
            }
        }
    }
}
