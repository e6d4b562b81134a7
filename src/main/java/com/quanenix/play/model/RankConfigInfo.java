package com.quanenix.play.model;

import java.io.Serializable;

/** An entry of Config.rank_config; nothing reads its members. */
public class RankConfigInfo implements Serializable {
}
