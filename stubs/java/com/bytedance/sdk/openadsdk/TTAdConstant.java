// Stand-in for the CSJ ad SDK's TTAdConstant: the scenes a reward video is shown in.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
    enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
