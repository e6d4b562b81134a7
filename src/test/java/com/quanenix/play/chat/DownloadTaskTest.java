/*
 * Serves a 5001-byte body from a local HttpServer and downloads it with DownloadTask, then checks
 * the file on disk and the listener callbacks. One context honours RANGE headers and answers the
 * requested slice with status 206. The other ignores RANGE and always sends the whole body with
 * 200. The first download must produce an identical file and report index 7, code 0 and the extra
 * string. The second must finish with code -1. The callbacks are recorded in a shared array that
 * is read right after download returns.
 */
package com.quanenix.play.chat;

import com.quanenix.play.controller.download.DownloadTask;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** A file fetched in two byte ranges by DownloadTask's threads lands whole, and the listener hears it. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTaskTest {

    @Test
    public void downloadsFileInRanges() throws Exception {
        // 5001 bytes cannot be split into two equal ranges. Each byte is i*7 cut to a byte; index
        // 40, for example, gives 280, stored as 24.
        final byte[] body = new byte[5001];
        for (int i = 0; i < body.length; i++) body[i] = (byte) (i * 7);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/f/a.bin", ex -> {
            String range = ex.getRequestHeaders().getFirst("RANGE");
            byte[] out = body;
            if (range != null) {
                // A header such as bytes=2500-5000 gives start 2500 and end 5000. An end past the
                // last index, 5000, is clamped to it, and copyOfRange's exclusive bound needs end
                // + 1.
                String[] se = range.substring("bytes=".length()).split("-");
                int start = Integer.parseInt(se[0]);
                int end = Math.min(Integer.parseInt(se[1]), body.length - 1);
                out = Arrays.copyOfRange(body, start, end + 1);
            }
            // The content length is the slice length. A partial answer gets 206; a request without
            // a range gets 200 and the whole body.
            ex.sendResponseHeaders(range == null ? 200 : 206, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        http.createContext("/f/whole.bin", ex -> {
            // a server that ignores RANGE and answers the whole file each time
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        });
        http.start();
        try {
            File dir = Files.createTempDirectory("dl").toFile();
            String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/f/a.bin";
            // The slots hold, in order, the index from onDownloaded and the code and extra data
            // from onFinished.
            final Object[] heard = new Object[3];
            // The 7 passed here is the index onDownloaded is expected to report, and "extra" is
            // the string onFinished is expected to hand back.
            DownloadTask task = new DownloadTask(RuntimeEnvironment.getApplication(), url, dir, 2, 7, "extra");
            task.download(new DownloadTask.DownloadListener() {
                @Override
                public void onDownloaded(int index, String u, String filePath) {
                    heard[0] = index;
                }

                @Override
                public void onFinished(int code, String message, String extraData) {
                    heard[1] = code;
                    heard[2] = extraData;
                }
            });
            // The file lands in dir under the last path segment of the URL, a.bin, which
            // getFileName also reports.
            assertArrayEquals(body, Files.readAllBytes(new File(dir, "a.bin").toPath()));
            assertArrayEquals(new Object[]{7, 0, "extra"}, heard);
            assertEquals("a.bin", task.getFileName());

            // the second block cannot be had, so no corrupt file is reported done
            new DownloadTask(RuntimeEnvironment.getApplication(), url.replace("a.bin", "whole.bin"), dir, 2, 8, "whole")
                    .download(new DownloadTask.DownloadListener() {
                        @Override
                        public void onFinished(int code, String message, String extraData) {
                            heard[1] = code;
                        }
                    });
            // heard[1] still holds 0 from the first run, so -1 shows that this second listener was
            // called with a failure code.
            assertEquals(-1, heard[1]);
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails; 0 means no
            // delay.
            http.stop(0);
        }
    }
}
