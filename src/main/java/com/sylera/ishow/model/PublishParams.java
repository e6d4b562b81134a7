/*
 * Holds a publish target as a public url and a key/value pair in ValueParams. Callers assign both
 * public fields directly, and both start null, so readers must handle a missing pair.
 */
package com.sylera.ishow.model;

/**
 * Where and with which key/value the stream publisher sends.
 */
public class PublishParams {
    public String url;
    public ValueParams mValueParams;

    public static class ValueParams {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
