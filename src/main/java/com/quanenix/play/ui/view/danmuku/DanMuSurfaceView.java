/*
 * Keeps a queue of danmus and animates them by invalidating itself. Each onDraw builds the lanes
 * once the view has a width, and gives each unattached danmu a lane and a start just off the left
 * edge. The painter then moves and draws each danmu, and dead ones are dropped. A next frame is
 * posted only while danmus remain and the view is not sleeping. touchables only feeds
 * hasCanTouchDanMus.
 */
package com.quanenix.play.ui.view.danmuku;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.quanenix.play.ui.view.danmuku.model.DanMuModel;
import com.quanenix.play.ui.view.danmuku.model.channel.DanMuChannel;
import com.quanenix.play.ui.view.danmuku.model.painter.DanMuPainter;
import com.quanenix.play.ui.view.danmuku.model.painter.L2RPainter;
import com.quanenix.play.ui.view.danmuku.model.utils.DimensionUtil;
import com.quanenix.play.ui.view.danmuku.view.IDanMuParent;

import java.util.ArrayList;
import java.util.List;

/**
 * Danmu layer: lanes as high as the view allows, each danmu crossing its lane frame by frame.
 */
public class DanMuSurfaceView extends View implements IDanMuParent {
    private final List<DanMuModel> danMus = new ArrayList<>();
    private final List<DanMuModel> touchables = new ArrayList<>();
    private final List<DanMuChannel> channels = new ArrayList<>();
    private final List<DanMuModel> lastOnChannel = new ArrayList<>();
    private final DanMuPainter painter = new L2RPainter();
    /**
     * Set by lockDraw; onDraw then returns before posting a frame, so the animation halts until
     * forceWake.
     */
    private boolean locked;
    /**
     * Set by forceSleep; frames still draw when invalidated, but no next frame is posted.
     */
    private boolean sleeping;

    public DanMuSurfaceView(Context context) {
        super(context);
    }

    public DanMuSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void ensureChannels() {
        // Lanes are built only once; later size changes don't resize them until release clears
        // them.
        if (!channels.isEmpty() || getWidth() == 0) return;
        int laneHeight = DimensionUtil.dpToPx(getContext(), 40);
        // If the 40dp lane comes to 80px, a 300px view gets 3 lanes of 100px at tops 0, 100 and
        // 200. A view lower than one lane still gets one lane.
        int count = Math.max(1, getHeight() / laneHeight);
        for (int i = 0; i < count; i++) {
            DanMuChannel channel = new DanMuChannel();
            channel.width = getWidth();
            channel.height = getHeight() / count;
            channel.topY = i * channel.height;
            channels.add(channel);
            lastOnChannel.add(null);
        }
    }

    /** The lane whose last danmu has moved furthest in, so danmus don't overlap at the start. */
    private int pickChannel() {
        int best = 0;
        float bestRoom = -Float.MAX_VALUE;
        for (int i = 0; i < channels.size(); i++) {
            DanMuModel last = lastOnChannel.get(i);
            // A lane whose last danmu is missing or dead counts as fully free; otherwise a larger
            // x means more room. For example, with last danmus at x 50, dead and 200, lane 1 wins;
            // ties keep the lowest lane.
            float room = last == null || !last.isAlive() ? Float.MAX_VALUE : last.getX();
            if (room > bestRoom) {
                bestRoom = room;
                best = i;
            }
        }
        return best;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (locked) return;
        ensureChannels();
        if (channels.isEmpty()) return;
        for (int i = 0; i < danMus.size(); i++) {
            DanMuModel model = danMus.get(i);
            if (!model.isAttached()) {
                int lane = pickChannel();
                // Starting at minus its width puts the danmu wholly off the left edge.
                model.setStartPositionX(-model.getWidth());
                model.setAttached(true);
                lastOnChannel.set(lane, model);
                model.channelIndex = lane;
            }
            // The clamp keeps an index from before the lanes were rebuilt within the current lane
            // count.
            painter.execute(canvas, model, channels.get(Math.min(model.channelIndex, channels.size() - 1)));
        }
        // Walking backwards lets remove(i) run without skipping the next element.
        for (int i = danMus.size() - 1; i >= 0; i--) {
            if (!danMus.get(i).isAlive()) {
                touchables.remove(danMus.get(i));
                danMus.remove(i);
            }
        }
        if (!danMus.isEmpty() && !sleeping) postInvalidateOnAnimation();
    }

    @Override
    public void add(DanMuModel danMuModel) {
        danMus.add(danMuModel);
        invalidate();
    }

    @Override
    public void add(int offSet, DanMuModel danMuModel) {
        // Out-of-range offsets are clamped: offset 10 with 3 queued appends at index 3, and a
        // negative offset inserts at the front.
        danMus.add(Math.max(0, Math.min(offSet, danMus.size())), danMuModel);
        invalidate();
    }

    @Override
    public void jumpQueue(List<DanMuModel> danMuList) {
        // Placed at the front, so they are given lanes before the danmus already queued.
        danMus.addAll(0, danMuList);
        invalidate();
    }

    @Override
    public void release() {
        // Lanes are cleared too, so the next draw rebuilds them from the current size.
        clear();
        channels.clear();
        lastOnChannel.clear();
    }

    @Override
    public void remove(DanMuModel danMu) {
        // No invalidate here, so the danmu leaves the screen only at the next draw.
        danMus.remove(danMu);
        touchables.remove(danMu);
    }

    @Override
    public void hideAllDanMuView(boolean isHide) {
        painter.hideAll(isHide);
        invalidate();
    }

    @Override
    public void hideNormalDanMuView(boolean isHide) {
        painter.hideNormal(isHide);
        invalidate();
    }

    @Override
    public void clear() {
        danMus.clear();
        touchables.clear();
        invalidate();
    }

    @Override
    public void addAllTouchListener(List<DanMuModel> danMuModelList) {
        touchables.addAll(danMuModelList);
    }

    @Override
    public void lockDraw() {
        locked = true;
    }

    @Override
    public void forceWake() {
        locked = false;
        sleeping = false;
        invalidate();
    }

    @Override
    public void forceSleep() {
        sleeping = true;
    }

    @Override
    public boolean hasCanTouchDanMus() {
        return !touchables.isEmpty();
    }
}
