/*
 * Loads a fixed URL with no extra data into the base WebView on create, and opts out of event-bus
 * registration by returning false.
 */
package com.sylera.ishow.main.live.activity;

import android.os.Bundle;

/**
 * 只显示公会简介
 */
public class GuildIntroduceWebViewActivity extends BaseWebviewActivity {

	String url = "http://www.liveshow.example/index.php?action=Phone/View&do=Notice&id=68";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startWebview(url, null, null);
	}

	@Override
	protected boolean isRegisterEventBus() {
		return false;
	}
}
