/*
 * Holds a list of PairUserModel and an enjoy_count kept as a String. Callers must parse
 * enjoy_count before arithmetic, and a non-numeric value fails there rather than here.
 */
package com.quanenix.play.model;

import java.util.List;

public class PairModel {
    private List<PairUserModel> user_list;
    private String enjoy_count;

    public String getEnjoy_count() {
        return enjoy_count;
    }

    public void setEnjoy_count(String enjoy_count) {
        this.enjoy_count = enjoy_count;
    }

    public List<PairUserModel> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<PairUserModel> user_list) {
        this.user_list = user_list;
    }
}
