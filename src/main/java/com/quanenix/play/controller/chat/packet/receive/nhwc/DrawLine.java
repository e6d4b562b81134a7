/*
 * Carries a received message made of top-level values plus a list of Node entries, each Node
 * holding two floats and an int; getType gives 0 and getKey gives null.
 */
package com.quanenix.play.controller.chat.packet.receive.nhwc;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

import java.util.List;

// Field names match the keys of the received JSON.
public class DrawLine extends BaseDataRecModel {

    public String c;
    public int w;

    public int m;

    @Override
    public int getType() {
        return 0;
    }

    public int t;

    @Override
    public String getKey() {
        return null;
    }

    public List<Node> list;

    public static class Node {
        public float x;
        public float y;
        public int a;
    }
}
