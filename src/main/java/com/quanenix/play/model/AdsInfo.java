/*
 * Pairs an img string with a url string as public fields.
 */
package com.quanenix.play.model;

public class AdsInfo
{
    public String img;
    public String url;
}
