/*
 * Stores and reads per-thread download progress in FILEDOWNLOG, keyed by path and thread number.
 * saveProgress writes one row per thread, updateLength changes one thread's length,
 * getThreadProgress rebuilds the thread-to-length map, and deleteByPath removes all rows for a
 * path. All methods share one DaoSession.
 */
package com.quanenix.play.db.manager;

import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.db.entity.FileDownLog;
import com.quanenix.play.db.greendao.DaoSession;
import com.quanenix.play.db.greendao.FiledownlogDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

public class FileDownManager {
    /**
     * Obtained once when the class is first used; the application instance must already exist.
     */
    private static DaoSession daoSession = QuaneNixApplication.getInstance().getDao();

    public static Map<Integer, Integer> getThreadProgress(String pathStr) {
        List<FileDownLog> list = daoSession.getFiledownlogDao().queryBuilder().where(FiledownlogDao.Properties.downpathColumn.eq(pathStr)).build().list();
        Map<Integer, Integer> data = new HashMap<Integer, Integer>();
        // An unknown path gives an empty map. If two rows share a thread number, the one later in
        // the list wins.
        for (FileDownLog log : list) {
            data.put(log.getThreadId(), log.getLength());
        }
        return data;
    }

    public static List<FileDownLog> query(String pathStr) {
        return daoSession.getFiledownlogDao().queryBuilder().where(FiledownlogDao.Properties.downpathColumn.eq(pathStr)).build().list();
    }

    public static List<FileDownLog> queryByPathAndThread(String pathStr, int threadId) {
        QueryBuilder<FileDownLog> queryBuilder = daoSession.getFiledownlogDao().queryBuilder();
        queryBuilder.where(queryBuilder.and(FiledownlogDao.Properties.downpathColumn.eq(pathStr), FiledownlogDao.Properties.threadidColumn.eq(threadId)));
        return queryBuilder.build().list();
    }

    /**
     * Each entry is inserted separately. Existing rows are not checked, so call this only for a
     * path with no saved rows, for example after deleteByPath.
     */
    public static void saveProgress(String pathStr, Map<Integer, Integer> map) {
        for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
            FileDownLog log = new FileDownLog();
            log.setDownPath(pathStr);
            log.setThreadId(entry.getKey());
            log.setLength(entry.getValue());
            daoSession.getFiledownlogDao().insert(log);
        }
    }

    public static void updateLength(String pathStr, int threadId, int length) {
        List<FileDownLog> list = queryByPathAndThread(pathStr, threadId);
        // Only the first matching row is updated; when the path and thread have no row, nothing is
        // written.
        if (list != null && list.size() > 0) {
            FileDownLog log = list.get(0);
            log.setLength(length);
            daoSession.getFiledownlogDao().update(log);
        }
    }

    public static void deleteByPath(String pathStr) {
        // All rows for the path are removed in one transaction; an empty result deletes nothing.
        daoSession.getFiledownlogDao().deleteInTx(query(pathStr));
    }
}
