/*
 * Base for live activities that skips event bus registration and leaves fragment and UI setup
 * empty.
 */
package com.sylera.ishow.main.live.activity;

import com.sylera.ishow.base.BaseFragmentActivity;

public class BaseLiveActivity extends BaseFragmentActivity {
	@Override
	protected boolean isRegisterEventBus() {
		return false;
	}

	@Override
	protected void initFragments() {
		
	}

	@Override
	protected void initialUI() {
		
	}
	
}
