/*
 * Read-only, Serializable holder of four values, msg, num (the only int), dtime and residue, each
 * exposed by a getter and none settable here.
 */
package com.quanenix.play.model;

import java.io.Serializable;

public class Record implements Serializable {

    private String msg;
    private int num;
    private String dtime;
    private String residue;

    public String getMsg() {
        return msg;
    }

    public int getNum() {
        return num;
    }

    public String getDtime() {
        return dtime;
    }

    public String getResidue() {
        return residue;
    }
}
