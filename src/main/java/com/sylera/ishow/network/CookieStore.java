/*
 * Rebuilds the in-memory map from every saved preference entry in the constructor. add updates
 * both the map and the preferences, and get filters by expiry. Saved values are
 * SerializableOkHttpCookies wrappers written with Java serialization and turned into Base64 text,
 * under keys of the form "host|name". add and get are synchronized on the store.
 */
package com.sylera.ishow.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies by host, kept in memory and in the "wx_cookies" preferences (one entry per host and
 * cookie name) so that they outlive the process; expired ones are dropped when read.
 */
public class CookieStore {
    private final SharedPreferences prefs;
    /**
     * The outer key is the request host and the inner key the cookie name, so a cookie with the
     * same name for the same host replaces the old one.
     */
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    public CookieStore(Context context) {
        prefs = context.getSharedPreferences("wx_cookies", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            Cookie cookie = decode(String.valueOf(e.getValue()));
            int split = e.getKey().indexOf('|');
            // Entries that fail to decode, or whose key has no '|' after at least one character,
            // are skipped; e.g. "a.com|sid" goes to host "a.com", while "|sid" (split 0) is
            // ignored.
            if (cookie != null && split > 0) hostCookies(e.getKey().substring(0, split)).put(cookie.name(), cookie);
        }
    }

    /**
     * Returns the host's map, creating and registering an empty one on first use so callers can
     * put into it directly; get therefore also leaves an empty entry for a host it hasn't seen.
     */
    private Map<String, Cookie> hostCookies(String host) {
        Map<String, Cookie> map = cookies.get(host);
        if (map == null) {
            map = new HashMap<>();
            cookies.put(host, map);
        }
        return map;
    }

    public synchronized void add(HttpUrl url, Cookie cookie) {
        // Same key format that the constructor splits at the first '|'.
        String key = url.host() + "|" + cookie.name();
        // A cookie already past its expiry, which is how servers delete one, removes any stored
        // cookie of that name for the host instead of being kept.
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            hostCookies(url.host()).remove(cookie.name());
            prefs.edit().remove(key).apply();
            return;
        }
        hostCookies(url.host()).put(cookie.name(), cookie);
        // Cookies that aren't persistent live only in memory and are lost with the process;
        // persistent ones are also written to the preferences.
        if (cookie.persistent()) prefs.edit().putString(key, encode(cookie)).apply();
    }

    /**
     * Builds a new list on each call holding only the host's cookies whose expiry is now or later;
     * expired ones are skipped but stay in the map.
     */
    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> list = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie cookie : hostCookies(url.host()).values()) {
            if (cookie.expiresAt() >= now) list.add(cookie);
        }
        return list;
    }

    /**
     * Writes the cookie through the SerializableOkHttpCookies wrapper into Base64 text without
     * line breaks, returning null if any step throws.
     */
    private static String encode(Cookie cookie) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(new SerializableOkHttpCookies(cookie));
            out.close();
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reverses encode; malformed Base64, a wrong class or any stream error gives null, which the
     * constructor skips.
     */
    private static Cookie decode(String text) {
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            return ((SerializableOkHttpCookies) in.readObject()).getCookie();
        } catch (Exception e) {
            return null;
        }
    }
}
