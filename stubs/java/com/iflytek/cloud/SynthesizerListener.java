// Stand-in for the iFlytek speech SDK's SynthesizerListener: progress of speaking a text.
package com.iflytek.cloud;

public interface SynthesizerListener {
    void onSpeakBegin();

    void onCompleted(Object error);
}
