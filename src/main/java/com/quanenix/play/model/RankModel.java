/*
 * Read-only, Serializable holder for one ranking: an id, a name, a list of headwear strings and
 * the list of RankDetail entries, each exposed only through a getter.
 */
package com.quanenix.play.model;

import java.io.Serializable;
import java.util.List;

public class RankModel implements Serializable {

    private String id;
    private String name;
    private List<String> headwear;
    private List<RankDetail> list;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<String> getHeadwear() {
        return headwear;
    }

    public List<RankDetail> getList() {
        return list;
    }
}
