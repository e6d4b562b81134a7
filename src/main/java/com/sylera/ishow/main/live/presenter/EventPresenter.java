/*
 * Turns live-room actions into numbered events broadcast through EventUtil, so subscribers react
 * to them instead of this class; the held LiveEmptyView model is not touched here.
 */
package com.sylera.ishow.main.live.presenter;

import com.sylera.ishow.base.ModelHolder;
import com.sylera.ishow.main.live.view.LiveEmptyView;
import com.sylera.ishow.model.Event;
import com.sylera.ishow.uitls.EventUtil;

public class EventPresenter extends ModelHolder<LiveEmptyView> {
    public void postLiveStart(boolean isOpen) {
        EventUtil.postEvent(Event.obtainEvent(1001, isOpen));
    }

    public void postLiveStop(boolean hasEnd) {
        // The event carries the inverse of hasEnd, so hasEnd true posts false and hasEnd false
        // posts true.
        EventUtil.postEvent(Event.obtainEvent(1002, !hasEnd));
    }

    public void postRoomClose() {
        EventUtil.postEvent(Event.obtainEvent(1003));
    }

    public void postMute(boolean isSilence) {
        EventUtil.postEvent(Event.obtainEvent(1004, isSilence));
    }

    public void postSwitch() {
        EventUtil.postEvent(Event.obtainEvent(1006));
    }
}
