/*
 * Holds one region record as plain strings: its own id, regionCode, name, type, py, wb and sort,
 * plus pregionCode, pid, pname and regionList. It has only the implicit no-argument constructor,
 * so every field starts null and is filled through setters. toString prints all eleven fields for
 * logging.
 */
package com.health.diabetes.entity;

public class Address {

    private String id;
    private String regionCode;
    private String name;
    private String type;
    private String py;
    private String wb;
    /**
     * Held as text, so comparing two sort values orders them character by character, for example
     * "10" before "9", unless a caller parses them first.
     */
    private String sort;
    private String pregionCode;
    private String regionList;
    private String pid;
    private String pname;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public String getPname() {
        return pname;
    }

    public String getPregionCode() {
        return pregionCode;
    }

    public String getPy() {
        return py;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getRegionList() {
        return regionList;
    }

    public String getSort() {
        return sort;
    }

    public String getType() {
        return type;
    }

    public String getWb() {
        return wb;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public void setPregionCode(String pregionCode) {
        this.pregionCode = pregionCode;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegionList(String regionList) {
        this.regionList = regionList;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWb(String wb) {
        this.wb = wb;
    }

    @Override
    public String toString() {
        // A null field prints as the word null inside the quotes, and pid and pname are labelled
        // pId and pName in the output.
        return "Address{" +
                "id='" + id + '\'' +
                ", regionCode='" + regionCode + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", py='" + py + '\'' +
                ", wb='" + wb + '\'' +
                ", sort='" + sort + '\'' +
                ", pregionCode='" + pregionCode + '\'' +
                ", regionList='" + regionList + '\'' +
                ", pId='" + pid + '\'' +
                ", pName='" + pname + '\'' +
                '}';
    }
}
