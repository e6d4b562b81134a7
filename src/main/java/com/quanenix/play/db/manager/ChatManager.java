/*
 * Offers static helpers over a single shared DaoSession for chat messages and conversation
 * entries. The message queries match a conversation by the two user ids in either direction, so
 * messages sent and received between the same pair come back together. Most newest-first queries
 * sort by descending row id and cap the result with limit. Lookups return null when a required id
 * is empty, so callers must check for null as well as for an empty list.
 */
package com.quanenix.play.db.manager;

import android.text.TextUtils;

import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.db.entity.ChatLog;
import com.quanenix.play.db.entity.SessionLog;
import com.quanenix.play.db.greendao.ChatlogDao;
import com.quanenix.play.db.greendao.DaoSession;
import com.quanenix.play.db.greendao.SessionlogDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ChatManager {
    /**
     * Read once when the class is first used, so the application instance must exist by then;
     * every method shares this session.
     */
    private static DaoSession daoSession = QuaneNixApplication.getInstance().getDao();

    public static void saveChatLog(ChatLog log) {
        // A log with an id replaces the row with that _id; a log with a null id is inserted and
        // gets its id written back.
        daoSession.getChatlogDao().insertOrReplace(log);
    }

    public static void deleteChatLogs(List<ChatLog> logs) {
        // All rows are deleted in one transaction.
        daoSession.getChatlogDao().deleteInTx(logs);
    }

    public static void updateChatLog(ChatLog log) {
        daoSession.getChatlogDao().update(log);
    }

    public static List<ChatLog> queryChatLogs(String fid, String tid) {
        // An empty or null id returns null rather than an empty list.
        if (TextUtils.isEmpty(fid) || TextUtils.isEmpty(tid))
            return null;

        QueryBuilder<ChatLog> queryBuilder = daoSession.getChatlogDao().queryBuilder();
        // The two AND branches cover fid→tid and tid→fid, so both sides of the conversation match.
        // No ordering is added here.
        queryBuilder.where(queryBuilder.or(
                queryBuilder.and(ChatlogDao.Properties.tidColumn.eq(tid), ChatlogDao.Properties.fidColumn.eq(fid)),
                queryBuilder.and(ChatlogDao.Properties.tidColumn.eq(fid), ChatlogDao.Properties.fidColumn.eq(tid))));
        return queryBuilder.build().list();
    }

    public static List<ChatLog> queryChatLogsByStatus(String fid, String tid, int status) {
        if (TextUtils.isEmpty(fid) || TextUtils.isEmpty(tid))
            return null;

        QueryBuilder<ChatLog> queryBuilder = daoSession.getChatlogDao().queryBuilder();
        // Successive where calls are joined with AND, so the status filter applies to both
        // directions.
        queryBuilder.where(ChatlogDao.Properties.statusColumn.eq(status));
        queryBuilder.where(queryBuilder.or(
                queryBuilder.and(ChatlogDao.Properties.tidColumn.eq(tid), ChatlogDao.Properties.fidColumn.eq(fid)),
                queryBuilder.and(ChatlogDao.Properties.tidColumn.eq(fid), ChatlogDao.Properties.fidColumn.eq(tid))));
        return queryBuilder.orderDesc(ChatlogDao.Properties.idColumn).build().list();
    }

    public static void updateChatLogs(List<ChatLog> logList) {
        if (logList != null) {
            daoSession.getChatlogDao().updateInTx(logList);
        }
    }

    public static List<ChatLog> queryChatLogsBefore(String fid, String tid, String timeStr) {
        if (TextUtils.isEmpty(fid) || TextUtils.isEmpty(tid))
            return null;

        QueryBuilder<ChatLog> queryBuilder = daoSession.getChatlogDao().queryBuilder();
        // With no time, this is the first page: the 20 highest ids in the conversation. For
        // example, with 50 messages it returns ids 50 down to 31.
        if (TextUtils.isEmpty(timeStr)) {
            queryBuilder.where(queryBuilder.or(
                    queryBuilder.and(ChatlogDao.Properties.tidColumn.eq(tid), ChatlogDao.Properties.fidColumn.eq(fid)),
                    queryBuilder.and(ChatlogDao.Properties.tidColumn.eq(fid), ChatlogDao.Properties.fidColumn.eq(tid))));
            queryBuilder.orderDesc(ChatlogDao.Properties.idColumn).limit(20);
        } else {
            // With a time, only messages whose TIME text compares below timeStr are kept, again at
            // most 20, newest id first.
            queryBuilder.where(queryBuilder.and(ChatlogDao.Properties.timeColumn.lt(timeStr), queryBuilder.or(
                    queryBuilder.and(ChatlogDao.Properties.tidColumn.eq(tid), ChatlogDao.Properties.fidColumn.eq(fid)),
                    queryBuilder.and(ChatlogDao.Properties.tidColumn.eq(fid), ChatlogDao.Properties.fidColumn.eq(tid)))));
            queryBuilder.orderDesc(ChatlogDao.Properties.idColumn).limit(20);
        }
        return queryBuilder.build().list();
    }

    public static List<ChatLog> queryLatestChatLog(String fid, String tid) {
        if (TextUtils.isEmpty(fid) || TextUtils.isEmpty(tid))
            return null;

        QueryBuilder<ChatLog> queryBuilder = daoSession.getChatlogDao().queryBuilder();
        queryBuilder.where(queryBuilder.or(
                queryBuilder.and(ChatlogDao.Properties.fidColumn.eq(fid), ChatlogDao.Properties.tidColumn.eq(tid)),
                queryBuilder.and(ChatlogDao.Properties.fidColumn.eq(tid), ChatlogDao.Properties.tidColumn.eq(fid))));
        // Returns a list holding at most one element, the message with the highest id; it is empty
        // when the pair has no messages.
        return queryBuilder.orderDesc(ChatlogDao.Properties.idColumn).limit(1).build().list();
    }

    public static List<ChatLog> queryLatestChatLogByInviteKey(String inviteKey) {
        if (TextUtils.isEmpty(inviteKey))
            return null;

        QueryBuilder<ChatLog> queryBuilder = daoSession.getChatlogDao().queryBuilder();
        queryBuilder.where(ChatlogDao.Properties.inviteKeyColumn.eq(inviteKey));
        // Looks only at the invite key and ignores the user ids; the result is at most one row.
        return queryBuilder.orderDesc(ChatlogDao.Properties.idColumn).limit(1).build().list();
    }

    public static void saveSessionLog(SessionLog log) {
        // Uses insert, not insertOrReplace as saveChatLog does.
        daoSession.getSessionlogDao().insert(log);
    }

    public static void deleteSession(SessionLog sessionLog) {
        // Looks the stored row up by its id pair, in either order, so the argument does not need
        // to carry a row id; nothing happens when no row matches.
        SessionLog log = querySessionLog(sessionLog.getFromId(), sessionLog.getToId());
        if (log != null)
            daoSession.getSessionlogDao().delete(log);
    }

    public static void deleteSessionBetween(String fid, String tid) {
        // Same lookup as deleteSession, starting from raw ids.
        SessionLog log = querySessionLog(fid, tid);
        if (log != null)
            daoSession.getSessionlogDao().delete(log);
    }

    public static void updateSessionLog(SessionLog log) {
        daoSession.getSessionlogDao().update(log);
    }

    public static SessionLog querySessionLog(String fid, String tid) {
        if (TextUtils.isEmpty(fid) || TextUtils.isEmpty(tid))
            return null;

        QueryBuilder<SessionLog> queryBuilder = daoSession.getSessionlogDao().queryBuilder();
        queryBuilder.where(queryBuilder.or(
                queryBuilder.and(SessionlogDao.Properties.tidColumn.eq(tid), SessionlogDao.Properties.fidColumn.eq(fid)),
                queryBuilder.and(SessionlogDao.Properties.fidColumn.eq(tid), SessionlogDao.Properties.tidColumn.eq(fid))));
        List<SessionLog> logs = queryBuilder.limit(1).build().list();
        // limit(1) means size is 0 or 1, so null stands for no session between the pair.
        if (logs != null && logs.size() == 1)
            return logs.get(0);
        else
            return null;
    }

    public static List<SessionLog> querySessionLogs(String fid) {
        if (TextUtils.isEmpty(fid))
            return null;
        // Lists every session where fid is on either side, ordered by ltimeColumn in descending
        // order; an empty fid returns null.
        return daoSession.getSessionlogDao().queryBuilder().whereOr(SessionlogDao.Properties.tidColumn.eq(fid), SessionlogDao.Properties.fidColumn.eq(fid)).orderDesc(SessionlogDao.Properties.ltimeColumn).build().list();
    }
}
