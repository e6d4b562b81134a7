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
    private StreamState streamState = StreamState.Stopped;

    public ZegoStream(String streamID, TextureView view) {
        this.streamID = streamID;
        this.view = view;
    }

    public String getStreamID() {
        return streamID;
    }

    public void setStreamSate(StreamState state) {
        this.streamState = state;
    }

    public StreamState getStreamState() {
        return streamState;
    }

    public void playStream() {
        boolean ok = ZegoApiManager.getInstance().getZegoLiveRoom().startPlayingStream(streamID, view);
        streamState = ok ? StreamState.Playing : StreamState.PlayFail;
    }

    public void stopPlayStream() {
        ZegoApiManager.getInstance().getZegoLiveRoom().stopPlayingStream(streamID);
        streamState = StreamState.Stopped;
    }

    public void show() {
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (view != null) view.setVisibility(View.INVISIBLE);
    }
}
