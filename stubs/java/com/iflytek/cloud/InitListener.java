// Stand-in for the iFlytek speech SDK's InitListener: the result of creating a speech engine.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
