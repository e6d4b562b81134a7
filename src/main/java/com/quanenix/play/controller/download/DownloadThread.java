/*
 * Downloads one byte range of a file with OkHttp, writes it at the matching offset of a shared
 * local file, and reports progress to its DownloadTask. Block k (threadIndex, counted from 1)
 * covers bytes (k-1)*blockSize through k*blockSize-1, resuming after the bytes already downloaded.
 * isFinished and getDownloaded expose the result, and getDownloaded returns -1 after any failure.
 */
package com.quanenix.play.controller.download;

import android.util.Log;

import com.quanenix.play.net.HttpClient;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URL;

import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class DownloadThread extends Thread {

    private URL url;
    private File file;
    private int blockSize;

    private int downloaded;


    private DownloadTask task;

    private OkHttpClient client;

    private int threadIndex = -1;
    private boolean finished = false;

    public DownloadThread(DownloadTask task,
                          URL url, File file, int blockSize, int downloaded, int index) {
        this.url = url;
        this.file = file;
        this.blockSize = blockSize;

        this.task = task;
        this.threadIndex = index;
        this.downloaded = downloaded;
        this.client = HttpClient.getClient();
    }

    private RandomAccessFile raf;
    private InputStream input;

    @Override
    public void run() {
        // A block that is already complete skips the request entirely.
        if (downloaded < blockSize) {
            try {

                // For example, index 2, blockSize 1000 and 300 bytes already downloaded give a
                // start of 1300 and an end of 1999.
                int startPos = (threadIndex - 1) * blockSize + downloaded;// 开始位置
                int endPos = (threadIndex) * blockSize - 1;// 结束位置

                Request request = new Request.Builder()
                        .url(url)
                        .addHeader("RANGE", "bytes=" + startPos + "-" + endPos)
                        .build();
                Response response = client.newCall(request).execute();
                // A 206 answer carries exactly the requested range; a 200 carries the whole file,
                // which fits only a block that starts at 0.
                if (response.code() != 206 && (response.code() != 200 || startPos != 0)) {
                    response.close();
                    throw new IOException("Unexpected response code " + response.code());
                }
                ResponseBody body = response.body();

                if (body != null) {

                    input = body.byteStream();
                    byte[] buffer = new byte[2048];
                    int offset = 0;

                    // Mode "rwd" writes the content through to storage on each write, and seek
                    // lets parallel threads fill separate regions of the same file.
                    raf = new RandomAccessFile(file, "rwd");
                    raf.seek(startPos);

                    // Cancellation is checked before each read, so a cancelled task stops within
                    // one 2048-byte chunk.
                    while (!task.isCancelled()
                            && (offset = input.read(buffer, 0, 2048)) != -1) {
                        raf.write(buffer, 0, offset);
                        downloaded += offset;
                        // update gets this block's running total, while addBytes gets only the
                        // size of this chunk.
                        task.update(threadIndex, downloaded);
                        task.addBytes(offset);
                    }

                    raf.close();
                    input.close();
                    Log.d("DownloadThread", threadIndex + "finish");
                    finished = true;
                }

            } catch (Exception e) {
                // Any failure, including an unexpected status code, sets downloaded to -1 so the
                // outcome can be told apart from progress.
                this.downloaded = -1;
            } finally {
                // The streams are closed here whether the loop ended normally or threw, and errors
                // while closing are only printed.
                if (input != null) {
                    closeQuietly(input);
                }

                if (raf != null) {
                    closeQuietly(raf);
                }

            }
        }
    }

    private void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean isFinished() {
        return finished;
    }

    public long getDownloaded() {
        return downloaded;
    }

}
