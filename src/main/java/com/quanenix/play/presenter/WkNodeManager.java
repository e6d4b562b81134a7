/*
 * Tracks which werewolf seats carry a pending operation and applies it to their seat views.
 * addEntries accumulates seat-id/value pairs, applyOpts (or setOpts) pushes each value to its seat
 * and fades the rest, and clearOpts undoes both and empties the list. setStateNodes and
 * resetStateNodes apply and remove a separate state mark in the same way. setNodeViews must be
 * called first, because every method looks seats up by id in that SparseArray.
 */
package com.quanenix.play.presenter;

import android.util.SparseArray;

import com.quanenix.play.interfs.WkNodeView;
import com.quanenix.play.ui.view.werewolf.WkNode;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.listener.WolfGameListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择座位时逻辑类
 */

public class WkNodeManager extends BasePresenter<WolfGameListener> {
    /**
     * Seat id of the commander; 0 means none, and clearOpts resets the view and the field only
     * when it is nonzero.
     */
    private int topNodeIndex;
    /**
     * Grows across calls until clearOpts empties it; if a seat appears twice, the first matching
     * entry wins.
     */
    private List<OptEntry> entries = new ArrayList<>();
    private SparseArray<WkNode> nodeViews;
    private int[] stateNodes;
    /**
     * Set by applyOpts so that clearOpts still restores the fades when no entries were added, e.g.
     * after applyOpts with two null arrays.
     */
    private boolean optsApplied;

    @Override
    public boolean needsEventBus() {
        return false;
    }

    public void setNodeViews(SparseArray<WkNode> nodeViews) {
        this.nodeViews = nodeViews;
    }

    /**
     * 总指挥,用于可选择节点
     *
     * @param commander
     */
    public void setTopNodeIndex(int commander) {
        this.topNodeIndex = commander;
    }

    public int getTopNodeIndex() {
        return topNodeIndex;
    }

    /**
     * 根据情况选择需要操作的座位
     *
     * @param nodes
     * @param opt
     */
    public void addEntries(int[] nodes, int opt) {
        if (nodes ==null|| nodes.length == 0) return;
        for (int nd : nodes) {
            OptEntry entry = new OptEntry();
            entry.nodeId = nd;
            entry.optValue = opt;
            entries.add(entry);
        }
    }

    /**
     * 设置座位操作，可开始添加或选择,也可继续设置终票或平票
     *
     * @param nodes
     * @param endorseIndex 终票
     * @param action       对话
     */
    public void setOpts(int[] nodes, int endorseIndex, String action) {
        // Uses endorseIndex as the operation value for every seat in nodes, with no second group.
        applyOpts(nodes, endorseIndex, null, 0, action);
    }

    /**
     * Seats in nodes get opt and seats in unOpt get unOptValue. E.g. nodes {3,5} with opt 1 over
     * views for seats 3, 5 and 7 gives setOpt(1, action) on seats 3 and 5 and setFadeOut(true) on
     * seat 7.
     */
    public void applyOpts(int[] nodes, int opt, int[] unOpt, int unOptValue, String action) {
        addEntries(nodes, opt);
        addEntries(unOpt, unOptValue);
        optsApplied = true;
        int count = nodeViews.size();

        for (int i = 0; i < count; i++) {
            int uId = nodeViews.keyAt(i);
            WkNodeView userView = nodeViews.get(uId).mIWKNodeViews;
            boolean mark = false;
            mLoop:
            for (OptEntry entry : entries) {
                if (uId == entry.nodeId) {
                    // The current user's own seat never receives the operation, and because mark
                    // stays false it is faded like an unlisted seat.
                    if (!LoginManager.isCurrentUser(uId)) {
                        userView.setOpt(entry.optValue, action);
                        mark = true;
                    }
                    // Stops at the first entry for this seat, so earlier values take precedence
                    // over later duplicates.
                    break mLoop;
                }
            }
            if (!mark) {
                userView.setFadeOut(true);
            }
        }
    }

    /**
     * 清除投票状态
     */
    public void clearOpts() {
        // Nothing has been applied since the last clear, so the views are left untouched.
        if (entries.isEmpty() && !optsApplied) return;
        if (topNodeIndex != 0) {
            WkNodeView commander = nodeViews.get(topNodeIndex).mIWKNodeViews;
            commander.resetTopIv();
            topNodeIndex = 0;
        }
        int count = nodeViews.size();

        for (int i = 0; i < count; i++) {
            int uId = nodeViews.keyAt(i);
            WkNodeView userView = nodeViews.get(uId).mIWKNodeViews;
            boolean mark = false;
            mLoop:
            for (OptEntry entry : entries) {
                if (uId == entry.nodeId) {
                    if (!LoginManager.isCurrentUser(uId)) {
                        if (userView != null) {
                            // -1 with an empty string clears the operation shown on the seat.
                            userView.setOpt(-1, "");
                        }
                        mark = true;
                    }
                    break mLoop;
                }
            }
            if (!mark) {
                // Reverses the fade that applyOpts gave to unlisted seats and to the current
                // user's seat.
                userView.setFadeOut(false);
            }
        }
        // This is the only place entries are emptied, so addEntries calls keep stacking until a
        // clear.
        entries.clear();
        optsApplied = false;
    }


    class OptEntry {
        public int nodeId;
        public int optValue;
    }

    public void setStateNodes(int[] nodes) {
        if (nodes ==null|| nodes.length == 0) return;
        for (int node : nodes) {
            WkNodeView userView = nodeViews.get(node).mIWKNodeViews;
            // 2 marks each listed seat; resetStateNodes later sets -1 on the same seats.
            userView.setState(2);
        }
        // Replaces any earlier array without resetting the seats it held.
        stateNodes = nodes;
    }

    public void resetStateNodes() {
        // No marks are stored, so there is nothing to reset.
        if (stateNodes == null) return;
        for (int node : stateNodes) {
            WkNodeView userView = nodeViews.get(node).mIWKNodeViews;
            userView.setState(-1);
        }
        stateNodes = null;
    }
}
