// Thin class over Gson's GsonBuilder, under the obfuscated name com.google.a.g_2.
package com.google.a;

import com.google.gson.GsonBuilder;

/**
 * Builds a Gson: a() makes it lenient, b() creates it.
 */
public final class g_2 {
    private final GsonBuilder builder = new GsonBuilder();

    /** Accepts lenient JSON (setLenient). */
    public g_2 a() {
        builder.setLenient();
        return this;
    }

    /** Creates the Gson (create). */
    public f_2 b() {
        return new f_2(builder.create());
    }
}
