/*
 * Two public int fields, coin and add, kept as a plain record.
 */
package com.quanenix.play.model;

/**
 * des:狼来了开始游戏配置文件
 */

public class WolfComeLotteryInfo {
    public int coin;
    public int add ;
}
