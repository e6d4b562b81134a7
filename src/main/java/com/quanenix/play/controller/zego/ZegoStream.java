package com.quanenix.play.controller.zego;

import android.view.TextureView;
import android.view.View;

/**
 * One camera stream of a claw machine, played into its TextureView through the live room.
 */
public class ZegoStream {

    public enum StreamState {
        Stopped, Playing, PlayFail
    }

    private final String streamID;
    private final TextureView view;

    public ZegoStream(String streamID, TextureView view) {
        this.streamID = streamID;
        this.view = view;
    }

    public String getStreamID() {
        return streamID;
    }

    /** Nothing reads the state, so this keeps nothing. */
    public void setStreamSate(StreamState state) {
    }

    public void playStream() {
        ZegoApiManager.getInstance().getZegoLiveRoom().startPlayingStream(streamID, view);
    }

    public void stopPlayStream() {
        ZegoApiManager.getInstance().getZegoLiveRoom().stopPlayingStream(streamID);
    }

    public void show() {
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (view != null) view.setVisibility(View.INVISIBLE);
    }
}
