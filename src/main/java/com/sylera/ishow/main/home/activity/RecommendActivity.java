/*
 * Hosts a RecommendFragment that fills the whole content area; start opens the screen from any
 * context.
 */
package com.sylera.ishow.main.home.activity;

import android.content.Context;
import android.content.Intent;

import com.sylera.ishow.base.BaseFragmentActivity;
import com.sylera.ishow.main.home.fragment.RecommendFragment;

/**
 * More recommended anchors, page by page.
 */
public class RecommendActivity extends BaseFragmentActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, RecommendActivity.class);
        // A context that isn't an activity has no task to join, so startActivity needs the
        // new-task flag from it.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initialUI() {
    }

    @Override
    protected void initFragments() {
        addFragment(android.R.id.content, new RecommendFragment());
    }
}
