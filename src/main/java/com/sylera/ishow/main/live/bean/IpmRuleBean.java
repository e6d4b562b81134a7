/*
 * Declares three private String fields, ipm, host and token, and no other members.
 */
package com.sylera.ishow.main.live.bean;

public class IpmRuleBean {

    private String ipm;
    private String host;
    private String token;

}
