/*
 * Serializable holder for four string values, each with a getter and setter and no other logic;
 * being Serializable lets it travel whole through APIs that accept Serializable objects.
 */
package com.sylera.ishow.main.home.bean;

import java.io.Serializable;

public class LoginAwardBean implements Serializable{

    private String keyMaterial;
    private String keyNum;
    private String wealth;
    private String days;

    public String getKeyMaterial() {
        return keyMaterial;
    }

    public void setKeyMaterial(String keyMaterial) {
        this.keyMaterial = keyMaterial;
    }

    public String getKeyNum() {
        return keyNum;
    }

    public void setKeyNum(String keyNum) {
        this.keyNum = keyNum;
    }

    public String getWealth() {
        return wealth;
    }

    public void setWealth(String wealth) {
        this.wealth = wealth;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }
}
