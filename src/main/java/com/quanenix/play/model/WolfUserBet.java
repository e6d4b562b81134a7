/*
 * Five public int fields, bet_0 through bet_4, each zero until assigned.
 */
package com.quanenix.play.model;

/**
 * des:自己注册的下注的信息
 */

public class WolfUserBet {
    public int bet_0 ;
    public int bet_1  ;
    public int bet_2  ;
    public int bet_3  ;
    public int bet_4  ;
}
