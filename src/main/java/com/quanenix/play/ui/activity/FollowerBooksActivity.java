/*
 * Shows the activity_follower_books layout and nothing else, with no views bound and no data
 * loaded.
 */
package com.quanenix.play.ui.activity;

import android.os.Bundle;

import com.quanenix.play.R;

/**
 * Description: 粉丝秘籍
 */

public class FollowerBooksActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follower_books);
    }
}
