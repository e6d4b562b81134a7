/*
 * Pairs an invite status code with an invite_key string. The constructor sets both, but the fields
 * stay public and mutable.
 */
package com.quanenix.play.model;

public class DsqInviteResponse {
    public int inviteStatus;
    public String invite_key;

    public DsqInviteResponse(int inviteStatus, String invite_key) {
        this.invite_key = invite_key;
        this.inviteStatus = inviteStatus;
    }
}
