/*
 * Groups a Master record, a Mine record and a list of Follower records. Each is a static nested
 * class with public fields only and no accessors.
 */
package com.quanenix.play.model;

import java.util.List;

public class FollowListInfo {

    public Master master;
    public Mine mine;
    public List<Follower> list;



    public static class Mine {
        public int uid;
        public int expense;
        public int follow_value;
        public int button_status;
        public int ranson_value;
        public String head;
        public String nickname;
    }

    public static class Master{
        public int uid;
        public String head;
        public String nickname;
    }

    public static class Follower{
        public int uid;
        public int is_system;
        public int status;
        public int expense;
        public int follow_value;
        public int master_uid;
        public int sex;
        public int gold;
        /**
         * timestamp is a long, unlike the int fields around it.
         */
        public long timestamp;
        /**
         * countTimer is typed Object, so readers must cast it to whatever was stored in it.
         */
        public Object countTimer;
        public String head;
        public String nickname;
        public String content;
    }
}
