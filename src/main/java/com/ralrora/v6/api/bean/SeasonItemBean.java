/*
 * Plain holder of a season's number, name and match-mode type; the two-argument constructor leaves
 * matchModeType at 0.
 */
package com.ralrora.v6.api.bean;

public class SeasonItemBean {
    public String no;
    public String name;
    public int matchModeType;

    public SeasonItemBean() {
    }

    public SeasonItemBean(String no, String name) {
        this.no = no;
        this.name = name;
    }
}
