/*
 * Fetches the background music for one folder and feeds it to MusicPlayer while the download is
 * still running. setSources picks the URL list and the folder, and scanLocalFiles lists what is
 * already stored on external storage. prepare or downloadNext then starts a DownloadWorker on
 * TaskExecutor. When a track finishes, the worker hands the file to MusicPlayer and starts the
 * download of the next URL, so the tracks arrive one after another. The single shared instance
 * keeps urls, localPaths, localDir and the current worker between calls, so setSources must run
 * before prepare, isReady or downloadNext.
 */
package com.quanenix.play.controller.download;

import android.os.Environment;

import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.audio.MusicPlayer;
import com.quanenix.play.net.TaskExecutor;
import com.quanenix.play.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BgmManager {

    private List<String> urls;
    private List<String> localPaths = new ArrayList<>(); // To store local paths of the downloaded files
    private DownloadWorker downloadWorker;
    private static BgmManager instance;
    private String folderName;
    private String localDirPath;
    private File localDir;

    private BgmManager() {


    }

    /**
     * Creates the shared instance on first use; the second null check inside the lock stops two
     * threads that both passed the first check from building two instances.
     */
    public static BgmManager getInstance() {
        if (instance == null) {
            synchronized (BgmManager.class) {
                if (instance == null) {
                    instance = new BgmManager();
                }
            }
        }
        return instance;
    }

    public void setSources(List<String> urls, String folderName) {
        // Set bgm URL collection
        this.urls = urls;
        this.folderName = folderName;
    }

    /**
     * Rebuilds localPaths from <external storage>/wanzi/_bgm/<folderName> and returns the number
     * of entries, counting every file in the folder. It also sets localDir and localDirPath, which
     * downloadNext and the listener rely on. It returns 0 when storage is not mounted (and shows a
     * toast), when the folder is missing, or when listing fails.
     */
    public int scanLocalFiles() {
        if (localPaths != null) {
            localPaths.clear();
        }
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            localDirPath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/wanzi/_bgm/" + folderName;

            localDir = new File(localDirPath);

            if (localDir.exists() && localDir.isDirectory()) {

                File[] files = localDir.listFiles();
                if (files == null) {
                    return 0;
                }

                if (files.length > 0) {
                    for (File file : files) {

                        localPaths.add(file.getAbsolutePath());

                    }
                }
                return files.length;
            }
            return 0;
        } else {
            ToastUtils.showToast("无SD卡");
            return 0;
        }

    }

    public List<String> getLocalPaths() {

        return localPaths;
    }

    /**
     * With two or more sources, ready means at least two local files. With one or zero sources it
     * needs exactly one file, so an empty list is never ready.
     */
    public boolean isReady() {

        int songSize = urls.size();
        int localSize = scanLocalFiles();
        if (songSize >= 2) {
            return localSize >= 2;

        } else {
            return localSize == 1;
        }
    }

    /**
     * An unset or empty list does nothing. Partial mode replaces the stored list with at most its
     * first two entries, so five URLs become [u0, u1], and a later full prepare sees only those
     * two.
     */
    public void prepare(boolean fullDownload) {

        // Download all BGM files, or only the first 1 or 2

        if (urls == null || urls.isEmpty()) {
            return;
        }

        List<String> temp = new ArrayList();

        if (fullDownload) {
            setSources(urls, folderName);
        } else {

            if (urls.size() >= 2) {
                temp.add(urls.get(0));
                temp.add(urls.get(1));
            } else if (urls.size() >= 1) {
                temp.add(urls.get(0));
            }

            setSources(temp, folderName);
        }

        downloadNext();
    }

    /**
     * With n local files (n > 0), it restarts playback from them and, when n <= urls.size(),
     * downloads urls[n-1] under index n-1. For example, 1 file and 3 URLs requests index 0, and
     * that request then chains to index 1. With no files it starts at urls[0], so urls must not be
     * empty.
     */
    public void downloadNext() {
        // 找到第未下载的歌曲,并且开始下载
        int maxSize = scanLocalFiles();
        if (maxSize > 0) {

            MusicPlayer.playMusicList(folderName, urls, localPaths);
            // 下载下一首歌曲
            if (maxSize <= urls.size()) {
                startDownloadTask(urls.get(maxSize - 1), localDir, maxSize - 1);
            }

        } else {
            startDownloadTask(urls.get(0), localDir, 0);

        }
    }


    /**
     * Stops only the current worker and its DownloadTask, then drops the reference so a second
     * call does nothing.
     */
    public void cancel() {

        if (downloadWorker != null) {
            downloadWorker.cancel();
            downloadWorker = null;
        }

    }

    /**
     * Each call replaces downloadWorker, so cancel() always targets the most recently chained
     * download.
     */
    private void startDownloadTask(String url, File saveDir, int urlIndex) {

        downloadWorker = new DownloadWorker(url, saveDir, urlIndex);
        TaskExecutor.execute(downloadWorker);
    }

    /**
     * Runs one DownloadTask with a single thread on the executor. Exceptions are printed and
     * swallowed, so a failed download leaves no callback to chain the next track.
     */
    private class DownloadWorker implements Runnable {

        private String url;
        private int index;
        private boolean cancelled = false;
        private DownloadTask task;
        private File targetDir;

        public DownloadWorker(String url, File saveDir, int urlIndex) {

            this.url = url;
            this.targetDir = saveDir;
            this.index = urlIndex;
        }

        public void cancel() {
            cancelled = true;

            if (task != null) {
                task.cancel();
                task = null;
            }
        }

        @Override
        public void run() {
            try {

                task = new DownloadTask(QuaneNixApplication.getInstance(), url, targetDir, 1, index);
                task.download(listener);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private DownloadTask.DownloadListener listener = new DownloadTask.DownloadListener() {

            @Override
            public void onDownloaded(int urlIndex, String url, String saveDir) {
                // Ignore callbacks once this worker has been cancelled
                if (cancelled) {
                    return;
                }

                // Marking this worker cancelled before chaining makes the check above ignore any
                // repeated callback from the same task.
                cancel();

                if (urls != null) {

                    if (urls.size() >= urlIndex + 1) {
                        String origin = urls.get(urlIndex);
                        // Takes the last slash position from urls[urlIndex] and cuts this worker's
                        // own url there. When the list was not replaced in the meantime both are
                        // the same string, so .../bgm/a.mp3 yields a.mp3.
                        String fileName = DownloadWorker.this.url.substring(origin.lastIndexOf('/') + 1);
                        File localFile = new File(localDirPath, fileName);

                        // The first track starts a new playlist that holds only its file; later
                        // tracks are appended to the running player.
                        if (urlIndex == 0) {
                            List<String> temp = new ArrayList<String>();
                            temp.add(localFile.getAbsolutePath());
                            MusicPlayer.playMusicList(folderName, urls, temp);
                        } else {
                            MusicPlayer.getInstance().addExtraMusic(localFile.getAbsolutePath());
                        }

                        // The chain stops after the last index, because only an existing next URL
                        // starts another task.
                        if (urls.size() > urlIndex + 1) {
                            String nextUrl = urls.get(urlIndex + 1);
                            startDownloadTask(nextUrl, localDir, urlIndex + 1);
                        }

                    }
                }

            }

        };
    }
}
