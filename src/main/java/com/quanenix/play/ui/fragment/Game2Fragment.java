/*
 * Base for game screens whose subclasses decide, through isSocketEnabled, whether to receive
 * socket messages. When it returns true, onCreate registers the subclass's event methods with
 * EventDispatcher and subscribes to EventBus. Every Event then arrives on the main thread and goes
 * to EventDispatcher.dispatchEvent.
 */
package com.quanenix.play.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.quanenix.play.model.Event;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.EventDispatcher;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class Game2Fragment extends BaseGameFragment {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSocket(Event event) {
        EventDispatcher.dispatchEvent(this, event);
    }

    /**
     * 注册事件分发方法，并订阅EventBus
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isSocketEnabled()) {
            // The dispatcher methods are registered before the bus subscription, so they are in
            // place when the first event is forwarded.
            EventDispatcher.registerMethods(this);
            EventBusHelper.register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // isSocketEnabled must give the same answer here as in onCreate, or the unregister will
        // not match the register.
        if (isSocketEnabled()) {
            EventBusHelper.unregister(this);
        }
    }

    /**
     * socket消息开关
     */
    public abstract boolean isSocketEnabled();


}
