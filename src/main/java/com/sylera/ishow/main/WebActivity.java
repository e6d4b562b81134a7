/*
 * Opens a web page screen whose URL and title arrive as intent extras and are passed to the base
 * web view class on creation.
 */
package com.sylera.ishow.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sylera.ishow.main.live.activity.BaseWebviewActivity;

public class WebActivity extends BaseWebviewActivity {

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        // NEW_TASK lets start be called with a non-activity context, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The second argument is passed as null; a missing extra reaches startWebview as null too.
        startWebview(getIntent().getStringExtra("url"), null, getIntent().getStringExtra("title"));

    }


}
