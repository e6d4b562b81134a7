/*
 * Holds one sound as two public string fields, url and unid.
 */
package com.quanenix.play.model;

/**
 * des: 声音类
 */

public class SoundInfo {
    public String url;
    public String unid;
}
