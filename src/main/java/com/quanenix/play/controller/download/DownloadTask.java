package com.quanenix.play.controller.download;

import android.content.Context;

import com.quanenix.play.db.manager.FileDownManager;
import com.quanenix.play.net.HttpClient;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one url into saveDir under the url's last path segment, split into threadNum byte
 * ranges (one DownloadThread each). Blocks until done. Progress of an unfinished download is kept
 * per thread through FileDownManager under the url, so the next run resumes it.
 */
public class DownloadTask {

    private final String url;
    private final File saveDir;
    private final int threadNum;
    private final int index;
    private final String extraData;
    private final String fileName;
    private volatile boolean cancelled = false;
    private final Map<Integer, Integer> progress = new HashMap<Integer, Integer>();

    /**
     * onDownloaded(index, url, filePath) on success; onFinished(code, message, extraData) at the
     * end either way, code 0 on success.
     */
    public static abstract class DownloadListener {
        public void onDownloaded(int index, String url, String filePath) {
        }

        public void onFinished(int code, String message, String extraData) {
        }
    }

    public DownloadTask(Context context, String url, File saveDir, int threadNum, int index, String extraData) {
        this.url = url;
        this.saveDir = saveDir;
        this.threadNum = Math.max(1, threadNum);
        this.index = index;
        this.extraData = extraData;
        this.fileName = url.substring(url.lastIndexOf('/') + 1);
    }

    public DownloadTask(Context context, String url, File saveDir, int threadNum, int index) {
        this(context, url, saveDir, threadNum, index, null);
    }

    public DownloadTask(Context context, String url, File saveDir, int threadNum, String extraData) {
        this(context, url, saveDir, threadNum, 0, extraData);
    }

    public String getFileName() {
        return fileName;
    }

    public void download(DownloadListener listener) throws Exception {
        if (!saveDir.exists()) saveDir.mkdirs();
        File file = new File(saveDir, fileName);
        int length;
        Response head = HttpClient.getClient().newCall(new Request.Builder().url(url).build()).execute();
        try {
            if (!head.isSuccessful() || head.body() == null || head.body().contentLength() <= 0) {
                listener.onFinished(head.code(), "no content", extraData);
                return;
            }
            length = (int) head.body().contentLength();
        } finally {
            head.close();
        }
        Map<Integer, Integer> saved = FileDownManager.getThreadProgress(url);
        if (!file.exists() || file.length() != length) saved.clear();
        RandomAccessFile raf = new RandomAccessFile(file, "rwd");
        raf.setLength(length);
        raf.close();

        int blockSize = (length + threadNum - 1) / threadNum;
        DownloadThread[] threads = new DownloadThread[threadNum];
        for (int i = 1; i <= threadNum; i++) {
            Integer done = saved.get(i);
            int start = done == null ? 0 : done;
            progress.put(i, start);
            threads[i - 1] = new DownloadThread(this, new URL(url), file, blockSize, start, i);
            threads[i - 1].start();
        }
        boolean finished = true;
        for (int i = 0; i < threadNum; i++) {
            threads[i].join();
            int done = progress.get(i + 1);
            // The last block ends at the file's end.
            int size = i + 1 == threadNum ? length - (threadNum - 1) * blockSize : blockSize;
            if (done < size) finished = false;
        }
        FileDownManager.deleteByPath(url);
        if (finished && !cancelled) {
            listener.onDownloaded(index, url, file.getAbsolutePath());
            listener.onFinished(0, file.getAbsolutePath(), extraData);
        } else {
            if (!cancelled) {
                Map<Integer, Integer> copy;
                synchronized (progress) {
                    copy = new HashMap<Integer, Integer>(progress);
                }
                FileDownManager.saveProgress(url, copy);
            }
            listener.onFinished(-1, cancelled ? "cancelled" : "failed", extraData);
        }
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** Called by a DownloadThread with the bytes it has written of its block so far. */
    public void update(int threadIndex, int downloaded) {
        synchronized (progress) {
            progress.put(threadIndex, downloaded);
        }
    }

    /** Nothing reads a byte total, so this keeps nothing. */
    public void addBytes(int count) {
    }
}
