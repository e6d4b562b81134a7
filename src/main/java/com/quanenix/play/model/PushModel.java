/*
 * Holds one pushed item: cmd, fid, fid_nickname, fid_head and tid strings plus an org.json
 * JSONObject data, all through plain accessors.
 */
package com.quanenix.play.model;

import org.json.JSONObject;

public class PushModel {

    private String cmd;
    private String fid;
    private String fid_nickname;
    private String fid_head;
    private String tid;
    /**
     * data is kept by reference, so edits made through getData() are seen by every holder of the
     * same PushModel.
     */
    private JSONObject data;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFid_nickname() {
        return fid_nickname;
    }

    public void setFid_nickname(String fid_nickname) {
        this.fid_nickname = fid_nickname;
    }

    public String getFid_head() {
        return fid_head;
    }

    public void setFid_head(String fid_head) {
        this.fid_head = fid_head;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public JSONObject getData() {
        return data;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }
}
