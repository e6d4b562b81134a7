/*
 * Public-field record of a name, one image string and a list of image strings.
 */
package com.quanenix.play.model;

import java.util.List;

/**
 * des:抓蛙信息实体类
 */

public class WawaInfo {

    public String img;
    public String name;

    public List<String> img_l;

}
