/*
 * Holds an int code, an info string and an orderId as public fields.
 */
package com.quanenix.play.model;

public class Payh5Result {

    public int code;
    public String info;
    public String orderId;
}
