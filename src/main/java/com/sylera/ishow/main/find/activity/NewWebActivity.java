package com.sylera.ishow.main.find.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sylera.ishow.main.live.activity.BaseWebviewActivity;

/**
 * A web page opened from the room or another page: the address with the given query appended.
 */
public class NewWebActivity extends BaseWebviewActivity {

    public static void start(Context context, String url, String query) {
        Intent intent = new Intent(context, NewWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("query", query);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String query = getIntent().getStringExtra("query");
        startWebview(getIntent().getStringExtra("url"), query == null ? null : query.getBytes(), null);
    }
}
