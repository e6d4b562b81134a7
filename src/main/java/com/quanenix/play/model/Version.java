/*
 * Plain record of version data in public int and String fields, with no behavior.
 */
package com.quanenix.play.model;

public class Version {

    public int show_update;
    public int code;
    public String ver;
    public String desc;
    public String url;
    public int is_force;
}
