// Thin class over Picasso 2.71828's Picasso and Picasso.Builder, under the obfuscated name com.f.a.u.
package com.f.a;

import android.content.Context;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

/**
 * The image loader. App builds it with u.a_2 and installs it with u.a(u); u.a(Context) then
 * returns it.
 */
public final class u {
    private final Picasso picasso;

    private u(Picasso picasso) {
        this.picasso = picasso;
    }

    /** The installed instance (with, now get); the context is not needed. */
    public static u a(Context context) {
        return new u(Picasso.get());
    }

    /**
     * Installs the instance that a(Context) returns (setSingletonInstance). Where one is installed
     * already (a second Application in one process, as Robolectric makes one per test), the
     * first stays.
     */
    public static void a(u instance) {
        try {
            Picasso.setSingletonInstance(instance.picasso);
        } catch (IllegalStateException alreadyInstalled) {
            instance.picasso.shutdown();
        }
    }

    /**
     * Taken as setIndicatorsEnabled (the debug ribbon in each image's corner) rather than
     * setLoggingEnabled, which has the same shape; App calls it with true.
     */
    public void a(boolean enabled) {
        picasso.setIndicatorsEnabled(enabled);
    }

    /** A request for the URL (load). */
    public RequestCreator a(String url) {
        return new RequestCreator(picasso.load(url));
    }

    /** Picasso.Builder: a(Downloader) sets the downloader, a() builds. */
    public static final class a_2 {
        private final Picasso.Builder builder;

        public a_2(Context context) {
            builder = new Picasso.Builder(context);
        }

        /** Sets the downloader (downloader). */
        public a_2 a(Downloader downloader) {
            builder.downloader(downloader);
            return this;
        }

        /** Builds the instance (build). */
        public u a() {
            return new u(builder.build());
        }
    }
}
