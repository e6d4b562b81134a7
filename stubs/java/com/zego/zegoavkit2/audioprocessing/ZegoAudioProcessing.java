// Stand-in for the Zego SDK's ZegoAudioProcessing: the voice changer (semitones, 0 = off); there is no audio.
package com.zego.zegoavkit2.audioprocessing;

public final class ZegoAudioProcessing {
    private ZegoAudioProcessing() {
    }

    public static boolean setVoiceChangerParam(float param) {
        if (param < -8 || param > 8) return false;
        return true;
    }
}
