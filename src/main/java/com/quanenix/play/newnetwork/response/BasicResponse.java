package com.quanenix.play.newnetwork.response;

/** The envelope of every server reply: code (0 = success), info (the message) and data. */
public class BasicResponse<T> {

    private int code;
    private String info;
    private T data;

    public int getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public T getData() {
        return data;
    }
}
