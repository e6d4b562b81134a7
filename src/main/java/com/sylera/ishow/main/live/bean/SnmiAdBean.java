package com.sylera.ishow.main.live.bean;

/**
 * The "ads" part of the after-join answer; its arrival is posted as event 1076.
 */
public class SnmiAdBean {
}
