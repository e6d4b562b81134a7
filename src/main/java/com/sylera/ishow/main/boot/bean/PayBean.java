/*
 * Empty Serializable class with no fields. InitAppBean declares and uses its own nested PayBean
 * instead.
 */
package com.sylera.ishow.main.boot.bean;

import java.io.Serializable;

public class PayBean implements Serializable {
}
