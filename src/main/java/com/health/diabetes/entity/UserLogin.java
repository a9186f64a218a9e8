/*
 * Models the two sides of a password login. QueryParam is built once from four strings in
 * constructor order and cannot change afterward. QueryResult nests UserInfoBean, the logged-in
 * user's record, which has only getters. That record carries both tknVal and token, and this class
 * does not decide which one a caller keeps.
 */
package com.health.diabetes.entity;

/**
 * Password login: QueryParam is what loginIn sends; QueryResult is the answer of loginIn and
 * loginByVerificationCode.
 */
public class UserLogin {

    public static class QueryParam {
        private String pplIdn;
        private String pplAli;
        private String pplMob;
        private String pplPsw;

        /**
         * All four parameters are Strings, so a call that passes pplAli and pplMob in the wrong
         * order still compiles.
         */
        public QueryParam(String pplIdn, String pplAli, String pplMob, String pplPsw) {
            this.pplIdn = pplIdn;
            this.pplAli = pplAli;
            this.pplMob = pplMob;
            this.pplPsw = pplPsw;
        }

        public String getPplIdn() {
            return pplIdn;
        }

        public String getPplAli() {
            return pplAli;
        }

        public String getPplMob() {
            return pplMob;
        }

        public String getPplPsw() {
            return pplPsw;
        }
    }

    public static class QueryResult {
        private UserInfoBean userInfo;

        /**
         * Returns null if userInfo was never set, so a caller must check it before reading
         * getToken() or any other field.
         */
        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public static class UserInfoBean {
            private String pplIdn;
            private String pplNam;
            private String pplAli;
            private String pplMob;
            private String pplSex;
            private String province;
            private String detailAddr;
            private String aid;
            private String hosCode;
            private String hosNam;
            private String tknVal;
            /**
             * tknVal and token are separate fields with separate getters; neither is derived from
             * the other here.
             */
            private String token;
            private String updateFlag;

            public String getPplIdn() {
                return pplIdn;
            }

            public String getPplNam() {
                return pplNam;
            }

            public String getPplAli() {
                return pplAli;
            }

            public String getPplMob() {
                return pplMob;
            }

            public String getPplSex() {
                return pplSex;
            }

            public String getProvince() {
                return province;
            }

            public String getDetailAddr() {
                return detailAddr;
            }

            public String getAid() {
                return aid;
            }

            public String getHosCode() {
                return hosCode;
            }

            public String getHosNam() {
                return hosNam;
            }

            public String getTknVal() {
                return tknVal;
            }

            public String getToken() {
                return token;
            }

            public String getUpdateFlag() {
                return updateFlag;
            }
        }
    }
}
