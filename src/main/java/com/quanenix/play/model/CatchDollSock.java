/*
 * Serializable holder of public connection fields, set directly by its users; it has no behavior.
 */
package com.quanenix.play.model;

import java.io.Serializable;

public class CatchDollSock implements Serializable{
    public String sok_uhex;
    public String h;
    public int p;
    public int hb_time;
    public int hb_slow;
    public String sok_method;
}
