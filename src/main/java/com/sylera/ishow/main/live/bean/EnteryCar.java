/*
 * Pairs a Bitmap with a name. The setter keeps the caller's Bitmap reference without copying it,
 * so both share one bitmap.
 */
package com.sylera.ishow.main.live.bean;

import android.graphics.Bitmap;

public class EnteryCar {


    private Bitmap mCar;
    private String name;

    public Bitmap getmCar() {
        return mCar;
    }

    public void setmCar(Bitmap mCar) {
        this.mCar = mCar;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
