package com.quanenix.play.utils;

import android.app.Activity;

/** ShareHelper2 under the name PairPartnerActivity calls (shareInfoFromSource). */
public class SocialShareHelper extends ShareHelper2 {

    private SocialShareHelper(Activity activity) {
        super(activity);
    }
}
