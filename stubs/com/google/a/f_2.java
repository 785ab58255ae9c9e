// Thin class over Gson's Gson, under the obfuscated name com.google.a.f_2.
package com.google.a;

import com.google.gson.Gson;

/**
 * A Gson instance, handed to the Retrofit converter.
 */
public final class f_2 {
    public final Gson gson;

    f_2(Gson gson) {
        this.gson = gson;
    }
}
