/*
 * Records one download thread's progress as a path, a thread number and a length. FileDownManager
 * groups these rows by path and reads them back as a thread-to-length map. FiledownlogDao fills in
 * the id after an insert.
 */
package com.quanenix.play.db.entity;

public class FileDownLog {
    //id（自动生成）
    private Long id;
    private String downPath;
    /**
     * FileDownManager uses this together with downPath to find the one row it updates.
     */
    private int threadId;
    private int length;

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getThreadId() {
        return threadId;
    }

    public void setThreadId(int threadId) {
        this.threadId = threadId;
    }

    public String getDownPath() {
        return downPath;
    }

    public void setDownPath(String downPath) {
        this.downPath = downPath;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }


    public FileDownLog(Long id, String downPath, int threadId, int length) {
        this.id = id;
        this.downPath = downPath;
        this.threadId = threadId;
        this.length = length;
    }

    public FileDownLog() {
    }
}
