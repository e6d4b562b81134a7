/*
 * Holds a headwear list of strings, an otherList of RankDetail and a single myRank entry. The
 * setters keep the caller's list references, so later edits to those lists show through the
 * getters.
 */
package com.quanenix.play.model;

import java.util.List;

public class RankList {

    private List<String> headwear;
    private List<RankDetail> otherList;
    private RankDetail myRank;

    public List<RankDetail> getOtherList() {
        return otherList;
    }

    public void setOtherList(List<RankDetail> otherList) {
        this.otherList = otherList;
    }

    public RankDetail getMyRank() {
        return myRank;
    }

    public void setMyRank(RankDetail myRank) {
        this.myRank = myRank;
    }

    public List<String> getHeadwear() {
        return headwear;
    }

    public void setHeadwear(List<String> headwear) {
        this.headwear = headwear;
    }

}
