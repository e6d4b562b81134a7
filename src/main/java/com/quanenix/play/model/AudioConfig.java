package com.quanenix.play.model;

import java.io.Serializable;

/** The voice-room SDK's keys that a room's join reply carries (sok_lrs). */
public class AudioConfig implements Serializable {

    public String app_id;
    public String app_key;
}
