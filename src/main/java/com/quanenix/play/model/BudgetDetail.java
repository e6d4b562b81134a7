/*
 * Read-only line of a budget detail list: a title, an icon, a date kept as text, and an amount
 * given in two forms.
 */
package com.quanenix.play.model;

import java.io.Serializable;

public class BudgetDetail implements Serializable {

    private String title;
    private String icon;
    private String date;
    /**
     * num is a double and num_new a separate string; nothing here converts one into the other or
     * keeps them in step.
     */
    private double num;
    private String num_new;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getDate() {
        return date;
    }

    public double getNum() {
        return num;
    }

    public String getNum_new() {
        return num_new;
    }
}
