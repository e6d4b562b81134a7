package com.sylera.ishow.main.home.activity;

import com.sylera.ishow.base.BaseFragmentActivity;
import com.sylera.ishow.main.home.fragment.HomeFragment;

/**
 * The live module's home: the HomeFragment with its hot, recommended and mobile tabs.
 */
public class MainActivity extends BaseFragmentActivity {

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initialUI() {
    }

    @Override
    protected void initFragments() {
        addFragment(android.R.id.content, new HomeFragment());
    }
}
