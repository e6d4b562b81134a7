package com.quanenix.play.chat;

import com.quanenix.play.model.Event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.fail;

/** Collects the app's bus events (type, payload) as the socket threads post them. */
public class SocketEvents {
    private final List<Object[]> events = new ArrayList<>();

    public SocketEvents() {
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public synchronized void onEvent(Event event) {
        events.add(new Object[]{event.type, event.subscribe});
        notifyAll();
    }

    /** Takes the first event of this type (waiting for it up to the time) and returns its payload. */
    public synchronized Object await(String type, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            for (int i = 0; i < events.size(); i++) {
                if (type.equals(events.get(i)[0])) return events.remove(i)[1];
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) fail("no event " + type);
            wait(left);
        }
    }

    public void close() {
        EventBus.getDefault().unregister(this);
    }
}
