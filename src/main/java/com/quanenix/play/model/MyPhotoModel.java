/*
 * Pairs a url string with an int place, both public fields.
 */
package com.quanenix.play.model;

public class MyPhotoModel {

    public String url;
    public int place;
}
