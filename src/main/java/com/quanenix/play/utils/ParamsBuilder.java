/*
 * Pairs a keys list with a values list by index into a form map; the keys set the length, so extra
 * values are dropped.
 */
package com.quanenix.play.utils;

import java.util.HashMap;

/** Builds a request's form fields from parallel key and value lists; missing values are "". */
public class ParamsBuilder {

    private String[] keys = new String[0];
    private String[] values = new String[0];

    public static ParamsBuilder create() {
        return new ParamsBuilder();
    }

    public ParamsBuilder keys(String... keys) {
        this.keys = keys;
        return this;
    }

    public ParamsBuilder values(String... values) {
        this.values = values;
        return this;
    }

    public HashMap<String, String> build() {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < keys.length; i++) {
            // A value past the end of values, or a null one, becomes ""; a repeated key keeps the
            // value at its last position.
            map.put(keys[i], i < values.length && values[i] != null ? values[i] : "");
        }
        return map;
    }
}
