package com.quanenix.play.utils;

import android.app.Activity;

import com.quanenix.play.controller.audio.MusicPlayer;

import java.util.ArrayList;
import java.util.List;

/** Plays a room's background music list through MusicPlayer (type picks the on/off preference). */
public class MusicAlertHelper {

    public void playBackgroundMusic(Activity activity, String type, List<String> musicUrls) {
        MusicPlayer.playMusicList(type, musicUrls, new ArrayList<String>());
    }
}
