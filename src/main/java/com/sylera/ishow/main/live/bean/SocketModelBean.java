/*
 * Holds host h as a string and port p as an int that is 0 until assigned.
 */
package com.sylera.ishow.main.live.bean;

public class SocketModelBean {
    public String h;
    public int p;
}
