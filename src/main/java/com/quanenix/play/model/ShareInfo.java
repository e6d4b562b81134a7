/*
 * Holds title, text, textQzone, from, headUrl and shareUrl strings and an int uid, all public
 * fields.
 */
package com.quanenix.play.model;

public class ShareInfo {

    public String title;

    public String text;

    public String textQzone;

    public String from;

    public String headUrl;

    public String shareUrl;

    public int uid;
}
