package com.quanenix.play.net;


import com.quanenix.play.StandIns;
import com.quanenix.standin.GameHttpServer;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;


/** The shared stand-in game server with a hook for these tests, and waiting for a listener. */
final class NetStandIn {

    private static GameHttpServer server;
    /** When set, the next requests go to it instead: it gets the request body, gives the reply text. */
    static volatile Function<String, String> intercept;

    static synchronized GameHttpServer server() {
        StandIns.start();
        if (server != StandIns.http) {
            server = StandIns.http;
            server.route(ex -> intercept != null, ex -> {
                String reply = intercept.apply(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            });
        }
        return server;
    }

    /** Runs the main looper until the reference is set. */
    static <T> T await(AtomicReference<T> ref) {
        StandIns.until(() -> ref.get() != null);
        return ref.get();
    }

    /** A listener that records the first outcome: the Response, or "code:info" on failure. */
    static <T> ResultListener<T> recorder(final AtomicReference<Object> out) {
        return new ResultListener<T>() {
            @Override
            public void onSuccess(Response<T> response) {
                out.compareAndSet(null, response);
            }

            @Override
            public void onFailure(int code, String info) {
                out.compareAndSet(null, code + ":" + info);
            }
        };
    }
}
