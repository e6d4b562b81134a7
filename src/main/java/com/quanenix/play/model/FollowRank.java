/*
 * Pairs a headwear list of strings with a list of RankDetail entries.
 */
package com.quanenix.play.model;

import java.util.List;

public class FollowRank {

    public List<String> headwear;
    public List<RankDetail> list;

}
