/*
 * Public-field record of four int values and a list of image strings.
 */
package com.quanenix.play.model;

import java.util.List;

/**
 * des:获奖表实体类
 */

public class WolfWardCofing {
    public int coin;
    public int cost;
    public int jewel;
    public int times;
    public List<String> imgs;  //九宫格显示的图片
}
