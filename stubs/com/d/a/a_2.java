// Stands in for picasso2-okhttp3-downloader's OkHttp3Downloader (obfuscated com.d.a.a_2), whose
// served 1.1.0 implements Picasso 2.5's Downloader; this hands on to Picasso 2.71828's own one.
package com.d.a;

import android.content.Context;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.OkHttp3Downloader;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Picasso's downloader over OkHttp 3 with a disk cache of up to maxSize bytes.
 */
public final class a_2 implements Downloader {
    private final OkHttp3Downloader downloader;

    public a_2(Context context, long maxSize) {
        downloader = new OkHttp3Downloader(context, maxSize);
    }

    @Override
    public Response load(Request request) throws IOException {
        return downloader.load(request);
    }

    @Override
    public void shutdown() {
        downloader.shutdown();
    }
}
