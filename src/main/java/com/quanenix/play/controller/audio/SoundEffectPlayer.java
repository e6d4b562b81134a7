/*
 * Plays short numbered sound effects through one SoundPool owned by a lazily built instance, with
 * an on/off flag per game name read from preferences. playSound and playSoundWithFlag check that
 * flag, then loadAndPlay either plays a sample already loaded or starts a load. When a load
 * finishes, the callback plays the new sample, or drops its mapping on failure so the next request
 * loads it again. Playback volume is fixed when the instance is created.
 */
package com.quanenix.play.controller.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.SoundPathManager;
import com.quanenix.play.utils.ToastUtils;

import java.util.HashMap;

public class SoundEffectPlayer {

    private SoundPool soundPool;
    /**
     * Holds the id from the latest call: a stream id from play, or a sample id from load after a
     * fresh load.
     */
    private static int lastStreamId = 0;
    /**
     * Maps a sound number to its SoundPool sample id. SparseIntArray.get returns 0 for a missing
     * key, so 0 means "not loaded".
     */
    private SparseIntArray loadedSoundIds;
    private static SoundEffectPlayer instance;
    /**
     * The flags are read once, when registerSoundSetting runs. A name that was never registered
     * makes get return null, and unboxing that throws NullPointerException.
     */
    private static HashMap<String, Boolean> soundEnabled = new HashMap<>();
    AudioManager audioManager;
    float maxVolume;
    float currentVolume;
    float volume;

    static {
        registerSoundSetting("zjn");
        registerSoundSetting("dz");
        registerSoundSetting("nhwc");
        registerSoundSetting("sswd");
        registerSoundSetting("cyjl");
        registerSoundSetting("lrs");
        registerSoundSetting("mission");
        registerSoundSetting("mission_random");
        registerSoundSetting("mission_more");
        registerSoundSetting("zjn2");
        registerSoundSetting("dz2");
        registerSoundSetting("cyjl2");
        registerSoundSetting("lrs2");
        registerSoundSetting("lrs3");
        registerSoundSetting("guess");
    }

    /**
     * Rereading a preference after it changes requires calling this again for that game.
     */
    public static void registerSoundSetting(String gameName) {
        soundEnabled.put(gameName, PrefsUtils.getBoolean(gameName + "_sound", true));
    }

    private SoundEffectPlayer(Context context) {
        audioManager = (AudioManager) QuaneNixApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Both operands are floats, so for example a current volume of 9 with a maximum of 15
        // gives 0.6 for both channels.
        volume = currentVolume / maxVolume;
        // Allows at most 5 streams to sound at the same time.
        soundPool = new SoundPool(5/*最大音频流数目*/, AudioManager.STREAM_MUSIC, 0/*SoundPool内部使用0*/);
        loadedSoundIds = new SparseIntArray();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool pool, int sampleId/*音频id*/, int status/*装载状态 0为成功*/) {
                if (status == 0) {
                    // Plays the sample with priority 1, no looping and normal rate.
                    lastStreamId = soundPool.play(sampleId, volume, volume, 1, 0, 1);
                } else {
                    synchronized (SoundEffectPlayer.class) {
                        // Removing the failed sample's mapping makes the next loadAndPlay of that
                        // number try a new load.
                        int index = loadedSoundIds.indexOfValue(sampleId);
                        if (index >= 0) {
                            loadedSoundIds.removeAt(index);
                        }
                    }
                    ToastUtils.showToast("加载音频失败");
                }
            }
        });
    }

    public static synchronized SoundEffectPlayer getInstance() {
        if (instance == null) {
            instance = new SoundEffectPlayer(QuaneNixApplication.getInstance().getApplicationContext());
        }
        return instance;
    }

    public static int playSoundWithFlag(String gameName, boolean flag, int sound1, int sound2) {
        // Returns -1 when the game's sound is off.
        if (!soundEnabled.get(gameName)) return -1;
        lastStreamId = SoundEffectPlayer.getInstance().loadAndPlay(flag ? sound1 : sound2);
        return lastStreamId;
    }

    public static int playSound(String gameName, int sound) {
        if (!soundEnabled.get(gameName)) return -1;
        lastStreamId = SoundEffectPlayer.getInstance().loadAndPlay(sound);
        return lastStreamId;
    }

    /**
     * 已加载过的音频直接播放，否则先加载，加载完成后在回调中播放
     */
    public int loadAndPlay(final int soundNumber) {
        synchronized (SoundEffectPlayer.class) {
            try {
                // Already loaded: plays at once and returns the stream id.
                if (loadedSoundIds.get(soundNumber) != 0) {
                    return soundPool.play(loadedSoundIds.get(soundNumber), volume, volume, 1, 0, 1);
                }
                // Not loaded: the sample id goes into the map right away, and playback happens
                // later in onLoadComplete.
                lastStreamId = soundPool.load(SoundPathManager.getSoundPath(soundNumber), 1);
                loadedSoundIds.put(soundNumber, lastStreamId);
                return lastStreamId;
            } catch (Exception e) {
                e.printStackTrace();
                return -1;
            }
        }
    }


    public void stopSound() {
        if (lastStreamId > 0) {
            soundPool.stop(lastStreamId);
        }
    }
}
