/*
 * Serializable wrapper around a list of photoBean entries, each pairing an int place with a url
 * string. The list has no default, so getPhotos returns null until something fills it.
 */
package com.quanenix.play.model;

import java.io.Serializable;
import java.util.List;

public class UploadBean implements Serializable {

    private List<photoBean> photos;

    public List<photoBean> getPhotos() {
        return photos;
    }

    public static class photoBean implements Serializable {
        private int place;
        private String url;

        public int getPlace() {
            return place;
        }

        public String getUrl() {
            return url;
        }
    }
}
