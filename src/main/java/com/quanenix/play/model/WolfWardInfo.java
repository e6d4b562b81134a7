package com.quanenix.play.model;

/**
 * des:独立奖表实体类
 */

public class WolfWardInfo {
    /**
     * All four fields are ints that read 0 until assigned.
     */
    public int key;
    public int jewel; //宝石
    public int times; //倍率
    public int coin;  //获取多少个币

}
