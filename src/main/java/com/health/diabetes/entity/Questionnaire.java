/*
 * Groups three data holders under one outer class that has no state of its own. His holds a page
 * of ListBean rows together with int and boolean paging counters and a list of integers, while
 * QueryParam carries the same string fields as ListBean except craTim and queCod. Every method is
 * a plain getter or setter, so nothing is checked, computed or kept consistent between fields.
 * Whatever fills a His must set the counters and the list so that they agree.
 */
package com.health.diabetes.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no fields, so a serialized instance carries no data. As static nested classes, His,
 * ListBean and QueryParam do not inherit Serializable from this class and count as separate types
 * for serialization.
 */
public class Questionnaire implements Serializable {
    /**
     * One page of ListBean rows plus its counters. The int fields start at 0, the booleans at
     * false and both lists at null until set, and no setter updates a related field.
     */
    public static class His {
        /**
         * endRow and startRow are stored as given; nothing here ties them to pageNum or pageSize.
         */
        private int endRow;
        private int firstPage;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        /**
         * Field names that begin with "is" pair with the isIs... getters below, so bean
         * introspection reports the property under the same name as the field.
         */
        private boolean isFirstPage;
        private boolean isLastPage;
        private int lastPage;
        private int navigateFirstPage;
        private int navigateLastPage;
        private int navigatePages;
        private int nextPage;
        private int pageNum;
        private int pageSize;
        private int pages;
        private int prePage;
        /**
         * size is not taken from list, so size and list.size() can differ unless whoever sets one
         * also sets the other.
         */
        private int size;
        private int startRow;
        private int total;
        /**
         * Null until setList is called.
         */
        private List<ListBean> list;
        /**
         * The lowercase "p" is matched by getNavigatepageNums and setNavigatepageNums, so the bean
         * property is navigatepageNums, which is distinct from the int field navigatePages.
         */
        private List<Integer> navigatepageNums;

        public int getEndRow() {
            return endRow;
        }

        public int getFirstPage() {
            return firstPage;
        }

        public int getLastPage() {
            return lastPage;
        }

        /**
         * Returns the stored list itself, not a copy, so edits made through the result change this
         * object. Returns null when the list was never set.
         */
        public List<ListBean> getList() {
            return list;
        }

        public int getNavigateFirstPage() {
            return navigateFirstPage;
        }

        public int getNavigateLastPage() {
            return navigateLastPage;
        }

        public int getNavigatePages() {
            return navigatePages;
        }

        /**
         * Returns the stored reference, so changes to the returned list are seen here too.
         */
        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
        }

        public int getNextPage() {
            return nextPage;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPages() {
            return pages;
        }

        public int getPrePage() {
            return prePage;
        }

        public int getSize() {
            return size;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Bean introspection reads isHasNextPage and setHasNextPage as the property hasNextPage,
         * which matches the field name.
         */
        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        /**
         * The "is" prefix is stripped once, which leaves the property name isFirstPage. This is
         * the same name that setIsFirstPage yields, so the getter and setter form one property.
         */
        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        /**
         * Follows the same naming pattern as isIsFirstPage, which keeps the property name
         * isLastPage.
         */
        public boolean isIsLastPage() {
            return isLastPage;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setFirstPage(int firstPage) {
            this.firstPage = firstPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        public void setIsFirstPage(boolean isFirstPage) {
            this.isFirstPage = isFirstPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public void setLastPage(int lastPage) {
            this.lastPage = lastPage;
        }

        /**
         * Stores the caller's list without copying it, so later changes the caller makes to that
         * list show up here. Passing null clears the rows, and size is left as it was.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigateFirstPage(int navigateFirstPage) {
            this.navigateFirstPage = navigateFirstPage;
        }

        public void setNavigateLastPage(int navigateLastPage) {
            this.navigateLastPage = navigateLastPage;
        }

        public void setNavigatePages(int navigatePages) {
            this.navigatePages = navigatePages;
        }

        /**
         * Keeps the caller's list by reference, the same way setList does.
         */
        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        /**
         * Accepts any int, including 0 or a negative value. hasNextPage, hasPreviousPage, prePage
         * and nextPage are not recomputed, so after setPageNum(3) with pages set to 5, hasNextPage
         * still holds its old value.
         */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * pages is stored as given and is not checked against total or pageSize.
         */
        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        /**
         * total is independent of pages and pageSize here. With pageSize 10 and total 25, pages
         * stays at whatever was last set rather than becoming 3.
         */
        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One row of the page. Every field is a String, so any value a caller needs as a number
         * must be parsed, and any field left unset reads back as null.
         */
        public static class ListBean {
            private String craTim;
            private String plaCod;
            private String plaSco;
            private String pplIdn;
            private String queCod;
            private String queNam;
            /**
             * queQ1 to queQ10 are ten parallel string slots, declared in sorted-name order (Q1,
             * Q10, Q2 and so on), which has no effect on access. Each slot has its own accessor
             * pair rather than an index, so code that walks all ten needs a switch or reflection.
             */
            private String queQ1;
            private String queQ10;
            private String queQ2;
            private String queQ3;
            private String queQ4;
            private String queQ5;
            private String queQ6;
            private String queQ7;
            private String queQ8;
            private String queQ9;
            private String queRes;
            private String queTyp;

            public String getCraTim() {
                return craTim;
            }

            public String getPlaCod() {
                return plaCod;
            }

            public String getPlaSco() {
                return plaSco;
            }

            public String getPplIdn() {
                return pplIdn;
            }

            public String getQueCod() {
                return queCod;
            }

            public String getQueNam() {
                return queNam;
            }

            public String getQueQ1() {
                return queQ1;
            }

            /**
             * Reads the tenth slot, even though it is declared second among the ten.
             */
            public String getQueQ10() {
                return queQ10;
            }

            public String getQueQ2() {
                return queQ2;
            }

            public String getQueQ3() {
                return queQ3;
            }

            public String getQueQ4() {
                return queQ4;
            }

            public String getQueQ5() {
                return queQ5;
            }

            public String getQueQ6() {
                return queQ6;
            }

            public String getQueQ7() {
                return queQ7;
            }

            public String getQueQ8() {
                return queQ8;
            }

            public String getQueQ9() {
                return queQ9;
            }

            public String getQueRes() {
                return queRes;
            }

            public String getQueTyp() {
                return queTyp;
            }

            /**
             * Like every setter in this class, it stores the argument as given, and null and empty
             * strings are kept apart.
             */
            public void setCraTim(String craTim) {
                this.craTim = craTim;
            }

            public void setPlaCod(String plaCod) {
                this.plaCod = plaCod;
            }

            public void setPlaSco(String plaSco) {
                this.plaSco = plaSco;
            }

            public void setPplIdn(String pplIdn) {
                this.pplIdn = pplIdn;
            }

            public void setQueCod(String queCod) {
                this.queCod = queCod;
            }

            public void setQueNam(String queNam) {
                this.queNam = queNam;
            }

            public void setQueQ1(String queQ1) {
                this.queQ1 = queQ1;
            }

            public void setQueQ10(String queQ10) {
                this.queQ10 = queQ10;
            }

            public void setQueQ2(String queQ2) {
                this.queQ2 = queQ2;
            }

            public void setQueQ3(String queQ3) {
                this.queQ3 = queQ3;
            }

            public void setQueQ4(String queQ4) {
                this.queQ4 = queQ4;
            }

            public void setQueQ5(String queQ5) {
                this.queQ5 = queQ5;
            }

            public void setQueQ6(String queQ6) {
                this.queQ6 = queQ6;
            }

            public void setQueQ7(String queQ7) {
                this.queQ7 = queQ7;
            }

            public void setQueQ8(String queQ8) {
                this.queQ8 = queQ8;
            }

            public void setQueQ9(String queQ9) {
                this.queQ9 = queQ9;
            }

            public void setQueRes(String queRes) {
                this.queRes = queRes;
            }

            public void setQueTyp(String queTyp) {
                this.queTyp = queTyp;
            }
        }
    }

    /**
     * Carries the same string fields as ListBean except craTim and queCod, with the same names and
     * accessors, so values can be copied between the two one field at a time. Fields left unset
     * stay null.
     */
    public static class QueryParam {
        private String plaCod;
        private String plaSco;
        private String pplIdn;
        private String queNam;
        /**
         * The same ten queQ slots as in ListBean, declared in the same order.
         */
        private String queQ1;
        private String queQ10;
        private String queQ2;
        private String queQ3;
        private String queQ4;
        private String queQ5;
        private String queQ6;
        private String queQ7;
        private String queQ8;
        private String queQ9;
        private String queRes;
        private String queTyp;

        public String getPlaCod() {
            return plaCod;
        }

        public String getPlaSco() {
            return plaSco;
        }

        public String getPplIdn() {
            return pplIdn;
        }

        public String getQueNam() {
            return queNam;
        }

        public String getQueQ1() {
            return queQ1;
        }

        public String getQueQ10() {
            return queQ10;
        }

        public String getQueQ2() {
            return queQ2;
        }

        public String getQueQ3() {
            return queQ3;
        }

        public String getQueQ4() {
            return queQ4;
        }

        public String getQueQ5() {
            return queQ5;
        }

        public String getQueQ6() {
            return queQ6;
        }

        public String getQueQ7() {
            return queQ7;
        }

        public String getQueQ8() {
            return queQ8;
        }

        public String getQueQ9() {
            return queQ9;
        }

        public String getQueRes() {
            return queRes;
        }

        public String getQueTyp() {
            return queTyp;
        }

        /**
         * Stores the value without checks; a null argument leaves the field unset.
         */
        public void setPlaCod(String plaCod) {
            this.plaCod = plaCod;
        }

        public void setPlaSco(String plaSco) {
            this.plaSco = plaSco;
        }

        public void setPplIdn(String pplIdn) {
            this.pplIdn = pplIdn;
        }

        public void setQueNam(String queNam) {
            this.queNam = queNam;
        }

        public void setQueQ1(String queQ1) {
            this.queQ1 = queQ1;
        }

        public void setQueQ10(String queQ10) {
            this.queQ10 = queQ10;
        }

        public void setQueQ2(String queQ2) {
            this.queQ2 = queQ2;
        }

        public void setQueQ3(String queQ3) {
            this.queQ3 = queQ3;
        }

        public void setQueQ4(String queQ4) {
            this.queQ4 = queQ4;
        }

        public void setQueQ5(String queQ5) {
            this.queQ5 = queQ5;
        }

        public void setQueQ6(String queQ6) {
            this.queQ6 = queQ6;
        }

        public void setQueQ7(String queQ7) {
            this.queQ7 = queQ7;
        }

        public void setQueQ8(String queQ8) {
            this.queQ8 = queQ8;
        }

        public void setQueQ9(String queQ9) {
            this.queQ9 = queQ9;
        }

        /**
         * Stored as given, independent of the ten queQ slots.
         */
        public void setQueRes(String queRes) {
            this.queRes = queRes;
        }

        public void setQueTyp(String queTyp) {
            this.queTyp = queTyp;
        }
    }
}
