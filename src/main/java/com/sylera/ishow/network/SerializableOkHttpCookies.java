/*
 * Makes an OkHttp Cookie serializable by writing its fields by hand. The Cookie fields are
 * transient, so writeObject stores name, value, expiry, domain, path and four flags in a fixed
 * order. readObject reads them back in the same order to rebuild a Cookie. getCookie returns the
 * rebuilt cookie after deserialization and the constructor's cookie otherwise.
 */
package com.sylera.ishow.network;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableOkHttpCookies implements Serializable {
    private final transient Cookie cookie;
    /**
     * Set only by readObject; the final cookie field is null in a deserialized instance, which is
     * why getCookie checks this first.
     */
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
        out.writeObject(cookie.name());
        out.writeObject(cookie.value());
        out.writeLong(cookie.expiresAt());
        out.writeObject(cookie.domain());
        out.writeObject(cookie.path());
        out.writeBoolean(cookie.secure());
        out.writeBoolean(cookie.httpOnly());
        out.writeBoolean(cookie.hostOnly());
        out.writeBoolean(cookie.persistent());
    }

    /**
     * Read cookie state from an {@link ObjectInputStream}.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // The read order must match writeObject exactly, so adding or reordering a field in one
        // method needs the same change in the other.
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // the last flag tells whether the cookie is persistent
        boolean persistent = in.readBoolean();

        Cookie.Builder builder = new Cookie.Builder()
                .name(name)
                .value(value);

        // Expiry is restored only for persistent cookies, so a session cookie comes back without
        // one; hostOnly selects hostOnlyDomain over domain.
        builder = persistent ? builder.expiresAt(expiresAt) : builder;

        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;

        deserializedCookie = builder.build();
    }
}
