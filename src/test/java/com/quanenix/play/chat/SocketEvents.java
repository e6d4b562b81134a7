package com.quanenix.play.chat;

import com.quanenix.play.StandIns;
import com.quanenix.play.model.Event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/** Collects the app's bus events (type, payload) as the socket threads post them. */
public class SocketEvents {
    private final List<Object[]> events = new ArrayList<>();

    public SocketEvents() {
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public synchronized void onEvent(Event event) {
        events.add(new Object[]{event.type, event.subscribe});
    }

    /** Takes the first event of this type (running the main looper until there is one) and returns its payload. */
    public Object await(String type) {
        Object[] payload = new Object[1];
        StandIns.until(() -> {
            synchronized (this) {
                for (int i = 0; i < events.size(); i++) {
                    if (type.equals(events.get(i)[0])) {
                        payload[0] = events.remove(i)[1];
                        return true;
                    }
                }
                return false;
            }
        });
        return payload[0];
    }

    public void close() {
        EventBus.getDefault().unregister(this);
    }
}
