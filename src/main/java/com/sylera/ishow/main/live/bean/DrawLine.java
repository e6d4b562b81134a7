/*
 * deal fills this model through dealPacket because getType returns TYPE_DATA. That path never
 * calls getKey, so the null key is never used.
 */
package com.sylera.ishow.main.live.bean;

import java.util.List;

public class DrawLine extends BaseDataRecModel {

    // field names are the packet's JSON keys
    public List<Node> list;
    public int m;
    public String c;
    public int w;
    public int t;


    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getType() {
        return BaseDataRecModel.TYPE_DATA;
    }

    /**
     * One point in the list: float coordinates x and y, plus an int a.
     */
    public static class Node{
        public float x;
        public float y;
        public int a;
    }
}
