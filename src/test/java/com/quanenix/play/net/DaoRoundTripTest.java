/*
 * Writes entities through ChatManager and FileDownManager and reads them back through their query
 * methods under Robolectric. The chat test finds a saved chat log by its two ids and by status and
 * checks that a session log's fields survive; the download test saves per-thread progress under a
 * file path, updates one thread, and deletes by path.
 */
package com.quanenix.play.net;

import com.quanenix.play.db.entity.ChatLog;
import com.quanenix.play.db.entity.SessionLog;
import com.quanenix.play.db.manager.ChatManager;
import com.quanenix.play.db.manager.FileDownManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Application's greenDAO session: what ChatManager and FileDownManager write they read back. */
@RunWith(RobolectricTestRunner.class)
public class DaoRoundTripTest {

    @Test
    public void chatAndSessionLogsReadBack() {
        ChatLog log = new ChatLog();
        log.setFromId("1");
        log.setToId("2");
        log.setTime("2026-01-01 10:00:00");
        log.setData("{\"type\":\"text\",\"text\":\"hi\"}");
        log.setStatus(1);
        ChatManager.saveChatLog(log);

        // Queried as ("2", "1") while the status query below takes ("1", "2"); both must find the
        // single saved log.
        List<ChatLog> logs = ChatManager.queryChatLogs("2", "1");
        assertEquals(1, logs.size());
        assertEquals("{\"type\":\"text\",\"text\":\"hi\"}", logs.get(0).getData());
        assertEquals(1, ChatManager.queryChatLogsByStatus("1", "2", 1).size());

        SessionLog session = new SessionLog();
        session.setFromId("1");
        session.setToId("2");
        session.setNickname("Bo");
        session.setLastMessage("hi");
        session.setUnreadCount(3);
        ChatManager.saveSessionLog(session);

        // Looked up with the same argument order as the chat query, and its three fields are read
        // back unchanged.
        SessionLog back = ChatManager.querySessionLog("2", "1");
        assertEquals("Bo", back.getNickname());
        assertEquals("hi", back.getLastMessage());
        assertEquals(3, back.getUnreadCount());
    }

    @Test
    public void downloadProgressReadsBack() {
        Map<Integer, Integer> progress = new HashMap<>();
        progress.put(0, 100);
        progress.put(1, 200);
        FileDownManager.saveProgress("/sdcard/a.mp3", progress);
        // Changes one thread's entry; the expected map is changed the same way, from 200 to 250.
        FileDownManager.updateLength("/sdcard/a.mp3", 1, 250);
        progress.put(1, 250);
        assertEquals(progress, FileDownManager.getThreadProgress("/sdcard/a.mp3"));
        FileDownManager.deleteByPath("/sdcard/a.mp3");
        // After the delete the lookup gives an empty map rather than null.
        assertTrue(FileDownManager.getThreadProgress("/sdcard/a.mp3").isEmpty());
    }
}
