/*
 * Read-only, Serializable pair of ints, sex and distance, with a getter each and no setters.
 */
package com.quanenix.play.model;

import java.io.Serializable;

public class RuleModel implements Serializable {

    private int sex;
    private int distance;

    public int getSex() {
        return sex;
    }

    public int getDistance() {
        return distance;
    }
}
