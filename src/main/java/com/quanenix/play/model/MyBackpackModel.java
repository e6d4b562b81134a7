/*
 * Holds an is_default int and a list of MyToolDetailInfo as public fields.
 */
package com.quanenix.play.model;

import java.util.List;

public class MyBackpackModel {
    public int is_default;

    public List<MyToolDetailInfo> list;
}
