package com.quanenix.play.newnetwork.exception;

/** A reply whose code is not 0; the message is the server's info. */
public class ServerResponseException extends RuntimeException {

    private final int code;

    public ServerResponseException(int code, String info) {
        super(info);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
