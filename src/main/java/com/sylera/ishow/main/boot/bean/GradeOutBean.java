package com.sylera.ishow.main.boot.bean;

import java.io.Serializable;

/**
 * Serializable holder with the same eight string fields as GradeInBean: rank, index and name for
 * now and next, plus step and percent. It is a separate type that UserInfoBean keeps as grade_out.
 * A GradeInBean cannot be passed where this type is expected, or the other way round.
 */
public class GradeOutBean implements Serializable {

    private String rank_now;
    private String rank_next;
    private String index_now;
    private String index_next;
    private String name_now;
    private String name_next;
    /**
     * step and percent are plain strings with no parsing or range check, so any numeric use needs
     * a parse by the caller that handles null.
     */
    private String step;
    private String percent;

    public String getRank_now() {
        return rank_now;
    }

    public void setRank_now(String rank_now) {
        this.rank_now = rank_now;
    }

    public String getRank_next() {
        return rank_next;
    }

    public void setRank_next(String rank_next) {
        this.rank_next = rank_next;
    }

    public String getIndex_now() {
        return index_now;
    }

    public void setIndex_now(String index_now) {
        this.index_now = index_now;
    }

    public String getIndex_next() {
        return index_next;
    }

    public void setIndex_next(String index_next) {
        this.index_next = index_next;
    }

    public String getName_now() {
        return name_now;
    }

    public void setName_now(String name_now) {
        this.name_now = name_now;
    }

    public String getName_next() {
        return name_next;
    }

    public void setName_next(String name_next) {
        this.name_next = name_next;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }
}
