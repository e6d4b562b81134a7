/*
 * Serializable public-field record for one word entry, so it can travel inside a serialized MyWord
 * list; it has no logic.
 */
package com.quanenix.play.model.guessdraw;

import java.io.Serializable;
import java.util.List;

/**
 * des: 单独的词语信息
 */

public class RandomWord implements Serializable{
    public List<String> arr_word;
    public String word;    //词语
    public String img;    //对应的图片信息
    public boolean isRight;  //是否是正确的结果
    public int word_id;  //词语对应的id
    public int time;
}
