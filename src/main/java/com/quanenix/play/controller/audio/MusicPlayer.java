/*
 * Plays background music picked at random from caller-supplied path lists, and one-off sound
 * files, through two MediaPlayer objects that the shared instance creates on first use.
 * playMusicList checks the "<type>_music" preference, stores both lists and asks for the next
 * track. Each music completion removes the finished path from the main list and picks again, so
 * the main list shrinks until playNextMusic finds it empty and stops. Sound files go through a
 * separate player whose completion calls the stored end listener. release() frees both players and
 * clears the music state, so the next call builds fresh players.
 */
package com.quanenix.play.controller.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.quanenix.play.utils.PrefsUtils;

import java.io.IOException;
import java.util.List;
import java.util.Random;

public class MusicPlayer {
    private MediaPlayer musicPlayer;
    private MediaPlayer soundPlayer;
    private List<String> musicList;
    private String currentMusic;
    private List<String> extraMusicList;
    private final Random random = new Random();
    private PlaybackEndListener endListener;
    /**
     * True from prepareAsync until onPrepared, so a second playNextMusic call cannot start another
     * track while one is still loading.
     */
    private boolean musicPreparing;

    /**
     * Creation happens under the class lock, so concurrent first callers share one instance.
     */
    public static MusicPlayer getInstance() {
        synchronized (MusicPlayer.class) {
            if (instance == null) {
                instance = new MusicPlayer();
            }
        }
        return instance;
    }

    public static MusicPlayer instance;


    /**
     * With type "lrs" this reads the preference "lrs_music", which defaults to on. The lists are
     * stored by reference, not copied, so the completion listener's removals change the caller's
     * list.
     */
    public static void playMusicList(String type, List<String> musicList, List<String> extraMusicList) {
        if (!PrefsUtils.getBoolean(type + "_music", true)) {
            return;
        }
        if (musicList == null || musicList.isEmpty()) {
            return;
        }
        MusicPlayer.getInstance().setMusicList(musicList);
        MusicPlayer.getInstance().setExtraMusicList(extraMusicList);
        // If a track is already playing or preparing, this returns at once, and the new lists are
        // only used when that track completes.
        MusicPlayer.getInstance().playNextMusic();
    }

    private void setExtraMusicList(List<String> extraMusicList) {
        this.extraMusicList = extraMusicList;
    }

    /**
     * Requires that a non-null extra list was passed to playMusicList first.
     */
    public void addExtraMusic(String path) {
        extraMusicList.add(path);
    }

    public void setMusicList(List<String> musicList) {
        this.musicList = musicList;
    }

    public void playNextMusic() {
        if (musicList == null || musicList.size() == 0) {
            return;
        }
        if (musicPlayer != null && (musicPlayer.isPlaying() || musicPreparing)) {
            return;
        }
        // Listeners are attached only once, when the player is first created.
        if (musicPlayer == null) {
            musicPlayer = new MediaPlayer();
            musicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            musicPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    musicPreparing = false;
                    mp.start();
                }
            });
            musicPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // reset() returns the player to the idle state, so the setDataSource call in
                    // the nested playNextMusic is allowed.
                    mp.reset();
                    musicPreparing = false;
                    if (currentMusic != null) {
                        // Removal is by value, so a path taken from the extra list leaves the main
                        // list unchanged unless it also appears there. The extra list is never
                        // shrunk, so picks keep coming from it while it is non-empty.
                        musicList.remove(currentMusic);
                    }
                    playNextMusic();
                }
            });
        }
        try {
            if (extraMusicList != null && extraMusicList.size() > 0) {
                // For a list of 3 paths, nextInt(3) gives an index from 0 to 2.
                currentMusic = extraMusicList.get(random.nextInt(extraMusicList.size()));
            } else {
                currentMusic = musicList.get(random.nextInt(musicList.size()));
            }
            musicPlayer.setDataSource(currentMusic);
            // Set only after setDataSource succeeds, so an IOException leaves the flag false and
            // the next call can try again.
            musicPreparing = true;
            musicPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the "<type>_sound" preference, which defaults to on.
     */
    public static void playSoundIfEnabled(String type, String name) {
        if (PrefsUtils.getBoolean(type + "_sound", true))
            MusicPlayer.getInstance().playSoundFile(name);
    }

    public void playSoundWithEnd(String path, final PlaybackEndListener listener) {
        playSoundFile(path);
        // Nothing clears this listener, so it also fires for later playSoundFile calls.
        endListener = listener;
    }

    public void playSoundFile(String path) {
        if (soundPlayer == null) {
            soundPlayer = new MediaPlayer();
            soundPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            soundPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            soundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (endListener != null)
                        endListener.onEnd();
                }
            });
        }
        try {
            // Resetting before each new source stops any sound still playing, so only the latest
            // sound is heard.
            soundPlayer.reset();
            soundPlayer.setDataSource(path);
            soundPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void release() {
        if (soundPlayer != null) {
            if (soundPlayer.isPlaying()) {
                soundPlayer.stop();
            }
            soundPlayer.reset();
            soundPlayer.release();
            soundPlayer = null;
        }
        if (musicPlayer != null) {
            if (musicPlayer.isPlaying()) {
                musicPlayer.stop();
            }
            musicPlayer.reset();
            musicPlayer.release();
            musicPlayer = null;
        }
        // The extra list is kept, while the main list must be supplied again through
        // playMusicList.
        musicList = null;
        currentMusic = null;
        musicPreparing = false;
    }

    public interface PlaybackEndListener {
        void onEnd();
    }
}
