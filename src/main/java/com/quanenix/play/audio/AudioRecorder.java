/*
 * AudioRecorder keeps one shared instance. startRecording opens the mic and starts a thread that
 * appends each read into an in-memory buffer while the volatile recording flag is true.
 * stopRecording clears the flag, waits briefly for that thread and releases the recorder; when the
 * sample is kept, it writes five WAV files from the same PCM bytes. Only the header sample rate
 * differs between those files. Both methods are synchronized, so a start and a stop never overlap.
 */
package com.quanenix.play.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records a short voice sample from the mic (16 kHz mono PCM) for the voice-style picker. Kept
 * recordings are written as WAV: the original, and one copy per style with its pitch moved by the
 * style's semitones (played back at a scaled sample rate).
 */
public class AudioRecorder {
    private static final int SAMPLE_RATE = 16000;
    private static final String DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/wanzi/_voice";

    public static final String originalPath = DIR + "/voice_original.wav";
    public static final String funPath = DIR + "/voice_fun.wav";
    public static final String fatPath = DIR + "/voice_fat.wav";
    public static final String yellowPath = DIR + "/voice_yellow.wav";
    public static final String spoofPath = DIR + "/voice_spoof.wav";

    private static AudioRecorder instance;

    private AudioRecord record;
    private Thread thread;
    private volatile boolean recording;
    private ByteArrayOutputStream pcm;

    public static synchronized AudioRecorder getInstance() {
        if (instance == null) instance = new AudioRecorder();
        return instance;
    }

    public synchronized void startRecording() {
        if (recording) return;
        // The buffer is never below 2048 bytes, which also covers a negative error value from
        // getMinBufferSize.
        final int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 2048);
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size);
            record.startRecording();
        } catch (Exception e) {
            // On failure any half-built recorder is released and recording stays false, so a later
            // call can try again.
            e.printStackTrace();
            if (record != null) record.release();
            record = null;
            return;
        }
        pcm = new ByteArrayOutputStream();
        recording = true;
        // The thread keeps its own references, so it still reads into the right buffer after
        // stopRecording nulls record.
        final AudioRecord r = record;
        final ByteArrayOutputStream out = pcm;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buf = new byte[size];
                while (recording) {
                    int n = r.read(buf, 0, buf.length);
                    // A read of 0 loops again, and a negative error code ends the thread.
                    if (n > 0) out.write(buf, 0, n);
                    else if (n < 0) break;
                }
            }
        });
        thread.start();
    }

    /**
     * Stops; keep writes the original and the styled files, else the sample is dropped.
     */
    public synchronized void stopRecording(boolean keep) {
        if (!recording) return;
        recording = false;
        try {
            // Waits at most 1000 ms; stop and release run afterwards even if the thread is still
            // reading.
            thread.join(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        record.stop();
        record.release();
        record = null;
        if (!keep) return;
        byte[] data = pcm.toByteArray();
        new File(DIR).mkdirs();
        writeWav(originalPath, data, 0);
        writeWav(funPath, data, 3);
        writeWav(fatPath, data, -3);
        writeWav(yellowPath, data, 8);
        writeWav(spoofPath, data, 5);
    }

    private static void writeWav(String path, byte[] data, int semitones) {
        // The same samples played at a scaled rate move the pitch and change the length. For 3
        // semitones, 16000 × 2^0.25 ≈ 19027.3, and the cast truncates it to 19027; for -3 the rate
        // is 13454.
        int rate = (int) (SAMPLE_RATE * Math.pow(2, semitones / 12.0));
        byte[] header = new byte[44];
        putString(header, 0, "RIFF");
        // The RIFF size counts every byte after its first 8: the 36 remaining header bytes plus
        // the data.
        putInt(header, 4, 36 + data.length);
        putString(header, 8, "WAVEfmt ");
        // The fmt chunk is 16 bytes: format 1 (PCM), one channel, rate × 2 bytes per second, block
        // align 2 and 16 bits per sample.
        putInt(header, 16, 16);
        header[20] = 1;
        header[22] = 1;
        putInt(header, 24, rate);
        putInt(header, 28, rate * 2);
        header[32] = 2;
        header[34] = 16;
        putString(header, 36, "data");
        putInt(header, 40, data.length);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            out.write(header);
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void putString(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) b[at + i] = (byte) s.charAt(i);
    }

    private static void putInt(byte[] b, int at, int v) {
        // The value is written little-endian, low byte first; for example, 16000 (0x3E80) is
        // written as 80 3E 00 00.
        for (int i = 0; i < 4; i++) b[at + i] = (byte) (v >> (8 * i));
    }
}
