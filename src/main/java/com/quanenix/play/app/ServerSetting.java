package com.quanenix.play.app;

/**
 * Where the servers are. By default the addresses that the code names; when the system property
 * {@code quanenix.server} (host:port) is set, every HTTP base URL points at that server and every
 * socket host at that host, so that a run or a test talks to stand-ins on this machine.
 */
public final class ServerSetting {
    public static final String PROPERTY = "quanenix.server";

    private ServerSetting() {
    }

    private static String server() {
        String s = System.getProperty(PROPERTY);
        return s == null || s.isEmpty() ? null : s;
    }

    /** The code's URL, or the same path on the set server. */
    public static String url(String url) {
        String s = server();
        if (s == null || url == null) return url;
        int scheme = url.indexOf("://");
        int from = scheme < 0 ? 0 : scheme + 3;
        int path = url.indexOf('/', from);
        return "http://" + s + (path < 0 ? "/" : url.substring(path));
    }

    /** The code's socket host, or the set server's host. */
    public static String host(String host) {
        String s = server();
        return s == null ? host : s.substring(0, s.lastIndexOf(':'));
    }
}
