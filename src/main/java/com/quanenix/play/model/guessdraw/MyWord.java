/*
 * Serializable word-set record: two int fields and a list of RandomWord entries, with no logic.
 */
package com.quanenix.play.model.guessdraw;

import java.io.Serializable;
import java.util.List;

/**
 * des:猜图的词语类
 */

public class MyWord implements Serializable{
    public  int total; //总的个数
    public  int rate;
    public  List<RandomWord> arr_word;   //没个随机的词语
}
