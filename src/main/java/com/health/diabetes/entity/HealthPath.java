/*
 * Carries one page of ListBean rows together with the paging figures that describe it: counts, row
 * bounds, neighbouring page numbers and navigation flags. Every value is only stored and returned,
 * and no method computes one figure from another. The figures agree with each other and with the
 * list only if whoever fills the object sets them that way. Numbers default to 0, flags to false
 * and both lists to null until set.
 */
package com.health.diabetes.entity;

import java.util.List;

public class HealthPath {
    private int endRow;

    private int firstPage;

    private boolean hasNextPage;

    private boolean hasPreviousPage;

    /**
     * The accessors are named isIsFirstPage and isIsLastPage, so JavaBeans naming gives the
     * properties isFirstPage and isLastPage. These match the field names, so accessor-based and
     * field-based mapping agree. Renaming only the field or only the accessor would break that
     * agreement.
     */
    private boolean isFirstPage;

    private boolean isLastPage;

    private int lastPage;

    /**
     * Rows of the current page, held by reference: setList keeps the caller's list and getList
     * hands back that same list, so edits through either are shared. Nothing ties the list's
     * length to size or pageSize.
     */
    private List<ListBean> list;

    private int navigateFirstPage;

    private int navigateLastPage;

    private int navigatePages;

    /**
     * Stored as given. The lowercase p in navigatepage makes the property name navigatepageNums
     * under both field and accessor naming. Changing the case on only one side would make the two
     * names differ.
     */
    private List<Integer> navigatepageNums;

    private int nextPage;

    /**
     * Setting pageNum does not move prePage, nextPage or the flags. For example, setPageNum(3) on
     * a fresh object leaves prePage and nextPage at 0.
     */
    private int pageNum;

    private int pageSize;

    private int pages;

    private int prePage;

    /**
     * size, total and the row bounds are independent ints with no range checks. Negative values,
     * or an endRow below startRow, are stored as given.
     */
    private int size;

    private int startRow;

    private int total;

    public int getEndRow() {
        return endRow;
    }

    public int getFirstPage() {
        return firstPage;
    }

    public int getLastPage() {
        return lastPage;
    }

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

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public boolean isHasPreviousPage() {
        return hasPreviousPage;
    }

    public boolean isIsFirstPage() {
        return isFirstPage;
    }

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

    public void setNavigatepageNums(List<Integer> navigatepageNums) {
        this.navigatepageNums = navigatepageNums;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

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

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Row type for the list field. Unlike the HealthAnalysis beans it is not declared
     * Serializable, and as a static nested class it is created without an enclosing HealthPath.
     * All nineteen fields are Strings with no defaults, so any of them may be null.
     */
    public static class ListBean {

        private String bldFst;
        private String bldPst;
        private String craTim;
        private String creator;
        private String dealFlag;
        private String diaBmi;
        private String diaNam;
        private String docCod;
        private String docNam;
        private String folWay;
        private String intTyp;
        private String manSli;
        private String nodNam;
        private String nodTyp;
        private String pplIdn;
        private String traCod;
        private String updTim;
        private String updator;
        private String wdksj;

        public String getBldFst() {
            return bldFst;
        }

        public String getBldPst() {
            return bldPst;
        }

        public String getCraTim() {
            return craTim;
        }

        public String getCreator() {
            return creator;
        }

        public String getDealFlag() {
            return dealFlag;
        }

        public String getDiaBmi() {
            return diaBmi;
        }

        public String getDiaNam() {
            return diaNam;
        }

        public String getDocCod() {
            return docCod;
        }

        public String getDocNam() {
            return docNam;
        }

        public String getFolWay() {
            return folWay;
        }

        public String getIntTyp() {
            return intTyp;
        }

        public String getManSli() {
            return manSli;
        }

        public String getNodNam() {
            return nodNam;
        }

        public String getNodTyp() {
            return nodTyp;
        }

        public String getPplIdn() {
            return pplIdn;
        }

        public String getTraCod() {
            return traCod;
        }

        public String getUpdTim() {
            return updTim;
        }

        public String getUpdator() {
            return updator;
        }

        public String getWdksj() {
            return wdksj;
        }

        /**
         * Setters copy their argument straight into the field, so any trimming, date parsing or
         * number parsing of these Strings is left to the reader.
         */
        public void setBldFst(String bldFst) {
            this.bldFst = bldFst;
        }

        public void setBldPst(String bldPst) {
            this.bldPst = bldPst;
        }

        public void setCraTim(String craTim) {
            this.craTim = craTim;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setDealFlag(String dealFlag) {
            this.dealFlag = dealFlag;
        }

        public void setDiaBmi(String diaBmi) {
            this.diaBmi = diaBmi;
        }

        public void setDiaNam(String diaNam) {
            this.diaNam = diaNam;
        }

        public void setDocCod(String docCod) {
            this.docCod = docCod;
        }

        public void setDocNam(String docNam) {
            this.docNam = docNam;
        }

        public void setFolWay(String folWay) {
            this.folWay = folWay;
        }

        public void setIntTyp(String intTyp) {
            this.intTyp = intTyp;
        }

        public void setManSli(String manSli) {
            this.manSli = manSli;
        }

        public void setNodNam(String nodNam) {
            this.nodNam = nodNam;
        }

        public void setNodTyp(String nodTyp) {
            this.nodTyp = nodTyp;
        }

        public void setPplIdn(String pplIdn) {
            this.pplIdn = pplIdn;
        }

        public void setTraCod(String traCod) {
            this.traCod = traCod;
        }

        public void setUpdTim(String updTim) {
            this.updTim = updTim;
        }

        public void setUpdator(String updator) {
            this.updator = updator;
        }

        public void setWdksj(String wdksj) {
            this.wdksj = wdksj;
        }
    }
}
