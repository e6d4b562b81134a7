/*
 * Holds twelve String fields, each with a plain getter and setter and nothing else: there is no
 * parsing, no default value and no check, so any field that was never set reads as null.
 */
package com.sylera.ishow.main.live.bean;

public class JinitBean {


    /**
     * code is also a String, so numeric-looking values stay text and callers must compare or parse
     * them.
     */
    private String code;
    private String gradeout;
    /**
     * showGIcon and invisible are kept as text rather than booleans, so any flag test is done by
     * the caller on the string.
     */
    private String showGIcon;
    private String invisible;
    private String welcome;
    private String pkc;
    private String pkn;
    private String cid;
    private String eff;
    private String sex;
    /**
     * ts and cf are stored unchanged, and like every other field they accept null or an empty
     * string.
     */
    private String ts;
    private String cf;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getGradeout() {
        return gradeout;
    }

    public void setGradeout(String gradeout) {
        this.gradeout = gradeout;
    }

    public String getShowGIcon() {
        return showGIcon;
    }

    public void setShowGIcon(String showGIcon) {
        this.showGIcon = showGIcon;
    }

    public String getInvisible() {
        return invisible;
    }

    public void setInvisible(String invisible) {
        this.invisible = invisible;
    }

    public String getWelcome() {
        return welcome;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }

    public String getPkc() {
        return pkc;
    }

    public void setPkc(String pkc) {
        this.pkc = pkc;
    }

    public String getPkn() {
        return pkn;
    }

    public void setPkn(String pkn) {
        this.pkn = pkn;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getEff() {
        return eff;
    }

    public void setEff(String eff) {
        this.eff = eff;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public String getCf() {
        return cf;
    }

    public void setCf(String cf) {
        this.cf = cf;
    }
}
