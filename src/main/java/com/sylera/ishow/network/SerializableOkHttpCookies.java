package com.sylera.ishow.network;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableOkHttpCookies implements Serializable {
    private final transient Cookie cookie;
    private transient Cookie deserializedCookie;

    public SerializableOkHttpCookies(Cookie cookie) {
        this.cookie = cookie;
    }

    public Cookie getCookie() {
        Cookie myCookie = cookie;
        Cookie deserializedMyCookie = deserializedCookie;

        if (deserializedMyCookie != null) {
            myCookie = deserializedMyCookie;
        }

        return myCookie;
    }

    /**
     * Save the cookie state to an {@link ObjectOutputStream}.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.a());
        out.writeObject(cookie.b());
        out.writeLong(cookie.d());
        out.writeObject(cookie.f());
        out.writeObject(cookie.g());
        out.writeBoolean(cookie.i());
        out.writeBoolean(cookie.h());
        out.writeBoolean(cookie.e());
        out.writeBoolean(cookie.c());
    }

    /**
     * Read cookie state from an {@link ObjectInputStream}.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // the last flag is read but not restored
        in.readBoolean();

        Cookie.Builder builder = new Cookie.Builder()
                .a(name)
                .b(value)
                .expiresAt(expiresAt);

        builder = hostOnly ? builder.d(domain) : builder.c(domain);
        builder = builder.e(path);
        builder = secure ? builder.a() : builder;
        builder = httpOnly ? builder.b() : builder;

        deserializedCookie = builder.c();
    }
}
